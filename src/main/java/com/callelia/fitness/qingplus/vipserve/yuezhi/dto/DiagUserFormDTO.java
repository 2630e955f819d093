/*
 * Serializable holder for a form: an id, a user id, and a nested list in which each inner list is
 * one page of DiagQuestionDTO.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A course's exam form, page by page; sent back with the answers.
 */
public class DiagUserFormDTO implements Serializable {

    private String id;
    private String userId;
    /**
     * Use pages.get(p).get(q) for question q on page p; the inner lists may differ in length.
     */
    private List<List<DiagQuestionDTO>> pages;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<List<DiagQuestionDTO>> getPages() {
        return pages;
    }

    public void setPages(List<List<DiagQuestionDTO>> pages) {
        this.pages = pages;
    }
}
