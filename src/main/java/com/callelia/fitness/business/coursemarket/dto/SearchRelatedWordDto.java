/*
 * Serializable holder for the list of related search words.
 */
package com.callelia.fitness.business.coursemarket.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索联想词。
 */
public class SearchRelatedWordDto implements Serializable {

    /**
     * Null until set; the getter returns the list itself.
     */
    private List<String> result;

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }
}
