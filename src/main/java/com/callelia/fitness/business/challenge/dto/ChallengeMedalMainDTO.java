/*
 * Medal wall response: allMedals is a count kept apart from the list rather than computed from it,
 * and challengeMedalDTOS holds ChallengeMedalDTO items, the type ChallengeMedalItemModel draws.
 */
package com.callelia.fitness.business.challenge.dto;

import java.util.List;

/**
 * 勋章墙：已获得数和勋章列表。
 */
public class ChallengeMedalMainDTO {

    private int allMedals;
    private List<ChallengeMedalDTO> challengeMedalDTOS;

    public int getAllMedals() {
        return allMedals;
    }

    public void setAllMedals(int allMedals) {
        this.allMedals = allMedals;
    }

    public List<ChallengeMedalDTO> getChallengeMedalDTOS() {
        return challengeMedalDTOS;
    }

    public void setChallengeMedalDTOS(List<ChallengeMedalDTO> challengeMedalDTOS) {
        this.challengeMedalDTOS = challengeMedalDTOS;
    }
}
