/*
 * Shows a general message dialog with an optional title, HTML or spanned content, confirm and
 * cancel buttons, a close icon and a checkbox, all set up through setters after construction. Both
 * public constructors inflate the same layout and run initView(), which sizes the views from the
 * application's screen metrics and loads the enter and exit animations. onStart() plays the enter
 * animation. dismiss() only starts the exit animation, whose end listener posts the real
 * Dialog.dismiss(). close() dismisses at once without animation.
 */
package com.callelia.fitness.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.StringUtils;

public class TipsDialog extends Dialog {

	private AnimationSet mModalInAnim;
	private AnimationSet mModalOutAnim;

	private TextView title_text;
	private TextView tips_content_text;

	private Button confirm_btn;
	private Button cancle_btn;
	private ImageView dismiss_btn;
	private View alertView;

	public CheckBox mCheckbox;

	@SuppressLint("InflateParams")
	public TipsDialog(Context context) {
		super(context, R.style.Login_Dialog_Alert_Theme);
		// The content view must be set before initView(), because the dialog's findViewById
		// searches that content view.
		alertView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_common_tips, null);
		setContentView(alertView);
		initView();
	}
	
	/**
	 * Unlike the other constructors, it inflates no layout and never runs initView(), so
	 * alertView, the child views and the animations stay null.
	 */
	protected TipsDialog(Context context,boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public TipsDialog(Context context, int themeResId) {
        super(context, themeResId);
		alertView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_common_tips, null);
		setContentView(alertView);
		initView();
    }

	private void initView(){
		// Dialog的宽度
		alertView.getLayoutParams().width = (int) (ApplicationEx.getInstance().getWidthPixels()*0.83);

		title_text = (TextView)findViewById(R.id.title_text);
		tips_content_text = (TextView)findViewById(R.id.tips_content_text);
		// Caps the content at 45% of the screen height (1920 px gives 864), and
		// ScrollingMovementMethod lets longer text scroll inside that height.
		tips_content_text.setMaxHeight((int)(ApplicationEx.getInstance().getHeightPixels()*0.45));
		tips_content_text.setMovementMethod(ScrollingMovementMethod.getInstance());
		
		confirm_btn = (Button)findViewById(R.id.confirm_btn);
		cancle_btn = (Button)findViewById(R.id.cancle_btn);
		dismiss_btn = (ImageView)findViewById(R.id.dismiss_btn);
		// This id comes from the com.hjq.base R class, not from the app's own R.
		mCheckbox = (CheckBox) findViewById(com.hjq.base.R.id.checkbox);
		
		initAnimation();
	}
	
	private void initAnimation(){
    	// The casts require both animation resources to have a set as their root element; any
    	// other root throws ClassCastException.
    	mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in);
    	mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_out);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// TipsDialog.super.dismiss() skips the overridden dismiss(), which would only
				// restart this animation. Posting to alertView runs it after the animation
				// callback has returned.
				alertView.post(() -> {
					TipsDialog.super.dismiss();
				});
			}
		});
	}
	
	/**
	 * 功能：设置Dialogview的title
	 * @param titleMsg
	 */
	public void setTitleMsg(String titleMsg){
		// An empty or null title changes nothing, so an earlier title and its visibility stay as
		// they were.
		if(!TextUtils.isEmpty(titleMsg)){
			title_text.setVisibility(View.VISIBLE);
			title_text.setText(titleMsg);
		}
	}
	
	/**
	 * 功能：判断title是否进行隐藏
	 * @param isHide true隐藏，false显示
	 */
	public void hideTitle(boolean isHide){
		title_text.setVisibility(isHide ? View.GONE : View.VISIBLE);
	}

	/**
	 * 功能：设置Dialogview的tips
	 * @param tipsContent
	 */
	public void setTipsContent(String tipsContent){
		if(!TextUtils.isEmpty(tipsContent)){
			tips_content_text.setVisibility(View.VISIBLE);
			// The string is parsed as HTML, so tags such as <br> or <b> are applied rather than
			// shown.
			tips_content_text.setText(Html.fromHtml(tipsContent));
		}else{
			tips_content_text.setVisibility(View.GONE);
		}
	}

	/**
	 * 功能：设置Dialogview的tips
	 * 	Span
	 * @param tipsContent
	 */
	public void setTipsContent(Spanned tipsContent){
		// The empty case hides the content view here, just as in the String overload.
		if(!TextUtils.isEmpty(tipsContent)){
			tips_content_text.setVisibility(View.VISIBLE);
			// The spans are kept, so their styling is shown.
			tips_content_text.setText(tipsContent);
		}else{
			tips_content_text.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 获取内容区域的文字
	 * 
	 * @return
	 */
	public String getTipsContent(){
		// Returns the displayed text, so content set through the HTML overload comes back without
		// its tags.
		return tips_content_text.getText().toString();
	}
	
	/**
	 * 判断显示checkbox
	 * @param isShow
	 */
	public void setIsShowCheck(boolean isShow){
		if(isShow){
			mCheckbox.setVisibility(View.VISIBLE);
		}else{
			mCheckbox.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置确定按钮的Text
	 * @param confirmTextMsg
	 */
	public void setConfirmMsg(String confirmTextMsg){
		if(!StringUtils.isEmpty(confirmTextMsg)){
			confirm_btn.setVisibility(View.VISIBLE);
			confirm_btn.setText(confirmTextMsg);
		}else{
			confirm_btn.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置取消按钮的Text
	 * @param cancleTextMsg
	 */
	public void setCancleMsg(String cancleTextMsg){
		// With the cancel button hidden, the confirm button gets the bottom-corner background;
		// setting cancel text again later does not restore the confirm button's old background.
		if(!StringUtils.isEmpty(cancleTextMsg)){
			cancle_btn.setVisibility(View.VISIBLE);
			cancle_btn.setText(cancleTextMsg);
		}else{
			cancle_btn.setVisibility(View.GONE);
			confirm_btn.setBackgroundResource(R.drawable.btn_rect_bottom_corner_bg);
		}
	}

	/**
	 * 设置确定按钮、取消按钮和关闭按钮的点击监听事件
	 * @param confirmAndCancleActionListener
	 */
	public void setListener(View.OnClickListener confirmAndCancleActionListener){
		// A null listener is ignored and earlier listeners remain. One listener serves all three
		// views, so it has to tell them apart by the clicked view.
		if(confirmAndCancleActionListener != null){
			confirm_btn.setOnClickListener(confirmAndCancleActionListener);
			cancle_btn.setOnClickListener(confirmAndCancleActionListener);
			dismiss_btn.setOnClickListener(confirmAndCancleActionListener);
		}
	}
	
	/**
	 * 是否隐藏关闭按钮
	 * @param isHide
	 */
	public void isHideCloseBtn(boolean isHide){
		dismiss_btn.setVisibility(isHide ? View.GONE : View.VISIBLE);
	}

	public void setCancleBtnBgRes(int bgRes,int textColor){
		cancle_btn.setBackgroundResource(bgRes);
		cancle_btn.setTextColor(textColor);
	}

	public void setButtonSize(float buttonSize){
		confirm_btn.setTextSize(buttonSize);
		cancle_btn.setTextSize(buttonSize);
	}
	/**
	 * 设置确定按钮点击监听事件
	 * @param listener
	 */
	public void setOnPositiveListener(View.OnClickListener listener){
		// Replaces any confirm listener set earlier through setListener().
		confirm_btn.setOnClickListener(listener);
		
	}
	
	/**
	 * 设置取消按钮点击监听事件
	 * @param listener
	 */
	public void setOnNegativeListener(View.OnClickListener listener){
		cancle_btn.setOnClickListener(listener);
	}
	
	/**
	 * 设置关闭按钮点击监听事件
	 * @param listener
	 */
	public void setOnCloseListener(View.OnClickListener listener){
		dismiss_btn.setOnClickListener(listener);
	}
	
	@Override
	protected void onStart() {
		// Runs on each showing, so the enter animation replays every time the dialog opens.
		alertView.startAnimation(mModalInAnim);
	}
	
	@Override
	public void show() {
		// Makes the root visible again before Dialog.show() puts the dialog on screen.
		alertView.setVisibility(View.VISIBLE);
		super.show();
	}

	@Override
	public void dismiss() {
		// Starts the exit animation only; the dialog leaves the screen when its end listener
		// fires.
		alertView.startAnimation(mModalOutAnim);
	}

	public void close() {
		// Closes at once, without the exit animation.
		super.dismiss();
	}
}
