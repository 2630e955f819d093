/*
 * Plain serializable bean carrying two lists of SchemeCommentDto, hot and regular, with getters
 * and setters.
 */
package com.callelia.fitness.business.thin.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a plan's comments: the hot ones and the latest.
 */
public class SchemeCommentListDto implements Serializable {

    private List<SchemeCommentDto> hotDtoList;
    /**
     * Either list stays null until set, and the getters hand back the stored reference.
     */
    private List<SchemeCommentDto> dtoList;

    public List<SchemeCommentDto> getHotDtoList() {
        return hotDtoList;
    }

    public void setHotDtoList(List<SchemeCommentDto> hotDtoList) {
        this.hotDtoList = hotDtoList;
    }

    public List<SchemeCommentDto> getDtoList() {
        return dtoList;
    }

    public void setDtoList(List<SchemeCommentDto> dtoList) {
        this.dtoList = dtoList;
    }
}
