package com.callelia.fitness.qingplus.thin.dto;

import java.io.Serializable;

/**
 * The head of the thin page: the weight lost, its explanation and the challenges not yet done.
 */
public class ThinTopDto implements Serializable {

    private String weightChange;
    private String weightExplain;
    private int undoneChallenge;

    public String getWeightChange() {
        return weightChange;
    }

    public void setWeightChange(String weightChange) {
        this.weightChange = weightChange;
    }

    public String getWeightExplain() {
        return weightExplain;
    }

    public void setWeightExplain(String weightExplain) {
        this.weightExplain = weightExplain;
    }

    public int getUndoneChallenge() {
        return undoneChallenge;
    }

    public void setUndoneChallenge(int undoneChallenge) {
        this.undoneChallenge = undoneChallenge;
    }
}
