/*
 * Recolors an image through a color lookup image by way of a two-input GPU shader. The shader
 * reads each pixel's un-premultiplied color and finds its blue level's tile in the lookup image,
 * then its red and green position inside that tile. It blends the eight nearest lookup entries,
 * mixes the result with the input by intensity and premultiplies alpha again. On the Java side,
 * onInit finds the uniform locations, and setBitmap keeps the lookup image so that onPreDraw and
 * onDrawArraysPre can derive the texture size and tile count from its width.
 */
package filter;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.util.Rotation;
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;

public final class ColorLookupFilter extends GPUImageTwoInputFilter {
    /**
     * Blend weight the shader passes to mix: 0 keeps the input color and 1 uses the lookup color,
     * and the shader clamps the output to 0..1. The int constructor sets it to 1.0.
     */
    public float intensity;
    /**
     * Uniform locations filled by onInit; each stays 0 until then, and GL reports -1 for a uniform
     * the program does not use.
     */
    public int intensityLocation;

    public int texResLocation;

    /**
     * Blue tiles per row and per column; both always get the same value.
     */
    public int hTileCountLocation;
    public int vTileCountLocation;

    public ColorLookupFilter() {
        // The int argument is not read by that constructor.
        this(0);
    }

    /** The lookup image; GPUImageTwoInputFilter keeps its own reference private. */
    public Bitmap bitmap;
    /** The filter's GL program, as GPUImageFilter made it in onInit. */
    public int program;

    @Override
    public void setBitmap(Bitmap bitmap) {
        // Kept here so the draw hooks can read the width, before super uploads the image as the
        // second input texture.
        this.bitmap = bitmap;
        super.setBitmap(bitmap);
    }

    /**
     * Sets the lookup image (setBitmap), under the name the Filter tab's pick handler uses.
     */
    public final void setLut(Bitmap lut) {
        setBitmap(lut);
    }

    /**
     * Sets the lookup image (setBitmap), under the name the filter thumbnails' fetcher uses.
     */
    public final void setLutBitmap(Bitmap lut) {
        setBitmap(lut);
    }

    @Override
    protected final void onDrawArraysPre() {
        // GPUImageTwoInputFilter binds the lookup image (texture unit 3) and its coordinates.
        super.onDrawArraysPre();

        // Set before the null check, so intensity still reaches the shader when no lookup image
        // has been given.
        setFloat(intensityLocation, intensity);
        if (bitmap == null) {
            return;
        }
        // A 512px lookup texture holds 8x8 blue tiles, any other size 5x5
        final int texRes = bitmap.getWidth();
        final float tileCount = (texRes == 512) ? 8.0f : 5.0f;
        setFloat(texResLocation, texRes);
        setFloat(hTileCountLocation, tileCount);
        setFloat(vTileCountLocation, tileCount);
    }

    @Override
    public final void onInit() {
        super.onInit();
        // Read only after super.onInit, which builds the program that the lookups below need.
        program = getProgram();
        intensityLocation = GLES20.glGetUniformLocation(program, "intensity");

        texResLocation = GLES20.glGetUniformLocation(program, "u_texRes");

        hTileCountLocation = GLES20.glGetUniformLocation(program, "u_hTileCount");
        vTileCountLocation = GLES20.glGetUniformLocation(program, "u_vTileCount");
    }

    /** The lookup image and the uniforms are set up for the first draw. */
    @Override
    public final void onInitialized() {
        onPreDraw();
    }

    /**
     * Same uniform work as onDrawArraysPre, plus handing the stored image to super again.
     */
    public final void onPreDraw() {
        // A recycled bitmap no longer holds pixels, so it is not passed on, though its width is
        // still read below.
        if (bitmap != null && !bitmap.isRecycled()) {
            setBitmap(bitmap);
        }
        setFloat(intensityLocation, intensity = intensity);
        if (bitmap == null) {
            return;
        }

        final int texRes = bitmap.getWidth();
        final float tileCount = (texRes == 512) ? 8.0f : 5.0f;

        setFloat(texResLocation, texRes);

        setFloat(hTileCountLocation, tileCount);
        setFloat(vTileCountLocation, tileCount);
    }

    public ColorLookupFilter(int ignored) {
        // Blue selects two tiles. With 8 tiles of 64 px and blue 0.5: 0.5 * 63 = 31.5 gives floor
        // 31, which is tile column 31 - 3 * 8 = 7 and row 31 / 8 = 3, at pixel (448, 192). Ceil 32
        // is column 0, row 4, at (0, 256). The blue fraction 0.5 then mixes the two bilinear
        // results equally.
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", "precision mediump float; // highp recommended because otherwise the values can beyond the range.\n\n// Input Image #INPUT_TYPE is replaced with the input image type. ex. sampler2D or samplerExternalOES\nuniform sampler2D inputImageTexture;\n\n// Lut-Texture with config MIN_FILTER and MAG_FILTER: GL_NEAREST, WRAP_S and WRAP_T: CLAMP_TO_EDGE, MIPMAP: NO!!!\nuniform sampler2D inputImageTexture2;\n\nuniform float u_texRes;     // Texture-Resolution, must be power of 2: 64, 128, 256, 512, 1024, 2048, 4096\nuniform float u_hTileCount; // Horizontal Blue Tiles\nuniform float u_vTileCount; // Vertical Blue Tiles\nuniform float intensity;  // Internsity of the mapped color range(0.0 - 1.0). (Values over 1.0 are possible and do intense the color differenz it's a nice effect.)\n\nvarying vec2 textureCoordinate;\n\nconst float EPSILON = 0.000001;\n\n// Try to get the exact pixel of the lut map image\nvec3 lutColor(int texPosX, int texPosY) {\n    return texture2D(inputImageTexture2, (0.5 / u_texRes) + vec2(float(texPosX), float(texPosY)) / u_texRes).rgb;\n}\n\nvec3 bilinearInterpolate(vec3 cRfGf, vec3 cRfGc, vec3 cRcGf, vec3 cRcGc, float redFract, float greenFract) {\n    return mix(mix(cRfGf, cRcGf, redFract), mix(cRfGc, cRcGc, redFract), greenFract);\n}\n\nvoid main() {\n    vec4 inputColor = clamp(texture2D(inputImageTexture, textureCoordinate), 0.0, 1.0);\n\n    // Revert premultiplied alpha\n    vec3 sourceColor = vec3(inputColor.rgb / max(inputColor.a, EPSILON));\n\n    //float rRange = floor(u_texRes / u_hTileCount - 1.0);\n    //float gRange = floor(u_texRes / u_vTileCount - 1.0);\n    //float bRange = floor(u_hTileCount * u_hTileCount - 1.0);\n\n    vec3 ranges;\n    ranges.r = floor(u_texRes / u_hTileCount - 1.0);\n    ranges.g = floor(u_texRes / u_vTileCount - 1.0);\n    ranges.b = floor(u_hTileCount * u_vTileCount - 1.0);\n\n    ivec3 floorColor = ivec3(sourceColor * ranges);\n    ivec3 ceilColor  = ivec3(ceil(sourceColor * ranges));\n\n    ivec2 tileCount = ivec2(u_hTileCount, u_vTileCount);\n\n    ivec2 tileFloor; // Blue tile index\n    tileFloor.y = floorColor.b / tileCount.x;\n    tileFloor.x = floorColor.b - (tileFloor.y * tileCount.x);\n\n    ivec2 tileCeil; // Blue tile index\n    tileCeil.y = ceilColor.b / tileCount.x;\n    tileCeil.x = ceilColor.b - (tileCeil.y * tileCount.x);\n\n    // Map tile index to tile pixel pos.\n    tileFloor *= ivec2(u_texRes) / tileCount;\n    tileCeil  *= ivec2(u_texRes) / tileCount;\n\n    vec3 lutPrecisionFracts = fract(sourceColor * ranges);\n\n    // Interpolate between red and green\n    vec3 lutColorFB = bilinearInterpolate(\n        lutColor(tileFloor.x + floorColor.r, tileFloor.y + floorColor.g),\n        lutColor(tileFloor.x + floorColor.r, tileFloor.y + ceilColor.g),\n        lutColor(tileFloor.x + ceilColor.r,  tileFloor.y + floorColor.g),\n        lutColor(tileFloor.x + ceilColor.r,  tileFloor.y + ceilColor.g),\n        lutPrecisionFracts.r,\n        lutPrecisionFracts.g\n    );\n    vec3 lutColorCB = bilinearInterpolate(\n        lutColor(tileCeil.x + floorColor.r, tileCeil.y + floorColor.g),\n        lutColor(tileCeil.x + floorColor.r, tileCeil.y + ceilColor.g),\n        lutColor(tileCeil.x + ceilColor.r,  tileCeil.y + floorColor.g),\n        lutColor(tileCeil.x + ceilColor.r,  tileCeil.y + ceilColor.g),\n        lutPrecisionFracts.r,\n        lutPrecisionFracts.g\n    );\n\n    // Interpolate between the blue values\n    vec3 interpolation = mix(lutColorFB, lutColorCB, lutPrecisionFracts.b);\n\n    // Mix the intensity and do premultiplie alpha\n    gl_FragColor = clamp(mix(inputColor, vec4(interpolation.rgb * inputColor.a, inputColor.a), intensity), 0.0, 1.0);\n}\n\n\n\n");
        intensity = 1.0f;
    }
}
