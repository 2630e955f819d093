package com.callelia.fitness.business.qmall.ui.main.vo;

import java.io.Serializable;

public class QMallBannerVO implements Serializable {
}
