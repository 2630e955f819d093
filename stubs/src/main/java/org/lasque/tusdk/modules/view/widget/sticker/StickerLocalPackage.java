// Stand-in for TuSDK's StickerLocalPackage (the camera/filter SDK is not served): the sticker
// packs installed on the device. The stand-in ships no packs, so it holds only what is added.
package org.lasque.tusdk.modules.view.widget.sticker;

import java.util.ArrayList;
import java.util.List;

public class StickerLocalPackage {
    private static final StickerLocalPackage shared = new StickerLocalPackage();
    private final List<StickerCategory> categories = new ArrayList<>();

    public static StickerLocalPackage shared() {
        return shared;
    }

    public List<StickerCategory> getCategories() {
        return new ArrayList<>(categories);
    }

    public void addCategory(StickerCategory category) {
        categories.add(category);
    }
}
