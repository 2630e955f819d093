// Stand-in for razerdp's SimpleAnimationUtils (razerdp.util, not served by the registry): ready
// animations for popups.
package razerdp.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class SimpleAnimationUtils {

    /** Moves vertically from fromY to toY, in parts of the parent's height. */
    public static Animation getTranslateVerticalAnimation(float fromY, float toY, int durationMillis) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, fromY, Animation.RELATIVE_TO_PARENT, toY);
        animation.setDuration(durationMillis);
        animation.setFillAfter(true);
        return animation;
    }
}
