/*
 * Serializable result holder with three plain fields and no logic.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.dto;

import java.io.Serializable;

/**
 * The result of a clock-in.
 */
public class YKChallengeClockResultDTO implements Serializable {

    /**
     * A plain int code; this class defines no constants for its values.
     */
    private int challengeStatus;
    private int lackClocks;
    /**
     * A picture reference held as a String; it is null when never set.
     */
    private String successPic;

    public int getChallengeStatus() {
        return challengeStatus;
    }

    public void setChallengeStatus(int challengeStatus) {
        this.challengeStatus = challengeStatus;
    }

    public int getLackClocks() {
        return lackClocks;
    }

    public void setLackClocks(int lackClocks) {
        this.lackClocks = lackClocks;
    }

    public String getSuccessPic() {
        return successPic;
    }

    public void setSuccessPic(String successPic) {
        this.successPic = successPic;
    }
}
