/*
 * Shows one body-composition reading from a fat scale as a list split into sections. The reading
 * arrives as a parcelable in the launch intent. initData classifies each measure against its
 * rating list, and filterData turns each measure into a result item and puts it in one of four
 * lists by indicator type. initRecyclerView then builds the page from those lists in a fixed
 * order, so initData must run first. The activity registers with RxBus in init and unregisters in
 * onDestroy.
 */
package com.callelia.fitness.business.mydevice.fatscale;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleDataTypeEnums;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleIndicatorEnums;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleResultItemDto;
import com.callelia.fitness.business.mydevice.fatscale.models.FatScaleResultHeaderModel_;
import com.callelia.fitness.business.mydevice.fatscale.models.FatScaleResultModel_;
import com.callelia.fitness.business.mydevice.fatscale.models.FatScaleTeacherAddModel_;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.CommonLeftTitleModel_;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.common.models.HorizontalBlankModel_;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJFatScaleUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.TeacherWechatDialog;
import com.callelia.fitness.util.DoubleUtil;
import com.umeng.socialize.media.UMImage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnDataLoadListener only so it can pass itself to ListPageHelper; the page never loads
 * further data.
 */
public class FatScaleResultsActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener{

    /**
     * Assigned by the matching view binding when the layout is bound, so it must not be private;
     * it holds the list and is also the area captured for sharing.
     */
    @BindView(R.id.fatscale_result_recycler)
    RecyclerView mRecyclerView;
    /**
     * Created in initRecyclerView, and only when the launch intent carried extras.
     */
    private ListPageHelper   mListPageHelper;
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    /**
     * Read from the intent extras; initRecyclerView may fill in its record date.
     */
    private FatScaleBodyDataDto mFatScaleBodyDataDto;

    /**
     * filterData fills these four lists by indicator type, and initRecyclerView reads them once to
     * build the rows. Nothing clears them, so initData must run only once per activity or rows
     * would repeat.
     */
    private List<FatScaleResultItemDto> normalList = new ArrayList<>();
    private List<FatScaleResultItemDto> highlList = new ArrayList<>();
    private List<FatScaleResultItemDto> lowlList = new ArrayList<>();
    private List<FatScaleResultItemDto> noDataList = new ArrayList<>();

    /**
     * Stores the reading under the key fatScaleBodyDataDto, which init reads back with the same
     * key.
     */
    public static void launchActivity(Activity context, FatScaleBodyDataDto dataDtos){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("fatScaleBodyDataDto", dataDtos);
        intent.putExtras(bundle);
        intent.setClass(context, FatScaleResultsActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("测量分析");
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_fatscale_results;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        getActivityComponent().inject(this);

        RxBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras neither method runs, so the page stays an empty list with no header and
        // no share button.
        if(bundle != null){
            mFatScaleBodyDataDto = bundle.getParcelable("fatScaleBodyDataDto");
            initData();
            initRecyclerView();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        RxBus.getDefault().unregister(this);
    }
    /**
     * Each measure is checked by a QJFatScaleUtils method against its own rating list; body age is
     * the exception and is compared with the user's age instead. The order of these calls sets the
     * order of rows inside each section.
     */
    private void initData(){
        double weight = mFatScaleBodyDataDto.getWeight();
        double bmi = mFatScaleBodyDataDto.getBMI();
        FatScaleIndicatorEnums bmiEnums = QJFatScaleUtils.checkBMI(bmi, mFatScaleBodyDataDto.getBMIRatingList());
        filterData(FatScaleDataTypeEnums.DataType_BMI,bmiEnums,bmi);
        // Weight reuses the BMI classification, so its row always lands in the same section as
        // BMI.
        filterData(FatScaleDataTypeEnums.DataType_Weight,bmiEnums,weight);

        double vfal = mFatScaleBodyDataDto.getVFAL();
        FatScaleIndicatorEnums vfalEnums = QJFatScaleUtils.checkViscera(vfal, mFatScaleBodyDataDto.getVFALRatingList());
        filterData(FatScaleDataTypeEnums.DataType_Viscera,vfalEnums,vfal);

        double waterPercentage = mFatScaleBodyDataDto.getWaterPercentage();
        FatScaleIndicatorEnums waterEnums = QJFatScaleUtils.checkWater(waterPercentage, mFatScaleBodyDataDto.getWaterRatingList());
        filterData(FatScaleDataTypeEnums.DataType_Water,waterEnums,waterPercentage);

        double bodyfatPercentage = mFatScaleBodyDataDto.getBodyfatPercentage();
        FatScaleIndicatorEnums fatEnums = QJFatScaleUtils.checkFat(bodyfatPercentage, mFatScaleBodyDataDto.getBodyfatRatingList());
        filterData(FatScaleDataTypeEnums.DataType_Fat,fatEnums,bodyfatPercentage);

        double muscle = mFatScaleBodyDataDto.getMuscle();
        FatScaleIndicatorEnums muscleEnums = QJFatScaleUtils.checkMuscle(muscle, mFatScaleBodyDataDto.getMuscleRatingList());
        filterData(FatScaleDataTypeEnums.DataType_Muscle,muscleEnums,muscle);

        double boneKg = mFatScaleBodyDataDto.getBoneKg();
        FatScaleIndicatorEnums boneEnums = QJFatScaleUtils.checkBone(boneKg, mFatScaleBodyDataDto.getBoneRatingList());
        filterData(FatScaleDataTypeEnums.DataType_Bone,boneEnums,boneKg);

        double bmr = mFatScaleBodyDataDto.getBMR();
        FatScaleIndicatorEnums bmrEnums = QJFatScaleUtils.checkBMR(bmr, mFatScaleBodyDataDto.getBMRRatingList());
        filterData(FatScaleDataTypeEnums.DataType_BMR,bmrEnums,bmr);

        int bodyAge = mFatScaleBodyDataDto.getBodyAge();
        FatScaleIndicatorEnums bodyAgeEnums = QJFatScaleUtils.checkBodyAge(bodyAge, mFatScaleBodyDataDto.getAge());
        // The int body age is widened to double for filterData.
        filterData(FatScaleDataTypeEnums.DataType_Age,bodyAgeEnums,bodyAge);
    }

    /**
     * Builds one result row and files it by indicator type. The unit, intro and description texts
     * are looked up as string resources by name. For type code C and indicator code I, the names
     * are C_UNIT, C_INTRO and C_I. getIdentifier returns 0 when a name is missing, and getString
     * then throws NotFoundException. The catch absorbs that exception, so a measure that lacks any
     * of the three strings is left out of every list.
     */
    private void filterData(FatScaleDataTypeEnums fatScaleDataTypeEnums, FatScaleIndicatorEnums fatScaleIndicatorEnums,double value){
        try {
            FatScaleResultItemDto fatScaleResultItem = new FatScaleResultItemDto();
            fatScaleResultItem.setName(fatScaleDataTypeEnums.getName());
            fatScaleResultItem.setValue(DoubleUtil.round(value,1));
            fatScaleResultItem.setFatScaleDataTypeEnums(fatScaleDataTypeEnums);
            fatScaleResultItem.setFatScaleIndicatorEnums(fatScaleIndicatorEnums);

            String unitName = fatScaleDataTypeEnums.getCode() + "_UNIT";
            int unitId = getResources().getIdentifier(unitName, "string", getPackageName());
            String unit = getResources().getString(unitId);
            fatScaleResultItem.setUnit(unit);

            String contentName = fatScaleDataTypeEnums.getCode() + "_INTRO";
            int contentId = getResources().getIdentifier(contentName, "string", getPackageName());
            String content = getResources().getString(contentId);
            fatScaleResultItem.setIntro(content);

            String descName = fatScaleDataTypeEnums.getCode() + "_" + fatScaleIndicatorEnums.getCode();
            int descId = getResources().getIdentifier(descName, "string", getPackageName());
            String desc = getResources().getString(descId);
            fatScaleResultItem.setDesc(desc);

            // 0 偏低, 1 正常, 2 偏高, -1 无数据
            int type = fatScaleIndicatorEnums.getType();
            // An item whose type is not 0, 1, 2 or -1 is built but added to no list.
            if(type == 0){
                lowlList.add(fatScaleResultItem);
            }else if(type == 1){
                normalList.add(fatScaleResultItem);
            }else if(type == 2){
                highlList.add(fatScaleResultItem);
            }else if(type == -1){
                noDataList.add(fatScaleResultItem);
            }
        }catch (Resources.NotFoundException e){
        }
    }
    private void initRecyclerView() {
        mListPageHelper = new ListPageHelper(mRecyclerView, adapter, this);
        // Load-more is off because every row is added once below.
        mListPageHelper.setIsLoadMoreEnabled(false);
        // 设置空视图数据
        EmptyDataEpoxyModel_ text = new EmptyDataEpoxyModel_().text("暂未产生测量数据").image(R.mipmap.common_img_blank08);
        mListPageHelper.setEmptyModel(text);

        // A weight of exactly 0 counts as no measurement. Only the empty view shows, with no
        // header, no sections and no share button.
        if(mFatScaleBodyDataDto.getWeight() == 0){
            //没数据
            mListPageHelper.forceShowEmptyView();
        }else {
            //有数据
            mTitleBar.setRightTextDrawable(R.mipmap.common_nav_icn_share);
            // The share button is set only when there is data, so an empty page has nothing to
            // share.
            mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppAnalytics.sharedInstance().recordEvent("5b162da066b90e2ca88ca8aa");

                    // Captures the recycler view as a bitmap and runs it through
                    // addBottomShareBitmap. The result is wrapped as a UMImage and handed to the
                    // share board.
                    Bitmap bmp = QJShareUtils.printScreen(mRecyclerView);
                    QJShareUtils.socialShareWithBoard(FatScaleResultsActivity.this, null, "",
                            new UMImage(FatScaleResultsActivity.this, QJShareUtils.addBottomShareBitmap(FatScaleResultsActivity.this, bmp)), true);
                }
            });

            //加头部
            UserModel currentUser = applicationEx.getCurrentUser();
            // The header takes its name, gender and avatar from the current user and its text from
            // the record date.
            FatScaleResultHeaderModel_ headerModel_ = new FatScaleResultHeaderModel_();


            // An empty record date is replaced by the current time and written back into the
            // reading. Every result row below receives that same reading.
            if (StringUtils.isEmpty(mFatScaleBodyDataDto.getRealRecordDate())) {
                mFatScaleBodyDataDto.setRealRecordDate(TimeUtils.getNowString());
            }
            // TimeUtils uses its default pattern both for getNowString and for string2Date, so a
            // filled-in current time parses back before it is reformatted into the date label.
            String time = TimeUtils.date2String(TimeUtils.string2Date(mFatScaleBodyDataDto.getRealRecordDate()), new SimpleDateFormat("yyyy年MM月dd日")) + "测量";

            headerModel_.context(this).name(currentUser.getNickName()).sex(currentUser.getGender())
                    .avatarUrl(currentUser.getAvatarUrl()).time(time);
            mListPageHelper.addModel(headerModel_);

            // Sections come in the order normal, high, low, then no data. Each section is a title
            // that includes the item count, one row per item, and a spacer. An empty list adds
            // nothing.
            if(normalList.size() > 0){
                mListPageHelper.addModel(new CommonLeftTitleModel_().title("指标正常" + normalList.size() + "项"));
                for(int i = 0;i < normalList.size();i++){
                    mListPageHelper.addModel(new FatScaleResultModel_().context(this).fatScaleResultItemDto(normalList.get(i)).bodyDataDto(mFatScaleBodyDataDto));
                }
                // The normal and high sections end in a gray spacer of default height. The low and
                // no-data sections end in a spacer of height 20 in the window background color.
                mListPageHelper.addModel(new HorizontalBlankModel_().bgColor(getResources().getColor(com.alveren.stcore.R.color.window_background_gray)));
            }
            if(highlList.size() > 0){
                mListPageHelper.addModel(new CommonLeftTitleModel_().title("指标偏高" + highlList.size() + "项"));
                for(int i = 0;i < highlList.size();i++){
                    mListPageHelper.addModel(new FatScaleResultModel_().context(this).fatScaleResultItemDto(highlList.get(i)).bodyDataDto(mFatScaleBodyDataDto));
                }
                mListPageHelper.addModel(new HorizontalBlankModel_().bgColor(getResources().getColor(com.alveren.stcore.R.color.window_background_gray)));
            }
            if(lowlList.size() > 0){
                mListPageHelper.addModel(new CommonLeftTitleModel_().title("指标偏低" + lowlList.size() + "项"));
                for(int i = 0;i < lowlList.size();i++){
                    mListPageHelper.addModel(new FatScaleResultModel_().context(this).fatScaleResultItemDto(lowlList.get(i)).bodyDataDto(mFatScaleBodyDataDto));
                }
                mListPageHelper.addModel(new HorizontalBlankModel_().height(20).bgColor(getResources().getColor(com.alveren.stcore.R.color.window_background)));
            }
            if(noDataList.size() > 0){
                mListPageHelper.addModel(new CommonLeftTitleModel_().title("指标无数据" + noDataList.size() + "项"));
                for(int i = 0;i < noDataList.size();i++){
                    mListPageHelper.addModel(new FatScaleResultModel_().context(this).fatScaleResultItemDto(noDataList.get(i)).bodyDataDto(mFatScaleBodyDataDto));
                }
                mListPageHelper.addModel(new HorizontalBlankModel_().height(20).bgColor(getResources().getColor(com.alveren.stcore.R.color.window_background)));
            }

            // The teacher card comes after all sections. Its click records the event first, then
            // calls getQRCode, then shows the dialog.
            mListPageHelper.addModel(new FatScaleTeacherAddModel_().onClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QJAnalyticsUtils.recordEvent(FatScaleResultsActivity.this, "8026"); // 点击加好友

                    QJShareUtils.getQRCode(FatScaleResultsActivity.this);
                    TeacherWechatDialog.create().show(getSupportFragmentManager(), "TeacherWechatDialog");
                }
            }));

            // Bottom padding of height 50 below the last card.
            mListPageHelper.addModel(new HorizontalBlankModel_().height(50).bgColor(getResources().getColor(com.alveren.stcore.R.color.window_background)));
        }
    }

    /**
     * Required by the listener interface and left empty, because all rows are added in
     * initRecyclerView and load-more is switched off.
     */
    @Override
    public void loadData(boolean isLoadMore) {

    }
}
