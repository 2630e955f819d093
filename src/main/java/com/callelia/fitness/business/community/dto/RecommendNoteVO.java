/*
 * Plain data holder for a recommended note: content, picture, praise and comment counts, title,
 * feed id and a praise flag kept as text. It has an empty constructor and a getter and setter pair
 * per field. equals and hashCode both cover all seven fields with the same null handling.
 */
package com.callelia.fitness.business.community.dto;

public class RecommendNoteVO {
    private String content;
    private String pic;
    private int praiseCount;
    private int comm;
    private String title;
    private String feedId;
    private String isPraise;

    public RecommendNoteVO() {

    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getComm() {
        return comm;
    }

    public void setComm(int comm) {
        this.comm = comm;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    /**
     * Two instances are equal only when they have the same runtime class and every field matches;
     * for the text fields, two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        //判断是否存在null和类不匹配
        if (o == null || getClass() != o.getClass()) return false;

        RecommendNoteVO that = (RecommendNoteVO) o;

        // The int counts are compared first, so a differing count returns before any string
        // comparison runs.
        if (praiseCount != that.praiseCount) return false;
        if (comm != that.comm) return false;
        if (content != null ? !content.equals(that.content) : that.content != null) return false;
        if (pic != null ? !pic.equals(that.pic) : that.pic != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (feedId != null ? !feedId.equals(that.feedId) : that.feedId != null) return false;
        return isPraise != null ? isPraise.equals(that.isPraise) : that.isPraise == null;

    }

    @Override
    public int hashCode() {
        // Folds each field into the running value by multiplying by 31 and adding the next field's
        // hash, using 0 for null. An instance whose fields are all null or zero hashes to 0, and
        // equal instances always produce the same value.
        int result = content != null ? content.hashCode() : 0;
        result = 31 * result + (pic != null ? pic.hashCode() : 0);
        result = 31 * result + praiseCount;
        result = 31 * result + comm;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (feedId != null ? feedId.hashCode() : 0);
        result = 31 * result + (isPraise != null ? isPraise.hashCode() : 0);
        return result;
    }
}
