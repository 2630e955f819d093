package com.callelia.fitness.business.thin.dto;

import java.io.Serializable;

/**
 * A diet or exercise menu of the plan market.
 */
public class PlanMarketMenuDto implements Serializable {
}
