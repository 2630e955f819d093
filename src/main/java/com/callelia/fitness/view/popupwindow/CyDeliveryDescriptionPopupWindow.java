/*
 * Shows a full-screen dimmed popup with a title and one row per description string. Each row has a
 * title and a remark. The constructor inflates and binds the layout, routes the back image and the
 * top area to dismiss, and builds the rows. Showing slides the content view in with
 * push_bottom_in. dismiss slides it out with push_bottom_out, and once that ends it posts close(),
 * which removes the window and unbinds once.
 */
package com.callelia.fitness.view.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.base.BaseGUIInterface;

import java.util.List;

public class CyDeliveryDescriptionPopupWindow extends PopupWindow implements BaseGUIInterface, View.OnClickListener {
	@BindView(R.id.remark_detail_title)
	TextView titleText;
	@BindView(R.id.back_img)
	ImageView backImage;
	@BindView(R.id.top_layout)
	View topView;
	@BindView(R.id.content_layout)
	LinearLayout contentLayout;

	private View convertView;
	private Unbinder mUnBind;
	/**
	 * Must be non-null before initData runs, which reads it in the constructor. Each entry becomes
	 * one row.
	 */
	List<String> receivingDesc;

	Context context;
	/**
	 * This is shown through string concatenation, so a null title appears as the text "null".
	 */
	String title;

	public CyDeliveryDescriptionPopupWindow(Context context, List<String> receivingDesc,String title) {

		super(context);
		this.context = context;
		this.receivingDesc = receivingDesc;
		this.title = title;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.convertView = inflater.inflate(R.layout.view_cy_delivery_description_popup, null);
		this.setContentView(this.convertView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		// Alpha 150 of 255 makes the opaque black a translucent dim layer.
		ColorDrawable dw = new ColorDrawable(Color.BLACK);
		dw.setAlpha(150);
		this.setBackgroundDrawable(dw);
		// initView binds the fields that setListener and initData then use, so this order must be
		// kept.
		this.initView();
		this.setListener();
		this.initData();
	}

	@Override
	public void initView() {
		mUnBind = ButterKnife.bind(this, this.convertView);
	}

	@Override
	public void setListener() {
		backImage.setOnClickListener(this);
		topView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_img:
			// Both the back image and the top area close the popup with the slide-out animation.
			case R.id.top_layout:
				this.dismiss();
				break;
		}
	}

	@Override
	public void initData() {
		// Clearing first means a repeated initData rebuilds the rows instead of appending copies.
		contentLayout.removeAllViews();
		titleText.setText(""+title);
		for (int i=0;i<receivingDesc.size();i++){
			// Entries with "##" split into a title and a remark. "Fee##Free" gives title "Fee" and
			// remark "Free". "A##B##C" keeps only A and B. A negative limit keeps trailing empty
			// strings, so an entry with nothing around a "##" still yields a title and a remark.
			if (receivingDesc.get(i).contains("##")){
				String[] s = receivingDesc.get(i).split("##", -1);
				View view = LayoutInflater.from(context).inflate(R.layout.qmll_view_receiving_desc_item,null,false);
				TextView inspectionNumberText = (TextView) view.findViewById(R.id.title_textview);
				TextView inspectionResult = (TextView) view.findViewById(R.id.remark_textview);
				inspectionNumberText.setText(""+s[0]);
				inspectionResult.setText(""+s[1]);
				contentLayout.addView(view);
			}else {
				// An entry without "##" gets an empty title, and the whole string becomes its
				// remark. For example, "Ships in 3 days" gives title "" and remark "Ships in 3
				// days".
				View view = LayoutInflater.from(context).inflate(R.layout.qmll_view_receiving_desc_item,null,false);
				TextView inspectionNumberText = (TextView) view.findViewById(R.id.title_textview);
				TextView inspectionResult = (TextView) view.findViewById(R.id.remark_textview);
				inspectionNumberText.setText("");
				inspectionResult.setText(""+receivingDesc.get(i));
				contentLayout.addView(view);
			}

		}
	}

	@Override
	public void dismiss() {
		Animation anim = AnimationUtils.loadAnimation(this.context, com.alveren.stcore.R.anim.push_bottom_out);
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				(new Handler()).post(new Runnable() {
					public void run() {
						CyDeliveryDescriptionPopupWindow.this.close();
					}
				});
			}
		});
		this.convertView.startAnimation(anim);
	}

	@Override
	public void showAsDropDown(View anchor) {
		if (this.convertView != null) {
			super.showAsDropDown(anchor);
			Animation anim = AnimationUtils.loadAnimation(anchor.getContext(), com.alveren.stcore.R.anim.push_bottom_in);
			this.convertView.startAnimation(anim);
		}

	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		if (this.convertView != null) {
			super.showAtLocation(parent, gravity, x, y);
			Animation animation = AnimationUtils.loadAnimation(parent.getContext(), com.alveren.stcore.R.anim.push_bottom_in);
			this.convertView.startAnimation(animation);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
				}
			});
		}

	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		if (this.convertView != null) {
			super.showAsDropDown(anchor, xoff, yoff);
			Animation anim = AnimationUtils.loadAnimation(anchor.getContext(), com.alveren.stcore.R.anim.push_bottom_in);
			this.convertView.startAnimation(anim);
		}

	}

	/**
	 * Removes the window and then clears the bound fields. A second unbind() throws, so the binder
	 * is dropped after the first call.
	 */
	private void close() {
		super.dismiss();
		if(mUnBind != null && mUnBind != Unbinder.EMPTY) {
			mUnBind.unbind();
			mUnBind = null;
		}
	}
}
