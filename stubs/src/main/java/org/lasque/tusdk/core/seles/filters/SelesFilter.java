// Stand-in for TuSDK's SelesFilter (the camera/filter SDK is not served): only its helper that
// puts vertex data into a native-order float buffer.
package org.lasque.tusdk.core.seles.filters;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class SelesFilter {
    public static FloatBuffer buildBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
