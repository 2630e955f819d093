/*
 * Serializable holder for one option with an id, a title, content text and a selected flag.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi.dto;

import java.io.Serializable;

/**
 * An option of a question.
 */
public class DiagQuestionOptionDTO implements Serializable {

    private String id;
    private String title;
    private String content;
    /**
     * Defaults to false; this class never flips it, so callers must set it and clear it
     * themselves.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
