/*
 * A single help-centre question with its answer, held as three strings. It is parcelled so it can
 * be handed to another screen, as CshQuestionCommonAdapter does for the answer screen.
 */
package com.callelia.fitness.business.cshcenter.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 帮助中心的一个问题和它的解答。
 */
public class QuestionInfoDTO implements Parcelable {

    private String id;
    private String question;
    private String answer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
    public QuestionInfoDTO() {
    }

    /**
     * Reads id, question and answer in the order writeToParcel writes them; changing one order
     * without the other shifts every value.
     */
    protected QuestionInfoDTO(Parcel in) {
        id = in.readString();
        question = in.readString();
        answer = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(question);
        dest.writeString(answer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * QuestionCategoryDTO and QuestionCategoryRsDTO also use this CREATOR to rebuild their
     * question lists.
     */
    public static final Creator<QuestionInfoDTO> CREATOR = new Creator<QuestionInfoDTO>() {
        @Override
        public QuestionInfoDTO createFromParcel(Parcel in) {
            return new QuestionInfoDTO(in);
        }

        @Override
        public QuestionInfoDTO[] newArray(int size) {
            return new QuestionInfoDTO[size];
        }
    };
}
