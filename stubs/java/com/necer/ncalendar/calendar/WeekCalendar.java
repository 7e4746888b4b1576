// Small working replacement for the NCalendar fork's WeekCalendar (library not served): a Monday-to-Sunday strip of days; a tap selects a day, a horizontal fling pages a week within the allowed interval, and each change is reported.
package com.necer.ncalendar.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.necer.ncalendar.listener.OnWeekCalendarChangedListener;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Draws one Monday-to-Sunday week on a single View and routes every change through select(), which
 * drops any day outside the interval. A tap past either edge is clamped to Monday or Sunday. A
 * fling moves the selection to the same weekday a week away, so a fling whose target lies outside
 * the interval changes nothing. The listener gets MSG_DAY_CHANGED when the week stays the same and
 * MSG_WEEK_CHANGED when it moves.
 */
public class WeekCalendar extends View {
    /** The selected day moved inside the shown week. */
    private static final int MSG_DAY_CHANGED = 1000;
    /** The shown week changed. */
    private static final int MSG_WEEK_CHANGED = 1002;
    private static final String[] WEEKDAYS = {"一", "二", "三", "四", "五", "六", "日"};
    private static final DateTimeFormatter FORMAT = DateTimeFormat.forPattern("yyyy-M-d");

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private LocalDate selected = LocalDate.now();
    private LocalDate weekStart = mondayOf(selected);
    private LocalDate startDate;
    private LocalDate endDate;
    private OnWeekCalendarChangedListener listener;

    public WeekCalendar(Context context) {
        this(context, null);
    }

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        circlePaint.setColor(0xff3f9cfb);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int column = (int) (e.getX() / (getWidth() / 7f));
                select(weekStart.plusDays(Math.max(0, Math.min(6, column))));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // The same weekday in the next (fling left) or previous week.
                select(selected.plusWeeks(velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    /**
     * Days outside start..end (yyyy-M-d) cannot be selected.
     */
    public void setDateInterval(String start, String end) {
        startDate = FORMAT.parseLocalDate(start);
        endDate = FORMAT.parseLocalDate(end);
    }

    public void setOnWeekCalendarChangedListener(OnWeekCalendarChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the day (yyyy-M-d or yyyy-MM-dd) and shows its week.
     */
    public void setDate(String date) {
        select(FORMAT.parseLocalDate(date));
    }

    private void select(LocalDate date) {
        if ((startDate != null && date.isBefore(startDate)) || (endDate != null && date.isAfter(endDate))) {
            return;
        }
        LocalDate monday = mondayOf(date);
        int msgid = monday.equals(weekStart) ? MSG_DAY_CHANGED : MSG_WEEK_CHANGED;
        selected = date;
        weekStart = monday;
        invalidate();
        if (listener != null) {
            listener.onWeekCalendarChanged(date.toDateTimeAtStartOfDay(), msgid);
        }
    }

    private static LocalDate mondayOf(LocalDate date) {
        return date.withDayOfWeek(DateTimeConstants.MONDAY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) dp(60), heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float labelY = getHeight() * 0.3f;
        float dayCenterY = getHeight() * 0.68f;
        float radius = Math.min(cellWidth, getHeight() * 0.5f) * 0.4f;
        LocalDate today = LocalDate.now();
        for (int i = 0; i < 7; i++) {
            LocalDate day = weekStart.plusDays(i);
            float x = cellWidth * i + cellWidth / 2;
            textPaint.setTextSize(dp(11));
            textPaint.setColor(0xff999999);
            canvas.drawText(WEEKDAYS[i], x, labelY, textPaint);

            textPaint.setTextSize(dp(15));
            if (day.equals(selected)) {
                canvas.drawCircle(x, dayCenterY, radius, circlePaint);
                textPaint.setColor(0xffffffff);
            } else if (day.equals(today)) {
                textPaint.setColor(0xff3f9cfb);
            } else {
                textPaint.setColor(0xff333333);
            }
            float baseline = dayCenterY - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(String.valueOf(day.getDayOfMonth()), x, baseline, textPaint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
