/*
 * Shows the signed-in user's stored profile and lets them change the avatar, nickname, gender,
 * birthday, city, height and a declaration of up to 32 characters. initView copies mUser into the
 * views. The pickers (gender, date and height dialogs, the city screen and the image selector)
 * write their choices back into those views or into mSex. The title bar's confirm text calls save,
 * which validates the views, posts the fields to the server and, on success, copies the same view
 * values into mUser, the local database and change notifications before closing. An avatar takes
 * its own path: the edited image reaches uploadUserLogo, which fetches an OSS token, uploads the
 * file and registers the returned path with the server straight away.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.OSS;
import com.blankj.utilcode.util.LogUtils;
import com.loopj.android.http.RequestParams;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.api.OSSToken;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.util.tusdk.constants.ImageSelectorTypeVO;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraUtils;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.cityseletor.CitySelectActivity;
import com.callelia.fitness.view.dialog.SelectDateDialog;
import com.callelia.fitness.view.dialog.SelectHeightDialog;
import com.callelia.fitness.view.dialog.SelectStringDataDialog;
import com.callelia.fitness.view.dialog.TipsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 编辑个人资料
 */

public class PersonalInformationEditActivity extends BaseActivity implements View.OnClickListener, TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate {

    /**
     * Counter showing how many of the declaration's 32 characters are still free; kept current by
     * the TextWatcher added in initView.
     */
    @BindView(R.id.num_text)
    TextView num_text;

    /**
     * UI组件
     */
    @BindView(R.id.profile_image)
    ProfileImageView mProfileImage;
    @BindView(R.id.personal_data_nickname_textview)
    EditText mNickNameEditText;
    @BindView(R.id.personal_data_sex_imageview)
    ImageView mSexImageview;
    @BindView(R.id.personal_data_birthday_textview)
    TextView mBirthdayTextview;
    @BindView(R.id.personal_data_city_textview)
    TextView mCityTextview;
    @BindView(R.id.personal_data_height_edittext)
    TextView mHeightEditText;
    @BindView(R.id.personal_data_declaration_edittext)
    EditText mDeclarationEditText;
    
    /**
     * The application's current user, filled in by init. Setters change it in place and it is
     * written to the local database only after a successful server response.
     */
    private UserModel mUser;

    /**
     * 数据定义
     */
    private SelectDateDialog selectDatePopupWindow;
    /**
     * The picker dialogs are built lazily on first use and then reused for every later show.
     */
    private SelectStringDataDialog selectPopupWindow;
    private SelectHeightDialog selectHeightDialog;
    private TipsDialog mTipsDialog;

    /**
     * Avatar path or URL currently displayed; stays empty when the stored user has no avatar and
     * is replaced by the server-returned path after an upload.
     */
    private String mProtraitPath = "";
    /**
     * Gender chosen on this screen. initView overwrites it with the stored gender, the sex dialog
     * updates it, and save always sends it.
     */
    private String mSex = "女";

    /**
     * The right-hand title text is the only trigger for save; leaving by back press never saves.
     */
    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("设置个人资料");
        mTitleBar.setRightText("确定");
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        mTitleBar.setBottomEditTextControl();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // mUser must be set before initView, which reads every field from it.
        mUser = applicationEx.getCurrentUser();
        initView();
    }

    private void initView() {
        // An empty stored URL leaves mProtraitPath as "" rather than copying a null or blank value
        // into it.
        if(!StringUtils.isEmpty(mUser.getAvatarUrl())) {
            mProtraitPath = mUser.getAvatarUrl();
        }
        mProfileImage.loadProfileImaage("" + mProtraitPath, mUser
                .getGender());
        mNickNameEditText.setText(mUser.getNickName());
        // Only the values "男" and "女" choose an icon; any other stored gender leaves the layout's
        // default image.
        if (mUser.getGender().equals("男")) {
            mSexImageview.setImageResource(R.mipmap.me_ic_boy);
        } else if (mUser.getGender().equals("女")) {
            mSexImageview.setImageResource(R.mipmap.me_ic_girl);
        }
        mBirthdayTextview.setText(DateUtils.formatDate(mUser.getBirthday()));
        mCityTextview.setText(mUser.getCity());
        mHeightEditText.setText(mUser.getHeight() + "");
        mSex = mUser.getGender();
        // The length filter caps input at 32 characters, and the watcher turns the current length
        // into the remainder: 10 characters typed shows 22, a full 32 shows 0.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(32);
        mDeclarationEditText.setFilters(filters);
        mDeclarationEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int editTextNum = 32 - s.toString().length();
                num_text.setText(String.valueOf(editTextNum));
            }
        });
        // Setting the text after the watcher is attached makes the counter start from the stored
        // declaration instead of its layout default.
        mDeclarationEditText.setText(mUser.getDeclaration());
        // Puts the cursor at the trimmed length, i.e. before any trailing spaces; this is never
        // longer than the full text, so the index stays in range.
        mDeclarationEditText.setSelection(mDeclarationEditText.getText().toString().trim().length());
    }

    @OnClick({R.id.personal_data_profile_linearlayout, R.id.personal_data_sex_linearlayout,
            R.id.personal_data_birthday_linearlayout, R.id.personal_data_city_linearlayout,
            R.id.personal_data_height_linearlayout})
    @Override
    public void onClick(View view) {
        // The five layout rows reach this method through the OnClick binding. The date dialog is
        // given this activity as its listener, so its confirm button also arrives here.
        switch (view.getId()) {
            case R.id.personal_data_sex_linearlayout:
                showSelectSexPopWindow();
                break;

            case R.id.personal_data_birthday_linearlayout:
                showSelectDatePopWindow();
                break;

            case R.id.personal_data_city_linearlayout:
                startActivityForResult(CitySelectActivity.class, CitySelectActivity.REQUEST_CODE_GETCITY);
                break;

            case R.id.personal_data_profile_linearlayout:
                chooseProfileImage();
                break;

            // The date dialog stores the picked date as a view tag; it is normalised to yyyy-MM-dd
            // before display because save compares and sends this text as the birthday.
            case R.id.select_pop_confirm_button:
                selectDatePopupWindow.dismiss();
                String date = view.getTag(R.id.tag_select_popup_date)
                        .toString();
                mBirthdayTextview.setText(DateUtils.convertStr2Str(date,
                        "yyyy-MM-dd"));
                break;
            case R.id.personal_data_height_linearlayout:
                showHeightSelectPopWindow();
                break;
        }
    }

    /**
     * Does nothing if the path is empty or the file does not exist, so no progress dialog is shown
     * for a bad selection.
     */
    public void uploadUserLogo(String path) {
        File file = new File(path);
        if (!StringUtils.isEmpty(path)) {
            if (file.exists()) {
                showProgressDialog();
                // The list holds exactly one path; the array and the uploaded-path list let the
                // RxJava chain treat it like a batch and check completeness at the end.
                final List<String> paths = new ArrayList<String>();
                paths.add(path);
                final JSONObject params = new JSONObject();
                try {
                    params.put("userid", applicationEx.getServerId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                final String[] pathArray = paths.toArray(new String[paths.size()]);
                final List<String> uploadPahts = new ArrayList<String>();

                // Requests upload credentials for a logo; both parameters go to the token endpoint
                // unchanged.
                RequestParams requestParams = new RequestParams();
                requestParams.put("flag", "logo");
                requestParams.put("product", "fit");
                ApiHttpClient.get(URLs.USER_OSSTOKEN_URL, requestParams, new ValidationHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String responseString) throws Exception {
                        super.onSuccess(statusCode, responseString);
                        // The parsed token is used twice: once to build the OSS client and again
                        // for every put.
                        final OSSToken ossToken = OSSToken.parse(responseString);
                        final OSS OSSClient = OSSClientHelper.getOSSClient(applicationEx, ossToken);
                        //用rxjava完成异步回调
                        Observable.from(pathArray)
                                .flatMap(new Func1<String, Observable<String>>() {
                                    @Override
                                    public Observable<String> call(String s) {
                                        return OSSClientHelper.getPutResultObservable(s, ossToken, OSSClient);
                                    }
                                })
                                .filter(new Func1<String, Boolean>() {
                                    @Override
                                    public Boolean call(String s) {
                                        //出错返回空
                                        boolean isEmpty = StringUtils.isEmpty(s);
                                        return !isEmpty;
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<String>() {
                                    @Override
                                    public void onCompleted() {
                                        LogUtils.d("onCompleted:", "onCompleted()");
                                        // Counts must match, so a single dropped upload fails the
                                        // whole change: with one path, one returned URL posts the
                                        // update and zero shows the failure toast.
                                        if (uploadPahts.size() == paths.size()) {
                                            try {
                                                //构造图片参数
                                                JSONArray picArray = new JSONArray();
                                                for (String string : uploadPahts) {
                                                    picArray.put(string);
                                                }
                                                params.put("pics", picArray);
                                                //构造请求参数
                                                JSONObject param = new JSONObject();
                                                // The server body is nested as {"data": {"userid":
                                                // ..., "pics": [...]}}.
                                                param.put("data", params);

                                                //请求服务
                                                ApiHttpClient.post(PersonalInformationEditActivity.this, URLs.USER_UPDATEUSERLOGO_URL,
                                                        param, new ValidationHttpResponseHandler() {

                                                            @Override
                                                            public void onFailure(int failureCode, String detailMessage, String responseString) {
                                                                super.onFailure(failureCode, detailMessage, responseString);
                                                                dismissProgressDialog();
                                                                ToastUtil.show(detailMessage);
                                                            }

                                                            @Override
                                                            public void onComplete(Result result) {
                                                                super.onComplete(result);
                                                                dismissProgressDialog();
                                                                if (result.OK()) {
                                                                    // The server returns the stored logo path as data.
                                                                    // It becomes the avatar in memory, in the local
                                                                    // database and on screen before other screens are
                                                                    // told to refresh.
                                                                    String logopath = result.getData();
                                                                    mProtraitPath = logopath;
                                                                    mUser.setAvatarUrl(mProtraitPath);
                                                                    applicationEx.getDBService().updateUser(mUser);
                                                                    mProfileImage.loadProfileImaage(logopath);
                                                                    //更新界面其他个人信息
                                                                    ClassConcrete.getInstance().postDataUpdate(
                                                                            new EventBean(
                                                                                    2,
                                                                                    R.id.refresh_userinfo_item));
                                                                } else {
                                                                    ToastUtil.show("头像上传失败,请重新选择照片上传");
                                                                }
                                                            }
                                                        });
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            dismissProgressDialog();
                                            ToastUtil.show("头像上传失败,请重新选择照片上传");
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Any error in the upload stream, including a failing put,
                                        // ends with the same retry toast.
                                        LogUtils.d("onError:", e.getMessage());
                                        dismissProgressDialog();
                                        ToastUtil.show("头像上传失败,请重新选择照片上传");
                                    }

                                    @Override
                                    public void onNext(String s) {
                                        LogUtils.d("onNext:", "uploadPath:" + s);
                                        uploadPahts.add(s);
                                    }
                                });
                    }

                    // A failed token request only closes the progress dialog and shows no toast of
                    // its own.
                    @Override
                    public void onFailure(int failureCode, String detailMessage, String responseString) {
                        super.onFailure(failureCode, detailMessage, responseString);
                        dismissProgressDialog();
                    }
                });
            }
        }
    }

    /**
     * 保存个性资料
     */
    private void save() {
        String nickName = mNickNameEditText.getText().toString().trim();
        if (StringUtils.isEmpty(nickName)) {
            ToastUtil.show("取个昵称吧~");
            return;
        }
        // Weighted length check: characters counted by StringUtils.getChineseNum weigh two and all
        // others one, and the limit is 25. For 10 characters with 8 counted, (10-8)+8*2=18 passes;
        // 14 counted characters give 28 and are rejected.
        if (((nickName.length() - StringUtils.getChineseNum(nickName)) + (StringUtils.getChineseNum(nickName)) * 2) > 25) {
            ToastUtil.show("昵称过长~");
            return;
        }
        if (!TextUtils.isEmpty(nickName)) {
            if (StringUtils.isEmpty(nickName)) {
                ToastUtil.show("昵称格式不正确哦~");
                return;
            }
        }
        if (StringUtils.isEmpty(mHeightEditText.getText().toString().trim())) {
            ToastUtil.show("请填写身高~");
            return;
        }
        // Rejecting more than five characters first keeps Integer.valueOf away from digit strings
        // beyond int range, such as 99999999999, and reports them with the range message.
        if(mHeightEditText.getText().toString().trim().length() > 5) {
            ToastUtil.show("身高必须在120~250cm之间");
            return;
        }
        int height = Integer.valueOf(mHeightEditText.getText().toString().trim());
        // Both bounds are inclusive: 120 and 250 pass, while 119 or 251 are rejected.
        if (height < 120 || height > 250) {
            ToastUtil.show("身高必须在120~250cm之间");
            return;
        }
        // The success branch reads the views again rather than the sent params, so what is cached
        // matches what is on screen when the response arrives. A response that is not OK only
        // closes the dialog and stays on the screen.
        ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler() {

            @Override
            public void onFailure(int failureCode, String detailMessage, String responseString) {
                super.onFailure(failureCode, detailMessage, responseString);
                dismissProgressDialog();
                ToastUtil.show(detailMessage);
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                dismissProgressDialog();
                if (result.OK()) {
                    // 更新缓存中的个人资料
                    mUser.setNickName(StringUtils.replaceBlank(mNickNameEditText.getText().toString()));
                    mUser.setGender(mSex);
                    mUser.setCity(mCityTextview.getText().toString());
                    // The city id is filled from the same display text as the city name.
                    mUser.setCityId(mCityTextview.getText().toString());
                    mUser.setHeight(Integer.valueOf(mHeightEditText.getText().toString()));
                    mUser.setDeclaration(mDeclarationEditText.getText().toString());
                    // The displayed yyyy-MM-dd text is parsed back into the stored birthday.
                    mUser.setBirthday(DateUtils.defaultParse(mBirthdayTextview.getText().toString()));
                    applicationEx.getDBService().updateUser(mUser);
                    ToastUtil.show("修改成功");
                    //  发通知中心消息
                    ClassConcrete.getInstance().postDataUpdate(
                            new EventBean(
                                    2,
                                    R.id.refresh_userinfo_item));
                    // Besides the observer event, a true value is posted on the RxBus under this
                    // tag for listeners of the personal screen.
                    RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");
                    //  返回个人中心
                    finish();
                }
            }
        };
        showProgressDialog();
        try {
            JSONObject params = new JSONObject();
            // Sex, nickname and height are always sent; city, birthday and declaration are sent
            // only when they differ from the stored user.
            params.put("sex", mSex);
            params.put("nickname", StringUtils.replaceBlank(mNickNameEditText.getText().toString()));
            String city = mCityTextview.getText().toString();
            if (!city.equals(mUser.getCity()))
                params.put("city", city);
            params.put("height", Integer.valueOf(mHeightEditText.getText().toString().trim()).intValue());
            String birthdays = mBirthdayTextview.getText().toString();   //用户生日
            // The stored birthday is formatted the same way initView displayed it, so an untouched
            // date compares equal and is left out.
            if (!birthdays.equals(DateUtils.formatDate(mUser.getBirthday())))
                params.put("birthdays", birthdays);
            String declaration = mDeclarationEditText.getText().toString();
            if(!declaration.equals(mUser.getDeclaration())) {
                params.put("declaration", declaration);
            }
            if (params.length() > 0) {
                // The server id is added last, so it is not counted by the length check just
                // above.
                params.put("userid", applicationEx.getServerId());
                // The request goes through the service helper with this activity as context;
                // handler receives the result.
                applicationEx.getServiceHelper().getMyService().setPersonalInfo(PersonalInformationEditActivity.this, handler, params);
            } else {
                dismissProgressDialog();
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressedSupport() {
        showExitDialog();
    }

    private void showExitDialog() {
        // A confirmation dialog is shown only when isUpdate reports a change; otherwise the screen
        // closes at once.
        if (isUpdate()) {
            mTipsDialog = AlertDialogUtil.getTipsDialog(
                    PersonalInformationEditActivity.this, "温馨提示", "资料还没保存哦？真的要退出吗？", "确定", "取消",
                    false, v -> {

                int id = v.getId();
                if (id == R.id.cancle_btn) {
                    mTipsDialog.close();
                } else if (id == R.id.confirm_btn) {
                    mTipsDialog.close();
                    PersonalInformationEditActivity.this.finish();

                }

            });
            mTipsDialog.show();
        } else {
            PersonalInformationEditActivity.this.finish();
        }
    }

    private boolean isUpdate() {
        return false;
    }

    /**
     * The default date is read only when the dialog is first built; later opens reuse the same
     * instance and its own state.
     */
    private void showSelectDatePopWindow() {
        if (selectDatePopupWindow == null) {
            String defaultValue = mBirthdayTextview.getText().toString();
            selectDatePopupWindow = new SelectDateDialog(this, "请选择出生日期", defaultValue, true, this);
        }
        selectDatePopupWindow.show();
    }

    /**
     * The picked height comes back as a view tag and replaces the height text that save validates
     * and sends.
     */
    private void showHeightSelectPopWindow() {//显示身高选择
        if (selectHeightDialog == null) {
            String heightVal = mHeightEditText.getText().toString();
            selectHeightDialog = new SelectHeightDialog(this, "请选择身高", heightVal, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String date = v.getTag(R.id.tag_select_popup_height).toString();
                    mHeightEditText.setText(date);
                    selectHeightDialog.dismiss();
                }
            });
        }
        selectHeightDialog.show();
    }

    private void showSelectSexPopWindow() {
        if (selectPopupWindow == null) {
            String[] itemArray = new String[]{"男", "女"};
            String initStr = mSex;
            // The chosen gender string is stored as a tag keyed by the confirm button id; it
            // updates mSex and the icon but is sent only when save runs.
            selectPopupWindow = new SelectStringDataDialog(this, "请选择性别", itemArray, initStr, v -> {
                selectPopupWindow.dismiss();
                mSex = v.getTag(R.id.select_pop_confirm_button).toString();
                if (mSex.equals("男")) {
                    mSexImageview.setImageResource(R.mipmap.me_ic_boy);
                } else if (mSex.equals("女")) {
                    mSexImageview.setImageResource(R.mipmap.me_ic_girl);
                }

            });
        }
        selectPopupWindow.show();
    }

    // 头像选择
    private void chooseProfileImage() {
        ImageSelectorTypeVO imageSelectorType = new ImageSelectorTypeVO();
        imageSelectorType.setMaxSize(1);
        imageSelectorType.setWaterType(5);
        imageSelectorType.setIsDisJigSelect(true);
        DefineCameraUtils.showSingleImageSelector(this, this, imageSelectorType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked; the "city" extra replaces the
        // city text that save compares with the stored city.
        if (requestCode == CitySelectActivity.REQUEST_CODE_GETCITY && data != null) {
            String cityname = data.getStringExtra("city");
            mCityTextview.setText(cityname);
        }
    }

    @Override
    public void onTuEditTurnAndCutFragmentEditedUrlList(TuEditTurnAndCutFragment fragment, ArrayList<String> urlList) {
        // The editor screen is closed here unless it is showing its own result preview.
        if (fragment != null && !fragment.isShowResultPreview()) {
            fragment.hubDismissRightNow();
            fragment.dismissActivityWithAnim();
        }

        // Stops before uploading if this activity is already destroyed, so no progress dialog or
        // view update is attempted on it.
        if (this.isDestroy()) {
            return;
        }
        // Only the first edited path is uploaded; a null or empty list does nothing.
        if (urlList != null && urlList.size() != 0) {
            uploadUserLogo(urlList.get(0));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_information_edit_new;
    }

    @Override
    public void onComponentError(TuFragment fragment, TuSdkResult result, Error error) {

    }
}
