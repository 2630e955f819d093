/*
 * Builds a shareable picture by stacking a generated profile header above the screenshot passed to
 * create, shows it as a preview, and offers a grid of share actions below it. The header holds a
 * round avatar, the nickname, a caption and a QR code. onCreateView chooses the avatar source.
 * With no avatar URL, a bundled gender icon is used and the picture is built at once. Otherwise
 * Glide loads the avatar URL and the same header-and-merge steps run in its callback. Each grid
 * tap reads mShareBitmap and the path set in onCreateView, writes the picture to that path, then
 * saves only, opens the feed editor, or uploads and shares.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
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
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.db.UserModel;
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

/**
 * The screenshot is kept only in a field, so create is the only way to supply it.
 */
public class DataCenterShareDialog extends DialogFragment {

    /**
     * Screenshot supplied by create; it becomes the lower part of the shared picture and sets that
     * picture's width.
     */
    private Bitmap mScreentBitmap;

    /**
     * Merged header plus screenshot; null until onCreateView builds it, either at once or in the
     * avatar load callback.
     */
    private Bitmap mShareBitmap;

    @BindView(R.id.share_screen_scrollview)
    ScrollView share_screen_scrollview;
    @BindView(R.id.share_screen_imageview)
    ImageView share_screen_imageview;

    @BindView(R.id.share_screen_gridview)
    GridView share_screen_gridview;

    /**
     * Width in pixels given to each grid label; it is set in onCreateView before the adapter is
     * attached.
     */
    private int mItemWidth;

    /**
     * File the share picture is written to; it stays the same for one onCreateView, so repeated
     * taps overwrite the same file.
     */
    private String path;

    public DataCenterShareDialog() {
        // Required empty public constructor
    }

    /**
     * The bitmap goes straight into a field rather than the arguments bundle, so it is not carried
     * over to a re-created instance.
     */
    public static DataCenterShareDialog create(Bitmap bitmap) {

        DataCenterShareDialog dataCenterShareDialog = new DataCenterShareDialog();
        dataCenterShareDialog.mScreentBitmap = bitmap;

        return dataCenterShareDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.dialog_open_push);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Rebuilt by the system (e.g. after a rotation), the dialog has no screenshot left to share.
        if (mScreentBitmap == null) {
            dismiss();
            return null;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_datacenter_share, null);
        ButterKnife.bind(this, view);

        final UserModel currentUser = ApplicationEx.getInstance().getCurrentUser();
        // Splits the screen width, less 72 px, into five columns with integer division: on a 1080
        // px screen, (1080 - 72) / 5 = 201 px.
        mItemWidth = (ApplicationEx.getInstance().getWidthPixels() - 72) / 5;

        // The timestamp makes the name differ on each view creation; the name is appended directly
        // onto the screenshot directory's path string.
        path = ImageUtils.getScreenShotUri().getPath() + "fitness_screen_shot" + System.currentTimeMillis() + ".jpg";

        // Without an avatar URL the header is built synchronously from a bundled icon; otherwise
        // it waits for the network load below.
        if (StringUtils.isEmpty(currentUser.getAvatarUrl())) {

            final String gender = currentUser.getGender();
            Bitmap bitmap;
            // Only the exact value "男" selects the male icon; any other value, and an empty or
            // missing gender, falls back to the female icon.
            if (!StringUtils.isEmpty(gender)) {
                if (gender.equals("男")) {
                    bitmap = BitmapFactory.decodeResource(getResources(), com.alveren.analytics.R.mipmap.icon_header_man);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), com.alveren.analytics.R.mipmap.icon_header_woman);
                }
            } else {
                bitmap = BitmapFactory.decodeResource(getResources(), com.alveren.analytics.R.mipmap.icon_header_woman);
            }

            Bitmap qrcodeBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.handbook_code);

            Bitmap shareTopBitmap = createShareTop(ApplicationEx.getInstance().getWidthPixels(), qrcodeBitmap, bitmap, currentUser.getNickName(), "我在 轻加 运动");

            mShareBitmap = add2Bitmap(shareTopBitmap, mScreentBitmap);

            Glide.with(this).load(mShareBitmap).into(share_screen_imageview);

        } else {

            // The header and merge run only when onResourceReady fires, so until then mShareBitmap
            // stays null and the preview is empty.
            Glide.with(this)
                    .asBitmap()
                    .load(currentUser.getAvatarUrl())
                    .apply(new RequestOptions().transforms(new CenterCrop()))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

                            Bitmap qrcodeBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.handbook_code);

                            Bitmap shareTopBitmap = createShareTop(ApplicationEx.getInstance().getWidthPixels(), qrcodeBitmap, bitmap, currentUser.getNickName(), "我在 轻加 运动");

                            mShareBitmap = add2Bitmap(shareTopBitmap, mScreentBitmap);

                            // DataCenterShareDialog.this is needed because a bare this inside the
                            // anonymous target refers to the target, not the fragment.
                            Glide.with(DataCenterShareDialog.this).load(mShareBitmap).into(share_screen_imageview);

                        }
                    });
        }

        // Grid entries in display order; each carries the label, icon and share target used when
        // it is tapped.
        List<ShareVO> shareVOs = new ArrayList<>();
        shareVOs.add(new ShareVO("微信", R.mipmap.common_ic_share_weixin, SHARE_MEDIA.WEIXIN));
        shareVOs.add(new ShareVO("QQ", R.mipmap.common_ic_share_qq, SHARE_MEDIA.QQ));
        shareVOs.add(new ShareVO("朋友圈", R.mipmap.common_ic_share_friend, SHARE_MEDIA.WEIXIN_CIRCLE));
        shareVOs.add(new ShareVO("微博", R.mipmap.common_ic_share_weibo, SHARE_MEDIA.SINA));
        shareVOs.add(new ShareVO("QQ空间", R.mipmap.common_ic_share_qzone, SHARE_MEDIA.QZONE));

        // The feed and save entries carry a share target too, but the click handler picks them out
        // by label before any target is read.
        shareVOs.add(new ShareVO("轻加动态", R.mipmap.common_ic_share_qj, SHARE_MEDIA.QZONE));
        shareVOs.add(new ShareVO("保存", R.mipmap.common_ic_share_save, SHARE_MEDIA.QZONE));

        share_screen_gridview.setAdapter(new ShareAdapter(getContext(),shareVOs));

        return view;
    }

    /**
     * 合并两张bitmap为一张
     *
     * @param background
     * @param foreground
     * @return Bitmap
     */
    public Bitmap add2Bitmap(Bitmap background, Bitmap foreground) {
        // Width comes from the foreground and height is the sum of both. A 1080x300 header over a
        // 1080x2000 screenshot gives 1080x2300, with the screenshot drawn from y = 300. Any part
        // of the background wider than the foreground falls outside the result.
        int height = background.getHeight() + foreground.getHeight();
        Bitmap result = Bitmap.createBitmap(foreground.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(background, 0, 0, null);
        canvas.drawBitmap(foreground, 0, background.getHeight(), null);

        return result;
    }

    /**
     * 创建分享上部分
     * @param width
     * @param qrcodeBitmap
     * @param avatar
     * @param name
     * @param info
     * @return
     */
    private Bitmap createShareTop(int width, Bitmap qrcodeBitmap, Bitmap avatar, String name, String info) {

        // The header is 100 dp tall; at a density of 3 that is 300 px.
        int height = SizeUtils.dp2px(100);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        // Fills the whole header with light grey, so the transparent ARGB_8888 canvas is opaque
        // wherever nothing else is drawn.
        paint.setColor(Color.parseColor("#fff6f6f6"));
        canvas.drawRect(new Rect(0,0,width,height),paint);

        // The avatar box is 70 dp square at (10 dp, 20 dp), leaving 10 dp of margin at the bottom
        // of the 100 dp height (20 + 70 = 90).
        float left = SizeUtils.dp2px(10);
        float top = SizeUtils.dp2px(20);
        float right = left+SizeUtils.dp2px(70);
        float botton = top+SizeUtils.dp2px(70);

        RectF rectF = new RectF(left,top,right,botton);

        Bitmap cb = getCroppedBitmap(avatar);

        // A null source rect scales the whole circular bitmap into the 70 dp box, whatever the
        // avatar's own size.
        canvas.drawBitmap(cb,null,rectF,null);

        Paint mTextPaint = new Paint();
        mTextPaint.setColor(Color.parseColor("#202020"));
        mTextPaint.setTextSize(SizeUtils.dp2px(14));
        // The name and caption start at x = 90 dp, just right of the avatar's 80 dp right edge;
        // the y values are text baselines at 50 dp and 70 dp.
        canvas.drawText(name,SizeUtils.dp2px(90),SizeUtils.dp2px(50),mTextPaint);

        Paint infoPaint = new Paint();
        infoPaint.setColor(Color.parseColor("#A0A0A0"));
        infoPaint.setTextSize(SizeUtils.dp2px(12));
        canvas.drawText(info,SizeUtils.dp2px(90),SizeUtils.dp2px(70),infoPaint);

        // The QR box mirrors the avatar from the right edge: on a 1080 px header at density 3 it
        // spans x = 810 to 1020 px, leaving 20 dp on the right.
        left = width - SizeUtils.dp2px(90);
        top= SizeUtils.dp2px(20);
        right = left+SizeUtils.dp2px(70);
        botton = top+SizeUtils.dp2px(70);

        rectF = new RectF(left,top,right,botton);

        canvas.drawBitmap(qrcodeBitmap,null,rectF,null);

        return bitmap;
    }

    /**
     * 剪切成圆形
     * @param bitmap
     * @return
     */
    public static Bitmap getCroppedBitmap(Bitmap bitmap) {
        // Draws an opaque disc of radius width / 2, centred on a transparent canvas the size of
        // the input. It then draws the input with SRC_IN, so only pixels inside the disc remain.
        // For a 200x200 input the disc is centred at (100, 100) with radius 100. On an input
        // taller than it is wide, the parts above and below the disc become transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // Only this colour's full alpha matters, because SRC_IN keeps the source's colour and
        // takes only the alpha of what is beneath it.
        final int color = 0xff424242;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2,
                bitmap.getWidth() / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * A non-static inner class, so its holders can read mItemWidth, path and mShareBitmap from the
     * dialog.
     */
    public class ShareAdapter extends SytBaseAdapter<ShareVO> {

        public ShareAdapter(Context context, List<ShareVO> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;

            // A new row is inflated and given a holder. A recycled row's holder is read back from
            // its tag, so the code relies on the holder having stored itself there.
            if(convertView == null){
                convertView = mInflater.inflate(R.layout.view_custom_share_adapter_item,parent,false);
                viewHolder = new ViewHolder(convertView);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Rebinds on every call, because a recycled view may have shown another entry.
            viewHolder.initData(position);



            return convertView;
        }

        class ViewHolder extends BaseViewHolder {

            private TextView typeText;

            /**
             * Entry currently shown by this row; it is replaced on each bind, so the click
             * listener acts on whatever the row shows at tap time.
             */
            private ShareVO vo;

            public ViewHolder(View view) {
                super(view);
            }

            @Override
            protected void initView() {
                typeText = convertView.findViewById(R.id.type_text);
                // Sets every label to the computed column width, overriding the width given in the
                // layout.
                typeText.getLayoutParams().width = mItemWidth;
            }

            @Override
            protected void setListener() {

                // Set once per row, the listener branches on the label text, so renaming an
                // entry's label changes what it does.
                convertView.setOnClickListener(v->{

                    if (vo.getName().equals("保存")) {

                        // Each action runs 500 ms later on the main looper.
                        new Handler(Looper.getMainLooper()).postDelayed(()->{

                            try {
                                // Writes at quality 100 to path; the toast appears only if the
                                // write returns without throwing.
                                ImageUtils.saveImageToSD(getActivity(), path, mShareBitmap, 100);
                                ToastUtils.showShort("图片保存成功");
                            } catch (Exception e) {
                            }

                        },500);

                    } else if(vo.getName().equals("轻加动态")) {
                        // The feed entry writes the picture, then passes its path as the only
                        // image to the feed editor.
                        new Handler(Looper.getMainLooper()).postDelayed(()->{

                            try {

                                // 1. 保存图片
                                ImageUtils.saveImageToSD(getActivity(), path, mShareBitmap, 100);

                                // 2. 跳转到发布动态页面
                                FeedSendVO feedSendVO = new FeedSendVO();
                                List<String> pathList = new ArrayList<>();
                                pathList.add(path);
                                feedSendVO.setPaths(pathList);

                                FeedEditActivity.launchActivity(getActivity(),feedSendVO);

                            } catch (Exception e) {
                            }

                        },500);

                    } else {

                        // Any other entry writes the picture, uploads the file, and shares a link
                        // built from the upload result, using that entry's share target.
                        new Handler(Looper.getMainLooper()).postDelayed(()->{

                            try {
                                ImageUtils.saveImageToSD(getActivity(), path, mShareBitmap, 100);

                                List<String> files = new ArrayList<>();
                                files.add(path);

                                UploadService.uploadFile(files)
                                        .subscribe(new ResponseSubscriber<List<String>>() {

                                            @Override
                                            protected void responseOnNext(List<String> url) {
                                                // Only the first returned URL is used; a null or
                                                // empty list shares nothing.
                                                if (url != null && url.size() > 0) {

                                                    // The uploaded URL is URL-encoded so that it forms a
                                                    // single query value.
                                                    String shareUrl = "https://share.example/data-center?bg="+ EncodeUtils.urlEncode(url.get(0));

                                                    // The bitmap itself is attached as the share image,
                                                    // alongside the link.
                                                    UMImage image = new UMImage(getActivity(), mShareBitmap);

                                                    QJShareUtils.socialShare(getActivity(),shareUrl,"这是我的瘦身成果","",image,vo.getShareMedia());
                                                }
                                            }

                                            @Override
                                            protected void responseOnError(int code, String error) {
                                            }
                                        });

                            } catch (Exception e) {
                            }

                        },500);
                    }

                });

            }

            /**
             * Gets the entry at position through the adapter, sets the label, and places the icon
             * above the text.
             */
            @Override
            public void initData() {

                vo = getItem(position);

                typeText.setText(vo.getName());
                typeText.setCompoundDrawablesWithIntrinsicBounds(0,vo.getIconRes(),0,0);
            }


        }
    }

    /**
     * Holds the label, icon resource and share target for one grid entry.
     */
    private class ShareVO {

        public ShareVO(String name, int iconRes, SHARE_MEDIA shareMedia) {
            this.name = name;
            this.iconRes = iconRes;
            this.shareMedia = shareMedia;
        }

        private String name;
        private int iconRes;
        private SHARE_MEDIA shareMedia;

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
