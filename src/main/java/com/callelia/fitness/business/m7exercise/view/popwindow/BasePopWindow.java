/*
 * Dialog base with the alert theme. Like the full-screen variant, it inflates and binds the layout
 * from getLayoutRes() and registers with RxBus in show(). On dismiss() it either plays the exit
 * animation, whose end listener unregisters, closes and unbinds, or does those steps directly. It
 * does no bg_view sizing and has no post-entry hook, its entry animation has no listener, and its
 * private initView and initData stubs run in the constructor.
 */
package com.callelia.fitness.business.m7exercise.view.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;

public abstract class BasePopWindow extends Dialog {

    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;
    private Unbinder mUnBind;
    private Context context;
    private View convertView;

    public BasePopWindow(Context context) {
        super(context, R.style.Login_Dialog_Alert_Theme);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(getLayoutRes(), null);
        // Binds the subclass @BindView fields and @OnClick methods before the subclass constructor
        // body, which is why M7ChallengerPopWindow can use its views right after super().
        mUnBind = ButterKnife.bind(this, convertView);
        setContentView(convertView);
        setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        setCancelable(isCancelable());

        initAnimation();
        initView();
        initData();
    }

    public abstract int getLayoutRes();

    private void initView() {

    }

    private void initData() {

    }

    @Override
    protected void onStart() {
        // When the start animation is off nothing happens here, and no callback marks the end of
        // the entry animation.
        if (showStartAnim() && mModalInAnim != null) {
            convertView.startAnimation(mModalInAnim);
        }
    }

    /**
     * 是否允许点击对话框外取消显示
     */
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    /**
     * 是否允许使用手机的返回键取消显示
     */
    protected boolean isCancelable() {
        return true;
    }

    @Override
    public void show() {
        //注册事件
        RxBus.getDefault().register(this);
        super.show();
    }

    /**
     * 是否显示结束动画
     */
    protected boolean showDismissAnim() {
        return true;
    }


    /**
     * 是否显示开屏动画
     */
    protected boolean showStartAnim() {
        return true;
    }

    private void initAnimation() {
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(),
                R.anim.alert_dialog_modal_in);
        mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(),
                R.anim.alert_dialog_modal_out);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //解绑事件
                RxBus.getDefault().unregister(BasePopWindow.this);
                // Calls Dialog.dismiss through super, because the overridden dismiss() would start
                // this exit animation again; the post defers it until after this callback.
                convertView.post(() -> BasePopWindow.super.dismiss());
                mUnBind.unbind();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void dismiss() {
        if (showDismissAnim() && mModalOutAnim != null) {
            convertView.startAnimation(mModalOutAnim);
        } else {
            //解绑事件
            RxBus.getDefault().unregister(this);
            super.dismiss();
            // The EMPTY sentinel stops a repeated direct dismiss from unbinding twice.
            if (mUnBind != null && mUnBind != Unbinder.EMPTY) {
                mUnBind.unbind();
                mUnBind = Unbinder.EMPTY;
            }
        }
    }


    /**
     * Listens on the full-screen class's tag constant, so both base classes answer the same event
     * tag; the value and the tag are ignored.
     */
    @RxBusReact(clazz = Boolean.class, tag = BaseFullScreenPopWindow.RXBUS_EVENT_TAG_DISMISS)
    public void dismissDialog(Boolean dismiss, String tag) {
        if (isShowing())
            dismiss();
    }

}
