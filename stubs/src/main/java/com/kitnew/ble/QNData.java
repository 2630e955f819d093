// Stand-in for the QN scale SDK (com.kitnew.ble is not served): the readings of one measurement.
package com.kitnew.ble;

import java.util.ArrayList;
import java.util.List;

public class QNData {
    private final List<QNItemData> items = new ArrayList<>();

    public void add(QNItemData item) {
        items.add(item);
    }

    public List<QNItemData> getAll() {
        return new ArrayList<>(items);
    }
}
