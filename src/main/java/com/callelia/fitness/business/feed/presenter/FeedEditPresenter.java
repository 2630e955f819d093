/*
 * Presenter for the feed editing screen: it holds the chosen location and topic labels, opens the
 * location and topic pickers, and posts the feed. sendFeed copies the topic IDs and location into
 * the FeedSendVO, then postFeed submits it. On success the returned id is stored on the vo, a
 * completion dialog is shown and two RxBus refresh events are posted. Share choices in that dialog
 * go through getFeedShareUrl, which caches the share link in shareUrl after the first fetch.
 * checkedPoi, addTopic, the two picker launchers and sendFeed return early when no view is
 * attached.
 */
package com.callelia.fitness.business.feed.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.EditText;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BasePresenter;
import com.callelia.fitness.business.community.PoiSearchActivity;
import com.callelia.fitness.business.feed.FeedLabelActivity;
import com.callelia.fitness.business.feed.view.FeedEditView;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.business.feed.vo.LabelVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.widget.FeedSendCompleteDialog;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FeedEditPresenter implements BasePresenter<FeedEditView> {

    /**
     * Title length cap; matches the number in TIP_TITLE.
     */
    public static final int MAX_TITLE_LENGHT = 20;

    public static final int MAX_CONTENT_LENGHT = 2000;

    public static final String TIP_TITLE = "标题不要超过20个字哦～";
    public static final String TIP_CONTENT = "你输入的字数已经超过了限制";
    public static final String TIP_TOPIC = "细水长流，不忘初心，话题数量已达上限";

    /**
     * Location chosen in the picker or set as a default; null means the post carries no location,
     * and sendFeed then leaves the vo's location fields as they are.
     */
    private PoiItem checkedPoi;

    private FeedEditView mView;

    /**
     * Labels inserted into the text; getTopicIds joins their IDs for the post.
     */
    private List<LabelVO> chooseLableList = new ArrayList<>();
    /**
     * Kept in step with chooseLableList: both go to the StringUtils insert and delete helpers, and
     * both are replaced together in setChoseLable.
     */
    private List<LabelVO> chooseSameLableList = new ArrayList<>();

    /**
     * Empty until the first successful share-link fetch; once set, every later share from this
     * presenter reuses it without a request.
     */
    private String shareUrl;


    @Override
    public void attachView(FeedEditView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public boolean isViewNull() {
        return null == mView;
    }

    /**
     * 刷新地址
     * @param data
     */
    public void checkedPoi(Intent data) {
        if (data == null) {
            return;
        }
        // Stored before the view check, so a later sendFeed still uses it even if the view was
        // detached here; a result without the extra resets it to null.
        checkedPoi = data.getParcelableExtra("checkedPoi");
        if (isViewNull()) {
            return;
        }
        // An empty string clears the shown address.
        if (checkedPoi == null) {
            mView.refreshAddress("");
        } else {
            mView.refreshAddress(checkedPoi.getTitle());
        }
    }

    /**
     * 设置默认地址
     * @param temp
     */
    public void setCheckedPoi(PoiItem temp) {
        checkedPoi = temp;
    }

    /**
     * 添加话题
     * @param data
     */
    public void addTopic(EditText editText, Intent data) {
        if (data == null) {
            return;
        }
        LabelVO labelDto = (LabelVO) data.getSerializableExtra("labelDto");
        if (isViewNull()) {
            return;
        }
        if (labelDto == null) {
            return;
        }
        // Inserts the label's name into the text field and hands both label lists to the helper
        // along with the label.
        StringUtils.insertTrendSoftware(editText, labelDto.getName(), labelDto, chooseLableList, chooseSameLableList);
    }

    /**
     * 删除话题
     */
    public boolean deleteTopic(EditText editText) {
        // Returns the helper's result unchanged and passes both label lists with the text field.
        return StringUtils.deleteLableFromEditText(editText, chooseLableList, chooseSameLableList);
    }

    /**
     * 选择地址
     */
    public void launchPoiSearch() {
        if (isViewNull()) {
            return;
        }
        Activity context = mView.getActivity();
        // Hands over the current checkedPoi, which may be null.
        PoiSearchActivity.launchActivity(context, checkedPoi);
    }

    /**
     * 选择话题
     */
    public void launchFeedTopic() {
        if (isViewNull()) {
            return;
        }
        Activity context = mView.getActivity();
        FeedLabelActivity.launchActivity(context);
    }

    /**
     * 发表动态
     * @param vo
     */
    public void sendFeed(FeedSendVO vo) {
        if (vo == null) {
            return;
        }
        if (isViewNull()) {
            return;
        }
        ((BaseActivity) mView.getActivity()).showProgressDialog();
        ToastUtils.showShort("正在发布，耐心等待");
        // Topic IDs are read at send time, so every label chosen up to this point is included.
        vo.setLabelids(getTopicIds());
        if (checkedPoi != null) {
            vo.setCheckedPoi(checkedPoi);
            vo.setCity(checkedPoi.getCityName());
            // A poi whose id is "CITYCHECKED" supplies only the city and coordinates; any other
            // poi also sets its title as the building.
            if (!"CITYCHECKED".equals(checkedPoi.getPoiId())) {
                vo.setBuilding(checkedPoi.getTitle());
            }
            LatLonPoint latLonPoint = checkedPoi.getLatLonPoint();
            // Coordinates are copied only when the poi has a point.
            if (latLonPoint != null) {
                vo.setLatitude(latLonPoint.getLatitude());
                vo.setLongitude(latLonPoint.getLongitude());
            }
        }
        postFeed(vo);
    }

    private void postFeed(final FeedSendVO vo) {
        vo.setVersion("6.6.0");
        ApplicationEx.getInstance().getServiceHelper().getCommunityService().addFeed(vo,
                new ValidationHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, String responseString, String errorResponse) {
                        super.onFailure(statusCode, responseString, errorResponse);
                        // Shows the server's response text and hides the progress dialog opened in
                        // sendFeed.
                        ToastUtils.showShort(responseString);
                        ((BaseActivity) mView.getActivity()).dismissProgressDialog();
                    }

                    @Override
                    public void onComplete(Result result) {
                        super.onComplete(result);
                        try {
                            // Removes the "posting" toast shown in sendFeed before any result
                            // toast.
                            ToastUtils.cancel();
                            ((BaseActivity) mView.getActivity()).dismissProgressDialog();
                            if (result.OK()) {
                                String data = result.getData();
                                // Posts from "scheme" or "course" set the first-send flag even
                                // when the response data is empty.
                                if (vo.getFrom().equals("scheme")
                                        || vo.getFrom().equals("course")) {
                                    AppConfig.getAppConfig().setFirstSendFeedV6();
                                }
                                // The dialog and refresh events need a non-empty body with an "id"
                                // field; getString throws when it is absent, and the catch below
                                // only prints, so nothing is shown.
                                if (!StringUtils.isEmpty(data)) {
                                    JSONObject obj = new JSONObject(data);
                                    String id = obj.getString("id");
                                    vo.setFeedid(id);
                                    showFeedSendCompleteDialog(vo);
                                    RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");
                                    RxBus.getDefault().post(true, "rxbug_tag_refresh");
                                }
                            } else {
                                String msg = result.getMsg();
                                // An empty server message falls back to a generic retry toast.
                                if (StringUtils.isEmpty(msg)) {
                                    ToastUtils.showShort("发布碰到一点小问题，请重试");
                                } else {
                                    ToastUtils.showShort(msg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 显示发表成功的Dialog
     *
     * @param vo
     */
    private void showFeedSendCompleteDialog(final FeedSendVO vo) {
        FeedSendCompleteDialog dialog = new FeedSendCompleteDialog(mView.getActivity());
        dialog.setOnShareTypeCheckListener(new FeedSendCompleteDialog.OnShareTypeCheckListener() {
            @Override
            public void share(SHARE_MEDIA platform) {
                getFeedShareUrl(vo, platform);
            }

            @Override
            public void close(Dialog dialog) {
                // Reads "isPlan" from the ext map; only the exact string "true" counts.
                Map<String, String> maps = vo.getExt();
                boolean isPlan = false;
                if (maps != null) {
                    if (maps.containsKey("isPlan")) {
                        if ("true".equals(maps.get("isPlan"))) {
                            isPlan = true;
                        }
                    }
                }
                // From "course" with isPlan "true", the main screen is not opened; every other
                // case opens it with argument 1. The dialog is dismissed and the editor activity
                // finished in all cases.
                if (vo.getFrom().equals("course")) {
                    if (!isPlan){
                        MainActivity.launchActivity(ApplicationEx.getInstance(), 1);
                    }
                } else {
                    MainActivity.launchActivity(ApplicationEx.getInstance(), 1);
                }
                dialog.dismiss();
                mView.getActivity().finish();
            }
        }).show();
    }

    /**
     * 获取分享数据
     */
    public void getFeedShareUrl(final FeedSendVO shareVO, final SHARE_MEDIA platform) {
        if (shareVO == null) {
            return;
        }
        // A cached link skips both the exercise picture and the network request.
        if (!StringUtils.isEmpty(shareUrl)) {
            shareFeed(shareVO, platform);
            return;
        }
        // When a sport name is set and the app config "after_exercise_share_pic" gives a path,
        // that decoded image is shared without a link, and shareUrl stays unset. An empty path or
        // any exception falls through to the network fetch below.
        if(!StringUtils.isEmpty(shareVO.getSportName())){
            try {
                String url = ApplicationEx.getInstance().getAppConfig("after_exercise_share_pic");
                if (!StringUtils.isEmpty(url)) {
                    Bitmap bitmap = BitmapFactory.decodeFile(url);
                    UMImage umImage = new UMImage(mView.getActivity(), bitmap);
                    umImage.compressStyle = UMImage.CompressStyle.QUALITY;
                    QJShareUtils.socialShare(mView.getActivity(), shareVO.getTitle(), shareVO.getContent(), umImage, platform, null);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Fetches the share link for this feed's id; only an OK response with a non-empty body
        // stores it and shares, and a failure shows nothing beyond what the base handler does.
        ApplicationEx.getInstance().getServiceHelper().getCommunityService().
                getShareGroup(new NaturalHttpResponseHandler() {
                    @Override
                    public void onComplete(Result result) {
                        super.onComplete(result);
                        if (result.OK()) {
                            if (!StringUtils.isEmpty(result.getData())) {
                                try {
                                    JSONObject obj = new JSONObject(result.getData());
                                    // optString yields "" when "url" is missing, so shareUrl stays
                                    // empty and the next share fetches again.
                                    shareUrl = obj.optString("url");
                                    shareFeed(shareVO, platform);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String responseString, String errorResponse) {
                        super.onFailure(statusCode, responseString, errorResponse);
                    }
                }, shareVO.getFeedid());
    }

    /**
     * 分享动态
     * @param vo
     * @param platform
     */
    private void shareFeed(FeedSendVO vo, SHARE_MEDIA platform) {
        List<String> paths = vo.getPaths();
        // Only the first image path is used for sharing.
        String path = Utils.isListEmpty(paths) ? null : paths.get(0);//多张图片，只截取第一张作为分享图片
        UMImage umImage = null;
        if (!StringUtils.isEmpty(path)) {
            // Paths starting with "http" are shared as remote URLs, and any other path as a local
            // file.
            umImage = path.startsWith("http") ? new UMImage(mView.getActivity(), path) : new UMImage(mView.getActivity(), new File(path));
        }
        String content = StringUtils.isEmpty(vo.getContent()) ? "专业干货、达人推荐...轻+社区，有爱又有料的减肥社区！" : vo.getContent();//如果vo.getContent()为null,固取默认值
        // Posts from "task" or "training" always use this fixed text, replacing the user's content
        // and the default.
        if (vo.getFrom().equals("task")||vo.getFrom().equals("training")) {
            content = "Come on baby!我在轻+的轻运动训练进阶成功！";
        }
        QJShareUtils.socialShare(mView.getActivity(), shareUrl, vo.getTitle(), content, umImage, platform);
    }


    /**
     * 获取所有选中的话题ID
     *
     * @return
     */
    private String getTopicIds() {
        String topicIds = "";
        // Example: labels with IDs 3 and 7 build "3,7,", and the trailing comma is trimmed to give
        // "3,7"; an empty list gives "".
        for (LabelVO labelDto : chooseLableList) {
            topicIds += labelDto.getId()+",";
        }

        //删除末尾的“,”号
        if(topicIds.endsWith(",")) {
            topicIds = topicIds.substring(0, topicIds.length() - 1);
        }

        return topicIds;
    }

    //扩展：标签选中后添加标识
    public void setChoseLable(List<LabelVO> cloneAllList, List<LabelVO> samelableList) {
        // Both lists are cleared and refilled from the arguments; a null argument leaves its list
        // empty.
        chooseLableList.clear();
        chooseSameLableList.clear();
        if(cloneAllList != null){
            chooseLableList.addAll(cloneAllList);
        }
        if(samelableList != null){
            chooseSameLableList.addAll(samelableList);
        }
    }

    public List<LabelVO> getCheckedList() {
        // Returns the internal list itself, so changes made by the caller also change what
        // getTopicIds sends.
        return chooseLableList;
    }
}
