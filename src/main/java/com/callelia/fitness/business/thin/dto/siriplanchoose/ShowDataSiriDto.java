/*
 * Serializable bean with one content string, read and written through its getter and setter.
 */
package com.callelia.fitness.business.thin.dto.siriplanchoose;

import java.io.Serializable;

/**
 * A message of the plan-choosing chat.
 */
public class ShowDataSiriDto implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
