package com.callelia.fitness.view.customeloadingindicator;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.callelia.fitness.view.CustomLoadingView;
import com.drarebex.senssuncloud.R;

/**
 * A small modal loading dialog shown while a request runs: a turning indicator on a rounded
 * white card. A tap outside does not close it; the back key does.
 */
public class LogoLoadingView extends Dialog {

    public LogoLoadingView(Context context) {
        super(context, R.style.Login_Dialog_Alert_Theme);
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout card = new FrameLayout(context);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        card.setBackground(bg);
        int pad = Math.round(20 * density);
        card.setPadding(pad, pad, pad, pad);
        card.addView(new CustomLoadingView(context),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(card);
        setCanceledOnTouchOutside(false);
    }
}
