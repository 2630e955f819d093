/*
 * Holds one course type (its name, picture, explanatory text) together with the list of its
 * courses, as a Serializable. Nothing is computed here; the getters hand back what the setters
 * stored.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A course type of the yuezhi service and its courses.
 */
public class YueZhiDTO implements Serializable {

    private String typeName;
    private String typePic;
    private String explain;
    /**
     * The setter keeps the list reference it is given, so later changes to that list show through
     * here; it is null until set, and serialization succeeds only if the list object itself is
     * serializable.
     */
    private List<YueZhiCourseDTO> courseDTOS;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypePic() {
        return typePic;
    }

    public void setTypePic(String typePic) {
        this.typePic = typePic;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public List<YueZhiCourseDTO> getCourseDTOS() {
        return courseDTOS;
    }

    public void setCourseDTOS(List<YueZhiCourseDTO> courseDTOS) {
        this.courseDTOS = courseDTOS;
    }
}
