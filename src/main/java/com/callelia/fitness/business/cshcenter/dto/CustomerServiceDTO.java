/*
 * Carries the help-centre home data as plain fields with getters and setters and no logic.
 * workTime and customerCategoryDTOS have the same types as CshCenterTitleModel's attributes. The
 * two QuestionCategoryRsDTO lists carry categories together with their sub-categories and
 * questions.
 */
package com.callelia.fitness.business.cshcenter.dto;

import java.util.List;

/**
 * 帮助中心首页：客服时间、客服方式、公告、常见问题和问题分类。
 */
public class CustomerServiceDTO {

    /**
     * Unlike the question DTOs, this class is neither Parcelable nor Serializable, so it cannot go
     * into a Bundle or Intent as is.
     */
    private String workTime;
    private String notice;
    private String noticeH5;
    /**
     * Each list getter returns the stored reference, so a caller that edits the list edits this
     * object.
     */
    private List<CustomerCategoryDTO> customerCategoryDTOS;
    private List<QuestionCategoryRsDTO> questionInfoRsDTOS;
    private List<QuestionCategoryRsDTO> questionCategoryRsDTOS;

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getNoticeH5() {
        return noticeH5;
    }

    public void setNoticeH5(String noticeH5) {
        this.noticeH5 = noticeH5;
    }

    public List<CustomerCategoryDTO> getCustomerCategoryDTOS() {
        return customerCategoryDTOS;
    }

    public void setCustomerCategoryDTOS(List<CustomerCategoryDTO> customerCategoryDTOS) {
        this.customerCategoryDTOS = customerCategoryDTOS;
    }

    public List<QuestionCategoryRsDTO> getQuestionInfoRsDTOS() {
        return questionInfoRsDTOS;
    }

    public void setQuestionInfoRsDTOS(List<QuestionCategoryRsDTO> questionInfoRsDTOS) {
        this.questionInfoRsDTOS = questionInfoRsDTOS;
    }

    public List<QuestionCategoryRsDTO> getQuestionCategoryRsDTOS() {
        return questionCategoryRsDTOS;
    }

    public void setQuestionCategoryRsDTOS(List<QuestionCategoryRsDTO> questionCategoryRsDTOS) {
        this.questionCategoryRsDTOS = questionCategoryRsDTOS;
    }
}
