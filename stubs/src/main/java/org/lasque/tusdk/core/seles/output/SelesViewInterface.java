// Stand-in for TuSDK's SelesViewInterface (the camera/filter SDK is not served): what a view
// that shows GL frames offers its owner.
package org.lasque.tusdk.core.seles.output;

import android.opengl.GLSurfaceView;

public interface SelesViewInterface {
    boolean isCreatedSurface();

    int getRenderMode();

    void setRenderMode(int mode);

    int getRendererFPS();

    void setRendererFPS(int fps);

    void setRenderer(GLSurfaceView.Renderer renderer);

    void setRenderModeContinuously();

    void setRenderModeDirty();

    void requestRender();

    void onPause();

    void onResume();
}
