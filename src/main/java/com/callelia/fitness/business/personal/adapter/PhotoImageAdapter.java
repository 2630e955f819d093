/*
 * Shows a grid of photo thumbnails and opens a full-screen pager when one is tapped. The
 * constructor snapshots the URL list as thumbnails and sizes each cell as a third of the usable
 * screen width. getView reuses a ViewHolder per row, which makes its ImageView square, uses a
 * large image only when the adapter holds a single item, and loads the URL. setFrom picks which
 * analytics event a tap records, and setBigImgs supplies full-size URLs for the pager.
 */
package com.callelia.fitness.business.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseViewHolder;
import com.callelia.fitness.main.SytBaseAdapter;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.view.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoImageAdapter extends SytBaseAdapter<String> {


    public final static int FROM_RECOMMEND_USER = 1;

    public final static int FROM_FEED = 2;

    public final static int FROM_RECOMMEND_FEED = 3;

    private int from;
    private boolean isShowBigImg = false;
    private List<String> bigImgs = new ArrayList<>();
    private int smallImgWidth;
    private int bigImgWidth;
    /**
     * Copy of the constructor's list, handed to the pager as thumbnails; later changes to the
     * adapter's data do not reach it.
     */
    private List<String> thumbnailUrls = new ArrayList<>();

    public PhotoImageAdapter(Context ctx, List<String> dataList) {
        super(ctx, dataList);
        thumbnailUrls.clear();
        thumbnailUrls.addAll(dataList);
        //屏幕宽度减去边距后三等分
        smallImgWidth = (ApplicationEx.getInstance().getWidthPixels() - UIUtils.dip2px(ctx, 36)) / 3;
        bigImgWidth = smallImgWidth * 2;
    }



    public void setFrom(int from) {
        this.from = from;
    }


    public void setBigImgs(List<String> bigImgs) {
        // Keeps the caller's list object itself, so the caller's later edits to it show up here.
        this.bigImgs = bigImgs;
    }

    private String getBigImg(int position) {
        // An out-of-range position yields "", which the single-item branch reads as no big image
        // for that cell.
        if (position < 0 || position >= bigImgs.size()) {
            return "";
        }
        return bigImgs.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_photo_item, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.initData(position);
        return convertView;
    }

    public void setIsShowBigImg(boolean showBigImg) {
        isShowBigImg = showBigImg;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.view_img)
        ImageView viewImg;
        private List<String> pics;


        public ViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void initData() {
            String img = getItem(position);

            // Recomputes both widths if the constructor's values came out zero or negative.
            if (smallImgWidth <= 0 || bigImgWidth <= 0) {
                //屏幕宽度减去边距后三等分
                smallImgWidth = (ApplicationEx.getInstance().getWidthPixels() - UIUtils.dip2px(ctx, 36)) / 3;
                bigImgWidth = smallImgWidth * 2;
            }
            ViewGroup.LayoutParams layoutParams = viewImg.getLayoutParams();
            // The single-item case swaps in the big image for this position when one is set.
            if (getCount() != 1) {
                layoutParams.width = smallImgWidth;
            } else {
                if (!getBigImg(position).isEmpty()) {
                    img = getBigImg(position);
                }
                layoutParams.width = bigImgWidth;
            }
            // Height follows width, so every cell is square.
            layoutParams.height = layoutParams.width;


            if (!img.startsWith("http")) {
                img = "http://" + img;
            }
            StImageUtils.loadDefault(viewImg.getContext(), img, viewImg);

        }

        @OnClick(R.id.view_img)
        public void onClick(View view) {

            // FROM_RECOMMEND_USER and an unset from (0) record no event, and only the
            // recommend-feed case also logs a custom event.
            if (FROM_RECOMMEND_FEED == from) {
                AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a0493304");
                CustomEventUtil.onEvent(view.getContext(), "首页_动态交互总和6_01");
            } else if (FROM_FEED == from) {
                AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a0493304");
            }
            // The pager starts at the tapped position and shows the big images when any were set,
            // otherwise the adapter's own data.
            ImagePagerActivity.launchActivity(view.getContext(), position, bigImgs.isEmpty() ? data : bigImgs, thumbnailUrls);
        }
    }


}
