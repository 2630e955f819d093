/*
 * Shows a screenshot bitmap above a grid of share targets and acts on the one the user taps.
 * create stores the bitmap. onCreateView binds the views, builds one timestamped file path, sizes
 * the grid cells and fills the grid with seven ShareVO entries through ShareAdapter. A tap waits
 * 500 ms, writes the bitmap to that path, and then either shows a toast, opens the feed editor
 * with the path, or uploads the file and shares a link plus the bitmap to the entry's social
 * target. The bitmap, path and cell width fields are shared between the fragment and every click
 * handler.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseViewHolder;
import com.callelia.fitness.main.SytBaseAdapter;
import com.callelia.fitness.qingplus.common.upload.UploadService;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.util.ImageUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

public class ScreenShotShareDialog extends DialogFragment {

    @BindView(R.id.share_screen_scrollview)
    ScrollView share_screen_scrollview;
    @BindView(R.id.share_screen_imageview)
    ImageView share_screen_imageview;
    @BindView(R.id.share_screen_gridview)
    GridView share_screen_gridview;

    private Bitmap mScreentBitmap;

    private Bitmap mShareBitmap;
    private String path;
    private int mItemWidth;

    public static ScreenShotShareDialog create(Bitmap bitmap) {
        ScreenShotShareDialog dialog = new ScreenShotShareDialog();
        // The bitmap is set only here, so the fragment needs to be built through create to have an
        // image to show.
        dialog.mScreentBitmap = bitmap;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog_open_push);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_screenshot_share, null);
        ButterKnife.bind(this, view);
        // The shared bitmap is the same object as the screenshot; it is shown, saved and shared as
        // is.
        mShareBitmap = mScreentBitmap;
        // Fixed once per view creation, so every tap writes to the same file; the name is
        // "fitness_screen_shot", the current time in milliseconds and ".jpg", appended to the
        // screenshot directory path.
        path = ImageUtils.getScreenShotUri().getPath() + "fitness_screen_shot" + System.currentTimeMillis() + ".jpg";

        // Integer cell width; for example, a 1080 px screen gives (1080 - 72) / 5 = 201 px.
        mItemWidth = (ApplicationEx.getInstance().getWidthPixels() - 72) / 5;

        Glide.with(this).load(mScreentBitmap).into(share_screen_imageview);

        List<ShareVO> shareList = new ArrayList<>();
        shareList.add(new ShareVO("微信", R.mipmap.common_ic_share_weixin, SHARE_MEDIA.WEIXIN));
        shareList.add(new ShareVO("QQ", R.mipmap.common_ic_share_qq, SHARE_MEDIA.QQ));
        shareList.add(new ShareVO("朋友圈", R.mipmap.common_ic_share_friend, SHARE_MEDIA.WEIXIN_CIRCLE));
        shareList.add(new ShareVO("微博", R.mipmap.common_ic_share_weibo, SHARE_MEDIA.SINA));
        shareList.add(new ShareVO("QQ空间", R.mipmap.common_ic_share_qzone, SHARE_MEDIA.QZONE));
        // The last two entries reuse QZONE, but the click handler branches on their names before
        // it reads the media, so for them it is never used.
        shareList.add(new ShareVO("轻加动态", R.mipmap.common_ic_share_qj, SHARE_MEDIA.QZONE));
        shareList.add(new ShareVO("保存", R.mipmap.common_ic_share_save, SHARE_MEDIA.QZONE));
        ShareAdapter adapter = new ShareAdapter(getContext(), shareList);
        share_screen_gridview.setAdapter(adapter);
        return view;
    }


    public class ShareAdapter extends SytBaseAdapter<ShareVO> {

        public ShareAdapter(Context context, List<ShareVO> data) {
            super(context, data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Reuses recycled row views and expects the tag of a reused view to be the ViewHolder
            // made for it.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.view_custom_share_adapter_item, parent, false);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Rebinds on every call, because a recycled view still shows the row it held before.
            holder.initData(position);
            return convertView;
        }

        class ViewHolder extends BaseViewHolder {

            private ShareVO vo;
            private TextView typeText;

            public ViewHolder(View convertView) {
                super(convertView);
            }

            @Override
            protected void initView() {
                typeText = (TextView) convertView.findViewById(R.id.type_text);

                // Each label gets the cell width computed in onCreateView.
                typeText.getLayoutParams().width = mItemWidth;
            }

            @Override
            protected void setListener() {

                // The listener is installed once per view but reads vo at click time, so a
                // recycled view acts on the row it currently shows.
                convertView.setOnClickListener(view -> {
                    if (vo.getName().equals("保存")) {
                        // The save runs 500 ms later on the main thread. Exceptions are swallowed,
                        // so a failed save simply shows no toast.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            try {
                                ImageUtils.saveImageToSD(getActivity(), path, mShareBitmap, 100);
                                ToastUtils.showShort("图片保存成功");
                            } catch (Exception e) {
                            }
                        }, 500);
                    } else if (vo.getName().equals("轻加动态")) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            try {
                                // The feed editor receives a one-item list holding the path just
                                // written.
                                ImageUtils.saveImageToSD(getActivity(), path, mShareBitmap, 100);

                                FeedSendVO feedSendVO = new FeedSendVO();
                                List<String> list = new ArrayList<>();
                                list.add(path);
                                feedSendVO.setPaths(list);
                                FeedEditActivity.launchActivity(getActivity(), feedSendVO);

                            } catch (Exception e) {
                            }
                        }, 500);
                    } else {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            try {
                                ImageUtils.saveImageToSD(getActivity(), path, mShareBitmap, 100);
                                List<String> martials = new ArrayList<>();
                                martials.add(path);
                                // Uploads the saved file; responseOnError is empty, so a failed
                                // upload ends quietly.
                                UploadService.uploadFile(martials).subscribe(new ResponseSubscriber<List<String>>() {
                                    @Override
                                    protected void responseOnNext(List<String> list) {
                                        // Only the first returned entry is used, and an empty or
                                        // null result shares nothing.
                                        if (list != null && list.size() > 0) {

                                            // The first returned entry is URL-encoded and appended
                                            // as the bg query parameter of a fixed link.
                                            String url = "https://s.fitapp.example/data-center?bg=" + EncodeUtils.urlEncode(list.get(0));
                                            UMImage umengImage = new UMImage(getActivity(), mShareBitmap);
                                            QJShareUtils.socialShare(getActivity(),
                                                    url,
                                                    "这是我的瘦身成果", "", umengImage,
                                                    vo.getShareMedia());
                                        }
                                    }

                                    @Override
                                    protected void responseOnError(int code, String msg) {

                                    }
                                });
                            } catch (Exception e) {
                            }
                        }, 500);
                    }

                });
            }

            @Override
            public void initData() {
                // Stores the item so that the click listener uses the row last bound to this view.
                vo = getItem(position);
                typeText.setText(vo.getName());
                // The icon is drawn above the label text.
                typeText.setCompoundDrawablesWithIntrinsicBounds(0, vo.getIconRes(), 0, 0);
            }
        }
    }

    /**
     * One grid entry: its label (which the click handler also matches by text), its icon resource
     * and the social target used when sharing.
     */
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
}
