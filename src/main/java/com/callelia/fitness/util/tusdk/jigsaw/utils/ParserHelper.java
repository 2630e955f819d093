/*
 * Loads the jigsaw templates once per process. The first getInstance parses the whole asset into a
 * map keyed by JigsawType, and later calls reuse that result. A read or parse error is only
 * printed: types filled before the error keep their templates, the rest read as empty, and the
 * file is not read again.
 */
package com.callelia.fitness.util.tusdk.jigsaw.utils;

import android.content.Context;
import android.graphics.RectF;

import com.callelia.fitness.util.tusdk.jigsaw.model.JigsawType;
import com.callelia.fitness.util.tusdk.jigsaw.model.TemplateEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 读 assets/jigsaw/templates.json 里的拼图模板，按类型分组，读一次后缓存。
 * 文件格式：{"TWO_PHOTO": [[[左, 上, 右, 下], ...], ...], ...}，每个模板是一组格子。
 */
public class ParserHelper {

    private static final String TEMPLATE_FILE = "jigsaw/templates.json";
    private static ParserHelper instance;

    /**
     * After a full parse, every type has an entry here, possibly an empty list.
     */
    private final Map<JigsawType, List<TemplateEntity>> templates = new EnumMap<>(JigsawType.class);

    private ParserHelper(Context context) {
        try {
            JSONObject root = new JSONObject(readAsset(context, TEMPLATE_FILE));
            for (JigsawType type : JigsawType.values()) {
                List<TemplateEntity> list = new ArrayList<>();
                // A type missing from the file gets an empty list instead of no entry.
                JSONArray array = root.optJSONArray(type.name());
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONArray slotArray = array.getJSONArray(i);
                    List<RectF> slots = new ArrayList<>();
                    for (int j = 0; j < slotArray.length(); j++) {
                        JSONArray r = slotArray.getJSONArray(j);
                        // Example: the array [0, 0, 0.5, 1] becomes RectF(0, 0, 0.5, 1), the left
                        // half of the jigsaw.
                        slots.add(new RectF((float) r.getDouble(0), (float) r.getDouble(1),
                                (float) r.getDouble(2), (float) r.getDouble(3)));
                    }
                    list.add(new TemplateEntity(slots));
                }
                templates.put(type, list);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    public static synchronized ParserHelper getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the cached singleton from holding on to the calling
            // activity.
            instance = new ParserHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 某类型的全部模板；文件里没有时为空列表。
     */
    public List<TemplateEntity> getEntityList(JigsawType type) {
        List<TemplateEntity> list = templates.get(type);
        // A list that is found is returned as cached, so a caller's changes to it are seen by
        // later calls; a missing type gets a new empty list each time.
        return list == null ? new ArrayList<TemplateEntity>() : list;
    }

    private static String readAsset(Context context, String name) throws IOException {
        InputStream in = context.getAssets().open(name);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // All bytes are gathered before decoding, so a multi-byte UTF-8 character split across
            // two buffer reads still decodes correctly.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
