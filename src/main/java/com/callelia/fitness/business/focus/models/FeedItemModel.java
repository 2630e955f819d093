/*
 * Renders one feed entry from a NoteVO as an Epoxy model. Its holder fills in the author, text, a
 * picture grid or an inline video player, location, time, tags, a comment preview, and the praise,
 * follow and favorite controls. bind first injects services from the hosting BaseActivity and then
 * hands item and modelFrom to FeedItemHolder.bind, so mineService is set before any network call.
 * modelFrom selects variants: 1 enables following other authors and hides the time, and 4 shows
 * the favorite toggle. Clicks arrive at FeedItemHolder.onClick through the generated binding and
 * dispatch by view id. The favorite and praise flows flip local state before their requests.
 */
package com.callelia.fitness.business.focus.models;

import android.graphics.Color;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.drarebex.senssuncloud.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.business.community.FeedQuickReplyActivity;
import com.callelia.fitness.business.community.widget.TagWithTextView;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.DietRecordDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.personal.adapter.PhotoImageAdapter;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.business.sportmanage.sportrecord.dto.SportRecordItemDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.PLVideoViewActivity;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.qingplus.utils.QJStringUtils;
import com.callelia.fitness.qingplus.widget.video.CommunityCoverVideo;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.EmptyClickGridView;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.webview.WebViewActivity;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedItemModel extends EpoxyModelWithHolder<FeedItemModel.FeedItemHolder> {

    /**
     * RxBus tag under which the item is posted once it has a share URL, either right away or after
     * the share-URL request completes.
     */
    public static final String TAG_EVENT_ONSHAREFEED = "TAG_EVENT_ONSHAREFEED";

    /**
     * The entry shown by this model. The holder keeps its own reference, taken on each bind, and
     * event handlers read that copy.
     */
    @EpoxyAttribute
    NoteVO item;

    /**
     * Read by the holder's bindComments through the outer instance. When true, the whole comment
     * container is hidden.
     */
    @EpoxyAttribute
    boolean isHideComment;

    /**
     * Screen variant, copied into the holder on bind. The holder branches on 1 (follow button, no
     * time) and 4 (favorite toggle).
     */
    @EpoxyAttribute
    int modelFrom;

    /**
     * Filled by inject during bind. It stays null until the model has been bound at least once,
     * and favorite, follow and play-count requests all go through it.
     */
    @Inject
    MineService mineService;

    private OrientationUtils orientationUtils;
    /**
     * Collects the subscriptions from favorite, follow and play-count requests made through this
     * model and its holder.
     */
    private RxManager mRxManager = new RxManager();
    /**
     * Replaced whenever Epoxy asks for a new holder. Each bind rewrites the options and builds
     * them onto the player, so the settings from one item are not kept for the next.
     */
    GSYVideoOptionBuilder gsyVideoOptionBuilder;

    @Override
    protected FeedItemHolder createNewHolder() {
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        return new FeedItemHolder();
    }

    @Override
    public void bind(FeedItemHolder holder) {
        // The holder's context must be a BaseActivity; any other context makes this cast throw.
        // Injection comes before holder.bind so that mineService is ready for the callbacks that
        // bind installs.
        BaseActivity activity = (BaseActivity) holder.getContext();
        activity.getActivityComponent().inject(this);
        holder.bind(item,modelFrom);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_mine_feed;
    }

    public NoteVO getItem() {
        return item;
    }

    public void setItem(NoteVO item) {
        this.item = item;
    }

    /**
     * Optimistic toggle. The favorite flag flips before the request and is sent with its new
     * value. On success the icon is redrawn using the same rule as bind; on error the flag flips
     * back and the icon is left unchanged. Example: favorited 0 becomes 1 and is sent as 1; a
     * failure restores 0.
     */
    private void collectFeed(FeedItemHolder holder){
        NoteVO item = holder.item;
        if(item.getFavorited() == 0){
            item.setFavorited(1);
        }else {
            item.setFavorited(0);
        }
        // The request carries the item id, the new flag, the item type and the current user's
        // server id. The response string is shown as a toast.
        mRxManager.add(mineService.createFavorites(item.getId(),item.getFavorited(),item.getType(),ApplicationEx.getInstance().getServerId()).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnNext(String s) {
                ToastUtil.show(s + "");
                if(item.getFavorited() == 0){
                    holder.removeCollectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.me_ic_col_sel, 0);
                }else {
                    holder.removeCollectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.me_ic_col, 0);
                }
            }

            @Override
            public void responseOnError(int statusCode, String message) {
                item.setFavorited(item.getFavorited() == 0 ? 1 : 0);
                ToastUtil.show(message + "");
            }
        }));
    }

    /**
     * Reused across items as Epoxy recycles views. Because of that, bind sets visibility on both
     * branches of most conditions, so state from the previous item is not left showing.
     */
    class FeedItemHolder extends BaseEpoxyHolder {

        /**
         * Parses createtime strings laid out as year-month-day hour:minute, using a fixed locale
         * so that parsing does not depend on the device language.
         */
        final SimpleDateFormat format;
        int modelFrom;
        NoteVO item;
        /**
         * Created once on first use and shared by every tag span this holder produces. It reads
         * the holder's current item at click time.
         */
        private ClickableSpan mClickableSpan;
        /**
         * A single wrap-width instance, 31 dp high, shared by every tag row added to tagAllLayout.
         * Its margins are reset each time a row is generated.
         */
        private RelativeLayout.LayoutParams layoutParams;
        private PhotoImageAdapter mPhotoImageAdapter;
        /**
         * The pending duration lookup for the video bound last. It is cancelled at the start of
         * each bind so that a late result cannot write a duration onto a recycled holder.
         */
        private Subscription durationSubscription;

        @BindView(R.id.top_line)
        View mTopLine;
        @BindView(R.id.item_layout)
        LinearLayout mItemLayout;
        @BindView(R.id.profile_img)
        ProfileImageView mProfileImageView;
        @BindView(R.id.nickname_text)
        TextView mNicknameTextview;
        @BindView(R.id.img_customer_service)
        ImageView imgCustomerService;
        @BindView(R.id.time_text)
        TextView timeText;
        @BindView(R.id.btn_follow)
        ImageView btnFollow;
        @BindView(R.id.status_img)
        ImageView statusImg;
        @BindView(R.id.title_text)
        TextView titleText;
        @BindView(R.id.content_text)
        TagWithTextView mTagWithTextView;
        @BindView(R.id.pictures_gridview)
        EmptyClickGridView mPicGridView;
        @BindView(R.id.video_image_layout)
        RelativeLayout videoImageLayout;
        @BindView(R.id.video_item_player)
        CommunityCoverVideo gsyVideoPlayer;
        @BindView(R.id.address_text)
        TextView mAddressTextview;
        @BindView(R.id.tag_all_layout)
        LinearLayout tagAllLayout;
        @BindView(R.id.toast_layout)
        LinearLayout toastLayout;
        @BindView(R.id.ll_comment_container)
        LinearLayout commentContainerLayout;
        @BindView(R.id.ll_shown_comments)
        LinearLayout shownCommentlayout;
        @BindView(R.id.tv_see_more_comment)
        TextView seeMoreCommentView;
        @BindView(R.id.comment_view)
        TextView commentView;
        @BindView(R.id.tv_praise)
        TextView praiseTextView;
        @BindView(R.id.image_praise)
        ImageView praiseIv;
        @BindView(R.id.tv_comment)
        TextView commentTextView;
        @BindView(R.id.tv_share)
        TextView shareTextView;
        @BindView(R.id.remove_collect_textview)
        TextView removeCollectText;


        public FeedItemHolder() {
            // dp2px converts 31 dp into pixels for the current display density.
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(31f));
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        }

        /**
         * Fills every widget from item, roughly from top to bottom: favorite toggle, avatar,
         * media, follow button, title, address, time, tags, praise, comments and the course toast.
         * Each branch sets visibility explicitly because the views may still show a previous item.
         */
        public void bind(NoteVO item, int modelFrom){
            this.item = item;
            this.modelFrom = modelFrom;
            // Cancels the duration lookup started by the previous bind before a new one may begin.
            if (durationSubscription != null) {
                durationSubscription.unsubscribe();
            }
            // modelFrom 4 shows the favorite toggle and top line. Here the icon is chosen by
            // whether favorited is 0, matching the success branch of collectFeed.
            if(modelFrom == 4){
                removeCollectText.setVisibility(View.VISIBLE);
                mTopLine.setVisibility(View.VISIBLE);
                if(item.getFavorited() == 0){
                    removeCollectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.me_ic_col_sel, 0);
                }else {
                    removeCollectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.me_ic_col, 0);
                }
            }else {
                removeCollectText.setVisibility(View.GONE);
                mTopLine.setVisibility(View.GONE);
            }
            //头像
            mProfileImageView.loadProfileImaage(item.getUserpic() + "", item.getUsersex(), item.getTarentoType());

            //内容
            mTagWithTextView.setText(item.getContent());

            //图片资源
            List<String> pic = Utils.isListEmpty(item.getThumbnail()) ? item.getPic():item.getThumbnail();

            // The picture list prefers thumbnails and falls back to full-size pictures when there
            // are none. A non-empty video source takes priority over pictures: the grid is hidden
            // and the player is set up instead.
            if(!StringUtils.isEmpty(item.getVideoSource())){
                //视频

                videoImageLayout.setVisibility(View.VISIBLE);
                mPicGridView.setVisibility(View.GONE);

                // The player is prepared lazily and caches while it plays. Touch gestures are off
                // in the list, and rotation follows the system setting rather than rotating
                // automatically.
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
                        .setVideoAllCallBack(new GSYSampleCallBack() {
                            @Override
                            public void onPrepared(String url, Object... objects) {
                                super.onPrepared(url, objects);
                                // Inline playback starts muted. Sound is turned on only in
                                // fullscreen and is muted again when fullscreen is left.
                                if(!gsyVideoPlayer.isIfCurrentIsFullscreen()){
                                    GSYVideoManager.instance().setNeedMute(true);//静音
                                }
                            }

                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                super.onQuitFullscreen(url, objects);
                                GSYVideoManager.instance().setNeedMute(true);//静音
                            }

                            @Override
                            public void onEnterFullscreen(String url, Object... objects) {
                                super.onEnterFullscreen(url, objects);
                                GSYVideoManager.instance().setNeedMute(false);//关闭静音
                                gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String)objects[0]);
                            }

                            @Override
                            public void onClickBlank(String url, Object... objects) {
                                super.onClickBlank(url, objects);
                                // A tap on the blank area of an inline player opens it fullscreen;
                                // a tap while already fullscreen does nothing extra here.
                                if(!gsyVideoPlayer.isIfCurrentIsFullscreen()){
                                    gsyVideoPlayer.startWindowFullscreen(getContext(),true,true);
                                }
                            }

                            @Override
                            public void onAutoComplete(String url, Object... objects) {
                                // When playback finishes, the play is reported. The response maps
                                // the lowercase MD5 hex of the video URL to its count, and a
                                // matching key replaces the count label.
                                super.onAutoComplete(url, objects);
                                mineService.addVideoPlayTime(item.getId(),url);
                                mRxManager.add(mineService.addVideoPlayTime(item.getId(),url).subscribe(new ResponseSubscriber<JsonObject>() {
                                    @Override
                                    protected void responseOnNext(JsonObject jsonObject) {
                                        LogUtils.d("gsyVideoPlayer=======","播放完成");
                                        String key = EncryptUtils.encryptMD5ToString(item.getVideoSource()).toLowerCase();
                                        if(jsonObject.has(key)){
                                            gsyVideoPlayer.setPlayTimes(jsonObject.get(key)+"次播放");
                                        }
                                    }

                                    @Override
                                    protected void responseOnError(int statusCode, String message) {

                                    }
                                }));
                            }
                        }).build(gsyVideoPlayer);

                //是否从0开始播放
                gsyVideoPlayer.setSeekOnStart(item.getPlayPosition());
                gsyVideoPlayer.loadCoverImage(item.getVideoCover(), R.mipmap.banner_ic_empty);
                // The video map uses the same key scheme as the play-count response (lowercase MD5
                // of the video URL), so the label matches what onAutoComplete later writes.
                if(item.getVideoMap() != null && item.getVideoMap().size() > 0){
                    String key = EncryptUtils.encryptMD5ToString(item.getVideoSource()).toLowerCase();
                    String playTime = item.getVideoMap().get(key);
                    try {
                        gsyVideoPlayer.setPlayTimes(QJStringUtils.trimZero(playTime,0) + "次播放");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // The duration is computed on the io scheduler and delivered on the main thread.
                // Errors are ignored, so a failed lookup simply writes no duration.
                durationSubscription = QJAppInfoUtils.getRingDuring(item.getVideoSource())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(String string) {
                                if(!StringUtils.isEmpty(string)){
                                    // The duration is in milliseconds. One hour or more gets
                                    // an hours field, so 125000 ms shows as "02:05".
                                    int duration = Integer.parseInt(string);
                                    SimpleDateFormat formatter ;
                                    if(duration >= 60*60*1000){
                                        formatter = new SimpleDateFormat("HH:mm:ss");
                                    }else {
                                        formatter = new SimpleDateFormat("mm:ss");
                                    }
                                    // UTC keeps the formatter from adding the device's zone
                                    // offset, so the millisecond count reads as elapsed time.
                                    // Without it, a UTC+8 device would show eight extra hours in
                                    // the HH:mm:ss form.
                                    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    String dateString = formatter.format(duration);
                                    gsyVideoPlayer.setPlayDuration(dateString);
                                }
                            }
                        });

                // The inline player hides its title and back button; these belong to fullscreen
                // mode.
                gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
                gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
            }else {
                videoImageLayout.setVisibility(View.GONE);

                // An empty list hides the grid. A single picture gets one column and two or more
                // get three; for example, four pictures fill one row of three and start a second.
                if(Utils.isListEmpty(pic)){
                    mPicGridView.setVisibility(View.GONE);
                }else {
                    if(pic.size() == 1){
                        mPicGridView.setNumColumns(1);
                    }else {
                        mPicGridView.setNumColumns(3);
                    }
                    mPicGridView.setVisibility(View.VISIBLE);
                    mPicGridView.setAdapter(getPicAdapter(pic));
                    // Touches on empty grid space open the detail page, so the blank parts of the
                    // grid still act like the rest of the item.
                    mPicGridView.setOnTouchBlankPositionListener(event -> {
                        //触碰到空白区域
                        FeedDetailActivity.launchActivity(getContext(), item.getId(),item);
                    });
                }
            }
            // 我的动态不显示关注按钮
            String userId = ApplicationEx.getInstance().getServerId();
            if (item != null && !StringUtils.isEmpty(item.getUserid())) {
                // The follow button appears only on modelFrom 1, and only for posts by someone
                // other than the current user, compared by server id.
                if (modelFrom == 1 && !item.getUserid().equals(userId)) {
                    btnFollow.setVisibility(View.VISIBLE);
                    refreshFollowBtnStatus();
                    btnFollow.setOnClickListener(view->{
                        // The relation value decides the action. Relations 2 and 3 count as
                        // followed, so a tap unfollows; anything else follows.
                        if (isFocus(item.getRelation())) {
                            focusOff(item.getUserid());
                        } else {
                            //埋点
                            QJAnalyticsUtils.recordEvent(getContext(),"3015");
                            focusOn(item.getUsername(), item.getUserid());
                        }
                    });
                } else {
                    btnFollow.setVisibility(View.GONE);
                }
            }

            String title = item.getTitle();
            if (StringUtils.isEmpty(title)) {
                titleText.setVisibility(View.GONE);
            } else {
                titleText.setText(title);
                titleText.setVisibility(View.VISIBLE);
            }
            // Builds city·building. Example: city "Shenzhen" and building "Nanshan" give
            // "Shenzhen·Nanshan". A null city with building "Nanshan" gives "·Nanshan", whose
            // leading dot is removed below, leaving "Nanshan". Both empty hides the row.
            String city = item.getCity() == null ? "" : item.getCity();
            String building = item.getBuilding();
            if(!StringUtils.isEmpty(building)){
                city += "·" + building;
            }
            if (StringUtils.isEmpty(city)) {
                mAddressTextview.setVisibility(View.GONE);
            } else {
                if (city.startsWith("·")) {
                    city = city.substring(1);
                }
                mAddressTextview.setText(city);
                mAddressTextview.setVisibility(View.VISIBLE);
            }
            // The time and privacy icon appear everywhere except modelFrom 1. An unparsable
            // createtime leaves the previous text in place.
            if (modelFrom != 1) {
                timeText.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(item.getCreatetime())) {
                    try {
                        timeText.setText(DateUtils.getDisTime(format.parse(item.getCreatetime())));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                if (!StringUtils.isEmpty(item.getIsPublic()) && "N".equals(item.getIsPublic())) {   // 私有动态
                    statusImg.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so the header layout does
                    // not shift between public and private posts.
                    statusImg.setVisibility(View.INVISIBLE);
                }
            } else {
                timeText.setVisibility(View.GONE);
            }

            // Content of 50 or more characters is cut to its first 45 plus an ellipsis. Example: a
            // 60-character text shows 45 characters and "...", while a 49-character text shows in
            // full. The result is passed again together with the label map.
            String content = StringUtils.isEmpty(item.getContent()) ? "" : item.getContent();
            if (content.length() >= 50) {
                content = content.substring(0, 45) + "...";
            }
            mTagWithTextView.setTextAndTags(content, item.getLabelMap());//标签

            mNicknameTextview.setText(item.getUsername());

            // An isBuyQM of 0 picks one background and any other value picks the other. The icon
            // always opens the item's qmUrl in a web view.
            if (item.getIsBuyQM() == 0) {
                imgCustomerService.setBackgroundResource(R.mipmap.me_btn_camp_added);
            } else {
                imgCustomerService.setBackgroundResource(R.mipmap.me_btn_camp);
            }
            imgCustomerService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.launchActivity(getContext(), item.getQmUrl());
                }
            });

            int praiseCount = item.getPraiseCount();
            // Only an isPraise of exactly "Y" counts as praised; any other value, including null,
            // draws the unpraised state.
            refreshPraiseStatus("Y".equals(item.getIsPraise()),praiseCount);

            bindComments(item.getItems());
            // The comment field offers a send action that only hides the keyboard. Returning false
            // leaves default handling in place.
            commentView.setImeOptions(EditorInfo.IME_ACTION_SEND);
            commentView.setInputType(InputType.TYPE_CLASS_TEXT);
            commentView.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    KeyboardUtils.hideSoftInput(v);
                    LogUtils.d("feeddev","点击了完成！");
                }
                return false;
            });

            // The tag rows are rebuilt from scratch on each bind; without this clear, a recycled
            // holder would stack rows from earlier items.
            tagAllLayout.removeAllViews();

            // A task post with a positive day count, or a post whose from is "scheme_tag", gets
            // one clickable tag row. Any other post lists diet and sport totals instead. getFrom()
            // must be non-null here.
            if((item.isTask() && item.getTaskday() > 0) || item.getFrom().equals("scheme_tag")){
                if(item.getFrom().equals("scheme_tag")){
                    SpannableString spannableString = new SpannableString(item.getSportName());
                    spannableString.setSpan(getClickableSpan(), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tagAllLayout.addView(generatedExerciseTag(spannableString));
                }else {
                    // For course posts the unit is the count word, and otherwise the day word.
                    // Example: task type "Yoga", day 3 and from "course" give the prefix, " Yoga
                    // ", then the day and unit. The fixed prefix before s is five characters, so
                    // the span from 5 to 5 + s.length() covers exactly "Yoga".
                    String unit = item.getFrom().equals("course") ? "次" : "天";
                    String s = item.getTaskType();
                    String name = "坚持完成 " + s + " 第" + item.getTaskday() + unit;
                    SpannableString spannableString = new SpannableString(name);
                    spannableString.setSpan(getClickableSpan(), 5, 5 + s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tagAllLayout.addView(generatedExerciseTag(spannableString));
                }
            }else {
                handleDietRecord();
                handleSportRecord();
            }

            // The first-feed toast is considered only for course posts while the app-wide flag is
            // on. It is shown when the per-position config value reads "true".
            if(item.getFrom().equals("course") && AppConfig.getAppConfig().isShowFirstSportFeedToast()){
                String tag = ApplicationEx.getInstance().getAppConfig(com.callelia.fitness.main.AppConfig.SHOW_SPORT_FEED_TOAST + item.getPoisition());
                if(!StringUtils.isEmpty(tag) && "true".equals(tag)){
                    toastLayout.setVisibility(View.VISIBLE);
                }else {
                    toastLayout.setVisibility(View.GONE);
                }
            }else {
                toastLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Inflates one tag row with the shared layout params and a 5 dp bottom gap.
         * LinkMovementMethod is required for the clickable span inside the text to receive taps.
         */
        private RelativeLayout generatedExerciseTag(SpannableString ss){
            RelativeLayout relativeLayout = (RelativeLayout) View.inflate(getContext(), R.layout.layout_feed_exercise_record, null);
            layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(5f));
            relativeLayout.setLayoutParams(layoutParams);
            TextView textView = relativeLayout.findViewById(R.id.tag_text);
            textView.setText(ss);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            return relativeLayout;
        }

        /**
         * 处理饮食记录
         */
        private void handleDietRecord() {
            // Sums calories per meal slot, with mealTime 1 to 4 mapping to index 0 to 3; values
            // below 1 are skipped. Example: mealTime 1 items of 200 and 150 plus a mealTime 3 item
            // of 500 give two rows, 350 at index 0 and 500 at index 2. Slots totalling 0 get no
            // row.
            List<MealItemDto> itemDtos = item.getMealItemList();
            if (!Utils.isListEmpty(itemDtos)) {
                int[] kcals = new int[]{0, 0, 0, 0};
                for (MealItemDto itemDto : itemDtos) {
                    //餐次，从1（早餐）开始
                    int i = itemDto.getMealTime() - 1;
                    if (i >= 0) {
                        kcals[i] += itemDto.getKcal();
                    }
                }

                for (int j = 0; j < kcals.length; j++) {
                    int kcal = kcals[j];
                    if (kcal > 0) {
                        //展示的饮食记录
                        String dietInfo = "共摄入热量" + kcal + "千卡";
                        String mealTime = DietRecordDto.mealTimes[j];
                        tagAllLayout.addView(generateDietReocrd(mealTime, dietInfo));
                    }
                }

            }
            tagAllLayout.setFocusable(false);
        }

        /**
         * 处理运动记录
         */
        private void handleSportRecord() {
            // Each sport's kcal is truncated to int before summing, so fractions are lost per
            // entry: 10.6 and 10.6 total 20, not 21. An empty or missing list adds no row.
            List<SportRecordItemDto> otherSportList = item.getOtherSportList();
            if (!Utils.isListEmpty(otherSportList)) {
                int totalKcal = 0;
                for (SportRecordItemDto otherSportDto : otherSportList) {
                    totalKcal += (int) otherSportDto.getKcal();
                }
                String dietInfo = "共消耗热量" + totalKcal + "千卡";
                tagAllLayout.addView(generateDietReocrd("运动", dietInfo));
            }
        }

        /**
         * Inflates a diet-style row with a name and a calorie text. It is also used for the sport
         * total, and it shares the same layout params as the exercise tags.
         */
        private RelativeLayout generateDietReocrd(String mealTimeDes, String dietInfo) {

            RelativeLayout relativeLayout = (RelativeLayout) View.inflate(getContext(), R.layout.layout_feed_diet_record, null);
            layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(5f));
            relativeLayout.setLayoutParams(layoutParams);
            TextView tagDietName = relativeLayout.findViewById(R.id.tag_diet_name_text);
            tagDietName.setText(mealTimeDes);
            TextView tagDietKcal = relativeLayout.findViewById(R.id.tag_diet_kcal_text);
            tagDietKcal.setText(dietInfo);
            return relativeLayout;
        }

        /**
         * The single handler for every view the generated binding wires up, including
         * praise_layout, which has no field. On modelFrom 1 every click is logged as an
         * interaction before dispatch.
         */
        @OnClick({R.id.profile_img, R.id.item_layout, R.id.content_text, R.id.comment_view, R.id.toast_layout, R.id.remove_collect_textview,
                R.id.video_image_layout ,R.id.praise_layout, R.id.tv_see_more_comment, R.id.tv_comment, R.id.tv_share})
        public void onClick(View view) {

            if (modelFrom == 1){
                CustomEventUtil.onEvent(view.getContext(),"首页_动态交互总和6_01");
            }

            switch (view.getId()) {

                case R.id.profile_img: // 跳转到个人信息页
                    PersonalInfoActivity.launchActivity(getContext(), item.getUserid());
                    break;
                case R.id.item_layout:
                case R.id.content_text: // 跳转到动态详情页
                    if (modelFrom == 1){
                        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932cc");
                    }
                    // Saves the current playback position into the item before opening the detail
                    // page. The same value is fed back through setSeekOnStart the next time the
                    // item is bound.
                    int curPosition = gsyVideoPlayer.getCurrentPositionWhenPlaying();
                    item.setPlayPosition(curPosition);
                    FeedDetailActivity.launchActivity(getContext(), item.getId(),item);
                    break;
                case R.id.comment_view: // 评论
                    // Below Lollipop, a comment tap opens the full detail page; newer systems open
                    // the quick-reply screen instead.
                    if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP){
                        FeedDetailActivity.launchActivity(getContext(), item.getId(), item);
                    }else {
                        FeedQuickReplyActivity.launchActivity(getContext(), item);
                    }
                    break;
                case R.id.remove_collect_textview: // 收藏/取消收藏

                    // Passes this holder so that collectFeed can toggle the favorite and later
                    // redraw this holder's icon.
                    collectFeed(this);

                    break;
                case R.id.praise_layout: // 赞
                    praise();
                    break;
                case R.id.toast_layout:

                    // Hides the toast and stores the end flag in app config so that the dismissal
                    // persists.
                    toastLayout.setVisibility(View.GONE);
                    AppConfig.getAppConfig(ApplicationEx.getInstance()).set(com.callelia.fitness.main.AppConfig.END_SHOW_SPORT_FEED, "true");
                    break;
                case R.id.video_image_layout:// 播放视频
                    PLVideoViewActivity.launchActivity(getContext(),item.getVideoSource());
                    break;
                case R.id.tv_see_more_comment: //查看更多评论
                case R.id.tv_comment: // 评论
                    FeedDetailActivity.launchActivity(getContext(), item.getId(), item);
                    break;
                case R.id.tv_share: // 分享
                    QJAnalyticsUtils.recordEvent(getContext(), "3011");// 3011----分享动态
                    moreClick(view);
                    break;
            }
        }

        /**
         * The grid shows the list it is given, which may be thumbnails, while enlarged views use
         * the full-size pic list. The adapter source is 3 for modelFrom 1 and 2 otherwise.
         */
        private PhotoImageAdapter getPicAdapter(List<String> pic) {
            mPhotoImageAdapter = new PhotoImageAdapter(getContext(), pic);

            mPhotoImageAdapter.setFrom(1 == modelFrom ? 3 : 2);

            // 访问大图集合
            List<String> bigImgPics = item.getPic();
            mPhotoImageAdapter.setBigImgs(bigImgPics);
            mPhotoImageAdapter.setIsShowBigImg(true);
            return mPhotoImageAdapter;
        }

        /**
         * Sets the comment count label from item.getComm(). Unless comments are hidden, it renders
         * up to three comment lines and a "see all" link when the count exceeds three. An empty
         * list forces the label to 0 and hides both parts.
         */
        private void bindComments(List<CommentVO> commentVOS) {

           int comm = item.getComm();
            commentTextView.setText(String.format("评论 %d",comm));

            if (isHideComment) {
                commentContainerLayout.setVisibility(View.GONE);
            } else {
                commentContainerLayout.setVisibility(View.VISIBLE);

                shownCommentlayout.removeAllViews();

                if (Utils.isListEmpty(commentVOS)) {
                    shownCommentlayout.setVisibility(View.GONE);
                    seeMoreCommentView.setVisibility(View.GONE);
                    commentTextView.setText(String.format("评论 %d",0));
                    return;
                }
                shownCommentlayout.setVisibility(View.VISIBLE);
                seeMoreCommentView.setVisibility(View.VISIBLE);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.bottomMargin = SizeUtils.dp2px(4f);

                int color = getContext().getResources().getColor(R.color.main_text_color_seven);

                int commentSize = commentVOS.size();
                for (int i = 0; i < commentSize; i++) {

                    // At most three comments are shown; longer lists stop here even when
                    // commentVOS holds more.
                    if (i == 3) {
                        break;
                    }
                    CommentVO item = commentVOS.get(i);
                    TextView textView = createCommentTextView();
                    textView.setTextColor(color);
                    textView.setLayoutParams(layoutParams);

                    String sender = item.getSendernickname();
                    String receive = item.getReceivename();

                    String commentContent = item.getContent();
                    LogUtils.d("feeddev","sender = " + sender + "receiver = " + receive +" comment = " + commentContent);
                    // Replies are recognized by a leading "@" and a full-width colon. Everything
                    // up to and including the first colon is replaced by the reply marker and the
                    // receiver's name. Example: sender "Bo", receiver "Ann" and content "@Ann：hi"
                    // render as Bo, the marker, "Ann：" and then "hi". Other comments render as
                    // sender, a colon, then the content.
                    if( !StringUtils.isEmpty(commentContent) && commentContent.startsWith("@") && commentContent.contains("：")){ //回复
                        String name = commentContent.substring(0, commentContent.indexOf("：") + 1);
                        commentContent = commentContent.replace(name,
                                " 回复 <font color='#686868'>" + receive + "：</font>");
                    }else {
                        commentContent = "<font color='#363636'>" + "：" + "</font>" + commentContent;
                    }
                    // Prefixes the sender's name. Html.fromHtml turns the font tags into colored
                    // spans inside the single-line text view.
                    String contentStr = "<font color='#363636'>" + sender + "</font>" + commentContent;

                    textView.setText(Html.fromHtml(contentStr));
                    shownCommentlayout.addView(textView);
                }

                // The "see all" text uses the full count from the item, not the size of the list,
                // so it can show 10 while only three lines are drawn.
                if (comm > 3) {
                    seeMoreCommentView.setText(String.format("查看全部%d条评论",comm));
                    seeMoreCommentView.setVisibility(View.VISIBLE);
                } else {
                    seeMoreCommentView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Comment lines are 12 sp, single-line, and ellipsized at the end, so long comments never
         * wrap.
         */
        private TextView createCommentTextView() {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine();
            textView.setLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(12f);
            return textView;
        }

        private void moreClick(View v) {

            if (item == null) {
                return;
            }
            // Tags the clicked view with the item's position before sharing.
            v.setTag(item.getPoisition());
            shareFeed();
        }

        private void shareFeed() {
            if (item == null) {
                return;
            }

            // Without a share URL, one is requested first and the handler posts the share events.
            // With one, the item is posted right away under the RxBus tag and as a share_feed
            // update event.
            if (StringUtils.isEmpty(item.getShareUrl())) {
                ApplicationEx.getInstance().getServiceHelper().getCommunityService().getShareGroup(getShareUrlHandler, item.getId());
            } else {
                RxBus.getDefault().post(item,TAG_EVENT_ONSHAREFEED);
                ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.share_feed, item));
            }
        }

        /**
         * Handles the share-URL response. It stores the url, copies favorited only when this is
         * not the favorites list (modelFrom 4, which keeps its own flag), parses an optional
         * shareInfoDto, then posts the same two events as shareFeed. Any parse error is printed
         * and nothing is posted.
         */
        private NaturalHttpResponseHandler getShareUrlHandler = new NaturalHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (result.OK() && !StringUtils.isEmpty(result.getData())) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.getData());
                        //获取分享成功后服务端返回的内容
                        String shareUrl = jsonObject.optString("url");
                        int favorited = jsonObject.optInt("favorited");
                        //当前动态不为收藏动态的时候
                        if (modelFrom != 4) {
                            item.setFavorited(favorited);
                        }
                        item.setShareUrl(shareUrl);
                        if (jsonObject.has("shareInfoDto")) {
                            String dataStr = jsonObject.getString("shareInfoDto");
                            ShareInfoDto shareInfoDto = ShareInfoDto.parseObject(dataStr);
                            item.setShareInfoDto(shareInfoDto);
                        }
                        RxBus.getDefault().post(item,TAG_EVENT_ONSHAREFEED);
                        ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.share_feed , item));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String message, String responseString) {
                super.onFailure(statusCode, message, responseString);
                ToastUtil.show(message + "");
            }
        };

        /**
         * On success the relation becomes 2, which isFocus treats as followed, and the button is
         * redrawn. A failure only shows the message.
         */
        private void focusOn(String name, String followId) {
            mRxManager.add(mineService.addFollow(name, followId).subscribe(new ResponseSubscriber<JsonObject>() {
                @Override
                protected void responseOnNext(JsonObject jsonObject) {
                    LogUtils.d("Feeddev","关注成功！");
                    int followState = 2;
                    item.setRelation(followState);
                    refreshFollowBtnStatus();
                }

                @Override
                protected void responseOnError(int statusCode, String message) {
                    ToastUtils.showLong(message);
                }
            }));
        }

        /**
         * On success the relation becomes 0, which isFocus treats as not followed, and the button
         * is redrawn.
         */
        private void focusOff(String followId) {
            mRxManager.add(mineService.removeFollow(followId).subscribe(new ResponseSubscriber<String>() {
                @Override
                protected void responseOnNext(String s) {
                    LogUtils.d("Feeddev","取关成功！");
                    item.setRelation(0);
                    refreshFollowBtnStatus();
                }

                @Override
                protected void responseOnError(int statusCode, String message) {
                    ToastUtils.showLong(message);
                }
            }));
        }

        private void refreshFollowBtnStatus() {
            if (isFocus(item.getRelation())) {
                btnFollow.setBackground(getContext().getResources().getDrawable(R.mipmap.common_btn_follow_pre));
            } else {
                btnFollow.setBackground(getContext().getResources().getDrawable(R.mipmap.common_btn_follow));
            }
        }

        /**
         * Relations 2 and 3 both count as followed; every other value counts as not followed.
         */
        private boolean isFocus(int relation) {

            return relation == 2 || relation == 3;
        }

        /**
         * Private posts cannot be praised and get a toast instead. Otherwise the flag and count
         * flip locally and redraw before the request is sent. Example: "Y" with a count of 5
         * becomes "N" with 4. A refresh event carrying the item is posted afterwards so that lists
         * holding the same entry can update.
         */
        private void praise() {
            if (item == null) {
                return;
            }
            if ("N".equals(item.getIsPublic())) { // 动态私有
                ToastUtils.showShort("动态已设为私密，你不能赞哟！");
                return;
            }
            // Only "Y" and "N" change anything. Other values skip the toggle, but the refresh
            // event below is still posted.
            switch (item.getIsPraise()) {
                case "Y"://赞
                    item.setIsPraise("N");
                    item.setPraiseCount(item.getPraiseCount() - 1);
                    refreshPraiseStatus(false,item.getPraiseCount());
                    removeFeedPraise();
                    break;
                case "N":
                    item.setIsPraise("Y");
                    item.setPraiseCount(item.getPraiseCount() + 1);
                    refreshPraiseStatus(true,item.getPraiseCount());
                    addFeedPraise();
                    break;
            }

            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_feed_list_item, item));
        }

        /**
         * Icon and text color follow isPraised. A count above 0 is appended to the label, so 3
         * gives the label plus " 3", while 0 or less shows the bare label.
         */
        private void refreshPraiseStatus(boolean isPraised,int count){
            if(isPraised){
                praiseIv.setBackground(getContext().getResources().getDrawable(R.mipmap.community_ic_link_pre));
                praiseTextView.setTextColor(getContext().getResources().getColor(R.color.v4_main_color));
            }else {
                praiseIv.setBackground(getContext().getResources().getDrawable(R.mipmap.community_ic_link));
                praiseTextView.setTextColor(getContext().getResources().getColor(R.color.main_text_color_nine));
            }
            if(count > 0){
                praiseTextView.setText("点赞 ".concat(String.valueOf(count)));
            }else {
                praiseTextView.setText("点赞");
            }
        }

        /**
         * Posts the local add event before sending the request, so listeners update without
         * waiting for the server.
         */
        private void addFeedPraise() {
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.add_parise_to_feed));
            ApplicationEx.getInstance().getServiceHelper().getCommunityService().addFeedPraise(item.getId());
        }

        /**
         * Mirrors addFeedPraise, posting the local remove event before the request.
         */
        private void removeFeedPraise() {
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.remove_parise_to_feed));
            ApplicationEx.getInstance().getServiceHelper().getCommunityService().removeFeedPraise(item.getId());
        }

        /**
         * One span shared by every tag row of this holder. It checks the holder's current item
         * when clicked, so it stays correct after the holder is rebound.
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
                        // Only course posts with a sport id navigate, opening the plan detail with
                        // source code 7; other tags are inert.
                        if (item.getFrom().equals("course")) {
                            SportPlanDetailActivity.launchActivity(getContext(), item.getSportId(), 7);
                        }
                    }

                    //设置字体下划线和颜色
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Course tags get one text color and all others get another. The underline
                        // is removed so the tag does not look like a plain web link.
                        if (item.getFrom().equals("course")) {
                            ds.setColor(Color.parseColor("#52ce84"));        //设置字体颜色
                        } else {
                            ds.setColor(Color.parseColor("#666666"));        //设置字体颜色
                        }
                        ds.setUnderlineText(false);  //不显示下划线
                    }
                };
            }
            return mClickableSpan;
        }
    }
}
