/*
 * Two package-private string fields with no accessors, so only code in this package can read them.
 */
package com.drarebex.senssuncloud.bean;

public class UnitJson {

    String settingKey;
    String settingValue;
}
