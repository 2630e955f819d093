/*
 * Lets the user record six body girth measurements (waist, hip, bust, arm, thigh and calf) with
 * ruler widgets and sends the set to the server. Each ruler starts from the user's stored standard
 * value. Moving a ruler marks its row as checked and shows the reading; the row's cancel icon
 * unmarks it. The checked state of each CheckedTextView decides which readings count. Tapping the
 * save area either saves, asks for confirmation first, or does nothing. On success the record is
 * stored locally with its server id, returned to the caller, and the screen closes.
 */
package com.drarebex.senssuncloud.ui.activity.bodyrange;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.dialog.MessageDialog;
import com.drarebex.dbgreendao.model.BodyRange;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.db.repository.BodyRangeRepository;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.widget.RulerView;
import com.callelia.fitness.main.ApplicationEx;
import com.util.Bitmap.BitmapUtil;
import com.util.dip2px.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Registered as the change listener of all six rulers, so one callback serves every row.
 */
public class AddBodyRangeActivity extends MyActivity implements RulerView.OnValueChangeListener {
  @BindView(R.id.armCancel)
  ImageView armCancel;
  
  @BindView(R.id.armCheck)
  CheckedTextView armCheck;
  
  @BindView(R.id.armLayout)
  LinearLayout armLayout;
  
  @BindView(R.id.armNum)
  TextView armNum;
  
  @BindView(R.id.armRuler)
  RulerView armRuler;
  
  @BindView(R.id.bustCancel)
  ImageView bustCancel;
  
  @BindView(R.id.bustCheck)
  CheckedTextView bustCheck;
  
  @BindView(R.id.bustLayout)
  LinearLayout bustLayout;
  
  @BindView(R.id.bustNum)
  TextView bustNum;
  
  @BindView(R.id.bustRuler)
  RulerView bustRuler;
  
  @BindView(R.id.calfCancel)
  ImageView calfCancel;
  
  @BindView(R.id.calfCheck)
  CheckedTextView calfCheck;
  
  @BindView(R.id.calfLayout)
  LinearLayout calfLayout;
  
  @BindView(R.id.calfNum)
  TextView calfNum;
  
  @BindView(R.id.calfRuler)
  RulerView calfRuler;
  
  @BindView(R.id.hipCancel)
  ImageView hipCancel;
  
  @BindView(R.id.hipCheck)
  CheckedTextView hipCheck;
  
  @BindView(R.id.hipLayout)
  LinearLayout hipLayout;
  
  @BindView(R.id.hipNum)
  TextView hipNum;
  
  @BindView(R.id.hipRuler)
  RulerView hipRuler;
  
  /**
   * Filled in initView; its standard values are the rulers' starting readings.
   */
  private UserVo mUser;
  
  @BindView(R.id.thighCancel)
  ImageView thighCancel;
  
  @BindView(R.id.thighCheck)
  CheckedTextView thighCheck;
  
  @BindView(R.id.thighLayout)
  LinearLayout thighLayout;
  
  @BindView(R.id.thighNum)
  TextView thighNum;
  
  @BindView(R.id.thighRuler)
  RulerView thighRuler;
  
  @BindView(R.id.waistCancel)
  ImageView waistCancel;
  
  @BindView(R.id.waistCheck)
  CheckedTextView waistCheck;
  
  @BindView(R.id.waistLayout)
  LinearLayout waistLayout;
  
  @BindView(R.id.waistNum)
  TextView waistNum;
  
  @BindView(R.id.waistRuler)
  RulerView waistRuler;
  
  /**
   * Every ruler reports to the same onValueChange, which tells them apart by view id.
   */
  private void initListeners() {
    this.waistRuler.setOnValueChangeListener(this);
    this.hipRuler.setOnValueChangeListener(this);
    this.bustRuler.setOnValueChangeListener(this);
    this.armRuler.setOnValueChangeListener(this);
    this.thighRuler.setOnValueChangeListener(this);
    this.calfRuler.setOnValueChangeListener(this);
  }
  
  /**
   * Shown when only some rows are checked and asks whether to save the incomplete set; confirming
   * calls save, and cancelling leaves the screen unchanged.
   */
  private void promitRanggeDateDialog() {
    (new MessageDialog.Builder(this)).setTitle("").setMessage("体围信息不完整\n是否依旧保存呢？").setConfirm("确定").setCancel("取消").setListener(new MessageDialog.OnListener() {
          public void onCancel(Dialog dialog) {}
          
          public void onConfirm(Dialog dialog) {
            AddBodyRangeActivity.this.save();
          }
        }).show();
  }
  
  /**
   * There are three outcomes. With all six rows checked, it saves at once. With some checked, for
   * example only waist and hip, it asks first. With none checked, nothing happens and no message
   * appears.
   */
  private void rangeDataSave() {
    if (this.waistCheck.isChecked() || this.hipCheck.isChecked() || this.bustCheck.isChecked() || this.armCheck.isChecked() || this.thighCheck.isChecked() || this.calfCheck.isChecked()) {
      if (this.waistCheck.isChecked() && this.hipCheck.isChecked() && this.bustCheck.isChecked() && this.armCheck.isChecked() && this.thighCheck.isChecked() && this.calfCheck.isChecked()) {
        save();
        return;
      } 
      promitRanggeDateDialog();
      return;
    } 
  }
  
  private void save() {
    Date date = new Date();
    BodyRange bodyRange = new BodyRange();
    // The same Date feeds the formatted recordDate string below, so the local millisecond time and
    // the server's date agree.
    bodyRange.setRecordDate(date.getTime());
    // Unchecked measurements are stored as 0
    float value = 0.0F;
    if (this.waistCheck.isChecked())
      value = this.waistRuler.getmSelectorValue(); 
    bodyRange.setWaist(value);
    // Reset before each row so that an unchecked row never inherits the previous row's reading.
    value = 0.0F;
    if (this.hipCheck.isChecked())
      value = this.hipRuler.getmSelectorValue(); 
    bodyRange.setHip(value);
    value = 0.0F;
    if (this.bustCheck.isChecked())
      value = this.bustRuler.getmSelectorValue(); 
    bodyRange.setBust(value);
    value = 0.0F;
    if (this.armCheck.isChecked())
      value = this.armRuler.getmSelectorValue(); 
    bodyRange.setArm(value);
    value = 0.0F;
    if (this.thighCheck.isChecked())
      value = this.thighRuler.getmSelectorValue(); 
    bodyRange.setThigh(value);
    value = 0.0F;
    if (this.calfCheck.isChecked())
      value = this.calfRuler.getmSelectorValue(); 
    bodyRange.setCalf(value);
    // Every value is sent as text, for example 72.5F becomes "72.5" and an unchecked row becomes
    // "0.0".
    Map<String, String> hashMap = new HashMap<String, String>();
    hashMap.put("waist", String.valueOf(bodyRange.getWaist()));
    hashMap.put("hip", String.valueOf(bodyRange.getHip()));
    hashMap.put("bust", String.valueOf(bodyRange.getBust()));
    hashMap.put("arm", String.valueOf(bodyRange.getArm()));
    hashMap.put("thigh", String.valueOf(bodyRange.getThigh()));
    hashMap.put("calf", String.valueOf(bodyRange.getCalf()));
    hashMap.put("recordDate", (new SimpleDateFormat(ApplicationEx.default1DFTIME)).format(date));
    // dialogAction runs when the request starts and is also handed to CustomSubscriber. Observing
    // on the main thread lets onNext touch views, set the result and finish the activity.
    this.userService.addBodyRange(hashMap).doOnSubscribe(this.dialogAction).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomSubscriber<Object>(this.dialogAction, this.mContext) {
          
        
          public void onNext(Object response) {
            try {
              // The response is turned into JSON text and parsed again only to read girthId. The
              // id is set before the local insert so the local row carries the server's id.
              String bodyrange = JSON.toJSON(response).toString();
              JSONObject object = JSON.parseObject(bodyrange);
              bodyRange.setGirthId(object.getString("girthId"));
              BodyRangeRepository.insertOrUpdate(AddBodyRangeActivity.this.mContext, bodyRange);
              Intent resultIntent = new Intent();
              // The caller receives the saved record under the key "BodyRange" together with
              // RESULT_OK.
              resultIntent.putExtra("BodyRange", bodyRange);
               AddBodyRangeActivity.this.setResult(RESULT_OK, resultIntent);
               AddBodyRangeActivity.this.finish();
            } catch (Exception e) {
              e.printStackTrace();
            }

          }
          
          public void onError(Throwable e) {
            super.onError(e);
          }
        });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_add_body_range1;
  }

  protected int getTitleBarId() {
    return R.id.tb_title;
  }

  @Override
  protected void initData() {

  }

  protected void initView() {
    new SimpleDateFormat("yyyy/MM/dd");
    new Date(System.currentTimeMillis());
    this.mUser = ApplicationEx.getmUser(this);
    // Rulers are seeded from the user's standard values. The other arguments differ per body part
    // (waist 50 and 100, arm 18 and 50) and share 0.1, which matches the one-decimal readings.
    this.waistRuler.setValue(this.mUser.getWaistStandard(), 50.0F, 100.0F, 0.1F);
    this.hipRuler.setValue(this.mUser.getHipStandard(), 70.0F, 150.0F, 0.1F);
    this.bustRuler.setValue(this.mUser.getBustStandard(), 70.0F, 130.0F, 0.1F);
    this.armRuler.setValue(this.mUser.getArmStandard(), 18.0F, 50.0F, 0.1F);
    this.thighRuler.setValue(this.mUser.getThighStandard(), 40.0F, 80.0F, 0.1F);
    this.calfRuler.setValue(this.mUser.getCalfStandard(), 25.0F, 50.0F, 0.1F);
    // setCompoundDrawables draws with each drawable's existing bounds, so SetBound sizes every
    // icon to dp_10 square before it is placed in the top slot.
    int width = getResources().getDimensionPixelSize(R.dimen.dp_10);
    int height = getResources().getDimensionPixelSize(R.dimen.dp_10);
    this.waistCheck.setCompoundDrawables(null, BitmapUtil.SetBound(getResources().getDrawable(R.drawable.ic_waist), 0, 0, width, height), null, null);
    this.hipCheck.setCompoundDrawables(null, BitmapUtil.SetBound(getResources().getDrawable(R.drawable.ic_hip), 0, 0, width, height), null, null);
    this.bustCheck.setCompoundDrawables(null, BitmapUtil.SetBound(getResources().getDrawable(R.drawable.ic_bust), 0, 0, width, height), null, null);
    this.armCheck.setCompoundDrawables(null, BitmapUtil.SetBound(getResources().getDrawable(R.drawable.ic_arm), 0, 0, width, height), null, null);
    this.thighCheck.setCompoundDrawables(null, BitmapUtil.SetBound(getResources().getDrawable(R.drawable.ic_thigh), 0, 0, width, height), null, null);
    this.calfCheck.setCompoundDrawables(null, BitmapUtil.SetBound(getResources().getDrawable(R.drawable.ic_calf), 0, 0, width, height), null, null);
    // Rows are reset to unchecked after the rulers are seeded, so a row counts only after the user
    // moves its ruler.
    setCheckView(this.waistLayout, false);
    setCheckView(this.hipLayout, false);
    setCheckView(this.bustLayout, false);
    setCheckView(this.armLayout, false);
    setCheckView(this.thighLayout, false);
    setCheckView(this.calfLayout, false);
    // Listeners are attached last, so seeding the rulers above cannot mark any row as checked
    // through onValueChange.
    initListeners();
  }

  @Override
  protected void onCreate(final Bundle bundle) {
    super.onCreate(bundle);
    // The @BindView fields stay null until this call.
    ButterKnife.bind(this);
  }

  protected void onDestroy() {
    super.onDestroy();
  }

  public boolean isSupportSwipeBack() {
    // Inverts whatever the base class returns.
    return !super.isSupportSwipeBack();
  }

  /**
   * Any change checks that row and shows the reading with a "cm" suffix, for example 72.5 becomes
   * "72.5cm".
   */
  public void onValueChange(View view, float value) {
    switch (view.getId()) {
      case R.id.armRuler:
        setCheckView(this.armLayout, true);
        this.armNum.setText(value + "cm");
        break;
      case R.id.bustRuler:
        setCheckView(this.bustLayout, true);
        this.bustNum.setText(value + "cm");
        break;
      case R.id.calfRuler:
        setCheckView(this.calfLayout, true);
        this.calfNum.setText(value + "cm");
        break;
      case R.id.hipRuler:
        setCheckView(this.hipLayout, true);
        this.hipNum.setText(value + "cm");
        break;
      case R.id.thighRuler:
        setCheckView(this.thighLayout, true);
        this.thighNum.setText(value + "cm");
        break;
      case R.id.waistRuler:
        setCheckView(this.waistLayout, true);
        this.waistNum.setText(value + "cm");
        break;
    }
  }

  /**
   * Each row layout must hold child views tagged CheckView, PointView, CancelView and NumView; a
   * missing tag leaves a null view here. INVISIBLE rather than GONE keeps each row's layout size
   * steady.
   */
  public void setCheckView(View layout, boolean checked) {
    CheckedTextView checkedTextView = (CheckedTextView) layout.findViewWithTag("CheckView");
    View view = layout.findViewWithTag("PointView");
    ImageView imageView = (ImageView) layout.findViewWithTag("CancelView");
    TextView numView = (TextView) layout.findViewWithTag("NumView");
    checkedTextView.setChecked(checked);
    if (checked) {
      view.setVisibility(View.VISIBLE);
      imageView.setVisibility(View.VISIBLE);
      numView.setVisibility(View.VISIBLE);
      return;
    } 
    view.setVisibility(View.INVISIBLE);
    imageView.setVisibility(View.INVISIBLE);
    numView.setVisibility(View.INVISIBLE);
  }

  /**
   * The cancel icons only uncheck their row and leave the ruler where it is, so moving that ruler
   * again re-checks the row; the add area starts the save flow.
   */
  @OnClick({R.id.waistCancel, R.id.hipCancel, R.id.bustCancel, R.id.armCancel, R.id.thighCancel, R.id.calfCancel, R.id.ll_add_body_range})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.bustCancel:
        setCheckView(this.bustLayout, false);
        break;
      case R.id.waistCancel:
        setCheckView(this.waistLayout, false);
        break;
      case R.id.hipCancel:
        setCheckView(this.hipLayout, false);
        break;
      case R.id.armCancel:
        setCheckView(this.armLayout, false);
        break;
        case R.id.ll_add_body_range:
          rangeDataSave();
          break;
      case R.id.thighCancel:
        setCheckView(this.thighLayout, false);
        break;
      case R.id.calfCancel:
        setCheckView(this.calfLayout, false);
        break;
    }

  }
}
