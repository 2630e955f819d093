// Stand-in for TuSDK's TuSdkViewHelper (the camera/filter SDK is not served): view placement and
// a click listener that ignores repeated taps.
package org.lasque.tusdk.core.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class TuSdkViewHelper {
    /** Places the view at the rect, in its parent's coordinates. */
    public static void setViewRect(View view, Rect rect) {
        if (view == null || rect == null) return;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) params = new ViewGroup.MarginLayoutParams(rect.width(), rect.height());
        params.width = rect.width();
        params.height = rect.height();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).leftMargin = rect.left;
            ((ViewGroup.MarginLayoutParams) params).topMargin = rect.top;
        }
        view.setLayoutParams(params);
    }

    /** A click listener that passes on one click per half second. */
    public abstract static class OnSafeClickListener implements View.OnClickListener {
        private long last;

        @Override
        public final void onClick(View v) {
            long now = android.os.SystemClock.uptimeMillis();
            if (now - last < 500) return;
            last = now;
            onSafeClick(v);
        }

        public abstract void onSafeClick(View v);
    }
}
