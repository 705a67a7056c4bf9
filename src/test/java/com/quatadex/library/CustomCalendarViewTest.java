/*
 * Checks under Robolectric that CustomCalendarView, shown in a plain activity, titles and lays out
 * the month of the date it is given and reports a tapped day to its listener. Day cells are found
 * by their numbered tags and only visible ones are counted.
 */
package com.quatadex.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomCalendarViewTest {

    @Test
    public void showsTheMonthOfItsDateAndReportsADayClick() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CustomCalendarView calendarView = new CustomCalendarView(activity);
        activity.setContentView(calendarView);
        Calendar march = Calendar.getInstance();
        // March 2031 has 31 days, and only the date is set, so the current time of day is kept.
        march.set(2031, Calendar.MARCH, 10);
        calendarView.setDate(march.getTime());

        TextView title = calendarView.findViewById(R.id.monthText);
        assertEquals(true, title.getText().toString().contains("2031"));
        List<TextView> days = new ArrayList<>();
        // Tags run from 1 to 42, six rows of seven cells; only the visible ones belong to the
        // shown month.
        for (int i = 1; i <= 42; i++) {
            TextView day = calendarView.findViewWithTag("dayOfTheMonthText" + i);
            if (day != null && day.getVisibility() == View.VISIBLE) {
                days.add(day);
            }
        }
        assertEquals(31, days.size());
        // The first visible cell must be day 1, so cells before the month starts are hidden rather
        // than filled from February.
        assertEquals("1", days.get(0).getText().toString());

        List<Date> clicked = new ArrayList<>();
        calendarView.setCustomCalendarListener(new CustomCalendarView.CustomCalendarListener() {
            public void onDayLongClick(Date date) {
            }

            public void onDayClick(Date date) {
                clicked.add(date);
            }

            public void onRightButtonClick(Calendar currentCalendar) {
            }

            public void onLeftButtonClick(Calendar currentCalendar) {
            }
        });
        ((ViewGroup) days.get(14).getParent().getParent()).performClick();
        assertNotNull(calendarView.getSelectedDay());
        Calendar picked = Calendar.getInstance();
        picked.setTime(clicked.get(0));
        assertEquals(15, picked.get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.MARCH, picked.get(Calendar.MONTH));
    }
}
