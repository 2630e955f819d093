package com.callelia.fitness.business.messagecenter.remote;

public class MessageCenterService {
}
