package com.callelia.fitness.business.messagecenter.fragment;

public class MessageCenterListFragment {
}
