// Small working replacement for the NCalendar fork's OnWeekCalendarChangedListener (library not served): the selected day, with 1000 when it moved inside the shown week and 1002 when the shown week changed.
package com.necer.ncalendar.listener;

import org.joda.time.DateTime;

public interface OnWeekCalendarChangedListener {
    void onWeekCalendarChanged(DateTime dateTime, int msgid);
}
