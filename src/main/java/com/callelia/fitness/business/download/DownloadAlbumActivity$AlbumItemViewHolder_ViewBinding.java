/*
 * Binds the views of one album row to the holder's fields and clears them again. The constructor
 * looks up each view by id under the row's root view. unbind() nulls those fields and may run only
 * once per binding.
 */
package com.callelia.fitness.business.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

/**
 * Binds one AlbumItemViewHolder. The holder's own constructor creates it indirectly through
 * ButterKnife.bind.
 */
public class DownloadAlbumActivity$AlbumItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set to null by unbind(), which marks this binding as spent.
   */
  private DownloadAlbumActivity.AlbumItemViewHolder target;

  @UiThread
  public DownloadAlbumActivity$AlbumItemViewHolder_ViewBinding(
      DownloadAlbumActivity.AlbumItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view has another
    // type. The quoted field text is used in that error message.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.download_album_item_rootlayout, "field 'mRootLayout'", RelativeLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.download_album_image, "field 'mImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.download_album_title_text, "field 'mTitleText'", TextView.class);
    target.mNumText = Utils.findRequiredViewAsType(source, R.id.download_album_mum_text, "field 'mNumText'", TextView.class);
    target.mSlashText = Utils.findRequiredViewAsType(source, R.id.download_album_slash_text, "field 'mSlashText'", TextView.class);
    target.mSpaceText = Utils.findRequiredViewAsType(source, R.id.download_album_space_text, "field 'mSpaceText'", TextView.class);
    target.mInfoText = Utils.findRequiredViewAsType(source, R.id.download_album_info_text, "field 'mInfoText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadAlbumActivity.AlbumItemViewHolder target = this.target;
    // A second unbind() finds target already null and throws here, because target is cleared
    // before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be collected even if the holder object
    // outlives them.
    target.mRootLayout = null;
    target.mImage = null;
    target.mTitleText = null;
    target.mNumText = null;
    target.mSlashText = null;
    target.mSpaceText = null;
    target.mInfoText = null;
  }
}
