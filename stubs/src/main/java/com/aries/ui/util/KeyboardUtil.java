// Stand-in for aries' KeyboardUtil (com.aries.ui, not served by the registry): sets an activity's
// soft input mode and keeps its content above the soft keyboard by padding the content's bottom
// with the keyboard's height.
package com.aries.ui.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardUtil {
    private final Activity activity;

    private KeyboardUtil(Activity activity) {
        this.activity = activity;
    }

    public static KeyboardUtil with(Activity activity) {
        return new KeyboardUtil(activity);
    }

    public KeyboardUtil setEnable(int softInputMode) {
        activity.getWindow().setSoftInputMode(softInputMode);
        final View decor = activity.getWindow().getDecorView();
        final View content = activity.findViewById(android.R.id.content);
        decor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                int keyboard = decor.getRootView().getHeight() - visible.bottom;
                // Less than a quarter of the screen is taken to be the navigation bar, not a keyboard.
                int bottom = keyboard > decor.getRootView().getHeight() / 4 ? keyboard : 0;
                if (content != null && content.getPaddingBottom() != bottom) {
                    content.setPadding(content.getPaddingLeft(), content.getPaddingTop(),
                            content.getPaddingRight(), bottom);
                }
            }
        });
        return this;
    }
}
