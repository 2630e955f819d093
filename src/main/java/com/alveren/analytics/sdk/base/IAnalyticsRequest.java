package com.alveren.analytics.sdk.base;

import java.io.Serializable;

/**
 * What the analytics send: the device's common data and each event.
 */
public interface IAnalyticsRequest extends Serializable {
}
