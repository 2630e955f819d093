/*
 * Full-screen dialog base. The constructor inflates and binds the subclass layout from
 * getLayoutRes(), sizes bg_view from DisplayUtils' screen height and width, then runs
 * initAnimation, initView and initData. show() registers with RxBus. onStart plays the entry
 * animation, and its end (or the lack of an animation) triggers doAfterModalInAnim. dismiss()
 * plays the exit animation, whose listener unregisters, closes and unbinds; without it, dismiss()
 * does those steps itself.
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
import com.callelia.fitness.util.DisplayUtils;

import org.lasque.tusdk.core.listener.AnimationListenerAdapter;

public abstract class BaseFullScreenPopWindow extends Dialog {

    /**
     * BasePopWindow uses the same tag, so both base classes answer one event tag.
     */
    public static final String RXBUS_EVENT_TAG_DISMISS = "RXBUS_EVENT_TAG_DISMISS_WINDON";


    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;
    private Unbinder mUnBind;
    private Context context;
    private View convertView;

    public BaseFullScreenPopWindow(Context context) {
        super(context, R.style.dialog_fullscreen);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so its root has no layout params and bg_view must
        // sit below the root. getLayoutRes() runs before subclass field initializers, so it must
        // return a constant.
        convertView = inflater.inflate(getLayoutRes(), null);
        // Fills the subclass @BindView fields before the subclass constructor body runs; giving
        // those fields initializers would overwrite the bound views.
        mUnBind = ButterKnife.bind(this, convertView);
        View bgView = convertView.findViewById(R.id.bg_view);
        // Every subclass layout needs bg_view, or this line throws.
        bgView.getLayoutParams().height = DisplayUtils.getScreenHeight(context);
        bgView.getLayoutParams().width = DisplayUtils.getScreenWidth(context);
        setContentView(convertView);
        // These hooks, and initView and initData, are called from the base constructor, so
        // overrides must not rely on state set in subclass constructors.
        setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        setCancelable(isCancelable());

        initAnimation();
        initView();
        initData();
    }

    @Override
    public void show() {
        //注册事件
        RxBus.getDefault().register(this);
        super.show();
    }

    @Override
    protected void onStart() {
        // Either branch leads to one doAfterModalInAnim call, made here or from the entry
        // animation's end listener.
        if (showStartAnim() && mModalInAnim != null) {
            convertView.startAnimation(mModalInAnim);
        } else {
            doAfterModalInAnim();
        }
    }

    @Override
    public void dismiss() {
        if (showDismissAnim() && mModalOutAnim != null) {
            convertView.startAnimation(mModalOutAnim);
        } else {
            //解绑事件
            RxBus.getDefault().unregister(this);
            super.dismiss();
            // The EMPTY sentinel keeps repeated direct dismisses from unbinding twice.
            if (mUnBind != null && mUnBind != Unbinder.EMPTY) {
                mUnBind.unbind();
                mUnBind = Unbinder.EMPTY;
            }
        }
    }

    protected void initAnimation() {
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(),
                R.anim.alert_dialog_modal_in);
        mModalInAnim.setAnimationListener(new AnimationListenerAdapter() {

            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);

                doAfterModalInAnim();//显示完毕后的操作
            }
        });
        mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(),
                R.anim.alert_dialog_modal_out);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //解绑事件
                RxBus.getDefault().unregister(BaseFullScreenPopWindow.this);
                // Calls Dialog.dismiss through super, because the overridden dismiss() would
                // restart this exit animation; the post runs it after this callback returns.
                convertView.post(() -> BaseFullScreenPopWindow.super.dismiss());
                mUnBind.unbind();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    public abstract int getLayoutRes();

    /**
     * 是否允许使用手机的返回键取消显示
     */
    protected boolean isCancelable() {
        return true;
    }

    /**
     * 是否允许点击对话框外取消显示
     */
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    /**
     * 是否显示开屏动画
     */
    protected boolean showStartAnim() {
        return true;
    }

    /**
     * 是否显示结束动画
     */
    protected boolean showDismissAnim() {
        return true;
    }

    /**
     * 显示动画完成后的操作
     */
    protected void doAfterModalInAnim() {

    }

    /**
     * 初始化界面
     */
    protected void initView() {

    }

    /**
     * 初始化数据
     */
    protected void initData() {

    }

    @RxBusReact(clazz = Boolean.class, tag = RXBUS_EVENT_TAG_DISMISS)
    public void dismissDialog(Boolean dismiss, String tag){
        // Ignores the value and the tag; a showing dialog is dismissed through the normal,
        // possibly animated, path.
        if (isShowing())
            dismiss();
    }

}
