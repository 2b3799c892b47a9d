/*
 * Turns an image into a two-color duotone on the GPU. The shader un-premultiplies each pixel and
 * bends its tones with a power curve set by intensity. It then takes the perceptual luminance and
 * mixes from the dark color to the light color by that luminance before premultiplying again.
 * onInit finds the three uniform locations, and onPreDraw pushes the current intensity and colors,
 * both for the first draw and before every later draw.
 */
package filter;

import android.graphics.Color;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public final class DuotoneFilter extends GPUImageFilter {
    public int intensityLocation;
    public int lightLocation;
    public int darkLocation;
    /**
     * Curve strength: positive values lift tones, negative values darken them, and 0 leaves them
     * as they are.
     */
    public float intensity;
    /**
     * RGBA in 0..1 as sent to the u_light and u_dark vec4 uniforms. The default constructor does
     * not set these two arrays, so callers assign them.
     */
    public float[] lightColor;
    public float[] darkColor;
    /** The filter's GL program, as GPUImageFilter made it in onInit. */
    public int program;

    @Override
    public final void onInit() {
        super.onInit();
        program = getProgram();
        // Needs super.onInit to have built the program first; GL returns -1 for a uniform the
        // program does not use.
        intensityLocation = GLES20.glGetUniformLocation(program, "intensity");
        lightLocation = GLES20.glGetUniformLocation(program, "u_light");
        darkLocation = GLES20.glGetUniformLocation(program, "u_dark");
    }

    /** The uniforms are set up for the first draw, and again before each later one. */
    @Override
    public final void onInitialized() {
        onPreDraw();
    }

    @Override
    protected final void onDrawArraysPre() {
        // The fields are public, so values sent here on each draw pick up changes made since the
        // last frame.
        onPreDraw();
    }

    public final void onPreDraw() {
        setFloat(intensityLocation, intensity);
        setFloatVec4(lightLocation, lightColor);
        setFloatVec4(darkLocation, darkColor);
    }

    public DuotoneFilter() {
        // Curve trace for color 0.5: intensity 1 takes the first branch with exponent 2, giving 1
        // - 0.5^2 = 0.75. Intensity -1 takes the other branch, giving 0.5^2 = 0.25. At 0, the
        // exponent is 1 and the color is unchanged.
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", "precision mediump float; // highp recommended because otherwise the values can beyond the range.\n\n// Input Image #INPUT_TYPE is replaced with the input image type. ex. sampler2D or samplerExternalOES\nuniform sampler2D inputImageTexture;\n\nuniform float intensity;\n\nuniform vec4 u_light;\nuniform vec4 u_dark;\n\nvarying vec2 textureCoordinate;\n\nconst float EPSILON = 0.000001;\nconst vec3 GRAYSCALE_WEIGHTS = vec3(0.2126, 0.7152, 0.0722);\n\nvec4 mapColor(vec4 color) {\n    if (intensity > 0.0) {\n        color.rgb = 1.0 - pow(1.0 - color.rgb, vec3(max(intensity + 1.0, EPSILON)));\n    } else {\n        color.rgb = pow(color.rgb, vec3(max(-intensity + 1.0, EPSILON)));\n    }\n\n    // Colorimetric (perceptual luminance-preserving) RGB to grayscale conversion\n    // https://en.wikipedia.org/wiki/Grayscale#Colorimetric_(perceptual_luminance-preserving)_conversion_to_grayscale\n    float luminance = dot(GRAYSCALE_WEIGHTS, color.rgb);\n\n    // Apply DuoTone\n    vec4 duotone = mix(u_dark, u_light, clamp(luminance, 0.0, 1.0));\n    duotone.a *= color.a;\n\n    return duotone;\n}\n\nvoid main() {\n    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n    color.rgb /= max(color.a, EPSILON);       // Revert premultiplied alpha\n    color = mapColor(color);\n    color.rgb *= color.a;\n    gl_FragColor = color;\n}\n\n\n\n");
        // The default is a full lift of exponent 2.
        intensity = 1.0f;
    }

    public DuotoneFilter(int colorLight, int colorDark, float intensity) {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", "precision mediump float; // highp recommended because otherwise the values can beyond the range.\n\n// Input Image #INPUT_TYPE is replaced with the input image type. ex. sampler2D or samplerExternalOES\nuniform sampler2D inputImageTexture;\n\nuniform float intensity;\n\nuniform vec4 u_light;\nuniform vec4 u_dark;\n\nvarying vec2 textureCoordinate;\n\nconst float EPSILON = 0.000001;\nconst vec3 GRAYSCALE_WEIGHTS = vec3(0.2126, 0.7152, 0.0722);\n\nvec4 mapColor(vec4 color) {\n    if (intensity > 0.0) {\n        color.rgb = 1.0 - pow(1.0 - color.rgb, vec3(max(intensity + 1.0, EPSILON)));\n    } else {\n        color.rgb = pow(color.rgb, vec3(max(-intensity + 1.0, EPSILON)));\n    }\n\n    // Colorimetric (perceptual luminance-preserving) RGB to grayscale conversion\n    // https://en.wikipedia.org/wiki/Grayscale#Colorimetric_(perceptual_luminance-preserving)_conversion_to_grayscale\n    float luminance = dot(GRAYSCALE_WEIGHTS, color.rgb);\n\n    // Apply DuoTone\n    vec4 duotone = mix(u_dark, u_light, clamp(luminance, 0.0, 1.0));\n    duotone.a *= color.a;\n\n    return duotone;\n}\n\nvoid main() {\n    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n    color.rgb /= max(color.a, EPSILON);       // Revert premultiplied alpha\n    color = mapColor(color);\n    color.rgb *= color.a;\n    gl_FragColor = color;\n}\n\n\n\n");
        this.intensity = intensity;
        // Each channel is divided by 255, so 0xFF8000 becomes (1.0, about 0.502, 0.0, 1.0). The
        // color's own alpha is dropped and set to 1.0, so the output alpha equals the input alpha.
        lightColor = new float[]{Color.red(colorLight) / 255.0f, Color.green(colorLight) / 255.0f, Color.blue(colorLight) / 255.0f, 1.0f};
        darkColor = new float[]{Color.red(colorDark) / 255.0f, Color.green(colorDark) / 255.0f, Color.blue(colorDark) / 255.0f, 1.0f};
    }
}
