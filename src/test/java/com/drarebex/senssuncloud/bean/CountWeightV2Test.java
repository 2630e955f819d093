package com.drarebex.senssuncloud.bean;

import static org.junit.Assert.assertEquals;

import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserSet;

import org.junit.Test;

/** The user's weight unit: a weight in kg shown as the user chose, and a target set in lb kept in kg. */
public class CountWeightV2Test {

    @Test
    public void aWeightIsShownInTheUsersUnit() {
        UserSet set = new UserSet();
        ScaleRecord r = new ScaleRecord(1, 0);
        String[] shown = {"70.0", "154.3", "11 0.3", "140.0"};
        for (int unit = 0; unit < 4; unit++) { // kg, lb, st:lb, jin
            set.setWeightUnit(unit);
            assertEquals(shown[unit], CountMetricalData.GetDisplayUnitWeight("70", set, r));
        }
        assertEquals("70.00", new CountWeightV2("154.4", CountWeightV2.LB, "2").getKgWeight());
    }

    @Test
    public void poundsThatRoundUpToAWholeStoneAreCarriedIntoTheStones() {
        UserSet set = new UserSet();
        set.setWeightUnit(2); // st:lb; 63.5 kg is 139.99 lb
        assertEquals("10 0.0", CountMetricalData.GetDisplayUnitWeight("63.5", set, new ScaleRecord(1, 0)));
    }
}
