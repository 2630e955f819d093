/*
 * Serializable holder that pairs a question's text with its option list and an answers list of
 * Strings.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A question of a course's exam with the ids of the chosen options.
 */
public class DiagQuestionDTO implements Serializable {

    private String question;
    /**
     * Returned as stored, not copied, so changes made through the getter's list affect this DTO.
     */
    private List<DiagQuestionOptionDTO> options;
    /**
     * Kept apart from the selected flag on each DiagQuestionOptionDTO; nothing here keeps the two
     * in step.
     */
    private List<String> answers;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<DiagQuestionOptionDTO> getOptions() {
        return options;
    }

    public void setOptions(List<DiagQuestionOptionDTO> options) {
        this.options = options;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }
}
