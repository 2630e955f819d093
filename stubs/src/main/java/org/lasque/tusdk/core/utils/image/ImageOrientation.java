// Stand-in for TuSDK's ImageOrientation (the camera/filter SDK is not served): how an image is
// turned (clockwise degrees) and whether it is mirrored.
package org.lasque.tusdk.core.utils.image;

public enum ImageOrientation {
    Up(0, false), Right(90, false), Down(180, false), Left(270, false),
    UpMirrored(0, true), RightMirrored(90, true), DownMirrored(180, true), LeftMirrored(270, true);

    private final int degree;
    private final boolean mirrored;

    ImageOrientation(int degree, boolean mirrored) {
        this.degree = degree;
        this.mirrored = mirrored;
    }

    public int getDegree() {
        return degree;
    }

    public boolean isMirrored() {
        return mirrored;
    }

    /** True when width and height swap (a quarter turn). */
    public boolean isTransposed() {
        return degree % 180 != 0;
    }

    public static ImageOrientation get(int degree, boolean mirrored) {
        int d = ((degree % 360) + 360) % 360;
        for (ImageOrientation o : values()) {
            if (o.degree == d && o.mirrored == mirrored) return o;
        }
        return mirrored ? UpMirrored : Up;
    }
}
