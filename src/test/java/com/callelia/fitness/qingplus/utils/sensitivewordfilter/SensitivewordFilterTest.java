package com.callelia.fitness.qingplus.utils.sensitivewordfilter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SensitivewordFilterTest {

    /** A feed text is refused when a listed word stands anywhere in it, and only a whole word counts. */
    @Test
    public void aListedWordAnywhereInTheTextIsFound() {
        SensitivewordFilter filter = new SensitivewordFilter(RuntimeEnvironment.getApplication());
        assertTrue(filter.isContaintSensitiveWord("今天刷单返现了", SensitivewordFilter.minMatchTYpe));
        assertFalse(filter.isContaintSensitiveWord("今天刷单了", SensitivewordFilter.minMatchTYpe));
        assertFalse(filter.isContaintSensitiveWord(null, SensitivewordFilter.minMatchTYpe));
    }
}
