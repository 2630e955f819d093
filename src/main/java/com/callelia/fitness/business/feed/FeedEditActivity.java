/*
 * Composes and publishes a feed post made of a title, body text with topic tags, pictures or one
 * compressed video, a location, a public/private flag and a share type. init attaches a
 * FeedEditPresenter, fills the form from the FeedSendVO intent extra, builds the media grid and
 * wires the listeners; pickers started here or by the presenter report back through
 * onActivityResult and the TuSdk delegate callback. selectList is the shared media state: the grid
 * adapter, previews, the unsaved-draft check and getFeedSendVO all read it. Posts opened from a
 * workout get a generated sport picture appended after storage permission is granted, and leaving
 * with a prize picture path uploads it through CreatePrizeAwardService. RxBus Boolean events
 * choose between photo and video selection; registration happens in init and is undone in
 * onDestroy.
 */
package com.callelia.fitness.business.feed;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.guoxiaoxing.phoenix.compress.video.VideoCompressor;
import com.guoxiaoxing.phoenix.compress.video.format.MediaFormatStrategyPresets;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.business.community.PoiSearchActivity;
import com.callelia.fitness.business.feed.adapter.FeedGridImageAdapter;
import com.callelia.fitness.business.feed.presenter.FeedEditPresenter;
import com.callelia.fitness.business.feed.view.FeedEditView;
import com.callelia.fitness.business.feed.view.FeedShareSelectView;
import com.callelia.fitness.business.feed.view.FeedStatusSelectView;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.business.feed.vo.LabelVO;
import com.callelia.fitness.business.thin.CreatePrizeAwardService;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.widget.dialog.SelectFeedTypeDialog;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.tusdk.constants.ImageSelectorTypeVO;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraUtils;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.popupwindow.CommonBottomUpPopwindow;
import com.callelia.fitness.view.recyclerdividers.FullyGridLayoutManager;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;
import com.callelia.fitness.view.recyclerhelper.OnStartDragListener;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

/**
 * 发布动态
 */

public class FeedEditActivity extends BaseActivity implements View.OnClickListener, OnStartDragListener, FeedEditView, TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate, PopupWindow.OnDismissListener {

    /**
     * RxBus tags; events posted with the two select tags are routed to onSelectPhoto and
     * onSelectVideo by their RxBusReact annotations.
     */
    public static final String TAG_EVENT_FEEDSELECTPHOTO = "TAG_EVENT_FEEDSELECTPHOTO";
    public static final String TAG_EVENT_FEEDSELECTVIDEO = "TAG_EVENT_FEEDSELECTVIDEO";
    public static final String EVENT_TAG_DELETE_PHOTO = "EVENT_TAG_DELETE_PHOTO";
    @BindView(R.id.content_edit)
    EditText contentEdit;

    /**
     * The right-hand publish text starts disabled and grey, and only the body-text watcher in
     * setListener enables it. A click records analytics and passes getFeedSendVO() to the
     * presenter; that method returns null after showing its own toast when validation fails.
     */
    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("发布动态");
        mTitleBar.setRightText("发布");
        // The view at index 5 is the one the content watcher enables and disables again, so both
        // places must keep using the same index.
        mTitleBar.getTextView(5).setEnabled(false);
        mTitleBar.getTextView(5).setTextColor(getResources().getColor(com.alveren.stcore.R.color.text_disable));
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first analytics event is recorded only for posts whose isFromShakePrize is
                // 0; the second event is recorded on every click.
                if (mFeedSendVO != null && mFeedSendVO.getIsFromShakePrize() == 0) {
                    AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be66b");
                }
                QJAnalyticsUtils.recordEvent(FeedEditActivity.this, "3016");
                mFeedEditPresenter.sendFeed(getFeedSendVO());
            }
        });
    }

    private static final int GET_VIDEO_REQUEST_CODE = 0x111;
    @BindView(R.id.lable_btn)
    LinearLayout lableBtn;

    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;

    /**
     * Seeded from the intent VO in initData and used until the status popup view exists; after
     * that isFeedVisable reads the popup instead, so this field goes stale.
     */
    private boolean defaultVisible = true;
    /**
     * Same pattern as defaultVisible: getShareType falls back to this only until
     * FeedShareSelectView has been created.
     */
    private int defaultShareType = 0;
    private CommonBottomUpPopwindow commPopwindow;
    private FeedGridImageAdapter mFeedGridImageAdapter;
    /**
     * The media list shared with the grid adapter. onActivityResult replaces it with a new list
     * instead of mutating it, so every such path must call setList again or the adapter keeps
     * showing the old list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * 3 while choosing photos and 1 after selectVideo; selectPhoto uses it to compute the
     * remaining slots, and selectVideo also pushes it to the adapter.
     */
    private int maxSelectNum = 3;

    @BindView(R.id.lock_btn)
    LinearLayout lockBtn;
    @BindView(R.id.lock_imageview)
    ImageView lockImageView;
    @BindView(R.id.lock_textview)
    TextView lockTextView;
    @BindView(R.id.locate_btn)
    LinearLayout locateBtn;
    @BindView(R.id.title_edit)
    EditText titleEdit;

    @BindView(R.id.address_text)
    TextView addressText;

    /**
     * Tapping the add tile goes straight to photo selection once any media is chosen, so more
     * pictures can be added to existing ones; with an empty list the type dialog is shown so photo
     * or video can be picked first.
     */
    private FeedGridImageAdapter.onAddPicClickListener onAddPicClickListener = new FeedGridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            if (selectList.size() > 0) {
                selectPhoto();
            } else {
                SelectFeedTypeDialog.create().show(getSupportFragmentManager(), "SelectFeedTypeDialog");
            }
        }
    };
    /**
     * 是否通过活动 自动发动态 默认为是
     */
    private boolean needAutoPublishFeed = true;

    /**
     * Snapshot of the body text taken in beforeTextChanged; afterTextChanged compares the new text
     * against it to detect a single typed "#".
     */
    private String oldContent = "";

    private FeedEditPresenter mFeedEditPresenter;
    private ItemTouchHelper mItemTouchHelper;
    private FeedSendVO mFeedSendVO;
    private FeedStatusSelectView mFeedStatusSelectView;
    private FeedShareSelectView mFeedShareSelectView;
    private CommonTipsDialog mCommonTipsDialog;


    /**
     * Order matters here: the presenter must exist before initData calls setCheckedPoi and
     * setChoseLable, initData fills selectList before initPhotoRecyclerView hands that list to the
     * adapter, and setListener runs last so the setText calls in initData do not trigger the
     * watchers.
     */
    @Override
    public void init(Bundle extras) {
        super.init(extras);
        //关闭右滑
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        //onSelectPhoto
        RxBus.getDefault().register(this);

        mFeedEditPresenter = new FeedEditPresenter();
        mFeedEditPresenter.attachView(this);

        initData();
        initPhotoRecyclerView();
        setListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_edit;
    }

    private void initData() {
        // Html.fromHtml renders the optional-field suffix of the hint in a smaller font than the
        // main hint text.
        titleEdit.setHint(Html.fromHtml("有标题才能更吸引人<small>（选填）</small>"));

        Intent intent = getIntent();
        if (intent != null) {
            mFeedSendVO = intent.getParcelableExtra("data");
        }
        if (mFeedSendVO != null) {
            String content = mFeedSendVO.getContent();
            titleEdit.setText(mFeedSendVO.getTitle());
            contentEdit.setText(content);
            refreshAddress(mFeedSendVO.getBuilding());
            // Any value other than exactly "N", including null, counts as public;
            // changeFeedVisableStatus then shows the matching lock label and icon.
            defaultVisible = !"N".equals(mFeedSendVO.getIspublic());
            changeFeedVisableStatus();

            defaultShareType = mFeedSendVO.getShareType();
            // Hands the preselected place and labels to the presenter, which getCheckedList reads
            // back just below to build the fallback text.
            mFeedEditPresenter.setCheckedPoi(mFeedSendVO.getCheckedPoi());
            mFeedEditPresenter.setChoseLable(mFeedSendVO.getChooseLableList(), mFeedSendVO.getChooseSameLableList());
            // With no body text, the body becomes the checked label names, each with a leading
            // space. Example: labels "run" and "yoga" give " run yoga".
            if (StringUtils.isEmpty(content)) {
                String lableConteht = "";
                for (LabelVO vo : mFeedEditPresenter.getCheckedList()) {
                    lableConteht += (" " + vo.getName());
                }
                contentEdit.setText(lableConteht);
            }
            // Runs before the passed paths are copied and returns early when the VO carries paths,
            // so a generated sport picture and passed-in pictures never both appear. Its additions
            // may arrive later, after the permission callback fires.
            createSportCustomPhoto();
            List<String> paths = mFeedSendVO.getPaths();
            // Each passed path becomes an image entry; these go into selectList before the adapter
            // is built, so no notify call is needed here.
            if (paths != null && paths.size() > 0) {
                for (int i = 0; i < paths.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(paths.get(i));
                    localMedia.setMimeType(PictureConfig.TYPE_IMAGE);
                    selectList.add(localMedia);
                }
            }

        }
    }


    /**
     * Builds a three-column grid with 2dp spacing. The adapter receives the same selectList
     * reference and the current select maximum, and clicks on items open a preview.
     */
    public void initPhotoRecyclerView() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        photoRecyclerView.setLayoutManager(manager);
        photoRecyclerView.addItemDecoration(SpacesItemDecoration.createSpace(DisplayUtils.dip2px(this, 2.0f), GridLayoutManager.VERTICAL));
        mFeedGridImageAdapter = new FeedGridImageAdapter(this, onAddPicClickListener);
        mFeedGridImageAdapter.setList(selectList);
        mFeedGridImageAdapter.setSelectMax(maxSelectNum);
        photoRecyclerView.setAdapter(mFeedGridImageAdapter);
        mFeedGridImageAdapter.setOnItemClickListener(new FeedGridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // The picture type is mapped to 1 for images and 2 for videos, which choose
                    // the gallery preview or the video player; any other value previews nothing.
                    int mimeType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (mimeType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(FeedEditActivity.this).themeStyle(com.alveren.stcore.R.style.picture_white_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(FeedEditActivity.this).externalPictureVideo(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    /**
     * 视频选取
     */
    private void selectVideo() {
        // A post holds a single video, so the grid limit drops to 1 before the picker opens. The
        // picker shows only videos of 5 to 30 seconds, and its result comes back under
        // CHOOSE_REQUEST, where it is compressed.
        maxSelectNum = 1;
        mFeedGridImageAdapter.setSelectMax(maxSelectNum);
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(com.alveren.stcore.R.style.picture_white_style)// 主题样式设置
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewVideo(true)// 是否可预览视频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .videoQuality(1)// 视频录制质量 0 or 1 int
                .videoMaxSecond(30)// 显示多少秒以内的视频 int
                .videoMinSecond(5)// 显示多少秒以上的视频 int
                .recordVideoSecond(30)// 视频录制秒数 int
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    private void selectPhoto() {
        maxSelectNum = 3;
        ImageSelectorTypeVO imageSelectorTypeVO = new ImageSelectorTypeVO();
        // Only the free slots are requested. Example: with one picture already chosen, 3 - 1 = 2.
        imageSelectorTypeVO.setMaxSize(maxSelectNum - selectList.size());
        // The selector type defaults to 3; "course" and "scheme" posts use 1 and also pass their
        // total kcal, and "po" posts use 2.
        int type = 3;
        if (mFeedSendVO != null) {
            switch (mFeedSendVO.getFrom()) {
                case "course":
                    type = 1;
                    imageSelectorTypeVO.setTotalKcal(mFeedSendVO.getTotalKcal());
                    break;
                case "po":
                    type = 2;
                    break;
                case "scheme":
                    type = 1;
                    imageSelectorTypeVO.setTotalKcal(mFeedSendVO.getTotalKcal());
                    break;
            }
        }
        imageSelectorTypeVO.setWaterType(type);
        // This activity is passed as both context and caller; edited picture paths come back
        // through onTuEditTurnAndCutFragmentEditedUrlList.
        DefineCameraUtils.showMultiImageSelector(FeedEditActivity.this, FeedEditActivity.this, imageSelectorTypeVO);
    }

    private void setListener() {
        locateBtn.setOnClickListener(this);
        lockBtn.setOnClickListener(this);
        lableBtn.setOnClickListener(this);
        findViewById(R.id.share_btn).setOnClickListener(this);
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns once the trimmed title reaches 20 characters; the text is not cut or
                // blocked.
                if (s.toString().trim().length() >= 20) {
                    ToastUtil.show("标题不要超过20个字哦～");
                    return;
                }
            }
        });
        contentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                oldContent = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                String newContent = s.toString();
                // Publishing is allowed as soon as the raw body is non-empty, so whitespace alone
                // also enables the button.
                if (newContent.length() > 0) {
                    mTitleBar.getTextView(5).setEnabled(true);
                    mTitleBar.getTextView(5).setTextColor(getResources()
                                                                  .getColor(com.alveren.stcore.R.color.text_primary));
                } else {
                    mTitleBar.getTextView(5).setEnabled(false);
                    mTitleBar.getTextView(5).setTextColor(getResources().getColor(com.alveren.stcore.R.color.text_disable));
                }
                // At 2000 or more trimmed characters the watcher shows a warning and returns
                // early, so a "#" typed past that size no longer opens the topic picker.
                if (s.toString().trim().length() >= 2000) {
                    ToastUtil.show("你输入的字数已经超过了限制");
                    return;
                }
                // Removing the old text from the new leaves exactly "#" only when a single "#" was
                // added at the start or end. Example: "hi" becoming "hi#" leaves "#", which opens
                // the topic picker and restores "hi"; "hi" becoming "h#i" leaves "h#i", so nothing
                // happens.
                if ("#".equals(newContent.replace(oldContent, ""))) {
                    mFeedEditPresenter.launchFeedTopic();
                    contentEdit.setText(oldContent);
                    // setText fired beforeTextChanged again, so oldContent now holds the text with
                    // the "#", and one less is the end of the restored text. Example: "hi#" puts
                    // the cursor at 2, after "hi".
                    int index = oldContent.length() - 1;
                    contentEdit.setSelection(index < 0 ? 0 : index);
                }
            }
        });
        // On the delete key's down event the presenter decides whether a whole topic span is
        // removed; returning true consumes the key so the normal single-character delete does not
        // also run.
        contentEdit.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                //监听删除键 判断是否要删除一个Span
                return mFeedEditPresenter.deleteTopic(contentEdit);
            }
            return false;
        });
    }

    /**
     * Also serves the leave-confirmation dialog, because showCommonTipDialog passes this activity
     * as the dialog's click listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle_btn:
                mCommonTipsDialog.dismiss();
                break;
            // Confirming discards the draft and leaves; a pending prize picture is still uploaded
            // through the service before finishing.
            case R.id.confirm_btn:
                mCommonTipsDialog.close();
                if (mFeedSendVO != null && !TextUtils.isEmpty(mFeedSendVO.getLocalPicPath())) {
                    autoPublishFeed();
                }
                finish();
                break;
            case R.id.photo_video_add_image:
                SelectFeedTypeDialog.create().show(getSupportFragmentManager(),
                                                   "SelectFeedTypeDialog");
                break;
            case R.id.locate_btn:
                mFeedEditPresenter.launchPoiSearch();
                break;

            case R.id.lable_btn:
                mFeedEditPresenter.launchFeedTopic();
                break;
            case R.id.lock_btn:
                showFeedStatusSelectView();
                break;

            case R.id.share_btn:
                showFeedShareSelectView();
                break;

        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    private void unbindAutoPublishFeedService() {
        stopService(new Intent(FeedEditActivity.this, CreatePrizeAwardService.class));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case FeedLabelActivity.REQUEST_CODE_LABEL:
                //添加话题返回
                mFeedEditPresenter.addTopic(contentEdit, data);
                break;
            case PoiSearchActivity.POISEARCH_REQUESTCODE:
                //添加位置返回
                mFeedEditPresenter.checkedPoi(data);
                break;
            case PictureConfig.CHOOSE_REQUEST:
                // 图片、视频、音频选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    LocalMedia localMedia = selectList.get(0);
                    File compressFile;
                    try {
                        // Compressed videos are written to a temp file in the public DCIM
                        // "sytfitness" folder. If the folder cannot be made, createTempFile throws
                        // and the toast ends the handling, leaving the adapter on its previous
                        // list.
                        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "sytfitness");
                        folder.mkdir();
                        compressFile = File.createTempFile("compress", ".mp4", folder);
                    } catch (IOException e) {
                        ToastUtils.showShort("Failed to create temporary file.");
                        return;
                    }
                    VideoCompressor.Listener listener = new VideoCompressor.Listener() {
                        @Override
                        public void onTranscodeProgress(double progress) {
                        }

                        @Override
                        public void onTranscodeCompleted() {
                            dismissProgressDialog();
                            String fileName = compressFile.getAbsolutePath();
                            selectList.clear();
                            localMedia.setPath(fileName);
                            selectList.add(localMedia);
                            mFeedGridImageAdapter.setList(selectList);
                            mFeedGridImageAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onTranscodeCanceled() {
                            dismissProgressDialog();
                            selectList.clear();
                        }

                        @Override
                        public void onTranscodeFailed(Exception exception) {
                            dismissProgressDialog();
                            mFeedGridImageAdapter.setList(selectList);
                            mFeedGridImageAdapter.notifyDataSetChanged();
                        }
                    };
                    try {
                        // The progress dialog is shown before the asynchronous transcode starts;
                        // the completed, canceled and failed callbacks each dismiss it.
                        showProgressDialog();
                        VideoCompressor.with().asyncTranscodeVideo(localMedia.getPath(), compressFile.getAbsolutePath(), MediaFormatStrategyPresets.createAndroid480pFormatStrategy(), listener);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with a draft shows the confirmation dialog and consumes the key; without one the
        // activity finishes and the event still goes on to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (hasContent()) {
                showCommonTipDialog();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 判断是否有未保存内容
     *
     * @return
     */
    private boolean hasContent() {
        // Only body text and media count as a draft, so a title alone lets the screen close
        // without asking. Example: title "x", empty body and no media returns false.
        if (StringUtils.isEmpty(contentEdit.getText().toString()) && selectList.size() <= 0) {
            return false;
        } else {
            return true;
        }
    }

    private void showCommonTipDialog() {
        // Created once and reused; its buttons come back to onClick as cancle_btn and confirm_btn.
        if (mCommonTipsDialog == null) {
            mCommonTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, getString(R.string.name_feed_dialog_title), getString(R.string.name_feed_dialog_tips), getString(R.string.name_feed_dialog_comfir), getString(R.string.name_feed_dialog_cancel), this);
        }
        mCommonTipsDialog.show();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void refreshAddress(String address) {
        // A null or empty address hides the label rather than showing blank text.
        if (StringUtils.isEmpty(address)) {
            addressText.setVisibility(View.GONE);
        } else {
            addressText.setText(address);
            addressText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addTopic(String topic) {
        // Inserts at the cursor, then moves the cursor past the topic, capped at the text length.
        // Example: "ab" with the cursor at 2 and topic "#x#" gives "ab#x#". The index is 5, the
        // end of the text.
        int selectionStart = contentEdit.getSelectionStart();
        Editable editable = contentEdit.getText();
        editable.insert(selectionStart, topic);

        // The text box regains focus so the cursor placed below is visible and typing resumes
        // after the topic.
        contentEdit.setFocusableInTouchMode(true);
        contentEdit.requestFocus();
        int index = selectionStart + topic.length();
        int length = contentEdit.getText().toString().length();
        if (index > length) {
            contentEdit.setSelection(length);
        } else {
            contentEdit.setSelection(index);
        }
    }

    @Override
    public void onTuEditTurnAndCutFragmentEditedUrlList(TuEditTurnAndCutFragment fragment, ArrayList<String> resultPathList) {
        // Edited paths can arrive after the activity is destroyed; this guard then stops any views
        // from being touched.
        if (isDestroy()) return;

        // The editor closes itself here unless it is showing a result preview.
        if (!fragment.isShowResultPreview()) {
            fragment.hubDismissRightNow();
            fragment.dismissActivityWithAnim();
        }

        if (resultPathList == null) {
            return;
        }
        for (int i = 0; i < resultPathList.size(); i++) {
            String path = resultPathList.get(i);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(path);
            localMedia.setMimeType(PictureConfig.TYPE_IMAGE);
            // Paths are added only while the list holds fewer than 4 entries. Example: with 3
            // entries and 2 paths returned, only the first path is added.
            if (selectList.size() < 4) {
                selectList.add(localMedia);
            }
        }
        // The adapter is given the list again and refreshed, since entries were appended after it
        // was built.
        mFeedGridImageAdapter.setList(selectList);
        mFeedGridImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onComponentError(TuFragment fragment, TuSdkResult result, Error error) {
        ToastUtil.show("选择的图片有误");
    }

    /**
     * Created lazily and seeded with defaultVisible once; later openings keep whatever the user
     * picked in it.
     */
    private void showFeedStatusSelectView() {
        if (mFeedStatusSelectView == null) {
            mFeedStatusSelectView = new FeedStatusSelectView(this);
            mFeedStatusSelectView.setVisible(defaultVisible);
        }
        showCommPopWindow(mFeedStatusSelectView);
    }


    private boolean isFeedVisable() {
        if (mFeedStatusSelectView == null) {
            return defaultVisible;
        } else {
            return mFeedStatusSelectView.isVisible();
        }
    }

    private void changeFeedVisableStatus() {
        // Called from initData and onDismiss, so the lock label shows the setting that
        // getFeedSendVO will send.
        if (isFeedVisable()) {
            lockTextView.setText("公开");
            lockImageView.setBackgroundResource(R.mipmap.icon_feed_edit_public);
        } else {
            lockTextView.setText("私密");
            lockImageView.setBackgroundResource(R.mipmap.icon_feed_edit_private);
        }
    }

    private void showCommPopWindow(View view) {
        // The keyboard is hidden first so the bottom popup is not covered. One popup instance is
        // reused, and later calls swap in the requested content view instead of building a new
        // window.
        Utils.hideInput(this);
        if (commPopwindow == null) {
            commPopwindow = new CommonBottomUpPopwindow(this, view);
            commPopwindow.setOnDismissListener(this);
        } else {
            commPopwindow.addContentView(view);
        }

        // The popup is anchored to the body text box.
        commPopwindow.show(contentEdit);
    }

    private void showFeedShareSelectView() {
        if (mFeedShareSelectView == null) {
            // Created lazily and seeded with defaultShareType; from then on getShareType reads the
            // view.
            mFeedShareSelectView = new FeedShareSelectView(this);
            mFeedShareSelectView.setShareType(defaultShareType);
        }
        showCommPopWindow(mFeedShareSelectView);
    }

    private int getShareType() {
        if (mFeedShareSelectView == null) {
            return defaultShareType;
        } else {
            return mFeedShareSelectView.getShareType();
        }
    }

    private FeedSendVO getFeedSendVO() {
        String title = titleEdit.getText().toString();
        String content = contentEdit.getText().toString();
        List<String> paths = new ArrayList<>();
        // Rejects a post with no body and no media; whitespace-only body text passes this check.
        if (StringUtils.isEmpty(content) && Utils.isListEmpty(selectList)) {
            ToastUtil.show("动态光溜溜的好害羞啊，来点图文再发布哦");
            return null;
        }

        // An intent VO is reused and updated, so fields such as from, kcal and the prize data
        // travel with the post; only a missing VO gets a fresh "feed" one.
        if (mFeedSendVO == null) {
            mFeedSendVO = new FeedSendVO();
            mFeedSendVO.setFrom("feed");
        }
        // A video entry sets the video source, image entries collect into paths, and entries of
        // any other type are left out.
        for (LocalMedia media : selectList) {
            if (media.getMimeType() == PictureMimeType.ofVideo()) {
                mFeedSendVO.setVideoSource(media.getPath());
            } else if (media.getMimeType() == PictureMimeType.ofImage()) {
                paths.add(media.getPath());
            }
        }

        String ispublic = isFeedVisable() ? "Y" : "N";
        int shareType = getShareType();
        // A "po" post must carry at least one image; a video alone does not satisfy this.
        if (Utils.isListEmpty(paths) && "po".equals(mFeedSendVO.getFrom())) {
            ToastUtil.show("亲，选张照片再po呗");
            return null;
        }
        mFeedSendVO.setTitle(title);
        mFeedSendVO.setContent(content);
        mFeedSendVO.setPaths(paths);
        mFeedSendVO.setIspublic(ispublic);
        mFeedSendVO.setShareType(shareType);
        return mFeedSendVO;
    }


    /**
     * 跳转发动态界面，可传入信息
     *
     * @param context
     * @param sendVO
     */
    public static void launchActivity(Context context, FeedSendVO sendVO) {
        // Does nothing when the user is not logged in; Utils.isLogin decides what else happens in
        // that case.
        if (!Utils.isLogin(context)) {
            return;
        }

        Intent intent = new Intent();
        // A null VO is replaced with one marked "feed", so initData always receives a VO with a
        // from value.
        if (sendVO == null) {
            sendVO = new FeedSendVO();
            sendVO.setFrom("feed");
        }
        intent.putExtra("data", sendVO);
        intent.setClass(context, FeedEditActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onDismiss() {
        changeFeedVisableStatus();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in init so RxBus stops delivering select events to a
        // destroyed activity.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressedSupport() {
        // Mirrors onKeyDown: a draft asks first, and otherwise any prize picture path is uploaded
        // before leaving.
        if (hasContent()) {
            showCommonTipDialog();
        } else {
            //保存动态
            if (mFeedSendVO != null && !TextUtils.isEmpty(mFeedSendVO.getLocalPicPath())) {
                autoPublishFeed();
            }
            super.onBackPressedSupport();
        }
    }

    private void autoPublishFeed() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("feedData", mFeedSendVO);
        // Binding with the application context keeps the connection from being tied to this
        // activity, which finishes right after this call. BIND_AUTO_CREATE starts the service if
        // it is not running.
        getApplicationContext().bindService(new Intent(FeedEditActivity.this, CreatePrizeAwardService.class), connection, BIND_AUTO_CREATE);
    }

    private CreatePrizeAwardService.PicBinder picBinder = null;
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(final ComponentName name, IBinder service) {
            // The binder starts the upload, then the connection unbinds itself, so each
            // autoPublishFeed call triggers at most one upload through this connection.
            picBinder = (CreatePrizeAwardService.PicBinder) service;
            picBinder.uploadDataAndPic();
            getApplicationContext().unbindService(connection);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_FEEDSELECTPHOTO)
    public void onSelectPhoto(boolean flag, final String tag) {
        selectPhoto();
    }

    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_FEEDSELECTVIDEO)
    public void onSelectVideo(boolean flag, final String tag) {
        // Records an analytics event, then opens the video picker.
        AppAnalytics.sharedInstance().recordEvent("5bade9627b6f35766545db64");
        selectVideo();
    }

    /**
     * 生成运动自定义图片
     */
    private void createSportCustomPhoto() {
        if (mFeedSendVO == null) {
            return;
        }
        // Passed-in pictures take priority, and no sport picture is generated when any are
        // present.
        if (mFeedSendVO.getPaths() != null && mFeedSendVO.getPaths().size() != 0) {
            return;
        }
        new RxPermissions(this).request
                (Manifest.permission.WRITE_EXTERNAL_STORAGE,
                 Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        String from = mFeedSendVO.getFrom();
                        if (from.equals("scheme") || from.equals("course")) {
                            if (mFeedSendVO.getIsFromShakePrize() == 0) {
                                createPrizeSportPhoto();
                            } else {
                                createFreeSportPhoto();
                            }
                        }
                    } else {
                        ToastUtils.showShort(R.string.permission_read_write_storge_rationale);
                    }
                });
    }

    private void createFreeSportPhoto() {
        String avatarUrl = ApplicationEx.getInstance().getCurrentUser().getAvatarUrl();
        // With an avatar URL the remote avatar is used; otherwise a built-in icon is chosen, the
        // male one for gender "男" and the female one for anything else.
        if (!TextUtils.isEmpty(avatarUrl)) {
            Glide.with(this).asBitmap().load
                    (avatarUrl).apply(new
                                              RequestOptions().transforms(new CenterCrop())).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Combines the background, the center-cropped avatar, sport name, kcal and a
                    // random line into one picture. It is saved under a UUID name in the exercise
                    // picture folder, its path is stored under "after_exercise_share_pic", and it
                    // is appended to the grid.
                    PhotoUtils.saveCompressedBitmapToPath(PhotoUtils.createSportCustomPhoto(FeedEditActivity.this, getAfterExercisefeedPic(), resource, mFeedSendVO.getSportName(), mFeedSendVO.getTotalKcal(), getRandomContent()), AppConfig.Path.EXERCISE_PIC_PATH + "/" + UUID.randomUUID().toString() + ".jpg", new PhotoUtils.CompressBitmapListener() {
                        @Override
                        public void onFinish(String resultFilePath) {
                            // An empty result path means nothing was saved, so no entry is added.
                            if (StringUtils.isEmpty(resultFilePath)) return;
                            ApplicationEx.getInstance().setAppConfig("after_exercise_share_pic", resultFilePath);
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(resultFilePath);
                            localMedia.setMimeType(PictureConfig.TYPE_IMAGE);
                            selectList.add(localMedia);
                            mFeedGridImageAdapter.setList(selectList);
                            mFeedGridImageAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError() {
                            LogUtils.d("jdoe", "图片保存失败");
                        }
                    });
                }
            });
        } else {
            String gender = ApplicationEx.getInstance().getCurrentUser().getGender();
            int avatarUrlId = 0;
            if (gender.equals("男")) {
                avatarUrlId = com.alveren.analytics.R.mipmap.icon_header_man;
            } else {
                avatarUrlId = com.alveren.analytics.R.mipmap.icon_header_woman;
            }

            Glide.with(this).asBitmap().load
                    (avatarUrlId).apply(new
                                                RequestOptions().transforms(new CenterCrop())).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Same composition and save as the avatar branch above, with the built-in icon
                    // used as the avatar.
                    PhotoUtils.saveCompressedBitmapToPath(PhotoUtils.createSportCustomPhoto(FeedEditActivity.this, getAfterExercisefeedPic(), resource, mFeedSendVO.getSportName(), mFeedSendVO.getTotalKcal(), getRandomContent()), AppConfig.Path.EXERCISE_PIC_PATH + "/" + UUID.randomUUID().toString() + ".jpg", new PhotoUtils.CompressBitmapListener() {
                        @Override
                        public void onFinish(String resultFilePath) {
                            if (StringUtils.isEmpty(resultFilePath)) return;
                            ApplicationEx.getInstance().setAppConfig("after_exercise_share_pic", resultFilePath);
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(resultFilePath);
                            localMedia.setMimeType(PictureConfig.TYPE_IMAGE);
                            selectList.add(localMedia);
                            mFeedGridImageAdapter.setList(selectList);
                            mFeedGridImageAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError() {
                            LogUtils.d("jdoe", "图片保存失败");
                        }
                    });
                }
            });
        }

    }

    private Bitmap getAfterExercisefeedPic() {
        // Falls back in order from the configured background file to the bundled default picture
        // to a plain 1080x1080 grey bitmap, so callers always receive a bitmap.
        String afterExerciseFeedPicPath = ApplicationEx.getInstance().getAppConfig("after_exercise_feed_background_pic");
        Bitmap bitmap = null;
        if (!StringUtils.isEmpty(afterExerciseFeedPicPath)) {
            bitmap = BitmapFactory.decodeFile(afterExerciseFeedPicPath);
        }
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.after_exercise_feed_default_bg_pic);
        }
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.parseColor("#A2A2A2"));
        }
        return bitmap;
    }

    private String getRandomContent() {
        Random random = new Random();
        // nextInt(10) returns 0 to 9, one index for each of the ten watermark strings below.
        int index = random.nextInt(10);
        int[] intContent = {R.string.after_exercise_pic_water_mark_text_0, R.string
                .after_exercise_pic_water_mark_text_1, R.string.after_exercise_pic_water_mark_text_2, R
                                    .string.after_exercise_pic_water_mark_text_3, R.string.after_exercise_pic_water_mark_text_4,
                            R.string.after_exercise_pic_water_mark_text_5, R.string.after_exercise_pic_water_mark_text_6, R
                                    .string.after_exercise_pic_water_mark_text_7, R.string.after_exercise_pic_water_mark_text_8, R
                                    .string.after_exercise_pic_water_mark_text_9};
        String content = getString(intContent[index]);
        // An empty string resource falls back to the first watermark text.
        if (StringUtils.isEmpty(content)) {
            content = getString(R.string.after_exercise_pic_water_mark_text_0);
        }
        return content;
    }

    private void createPrizeSportPhoto() {
        // A ready prize picture path is used as it is; otherwise a prize share picture is drawn
        // from sport name, kcal, prize amount parsed as a double and the screen width, then saved
        // and appended once its path is known.
        if (!TextUtils.isEmpty(mFeedSendVO.getLocalPicPath())) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(mFeedSendVO.getLocalPicPath());
            localMedia.setMimeType(PictureConfig.TYPE_IMAGE);
            selectList.add(localMedia);
            // Before the grid is built, it picks up selectList when its adapter is created.
            if (mFeedGridImageAdapter != null) {
                mFeedGridImageAdapter.setList(selectList);
                mFeedGridImageAdapter.notifyDataSetChanged();
            }
        } else {
            PhotoUtils.saveCompressedBitmap(PhotoUtils.createExerciseAndPrizeSharePhoto(FeedEditActivity.this, mFeedSendVO.getSportName(), mFeedSendVO.getTotalKcal(), Double.parseDouble(mFeedSendVO.getPrizeAmount()), ScreenUtils.getScreenWidth()), new PhotoUtils.CompressBitmapListener() {
                @Override
                public void onFinish(String path) {
                    // An empty path means saving failed, so the grid is left unchanged.
                    if (StringUtils.isEmpty(path)) return;
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(path);
                    localMedia.setMimeType(PictureConfig.TYPE_IMAGE);
                    selectList.add(localMedia);
                    mFeedGridImageAdapter.setList(selectList);
                    mFeedGridImageAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

}
