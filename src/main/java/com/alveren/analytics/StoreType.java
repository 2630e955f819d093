package com.alveren.analytics;

/**
 * The log stores the analytics go to; the name is the store's name.
 */
public enum StoreType {
    event
}
