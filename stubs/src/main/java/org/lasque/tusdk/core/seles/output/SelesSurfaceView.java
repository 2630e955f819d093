// Stand-in for TuSDK's SelesSurfaceView (the camera/filter SDK is not served): a GLSurfaceView
// that knows whether its surface exists and keeps a frame-rate setting.
package org.lasque.tusdk.core.seles.output;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

public class SelesSurfaceView extends GLSurfaceView {
    private boolean created;
    private int rendererFPS;

    public SelesSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isCreated() {
        return created;
    }

    public int getRendererFPS() {
        return rendererFPS;
    }

    public void setRendererFPS(int fps) {
        rendererFPS = fps;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        created = true;
        super.surfaceCreated(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        created = false;
        super.surfaceDestroyed(holder);
    }
}
