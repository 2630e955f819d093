/*
 * Full-screen pager of feed pictures. launchActivity packs a start index and a copy of the picture
 * list into the Intent; init reads them back, builds one PhotoView per page and keeps index in
 * step with the page shown. showCurrent repaints the counter and the like button from index and
 * praisedFeedIds, and onPraise and downLoadImg act on the picture at index. The comment count and
 * content text are hidden on this screen.
 */
package com.callelia.fitness.business.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.personal.vo.FeedPicVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.service.DownLoadFileHelper;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.ScrollViewPager;
import com.callelia.fitness.view.img.photoview.PhotoView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 动态图片详情：左右翻看大图，显示“当前/总数”，可保存当前图片，可给图片所在的动态点赞。
 */
public class FeedPicDetailActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ScrollViewPager viewpager;
    @BindView(R.id.praise_img)
    ImageView praiseImg;
    @BindView(R.id.praise_text)
    TextView praiseText;
    @BindView(R.id.praise_layout)
    RelativeLayout praiseLayout;
    @BindView(R.id.comment_count_text)
    TextView commentCountText;
    @BindView(R.id.download_text)
    TextView downloadText;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.count_text)
    TextView countText;
    @BindView(R.id.comment_count_layout)
    RelativeLayout commentCountLayout;
    @BindView(R.id.transparent_view)
    View transparentView;

    /**
     * Replaced by the list from the Intent in init; it stays empty when no list was passed, which
     * gives a pager with no pages and a 0/0 counter.
     */
    private List<FeedPicVO> picList = new ArrayList<>();
    /**
     * Zero-based position of the shown picture; init keeps it in range and each page change
     * updates it.
     */
    private int index;
    /** 本页已点赞的动态id */
    private Set<String> praisedFeedIds = new HashSet<>();

    /**
     * @param index 打开时显示的图片下标
     * @param data  图片列表
     */
    public static void launchActivity(Context context, int index, List<FeedPicVO> data) {
        Intent intent = new Intent(context, FeedPicDetailActivity.class);
        intent.putExtra("index", index);
        // Copies into an ArrayList, so a null list still yields an empty extra and the value is a
        // Serializable that init reads with getSerializable.
        intent.putExtra("data", data == null ? new ArrayList<FeedPicVO>() : new ArrayList<>(data));
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_pic_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            index = bundle.getInt("index");
            Serializable data = bundle.getSerializable("data");
            if (data != null) {
                // Relies on launchActivity having stored a list of FeedPicVO under this key.
                picList = (List<FeedPicVO>) data;
            }
        }
        commentCountLayout.setVisibility(View.GONE);
        contentText.setVisibility(View.GONE);
        viewpager.setAdapter(new FeedPicPagerAdapter());
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index = position;
                showCurrent();
            }
        });
        // An out-of-range start index, for example 5 with three pictures, falls back to the first
        // picture.
        if (index < 0 || index >= picList.size()) {
            index = 0;
        }
        // showCurrent is also called directly, because selecting the page already shown does not
        // trigger onPageSelected.
        viewpager.setCurrentItem(index);
        showCurrent();
    }

    /** 标题数字与点赞状态跟随当前图片 */
    private void showCurrent() {
        // The counter is one-based: index 2 of five pictures shows 3/5.
        countText.setText(picList.isEmpty() ? "0/0" : (index + 1) + "/" + picList.size());
        FeedPicVO vo = current();
        // 只有属于某条动态的图片才能点赞
        praiseLayout.setVisibility(vo != null && !StringUtils.isEmpty(vo.getId()) ? View.VISIBLE : View.GONE);
        // Like state comes only from praisedFeedIds, which starts empty on this screen, so every
        // picture starts as not liked.
        boolean praised = vo != null && praisedFeedIds.contains(vo.getId());
        praiseImg.setImageResource(praised ? R.mipmap.community_ic_link_pre : R.mipmap.community_ic_link);
        praiseText.setText(praised ? "已赞" : "赞");
    }

    private FeedPicVO current() {
        return index >= 0 && index < picList.size() ? picList.get(index) : null;
    }

    public void onPraise(View view) {
        FeedPicVO vo = current();
        if (vo == null || StringUtils.isEmpty(vo.getId())) {
            return;
        }
        // remove returns true when the id was present, so one call both tests and clears the like;
        // otherwise the id is added. Pictures that share an id therefore show the same like state.
        if (praisedFeedIds.remove(vo.getId())) {
            ApplicationEx.getInstance().getServiceHelper().getCommunityService().removeFeedPraise(vo.getId());
        } else {
            praisedFeedIds.add(vo.getId());
            ApplicationEx.getInstance().getServiceHelper().getCommunityService().addFeedPraise(vo.getId());
        }
        showCurrent();
    }

    /** 保存当前原图（没有原图时保存缩略图）到相册 */
    public void downLoadImg(View view) {
        FeedPicVO vo = current();
        if (vo == null) {
            return;
        }
        String url = StringUtils.isEmpty(vo.getUrl()) ? vo.getThumbnail() : vo.getUrl();
        // Nothing is saved when both URLs are empty.
        if (!StringUtils.isEmpty(url)) {
            DownLoadFileHelper.downloadImageToAblum(this, url);
        }
    }

    /**
     * Creates a fresh PhotoView for each page and removes it when the page is destroyed; the view
     * itself is the page key, which isViewFromObject compares by identity.
     */
    private class FeedPicPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return picList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            FeedPicVO vo = picList.get(position);
            // Uses the same choice as downLoadImg: the url, or the thumbnail when the url is
            // empty.
            StImageUtils.loadDefault(FeedPicDetailActivity.this, StringUtils.isEmpty(vo.getUrl()) ? vo.getThumbnail() : vo.getUrl(), photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
