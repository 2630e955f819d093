package com.callelia.fitness.business.property.models;

public interface EmptyHintModelBuilder {
}
