// Stand-in for TuSDK's StickerCategory (the camera/filter SDK is not served): a named group of
// stickers.
package org.lasque.tusdk.modules.view.widget.sticker;

import java.util.ArrayList;
import java.util.List;

public class StickerCategory {
    public String name;
    public List<StickerData> datas = new ArrayList<>();
}
