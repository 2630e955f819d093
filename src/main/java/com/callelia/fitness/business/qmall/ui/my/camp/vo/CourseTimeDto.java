package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import java.io.Serializable;

/**
 * 可预约的一个上课时段
 */
public class CourseTimeDto implements Serializable {


}
