package app.video.render;

/**
 * The hash step of a data class's hashCode for a float field, as FrameData calls it: the running
 * hash plus the float's hash, times the multiplier.
 */
public final class HashUtils {

    public static int combine(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
