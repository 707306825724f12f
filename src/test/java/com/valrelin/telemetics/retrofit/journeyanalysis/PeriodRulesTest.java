/*
 * Plain JUnit checks, without Robolectric, of the period and array helpers used by journey
 * analysis. Month bounds are compared with DateTimes built in AppTimeZones.dateTimeZone.
 * ArrayStats is probed with null, empty, negative and tied arrays. A JourneyAnalysisPresenter
 * built with null collaborators is asked for year and month lists, which the codes helper flattens
 * into bracketed text for comparison.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valrelin.telemetics.retrofit.api.AppTimeZones;
import com.valrelin.telemetics.retrofit.journeyanalysis.ui.JourneyAnalysisPresenter;
import com.valrelin.telemetics.retrofit.state.DataHolder;

import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;

public class PeriodRulesTest {

    @Test
    public void monthBoundsCoverTheWholeMonthInTheAppZone() {
        DateTime start = DateAndCoordinateUtils.monthStart(2024, 2);
        DateTime end = DateAndCoordinateUtils.monthEnd(2024, 2);

        assertEquals(new DateTime(2024, 2, 1, 0, 0, 0, 0, AppTimeZones.dateTimeZone), start);
        // The month end is the last day at 23:59:59.997, not .999; February ends on day 29 in a
        // leap year and on day 28 otherwise.
        assertEquals(new DateTime(2024, 2, 29, 23, 59, 59, 997, AppTimeZones.dateTimeZone), end);
        assertEquals(28, DateAndCoordinateUtils.monthEnd(2023, 2).getDayOfMonth());
        assertEquals(31, DateAndCoordinateUtils.monthEnd(2026, 12).getDayOfMonth());
    }

    @Test
    public void maximumAndItsFirstIndex() {
        // max returns Double.MIN_VALUE, the smallest positive double, for null and empty input,
        // yet an all-negative array still yields its true maximum of -1, so that value is only a
        // fallback for missing data.
        assertEquals(Double.MIN_VALUE, ArrayStats.max(null), 0);
        assertEquals(Double.MIN_VALUE, ArrayStats.max(new double[0]), 0);
        assertEquals(-3, ArrayStats.max(new double[]{-3}), 0);
        assertEquals(-1, ArrayStats.max(new double[]{-5, -1, -2}), 0);
        // Ties keep the first index, so {2, 5, 5} gives 1, and an empty array gives -1.
        assertEquals(1, ArrayStats.indexOfMax(new double[]{2, 5, 5}));
        assertEquals(2, ArrayStats.indexOfMax(new double[]{1, 2, 9}));
        assertEquals(-1, ArrayStats.indexOfMax(new double[0]));
    }

    @Test
    public void contractGivesItsYearsAndEachYearsMonths() {
        // Null collaborators are enough here because these builder calls run without touching
        // them.
        JourneyAnalysisPresenter presenter = new JourneyAnalysisPresenter(null, null, null);
        DateTime start = new DateTime(2025, 3, 15, 0, 0, AppTimeZones.dateTimeZone);
        DateTime end = new DateTime(2027, 8, 10, 0, 0, AppTimeZones.dateTimeZone);

        assertEquals("[2025, 2026, 2027]", codes(presenter.buildYearItems(2025, 2027)));
        assertTrue(presenter.buildYearItems(2027, 2025).isEmpty());
        // The contract bounds the months only in its first and last years: the start year begins
        // at month 3, a middle year gets all 12, the end year stops at month 8, and a contract
        // inside one year gives months 3 to 5; reversed bounds or years give an empty list.
        assertEquals("[3, 4, 5, 6, 7, 8, 9, 10, 11, 12]", codes(presenter.buildMonthItems(start, end, 2025)));
        assertEquals(12, presenter.buildMonthItems(start, end, 2026).size());
        assertEquals("[1, 2, 3, 4, 5, 6, 7, 8]", codes(presenter.buildMonthItems(start, end, 2027)));
        assertEquals("[3, 4, 5]", codes(presenter.buildMonthItems(start, start.withMonthOfYear(5), 2025)));
        assertTrue(presenter.buildMonthItems(end, start, 2026).isEmpty());
    }

    /**
     * Joins each item's code with ", " inside brackets so a whole list compares as one string; a
     * length above 1 means an item already follows the opening bracket.
     */
    private static String codes(List<DataHolder> items) {
        StringBuilder text = new StringBuilder("[");
        for (DataHolder item : items) {
            text.append(text.length() > 1 ? ", " : "").append(item.code);
        }
        return text.append("]").toString();
    }
}
