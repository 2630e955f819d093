/*
 * Saves bitmaps as JPEG files and announces them to the media scanner, and downloads an image URL
 * into a Bitmap. IMAGE_SAVEPATH and SCREENSHOT name a fixed screenshot file under external
 * storage. loadBitmap buffers the whole response in memory through copy before decoding, and
 * closeStream closes each stream without throwing.
 */
package com.callelia.fitness.qingplus.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class QJImageUtils {
    private final static String TAG = "QJImageUtils";
	private static final int IO_BUFFER_SIZE = 4 * 1024;
	/**
	 * Evaluated once, when the class loads, from the external storage directory at that moment.
	 */
	public static final String IMAGE_SAVEPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/youxuan/image/";
	public static final String SCREENSHOT = "youxuan_screen_shot.jpg";

	public static Uri getScreenShotUri(){
		// Only builds a file Uri; neither the file nor its directory is created here.
		return Uri.fromFile(new File(IMAGE_SAVEPATH, SCREENSHOT));
	}

	/**
	 * 保存图片到SDcard
	 * 
	 * @param path
	 * @param bitmap 要保存的bitmap
	 * @param qulity 0-100
	 * @throws IOException
	 */
	public static void saveImageToSD(Context ctx, String path, Bitmap bitmap,
                                     int qulity) throws IOException {
		if (bitmap != null) {
			// The parent directory is everything before the last separator; a path with no
			// separator makes substring throw.
			String sub = path.substring(0, path.lastIndexOf(File.separator));
			File dir = new File(sub);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			BufferedOutputStream bos = new BufferedOutputStream(
					new FileOutputStream(path));
			try {
				// Always writes JPEG regardless of the file extension; quality runs from 0 to 100.
				bitmap.compress(Bitmap.CompressFormat.JPEG, qulity, bos);
				bos.flush();
			} finally {
				bos.close();
			}
			// The media scan is skipped when no Context is passed.
			if (ctx != null) {
				scanPhoto(ctx, path);
			}
		}
	}

	private static void scanPhoto(Context ctx, String imgFileName) {
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File file = new File(imgFileName);
		Uri contentUri = Uri.fromFile(file);
		mediaScanIntent.setData(contentUri);
		ctx.sendBroadcast(mediaScanIntent);
	}

	/**
	 * 从网上下载位图
	 *
	 * @param url
	 * @return
	 */
	public static Bitmap loadBitmap(String url) {
		Bitmap bitmap = null;
		BufferedInputStream in = null;
		BufferedOutputStream out = null;
		try {
			in = new BufferedInputStream(new URL(url).openStream(), IO_BUFFER_SIZE);

			final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
			out = new BufferedOutputStream(dataStream, IO_BUFFER_SIZE);
			copy(in, out);
			out.flush();

			final byte[] data = dataStream.toByteArray();
			// decodeByteArray returns null for bytes it cannot decode, so the result is null in
			// that case as well as on any exception caught below.
			bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (Exception e) {
			LogUtils.e(TAG, "Could not load Bitmap from: " + url + " By " + e.getMessage());
		} finally {
			// Both streams are closed whatever happened; closeStream accepts the nulls left by an
			// early failure.
			closeStream(in);
			closeStream(out);
		}
		return bitmap;
	}

	/**
	 * Copies until end of stream and leaves both streams open for the caller to close.
	 */
	public static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] b = new byte[IO_BUFFER_SIZE];
		int read;
		while ((read = in.read(b)) != -1) {
			out.write(b, 0, read);
		}
	}

	private static void closeStream(Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				LogUtils.e(TAG, "Could not close stream", e);
			}
		}
	}
}
