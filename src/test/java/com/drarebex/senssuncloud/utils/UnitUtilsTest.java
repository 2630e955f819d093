package com.drarebex.senssuncloud.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A scale's weight between kg, lb and st: lb in steps of 0.2, the scale's ends pinned both ways. */
public class UnitUtilsTest {

    @Test
    public void weightsGoBetweenUnitsAndBack() {
        assertEquals(154.4f, UnitUtils.kgToLb(70f), 0f);
        assertEquals(70.0f, UnitUtils.lbToKg(154.4f), 0f);
        assertEquals("11st0.4lb", UnitUtils.kgToSt(70f).toString());
        assertEquals("31st6.0lb", UnitUtils.kgToSt(200f).toString());
        assertEquals(200f, UnitUtils.lbToKg(UnitUtils.kgToLb(200f)), 0f);
    }
}
