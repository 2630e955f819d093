/*
 * Shows a full-width dialog where a weight or a height is typed on a keypad built from a GridView
 * instead of the system keyboard. Each key press edits the EditText and stops further digits once
 * one digit follows the decimal point. setTitle() chooses the mode: a title containing "体重" means
 * weight, anything else height. It also clears the input and sets the unit label. getValue()
 * checks the typed text and returns a normalized string, or null after a toast. Callers attach
 * their own confirm and cancel listeners and call getValue() from them.
 */
package com.callelia.fitness.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.db.repository.UserSetRepository;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;

public class WeightInputDialog extends Dialog {

	/**
	 * Key labels in grid order, three per row. The last one is the delete key, which the adapter
	 * draws as an image and onItemClick matches by this label.
	 */
	String[] data = {"1","2","3","4","5","6","7","8","9",".","0","删除"};
	private EditText mWeightEditext;
	private TextView mConfirmButton;
	private TextView mCancelButton;
	private GridView mkeyBordGridView;
	private LinearLayout keybord_grid_layout;
	private TextView weight_hint_text;
	private TextView unit_text;
	
	public WeightInputDialog(Context context) {
		super(context,R.style.dialog_fullscreen);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.alert_record_weight_view, null);
		mWeightEditext = (EditText)view.findViewById(R.id.dialog_weight_edittext);
		mConfirmButton = (TextView)view.findViewById(R.id.dialog_confirm_button);
		mCancelButton = (TextView)view.findViewById(R.id.dialog_cancel_button);

		mkeyBordGridView = (GridView)view.findViewById(R.id.keybord_grid);
		keybord_grid_layout = (LinearLayout)view.findViewById(R.id.keybord_grid_layout);
		weight_hint_text = (TextView)view.findViewById(R.id.weight_hint_text);
		unit_text = (TextView)view.findViewById(R.id.unit_text);
		
		/**
		 * 设置自定义键盘
		 */
		mkeyBordGridView.setAdapter(new KeyBordAdapter());
		mkeyBordGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				// Works on the text as it was before this press, e.g. "72.5": delete sets "72.";
				// then, since the old text holds a point with one digit after it, the method
				// returns. Pressing 3 on "72.5" also returns, while 3 on "72." appends to "72.3".
				// A second "." is not blocked here; getValue() rejects it.
				String weight = mWeightEditext.getText().toString();
				String data = WeightInputDialog.this.data[position];
				
				if(!TextUtils.isEmpty(weight) && data.equals("删除")){
					mWeightEditext.setText(weight.substring(0, weight.length() - 1));
				}
				if(!data.equals(".") && weight.contains(".")){
					int indexPoint = weight.indexOf(".");
					// Counts the point together with the digits after it, so 2 means one decimal
					// digit is already present.
					int length = weight.length() - indexPoint;
					
					LogUtils.e("length",length +"" );
				
					if(length >= 2){
					    //光标显示插入在位置
						mWeightEditext.setSelection(mWeightEditext.getText().toString().length());
						return;
					}
				}
				
				// The delete label is never appended. On empty text, delete only moves the cursor.
				if(!data.equals("删除")){
					weight += data;
					mWeightEditext.setText(weight);
				}
				mWeightEditext.setSelection(mWeightEditext.getText().toString().length());
			}
		});
		
		/***
		 * 输入框的点击事件监听
		 */
		mWeightEditext.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Utils.HideKeyboard(mWeightEditext);
				 //将光标移至文字末尾
		        mWeightEditext.setSelection(mWeightEditext.getText().toString().length()); 
			}
		});
		// Width is taken from the application's stored screen width; height wraps the content.
		this.setContentView(view, new ViewGroup.LayoutParams(ApplicationEx.getInstance().getWidthPixels(), ViewGroup.LayoutParams.WRAP_CONTENT));
	}
	
	@Override
	public void show() {
		Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_bottom);
		// Only the keypad area slides in; the rest of the dialog appears without animation.
		keybord_grid_layout.startAnimation(animation);
		super.show();
	}
	
	/**
	 * 获取标题数据
	 * @return
	 */
	public String getTitle(){
		return weight_hint_text.getText().toString();
	}

	/**
	 * 功能：设置标题数据
	 */
	public void setTitle(String titleName){
		weight_hint_text.setText(titleName);
		// Clears any earlier input on every title change. In weight mode the "kg" literal is
		// always overwritten by the switch: unit 1 or 2 shows the lb string, 3 the g string, and
		// any other value the kg string.
		mWeightEditext.setText("");
		if(isWeightInput()){
			unit_text.setText("kg");
			int unit = UserSetRepository.getUserSetForUserId(getContext()).getWeightUnit();
			switch (unit) {
				case  1:
				case  2:
					unit_text.setText(getContext().getString(R.string.unit_lb));
					break;
				case  3:
					unit_text.setText(getContext().getString(R.string.unit_g));
					break;
				default:
					unit_text.setText(getContext().getString(R.string.unit_kg));
					break;
			}

		}else{
			unit_text.setText("cm");
		}
	}
	
	public boolean isWeightInput(){
		// The mode depends only on the title text, so a title without "体重" puts the dialog in
		// height mode.
		return weight_hint_text.getText().toString().contains("体重");
	}
	
	private void dismissPopWindow(){
		WeightInputDialog.this.setCancelable(true);
        super.dismiss();
	}
	
	/**
	 * Returns the input field typed as a plain View.
	 */
	public View getEditText(){
		return mWeightEditext;
	}
	
	/**
	 * 获取输入的体重或身高
	 * @return
	 */
	public String getValue(){
		// Empty input returns null without a toast. More than one point, or text that does not
		// parse such as ".", shows a toast and returns null. Weight mode returns the parsed double
		// as a string, e.g. "72" gives "72.0". Height mode accepts 120 to 250 inclusive and drops
		// the fraction, e.g. "175.8" gives "175"; other heights show a toast and return null.
		String weight = mWeightEditext.getText().toString();
		if(!StringUtils.isEmpty(weight)){
			int count = 0;
			for (int i = 0; i < weight.trim().length(); i++) {
				String temp = String.valueOf(weight.charAt(i));
				if (temp.equals(".")) {
					count++;
				}
			}
			if (count <= 1) {
				double weightValue;
				try {
					weightValue = Double.parseDouble(weight);
				} catch (NumberFormatException e) {
					// 例如只输入了"."
					Toast.makeText(getContext(), "您输入的体重数据格式有误，请重新输入！", Toast.LENGTH_SHORT).show();
					return null;
				}
				if(isWeightInput()){
					return String.valueOf(weightValue);
				}else{
					if (120 <= weightValue && weightValue <= 250) {
						return String.valueOf((int)weightValue);
					} else {
						Toast.makeText(getContext(), "身高必须在120~250cm之间", Toast.LENGTH_SHORT).show();
					}
				}
				
			} else {
				Toast.makeText(getContext(), "您输入的体重数据格式有误，请重新输入！", Toast.LENGTH_SHORT).show();
			}
		}
		return null;
	}

	/**
	 * 功能：设置按钮点击的监听事件
	 * @param listener
	 */
	public void setOnPositiveListener(View.OnClickListener listener){
		mConfirmButton.setOnClickListener(listener);
	
		
	}
	/**
	 * 功能：设置按钮点击的监听事件
	 * @param listener
	 */
	public void setOnNegativeListener(View.OnClickListener listener){
		mCancelButton.setOnClickListener(listener);
	}
	
	public class KeyBordAdapter extends BaseAdapter{
		/**
		 * Key width is the screen width minus 1 dp, split three ways, e.g. (1080 - 3) / 3 = 359 px
		 * at 3 px per dp; key height is half of that.
		 */
		int width = (ApplicationEx.getInstance().getWidthPixels() - UIUtils.dip2px(getContext(),1.0f))/3;

		@Override
		public int getCount() {
			return data.length;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public String getItem(int position) {
			return data[position];
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Views are reused: a new item is inflated only when none is recycled, and its holder
			// is kept in the view's tag.
			ViewHolder holder = null;
			if(convertView == null){
				holder = new ViewHolder();
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_record_weight_keybord_item, null);
				holder.itemImg = (ImageView)convertView.findViewById(R.id.item_img);
				holder.itemText = (TextView)convertView.findViewById(R.id.item_text);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder)convertView.getTag();
			}
			holder.setData(position);
			return convertView;
		}
		
		/**
		 * Holds the text and image views of one key cell; its DialogInterface onClick does
		 * nothing.
		 */
		private class ViewHolder implements DialogInterface.OnClickListener{
			private TextView itemText;
			private ImageView itemImg;
		
			public void setData(int position){
				// 最后一项为删除键，显示图片
				if(position != data.length - 1){
					itemText.setText(getItem(position));
					itemText.setVisibility(View.VISIBLE);
					itemImg.setVisibility(View.GONE);
					itemText.getLayoutParams().width = width;
					itemText.getLayoutParams().height = width/2;
				}else{
					itemText.setVisibility(View.GONE);
					itemImg.setVisibility(View.VISIBLE);
					itemImg.getLayoutParams().width = width;
					itemImg.getLayoutParams().height = width/2;
				}
			}
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		}
	}
}
