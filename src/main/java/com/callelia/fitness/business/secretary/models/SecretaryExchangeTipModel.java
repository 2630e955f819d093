package com.callelia.fitness.business.secretary.models;

public class SecretaryExchangeTipModel {
}
