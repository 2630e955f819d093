/*
 * Checks the body figures MetricalData works out for one fixed weighing: a 175 cm man at activity
 * level 2, weighing 70.0 kg with impedance 500. It also checks how the fat figure the scale sends
 * itself is treated.
 */
package com.drarebex.senssuncloud.bean;

import static org.junit.Assert.assertEquals;

import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.dbgreendao.util.RecordControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A weighing's body data, worked out from its weight and impedance as the scale screens show it. */
@RunWith(RobolectricTestRunner.class)
public class MetricalDataTest {

    /**
     * Each call builds a fresh user and record, so the three weighings share only these inputs.
     * Only the value under "03" varies, and null leaves it unset.
     */
    private static MetricalData weighing(String fat) {
        UserVo man = new UserVo();
        man.setSex(1);
        man.setHeight("175");
        man.setActivity(2);
        man.setCreateTime("2020-05-01 10:00:00");
        ScaleRecord r = new ScaleRecord(1, 0);
        RecordControl.setValue(r, "02", "70.0");
        RecordControl.setValue(r, "18", "500");
        RecordControl.setValue(r, "03", fat);
        return new MetricalData(man, r);
    }

    @Test
    public void bodyDataFollowFromWeightAndImpedance() {
        MetricalData d = weighing(null);
        // 70 / 1.75² is 22.86, shown to one decimal as 22.9.
        assertEquals("22.9", d.getBmi());
        assertEquals("18.1", d.getFat());
        assertEquals("60.0", d.getMoisture());
        assertEquals("77.4", d.getMuscles());
        assertEquals("4.5", d.getBone());
        assertEquals("17.4", d.getProtein());
        assertEquals("94", d.getBodyScore());
        // AMR is checked against BMR times 1.55, rounded, rather than against a fixed number.
        assertEquals(Math.round(Integer.parseInt(d.getBMR()) * 1.55f), Integer.parseInt(d.getAMR()));
        // the scale's own figure stands when it is within 0.3 of the worked-out one
        assertEquals("18.3", weighing("18.3").getFat());
        // 25.0 lies 6.9 from the worked-out 18.1, past the 0.3 margin, so 18.1 replaces it.
        assertEquals("18.1", weighing("25.0").getFat());
    }
}
