package com.callelia.fitness.business.secretary.dto;

public class DietitianDto {
}
