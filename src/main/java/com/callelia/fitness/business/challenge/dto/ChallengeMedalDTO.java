/*
 * One medal with its picture, type name, explanation, other gains and state, read by
 * ChallengeMedalItemModel to draw a medal tile. It is Parcelable so a medal can be handed to
 * another screen. writeToParcel writes the four strings and then challengeState, and the Parcel
 * constructor behind CREATOR reads them in the same order.
 */
package com.callelia.fitness.business.challenge.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 挑战勋章。challengeState 0 为已获得。
 */
public class ChallengeMedalDTO implements Parcelable {

    private String bigMedalPic;
    private String activityTypeName;
    private String medalExplain;
    private String otherGains;
    /**
     * Any nonzero state counts as not won; ChallengeMedalItemModel draws such a medal at 0.4
     * alpha.
     */
    private int challengeState;

    public String getBigMedalPic() {
        return bigMedalPic;
    }

    public void setBigMedalPic(String bigMedalPic) {
        this.bigMedalPic = bigMedalPic;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    public String getMedalExplain() {
        return medalExplain;
    }

    public void setMedalExplain(String medalExplain) {
        this.medalExplain = medalExplain;
    }

    public String getOtherGains() {
        return otherGains;
    }

    public void setOtherGains(String otherGains) {
        this.otherGains = otherGains;
    }

    public int getChallengeState() {
        return challengeState;
    }

    public void setChallengeState(int challengeState) {
        this.challengeState = challengeState;
    }
    public ChallengeMedalDTO() {
    }

    /**
     * Field order must match writeToParcel exactly, four strings then one int; a mismatch reads
     * strings into the wrong fields.
     */
    protected ChallengeMedalDTO(Parcel in) {
        bigMedalPic = in.readString();
        activityTypeName = in.readString();
        medalExplain = in.readString();
        otherGains = in.readString();
        challengeState = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bigMedalPic);
        dest.writeString(activityTypeName);
        dest.writeString(medalExplain);
        dest.writeString(otherGains);
        dest.writeInt(challengeState);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChallengeMedalDTO> CREATOR = new Creator<ChallengeMedalDTO>() {
        @Override
        public ChallengeMedalDTO createFromParcel(Parcel in) {
            return new ChallengeMedalDTO(in);
        }

        @Override
        public ChallengeMedalDTO[] newArray(int size) {
            return new ChallengeMedalDTO[size];
        }
    };
}
