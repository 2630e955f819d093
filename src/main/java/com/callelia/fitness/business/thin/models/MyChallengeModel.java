/*
 * Declares an empty class with no fields or methods.
 */
package com.callelia.fitness.business.thin.models;

public class MyChallengeModel {
}
