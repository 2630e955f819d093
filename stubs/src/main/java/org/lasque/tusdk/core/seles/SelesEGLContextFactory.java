// Stand-in for TuSDK's SelesEGLContextFactory (the camera/filter SDK is not served): makes the
// EGL context of a GLSurfaceView for the given GLES version and shares it through SelesContext.
package org.lasque.tusdk.core.seles;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public class SelesEGLContextFactory implements GLSurfaceView.EGLContextFactory {
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    private final int version;

    public SelesEGLContextFactory(int version) {
        this.version = version;
    }

    @Override
    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
        EGLContext shared = SelesContext.sharedFramebufferCache().getEGLContext();
        EGLContext context = egl.eglCreateContext(display, config, shared == null ? EGL10.EGL_NO_CONTEXT : shared,
                new int[]{EGL_CONTEXT_CLIENT_VERSION, version, EGL10.EGL_NONE});
        if (shared == null) SelesContext.sharedFramebufferCache().setEGLContext(context);
        return context;
    }

    @Override
    public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        if (context == SelesContext.sharedFramebufferCache().getEGLContext()) SelesContext.sharedFramebufferCache().setEGLContext(null);
        egl.eglDestroyContext(display, context);
    }
}
