/*
 * OpenGL ES 2.0 helpers that compile a shader from source and link a vertex and a fragment shader
 * into a program, returning the GL handle or throwing RuntimeException. Both need a current GL
 * context on the calling thread, and the handles from compileShader are what linkProgram attaches.
 */
package app.media;

import android.opengl.GLES20;
import android.util.Log;

public final class ShaderUtilsKt {
    public static int compileShader(int type, String source) {
        int shaderHandle = GLES20.glCreateShader(type);

        if (shaderHandle != 0) {
            GLES20.glShaderSource(shaderHandle, source);
            GLES20.glCompileShader(shaderHandle);
            final int[] compileStatus = new int[1];
            GLES20.glGetShaderiv(shaderHandle, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
            // A failed compile deletes the shader and zeroes the handle, so creation and compile
            // failures share the throw below, whose message is the shader source.
            if (compileStatus[0] == 0) {
                GLES20.glDeleteShader(shaderHandle);
                shaderHandle = 0;
            }
        }

        if (shaderHandle == 0) {
            Log.e("compileShader", String.valueOf(source));
            throw new RuntimeException(String.valueOf(source));
        }
        return shaderHandle;
    }

    public static int linkProgram(int vertexShaderHandle, int fragmentShaderHandle, String[] attributes) {
        int programHandle = GLES20.glCreateProgram();

        if (programHandle != 0) {
            GLES20.glAttachShader(programHandle, vertexShaderHandle);
            GLES20.glAttachShader(programHandle, fragmentShaderHandle);

            // Bind attributes
            final int length = attributes.length;
            // Each attribute name gets the location equal to its array index. This must come
            // before glLinkProgram to take effect.
            for (int i = 0; i < length; i++) {
                GLES20.glBindAttribLocation(programHandle, i, attributes[i]);
            }
            GLES20.glLinkProgram(programHandle);

            // Get the link status.
            final int[] linkStatus = new int[1];
            GLES20.glGetProgramiv(programHandle, GLES20.GL_LINK_STATUS, linkStatus, 0);

            // If the link failed, delete the program.
            if (linkStatus[0] == 0) {
                GLES20.glDeleteProgram(programHandle);
                programHandle = 0;
            }
        }
        // Creation and link failures both end here; the attached shaders are left to the caller.
        if (programHandle == 0) {
            throw new RuntimeException("Error creating program.");
        }
        return programHandle;
    }
}
