// Stand-in for TuSDK's TuEditComponentOption (the camera/filter SDK is not served): the options
// of the edit screens, here only the sticker chooser's.
package org.lasque.tusdk.impl.components;

import org.lasque.tusdk.impl.components.sticker.TuStickerChooseFragment;

public class TuEditComponentOption {
    private final StickerOption stickerOption = new StickerOption();

    public StickerOption editStickerOption() {
        return stickerOption;
    }

    public static class StickerOption {
        public TuStickerChooseFragment fragment() {
            return new TuStickerChooseFragment();
        }
    }
}
