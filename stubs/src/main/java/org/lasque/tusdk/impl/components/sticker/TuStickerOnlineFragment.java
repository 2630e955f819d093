// Stand-in for TuSDK's TuStickerOnlineFragment (the camera/filter SDK is not served; its online
// sticker store is a service): an empty screen that never reports a pick.
package org.lasque.tusdk.impl.components.sticker;

import android.view.ViewGroup;

import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.modules.view.widget.sticker.StickerData;

public class TuStickerOnlineFragment extends TuFragment {
    public interface TuStickerOnlineFragmentDelegate {
        void onTuStickerOnlineFragmentSelected(TuStickerOnlineFragment fragment, StickerData data);
    }

    private TuStickerOnlineFragmentDelegate delegate;

    public void setDelegate(TuStickerOnlineFragmentDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    protected void loadView(ViewGroup view) {
    }

    @Override
    protected void viewDidLoad(ViewGroup view) {
    }
}
