package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import java.io.Serializable;

/**
 * 课程列表的一项
 */
public class CourseDetailStatusDto implements Serializable {


}
