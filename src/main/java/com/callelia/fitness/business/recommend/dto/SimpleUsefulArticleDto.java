package com.callelia.fitness.business.recommend.dto;

public class SimpleUsefulArticleDto {
}
