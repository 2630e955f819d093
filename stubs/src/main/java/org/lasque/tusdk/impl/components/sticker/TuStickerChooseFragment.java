// Stand-in for TuSDK's TuStickerChooseFragment (the camera/filter SDK is not served): lists the
// local stickers in a bar and tells its delegate which one is picked.
package org.lasque.tusdk.impl.components.sticker;

import android.view.ViewGroup;

import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.impl.components.widget.sticker.StickerBarView;
import org.lasque.tusdk.modules.view.widget.sticker.StickerCategory;
import org.lasque.tusdk.modules.view.widget.sticker.StickerData;
import org.lasque.tusdk.modules.view.widget.sticker.StickerLocalPackage;

public class TuStickerChooseFragment extends TuFragment implements StickerBarView.StickerBarViewDelegate {
    public interface TuStickerChooseFragmentDelegate {
        void onTuStickerChooseFragmentSelected(TuStickerChooseFragment fragment, StickerData data);
    }

    private TuStickerChooseFragmentDelegate delegate;

    public void setDelegate(TuStickerChooseFragmentDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    protected void loadView(ViewGroup view) {
        StickerBarView bar = new StickerBarView(view.getContext(), null);
        bar.setDelegate(this);
        view.addView(bar);
        bar.loadCategories(StickerLocalPackage.shared().getCategories());
    }

    @Override
    protected void viewDidLoad(ViewGroup view) {
    }

    @Override
    public void onStickerBarViewSelected(StickerBarView view, StickerData data) {
        if (delegate != null) delegate.onTuStickerChooseFragmentSelected(this, data);
    }

    @Override
    public void onStickerBarViewEmpty(StickerBarView view, StickerCategory category) {
    }
}
