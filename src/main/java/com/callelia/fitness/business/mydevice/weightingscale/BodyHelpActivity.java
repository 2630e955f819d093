/*
 * Shows a health tip for one body-composition topic chosen by the type string extra of the
 * launching intent. init calls getExtras, initView and loadData in that order, because loadData
 * reads mType and writes into the views that the first two steps look up. If the type matches none
 * of the codes, the title from setTitleBar stays and the views keep their layout defaults.
 */
package com.callelia.fitness.business.mydevice.weightingscale;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.qingplus.base.BaseActivity;

public class BodyHelpActivity extends BaseActivity{
	private ImageView mHelpIcon;
	private TextView mHelpText;
	/**
	 * Compared as an exact string, so "1" matches but "01" and " 1" do not.
	 */
	private String mType;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_body_help;
	}

	@Override
	protected void setTitleBar() {
		super.setTitleBar();
		mTitleBar.setTitleMainText("健康小贴士");
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		getExtras();
		initView();
		loadData();
	}

	private void getExtras() {
		mType = this.getIntent().getStringExtra("type");
	}
	
	private void initView(){
		mHelpIcon = (ImageView) findViewById(R.id.help_icon);
		mHelpText = (TextView) findViewById(R.id.help_text);
	}
	
	private void loadData() {
		// These are separate ifs rather than else-if, but the codes are distinct, so at most one
		// branch runs, and it overwrites the title set in setTitleBar.
		if(mType.equals("1")){//1脂肪比例2BMI3骨骼含量4水份比例5内脏脂肪比例6肌肉含量7BMR
			mTitleBar.setTitleMainText("脂肪比例");
			StImageUtils.loadResource(this, R.drawable.fat_standar, mHelpIcon);
			// The string resource is used as a format string with the single argument 0.
			mHelpText.setText(String.format(getResources().getString(R.string.body_fat), 0));
		}
		if(mType.equals("2")){
			mTitleBar.setTitleMainText("BMI");
			StImageUtils.loadResource(this, R.drawable.bmi_standar, mHelpIcon);
			mHelpText.setText(String.format(getResources().getString(R.string.body_BMI), 0));
		}
		if(mType.equals("3")){
			mTitleBar.setTitleMainText("骨骼含量");
			StImageUtils.loadResource(this, R.drawable.bone_standar, mHelpIcon);
			mHelpText.setText(String.format(getResources().getString(R.string.body_bone), 0));
		}
		if(mType.equals("4")){
			mTitleBar.setTitleMainText("水份比例");
			StImageUtils.loadResource(this, R.drawable.water_standar, mHelpIcon);
			mHelpText.setText(String.format(getResources().getString(R.string.body_water), 0));
		}
		if(mType.equals("5")){
			mTitleBar.setTitleMainText("内脏脂肪比例");
			StImageUtils.loadResource(this, R.drawable.viscera_standar, mHelpIcon);
			mHelpText.setText(String.format(getResources().getString(R.string.body_viscera), 0));
		}
		if(mType.equals("6")){
			mTitleBar.setTitleMainText("肌肉含量");
			StImageUtils.loadResource(this, R.drawable.muscle_standar, mHelpIcon);
			mHelpText.setText(String.format(getResources().getString(R.string.body_muscle), 0));
		}
		if(mType.equals("7")){
			mTitleBar.setTitleMainText("BMR");
			StImageUtils.loadResource(this, R.drawable.bmr_standar, mHelpIcon);
			mHelpText.setText(String.format(getResources().getString(R.string.body_BMR), 0));
		}
	}
}
