// Stand-in for the QN scale SDK (com.kitnew.ble is not served): one reading, a type code and its value.
package com.kitnew.ble;

public class QNItemData {
    public int type;
    public double value;

    public QNItemData(int type, double value) {
        this.type = type;
        this.value = value;
    }
}
