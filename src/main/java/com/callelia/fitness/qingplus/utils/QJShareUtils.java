/*
 * Hands share content to other apps through an ACTION_SEND intent. Every public share overload
 * ends in share, which joins title, content and URL into text and writes any image into the cache
 * exposed by the app's FileProvider. share then either targets the platform's package or opens a
 * chooser. Overloads that take a callback URL request it right after the share screen is launched.
 * The bitmap helpers render views, stack images vertically and append a QR strip to build share
 * images. The last group uses the WeChat SDK to open or share a mini program.
 */
package com.callelia.fitness.qingplus.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;

import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.drarebex.senssuncloud.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 分享与分享图：用系统的分享（ACTION_SEND）把文字、链接和图片交给指定平台的应用，
 * 不指定平台时弹出分享面板；也负责截屏、拼接分享图和微信小程序。
 */
public class QJShareUtils {

    /** 小程序原始 id */
    private static final String MINI_PROGRAM_ID = "MINI_PROGRAM_ORIGINAL_ID";
    /** 小程序卡片在不支持小程序的微信里打开的网页 */
    private static final String MINI_PROGRAM_WEB_PAGE = "http://3g.fitness-app.example";

    // ---------------------------------------------------------------- 分享

    /** 分享面板：服务端给的分享信息（标题、内容、链接、图片），分享后回调 callbackUrl */
    public static void socialShareWithBoard(Activity activity, ShareInfoDto info) {
        // A null info does nothing, and the callback is not requested either.
        if (info == null) {
            return;
        }
        // Uses the app icon when the server gives no image.
        share(activity, null, info.getShareTitle(), info.getShareContent(), info.getShareUrl(),
                checkShare(activity, info.getShareImage()), null);
        // Requested as soon as the share screen is launched, whether or not the user completes the
        // share.
        notifyCallback(info.getCallbackUrl());
    }

    /** 分享面板：imageOnly 时只分享图片 */
    public static void socialShareWithBoard(Activity activity, String url, String content, UMImage image,
                                            boolean imageOnly) {
        // With imageOnly no text is passed, so the intent carries just the image.
        if (imageOnly) {
            share(activity, null, null, null, null, image, null);
        } else {
            share(activity, null, null, content, url, image, null);
        }
    }

    public static void socialShareWithBoard(Activity activity, String url, String title, String content,
                                            UMImage image, UMShareListener listener) {
        share(activity, null, title, content, url, image, listener);
    }

    /** 分享到指定平台 */
    public static void socialShare(Activity activity, String url, String title, String content, UMImage image,
                                   SHARE_MEDIA platform) {
        share(activity, platform, title, content, url, image, null);
    }

    public static void socialShare(Activity activity, String title, String content, UMImage image,
                                   SHARE_MEDIA platform, UMShareListener listener) {
        share(activity, platform, title, content, null, image, listener);
    }

    /** 分享到指定平台，然后通知 callBackUrl */
    public static void socialShare(Activity activity, String url, String title, String content, UMImage image,
                                   SHARE_MEDIA platform, String callBackUrl) {
        // The callback is requested after the intent has been started.
        share(activity, platform, title, content, url, image, null);
        notifyCallback(callBackUrl);
    }

    /** 分享一条动态：有服务端给的分享内容时用它，否则用标题、正文和动态的分享链接 */
    public static void shareFeed(Activity activity, NoteVO note) {
        if (note == null) {
            return;
        }
        // Server-provided share info takes precedence and also triggers its callback.
        if (note.getShareInfoDto() != null) {
            socialShareWithBoard(activity, note.getShareInfoDto());
            return;
        }
        // Passing null makes checkShare fall back to the app icon.
        share(activity, null, note.getTitle(), note.getContent(), note.getShareUrl(), checkShare(activity, null), null);
    }

    /** 分享图：有图片地址用地址，没有时用应用图标 */
    public static UMImage checkShare(Activity activity, String imageUrl) {
        if (!StringUtils.isEmpty(imageUrl)) {
            return new UMImage(activity, imageUrl);
        }
        // The launcher icon is turned into a bitmap because UMImage is built here from a Bitmap,
        // not a Drawable.
        return new UMImage(activity, drawableToBitmap(activity.getApplicationInfo().loadIcon(activity.getPackageManager())));
    }

    private static void notifyCallback(String callbackUrl) {
        // Only addresses starting with http are requested; the response goes to a
        // NaturalHttpResponseHandler and nothing here waits for it.
        if (!StringUtils.isEmpty(callbackUrl) && callbackUrl.startsWith("http")) {
            ApiHttpClient.get(callbackUrl, null, new NaturalHttpResponseHandler());
        }
    }

    /**
     * 组成分享：文字为标题、内容和链接；图片（位图或文件）存进缓存目录，经应用的 FileProvider 取得 content 地址，
     * 网络图片的地址并入文字。platform 为 null 时弹出系统分享面板；指定的平台没有安装时报错。
     */
    private static void share(Activity activity, SHARE_MEDIA platform, String title, String content, String url,
                              UMImage image, UMShareListener listener) {
        // A null activity returns silently without calling the listener.
        if (activity == null) {
            return;
        }
        // The install check runs only for a named platform. A missing app gets a toast and
        // onError, and the method stops before building any intent.
        if (platform != null && !UMShareAPI.get(activity).isInstall(activity, platform)) {
            ToastUtil.show("没有安装要分享到的应用");
            if (listener != null) {
                listener.onError(platform, new IllegalStateException("not installed: " + platform));
            }
            return;
        }
        StringBuilder text = new StringBuilder();
        // Non-empty parts are joined with newlines in the order title, content, URL. Example:
        // title "Run", null content and URL "u" give "Run\nu".
        for (String part : new String[]{title, content, url}) {
            if (!StringUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Uri imageUri = null;
        if (image != null) {
            // A bitmap is preferred; a file image is decoded only when no bitmap is available.
            Bitmap bitmap = image.asBitmap();
            File file = image.asFile();
            if (bitmap == null && file != null) {
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            }
            if (bitmap != null) {
                // The fixed name means each share overwrites the previous file. The authority must
                // match the FileProvider declared for the package with the .fileprovider suffix.
                File shared = new File(activity.getCacheDir(), "share.png");
                try (OutputStream out = new FileOutputStream(shared)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", shared);
                } catch (IOException ignored) {
                    // 存不下时只分享文字
                }
            } else if (!StringUtils.isEmpty(image.asUrlImage())) {
                // An image that exists only as a URL cannot be attached as a stream, so its
                // address is appended to the text.
                text.append(text.length() > 0 ? "\n" : "").append(image.asUrlImage());
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (imageUri != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // Grants the receiving app read access to the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        if (text.length() > 0) {
            intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        }
        // The title goes into the subject as well as into the text.
        if (!StringUtils.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        // onResult fires as soon as startActivity returns, so it signals only that the target was
        // launched.
        if (listener != null) {
            listener.onStart(platform);
        }
        if (platform != null) {
            // Restricting the intent to the platform's client package skips the chooser.
            intent.setPackage(platform.getClientPackage());
            activity.startActivity(intent);
        } else {
            activity.startActivity(Intent.createChooser(intent, "分享到"));
        }
        if (listener != null) {
            listener.onResult(platform);
        }
    }

    // ---------------------------------------------------------------- 截图与拼图

    /** 控件当前的样子 */
    public static Bitmap printScreen(View view) {
        return loadBitmapFromView(view);
    }

    public static Bitmap printScreenByView(View view) {
        return loadBitmapFromView(view);
    }

    /** 控件按它现在的大小画成图，背景为白色 */
    public static Bitmap loadBitmapFromView(View view) {
        // Sizes are clamped to at least 1 because createBitmap rejects zero; a view not yet laid
        // out gives a 1x1 white bitmap.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill makes transparent areas come out white rather than transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** 滚动控件的全部内容（不只是露出的部分） */
    public static Bitmap printScrollView(ViewGroup scrollView) {
        // The height is the sum of the children's heights. For a scroll view with one 3000 px
        // child in an 800 px viewport, the bitmap is 3000 px tall.
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(scrollView.getWidth(), 1), Math.max(height, 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            View child = scrollView.getChildAt(i);
            canvas.save();
            // Each child is drawn at its own position in the parent; drawing children directly
            // ignores the scroll offset, so the image starts from the top of the content.
            canvas.translate(child.getLeft(), child.getTop());
            child.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    /** 没显示过的控件按给定大小测量、布局，之后才能画成图 */
    public static void layoutView(View view, int width, int height) {
        view.layout(0, 0, width, height);
        // EXACTLY specs force the given size, and the final layout applies the measured size so
        // draw has real bounds.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** 上下拼接，宽度取较宽的一张 */
    public static Bitmap add2BitmapVertical(Bitmap top, Bitmap bottom) {
        // If either image is null the other is returned as is; if both are null, null is returned.
        if (top == null) {
            return bottom;
        }
        if (bottom == null) {
            return top;
        }
        // The narrower image stays left-aligned with white on its right. Example: a 1080 px top
        // over a 720 px bottom gives a 1080 px width with 360 px of white beside the bottom.
        int width = Math.max(top.getWidth(), bottom.getWidth());
        Bitmap result = Bitmap.createBitmap(width, top.getHeight() + bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(top, 0, 0, null);
        canvas.drawBitmap(bottom, 0, top.getHeight(), null);
        return result;
    }

    public static Bitmap add2BitmapV(Bitmap top, Bitmap bottom) {
        return add2BitmapVertical(top, bottom);
    }

    /** 分享图底部的一条：左边提示文字，右边二维码 */
    public static Bitmap getBottomQrcodeBitMap(int width, Bitmap qrCode) {
        int w = Math.max(width, 1);
        // The strip is a quarter of the width tall. Example: width 1080 gives height 270, margin
        // 33 and a 204 px QR square at x 843 to 1047 and y 33 to 237.
        int height = w / 4;
        Bitmap result = Bitmap.createBitmap(w, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        int margin = height / 8;
        int codeSize = height - margin * 2;
        if (qrCode != null) {
            canvas.drawBitmap(qrCode, null, new Rect(w - margin - codeSize, margin, w - margin, margin + codeSize), null);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#333333"));
        // Text sizes scale with the strip height: at 270, the first line is 45 px with its
        // baseline at 135 and the second is 33.75 px at 189, both starting at x 66.
        paint.setTextSize(height / 6f);
        canvas.drawText("长按识别二维码", margin * 2, height / 2f, paint);
        paint.setColor(Color.parseColor("#888888"));
        paint.setTextSize(height / 8f);
        canvas.drawText("下载应用，和我一起变瘦", margin * 2, height / 2f + height / 5f, paint);
        return result;
    }

    /** 在图下面接上二维码条 */
    public static Bitmap addBottomShareBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // A null decoded resource only leaves out the QR image; the text is still drawn.
        Bitmap code = BitmapFactory.decodeResource(context.getResources(), R.mipmap.handbook_code);
        return add2BitmapVertical(bitmap, getBottomQrcodeBitMap(bitmap.getWidth(), code));
    }

    /** GPS 跑步分享图：地图、成绩，再接上二维码条；宽度按地图 */
    public static Bitmap addGpsShareBitmap(Context context, Bitmap map, Bitmap result) {
        Bitmap info = result;
        if (map != null && result != null && result.getWidth() != map.getWidth()) {
            // The result image is scaled to the map's width, keeping its aspect ratio. Example: a
            // 1080 px map and a 720 x 400 result give 1080 x 600.
            int height = Math.max(1, result.getHeight() * map.getWidth() / Math.max(1, result.getWidth()));
            info = Bitmap.createScaledBitmap(result, map.getWidth(), height, true);
        }
        // With no map the result image is used alone; if both are null, addBottomShareBitmap
        // returns null.
        return addBottomShareBitmap(context, add2BitmapVertical(map, info));
    }

    /** 二维码图存进相册，方便在微信里识别 */
    public static Bitmap getQRCode(Activity activity) {
        Bitmap code = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.handbook_code);
        if (code == null) {
            return null;
        }
        String saved = MediaStore.Images.Media.insertImage(activity.getContentResolver(), code, "qrcode", null);
        // insertImage returns null when saving fails, so the toast appears only on success; the
        // bitmap is returned either way.
        if (saved != null) {
            ToastUtil.show("二维码已保存到相册");
        }
        return code;
    }

    // ---------------------------------------------------------------- 微信小程序

    /** 打开小程序的 path 页面 */
    public static void openYanXiaoChengXu(Activity activity, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, AppConfig.ThirdpartyPlatformParam.WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = MINI_PROGRAM_ID;
        req.path = path;
        // The release type opens the published mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /** 把小程序的 path 页面作为卡片分享给微信好友；imageUrl 为卡片图（file:///android_asset/...） */
    public static void shareYanXiaoChengXu(Activity activity, String title, String path, String imageUrl) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = MINI_PROGRAM_WEB_PAGE;
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgram.userName = MINI_PROGRAM_ID;
        miniProgram.path = path;
        WXMediaMessage message = new WXMediaMessage(miniProgram);
        message.title = title;
        Bitmap thumb = loadAssetImage(activity, imageUrl);
        if (thumb != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The thumbnail is forced to 300 x 240 regardless of the source aspect ratio, then
            // compressed to JPEG at quality 80.
            Bitmap.createScaledBitmap(thumb, 300, 240, true).compress(Bitmap.CompressFormat.JPEG, 80, out);
            message.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes the transaction id differ between calls, so a response can be
        // matched to its request.
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = message;
        // WXSceneSession sends the card to a chat with a friend.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        WXAPIFactory.createWXAPI(activity, AppConfig.ThirdpartyPlatformParam.WX_APP_ID).sendReq(req);
    }

    private static Bitmap loadAssetImage(Context context, String url) {
        String prefix = "file:///android_asset/";
        // Only asset URLs are loaded; any other value gives no thumbnail, and the card is sent
        // without thumbData.
        if (url == null || !url.startsWith(prefix)) {
            return null;
        }
        // Removing the prefix leaves the path relative to the assets folder.
        try (InputStream in = context.getAssets().open(url.substring(prefix.length()))) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    private static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable already holds a bitmap, which is returned without copying.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Some drawables report -1 as their intrinsic size, so both sides are clamped to at least
        // 1 before drawing.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
