package com.callelia.fitness.business.messagecenter.viewhodler;

public class MessageCenterHeadHolder {
}
