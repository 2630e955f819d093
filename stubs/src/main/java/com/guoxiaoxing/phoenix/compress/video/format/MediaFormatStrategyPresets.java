// Stand-in for phoenix's MediaFormatStrategyPresets (com.guoxiaoxing, not served by the registry):
// ready output sizes.
package com.guoxiaoxing.phoenix.compress.video.format;

public final class MediaFormatStrategyPresets {

    private MediaFormatStrategyPresets() {
    }

    public static MediaFormatStrategy createAndroid480pFormatStrategy() {
        return new MediaFormatStrategy() {
            @Override
            public int getLongerSide() {
                return 640;
            }
        };
    }
}
