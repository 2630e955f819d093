package com.callelia.fitness.qingplus.vipserve.yuechi.dto;

import java.io.Serializable;

/**
 * The answer to a yuechi check-in, posted to the main screen to show its result.
 */
public class DietAnswerDTO implements Serializable {
}
