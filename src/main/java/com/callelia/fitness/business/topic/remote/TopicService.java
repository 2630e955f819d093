package com.callelia.fitness.business.topic.remote;

public class TopicService {
}
