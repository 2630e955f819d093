/*
 * Shows a themed modal dialog with a header image, message text, confirm and cancel buttons and a
 * close icon. The private constructor inflates the layout, sets it as content, binds the views,
 * widens the content to 90% of the screen and registers this class as the click listener for all
 * three controls. Callers get an instance through newInstance and chain the setters, each of which
 * returns this, before calling show. Every click dismisses the dialog, and only the confirm button
 * also reaches the listener passed to setConfirmListener.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.util.StringUtils;

public class UpgradeChallengeDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.btn_cancle)
    TextView btnCancle;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    /**
     * Root of the inflated layout, shared by the constructor, the entrance animation in onStart
     * and the visibility reset in show.
     */
    private View dialogBaseView;

    private View.OnClickListener confirmListener;

    private AnimationSet mModalInAnim;

    public static UpgradeChallengeDialog newInstance(Context context) {
        return new UpgradeChallengeDialog(context);
    }

    private UpgradeChallengeDialog(@NonNull Context context) {
        super(context, R.style.Login_Dialog_Alert_Theme);
        dialogBaseView = LayoutInflater.from(context).
                inflate(R.layout.dialog_upgrade_challenge, null);

        setContentView(dialogBaseView);
        ButterKnife.bind(this, dialogBaseView);

        ViewGroup.LayoutParams layoutParams = dialogBaseView.getLayoutParams();
        // The width becomes 90% of the screen width, truncated to an int; for example, a screen
        // 1080 pixels wide gives 972.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        initAnimation();
        setListener();
    }

    private void initAnimation() {
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(),
                R.anim.alert_dialog_modal_in);
    }

    private void setListener() {
        btnConfirm.setOnClickListener(this);
        btnCancle.setOnClickListener(this);
        btnClose.setOnClickListener(this);
    }

    public UpgradeChallengeDialog setContent(String content) {
        if (StringUtils.isEmpty(content)) {
            textContent.setText(content);
        } else {
            textContent.setText(content);
        }
        return this;
    }

    public UpgradeChallengeDialog setHeaderImgRes(int headerImgRes) {
        imgHeader.setBackgroundResource(headerImgRes);
        return this;
    }

    public UpgradeChallengeDialog setConfirmMsg(String msg) {
        btnConfirm.setText(msg);
        return this;
    }

    public UpgradeChallengeDialog setCancleMsg(String msg) {
        btnCancle.setText(msg);
        return this;
    }

    public UpgradeChallengeDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    @Override
    protected void onStart() {
        // The entrance animation restarts each time the dialog starts, so every show plays it
        // again.
        dialogBaseView.startAnimation(mModalInAnim);
    }

    @Override
    public void show() {
        dialogBaseView.setVisibility(View.VISIBLE);
        super.show();
    }

    @Override
    public void onClick(View v) {
        // Because dismiss comes before the callback, the confirm listener runs with the dialog
        // already closing.
        dismiss();
        if (v.getId() == R.id.btn_confirm && confirmListener != null) {
            confirmListener.onClick(v);
        }
    }
}
