/*
 * Stand-in for com.aminography.primedatepicker.calendarview.PrimeCalendarView (PrimeDatePicker),
 * which no registry here serves: a month of days on which the user picks one day, a range or
 * several days (tap to pick, tap again to drop), between a minimum and maximum date; swiping (or
 * tapping the arrows) moves a month. Its listener is told the pick after each tap. The app's code
 * names the fling orientation "c", the pick type com.microsoft.clarity.p4.e and the calendar type
 * com.microsoft.clarity.f4.b.
 */
package com.aminography.primedatepicker.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.aminography.primecalendar.PrimeCalendar;
import com.microsoft.clarity.f4.a;
import com.microsoft.clarity.f4.b;
import com.microsoft.clarity.p4.e;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PrimeCalendarView extends View {

    /** Which way a fling moves between months. */
    public enum c {
        VERTICAL, HORIZONTAL
    }

    /** Told the picked day(s) after each pick. */
    public interface OnDayPickedListener {
        void onDayPicked(e pickType, PrimeCalendar singleDay, PrimeCalendar startDay, PrimeCalendar endDay, List<PrimeCalendar> multipleDays);
    }

    private b calendarType = b.CIVIL;
    private e pickType = e.NOTHING;
    private c flingOrientation = c.VERTICAL;
    private Locale locale = Locale.getDefault();
    private PrimeCalendar minDate;
    private PrimeCalendar maxDate;
    private PrimeCalendar month;
    private PrimeCalendar singleDay;
    private PrimeCalendar startDay;
    private PrimeCalendar endDay;
    private final List<PrimeCalendar> multipleDays = new ArrayList<>();
    private OnDayPickedListener listener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pickedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;

    public PrimeCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrimeCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        textPaint.setColor(Color.DKGRAY);
        pickedPaint.setColor(Color.rgb(0, 150, 136));
        month = firstOfMonth(a.a(calendarType));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent ev) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent ev) {
                onTap(ev.getX(), ev.getY());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float velocity = flingOrientation == c.HORIZONTAL ? velocityX : velocityY;
                moveMonth(velocity < 0 ? 1 : -1);
                return true;
            }
        });
    }

    private static PrimeCalendar firstOfMonth(PrimeCalendar day) {
        PrimeCalendar first = day.copy();
        first.E(Calendar.DAY_OF_MONTH, 1);
        return first;
    }

    /**
     * Only the shown month is reset here, and the grid, day counts and month names below stay
     * Gregorian whatever the type. PrimeDatePicker's own view lays out the months of the chosen
     * calendar, such as Persian or Hijri.
     */
    public void setCalendarType(b type) {
        calendarType = type;
        month = firstOfMonth(a.a(type));
        invalidate();
    }

    public b getCalendarType() {
        return calendarType;
    }

    public void setMinDateCalendar(PrimeCalendar min) {
        minDate = min;
        invalidate();
    }

    public void setMaxDateCalendar(PrimeCalendar max) {
        maxDate = max;
        invalidate();
    }

    public void setPickType(e type) {
        pickType = type;
        invalidate();
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
        invalidate();
    }

    public void setFlingOrientation(c orientation) {
        flingOrientation = orientation;
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    public void setOnDayPickedListener(OnDayPickedListener l) {
        listener = l;
    }

    /** The days picked in MULTIPLE mode, in date order. */
    public List<PrimeCalendar> getPickedMultipleDaysList() {
        return new ArrayList<>(multipleDays);
    }

    /** Shows the month that many months later (or earlier). */
    public void moveMonth(int months) {
        month.add(Calendar.MONTH, months);
        invalidate();
    }

    private boolean selectable(PrimeCalendar day) {
        return (minDate == null || day.compareDay(minDate) >= 0) && (maxDate == null || day.compareDay(maxDate) <= 0);
    }

    private boolean picked(PrimeCalendar day) {
        switch (pickType) {
            case SINGLE:
                return day.sameDay(singleDay);
            case RANGE_START:
            case RANGE_END:
                return startDay != null && (day.sameDay(startDay) || (endDay != null && day.compareDay(startDay) >= 0 && day.compareDay(endDay) <= 0));
            case MULTIPLE:
                for (PrimeCalendar d : multipleDays) {
                    if (d.sameDay(day)) {
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    private float rowHeight() {
        return getHeight() / 8f;
    }

    private void onTap(float x, float y) {
        float row = rowHeight();
        if (y < row) {
            if (x < getWidth() / 4f) {
                moveMonth(-1);
            } else if (x > getWidth() * 3f / 4f) {
                moveMonth(1);
            }
            return;
        }
        int r = (int) ((y - row * 2) / row);
        int col = (int) (x / (getWidth() / 7f));
        if (y < row * 2 || r < 0 || r > 5 || col < 0 || col > 6) {
            return;
        }
        // Columns always start on Sunday in this stub (the weekday names below start there too),
        // while the library's view takes the first day of the week from its firstDayOfWeek
        // setting.
        int offset = (month.i(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + 7) % 7;
        int dayOfMonth = r * 7 + col - offset + 1;
        if (dayOfMonth < 1 || dayOfMonth > month.toCivil().getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return;
        }
        PrimeCalendar day = month.copy();
        day.E(Calendar.DAY_OF_MONTH, dayOfMonth);
        if (!selectable(day)) {
            return;
        }
        pick(day);
    }

    private void pick(PrimeCalendar day) {
        switch (pickType) {
            case SINGLE:
                singleDay = day;
                break;
            case RANGE_START:
                startDay = day;
                if (endDay != null && endDay.compareDay(day) < 0) {
                    endDay = null;
                }
                pickType = e.RANGE_END;
                break;
            case RANGE_END:
                if (startDay == null || day.compareDay(startDay) < 0) {
                    startDay = day;
                } else {
                    endDay = day;
                }
                break;
            case MULTIPLE:
                boolean removed = false;
                for (int i = 0; i < multipleDays.size(); i++) {
                    if (multipleDays.get(i).sameDay(day)) {
                        multipleDays.remove(i);
                        removed = true;
                        break;
                    }
                }
                if (!removed) {
                    int i = 0;
                    while (i < multipleDays.size() && multipleDays.get(i).compareDay(day) < 0) {
                        i++;
                    }
                    multipleDays.add(i, day);
                }
                break;
            default:
                return;
        }
        invalidate();
        if (listener != null) {
            listener.onDayPicked(pickType, singleDay, startDay, endDay, getPickedMultipleDaysList());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float cell = getWidth() / 7f;
        float lift = textPaint.getTextSize() / 3f;
        SimpleDateFormat title = new SimpleDateFormat("MMMM yyyy", locale);
        canvas.drawText("<", cell / 2f, row / 2f + lift, textPaint);
        canvas.drawText(title.format(month.toCivil().getTime()), getWidth() / 2f, row / 2f + lift, textPaint);
        canvas.drawText(">", getWidth() - cell / 2f, row / 2f + lift, textPaint);
        SimpleDateFormat weekDay = new SimpleDateFormat("EEEEE", locale);
        Calendar names = Calendar.getInstance(locale);
        for (int col = 0; col < 7; col++) {
            names.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY + col);
            canvas.drawText(weekDay.format(names.getTime()), cell * col + cell / 2f, row * 1.5f + lift, textPaint);
        }
        int offset = (month.i(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + 7) % 7;
        int days = month.toCivil().getActualMaximum(Calendar.DAY_OF_MONTH);
        int color = textPaint.getColor();
        for (int d = 1; d <= days; d++) {
            int index = d - 1 + offset;
            float cx = cell * (index % 7) + cell / 2f;
            float cy = row * (2 + index / 7) + row / 2f;
            PrimeCalendar day = month.copy();
            day.E(Calendar.DAY_OF_MONTH, d);
            if (picked(day)) {
                canvas.drawCircle(cx, cy, Math.min(cell, row) * 0.4f, pickedPaint);
                textPaint.setColor(Color.WHITE);
            } else if (!selectable(day)) {
                textPaint.setColor(Color.LTGRAY);
            }
            canvas.drawText(String.valueOf(d), cx, cy + lift, textPaint);
            textPaint.setColor(color);
        }
    }
}
