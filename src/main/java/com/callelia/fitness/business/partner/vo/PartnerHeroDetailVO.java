/*
 * Groups the two PartnerDetailVO sides of a pair with a log list and the pair's id. Holds no
 * logic; both nested objects and the list stay null until set, so readers must check each one
 * before use.
 */
package com.callelia.fitness.business.partner.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 一对拍档的详情：双方资料和运动日志
 */
public class PartnerHeroDetailVO implements Serializable {

    private String partnerheroid;
    private PartnerDetailVO partnerDetailsA;
    private PartnerDetailVO partnerDetailsB;
    private List<PartnerSportLogVO> sportLogs;

    public String getPartnerheroid() {
        return partnerheroid;
    }

    public void setPartnerheroid(String partnerheroid) {
        this.partnerheroid = partnerheroid;
    }

    public PartnerDetailVO getPartnerDetailsA() {
        return partnerDetailsA;
    }

    public void setPartnerDetailsA(PartnerDetailVO partnerDetailsA) {
        this.partnerDetailsA = partnerDetailsA;
    }

    public PartnerDetailVO getPartnerDetailsB() {
        return partnerDetailsB;
    }

    public void setPartnerDetailsB(PartnerDetailVO partnerDetailsB) {
        this.partnerDetailsB = partnerDetailsB;
    }

    public List<PartnerSportLogVO> getSportLogs() {
        return sportLogs;
    }

    public void setSportLogs(List<PartnerSportLogVO> sportLogs) {
        this.sportLogs = sportLogs;
    }
}
