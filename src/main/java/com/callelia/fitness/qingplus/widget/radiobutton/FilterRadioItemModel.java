/*
 * A Parcelable data item for a filter option that holds a label and two flags. The label is
 * reached through setText and getText, and the single-argument constructor leaves both flags
 * false.
 */
package com.callelia.fitness.qingplus.widget.radiobutton;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterRadioItemModel implements Parcelable {

    public String name;
    public boolean isChecked = false;
    public boolean hiddenRadio = false;

    public FilterRadioItemModel(String name, boolean isChecked, boolean hiddenRadio) {
        this.name = name;
        this.isChecked = isChecked;
        this.hiddenRadio = hiddenRadio;
    }

    public FilterRadioItemModel(String name) {
        this.name = name;
    }

    public void setText(String name) {
        this.name = name;
    }

    public String getText() {
        return this.name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hiddenRadio ? (byte) 1 : (byte) 0);
    }

    protected FilterRadioItemModel(Parcel in) {
        this.name = in.readString();
        this.isChecked = in.readByte() != 0;
        this.hiddenRadio = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild items from a Parcel and to allocate typed arrays of them.
     */
    public static final Parcelable.Creator<FilterRadioItemModel> CREATOR = new Parcelable.Creator<FilterRadioItemModel>() {
        @Override
        public FilterRadioItemModel createFromParcel(Parcel source) {
            return new FilterRadioItemModel(source);
        }

        @Override
        public FilterRadioItemModel[] newArray(int size) {
            return new FilterRadioItemModel[size];
        }
    };
}
