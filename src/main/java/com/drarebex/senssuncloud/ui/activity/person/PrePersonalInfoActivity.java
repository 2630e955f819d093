/*
 * Collects a new user's profile (nickname, gender, birth date, height, weight, activity level and
 * a head photo), posts it to the user service and stores it locally. Clicks on the input fields go
 * through onViewClicked, which opens option pickers that receive both the field and the shared
 * mUser object, so mUser rather than the text carries most values sent later. The title bar's
 * right button triggers uploadUserInfo, which refuses to send until every field has text, and on
 * success saves mUser and moves on to device binding. Head photos go from selectPic through camera
 * or gallery, then the crop screen and onActivityResult, into setPicToView, which uploads the
 * image and stores the server's file name in mUser.
 */
package com.drarebex.senssuncloud.ui.activity.person;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.bar.TitleBar;
import com.hjq.image.ImageLoader;
import com.hjq.widget.ClearEditText;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.db.repository.UserRepository;
import com.drarebex.senssuncloud.db.repository.UserSetRepository;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.http.service.UserService;
import com.drarebex.senssuncloud.ui.activity.binddevice.SelectBindDeviceActivity;
import com.drarebex.senssuncloud.ui.activity.bodyrange.BodyRangeActivity;
import com.drarebex.senssuncloud.utils.BitmapUtil;
import com.drarebex.senssuncloud.utils.LengthFilter;
import com.drarebex.senssuncloud.utils.PopWindow_Option_old;
import com.soundcloud.android.crop.Crop;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.util.Bitmap.SelectPicPopupWindow;
import com.util.File.FileTools;
import com.util.LocalConfig.AppsLocalConfig;
import com.util.Location.Location;
import com.util.Toast.SnackbarUtil;
import com.util.Toast.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;

public class PrePersonalInfoActivity extends MyActivity {

    /**
     * Last cropped head image. It is set only after setPicToView has written the file
     * successfully.
     */
    private File imageHeadFile;
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.et_nick_name)
    ClearEditText etNickName;
    @BindView(R.id.et_gender)
    ClearEditText etGender;
    @BindView(R.id.et_birth)
    ClearEditText etBirth;
    @BindView(R.id.et_height)
    ClearEditText etHeight;
    @BindView(R.id.et_weight)
    ClearEditText etWeight;
    @BindView(R.id.et_activity_class)
    ClearEditText etActivityClass;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.view11)
    View view11;
    @BindView(R.id.textView31)
    TextView textView31;
    /**
     * Target for the camera photo. selectPic prepares it before the chooser opens, and the camera
     * branch of onActivityResult crops from it. It stays null until permission is granted and the
     * file is created.
     */
    private Uri photoUri = null;
    private SelectPicPopupWindow menuWindow;

    /**
     * Profile being built. The pickers and the image upload both receive it, and uploadUserInfo
     * reads sex, birthday, height, weight, activity and image name from it rather than from the
     * text fields.
     */
    private UserVo mUser;
    /**
     * Single popup passed to the gender and weight pickers; the other pickers are shown without
     * it.
     */
    private PopupWindow pop = new PopupWindow();

    @Override
    protected void initView() {

        // Both the profile post and the image upload use this service, so those paths depend on
        // initView having run.
        userService = new RetrofitManager().create(UserService.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pre_personal_info2;
    }

    @Override
    protected void initData() {

        // mUser is null on each new instance, so a fresh UserVo is made here. The head image loads
        // only if that object already has a non-empty image name.
        if (mUser == null)    //新创建一个
            mUser = new UserVo();

        if (mUser.getImageName() != null && !mUser.getImageName().isEmpty()) {
            String url = "http://www.healthscale.example/file/getFile.htm?fileName=" + mUser.getImageName();
            ImageLoader.loadCircleImage(ivHead, url);
        }
        // Limits nickname input to 16 through the project's LengthFilter; how it counts is defined
        // in that class.
        etNickName.setFilters(new InputFilter[]{new LengthFilter(16)});

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returns the opposite of the base class's swipe-back setting, so this screen allows
        // swipe-back exactly when the base would not.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_head,
            R.id.et_nick_name,

            R.id.et_gender,
            R.id.et_birth,
            R.id.et_height,
            R.id.et_weight,

            R.id.et_activity_class,
            R.id.img_body
    })
    public void onViewClicked(View view) {

        // Every click first drops focus from the nickname field. Each picker branch then hides the
        // keyboard using the clicked view's window token, so the keyboard is not left over the
        // picker.
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        UserSetRepository.getUserSetForUserId(mContext);
        clearNickNameFocus();

        switch (view.getId()) {
            case R.id.img_body:
                startActivity(BodyRangeActivity.class);
                break;
            // The head image click does nothing here; selectPic holds the photo flow.
            case R.id.iv_head:
                break;
            case R.id.et_nick_name:

                // The nickname branch takes back the focus cleared above and forces the keyboard
                // open.
                etNickName.requestFocus();
                etNickName.findFocus();
                mInputMethodManager.showSoftInput(etNickName, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.et_gender:
                mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Gender and weight use the overload that takes the shared popup and the clicked
                // view as anchor. The mode number chooses the option set inside
                // PopWindow_Option_old.
                PopWindow_Option_old.showPopWindow(pop, view, this, etGender, 2, mUser);
                break;
            case R.id.et_birth:
                mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Birth, height and activity use the overload without the shared popup, passing
                // only a mode number, the target field and mUser.
                PopWindow_Option_old.showPopWindow(this, 1, etBirth, mUser);
                break;
            case R.id.et_height:
                mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                PopWindow_Option_old.showPopWindow(this, 3, etHeight, mUser);
                break;
            case R.id.et_weight:
                mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                PopWindow_Option_old.showPopWindow(pop, view, this, etWeight, 4, mUser);
                break;
            case R.id.et_activity_class:
                mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                PopWindow_Option_old.showPopWindow(this, 5, etActivityClass, mUser);
                break;


        }
    }


    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // The base handler runs before the upload, so its right-click behaviour happens even when
        // validation then fails.
        uploadUserInfo();
    }

    private void uploadUserInfo() {
        // Validation only checks that each field's text is non-blank; the numbers sent below come
        // from mUser.
        if (!checkUserInfoCompelete()) {
            toast("请填写完整个人信息。");
            return;
        }

        String niName = etNickName.getText().toString().trim();
        mUser.setName(etNickName.getText().toString().trim());
        Map<String, String> params = new HashMap<>();
        params.put("name", niName);              //用户名
        params.put("anotherName", niName);        //用户昵称
        // Appending an empty string turns a null image name into the text "null" rather than
        // leaving the parameter out.
        params.put("imageName", mUser.getImageName() + "");//头像地址
        params.put("sex", String.valueOf(mUser.getSex()));                //性别
        params.put("birthday", String.valueOf(mUser.getBirthday()));
        // Height and weight come from the NoNull getters, whose fallback value is defined in
        // UserVo.
        params.put("height", String.valueOf(mUser.getHeightNoNull()));
        params.put("weight", String.valueOf(mUser.getWeightNoNull()));
        params.put("activity", String.valueOf(mUser.getActivity()));           //活动类型
        // Token and user id are read from the local member config. A missing token is put into the
        // map as null, while a missing user id leaves mUser's id unchanged.
        params.put("token", (String) AppsLocalConfig.readConfig(mContext, "member", "TOKEN", null, 5));
        String userId = (String) AppsLocalConfig.readConfig(mContext, "member", "USERID", null, 5);
        if (userId != null) {
            mUser.setUserId(userId);
        }

        // Subscription and delivery both run on the main thread, so onNext may touch views and
        // start activities directly.
        userService.updateUserUrl(params)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Object>(mContext) {
                    @Override
                    public void onNext(Object t) {

                        try {
                            // The response is parsed as a JSON object and the result is not used.
                            // If parsing throws, the catch skips saving and navigation, and the
                            // user stays on this screen.
                            JSON.parseObject(JSON.toJSON(t).toString());
                            mUser.setName(niName);
                            mUser.setAnotherName(niName);
                            // The local record is written only after the server accepts the
                            // profile. This screen then finishes and device binding opens.
                            UserRepository.insertOrUpdate(mContext, mUser);
                            startActivityFinish(SelectBindDeviceActivity.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error reporting is left to CustomSubscriber.
                        super.onError(e);
                    }

                });

    }

    private boolean checkUserInfoCompelete() {
        // True only when all six text fields hold non-blank text after trimming; the head image is
        // not checked. For example, a nickname of three spaces trims to empty, so this returns
        // false and uploadUserInfo shows a toast instead of posting.
        return !(TextUtils.isEmpty(etActivityClass.getText().toString().trim()) ||
                TextUtils.isEmpty(etNickName.getText().toString().trim()) ||
                TextUtils.isEmpty(etWeight.getText().toString().trim()) ||
                TextUtils.isEmpty(etHeight.getText().toString().trim()) ||
                TextUtils.isEmpty(etGender.getText().toString().trim()) ||
                TextUtils.isEmpty(etBirth.getText().toString().trim()));
    }

    private void clearNickNameFocus() {
        etNickName.clearFocus();
    }

    private void selectPic() {
        // Without external storage there is nowhere to put the camera file, so the chooser is not
        // shown.
        if (!FileTools.hasSdcard()) {
            Toast.makeText(PrePersonalInfoActivity.this, "没有找到SD卡，请检查SD卡是否存在",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        boolean IsResume = false;
        // The permission request is asynchronous, so everything below runs in the callback after
        // the user answers.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) { // 在android 6.0之前会默认返回true
                        try {
                            // The camera target is always the same cache.jpg path in a ScaleAppTmp
                            // folder on external storage.
                            File f = FileTools.getFileDirAndFileName(Environment.getExternalStorageDirectory().getPath() + "/ScaleAppTmp", "cache.jpg");
                            File file = f;

                            // From Android N, a file URI handed to another app throws
                            // FileUriExposedException. So the file is registered with MediaStore
                            // and the returned content URI is used instead. If insertImage returns
                            // null, Uri.parse throws and the catch below runs.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                String path = file.getAbsolutePath();
                                try {
                                    String name = file.getName();
                                    photoUri = Uri.parse(MediaStore.Images.Media.
                                            insertImage(mContext.getContentResolver(), path, name, null));

                                } catch (Exception e) {
                                    e.printStackTrace();

                                    ViewGroup divHead = (ViewGroup) findViewById(android.R.id.content).getRootView();
                                    SnackbarUtil.showSnackbar(mContext, divHead, R.color.MainMenu, "创建文件失败");

                                    // Returning here leaves photoUri unchanged and skips the
                                    // chooser.
                                    return;
                                }
                            } else {
                                photoUri = Uri.fromFile(file);
                            }

                        } catch (IOException e) {

                            ViewGroup divHead = (ViewGroup) findViewById(android.R.id.content).getRootView();
                            SnackbarUtil.showSnackbar(mContext, divHead, R.color.MainMenu, "创建文件失败");

                            return;
                        }
                        //实例化SelectPicPopupWindow
                        if (menuWindow == null)
                            menuWindow = new SelectPicPopupWindow(this, itemsOnClick);

                        menuWindow.toggleBright(false);

                        //获得navigation bar的高度，作为底部偏移
                        menuWindow.showAtLocation((View) findViewById(R.id.iv_head), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
                                , 0
                                , Location.getNavigationBarHeight(this));

                    } else {
                        // A denied permission shows a snackbar on the root view and no chooser.
                        ViewGroup divHead = (ViewGroup) findViewById(android.R.id.content).getRootView();
                        SnackbarUtil.showSnackbar(mContext, divHead, R.color.MainMenu, R.string.authorityFail);
                    }
                });



    }

    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The chooser is dismissed before either action starts, so it is not left open behind
            // the camera or gallery.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    BitmapUtil.startCamearPicCut(PrePersonalInfoActivity.this, photoUri);
                    break;
                case R.id.btn_pick_photo:
                    BitmapUtil.CropPickImage(PrePersonalInfoActivity.this);
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A camera shot or gallery pick only starts a crop; setPicToView is reached only through
        // the crop result. A result that is not OK does nothing in any branch.
        switch (requestCode) {
            case Crop.REQUEST_CROP:

                if (resultCode == RESULT_OK) {
                    try {
                        setPicToView(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (resultCode == Crop.RESULT_ERROR) {
                    // On a crop error the library's message is shown as a toast. An IOException
                    // from setPicToView above is only printed.
                    Toast.makeText(this, Crop.getError(intent).getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

            // The camera writes to photoUri rather than returning data in the intent, so that URI
            // is what gets cropped.
            case 1: //外部相机
                if (resultCode == RESULT_OK) {
                    com.util.Bitmap.BitmapUtil.beginCrop(PrePersonalInfoActivity.this, photoUri);
                }
                break;

            case Crop.REQUEST_PICK:

                if (resultCode == RESULT_OK) {
                    // The gallery returns the chosen image's URI in the intent data, and that URI
                    // goes to the crop.
                    com.util.Bitmap.BitmapUtil.beginCrop(PrePersonalInfoActivity.this, intent.getData());
                }
                break;
        }

    }

    private void setPicToView(Intent intent) throws IOException {
        // A null crop output or a null bitmap ends the method with no message.
        Uri uri = Crop.getOutput(intent);

        if (uri != null) {
            Bitmap m = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
            if (m != null) {

                // The cropped bitmap is saved as img/tmp.jpg under app-private storage, and the
                // upload sends whatever file SaveBitmapFile returns.
                String headPath = this.getFilesDir().getPath() + "/img/";
                File headImagePath = new File(headPath, "tmp" + ".jpg");
                File file1 = com.util.Bitmap.BitmapUtil.SaveBitmapFile(m, headPath, headImagePath);
                if (file1 == null)
                    return;
                imageHeadFile = file1;

                /*上传图片到服务器*/
                RequestBody headFileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
                // The image is sent as a multipart part named image, with the saved file's name.
                MultipartBody.Part photo = MultipartBody.Part.createFormData("image", file1.getName(), headFileBody);
                userService.uploadImageUrl(photo)
                        .doOnSubscribe(dialogAction)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {

                            @Override
                            public void onNext(Object t) {
                                String imageName = null;
                                try {
                                    JSONObject jsonObject = JSON.parseObject(JSON.toJSON(t).toString());
                                    // The server's filename field becomes mUser's image name,
                                    // which uploadUserInfo sends later. The head view then reloads
                                    // from the server with that name, so it shows the uploaded
                                    // copy, not the local file.
                                    imageName = jsonObject.getString("filename");
                                    mUser.setImageName(imageName);
                                    if (mUser.getImageName() != null && !mUser.getImageName().isEmpty()) {
                                        String url = "http://www.healthscale.example/file/getFile.htm?fileName=" + mUser.getImageName();
                                        ImageLoader.loadCircleImage(ivHead, url);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onError(Throwable e) {

                                // A failed upload shows a toast first and then hands off to
                                // CustomSubscriber's own handling. mUser's image name keeps its
                                // previous value.
                                ToastUtil.showToast(mContext, "保存头像失败");
                                super.onError(e);
                            }

                        });

            }
        }
    }
}
