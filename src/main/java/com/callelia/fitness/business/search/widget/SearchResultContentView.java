/*
 * Renders one search hit inside a RelativeLayout and opens the matching screen when it is tapped.
 * Every constructor inflates the preview layout into this view and looks up its image and three
 * text views. setView then chooses a user layout (round avatar and name only) or a content layout
 * (image, title and body) from the item's content type, and installs a click listener that routes
 * on the same type. Titles are coloured around the search keyword, while body text relies on <em>
 * markers already present in the content.
 */
package com.callelia.fitness.business.search.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.search.dto.SearchItemDto;
import com.callelia.fitness.business.topic.TopicDetailActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.webview.WebViewActivity;

public class SearchResultContentView extends RelativeLayout {
    /**
     * Root returned by inflate with attachToRoot true, which is this view itself; the click
     * listener set in setView is attached to it.
     */
    private View convertView;

    ImageView imageView;
    TextView titleText;
    TextView contentText;
    TextView userNameText;


    public SearchResultContentView(Context context) {
        super(context);
        init();
    }

    public SearchResultContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchResultContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by every constructor so the child views exist before setView runs; setView uses these
     * fields without null checks.
     */
    private void init() {
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_result_content_preview, this, true);
        imageView = (ImageView) convertView.findViewById(R.id.result_preview_image);
        titleText = (TextView) convertView.findViewById(R.id.result_preview_title_text);
        contentText = (TextView) convertView.findViewById(R.id.result_preview_content_text);
        userNameText = (TextView)convertView.findViewById(R.id.user_name_text);
    }

    /**
     * Turns <em>...</em> markers in server text into HTML for the TextView. With highlighting on,
     * <em>x</em> becomes <font color="#FF4F86">x</font>, so Html.fromHtml colours x. With it off,
     * the markers are stripped and any other HTML in the text is still interpreted. Empty or null
     * text clears the view, so a repeated setView call leaves no earlier text behind.
     */
    private void highlightText(String text, TextView textView, boolean isHighlight) {
        if (StringUtils.isEmpty(text)) {
            textView.setText("");
            return;
        }

        if (isHighlight) {
            text = text.replaceAll("<em>", "<font color=\"#FF4F86\">");
            text = text.replaceAll("</em>", "</font>");
        } else {
            text = text.replaceAll("<em>", "");
            text = text.replaceAll("</em>", "");
        }

        textView.setText(Html.fromHtml(text));
    }

    /**
     * Unlike highlightText, the keyword is matched by UIUtils.highlight rather than by tags in the
     * text, using the same pink colour; an empty keyword sets the plain title.
     */
    private void highlightTitle(String text, String keyword, TextView textView) {
        if(StringUtils.isEmpty(text)) {
            textView.setText("");
            return;
        }
        if(StringUtils.isEmpty(keyword)) {
            textView.setText(text);
            return;
        }
        textView.setText(UIUtils.highlight(text, keyword, Color.parseColor("#FF4F86")));
    }

    /**
     * Each call replaces the click listener, so a tap acts on the item bound last. The keyword
     * only affects the title or user name, while isHighlight only affects the body.
     */
    public void setView(final SearchItemDto searchItem, String keyword, boolean isHighlight) {
        if (searchItem.getContentType() == SearchItemDto.TYPE_USER) {
            // User hits show a round avatar and only the name row; the title and body rows are
            // hidden.
            StImageUtils.loadRoundUserAvatar(getContext(), "", searchItem.getImgUrl(), imageView);
            titleText.setVisibility(GONE);
            contentText.setVisibility(GONE);

            userNameText.setVisibility(VISIBLE);
            highlightTitle(searchItem.getTitle(), keyword, userNameText);
        } else {
            // Every other type loads a regular image with a placeholder logo and shows title plus
            // body, hiding the name row.
            StImageUtils.loadCommonImage(getContext(), searchItem.getImgUrl(), R.mipmap.empty_small_logo_bg, imageView);
            titleText.setVisibility(VISIBLE);
            contentText.setVisibility(VISIBLE);
            userNameText.setVisibility(GONE);

            highlightTitle(searchItem.getTitle(), keyword, titleText);
            highlightText(searchItem.getContent(), contentText, isHighlight);
        }
        convertView.setOnClickListener(view -> {
            switch (searchItem.getContentType()) {
                case SearchItemDto.TYPE_PLAN:
                    jumpPlan(searchItem.getSubType(), searchItem.getResId());
                    break;
                // This case has no break, so feed and article items both open FeedDetailActivity.
                case SearchItemDto.TYPE_FEED:
                    // 打开动态页面
                case SearchItemDto.TYPE_ARTICLE:
                    FeedDetailActivity.launchActivity(getContext(), searchItem.getResId(), null);
                    break;
                case SearchItemDto.TYPE_TOPIC:
                    // 打开话题详情页面
                    TopicDetailActivity.launchActivity(getContext(), searchItem.getResId());
                    break;
                case SearchItemDto.TYPE_USER:
                    // 打开用户的详情信息
                    PersonalInfoActivity.launchActivity(getContext(), searchItem.getResId());
                    break;
                case SearchItemDto.TYPE_GOODS:
                    // 打开商品详情网页
                    AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932d7");
                    // Goods pages need the signed-in user's ids in the URL; without a current user
                    // only a toast is shown.
                    UserModel userModel = ApplicationEx.getInstance().getCurrentUser();
                    if (userModel != null) {
                        String url;
                        if (StringUtils.isEmpty(searchItem.getResUrl())) {
                            url = URLs.QM_GOODS_DETAIL_URL;
                        } else {
                            url = searchItem.getResUrl();
                        }
                        // Uses & when the base URL already contains a query and ? otherwise. For
                        // example, a base of x?a=1 gets &userid=..., while a plain x gets
                        // ?userid=.... Only the nickname is URI-encoded.
                        url = url + (url.contains("?") ? "&" : "?") + "userid=" + userModel.getServerId() +
                                "&nickname=" + Uri.encode(userModel.getNickName()) + "&codeid=" + userModel.getServerCode() +
                                "&productid=" + searchItem.getResId() + "&appversion=" + QJAppInfoUtils.getPackageInfo(ApplicationEx.getInstance()).versionName;
                        WebViewActivity.launchActivity(getContext(), url);
                    } else {
                        ToastUtil.show("无当前用户信息");
                    }
                    break;
            }
        });
    }

    /**
     * Integer.parseInt throws NumberFormatException for null or non-numeric text, which leaves
     * type at -1 and shows a toast. PlanDto.jumpToPlanDetail then receives the parsed value, -1
     * included.
     */
    private void jumpPlan(String planSubtype, String planId) {
        int type = -1;
        try {
            type = Integer.parseInt(planSubtype);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if(type == -1) {
            ToastUtil.show("未知的方案类型");
        }
        PlanDto.jumpToPlanDetail(getContext(), type, planId);
    }
}
