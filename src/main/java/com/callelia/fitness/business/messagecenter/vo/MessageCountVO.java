package com.callelia.fitness.business.messagecenter.vo;

public class MessageCountVO {
}
