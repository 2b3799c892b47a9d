package imagemodel;

/**
 * A picture that Glide loads through ImageModelLoader (SvgModule registers it): path is the
 * picture's address as a content resolver opens it (content://, file://, android.resource://).
 */
public final class ImageModel {

    public String path;

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ImageModel && java.util.Objects.equals(((ImageModel) obj).path, this.path);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(this.path);
    }
}
