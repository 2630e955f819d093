// Stand-in for TuSDK's AnimationListenerAdapter (the camera/filter SDK is not served):
// an Animation.AnimationListener whose methods do nothing until overridden.
package org.lasque.tusdk.core.listener;

import android.view.animation.Animation;

public class AnimationListenerAdapter implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
