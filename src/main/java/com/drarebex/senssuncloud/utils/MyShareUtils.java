/*
 * Shares a file by joining the two path parts and turning the result into a Uri. Both the Uri and
 * the joined path go to a SharePopupWindow, which is shown at the bottom centre with a one-second
 * fade-in.
 */
package com.drarebex.senssuncloud.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.Gravity;

import com.drarebex.senssuncloud.ui.customview.pop.SharePopupWindow;

import java.io.File;

public class MyShareUtils {

	/**
	 * 分享文件，路径由两部分拼接而成
	 */
	public static void shareFile(Context context, String filePath, String filePath1) {
		Uri imageUri = null;
		// From Android N, file Uris passed to other apps are rejected, so a FileProvider content
		// Uri is built. Its authority, package name plus ".fileprovider", must match a provider
		// declared for the app, or getUriForFile throws.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filePath + filePath1));
		} else {
			imageUri = Uri.fromFile(new File(filePath + filePath1));
		}
		SharePopupWindow  mSharePopupWindow = new SharePopupWindow(context);
		mSharePopupWindow.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		mSharePopupWindow.setShowAnimator(ObjectAnimator.ofFloat(mSharePopupWindow.getContentView(),"alpha",0f,1f).setDuration(1000));
		mSharePopupWindow.setPhotoUri(imageUri);
		mSharePopupWindow.setPath(filePath + filePath1);
		mSharePopupWindow.showPopupWindow();
	}


}
