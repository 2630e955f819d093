/*
 * A serializable value holder of four optional strings: a free-claim title and description, a
 * progress text and the address of the progress page. It has no logic of its own beyond setters
 * and getters, and two holders are equal when all four strings match, with null matching only
 * null.
 */
package com.callelia.fitness.business.secretary.dto;

import java.io.Serializable;

public class SecretaryInfoDto implements Serializable {

    /**
     * Fixed at 1 so that serialized copies keep loading as long as the field set is compatible.
     */
    private static final long serialVersionUID = 1;

    private String            freeGetDesc;  //免费领取说明
    private String            freeGetTitle; //免费领取标题
    private String            redirectUri;  //领取方案进度地址
    private String            schemeProgress; //方案进度

    public String getFreeGetDesc() {
        return freeGetDesc;
    }

    public void setFreeGetDesc(String freeGetDesc) {
        this.freeGetDesc = freeGetDesc;
    }

    public String getFreeGetTitle() {
        return freeGetTitle;
    }

    public void setFreeGetTitle(String freeGetTitle) {
        this.freeGetTitle = freeGetTitle;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    public String getSchemeProgress() {
        return schemeProgress;
    }

    public void setSchemeProgress(String schemeProgress) {
        this.schemeProgress = schemeProgress;
    }

    @Override
    public boolean equals(Object o) {
        // Every field is compared null-safely, so two fresh holders with all fields unset are
        // equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SecretaryInfoDto that = (SecretaryInfoDto) o;

        if (freeGetDesc != null ? !freeGetDesc.equals(that.freeGetDesc) : that.freeGetDesc != null)
            return false;
        if (freeGetTitle != null ? !freeGetTitle.equals(that.freeGetTitle) : that.freeGetTitle != null)
            return false;
        if (redirectUri != null ? !redirectUri.equals(that.redirectUri) : that.redirectUri != null)
            return false;
        return schemeProgress != null ? schemeProgress.equals(that.schemeProgress) : that.schemeProgress == null;

    }

    @Override
    public int hashCode() {
        // Null fields count as 0, so a holder with only schemeProgress set hashes to that string's
        // own hash, since 31 times 0 plus 0 stays 0 for the three earlier steps.
        int result = freeGetDesc != null ? freeGetDesc.hashCode() : 0;
        result = 31 * result + (freeGetTitle != null ? freeGetTitle.hashCode() : 0);
        result = 31 * result + (redirectUri != null ? redirectUri.hashCode() : 0);
        result = 31 * result + (schemeProgress != null ? schemeProgress.hashCode() : 0);
        return result;
    }
}
