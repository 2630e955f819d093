package com.callelia.fitness.business.property.models;

public class ChallengeItemModel_ {
}
