package com.util.Bitmap;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.drarebex.senssuncloud.R;

/**
 * The bottom menu for a new avatar: take a photo, pick one from the gallery, or cancel. The two
 * choices go to the listener; every button closes the menu.
 */
public class SelectPicPopupWindow extends PopupWindow {

    private final Activity activity;

    public SelectPicPopupWindow(Activity activity, View.OnClickListener itemsOnClick) {
        super(activity);
        this.activity = activity;
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        menu.addView(button(R.id.btn_take_photo, "拍照", itemsOnClick));
        menu.addView(button(R.id.btn_pick_photo, "从相册选择", itemsOnClick));
        menu.addView(button(View.NO_ID, "取消", v -> dismiss()));
        setContentView(menu);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(() -> toggleBright(true));
    }

    private Button button(int id, String text, View.OnClickListener listener) {
        Button button = new Button(activity);
        button.setId(id);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(listener);
        return button;
    }

    /** Dims the screen behind the menu (false) or brings it back (true). */
    public void toggleBright(boolean bright) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bright ? 1f : 0.5f;
        activity.getWindow().setAttributes(lp);
    }
}
