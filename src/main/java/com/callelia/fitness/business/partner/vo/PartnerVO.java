/*
 * Plain Serializable bean with four String fields and their accessors and no logic. Every field
 * carries the partner prefix, so JSON keys need the same prefix to be mapped onto it.
 */
package com.callelia.fitness.business.partner.vo;

import java.io.Serializable;

/**
 * 英雄榜里拍档的一方
 */
public class PartnerVO implements Serializable {

    private String partnerid;
    private String partnername;
    private String partnersex;
    private String partnerlogo;

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPartnername() {
        return partnername;
    }

    public void setPartnername(String partnername) {
        this.partnername = partnername;
    }

    public String getPartnersex() {
        return partnersex;
    }

    public void setPartnersex(String partnersex) {
        this.partnersex = partnersex;
    }

    public String getPartnerlogo() {
        return partnerlogo;
    }

    public void setPartnerlogo(String partnerlogo) {
        this.partnerlogo = partnerlogo;
    }
}
