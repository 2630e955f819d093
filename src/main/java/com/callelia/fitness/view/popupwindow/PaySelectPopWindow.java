/*
 * Shows a full-screen popup where the user picks one of two payment types with paired check boxes.
 * On confirm it posts an event whose code depends on the chosen type, then closes. The chosen type
 * is a static field. showPayPopWindow writes its argument there before construction, because
 * initView reads it to tick the right box. The value persists across instances. Show and dismiss
 * animate the content layout, and after the slide-out close hides the window, leaves RxBus and
 * unbinds the views.
 */
package com.callelia.fitness.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.base.BaseGUIInterface;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;

public class PaySelectPopWindow extends PopupWindow implements BaseGUIInterface{

    @BindView(R.id.sure_text)
    TextView sureText;
    @BindView(R.id.aly_checkbox)
    CheckBox alyCheckBox;
    @BindView(R.id.weixin_checkbox)
    CheckBox weixinCheckBox;
    @BindView(R.id.aly_pay_layout)
    RelativeLayout alyPayLayout;
    @BindView(R.id.weixin_pay_layout)
    RelativeLayout weixinPayLayout;

    private View mMenuView;
    private Unbinder mUnBind;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    /**
     * This field is shared by every instance. It keeps the last choice made in any popup until
     * showPayPopWindow or a row tap overwrites it.
     */
    private static int payType = 1;//1支付宝 2微信

    /**
     * The static type is assigned before the constructor runs because initView reads it during
     * construction.
     */
    public static PaySelectPopWindow showPayPopWindow(Context context, View parent,int payType){
        PaySelectPopWindow.payType = payType;
        PaySelectPopWindow  paySelectPopWindow = new PaySelectPopWindow(context);
        paySelectPopWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        return paySelectPopWindow;
    }
    public PaySelectPopWindow(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_pay_select_alert_, null);
        this.setContentView(mMenuView);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // Black with an alpha of 150 out of 255 dims the screen behind the dialog.
        ColorDrawable dw = new ColorDrawable(0xFF000000);
        dw.setAlpha(150);
        this.setBackgroundDrawable(dw);
        initView();
        setListener();
        initData();
    }
    @Override
    public void initView() {
        RxBus.getDefault().register(this);
        mUnBind = ButterKnife.bind(this, mMenuView);
        // Any value other than 1 or 2 leaves both boxes in the state the layout gives them.
        switch (payType){
            case 1:
                alyCheckBox.setChecked(true);
                weixinCheckBox.setChecked(false);
                break;
            case 2:
                alyCheckBox.setChecked(false);
                weixinCheckBox.setChecked(true);
                break;
        }
    }

    @Override
    public void setListener() {
        sureText.setOnClickListener(view -> {
            surePay();
        });
        // Tapping either row sets the type and ticks only its own box, so after any row tap
        // exactly one box is ticked.
        alyPayLayout.setOnClickListener(view -> {
            //支付宝支付
            payType = 1;
            alyCheckBox.setChecked(true);
            weixinCheckBox.setChecked(false);
        });
        weixinPayLayout.setOnClickListener(view -> {
            //微信支付
            payType = 2;
            alyCheckBox.setChecked(false);
            weixinCheckBox.setChecked(true);
        });
    }

    /**
     * 确认支付
     */
    private void surePay(){
        // The listener is removed first, so a further tap during the slide-out posts no second
        // event.
        sureText.setOnClickListener(null);
        // Only types 1 and 2 post an event. Any other value just dismisses.
        if (payType==1) {
            ClassConcrete.getInstance().postDataUpdate(new EventBean(264, 0, null));
        }else if (payType==2){
            ClassConcrete.getInstance().postDataUpdate(new EventBean(265, 0, null));
        }
        PaySelectPopWindow.this.dismiss();
    }


    @Override
    public void dismiss(){
        // The window stays visible while this animation plays. close removes it once the slide-out
        // ends.
        Animation infectAnimation = AnimationUtils
                .loadAnimation(getContext(), com.alveren.stcore.R.anim.push_bottom_out);
        infectAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting delays close until the animation callback has returned.
                new Handler().post(new Runnable() {

                    @Override
                    public void run() {
                        PaySelectPopWindow.this.close();
                    }
                });

            }
        });
        contentLayout.startAnimation(infectAnimation);
    }

    @Override
    public void showAsDropDown(View anchor) {

        if (contentLayout!=null) {
            super.showAsDropDown(anchor);
            Animation infeceAnimation = AnimationUtils
                    .loadAnimation(anchor.getContext(),com.alveren.stcore.R.anim.push_bottom_in);
            contentLayout.startAnimation(infeceAnimation);
        }
    }
    /**
     * The animation starts before the window is shown. When the views are unbound, nothing is
     * shown.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (contentLayout!=null) {
            Animation infeceAnimation = AnimationUtils
                    .loadAnimation(parent.getContext(),com.alveren.stcore.R.anim.push_bottom_in);
            contentLayout.startAnimation(infeceAnimation);
            super.showAtLocation(parent, gravity, x, y);
        }
    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (contentLayout!=null) {
            super.showAsDropDown(anchor, xoff, yoff);
            Animation infeceAnimation = AnimationUtils
                    .loadAnimation(anchor.getContext(),com.alveren.stcore.R.anim.push_bottom_in);
            contentLayout.startAnimation(infeceAnimation);

        }
    }
    /**
     * super.dismiss hides the window without re-entering the animated override. The RxBus
     * registration and the view bindings are then released, which leaves contentLayout null.
     */
    private void close() {
        super.dismiss();
        RxBus.getDefault().unregister(this);
        if (mUnBind != null && mUnBind != Unbinder.EMPTY){
            mUnBind.unbind();
        }
    }

    public Context getContext(){
        return mMenuView !=null ? mMenuView.getContext() : null;
    }

    /**
     * This method is empty because initView sets all the initial state.
     */
    @Override
    public void initData() {

    }

}
