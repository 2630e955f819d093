/*
 * Is the payload of the VIP serve index request, grouping the tab's three sections: the guidance
 * item, the health management section and a service list.
 */
package com.callelia.fitness.qingplus.vipserve.dto;

import com.callelia.fitness.business.thin.dto.CommonListDto;
import java.io.Serializable;

/**
 * The 管理 tab's index.
 */
public class VipServeIndexDTO implements Serializable {

    private GuidanceItemDTO guidanceItem;
    private HealthManageDTO healthManagementItem;
    /**
     * Typed only as the base CommonListDto, unlike the health management section, so it carries no
     * fields beyond the shared list data.
     */
    private CommonListDto serviceItem;

    public GuidanceItemDTO getGuidanceItem() {
        return guidanceItem;
    }

    public void setGuidanceItem(GuidanceItemDTO guidanceItem) {
        this.guidanceItem = guidanceItem;
    }

    public HealthManageDTO getHealthManagementItem() {
        return healthManagementItem;
    }

    public void setHealthManagementItem(HealthManageDTO healthManagementItem) {
        this.healthManagementItem = healthManagementItem;
    }

    public CommonListDto getServiceItem() {
        return serviceItem;
    }

    public void setServiceItem(CommonListDto serviceItem) {
        this.serviceItem = serviceItem;
    }
}
