/*
 * Builds a white share panel whose five-cell grid sends the configured title, content, image and
 * link to a chosen social target. Construction inflates the layout, binds the three views, fills
 * the optional gift header from a ShareInfoDto and installs ShareAdapter. The caller then sets the
 * share data through the chaining setters. Each cell's click handler reads those fields at tap
 * time, so anything set before the tap is what gets shared. A tap posts a dismiss event on RxBus
 * and then hands off to QJShareUtils.
 */
package com.callelia.fitness.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseViewHolder;
import com.callelia.fitness.main.SytBaseAdapter;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.util.Utils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

public class CustomShareView extends RelativeLayout {

    @BindView(R.id.share_hint_title)
    TextView share_hint_title;
    @BindView(R.id.share_hint_content)
    TextView share_hint_content;
    @BindView(R.id.gridview)
    GridView gridview;

    /**
     * These share payload fields are read only when a grid cell is tapped, so they may still be
     * null after construction.
     */
    private String shareTitle;
    private String shareContent;
    private UMImage shareUMImage;
    private int itemWidth;
    private String shareUrl;
    private String callBackUrl;
    private UMShareListener umShareListener;
    private int from;
    public static final int FROM_PAID_PLAN = 1;
    /**
     * Kept as an Activity because both QJShareUtils.socialShare overloads used below take it
     * rather than a plain Context.
     */
    private Activity mActivity;
    boolean isShowContentOnlyQZONE = false;
    /**
     * When true, the share uses the overload that omits shareUrl and callBackUrl and passes
     * umShareListener instead.
     */
    boolean isOnlyImage = false;
    /**
     * The four-argument constructor stores this before initView runs, so only that path can draw
     * the gift header. setShareInfoDto afterwards affects only the click-time getShareFrom check,
     * because initView is not run again.
     */
    private ShareInfoDto shareInfoDto;


    public CustomShareView(Activity context) {
        super(context);
        this.mActivity = context;
        initView();
    }

    public CustomShareView(Activity context, AttributeSet attrs) {
        super(context, attrs);
        this.mActivity = context;
        initView();
    }

    public CustomShareView(Activity context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mActivity = context;
        initView();
    }

    public CustomShareView(Activity context, ShareInfoDto shareInfoDto) {
        super(context);
        this.mActivity = context;
        this.shareInfoDto = shareInfoDto;
        initView();
    }

    private void initView() {
        // Each cell's width is the screen width minus 72 px, split over the five targets with
        // integer division; on a 1080 px screen, (1080 - 72) / 5 = 201 px.
        itemWidth = (ApplicationEx.getInstance().getWidthPixels() - 72) / 5;
        LayoutInflater.from(getContext()).inflate(R.layout.view_custom_share, this, true);
        setBackgroundColor(Color.WHITE);
        // This must follow the inflate above, because the generated binding looks up the three ids
        // as required views and throws if any is absent.
        ButterKnife.bind(this, this);
        share_hint_title.setText("分享");
        // The gift header replaces the plain "分享" title only when a dto was given and its
        // getShareGift() is 0; otherwise share_hint_content keeps its layout visibility.
        if(shareInfoDto!=null&&shareInfoDto.getShareGift()==0){
            String highlightedDesc = shareInfoDto.getShareGiftHighlightedDesc()==null ? "" : shareInfoDto.getShareGiftHighlightedDesc();
            // The highlighted phrase inside the description is swapped for coloured markup from
            // Utils.getTextWithColor and then rendered by Html.fromHtml. A null highlight is
            // treated as an empty string, and getShareGiftDesc() must not be null.
            share_hint_content.setText(Html.fromHtml(shareInfoDto.getShareGiftDesc().replace(highlightedDesc,Utils.getTextWithColor("#FF508A",highlightedDesc))));
            share_hint_title.setText(shareInfoDto.getShareGiftTitle());
            share_hint_content.setVisibility(View.VISIBLE);
        }
        // List order is grid order, and each label doubles as an identity, since the click handler
        // matches "QQ空间" by name.
        List<ShareVO> shareList = new ArrayList<>();
        shareList.add(new ShareVO("微信", R.mipmap.common_ic_share_weixin, SHARE_MEDIA.WEIXIN));
        shareList.add(new ShareVO("QQ", R.mipmap.common_ic_share_qq, SHARE_MEDIA.QQ));
        shareList.add(new ShareVO("朋友圈", R.mipmap.common_ic_share_friend, SHARE_MEDIA.WEIXIN_CIRCLE));
        shareList.add(new ShareVO("微博", R.mipmap.common_ic_share_weibo, SHARE_MEDIA.SINA));
        shareList.add(new ShareVO("QQ空间", R.mipmap.common_ic_share_qzone, SHARE_MEDIA.QZONE));
        gridview.setAdapter(new ShareAdapter(getContext(), shareList));
    }


    public ShareInfoDto getShareInfoDto() {
        return shareInfoDto;
    }

    public void setShareInfoDto(ShareInfoDto shareInfoDto) {
        this.shareInfoDto = shareInfoDto;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public boolean isShowContentOnlyQZONE() {
        return isShowContentOnlyQZONE;
    }

    public void setIsShowContentOnlyQZONE(boolean showContentOnlyQZONE) {
        isShowContentOnlyQZONE = showContentOnlyQZONE;
    }

    /**
     * Setters that return this can be chained after construction; setIsShowContentOnlyQZONE and
     * setOnlyImage return void and end a chain.
     */
    public CustomShareView setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public CustomShareView setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        return this;
    }

    public String getShareContent() {
        return shareContent;
    }

    public CustomShareView setShareContent(String shareContent) {
        this.shareContent = shareContent;
        return this;
    }

    public UMImage getShareUMImage() {
        return shareUMImage;
    }

    public CustomShareView setShareUMImage(UMImage shareUMImage) {
        this.shareUMImage = shareUMImage;
        return this;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public CustomShareView setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
        return this;
    }

    public UMShareListener getUmShareListener() {
        return umShareListener;
    }

    public CustomShareView setUmShareListener(UMShareListener umShareListener) {
        this.umShareListener = umShareListener;
        return this;
    }

    public boolean isOnlyImage() {
        return isOnlyImage;
    }

    public void setOnlyImage(boolean onlyImage) {
        isOnlyImage = onlyImage;
    }

    private class ShareVO {
        private String name;
        private int iconRes;
        private SHARE_MEDIA shareMedia;

        public ShareVO(String name, int iconRes, SHARE_MEDIA shareMedia) {
            this.name = name;
            this.iconRes = iconRes;
            this.shareMedia = shareMedia;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public SHARE_MEDIA getShareMedia() {
            return shareMedia;
        }

        public void setShareMedia(SHARE_MEDIA shareMedia) {
            this.shareMedia = shareMedia;
        }
    }

    public class ShareAdapter extends SytBaseAdapter<ShareVO> {

        public ShareAdapter(Context context, List<ShareVO> list) {
            super(context, list);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;
            // A new cell gets a new holder. A recycled cell must already carry its holder as its
            // tag, which the cast below assumes, and it is then rebound to the new position.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.view_custom_share_adapter_item, parent, false);
                viewHolder = new ViewHolder(convertView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.initData(position);
            return convertView;
        }

        class ViewHolder extends BaseViewHolder {

            private TextView typeText;

            private ShareVO vo;

            public ViewHolder(View view) {
                super(view);
            }


            @Override
            protected void initView() {
                typeText = (TextView) convertView.findViewById(R.id.type_text);
                typeText.getLayoutParams().width = itemWidth;
            }

            @Override
            protected void setListener() {
                // The listener is attached once per cell, but it reads vo and the outer share
                // fields on each tap. A recycled cell therefore shares its current entry, and
                // setter calls made after display still take effect.
                convertView.setOnClickListener(v -> {
                    // This is posted before sharing, whichever target was picked, so a listener on
                    // "dismissPopwindow" can close the panel.
                    RxBus.getDefault().post(true, "dismissPopwindow");
                    // When the flag is set, content is blanked for every target except QQ空间. Only
                    // this tap's copy is blanked, so the stored content stays for later taps.
                    String content = shareContent;
                    if (isShowContentOnlyQZONE) {
                        if (!vo.getName().equals("QQ空间")) {
                            content = "";
                        }
                    }
                    // The extra "CLICK_SHARE" event goes out only when a dto exists and its
                    // getShareFrom() is 1.
                    if (shareInfoDto!=null&&1 == shareInfoDto.getShareFrom())
                        RxBus.getDefault().post("success", "CLICK_SHARE");
                    // Image-only mode passes umShareListener and drops both URLs; link mode passes
                    // shareUrl and callBackUrl and never uses umShareListener.
                    if (isOnlyImage) {
                        QJShareUtils.socialShare(mActivity, shareTitle, content, shareUMImage, vo.getShareMedia(), umShareListener);
                    } else {
                        QJShareUtils.socialShare(mActivity, shareUrl, shareTitle, content, shareUMImage, vo.getShareMedia(), callBackUrl);
                    }
                });
            }

            @Override
            public void initData() {

                vo = getItem(position);

                typeText.setText(vo.getName());
                typeText.setCompoundDrawablesWithIntrinsicBounds(0, vo.getIconRes(), 0, 0);
            }
        }
    }
}
