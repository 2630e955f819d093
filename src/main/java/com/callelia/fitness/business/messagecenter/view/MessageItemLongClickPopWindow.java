package com.callelia.fitness.business.messagecenter.view;

public class MessageItemLongClickPopWindow {
}
