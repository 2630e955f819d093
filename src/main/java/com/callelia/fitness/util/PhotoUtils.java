/*
 * Saves bitmaps as downscaled JPEGs and composes share and watermark images. Saves run on one
 * shared single-thread executor, so jobs run one at a time in submission order, and results are
 * posted back to the main looper through the listener interfaces. Every compose method draws onto
 * a new ARGB_8888 bitmap, leaving the input untouched, and sizes margins, text and icons as
 * fractions of the output width. sharePhoto builds the common layout behind the four share-card
 * builders.
 */
package com.callelia.fitness.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 照片的压缩保存、读取，以及分享图、水印的合成。
 */
public class PhotoUtils {

    /** 压缩后的照片目录 */
    public static final String IMAGE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "fitness" + File.separator + "image" + File.separator;

    /** 保存时的 JPEG 质量 */
    private static final int QUALITY = 80;
    /** 保存时的最大边长 */
    private static final int MAX_SIZE = 1280;
    /** 长宽比超过这个值的图片需要先剪裁 */
    private static final float MAX_SCALE = 3f;

    /**
     * With one worker thread, compression jobs never overlap, and a long batch delays any single
     * save queued after it.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Callbacks are posted to the main looper, so listeners can update views directly.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** 压缩保存一张图片的结果 */
    public interface CompressBitmapListener {
        void onFinish(String filePath);

        void onError();
    }

    /** 压缩保存多张图片的结果 */
    public interface SaveBitmapsListener {
        void onSuccess(List<String> paths);

        void onFailure(String msg);
    }

    public static void createDirFile() {
        FileUtils.createDirFile(IMAGE_PATH);
    }

    /** 压缩后存入 IMAGE_PATH，文件名随机；结果在主线程回调 */
    public static void saveCompressedBitmap(Bitmap bitmap, CompressBitmapListener listener) {
        // Random UUID names keep saves from colliding; compressToFile creates the directory on
        // demand.
        saveCompressedBitmapToPath(bitmap, IMAGE_PATH + UUID.randomUUID().toString() + ".jpg", listener);
    }

    public static void saveCompressedBitmapToPath(final Bitmap bitmap, final String path,
                                                  final CompressBitmapListener listener) {
        EXECUTOR.execute(() -> {
            // A null bitmap reports onError instead of throwing on the worker thread; the listener
            // is called on the main thread and must not be null.
            final boolean ok = bitmap != null && compressToFile(bitmap, path);
            MAIN.post(() -> {
                if (ok) {
                    listener.onFinish(path);
                } else {
                    listener.onError();
                }
            });
        });
    }

    /** 依次压缩保存，全部成功时按原顺序返回路径 */
    public static void saveCommpressBitmaps(final List<Bitmap> bitmaps, final SaveBitmapsListener listener) {
        EXECUTOR.execute(() -> {
            final List<String> paths = new ArrayList<>();
            for (Bitmap bitmap : bitmaps) {
                String path = IMAGE_PATH + UUID.randomUUID().toString() + ".jpg";
                // The first null or failed bitmap stops the loop and reports failure; files
                // already written for earlier bitmaps stay on disk.
                if (bitmap == null || !compressToFile(bitmap, path)) {
                    MAIN.post(() -> listener.onFailure("图片保存失败"));
                    return;
                }
                paths.add(path);
            }
            // The path list reaches the main thread only after the worker has finished adding to
            // it.
            MAIN.post(() -> listener.onSuccess(paths));
        });
    }

    private static boolean compressToFile(Bitmap bitmap, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        // Missing parent directories are created, and if that fails the method returns false
        // without opening the file.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // Scaling happens first, so the written JPEG's longest side is at most MAX_SIZE.
        Bitmap scaled = scaleToMax(bitmap, MAX_SIZE);
        try (OutputStream out = new FileOutputStream(file)) {
            // compress returns false if encoding fails, and try-with-resources closes the stream
            // on every path.
            return scaled.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static Bitmap scaleToMax(Bitmap bitmap, int maxSize) {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // A bitmap already within the limit is returned as the same object, without a copy.
        if (longest <= maxSize) {
            return bitmap;
        }
        float ratio = (float) maxSize / longest;
        // Example: 4000×3000 with maxSize 1280 gives a ratio of 0.32 and an output of 1280×960;
        // each side has a floor of 1, so very thin images still get a valid size.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * ratio)),
                Math.max(1, (int) (bitmap.getHeight() * ratio)), true);
    }

    public static boolean isBitmapScaleToBig(Bitmap bitmap) {
        return bitmap != null && isBitmapScaleToBig(bitmap.getWidth(), bitmap.getHeight());
    }

    public static boolean isBitmapScaleToBig(int width, int height) {
        if (width <= 0 || height <= 0) {
            return false;
        }
        // Example: 1000×3100 has a ratio of 3.1 and counts as too big; exactly 3:1 does not,
        // because the test is strict.
        return (float) Math.max(width, height) / Math.min(width, height) > MAX_SCALE;
    }

    public static Bitmap getBitmapFromFile(String path) {
        return StringUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
    }

    /** 只读图片尺寸 {宽, 高}，读不到时为 null */
    public static int[] getBitmapSizeFromFile(String path) {
        if (StringUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // inJustDecodeBounds reads only the header; for a file that cannot be decoded the array
        // still comes back, holding -1 values.
        return new int[]{options.outWidth, options.outHeight};
    }

    /** 按屏幕宽度采样读取，避免大图占满内存 */
    public static Bitmap getZoomBitmap(String path) {
        int[] size = getBitmapSizeFromFile(path);
        // A non-positive width covers both an empty path and a file that cannot be decoded.
        if (size == null || size[0] <= 0) {
            return null;
        }
        int target = Math.max(1, ApplicationEx.getInstance().getResources().getDisplayMetrics().widthPixels);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // inSampleSize doubles while the width after one more halving still reaches the screen
        // width: a 4000 px image on a 1080 px screen stops at 2, because 4000 / 4 = 1000 is below
        // 1080, and decodes about 2000 px wide.
        while (size[0] / (options.inSampleSize * 2) >= target) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    /** 存到相册目录并通知媒体库刷新 */
    public static String savePhotoToSDCardAndRefresh(Activity activity, Bitmap bitmap) throws IOException {
        // Runs on the calling thread, unlike the listener-based saves, and compressToFile also
        // shrinks the photo to MAX_SIZE before writing.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        String path = new File(dir, "fitness_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        if (bitmap == null || !compressToFile(bitmap, path)) {
            return null;
        }
        // The scan broadcast makes the new file show up in gallery apps.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        return path;
    }

    // ---------------------------------------------------------------- 合成

    private static Paint textPaint(int color, float size, boolean bold) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(size);
        // Fake bold thickens the strokes without needing a bold typeface.
        paint.setFakeBoldText(bold);
        return paint;
    }

    /** 按宽度等比缩放后画到一张新的可写图上 */
    private static Bitmap copyScaled(Bitmap photo, int width) {
        int w = width > 0 ? width : photo.getWidth();
        // The height keeps the aspect ratio, computed in long so large sizes cannot overflow int,
        // with a floor of 1. A width of 0 or less keeps the photo's own width. Example: a
        // 3000×4000 photo at width 1080 becomes 1080×1440.
        int h = Math.max(1, (int) ((long) photo.getHeight() * w / Math.max(1, photo.getWidth())));
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(photo, null, new Rect(0, 0, w, h), null);
        return result;
    }

    /** 把 icon 按 size 宽度画在 (left, top) */
    private static void drawIcon(Canvas canvas, Bitmap icon, float left, float top, float size) {
        if (icon == null) {
            return;
        }
        // The height follows the icon's aspect ratio, so size fixes only the width.
        float h = size * icon.getHeight() / Math.max(1, icon.getWidth());
        canvas.drawBitmap(icon, null, new RectF(left, top, left + size, top + h), null);
    }

    /** 防盗水印：右下角半透明的应用名 */
    private static void drawBurglarMark(Canvas canvas, int width, int height) {
        // Text size and margin are both width / 30, so a 1080 px image gets 36 px text inset 36
        // px; alpha 120 makes it translucent.
        Paint paint = textPaint(Color.argb(120, 255, 255, 255), width / 30f, false);
        String text = "@" + appLabel();
        // The x position subtracts the measured text width, so the text ends one margin from the
        // right edge; y is the baseline.
        canvas.drawText(text, width - paint.measureText(text) - width / 30f, height - width / 30f, paint);
    }

    /** 卡路里水印：左下角图标与 "xx千卡"，可加右上角 logo 与防盗水印 */
    public static Bitmap addCalWatermarkInPhotoV6(Bitmap photo, Bitmap calIcon, Bitmap watermark, double kcal,
                                                  int screenWidth, boolean addWatermark, boolean addBurglar) {
        if (photo == null) {
            return null;
        }
        // The output is scaled to screenWidth, or keeps the photo's width when that is 0 or less,
        // and every size below derives from it: at 1080 px the margin is 43.2 and the icon 108.
        Bitmap result = copyScaled(photo, screenWidth);
        Canvas canvas = new Canvas(result);
        int w = result.getWidth();
        int h = result.getHeight();
        float margin = w / 25f;
        float iconSize = w / 10f;
        drawIcon(canvas, calIcon, margin, h - margin - iconSize, iconSize);
        Paint paint = textPaint(Color.WHITE, w / 18f, true);
        // kcal is rounded to a whole number; the baseline sits three quarters of the way down the
        // icon's height, so the text lines up beside it.
        canvas.drawText((int) Math.round(kcal) + "千卡", margin * 1.5f + iconSize, h - margin - iconSize / 4, paint);
        if (addWatermark) {
            // The logo is one fifth of the width and sits in the top-right corner, inside the
            // margin.
            drawIcon(canvas, watermark, w - margin - w / 5f, margin, w / 5f);
        }
        if (addBurglar) {
            drawBurglarMark(canvas, w, h);
        }
        return result;
    }

    /** 训练营正面/侧面照：照片上叠加对照模板 */
    public static Bitmap addCampFrontAndSideBgInPoPhoto(Bitmap photo, Bitmap bg, int screenWidth, boolean addBurglar) {
        if (photo == null) {
            return null;
        }
        Bitmap result = copyScaled(photo, screenWidth);
        Canvas canvas = new Canvas(result);
        if (bg != null) {
            // The template is stretched to the full output size, ignoring its own aspect ratio.
            canvas.drawBitmap(bg, null, new Rect(0, 0, result.getWidth(), result.getHeight()), null);
        }
        if (addBurglar) {
            drawBurglarMark(canvas, result.getWidth(), result.getHeight());
        }
        return result;
    }

    /** 只加 logo 水印（右下角），可加防盗水印；scale 为 true 时先缩放到屏幕宽 */
    public static Bitmap addWatermarkInPoPhotoOnlyLogo(Bitmap photo, Bitmap logo, boolean addBurglar,
                                                       int screenWidth, boolean scale) {
        if (photo == null) {
            return null;
        }
        // With scale false the target width is the photo's own, so copyScaled makes a same-size
        // copy.
        Bitmap result = copyScaled(photo, scale ? screenWidth : photo.getWidth());
        Canvas canvas = new Canvas(result);
        int w = result.getWidth();
        int h = result.getHeight();
        float size = w / 5f;
        // The logo height is worked out first, so the bottom-right placement leaves a w / 25
        // margin below the logo.
        float logoHeight = logo == null ? 0 : size * logo.getHeight() / Math.max(1, logo.getWidth());
        drawIcon(canvas, logo, w - size - w / 25f, h - logoHeight - w / 25f, size);
        if (addBurglar) {
            drawBurglarMark(canvas, w, h);
        }
        return result;
    }

    private static String appLabel() {
        Context app = ApplicationEx.getInstance();
        // Uses the label the system shows for the application, so the mark follows the name shown
        // for the app.
        return String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager()));
    }

    /** 话题图：底部加一条半透明的 "#应用名#" 标签 */
    public static Bitmap addWatermarkInTopic(Bitmap photo) {
        if (photo == null) {
            return null;
        }
        // The copy keeps the original size, so the band and text scale with the photo.
        Bitmap result = copyScaled(photo, photo.getWidth());
        Canvas canvas = new Canvas(result);
        int w = result.getWidth();
        int h = result.getHeight();
        Paint bar = new Paint();
        bar.setColor(Color.argb(90, 0, 0, 0));
        // The band is w / 8 tall along the bottom edge, and the text baseline sits w / 20 above
        // the edge, inside the band.
        canvas.drawRect(0, h - w / 8f, w, h, bar);
        Paint paint = textPaint(Color.WHITE, w / 20f, true);
        canvas.drawText("#" + appLabel() + "#", w / 25f, h - w / 20f, paint);
        return result;
    }

    /**
     * 分享图的底版：上部为背景图（没有时为主题色），下部白底写标题与内容行。
     */
    private static Bitmap sharePhoto(Bitmap bg, Bitmap icon, int width, String title, String... lines) {
        int w = width > 0 ? width : 720;
        // The top area is the background scaled to full width, or a 4:3 block when there is no
        // background. At 720 px, lineHeight is 51, so with two content lines the card is top + 204
        // tall.
        int top = bg == null ? w * 3 / 4 : (int) ((long) bg.getHeight() * w / Math.max(1, bg.getWidth()));
        int lineHeight = w / 14;
        int h = top + lineHeight * (lines.length + 2);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        if (bg != null) {
            canvas.drawBitmap(bg, null, new Rect(0, 0, w, top), null);
        } else {
            // Without a background the whole canvas is first filled with a solid color, and the
            // lower panel is then painted white again, leaving a colored block on top.
            canvas.drawColor(Color.parseColor("#FF508A"));
            Paint white = new Paint();
            white.setColor(Color.WHITE);
            canvas.drawRect(0, top, w, h, white);
        }
        float margin = w / 20f;
        float iconSize = w / 8f;
        // The icon starts half its width above the panel boundary, so a square icon is centered on
        // it.
        drawIcon(canvas, icon, margin, top - iconSize / 2, iconSize);
        Paint titlePaint = textPaint(Color.parseColor("#333333"), w / 18f, true);
        float y = top + lineHeight * 1.2f;
        // The title moves right of the icon when there is one; a null title or a null line is
        // drawn as empty text.
        canvas.drawText(title == null ? "" : title, icon == null ? margin : margin * 2 + iconSize, y, titlePaint);
        Paint linePaint = textPaint(Color.parseColor("#666666"), w / 24f, false);
        for (String line : lines) {
            // Each content line sits one lineHeight lower than the one before, and the two extra
            // lines counted in h leave room for the title and a gap at the bottom.
            y += lineHeight;
            canvas.drawText(line == null ? "" : line, margin, y, linePaint);
        }
        return result;
    }

    /** 运动记录打卡图 */
    public static Bitmap creatSportRecordCustomPhoto(Context context, String title, double kcal, Bitmap bg,
                                                     Bitmap icon, int screenWidth) {
        // A width of 0 or less falls back to 720 in sharePhoto; the second line is today's date in
        // Chinese year, month and day form.
        return sharePhoto(bg, icon, screenWidth, title,
                "今日运动消耗 " + (int) Math.round(kcal) + " 千卡", DateUtils.getCurrentDate("yyyy年MM月dd日"));
    }

    /** 运动后的分享图：背景照片、头像、运动名与消耗、一句鼓励 */
    public static Bitmap createSportCustomPhoto(Context context, Bitmap bg, Bitmap avatar, String sportName,
                                                double totalKcal, String content) {
        // Passes width 0, so this card is always 720 px wide whatever the screen size.
        return sharePhoto(bg, avatar, 0, sportName,
                "消耗 " + (int) Math.round(totalKcal) + " 千卡", content);
    }

    /** 运动并获奖的分享图 */
    public static Bitmap createExerciseAndPrizeSharePhoto(Context context, String sportName, double totalKcal,
                                                          double prizeAmount, int screenWidth) {
        // With no background or icon the card shows the solid color block. The prize is rounded
        // HALF_UP to 2 decimals and printed through Double's toString, so 5 shows as 5.0.
        return sharePhoto(null, null, screenWidth, sportName,
                "消耗 " + (int) Math.round(totalKcal) + " 千卡",
                "获得奖励 " + DoubleUtil.round(prizeAmount, 2) + " 元");
    }

    /** 挑战获奖动态图：头像、昵称、奖励金额、运动与消耗 */
    public static Bitmap createChallengeFeedPic(Context context, UserModel user, Bitmap avatar, int lotteryType,
                                                double prizeAmount, String sportName, double totalKcal) {
        // A null user gives an empty title line.
        String nickName = user == null ? "" : user.getNickName();
        return sharePhoto(null, avatar, 0, nickName,
                "获得奖励 " + DoubleUtil.round(prizeAmount, 2) + " 元",
                sportName + " 消耗 " + (int) Math.round(totalKcal) + " 千卡");
    }
}
