package com.callelia.fitness.business.topic.vo;

public class TopicDetailVO {
}
