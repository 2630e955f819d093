/*
 * Shows a full-screen dialog that the user cannot cancel, with a title (text_send_success), five
 * share buttons and a close image. The constructor inflates the layout, binds the views and routes
 * their clicks to onClick. It also loads three animations. Each onStart replays an entry animation
 * on the title and on the share grid. onClick turns the tapped view into a SHARE_MEDIA value and
 * passes it to the listener; the close image yields null, which plays an exit animation and then
 * asks the listener to close the dialog. dismiss releases the view bindings, and onStart binds
 * them again if the dialog is shown later.
 */
package com.callelia.fitness.qingplus.mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.util.Utils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class FeedSendCompleteDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.text_send_success)
    TextView textSendSuccess;
    @BindView(R.id.text_share_wechat)
    TextView textShareWechat;
    @BindView(R.id.text_share_friend)
    TextView textShareFriend;
    @BindView(R.id.text_share_qq)
    TextView textShareQq;
    @BindView(R.id.text_share_qzone)
    TextView textShareQzone;
    @BindView(R.id.text_share_weibo)
    TextView textShareWeibo;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.grid_layout)
    TableLayout gridLayout;

    /**
     * Root view inflated in the constructor; ButterKnife binds against it both at construction and
     * when onStart rebinds.
     */
    private View convertView;

    private Animation closeAnimation;
    private Animation bottomInAnimation;
    private Animation bottomOutAnimation;

    /**
     * Receives both share choices and close requests; while it is null, no click has any effect.
     */
    private OnShareTypeCheckListener onShareTypeCheckListener;

    /**
     * Holds the current binding so that dismiss can release it and onStart can tell it needs to
     * bind again; it is null after dismiss.
     */
    private Unbinder mUnBind;

    public FeedSendCompleteDialog(Context context) {
        super(context, R.style.sport_reset_fullscreen_dialog);
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = layoutInflater.inflate(R.layout.view_feed_send_complete, null);
        // Back-press and outside touches do not close the dialog, so it closes through the
        // close-image path or through a direct call by the caller.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(convertView);

        // initView must run first, because the listener wiring and every later method use the
        // bound view fields.
        initView();
        initData();
    }

    private void initView() {
        mUnBind = ButterKnife.bind(this, convertView);
        // Registers this dialog, which is the OnClickListener, for the five share views and the
        // close image; onClick handles clicks from exactly these six views.
        Utils.setRxViewClicks(this, textShareWechat, textShareFriend, textShareQq, textShareQzone,
                textShareWeibo, imgClose);
    }

    private void initData() {
        closeAnimation = AnimationUtils
                .loadAnimation(getContext(), R.anim.feed_send_complete_dialog_btn_close);
        bottomInAnimation = AnimationUtils
                .loadAnimation(getContext(), R.anim.feed_send_complete_dialog_in);
        bottomOutAnimation = AnimationUtils
                .loadAnimation(getContext(), R.anim.feed_send_complete_dialog_out);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // dismiss nulls the binding and the binding class sets every view field to null, so
        // showing the dialog again would hit null views without this rebind.
        if (mUnBind == null) {
            mUnBind = ButterKnife.bind(this, convertView);
        }
        // Animations are loaded in the constructor, so this check only skips the entry effect if
        // loading produced nothing.
        if (bottomInAnimation != null) {
            textSendSuccess.startAnimation(AnimationUtils
                    .loadAnimation(getContext(), R.anim.alert_dialog_modal_in));
            // Only one view is passed, so its delay is 50 * 0 = 0 ms and the grid animates at
            // once.
            this.showAnimation(bottomInAnimation, gridLayout);
        }
    }

    /**
     * Staggers one shared Animation across the views: view i starts 50 * i ms after posting, so
     * three views would start at 0, 50 and 100 ms.
     */
    private void showAnimation(final Animation animation, final View... views) {
        for (int i = 0; i < views.length; i++) {
            View view = views[i];
            int finalI = i;
            view.postDelayed(() -> {
                view.startAnimation(animation);
            }, 50 * finalI);
        }
    }

    /**
     * Stops animations left on the share buttons and the close image; gridLayout is not included.
     */
    private void clearAnimation() {
        textShareWechat.clearAnimation();
        textShareFriend.clearAnimation();
        textShareQq.clearAnimation();
        textShareQzone.clearAnimation();
        textShareWeibo.clearAnimation();
        imgClose.clearAnimation();
    }

    /**
     * Returns this so that calls can be chained after the constructor.
     */
    public FeedSendCompleteDialog setOnShareTypeCheckListener(OnShareTypeCheckListener
                                                                      onShareTypeCheckListener) {
        this.onShareTypeCheckListener = onShareTypeCheckListener;
        return this;
    }

    /**
     * The String parameter picks this overload over Dialog.setTitle(CharSequence), so the text
     * goes into text_send_success and not the window title; it returns this for chaining.
     */
    public FeedSendCompleteDialog setTitle(String title) {
        textSendSuccess.setText(title);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Stays null for any view not listed below, which here is img_close; share treats null as
        // a close request.
        SHARE_MEDIA platform = null;
        switch (v.getId()) {
            case R.id.text_share_wechat:
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.text_share_friend:
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.text_share_qq:
                platform = SHARE_MEDIA.QQ;
                break;
            case R.id.text_share_qzone:
                platform = SHARE_MEDIA.QZONE;
                break;
            case R.id.text_share_weibo:
                platform = SHARE_MEDIA.SINA;
                break;
        }
        share(platform);
    }

    /**
     * If no listener is set, nothing happens, including for the close button, because both
     * branches sit inside this check.
     */
    private void share(SHARE_MEDIA platform) {
        if (onShareTypeCheckListener != null) {
            if (platform == null) {
                close();
            } else {
                onShareTypeCheckListener.share(platform);
            }
        }
    }

    /**
     * share receives the chosen platform. close receives this dialog after the exit animation;
     * this class never calls dismiss itself, so closing is left to the listener.
     */
    public interface OnShareTypeCheckListener {

        void share(SHARE_MEDIA shareMedia);

        void close(Dialog dialog);
    }

    /**
     * Plays the grid exit and close-button animations together, then after 200 ms clears the
     * button animations and hands the dialog to the listener's close.
     */
    private void close() {
        if (bottomInAnimation != null && closeAnimation != null) {
            this.showAnimation(bottomOutAnimation, gridLayout);
            imgClose.startAnimation(closeAnimation);
            imgClose.postDelayed(() -> {
                clearAnimation();
                onShareTypeCheckListener.close(FeedSendCompleteDialog.this);
            }, 200);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The binding is released only once, after the window is dismissed, and then nulled: a
        // second unbind on the same binding throws IllegalStateException.
        if (mUnBind != null && mUnBind != Unbinder.EMPTY) {
            mUnBind.unbind();
            mUnBind = null;
        }
    }
}
