package com.callelia.fitness.business.messagecenter.adapter;

public class MessageRecyclerViewAdapter {
}
