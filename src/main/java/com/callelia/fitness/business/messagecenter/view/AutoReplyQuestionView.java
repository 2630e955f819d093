package com.callelia.fitness.business.messagecenter.view;

public class AutoReplyQuestionView {
}
