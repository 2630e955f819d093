/*
 * Holds one template's slot rectangles, stored as passed in; JigsawModelLayout scales them by its
 * width and height.
 */
package com.callelia.fitness.util.tusdk.jigsaw.model;

import android.graphics.RectF;

import java.util.List;

/**
 * 一个拼图模板：每张图片占的格子，用相对整幅图的比例（0 到 1）表示，第 i 个格子放第 i 张图。
 */
public class TemplateEntity {

    private final List<RectF> slots;

    public TemplateEntity(List<RectF> slots) {
        this.slots = slots;
    }

    public List<RectF> getSlots() {
        return slots;
    }
}
