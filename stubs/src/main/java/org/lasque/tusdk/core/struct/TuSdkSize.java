// Stand-in for TuSDK's TuSdkSize (the camera/filter SDK is not served): a width and height pair.
package org.lasque.tusdk.core.struct;

public class TuSdkSize {
    public int width;
    public int height;

    public TuSdkSize() {
    }

    public TuSdkSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static TuSdkSize create(int width, int height) {
        return new TuSdkSize(width, height);
    }

    public TuSdkSize copy() {
        return new TuSdkSize(width, height);
    }

    /** True when both sides are positive. */
    public boolean isSize() {
        return width > 0 && height > 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TuSdkSize && ((TuSdkSize) o).width == width && ((TuSdkSize) o).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }
}
