package com.callelia.fitness.business.recommend.remote;

public class IndexService {
}
