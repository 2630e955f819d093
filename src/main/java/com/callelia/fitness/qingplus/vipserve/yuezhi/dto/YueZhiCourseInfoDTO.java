/*
 * Holds one course's id, title, picture, content text and exam description, and passes it between
 * screens as a Parcelable. writeToParcel and the Parcel constructor move the five strings in the
 * same fixed order, and CREATOR is the entry point Android uses to call that constructor when it
 * rebuilds the object.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A yuezhi course: its text and its exam's description, handed from the course to its exam, result and description screens.
 */
public class YueZhiCourseInfoDTO implements Parcelable {

    private String id;
    private String title;
    private String pic;
    private String content;
    private String examDesc;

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExamDesc() {
        return examDesc;
    }

    public void setExamDesc(String examDesc) {
        this.examDesc = examDesc;
    }

    public YueZhiCourseInfoDTO() {
    }

    /**
     * Reads id, title, pic, content, examDesc in the exact order writeToParcel writes them;
     * reordering either side, or adding a field to only one, puts values into the wrong fields.
     */
    protected YueZhiCourseInfoDTO(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.pic = in.readString();
        this.content = in.readString();
        this.examDesc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString takes null and readString returns it as null, so fields left unset arrive on the
     * other side as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.pic);
        dest.writeString(this.content);
        dest.writeString(this.examDesc);
    }

    /**
     * Looked up by name through reflection; removing or renaming it breaks unparcelling of this
     * type.
     */
    public static final Creator<YueZhiCourseInfoDTO> CREATOR = new Creator<YueZhiCourseInfoDTO>() {
        @Override
        public YueZhiCourseInfoDTO createFromParcel(Parcel source) {
            return new YueZhiCourseInfoDTO(source);
        }

        @Override
        public YueZhiCourseInfoDTO[] newArray(int size) {
            return new YueZhiCourseInfoDTO[size];
        }
    };
}
