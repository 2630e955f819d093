package com.callelia.fitness.business.search.dto;

public class SearchAllResult {
}
