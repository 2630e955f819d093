// Stand-in for TuSDK's SelesGLProgram (the camera/filter SDK is not served): a GLES 2 shader
// program compiled and linked from its two sources.
package org.lasque.tusdk.core.seles;

import android.opengl.GLES20;

public class SelesGLProgram {
    private int program;
    private boolean initialized;

    public SelesGLProgram(String vertexShader, String fragmentShader) {
        int vs = compile(GLES20.GL_VERTEX_SHADER, vertexShader), fs = compile(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
        if (vs == 0 || fs == 0) return;
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vs);
        GLES20.glAttachShader(program, fs);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        GLES20.glDeleteShader(vs);
        GLES20.glDeleteShader(fs);
        initialized = status[0] == GLES20.GL_TRUE;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public int getAttribLocation(String name) {
        int location = GLES20.glGetAttribLocation(program, name);
        if (location >= 0) GLES20.glEnableVertexAttribArray(location);
        return location;
    }

    public int getUniformLocation(String name) {
        return GLES20.glGetUniformLocation(program, name);
    }

    void use() {
        GLES20.glUseProgram(program);
    }
}
