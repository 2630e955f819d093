// Stand-in for TuSDK's SelesFramebuffer (the camera/filter SDK is not served): a GL texture of a
// given size, drawn into through a framebuffer object, with a lock count held by its readers.
package org.lasque.tusdk.core.seles;

import android.opengl.GLES20;

import org.lasque.tusdk.core.struct.TuSdkSize;

public class SelesFramebuffer {
    private final TuSdkSize size;
    private final int texture;
    private int framebuffer;
    private int locks;

    public SelesFramebuffer(TuSdkSize size, int texture) {
        this.size = size.copy();
        this.texture = texture;
    }

    public TuSdkSize size() {
        return size.copy();
    }

    public int getTexture() {
        return texture;
    }

    /** A framebuffer of its own that draws into this one's texture. */
    public SelesFramebuffer newFramebufferWithTiedTexture() {
        return new SelesFramebuffer(size, texture);
    }

    /** Binds the framebuffer (made on first use, tied to the texture) and sets the viewport to it. */
    public void activateFramebuffer() {
        if (framebuffer == 0) {
            int[] ids = new int[1];
            GLES20.glGenFramebuffers(1, ids, 0);
            framebuffer = ids[0];
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture, 0);
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GLES20.glViewport(0, 0, size.width, size.height);
    }

    public synchronized void lock() {
        locks++;
    }

    public synchronized void unlock() {
        if (locks > 0) locks--;
    }
}
