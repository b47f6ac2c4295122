package com.talberel.common;

import com.talberel.wbs.utils.DateUtils;
import org.junit.jupiter.api.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * DateUtils.string2Date takes both date (report census dates) and date-time strings (app play times, the
 * licence expiry) and answers null on bad input, which its callers check; string2LastDate gives the last
 * second of the day, against which the licence expiry is compared.
 */
class DateUtilsTest {

    @Test
    void parsesDateAndDateTimeStringsAndAnswersNullOnBadInput() {
        assertEquals(date(2024, Calendar.FEBRUARY, 29, 0, 0, 0), DateUtils.string2Date("2024-02-29"));
        assertEquals(date(2024, Calendar.FEBRUARY, 29, 13, 45, 10), DateUtils.string2Date("2024-02-29 13:45:10"));
        assertEquals(date(2024, Calendar.FEBRUARY, 29, 23, 59, 59), DateUtils.string2LastDate("2024-02-29 08:00:00"));

        assertNull(DateUtils.string2Date("2023-02-29"));
        assertNull(DateUtils.string2Date("2024-02-29 25:00:00"));
        assertNull(DateUtils.string2Date("29.02.2024"));
        assertNull(DateUtils.string2Date(null));
        assertNull(DateUtils.string2LastDate("never"));
    }

    private static Date date(int year, int month, int day, int hour, int minute, int second) {
        return new GregorianCalendar(year, month, day, hour, minute, second).getTime();
    }
}
