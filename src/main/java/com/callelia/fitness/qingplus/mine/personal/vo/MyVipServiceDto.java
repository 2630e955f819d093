package com.callelia.fitness.qingplus.mine.personal.vo;

import java.io.Serializable;

public class MyVipServiceDto implements Serializable {
}
