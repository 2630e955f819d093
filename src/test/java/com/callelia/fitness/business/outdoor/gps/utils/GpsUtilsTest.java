package com.callelia.fitness.business.outdoor.gps.utils;

import static org.junit.Assert.assertEquals;

import com.callelia.fitness.business.outdoor.gps.vo.LatLngVO;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;

public class GpsUtilsTest {

    /** One pace (seconds) per whole kilometre; the part-kilometre at the end gives none. */
    @Test
    public void aPaceForEachWholeKilometre() {
        ArrayList<LatLngVO> run = new ArrayList<>();
        for (int i = 0; i < 4; i++) { // 0.005 degrees of latitude (556 m) every 150 s
            LatLngVO p = new LatLngVO();
            p.setLatitude(i * 0.005);
            p.setTime(i * 150_000L);
            run.add(p);
        }
        // 1112 m in 300 s: 1000 / (1112 / 300) = 269; the last 668 m make no kilometre
        assertEquals(Collections.singletonList(269), GpsUtils.getAllPace(run));
    }
}
