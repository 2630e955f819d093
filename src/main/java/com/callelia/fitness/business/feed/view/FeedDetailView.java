/*
 * Renders one community post as a single detail layout. It shows the author header with a follow
 * button, the text with tags, and either an inline video that is muted outside fullscreen, a web
 * page or a picture grid. Below that come the like and comment summary, a linked task line, meal
 * or sport item lists and a recommendation list. bindData stores the NoteVO that every click
 * handler, span and network callback later reads, while the praise grid, recommendations and
 * activity arrive separately through initPraiseView, bindRecommendData and setActivity. Following,
 * unfollowing and sharing update that stored post and then redraw the button or post an update
 * event.
 */
package com.callelia.fitness.business.feed.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.JsonObject;
import com.drarebex.senssuncloud.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.business.community.FeedQuickReplyActivity;
import com.callelia.fitness.business.community.widget.TagWithTextView;
import com.callelia.fitness.business.focus.adapter.FeedMealItemListAdapter;
import com.callelia.fitness.business.focus.adapter.FeedSportItemListAdapter;
import com.callelia.fitness.business.focus.vo.FeedRecommendDataVO;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.personal.adapter.PhotoImageAdapter;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.PLVideoViewActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;
import com.callelia.fitness.qingplus.common.models.TagModel_;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.qingplus.utils.QJStringUtils;
import com.callelia.fitness.qingplus.widget.video.CommunityCoverVideo;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.CustomWebView;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.ScrollGridView;
import com.callelia.fitness.view.ScrollListView;
import com.callelia.fitness.webview.WebViewActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own click listener for the avatar, follow button and video layout, which setListener
 * registers, and as the load listener that ListPageHelper calls back.
 */
public class FeedDetailView extends RelativeLayout implements View.OnClickListener, ListPageHelper.OnDataLoadListener{

    private static final int greenColor = Color.parseColor("#52ce84");

    /**
     * Shared parser for the post's creation time at minute precision; a string that does not match
     * throws a ParseException, which bindData's catch swallows, so every step after the time line
     * is skipped for that post.
     */
    public static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @BindView(R.id.toppic_img)
    ProfileImageView toppicImg;
    @BindView(R.id.user_name_text)
    TextView userNameText;
    @BindView(R.id.address_text)
    TextView addressText;
    @BindView(R.id.follow_text)
    TextView followText;
    @BindView(R.id.content_text)
    TagWithTextView contentText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.pictures_gridview)
    ScrollGridView picturesGridview;
    @BindView(R.id.comment_count_text)
    TextView commentCountText;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.feed_parise_gridview)
    ScrollGridView feedPariseGridview;
    @BindView(R.id.webview)
    CustomWebView webview;
    @BindView(R.id.tag_text)
    TextView tagText;
    @BindView(R.id.feed_detail_item_praise_text)
    public TextView praiseCountText;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.recommend_line_2)
    View recommendLine2;
    @BindView(R.id.listView)
    ScrollListView mDietListView;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.video_item_player)
    CommunityCoverVideo gsyVideoPlayer;
    @BindView(R.id.tag_text_bg_view)
    View tagTextBgView;
    @BindView(R.id.follow_layout)
    LinearLayout followLayout;
    @BindView(R.id.status_img)
    ImageView statusImg;
    @BindView(R.id.video_image_layout)
    RelativeLayout videoImageLayout;
    @BindView(R.id.img_customer_service)
    ImageView imgCustomerService;
    @BindView(R.id.praise_img)
    public ImageView praiseImg;

    /**
     * Owned by this view and given to ListPageHelper together with the recycler; its rows are
     * filled only by bindRecommendData.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    private ListPageHelper listPageHelper;
    /**
     * Holds the follow, unfollow and play-count request subscriptions started by this view.
     */
    private RxManager mRxManager = new RxManager();
    private MineService mineService = new MineService();
    /**
     * The post currently bound; it stays null until the first bindData call, and the click paths
     * check for that before reading it.
     */
    private NoteVO item;
    /**
     * Created on first use and reused across binds; it reads the item field at click and draw
     * time, so it always acts for the post bound at that moment.
     */
    private ClickableSpan mClickableSpan;
    /**
     * Pending video-duration lookup for the bound post, kept so the next bindData can cancel it.
     */
    private Subscription mDurationSubscription;

    private PhotoImageAdapter mPhotoImageAdapter;
    private int from;


    /**
     * One builder is kept for the view's lifetime; each video bind sets the same options again and
     * applies them to the player with build.
     */
    GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();

    public FeedDetailView(Context context) {
        super(context);
        initView();
    }

    public FeedDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FeedDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Order matters: the layout must be inflated into this view with attachToRoot true before
     * ButterKnife can bind the fields, and the recycler helper and click listeners both need those
     * bound views.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_feed_detail_item, this, true);
        ButterKnife.bind(this, this);
        this.setBackgroundColor(Color.WHITE);
        initRecyclerView();
        setListener();
    }

    private void setListener() {
        toppicImg.setOnClickListener(this);
        followLayout.setOnClickListener(this);
        videoImageLayout.setOnClickListener(this);
    }

    private void initRecyclerView() {
        listPageHelper = new ListPageHelper(recyclerView, adapter, this);
    }


    /**
     * Fills every part of the layout from one post, choosing between video, web page and picture
     * layouts, then binding the header, address, time, likes, comments, task line and item lists
     * in that order.
     */
    public void bindData(NoteVO item) {

        this.item = item;

        // Cancelled first, before the null check, so that a duration result for a previously bound
        // video can never be written onto the player after a rebind, even when the new post is
        // null.
        if (mDurationSubscription != null) {
            mDurationSubscription.unsubscribe();
            mDurationSubscription = null;
        }

        // A null post leaves all views showing whatever the previous post set.
        if (item == null) {
            return;
        }

        // The whole bind runs in one try block; any exception stops it part-way and only prints a
        // stack trace, leaving the remaining views with the previous post's values.
        try {



            final String content = item.getContent();

            // The three media layouts are exclusive: a non-empty video source wins, otherwise
            // non-empty HTML content shows the web view, otherwise the picture grid is used.
            if (!StringUtils.isEmpty(item.getVideoSource())){

                videoImageLayout.setVisibility(VISIBLE);
                picturesGridview.setVisibility(GONE);
                webview.setVisibility(GONE);

                // The callbacks below read the method parameter item rather than the field, so a
                // callback that fires after a rebind still refers to the post it was created for.
                gsyVideoOptionBuilder
                        .setIsTouchWiget(false)
                        .setUrl(item.getVideoSource())
                        .setSetUpLazy(true)
                        .setVideoTitle(item.getTitle())
                        .setCacheWithPlay(true)
                        .setRotateViewAuto(false)
                        .setRotateWithSystem(true)
                        .setLockLand(false)
                        .setShowFullAnimation(true)
                        .setNeedLockFull(false)
                        .setVideoAllCallBack(new GSYSampleCallBack(){
                            @Override
                            public void onPrepared(String url, Object... objects) {
                                super.onPrepared(url, objects);
                                // Inline playback is muted; only fullscreen playback gets sound.
                                if(!gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                                    GSYVideoManager.instance().setNeedMute(true);
                                    LogUtils.i("gsyvideo======>", "非全屏播放准备");
                                }
                            }

                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                super.onQuitFullscreen(url, objects);

                                // Sound is switched off again when the player leaves fullscreen,
                                // restoring the inline muted state.
                                GSYVideoManager.instance().setNeedMute(true);
                                LogUtils.i("gsyvideo======>", "退出全屏");
                            }

                            @Override
                            public void onEnterFullscreen(String url, Object... objects) {
                                super.onEnterFullscreen(url, objects);
                                GSYVideoManager.instance().setNeedMute(false);
                                // The fullscreen title is taken from the first extra argument the
                                // player passes, cast to String, because the inline title view is
                                // hidden.
                                gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String)objects[0]);
                                LogUtils.i("gsyvideo======>", "进入全屏");

                            }

                            @Override
                            public void onClickBlank(String url, Object... objects) {
                                super.onClickBlank(url, objects);
                                //全屏播放
                                if (!gsyVideoPlayer.isIfCurrentIsFullscreen()){
                                    // A tap on a blank part of the inline player opens fullscreen;
                                    // the guard avoids starting fullscreen again while already in
                                    // it.
                                    gsyVideoPlayer.startWindowFullscreen(getContext(), true, true);
                                }
                            }

                            @Override
                            public void onAutoComplete(final String url, Object... objects) {
                                super.onAutoComplete(url, objects);

                                mineService.addVideoPlayTime(item.getId(),url);

                                // After a full play the play is reported, and the response is read
                                // as a JSON object keyed by the lowercase MD5 hex of the video
                                // source URL, the same key the post's video map uses.
                                mRxManager.add(mineService.addVideoPlayTime(item.getId(),url).subscribe(new ResponseSubscriber<JsonObject>() {
                                    @Override
                                    protected void responseOnNext(JsonObject data) {
                                        LogUtils.d("gsyVideoPlayer=======", "播放完成");
                                        final String urlKey = EncryptUtils.encryptMD5ToString(item.getVideoSource()).toLowerCase();
                                        // When the response lacks that key the play-count label
                                        // keeps its current text; request errors are ignored.
                                        if (data.has(urlKey)) {
                                            gsyVideoPlayer.setPlayTimes(data.get(urlKey).toString() + "次播放");
                                        }
                                    }

                                    @Override
                                    protected void responseOnError(int errorCode, String message) {
                                    }
                                }));
                            }
                        })
                        .setStartAfterPrepared(true)
                        .build(gsyVideoPlayer);

                // Shows the cover image, falling back to the placeholder resource.
                gsyVideoPlayer.loadCoverImage(item.getVideoCover(), R.mipmap.banner_ic_empty);

                // The initial play count comes from the post's video map under the same lowercase
                // MD5 key of the video source.
                if (item.getVideoMap() != null && item.getVideoMap().size() > 0){
                    String urlMdKey = EncryptUtils.encryptMD5ToString(item.getVideoSource()).toLowerCase();
                    String videoPlayTimes = item.getVideoMap().get(urlMdKey);
                    try {
                        gsyVideoPlayer.setPlayTimes(QJStringUtils.trimZero(videoPlayTimes,0) + "次播放");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // The duration is looked up on the IO scheduler and delivered on the main thread,
                // because the result updates the player view.
                mDurationSubscription = QJAppInfoUtils.getRingDuring(item.getVideoSource())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            // A failed lookup is discarded and the duration label stays as it was.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(String strRing) {

                                if (!com.blankj.utilcode.util.StringUtils.isEmpty(strRing)){
                                    // The value is treated as milliseconds. Anything of one hour or
                                    // more gets an hour field. For example, 75000 formats as "01:15"
                                    // and 3725000 as "01:02:05".
                                    int mInt = Integer.parseInt(strRing);

                                    SimpleDateFormat formatter = mInt >= 3600000 ? new SimpleDateFormat("HH:mm:ss") : new SimpleDateFormat("mm:ss");
                                    // the value is a duration, not a local time of day
                                    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    // The boxed int is read by SimpleDateFormat as milliseconds
                                    // since the epoch, and HH wraps at 24 hours: 90000000 ms,
                                    // which is 25 hours, formats as "01:00:00".
                                    String duration = formatter.format(mInt);

                                    gsyVideoPlayer.setPlayDuration(duration);
                                }

                            }
                        });

                // The title and back button are hidden inline; fullscreen sets its own title in
                // onEnterFullscreen.
                gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
                gsyVideoPlayer.getBackButton().setVisibility(View.GONE);

                // The saved position is set before startPlayLogic so playback resumes there rather
                // than at zero.
                gsyVideoPlayer.setSeekOnStart(item.getPlayPosition());
                gsyVideoPlayer.startPlayLogic();

                // The text view is hidden when empty, but the text and tag map are still applied
                // so the view is up to date.
                if (StringUtils.isEmpty(content)) {
                    contentText.setVisibility(View.GONE);
                } else {
                    contentText.setVisibility(View.VISIBLE);
                }
                contentText.setTextAndTags(content, item.getLabelMap());


            }else {
                videoImageLayout.setVisibility(GONE);
                // The HTML content is passed to loadUrl as an address. The minimum height is the
                // screen height minus 180 dp; on a 1920 px screen at density 3 that is 1920 − 540
                // = 1380 px.
                if (!StringUtils.isEmpty(item.getHtmlContent())) {

                    picturesGridview.setVisibility(View.GONE);

                    contentText.setVisibility(View.GONE);
                    webview.loadUrl(item.getHtmlContent());
                    webview.setMinimumHeight(ScreenUtils.getScreenHeight() - SizeUtils.dp2px(180));
                    webview.setVisibility(View.VISIBLE);

                } else {

                    picturesGridview.setVisibility(View.VISIBLE);
                    webview.setVisibility(View.GONE);


                    if (StringUtils.isEmpty(content)) {
                        contentText.setVisibility(View.GONE);
                    } else {
                        contentText.setVisibility(View.VISIBLE);
                    }

                    // Thumbnails are preferred and the full pictures are used only when there are
                    // none. One picture gets one column and any other count gets three, so 4
                    // pictures lay out as two rows; an empty list hides the grid.
                    final List<String> pics = item.getThumbnail().isEmpty() ? item.getPic() : item.getThumbnail();
                    if (pics.isEmpty()) {
                        picturesGridview.setVisibility(View.GONE);
                    } else {
                        int count = pics.size();
                        if (pics.size() == 1) {
                            picturesGridview.setNumColumns(1);
                        } else {
                            picturesGridview.setNumColumns(3);
                        }
                        picturesGridview.setVisibility(View.VISIBLE);
                        picturesGridview.setAdapter(getPicAdapter(pics));
                    }

                    contentText.setTextAndTags(content, item.getLabelMap());

                }
            }



            toppicImg.loadProfileImaage(item.getUserpic(), item.getUsersex(), item.getTarentoType());
            String title = item.getTitle();
            if (StringUtils.isEmpty(title)) {
                titleText.setVisibility(View.GONE);
            }else {
                titleText.setText(title);
                titleText.setVisibility(View.VISIBLE);
            }

            // Redraws the follow button from the relation value before the rest of the header.
            refreshRelationBtnStatus();
            // The status icon is visible only when isPublic is exactly "N"; null, empty or any
            // other value makes it INVISIBLE, which keeps its space in the layout.
            if (StringUtils.isEmpty(item.getIsPublic()) || !item.getIsPublic().equals("N")){
                statusImg.setVisibility(View.INVISIBLE);
            } else {
                statusImg.setVisibility(View.VISIBLE);
            }

            // 地址
            String address = item.getCity() == null ? "" : item.getCity();
            // City and building are joined with a dot: "A" and "B" give "A·B", a null city with
            // building "B" gives "·B" and the separator is stripped below, and both empty hide the
            // line.
            final String building = item.getBuilding();
            if (!StringUtils.isEmpty(building)) {
                address += "·" + building;
            }
            if (StringUtils.isEmpty(address)) {
                addressText.setVisibility(View.GONE);
            }
            else {
                if (address.startsWith("·")) {
                    address = address.substring(1);
                }
                addressText.setText(address);
                addressText.setVisibility(View.VISIBLE);
            }

            userNameText.setText(item.getUsername());

            // isBuyQM equal to 0 selects one icon and any other value the other; the click
            // listener is replaced on every bind so it opens the current post's URL.
            if (item.getIsBuyQM() == 0) {
                imgCustomerService.setBackgroundResource(R.mipmap.me_btn_camp_added);
            } else {
                imgCustomerService.setBackgroundResource(R.mipmap.me_btn_camp);
            }

            imgCustomerService.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.launchActivity(getContext(),item.getQmUrl());
                }
            });

            // An empty creation time leaves the previous time text in place.
            if (!StringUtils.isEmpty(item.getCreatetime())) {
                timeText.setText(DateUtils.getDisTime(format.parse(item.getCreatetime())));
            }

            // 赞
            if (item.getIsPraise().equals("Y")) {
                // The liked icon is used only when isPraise is exactly "Y".
                praiseImg.setImageResource(R.mipmap.community_ic_link_pre);
            } else {
                praiseImg.setImageResource(R.mipmap.community_ic_link);
            }

            // A count of zero or less shows a fixed word instead of a number.
            int count = item.getPraiseCount();
            if (count > 0) {
                praiseCountText.setText(String.valueOf(count));
            } else {
                praiseCountText.setText("赞");
            }

            // 评论
            initComment();

            // 坚持完成
            if ((item.isTask() && item.getTaskday() > 0) || item.getFrom().equals("scheme_tag")) {

                // The tag line appears for a task with a positive day count or when from equals
                // "scheme_tag". The scheme_tag form makes the whole sport name clickable, while
                // the task form links only the task type: the fixed prefix is four characters plus
                // a space, so a task type "Yoga" gets the span over indices 5 to 9.
                if (item.getFrom().equals("scheme_tag")) {
                    SpannableString spannableString = new SpannableString(item.getSportName());
                    spannableString.setSpan(getClickableSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tagText.setText(spannableString);
                } else {
                    final String taskType = item.getTaskType();
                    // The unit word depends only on whether from equals "course".
                    String unit = (item.getFrom().equals("course") ? "次" : "天");
                    final String temp = "坚持完成 " + taskType + " 第" + item.getTaskday() + unit;
                    SpannableString spannableString = new SpannableString(temp);
                    spannableString.setSpan(getClickableSpan(), 5, 5 + taskType.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tagText.setText(spannableString);
                }
                // LinkMovementMethod is required for taps on the span to reach its onClick.
                tagText.setMovementMethod(LinkMovementMethod.getInstance());
                tagText.setVisibility(View.VISIBLE);
                tagTextBgView.setVisibility(View.VISIBLE);
            } else {
                tagText.setVisibility(View.GONE);
                tagTextBgView.setVisibility(GONE);
            }
            // Both lists share one ListView, so when both are non-empty the sport adapter set
            // second replaces the meal adapter; the view is hidden only when both lists are empty.
            if (!Utils.isListEmpty(item.getMealItemList())){
                FeedMealItemListAdapter adapter = new FeedMealItemListAdapter(item.getMealItemList());
                mDietListView.setAdapter(adapter);
            }
            if (!Utils.isListEmpty(item.getOtherSportList())){
                FeedSportItemListAdapter adapter = new FeedSportItemListAdapter(item.getOtherSportList());
                mDietListView.setAdapter(adapter);
            }
            if (Utils.isListEmpty(item.getMealItemList()) && Utils.isListEmpty(item.getOtherSportList())){
                mDietListView.setVisibility(GONE);
            }else {
                mDietListView.setVisibility(VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initWebUrl(){
        webview.loadUrl("");
    }

    /**
     * The label is a fixed word for zero comments, or the count formatted through %s, so 12 gives
     * "12条评论". The empty hint shows only when there are no inline comment items and the count is
     * zero or less; either one alone hides it.
     */
    public void initComment() {
        int itemCount = item.getComm();
        // 评论
        String itemCountStr = "评论";
        if (itemCount > 0) {
            itemCountStr = String.format("%s条评论", itemCount);
        }

        if ((item.getItems() == null || item.getItems().size() <= 0) && itemCount <= 0) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }
        commentCountText.setText(itemCountStr);
    }

    /**
     * Lets the host override the empty hint that initComment set.
     */
    public void showOrHideEmptyView(boolean show) {
        emptyText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The host chooses the column count and supplies the praise grid's adapter.
     */
    public void initPraiseView(int numColums, BaseAdapter adpater) {
        feedPariseGridview.setNumColumns(numColums);
        feedPariseGridview.setAdapter(adpater);
    }

    /**
     * Rebuilds the list from nothing on every call. Each section is added only when its list is
     * non-empty, as a white header TagModel_ followed by its rows: the goods arrive as one model
     * and the reads as a list of models. A null argument hides the divider and leaves the list
     * empty.
     */
    public void bindRecommendData(FeedRecommendDataVO feedRecommendDataVO) {
        adapter.clear();
        if (feedRecommendDataVO != null) {
            recommendLine2.setVisibility(View.VISIBLE);
            if (feedRecommendDataVO.getRecommendItem() != null && feedRecommendDataVO.getRecommendItem().size() != 0) {
                final TagModel_ recommendItemName = new TagModel_()
                        .name(feedRecommendDataVO.getRecommendItemName()).backgroundColor(Color.WHITE);
                adapter.addModel(recommendItemName);
                adapter.addModel(ModelCenterHelper.toRecommendGoodsModel(feedRecommendDataVO.getRecommendItem(), 0));
            }

            if (feedRecommendDataVO.getRecommendRead() != null && feedRecommendDataVO.getRecommendRead().size() != 0) {
                final TagModel_ recommendReadName = new TagModel_()
                        .name(feedRecommendDataVO.getRecommendReadName()).backgroundColor(Color.WHITE);
                adapter.addModel(recommendReadName);
                adapter.addModels(ModelCenterHelper.toRecommendDetailArticleModels(feedRecommendDataVO.getRecommendRead(), 0));
            }

        } else {
            recommendLine2.setVisibility(View.GONE);
        }
    }

    /**
     * Taps before the first bind are ignored.
     */
    @Override
    public void onClick(View v) {
        if (item == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.comment_view:
                FeedQuickReplyActivity.launchActivity(getContext(), item);
                break;
            case R.id.toppic_img:
                PersonalInfoActivity.launchActivity(getContext(), item.getUserid());
                break;
            case R.id.follow_layout:
                clickFollowBtn();
                break;
            case R.id.video_image_layout:
                // The video layout opens a separate player activity with the source URL.
                PLVideoViewActivity.launchActivity(getContext(), item.getVideoSource());
                break;
            default:
                break;
        }
    }

    /**
     * Requires a logged-in user, and tags the view with the post's position before starting the
     * share.
     */
    private void moreClick(View view) {

        if (!Utils.isLogin(getContext())) {
            return;
        }

        view.setTag(item.getPoisition());

        shareFeed();


    }

    /**
     * Reuses a share URL already stored on the post; otherwise it fetches one, and the handler
     * posts the same share event once the URL arrives.
     */
    private void shareFeed() {
        if (item == null) {
            return;
        }

        if (StringUtils.isEmpty(item.getShareUrl())) {
            ApplicationEx.getInstance().getServiceHelper().getCommunityService().getShareGroup(getShareUrlHandler, item.getId());
        } else {
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.share_feed, item));
        }
    }

    //获取分享地址，
    private NaturalHttpResponseHandler getShareUrlHandler = new NaturalHttpResponseHandler() {

        // Acts only on an OK result with non-empty data. It stores the URL, the favorited flag (0
        // when absent, through optInt) and an optional shareInfoDto on the post, then posts the
        // share event. A parse error prints a trace and posts nothing.
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if (result.OK() && !StringUtils.isEmpty(result.getData())) {
                try {
                    JSONObject json = new JSONObject(result.getData());
                    String shareUrl = json.optString("url");
                    int isFav = json.optInt("favorited");
                    if(json.has("shareInfoDto")){
                        ShareInfoDto shareInfoDto = ShareInfoDto.parseObject(json.getString("shareInfoDto"));
                        item.setShareInfoDto(shareInfoDto);
                    }

                    item.setFavorited(isFav);
                    item.setShareUrl(shareUrl);
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.share_feed, item));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(int errorCode, String errorMessage, String errorResponse) {
            super.onFailure(errorCode, errorMessage, errorResponse);
        }
    };


    /**
     * The single span is shared by both forms of the tag line. A click does something only when a
     * sport id is present and from equals "course", and then opens the plan detail.
     */
    private ClickableSpan getClickableSpan() {
        if (mClickableSpan == null) {
            mClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (item == null) {
                        return;
                    }
                    if (StringUtils.isEmpty(item.getSportId())) {
                        return;
                    }

                    if (item.getFrom().equals("course")) {
                        SportPlanDetailActivity.launchActivity(getContext(), item.getSportId(), 7);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Course links are drawn green and the others grey, with the underline removed
                    // in both cases.
                    if (item.getFrom().equals("course")) {
                        ds.setColor(Color.parseColor("#52ce84"));
                    } else {
                        ds.setColor(Color.parseColor("#666666"));
                    }
                    ds.setUnderlineText(false);
                }
            };
        }
        return mClickableSpan;
    }


    /**
     * A new adapter is made on every call. The grid shows the given list, which may be thumbnails,
     * while the large-image list is always the post's full pictures.
     */
    private PhotoImageAdapter getPicAdapter(List<String> pics) {
        mPhotoImageAdapter = new PhotoImageAdapter(getContext(), pics);
        mPhotoImageAdapter.setFrom(2);
        mPhotoImageAdapter.setBigImgs(item.getPic());
        mPhotoImageAdapter.setIsShowBigImg(true);
        return mPhotoImageAdapter;
    }

    /**
     * The guards run in order: no post, no user id, relation −1, no login, then no network, which
     * is the only one that shows a toast. Relation 0 or 1 follows, 2 or 3 unfollows, and any other
     * value does nothing.
     */
    private void clickFollowBtn() {

        if (item == null || StringUtils.isEmpty(item.getUserid()) || item.getRelation() == -1) {
            return;
        }

        if (!Utils.isLogin(getContext())) {
            return;
        }

        if (!TDevice.hasInternet()) {
            ToastUtil.show("没有可用网络");
            return;
        }

        switch (item.getRelation()) {
            case 0:
            case 1:
                focusOn();
                break;
            case 2:
            case 3:
                focusOff();
                break;
        }
    }

    /**
     * Sends the current user's nickname with the target id. On success the relation moves from 0
     * to 2 or from 1 to 3, adding 2, and other values stay unchanged but the button is still
     * redrawn.
     */
    private void focusOn() {

        CustomEventUtil.onEvent(getContext(), "详情关注6_03");

        UserModel user = ApplicationEx.getInstance().getCurrentUser();
        mRxManager.add(mineService.addFollow(user.getNickName(), item.getUserid()).subscribe(new ResponseSubscriber<JsonObject>() {

            @Override
            protected void responseOnNext(JsonObject data) {
                switch (item.getRelation()) {
                    case 0: {
                        item.setRelation(2);
                    }
                    break;
                    case 1: {
                        item.setRelation(3);
                    }
                    break;
                    default:
                        break;
                }
                refreshRelationBtnStatus();
            }

            @Override
            protected void responseOnError(int errorCode, String message) {
                // The concatenation turns a null message into the text "null" rather than failing.
                ToastUtil.show("" + message);
            }
        }));
    }

    /**
     * The inverse of focusOn: on success 2 becomes 0 and 3 becomes 1, and the button is redrawn.
     */
    private void focusOff() {
        mRxManager.add(mineService.removeFollow(item.getUserid()).subscribe(new ResponseSubscriber<String>() {

            @Override
            protected void responseOnNext(String data) {
                switch (item.getRelation()) {
                    case 2: {
                        item.setRelation(0);
                    }
                    break;
                    case 3: {
                        item.setRelation(1);
                    }
                    break;
                    default:
                        break;
                }
                refreshRelationBtnStatus();
            }

            @Override
            protected void responseOnError(int errorCode, String message) {
                ToastUtil.show("" + message);
            }
        }));
    }

    /**
     * Hides the button on the viewer's own post and returns before styling. Relations 0 and 1
     * share the follow style, while 2 and 3 each have their own label and icon; any value outside
     * 0 to 3 keeps the previous text and style but still makes the button visible.
     */
    private void refreshRelationBtnStatus() {

        final String userId = ApplicationEx.getInstance().getServerId();
        if (item.getUserid().equals(userId)) {
            followLayout.setVisibility(View.GONE);
            return;
        }

        switch (item.getRelation()) {
            case 0:
            case 1:
                followText.setText("关注");
                followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_add_follow, 0, 0, 0);
                followText.setTextColor(getContext().getResources().getColor(com.alveren.stcore.R.color.colorPrimary));
                followLayout.setBackgroundResource(R.drawable.personal_home_page_red_btn_bg);
                break;
            case 2:
                followText.setText("已关注");
                followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_followed, 0, 0, 0);
                followText.setTextColor(getContext().getResources().getColor(R.color.main_text_color_nine));
                followLayout.setBackgroundResource(R.drawable.personal_home_page_gray_btn_bg);
                break;
            case 3:
                followText.setText("互相关注");
                followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_mutual_follow, 0, 0, 0);
                followText.setTextColor(getContext().getResources().getColor(R.color.main_text_color_nine));
                followLayout.setBackgroundResource(R.drawable.personal_home_page_gray_btn_bg);
                break;
            default:
                break;
        }
        followLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Passes the host activity to the web view.
     */
    public void setActivity(Activity activity) {
        webview.setActivity(activity);
    }

    /**
     * The paging callback does nothing here; the recycler's rows come only from bindRecommendData.
     */
    @Override
    public void loadData(boolean needsClearCaches) {

    }



}
