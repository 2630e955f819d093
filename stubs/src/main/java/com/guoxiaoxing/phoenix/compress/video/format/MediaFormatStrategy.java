// Stand-in for phoenix's MediaFormatStrategy (com.guoxiaoxing, not served by the registry): the
// size a video is to be brought to.
package com.guoxiaoxing.phoenix.compress.video.format;

public interface MediaFormatStrategy {
    /** The longer side of the output picture, in pixels. */
    int getLongerSide();
}
