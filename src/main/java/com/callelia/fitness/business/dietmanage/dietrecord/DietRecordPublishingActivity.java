/*
 * Runs the diet check-in publishing screen. init reads the food list and the from-web flag from
 * the intent, lists each food with its calories, and adds a card photo that shows the total.
 * Photos picked later are redrawn with the same total and added to the photo adapter; the selector
 * allows three minus the photos already there. On submit, any photos are uploaded first, then the
 * record is posted with the foods, the returned photo addresses and the text. Success opens a
 * dialog to share the post or close it; closing posts the new id on RxBus and finishes.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonObject;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.DietRecordDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FoodUnitDto;
import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.business.feed.adapter.AddFeedPhotoAdapter;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.upload.UploadService;
import com.callelia.fitness.qingplus.mine.widget.FeedSendCompleteDialog;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.tusdk.constants.ImageSelectorTypeVO;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraUtils;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;
import com.callelia.fitness.view.recyclerhelper.ItemTouchHelperCallback;
import com.callelia.fitness.view.recyclerhelper.OnStartDragListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

/**
 * 饮食记录打卡: the foods just recorded, a card photo with their calories, up to 3 photos and a text,
 * published as a feed post that can then be shared. It shares its screen with the sport record's
 * publishing page.
 */
public class DietRecordPublishingActivity extends BaseActivity
        implements View.OnClickListener, OnStartDragListener,
        TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate {

    /**
     * Key for the food list in the launch bundle; init reads it back.
     */
    public static final String BUNDLE_KEY_FOOD = "food";
    /**
     * A first photo path starting with this is shared as a web image; any other path is shared as
     * a local file.
     */
    private static final String HTTP_PREFIX = "http";

    private EditText contentEditor;
    private LinearLayout llAddedFoods;
    private TextView tvBottom;
    private TextView tvAlarm;

    private List<FitNutrientV4VO> foods;
    /**
     * The sum of caloriesOf over foods, set by addFoodItems. Both the card photo and edited photos
     * draw it, so addFoodItems must run before createDefaultPhoto.
     */
    private int totalKCal;
    private boolean isFromH5;
    /**
     * Filled by the first successful share lookup and reused for later shares from this screen.
     */
    private String shareUrl;

    private AddFeedPhotoAdapter mAddFeedPhotoAdapter;
    private ItemTouchHelper mItemTouchHelper;
    private final DietService dietService = new DietService();

    public static void launchActivity(Context context, List<FitNutrientV4VO> foods) {
        launchActivity(context, foods, false);
    }

    public static void launchActivity(Context context, List<FitNutrientV4VO> foods, boolean isFromH5) {
        Bundle bundle = new Bundle();
        // A null list leaves the key out; init then starts with an empty list, and a submit only
        // shows the alarm.
        if (foods != null) {
            // The list is copied into an ArrayList of Parcelable, which the bundle requires; each
            // food is parceled.
            bundle.putParcelableArrayList(BUNDLE_KEY_FOOD, new ArrayList<Parcelable>(foods));
        }
        bundle.putBoolean("isFromH5", isFromH5);
        Utils.jumpUI(context, DietRecordPublishingActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sport_record_publish;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("拍照打卡");
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        setSwipeBackEnable(false);
        // Registering on RxBus lets deletePhoto receive delete events; onDestroy unregisters.
        RxBus.getDefault().register(this);
        contentEditor = (EditText) findViewById(R.id.content_edit);
        // The food rows go into a container from the shared sport layout, so the view ids carry
        // sport names.
        llAddedFoods = (LinearLayout) findViewById(R.id.added_sport_items);
        tvBottom = (TextView) findViewById(R.id.bottom_tv);
        tvAlarm = (TextView) findViewById(R.id.tv_alarm_not_add_sport);
        // The photo adapter must exist before createDefaultPhoto adds to it at the end of init.
        initPhotoRecyclerView();
        Utils.setRxViewClicks(tvBottom, this);

        Bundle extras = getIntent().getExtras();
        // With no extras at all, foods is null here and is replaced by an empty list below, so
        // later code never sees null.
        foods = extras == null ? null : extras.<FitNutrientV4VO>getParcelableArrayList(BUNDLE_KEY_FOOD);
        if (foods == null) {
            foods = new ArrayList<>();
        }
        // The flag only chooses which analytics event a submit records.
        isFromH5 = extras != null && extras.getBoolean("isFromH5");
        addFoodItems();
        createDefaultPhoto();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /** The calories of a food as recorded: the amount over the unit's amount times its calories. */
    private static int caloriesOf(FitNutrientV4VO food) {
        FoodUnitDto unit = food.getCheckedUint();
        if (unit == null) {
            return (int) food.getCalories();
        }
        // Example: 200 of a unit whose amount is 100 with 80 calories gives 200/100*80 = 160; any
        // fraction is cut off by the int cast.
        return (int) (food.getCurrentValue() / unit.getAmount() * unit.getCalory());
    }

    private void addFoodItems() {
        // Clearing first lets the method run again without duplicating rows; totalKCal is rebuilt
        // from zero for the same reason.
        llAddedFoods.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, SizeUtils.dp2px(10), 0, 0);
        totalKCal = 0;
        for (FitNutrientV4VO food : foods) {
            int kcal = caloriesOf(food);
            totalKCal += kcal;
            RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.view_died_feed_food_item, null);
            TextView tvLeft = (TextView) layout.findViewById(R.id.left_text);
            TextView tvRight = (TextView) layout.findViewById(R.id.right_text);
            int meal = food.getMealTime();
            // A meal code m from BREAKFAST to EXTRA_MEAL picks entry m - 1 of mealTimesWithPoint;
            // a code outside that range gets an empty prefix.
            String mealName = meal >= DietRecordDto.BREAKFAST && meal <= DietRecordDto.EXTRA_MEAL
                    ? DietRecordDto.mealTimesWithPoint[meal - 1] : "";
            tvLeft.setText(mealName + food.getFoodname());
            FoodUnitDto unit = food.getCheckedUint();
            // With a chosen unit, the amount reads as the value plus the unit name; otherwise the
            // food's own unit text is shown as it is.
            String amount = unit == null ? food.getUnit() : food.getCurrentValue() + unit.getUnit();
            tvRight.setText(amount + " / " + kcal + "千卡");
            llAddedFoods.addView(layout, params);
        }
        // An empty list greys the button background, but the button still takes clicks and
        // postRecord then shows the alarm.
        tvBottom.setBackgroundResource(foods.isEmpty() ? com.alveren.stcore.R.color.divider_color : R.color.button_bg_red_color);
    }

    /** The card photo: the total calories over the publishing background. */
    private void createDefaultPhoto() {
        // The title, totalKCal and two bundled images are drawn into one bitmap at screen width.
        Bitmap card = PhotoUtils.creatSportRecordCustomPhoto(this, "饮食记录打卡", totalKCal,
                BitmapFactory.decodeResource(getResources(), R.mipmap.sport_bg_publish),
                BitmapFactory.decodeResource(getResources(), R.mipmap.sport_center_icon_publish),
                ScreenUtils.getScreenWidth());
        PhotoUtils.saveCompressedBitmap(card, new PhotoUtils.CompressBitmapListener() {
            @Override
            public void onFinish(String path) {
                // The callback checks isDestroy, so a result that arrives after the page is gone
                // is dropped, as is an empty path.
                if (!StringUtils.isEmpty(path) && !isDestroy()) {
                    List<String> pics = new ArrayList<>();
                    pics.add(path);
                    mAddFeedPhotoAdapter.addPaths(pics);
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    private void initPhotoRecyclerView() {
        RecyclerView photoRecyclerView = (RecyclerView) findViewById(R.id.photo_recycler_view);
        mAddFeedPhotoAdapter = new AddFeedPhotoAdapter(this, this);
        mAddFeedPhotoAdapter.setOnItemClickListener(view -> showImageSelector());
        photoRecyclerView.setHasFixedSize(true);
        photoRecyclerView.setAdapter(mAddFeedPhotoAdapter);
        // The grid has three columns with a 2dp gap.
        photoRecyclerView.addItemDecoration(SpacesItemDecoration.createSpace(DisplayUtils.dip2px(this, 2), 1));
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The touch helper lets the user drag photos to reorder them; the adapter starts drags
        // through onStartDrag.
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelperCallback(mAddFeedPhotoAdapter));
        mItemTouchHelper.attachToRecyclerView(photoRecyclerView);
    }

    private void showImageSelector() {
        ImageSelectorTypeVO option = new ImageSelectorTypeVO();
        // Only the remaining slots can be picked: with two photos already there, the limit is 3 -
        // 2 = 1.
        option.setMaxSize(3 - mAddFeedPhotoAdapter.getRealCount());
        option.setWaterType(3);
        DefineCameraUtils.showMultiImageSelector(this, this, option);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.bottom_tv:
                // The event id that is sent depends on whether the page was opened from a web
                // page.
                AppAnalytics.sharedInstance().recordEvent(isFromH5 ? "59f18b0843170e22741c3b48" : "5936283b505e2a05a0493313");
                postRecord();
                break;
            default:
                break;
        }
    }

    private void postRecord() {
        // With no foods, the alarm text is shown and nothing is sent.
        if (foods.isEmpty()) {
            tvAlarm.setVisibility(View.VISIBLE);
            return;
        }
        showProgressDialog();
        // Without photos, the record is posted at once with null paths and the upload is skipped.
        if (mAddFeedPhotoAdapter.getRealCount() == 0) {
            postDietRecord(null);
            return;
        }
        // Photos go up first, and the addresses the server returns are the paths posted with the
        // record; the progress dialog stays up until postDietRecord finishes.
        mRxManager.add(UploadService.uploadFile(mAddFeedPhotoAdapter.getPaths()).subscribe(new ResponseSubscriber<List<String>>() {
            @Override
            protected void responseOnNext(List<String> uploaded) {
                postDietRecord(uploaded);
            }

            @Override
            protected void responseOnError(int errorCode, String friendlyMsg) {
                dismissProgressDialog();
                ToastUtil.show("服务器异常，请稍后再试");
            }
        }));
    }

    private void postDietRecord(final List<String> paths) {
        // The text is read once, so the same string is posted and later shared.
        final String content = contentEditor.getText().toString();
        mRxManager.add(dietService.postDietRecord(foods, paths, content).subscribe(new ResponseSubscriber<JsonObject>() {
            @Override
            protected void responseOnNext(JsonObject jsonObject) {
                dismissProgressDialog();
                // The id in the response names the new post, both for sharing and for the close
                // event.
                showShareDialog(jsonObject.get("id").getAsString(), content, paths);
            }

            @Override
            protected void responseOnError(int errorCode, String friendlyMsg) {
                dismissProgressDialog();
                // The server's message is shown when there is one; otherwise a fixed fallback is
                // shown.
                ToastUtil.show(StringUtils.isEmpty(friendlyMsg) ? "服务器异常，请过段时间再试" : friendlyMsg);
            }
        }));
    }

    private void showShareDialog(final String feedId, final String content, final List<String> paths) {
        FeedSendCompleteDialog completeDialog = new FeedSendCompleteDialog(this);
        completeDialog.setOnShareTypeCheckListener(new FeedSendCompleteDialog.OnShareTypeCheckListener() {
            @Override
            public void share(SHARE_MEDIA shareMedia) {
                shareFeed(feedId, content, paths, shareMedia);
            }

            @Override
            public void close(Dialog dialog) {
                // Posts the post id on RxBus under this tag, then closes the dialog and the page.
                RxBus.getDefault().post(feedId, "diet_record_publish_success");
                dialog.dismiss();
                finish();
            }
        });
        completeDialog.setTitle("发布成功").show();
    }

    /** The share address of the post is asked for once, then reused. */
    private void shareFeed(final String feedId, final String content, final List<String> paths, final SHARE_MEDIA shareMedia) {
        if (!StringUtils.isEmpty(shareUrl)) {
            // Only the first uploaded photo goes with the share; with no photos, the share has no
            // image.
            String image = Utils.isListEmpty(paths) ? null : paths.get(0);
            UMImage umImage = image == null ? null
                    : image.startsWith(HTTP_PREFIX) ? new UMImage(this, image) : new UMImage(this, new File(image));
            QJShareUtils.socialShare(this, shareUrl, null, content, umImage, shareMedia);
            return;
        }
        // With no cached address, the community service is asked for it by post id. On success the
        // url is cached and shareFeed calls itself, which now takes the branch above.
        applicationEx.getServiceHelper().getCommunityService().getShareGroup(new com.callelia.fitness.api.NaturalHttpResponseHandler() {
            @Override
            public void onComplete(com.callelia.fitness.api.Result result) {
                super.onComplete(result);
                if (result.OK() && !StringUtils.isEmpty(result.getData())) {
                    try {
                        shareUrl = new org.json.JSONObject(result.getData()).optString("url");
                    } catch (org.json.JSONException e) {
                        return;
                    }
                    // An empty url in the reply stops here, so the lookup does not repeat.
                    if (!StringUtils.isEmpty(shareUrl)) {
                        shareFeed(feedId, content, paths, shareMedia);
                    }
                }
            }
        }, feedId);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        // Lets the adapter start a drag through the helper attached in initPhotoRecyclerView.
        mItemTouchHelper.startDrag(holder);
    }

    /** Photos picked and edited get the calorie card drawn over them. */
    @Override
    public void onTuEditTurnAndCutFragmentEditedUrlList(TuEditTurnAndCutFragment componentOption, ArrayList<String> paths) {
        if (isDestroy()) return;
        // When the editor shows no result preview, its progress hub and its screen are dismissed
        // here.
        if (!componentOption.isShowResultPreview()) {
            componentOption.hubDismissRightNow();
            componentOption.dismissActivityWithAnim();
        }
        // A null list ends here, after the editor has been dismissed.
        if (paths == null) return;
        List<Bitmap> bitmaps = new ArrayList<>();
        for (String path : paths) {
            // Each picked photo gets the same title and total drawn over it, with no center icon,
            // at screen width.
            bitmaps.add(PhotoUtils.creatSportRecordCustomPhoto(this, "饮食记录打卡", totalKCal,
                    BitmapFactory.decodeFile(path), null, ScreenUtils.getScreenWidth()));
        }
        PhotoUtils.saveCommpressBitmaps(bitmaps, new PhotoUtils.SaveBitmapsListener() {
            @Override
            public void onSuccess(List<String> saved) {
                // The listener may be called off the main thread, so adapter and toast updates are
                // posted to it.
                runOnUiThread(() -> mAddFeedPhotoAdapter.addPaths(saved));
            }

            @Override
            public void onFailure(String msg) {
                runOnUiThread(() -> ToastUtil.show("存储图片失败"));
            }
        });
    }

    @RxBusReact(clazz = Integer.class, tag = "EVENT_TAG_DELETE_PHOTO")
    public void deletePhoto(Integer position, String path) {
        if (mAddFeedPhotoAdapter != null) {
            mAddFeedPhotoAdapter.remove(position);
        }
    }

    @Override
    public void onComponentError(TuFragment tuFragment, TuSdkResult tuSdkResult, Error error) {
        // Any editor error only shows a toast, and the photo list stays as it was.
        ToastUtil.show("选择的图片有误");
    }
}
