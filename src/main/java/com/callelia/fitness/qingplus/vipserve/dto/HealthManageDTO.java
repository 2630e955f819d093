/*
 * Holds the health management section of the VIP serve index: the inherited list data together
 * with a bonus count read back unchanged.
 */
package com.callelia.fitness.qingplus.vipserve.dto;

import com.callelia.fitness.business.thin.dto.CommonListDto;

/**
 * The health management section; its items are getData(HealthManageItemDTO.class).
 */
public class HealthManageDTO extends CommonListDto {

    private int bonusCount;

    public int getBonusCount() {
        return bonusCount;
    }

    public void setBonusCount(int bonusCount) {
        this.bonusCount = bonusCount;
    }
}
