// Stand-in for TuSDK's SelesContext (the camera/filter SDK is not served): the GL state shared by
// the Seles views (the EGL context made by SelesEGLContextFactory, the active shader program) and
// the interface of a frame consumer.
package org.lasque.tusdk.core.seles;

import android.opengl.GLES20;

import javax.microedition.khronos.egl.EGLContext;

import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.core.utils.image.ImageOrientation;

public class SelesContext {
    /** A consumer of frames: told the size and turn of its input, then each new frame. */
    public interface SelesInput {
        void newFrameReady(int frameTime);

        void setInputFramebuffer(SelesFramebuffer framebuffer, int textureIndex);

        void setInputSize(TuSdkSize size, int textureIndex);

        void setInputRotation(ImageOrientation rotation, int textureIndex);

        TuSdkSize maximumOutputSize();

        void endProcessing();

        boolean isShouldIgnoreUpdatesToThisTarget();

        boolean wantsMonochromeInput();

        void setCurrentlyReceivingMonochromeInput(boolean monochrome);

        int nextAvailableTextureIndex();

        void mountAtGLThread(Runnable runnable);
    }

    /** Holds the EGL context the Seles views share. */
    public static class FramebufferCache {
        private EGLContext eglContext;

        public EGLContext getEGLContext() {
            return eglContext;
        }

        void setEGLContext(EGLContext context) {
            eglContext = context;
        }
    }

    private static final FramebufferCache cache = new FramebufferCache();
    private static EGLContext activeEGLContext;
    private static SelesGLProgram activeProgram;

    public static FramebufferCache sharedFramebufferCache() {
        return cache;
    }

    public static void setActiveEGLContext(EGLContext context) {
        activeEGLContext = context;
    }

    public static EGLContext activeEGLContext() {
        return activeEGLContext;
    }

    public static SelesGLProgram activeShaderProgram() {
        return activeProgram;
    }

    /** Makes the program current in GL; null leaves GL as it is. */
    public static void setActiveShaderProgram(SelesGLProgram program) {
        activeProgram = program;
        if (program != null) program.use();
    }

    public static void bindTexture2D(int texture) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
    }
}
