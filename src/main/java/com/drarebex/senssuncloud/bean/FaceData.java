/*
 * Builds a static table, filled once when the class loads, that maps the names em_1 through em_75
 * to values from stringToInt. Separately, it decodes Base64 text into a bitmap-backed Drawable.
 */
package com.drarebex.senssuncloud.bean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import com.drarebex.senssuncloud.R;

import java.util.HashMap;
import java.util.Map;

public class FaceData {
    public static Map<String, Integer> gifFaceInfo = new HashMap<>();

    static {
        for (int i = 1; i <= 75; i++) {
            addString(gifFaceInfo, "em_" + i, stringToInt("em_" + i));
        }
    }

    private static void addString(Map<String, Integer> hashMap, String faceDes, int id) {
        hashMap.put(faceDes, id);
    }

    /**
     * Looks the name up as a field of R.drawable by reflection, and any lookup exception is
     * swallowed.
     */
    public static int stringToInt(String gifFaceName) {
        try {
            Class drawable = R.drawable.class;
            drawable.getField(gifFaceName);
        } catch (Exception e) {
        }
        return 0;
    }


    /**
     * Base64.decode throws IllegalArgumentException on malformed input. If the bytes are no
     * decodable image, BitmapFactory returns null and the Drawable is built around a null bitmap.
     */
    public static Drawable byteToDrawable(String drawable) {
        byte[] bytes = Base64.decode(drawable.getBytes(), Base64.DEFAULT);
        if (bytes != null) {
            Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

            return new BitmapDrawable(bmp);
        }

        return null;
    }
}
