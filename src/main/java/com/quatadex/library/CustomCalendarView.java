/*
 * Renders a month-grid calendar as a LinearLayout. On creation it inflates a base layout, appends
 * 42 day cells spread over seven column containers, and shows the current month. Cells are found
 * by string tags made of a prefix plus a position from 1 to 42. A date's position is its month's
 * weekday offset plus its day of month, and nearly every method resolves views this way.
 * updateView redraws in a fixed order: title, weekday labels, reset of all cells, filling of the
 * month's days with focus links, then the today or month-change ring. The displayed month, the
 * selected day and the last month-change day are shared by the click handlers, the mark methods
 * and clearSelectedDay, and a CustomCalendarListener must be set before any day or arrow is
 * clicked, or those handlers throw.
 */
package com.quatadex.library;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CustomCalendarView extends LinearLayout {

    /**
     * Log tag used by the focus-linking code in lastWeekUpdateView.
     */
    private String TAG = getClass().getSimpleName();
    /**
     * Id of a view outside the calendar that receives down focus from a day cell with no usable
     * cell a week below it; 0 means no such view, and then lastWeekUpdateView links cells only to
     * each other.
     */
    private int createMeetingViewId = 0;

    /**
     * Tag prefixes, each joined with a number to find one view. Weekday tags take a column from 1
     * to 7, and day-of-month tags take a cell position from 1 to 42 assigned in findViewsById. The
     * bare DAY_OF_THE_MONTH_TEXT tag is also what a freshly inflated cell carries before
     * renumbering.
     */
    private static final String DAY_OF_THE_WEEK_TEXT = "dayOfTheWeekText";
    private static final String DAY_OF_THE_WEEK_LAYOUT = "dayOfTheWeekLayout";
    private static final String DAY_OF_THE_MONTH_LAYOUT = "dayOfTheMonthLayout";
    private static final String DAY_OF_THE_MONTH_BACKGROUND = "dayOfTheMonthBackground";
    private static final String DAY_OF_THE_MONTH_TEXT = "dayOfTheMonthText";

    /**
     * Prefixes for the four indicator dots in each cell, shown by markCircleImage1 to
     * markCircleImage4.
     */
    private static final String DAY_OF_THE_MONTH_CIRCLE_IMAGE_1 = "dayOfTheMonthCircleImage1";
    private static final String DAY_OF_THE_MONTH_CIRCLE_IMAGE_2 = "dayOfTheMonthCircleImage2";
    private static final String DAY_OF_THE_MONTH_CIRCLE_IMAGE_3 = "dayOfTheMonthCircleImage3";
    private static final String DAY_OF_THE_MONTH_CIRCLE_IMAGE_4 = "dayOfTheMonthCircleImage4";


    /**
     * Receives day and arrow events; the click handlers and arrow buttons throw
     * IllegalStateException while it is null.
     */
    private CustomCalendarListener customCalendarListener;

    /**
     * Set in init; with attachToRoot true the inflater returns this view itself, so tag and id
     * searches on rootView cover the whole calendar.
     */
    private View rootView;
    private ImageView leftButton, rightButton;
    private TextView dateTitle;
    private ViewGroup customCalendarMonthLayout;
    /**
     * currentCalendar holds the shown month plus a day within it, and that day decides where the
     * month-change ring goes. lastSelectedDayCalendar is null while nothing is selected.
     * lastChangedDayCalender is set whenever a non-current month is drawn, and this class never
     * sets it back to null.
     */
    private Calendar currentCalendar = Calendar.getInstance(), lastSelectedDayCalendar, lastChangedDayCalender;

    /**
     * Click handler attached to each cell that holds a day of the shown month; it turns the cell's
     * shown number into a date in the shown year and month, selects it, then reports it.
     */
    private final View.OnClickListener onDayOfMonthClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ViewGroup dayOfTheWeekLayoutParent = (ViewGroup) view;
            String dayOfTheMonth = (String) dayOfTheWeekLayoutParent.getTag();
            // The cell tag is, for example, "dayOfTheMonthLayout12"; the prefix is 19 characters,
            // so substring(19) gives "12" and the lookup finds the text view
            // "dayOfTheMonthText12".
            TextView dayOfTheMonthTextView = view.findViewWithTag(DAY_OF_THE_MONTH_TEXT + dayOfTheMonth.substring(19, dayOfTheMonth.length()));

            Calendar dayCalendar = Calendar.getInstance();
            dayCalendar.set(Calendar.YEAR, currentCalendar.get(Calendar.YEAR));
            dayCalendar.set(Calendar.MONTH, currentCalendar.get(Calendar.MONTH));
            // The day comes from the number shown in the cell, not from its position; in a
            // Monday-first month starting Wednesday, position 12 shows 10.
            dayCalendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(dayOfTheMonthTextView.getText().toString()));
            markDayAsSelectedDay(dayCalendar.getTime());

            // The selection is drawn before this check, so with no listener the cell is still
            // marked when the exception is thrown.
            if (customCalendarListener != null) {
                customCalendarListener.onDayClick(dayCalendar.getTime());
            } else {
                throw new IllegalStateException("You must assign a valid CustomCalendarListener first!");
            }

        }
    };
    /**
     * Same lookup and selection as the click handler, but reports onDayLongClick and returns true
     * so the long press counts as consumed.
     */
    private final View.OnLongClickListener onDayOfMonthLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            ViewGroup dayOfTheWeekLayoutParent = (ViewGroup) view;
            String dayOfTheMonth = (String) dayOfTheWeekLayoutParent.getTag();
            TextView dayOfTheMonthTextView = view.findViewWithTag(DAY_OF_THE_MONTH_TEXT + dayOfTheMonth.substring(19, dayOfTheMonth.length()));

            Calendar dayCalendar = Calendar.getInstance();
            dayCalendar.set(Calendar.YEAR, currentCalendar.get(Calendar.YEAR));
            dayCalendar.set(Calendar.MONTH, currentCalendar.get(Calendar.MONTH));
            dayCalendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(dayOfTheMonthTextView.getText().toString()));
            markDayAsSelectedDay(dayCalendar.getTime());

            if (customCalendarListener != null) {
                customCalendarListener.onDayLongClick(dayCalendar.getTime());
            } else {
                throw new IllegalStateException("You must assign a valid CustomCalendarListener first!");
            }

            return true;
        }
    };

    /**
     * When true, the weekday header shows one letter per day via checkSpecificLocales; otherwise
     * it shows three-letter names.
     */
    private boolean shortWeekDays = false;


    /**
     * Every constructor hands off to init after super, so all creation paths build the same grid.
     */
    public CustomCalendarView(Context context) {
        super(context);
        init(null);
    }

    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public CustomCalendarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Builds a one-letter weekday label from the upper-cased first character of the name.
     * Wednesday becomes X when the default locale's country is ES, so it differs from Tuesday's
     * initial in Spanish. The name must not be empty.
     */
    private static String checkSpecificLocales(String pDayOfWeek, int pDay) {

        String localText;

        switch (pDay) {
            case Calendar.WEDNESDAY:
                if ("ES".equals(Locale.getDefault().getCountry())) {
                    localText = "X";
                } else {
                    localText = pDayOfWeek.substring(0, 1).toUpperCase();
                }
                break;
            default:
                localText = pDayOfWeek.substring(0, 1).toUpperCase();
                break;
        }

        return localText;
    }

    /**
     * Maps a date to its grid position: the number of columns before the first of its month plus
     * the day. Example: weeks starting Monday and a month starting Wednesday give an offset of 2,
     * so the 10th is position 12, column 5 of the second row. Offsets 0 to 6 and days up to 31
     * keep the result between 1 and 37.
     */
    private static int getDayIndexByDate(Calendar currentCalendar) {
        int currentMonthOffset = getMonthOffset(currentCalendar);
        int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
        return currentMonthOffset + currentDay;
    }

    /**
     * Counts the columns before the first of the month, working on a copy so the caller's calendar
     * is untouched. With a Sunday week start, Sunday is 0 and Saturday is 6. Any other start is
     * laid out Monday-first: Monday 0 through Saturday 5, and Sunday 6.
     */
    private static int getMonthOffset(Calendar currentCalendar) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentCalendar.getTime());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int firstDayWeekPosition = calendar.getFirstDayOfWeek();
        int dayPosition = calendar.get(Calendar.DAY_OF_WEEK);
        if (firstDayWeekPosition == Calendar.SUNDAY) {
            return dayPosition - 1;
        } else {
            if (dayPosition == Calendar.SUNDAY) {
            return 6;
            } else {
                return dayPosition - 2;
            }
        }
    }

    /**
     * Converts a Calendar weekday constant (SUNDAY 1 to SATURDAY 7) to a column from 1 to 7 under
     * the same Sunday-or-Monday rule as getMonthOffset. With Monday first, MONDAY (2) maps to 1
     * and SUNDAY to 7. For the first of a month the result equals getMonthOffset plus 1, which is
     * day 1's position.
     */
    private static int getWeekIndex(int weekIndex, Calendar currentCalendar) {
        if (currentCalendar.getFirstDayOfWeek() == Calendar.SUNDAY) {
            return weekIndex;
        } else {
            return (weekIndex == Calendar.SUNDAY) ? 7 : weekIndex - 1;
        }
    }

    /**
     * Compares only year and day of year, so times within the same day match.
     */
    private static boolean areInTheSameDay(Calendar lastSelectedDayCalendar, Calendar currentDayForCircle) {
        return lastSelectedDayCalendar.get(Calendar.YEAR) == currentDayForCircle.get(Calendar.YEAR) &&
                lastSelectedDayCalendar.get(Calendar.DAY_OF_YEAR) == currentDayForCircle.get(Calendar.DAY_OF_YEAR);
    }

    private void init(AttributeSet attrs) {

        // Skips setup in the layout editor preview; no child views exist there.
        if (isInEditMode()) {
            return;
        }

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = layoutInflater.inflate(R.layout.custom_calendar_view_layout, this, true);

        // Views must be found before listeners are attached and before setDate, which redraws
        // through them.
        findViewsById(rootView);
        setUpEventListeners();
        currentCalendar = Calendar.getInstance();
        setDate(currentCalendar.getTime());

        // A static ViewPump setup with a Calligraphy interceptor that reads font paths from the
        // fontPath attribute; it runs again for every instance created.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
    }

    /**
     * Jumps to the month of date, drops any selection and redraws. If that month isn't the current
     * one, the day of date also decides where the month-change ring is drawn.
     */
    public void setDate(Date date) {
        currentCalendar.setTime(date);
        lastSelectedDayCalendar = null;
        updateView();
    }

    /**
     * Returns the shown month's date, including the day carried in currentCalendar.
     */
    public Date getDate() {
        return currentCalendar.getTime();
    }

    /**
     * Requires a selected day: the field starts as null and month navigation and setDate set it
     * back to null.
     */
    public Date getSelectedDay() {
        return lastSelectedDayCalendar.getTime();
    }

    /**
     * Moves the selection to date. The old selection is restored first, then this cell gets the
     * circle background and the selected font colour, and each visible dot is tinted with that
     * colour. The cell is found through the date's own month layout, so a date outside the shown
     * month lands on whichever cell holds that position now.
     */
    public void markDayAsSelectedDay(Date date) {
        final Calendar currentDayForCircle = Calendar.getInstance();
        currentDayForCircle.setTime(date);

        clearSelectedDay();
        lastSelectedDayCalendar = currentDayForCircle;

        ViewGroup dayOfMonthBackground = getDayOfMonthBackground(currentDayForCircle);
        dayOfMonthBackground.setBackgroundResource(R.drawable.circle);

        TextView dayOfMonthText = getDayOfMonthText(currentDayForCircle);
        dayOfMonthText.setTextColor(ContextCompat.getColor(getContext(), R.color.custom_calendar_selected_day_font));

        ImageView circleImage1 = getCircleImage1(currentDayForCircle);
        ImageView circleImage2 = getCircleImage2(currentDayForCircle);
        ImageView circleImage3 = getCircleImage3(currentDayForCircle);
        ImageView circleImage4 = getCircleImage4(currentDayForCircle);


        if (circleImage1.getVisibility() == View.VISIBLE) {
            Drawable coloredDrawable1 = circleImage1.getDrawable();
            DrawableCompat.setTint(coloredDrawable1, ContextCompat.getColor(getContext(), R.color.custom_calendar_selected_day_font));
        }
        if (circleImage2.getVisibility() == View.VISIBLE) {
            Drawable coloredDrawable2 = circleImage2.getDrawable();
            DrawableCompat.setTint(coloredDrawable2, ContextCompat.getColor(getContext(), R.color.custom_calendar_selected_day_font));
        }
        if (circleImage3.getVisibility() == View.VISIBLE) {
            Drawable coloredDrawable3 = circleImage3.getDrawable();
            DrawableCompat.setTint(coloredDrawable3, ContextCompat.getColor(getContext(), R.color.custom_calendar_selected_day_font));
        }
        if (circleImage4.getVisibility() == View.VISIBLE) {
            Drawable coloredDrawable4 = circleImage4.getDrawable();
            DrawableCompat.setTint(coloredDrawable4, ContextCompat.getColor(getContext(), R.color.custom_calendar_selected_day_font));
        }
    }

    /**
     * Undoes the drawing of the selection but leaves lastSelectedDayCalendar set;
     * markDayAsSelectedDay replaces it right after. First the month-change ring is removed unless
     * that date is today. Then the selected cell gets back today's ring or a transparent
     * background, the default text colour, and each visible dot its own colour.
     */
    public void clearSelectedDay() {

        if (lastChangedDayCalender != null) {
            ViewGroup dayOfMonthBackground = getDayOfMonthBackground(lastChangedDayCalender);
            final Calendar today = Calendar.getInstance();
            if (!(today.get(Calendar.YEAR) == lastChangedDayCalender.get(Calendar.YEAR) &&
                    today.get(Calendar.DAY_OF_YEAR) == lastChangedDayCalender.get(Calendar.DAY_OF_YEAR))) {
                dayOfMonthBackground.setBackgroundResource(android.R.color.transparent);
            }
        }

        if (lastSelectedDayCalendar != null) {
            ViewGroup dayOfMonthBackground = getDayOfMonthBackground(lastSelectedDayCalendar);
            final Calendar today = Calendar.getInstance();
            if (today.get(Calendar.YEAR) == lastSelectedDayCalendar.get(Calendar.YEAR) &&
                    today.get(Calendar.DAY_OF_YEAR) == lastSelectedDayCalendar.get(Calendar.DAY_OF_YEAR)) {
                dayOfMonthBackground.setBackgroundResource(R.drawable.ring);
            } else {
                dayOfMonthBackground.setBackgroundResource(android.R.color.transparent);
            }

            TextView dayOfMonthText = getDayOfMonthText(lastSelectedDayCalendar);
            dayOfMonthText.setTextColor(ContextCompat.getColor(getContext(), R.color.custom_calendar_day_of_the_month_font));

            ImageView circleImage1 = getCircleImage1(lastSelectedDayCalendar);
            ImageView circleImage2 = getCircleImage2(lastSelectedDayCalendar);
            ImageView circleImage3 = getCircleImage3(lastSelectedDayCalendar);
            ImageView circleImage4 = getCircleImage4(lastSelectedDayCalendar);

            if (circleImage1.getVisibility() == View.VISIBLE) {
                Drawable coloredDrawable1 = circleImage1.getDrawable();
                DrawableCompat.setTint(coloredDrawable1, ContextCompat.getColor(getContext(), R.color.custom_calendar_circle_1));
            }
            if (circleImage2.getVisibility() == View.VISIBLE) {
                Drawable coloredDrawable2 = circleImage2.getDrawable();
                DrawableCompat.setTint(coloredDrawable2, ContextCompat.getColor(getContext(), R.color.custom_calendar_circle_2));
            }
            if (circleImage3.getVisibility() == View.VISIBLE) {
                Drawable coloredDrawable3 = circleImage3.getDrawable();
                DrawableCompat.setTint(coloredDrawable3, ContextCompat.getColor(getContext(), R.color.custom_calendar_circle_3));
            }
            if (circleImage4.getVisibility() == View.VISIBLE) {
                Drawable coloredDrawable4 = circleImage4.getDrawable();
                DrawableCompat.setTint(coloredDrawable4, ContextCompat.getColor(getContext(), R.color.custom_calendar_circle_4));
            }
        }
    }

    /**
     * Redraws the whole view. The cell reset in updateView also wipes the selection drawing, while
     * lastSelectedDayCalendar keeps its value.
     */
    public void setShortWeekDays(boolean pShortWeekDays) {
        this.shortWeekDays = pShortWeekDays;
        updateView();
    }

    public boolean isShortWeekDays() {
        return shortWeekDays;
    }

    /**
     * Shows the first dot in the date's cell only if that cell's day number is visible, meaning
     * the cell holds a day of the shown month (again found through the date's own month layout).
     * The tint is the selected font colour when the date is the selected day, and the dot's own
     * colour otherwise.
     */
    public void markCircleImage1(Date pDate) {
        Calendar currentDayForCircle = Calendar.getInstance();
        currentDayForCircle.setTime(pDate);

        TextView dayOfTheMonthTextView = getDayOfMonthText(currentDayForCircle);
        ImageView ci1 = getCircleImage1(currentDayForCircle);

        if (dayOfTheMonthTextView.getVisibility() == View.VISIBLE) {
            ci1.setVisibility(View.VISIBLE);
        }

        if (lastSelectedDayCalendar != null && areInTheSameDay(currentDayForCircle, lastSelectedDayCalendar)) {
            Drawable coloredDrawable = ci1.getDrawable();
            DrawableCompat.setTint(coloredDrawable, ContextCompat.getColor(getContext(), R.color.custom_calendar_selected_day_font));
        } else {
            Drawable coloredDrawable = ci1.getDrawable();
            DrawableCompat.setTint(coloredDrawable, ContextCompat.getColor(getContext(), R.color.custom_calendar_circle_1));
        }
    }

    /**
     * Same as markCircleImage1, for the second dot and its colour.
     */
    public void markCircleImage2(Date pDate) {
        Calendar currentDayForCircle = Calendar.getInstance();
        currentDayForCircle.setTime(pDate);

        TextView dayOfTheMonthTextView = getDayOfMonthText(currentDayForCircle);
        ImageView ci2 = getCircleImage2(currentDayForCircle);

        if (dayOfTheMonthTextView.getVisibility() == View.VISIBLE) {
            ci2.setVisibility(View.VISIBLE);
        }

        if (lastSelectedDayCalendar != null && areInTheSameDay(currentDayForCircle, lastSelectedDayCalendar)) {
            Drawable coloredDrawable = ci2.getDrawable();
            DrawableCompat.setTint(coloredDrawable, ContextCompat.getColor(getContext(), R.color.custom_calendar_selected_day_font));
        } else {
            Drawable coloredDrawable = ci2.getDrawable();
            DrawableCompat.setTint(coloredDrawable, ContextCompat.getColor(getContext(), R.color.custom_calendar_circle_2));
        }
    }

    /**
     * Same as markCircleImage1, for the third dot and its colour.
     */
    public void markCircleImage3(Date pDate) {
        Calendar currentDayForCircle = Calendar.getInstance();
        currentDayForCircle.setTime(pDate);

        TextView dayOfTheMonthTextView = getDayOfMonthText(currentDayForCircle);
        ImageView ci3 = getCircleImage3(currentDayForCircle);

        if (dayOfTheMonthTextView.getVisibility() == View.VISIBLE) {
            ci3.setVisibility(View.VISIBLE);
        }

        if (lastSelectedDayCalendar != null && areInTheSameDay(currentDayForCircle, lastSelectedDayCalendar)) {
            Drawable coloredDrawable = ci3.getDrawable();
            DrawableCompat.setTint(coloredDrawable, ContextCompat.getColor(getContext(), R.color.custom_calendar_selected_day_font));
        } else {
            Drawable coloredDrawable = ci3.getDrawable();
            DrawableCompat.setTint(coloredDrawable, ContextCompat.getColor(getContext(), R.color.custom_calendar_circle_3));
        }
    }

    /**
     * Same as markCircleImage1, for the fourth dot and its colour.
     */
    public void markCircleImage4(Date pDate) {
        Calendar currentDayForCircle = Calendar.getInstance();
        currentDayForCircle.setTime(pDate);

        TextView dayOfTheMonthTextView = getDayOfMonthText(currentDayForCircle);
        ImageView ci4 = getCircleImage4(currentDayForCircle);

        if (dayOfTheMonthTextView.getVisibility() == View.VISIBLE) {
            ci4.setVisibility(View.VISIBLE);
        }

        if (lastSelectedDayCalendar != null && areInTheSameDay(currentDayForCircle, lastSelectedDayCalendar)) {
            Drawable coloredDrawable = ci4.getDrawable();
            DrawableCompat.setTint(coloredDrawable, ContextCompat.getColor(getContext(), R.color.custom_calendar_selected_day_font));
        } else {
            Drawable coloredDrawable = ci4.getDrawable();
            DrawableCompat.setTint(coloredDrawable, ContextCompat.getColor(getContext(), R.color.custom_calendar_circle_4));
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden title container gives up its space.
     */
    public void showDateTitle(boolean show) {
        if (show) {
            customCalendarMonthLayout.setVisibility(View.VISIBLE);
        } else {
            customCalendarMonthLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Must be called before any day or arrow is clicked.
     */
    public void setCustomCalendarListener(CustomCalendarListener customCalendarListener) {
        this.customCalendarListener = customCalendarListener;
    }

    /**
     * Caches the header views, then builds 42 day cells. Cell i+1 goes into column (i % 7) + 1, so
     * column 1 gets cells 1, 8, 15 and so on, one per week row. Each cell's generic tags are
     * replaced with numbered ones, for example dayOfTheMonthText12, and every later lookup by
     * position depends on that.
     */
    private void findViewsById(View view) {
        customCalendarMonthLayout = view.findViewById(R.id.customCalendarDateTitleContainer);
        leftButton = view.findViewById(R.id.leftButton);
        rightButton = view.findViewById(R.id.rightButton);
        dateTitle = view.findViewById(R.id.monthText);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < 42; i++) {

            ViewGroup dayOfTheWeekLayoutParent = view.findViewWithTag(DAY_OF_THE_WEEK_LAYOUT + ((i % 7) + 1));
            // Inflated without a parent and then added to its column by addView below.
            View dayOfMonthLayout = layoutInflater.inflate(R.layout.custom_calendar_day_of_the_month_layout, null);
            View dayOfTheMonthTextView = dayOfMonthLayout.findViewWithTag(DAY_OF_THE_MONTH_TEXT);
            View dayOfTheMonthBackground = dayOfMonthLayout.findViewWithTag(DAY_OF_THE_MONTH_BACKGROUND);
            View circleImage1 = dayOfMonthLayout.findViewWithTag(DAY_OF_THE_MONTH_CIRCLE_IMAGE_1);
            View circleImage2 = dayOfMonthLayout.findViewWithTag(DAY_OF_THE_MONTH_CIRCLE_IMAGE_2);
            View circleImage3 = dayOfMonthLayout.findViewWithTag(DAY_OF_THE_MONTH_CIRCLE_IMAGE_3);
            View circleImage4 = dayOfMonthLayout.findViewWithTag(DAY_OF_THE_MONTH_CIRCLE_IMAGE_4);

            dayOfMonthLayout.setTag(DAY_OF_THE_MONTH_LAYOUT + (i + 1));
            dayOfTheMonthTextView.setTag(DAY_OF_THE_MONTH_TEXT + (i + 1));
            dayOfTheMonthBackground.setTag(DAY_OF_THE_MONTH_BACKGROUND + (i + 1));
            circleImage1.setTag(DAY_OF_THE_MONTH_CIRCLE_IMAGE_1 + (i + 1));
            circleImage2.setTag(DAY_OF_THE_MONTH_CIRCLE_IMAGE_2 + (i + 1));
            circleImage3.setTag(DAY_OF_THE_MONTH_CIRCLE_IMAGE_3 + (i + 1));
            circleImage4.setTag(DAY_OF_THE_MONTH_CIRCLE_IMAGE_4 + (i + 1));

            dayOfTheWeekLayoutParent.addView(dayOfMonthLayout);
        }
    }

    /**
     * Each arrow moves the shown month by one, drops the selection and redraws before telling the
     * listener. The listener receives the live currentCalendar, not a copy. Calendar.add clamps
     * the day, so 31 January goes to the last day of February. Without a listener the arrows throw
     * before changing anything.
     */
    private void setUpEventListeners() {
        leftButton.setOnClickListener(view -> {
            if (customCalendarListener != null) {
                currentCalendar.add(Calendar.MONTH, -1);
                lastSelectedDayCalendar = null;
                updateView();
                customCalendarListener.onLeftButtonClick(currentCalendar);
            } else {
                throw new IllegalStateException("You must assign a valid CustomCalendarListener first!");
            }
        });

        rightButton.setOnClickListener(view -> {
            if (customCalendarListener != null) {
                currentCalendar.add(Calendar.MONTH, 1);
                lastSelectedDayCalendar = null;
                updateView();
                customCalendarListener.onRightButtonClick(currentCalendar);
            } else {
                throw new IllegalStateException("You must assign a valid CustomCalendarListener first!");
            }
        });
    }

    /**
     * Takes the month name from the default locale and capitalises its first letter, then
     * upper-cases the whole title, which holds the name followed by the year.
     */
    private void setUpMonthLayout() {
        String monthString = new DateFormatSymbols(Locale.getDefault()).getMonths()[currentCalendar.get(Calendar.MONTH)];
        monthString = monthString.substring(0, 1).toUpperCase() + monthString.subSequence(1, monthString.length());
        final Calendar currentDate = Calendar.getInstance();

        if (currentCalendar.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR)) {
            dateTitle.setText(String.format("%s %s", monthString, currentDate.get(Calendar.YEAR)).toUpperCase());
        } else {
            dateTitle.setText(String.format("%s %s", monthString, currentCalendar.get(Calendar.YEAR)).toUpperCase());
        }
    }

    /**
     * getWeekdays returns eight entries with index 0 unused, so the loop runs from SUNDAY (1) to
     * SATURDAY (7) and writes each name into the column given by getWeekIndex. Long labels keep
     * three characters, so "Monday" becomes "Mon"; names shorter than three characters would make
     * substring throw.
     */
    private void setUpWeekDaysLayout() {
        String[] daysOfWeek = new DateFormatSymbols(Locale.getDefault()).getWeekdays();
        for (int i = Calendar.SUNDAY; i < daysOfWeek.length; i++) {
            TextView dayOfWeekText = rootView.findViewWithTag(DAY_OF_THE_WEEK_TEXT + getWeekIndex(i, currentCalendar));
            String dayOfWeek = daysOfWeek[i];
            final String adjustedDateOfWeek;
            if (shortWeekDays) {
                adjustedDateOfWeek = checkSpecificLocales(dayOfWeek, i);
            } else {
                adjustedDateOfWeek = dayOfWeek.substring(0, 1).toUpperCase()
                        + dayOfWeek.substring(1, 3);
            }

            dayOfWeekText.setText(adjustedDateOfWeek);
        }
    }

    /**
     * Resets all 42 cells to empty: day text invisible, dots gone, default text style and colour,
     * cell disabled and unfocusable, click listener removed and id cleared to NO_ID.
     * setUpDaysInCalendar then restores only the month's days. Clearing ids keeps a previous
     * month's day ids from misleading the id + 7 lookups in lastWeekUpdateView.
     */
    private void setUpDaysOfMonthLayout() {
        for (int i = 1; i < 43; i++) {
            ViewGroup dayLayout = rootView.findViewWithTag(DAY_OF_THE_MONTH_LAYOUT + i);
            ViewGroup dayOfMonthBackground = rootView.findViewWithTag(DAY_OF_THE_MONTH_BACKGROUND + i);
            TextView dayTextView = rootView.findViewWithTag(DAY_OF_THE_MONTH_TEXT + i);
            View ci1 = rootView.findViewWithTag(DAY_OF_THE_MONTH_CIRCLE_IMAGE_1 + i);
            View ci2 = rootView.findViewWithTag(DAY_OF_THE_MONTH_CIRCLE_IMAGE_2 + i);
            View ci3 = rootView.findViewWithTag(DAY_OF_THE_MONTH_CIRCLE_IMAGE_3 + i);
            View ci4 = rootView.findViewWithTag(DAY_OF_THE_MONTH_CIRCLE_IMAGE_4 + i);


            dayTextView.setVisibility(INVISIBLE);
            ci1.setVisibility(View.GONE);
            ci2.setVisibility(View.GONE);
            ci3.setVisibility(View.GONE);
            ci4.setVisibility(View.GONE);

            dayTextView.setBackgroundResource(android.R.color.transparent);
            dayTextView.setTypeface(null, Typeface.NORMAL);
            dayTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.custom_calendar_day_of_the_month_font));
            // Every cell gets the focus highlight drawable here; empty cells in the sixth row lose
            // it in setUpDaysInCalendar.
            dayLayout.setBackgroundResource(R.drawable.focus_drawer_circle_blue);
            dayLayout.setOnClickListener(null);
            dayLayout.setEnabled(false);
            dayLayout.setFocusable(false);
            dayLayout.setId(View.NO_ID);
            dayOfMonthBackground.setBackgroundResource(android.R.color.transparent);
        }
    }

    /**
     * Fills the month starting at position getWeekIndex(first day). Each day takes the next cell,
     * which is enabled, focusable, click and long-click handled, shows its number and takes the
     * day as its view id. Example: a Monday-first, 30-day month starting Wednesday fills positions
     * 3 to 32. The loop also stops if a position has no text view.
     */
    private void setUpDaysInCalendar() {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTime(currentCalendar.getTime());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int currentDay = 1;
        int dayWeek = getWeekIndex(calendar.get(Calendar.DAY_OF_WEEK), calendar);
        while (currentDay <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            ViewGroup dayLayout = rootView.findViewWithTag(DAY_OF_THE_MONTH_LAYOUT + dayWeek);
            TextView dayTextView = rootView.findViewWithTag(DAY_OF_THE_MONTH_TEXT + dayWeek);
            if (dayTextView != null) {

                dayLayout.setEnabled(true);
                dayLayout.setFocusable(true);
                dayLayout.setOnClickListener(onDayOfMonthClickListener);
                dayLayout.setOnLongClickListener(onDayOfMonthLongClickListener);

                dayTextView.setVisibility(VISIBLE);
                dayTextView.setText(String.valueOf(currentDay));

                dayLayout.focusSearch(FOCUS_RIGHT);

                // The view id equals the day number, which lastWeekUpdateView uses to link each
                // day to the day a week later by id + 7.
                dayLayout.setId(currentDay);

                currentDay++;
                dayWeek++;
            } else {
                break;
            }

        }

        // Positions 36 to 42 form the sixth row; its empty cells are GONE and its used cells
        // visible. Example: a Monday-first, 31-day month starting Saturday has offset 5, so its
        // last day sits at 36 and only that cell of the row shows.
        for (int i = 36; i < 43; i++) {
            TextView tv = rootView.findViewWithTag(DAY_OF_THE_MONTH_TEXT + i);
            ViewGroup layout = rootView.findViewWithTag(DAY_OF_THE_MONTH_LAYOUT + i);

            if (tv.getVisibility() == View.INVISIBLE) {
                layout.setVisibility(View.GONE);
                layout.setBackgroundResource(R.color.transparent);
            } else {
                layout.setVisibility(VISIBLE);
                layout.setBackgroundResource(R.drawable.focus_drawer_circle_blue);
            }


        }
        // Runs last because focus links depend on the ids, focusability and visibility set above.
        lastWeekUpdateView();
    }

    /**
     * Sets keyboard focus order for the month's cells. Down goes to the cell with id day + 7,
     * unless an outside view id is set and there is no such cell, this cell isn't focusable, or
     * the cell below is GONE; then it goes to the outside view. Sunday cells send left focus to
     * the previous day and Saturday cells send right focus to the next day, except on day 1.
     * setViewDownId also reruns this.
     */
    private void lastWeekUpdateView() {

        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTime(currentCalendar.getTime());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int currentDay = 1;
        int dayWeek = getWeekIndex(calendar.get(Calendar.DAY_OF_WEEK), calendar);

        while (currentDay <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {

            ViewGroup dayLayout = rootView.findViewWithTag(DAY_OF_THE_MONTH_LAYOUT + dayWeek);
            TextView dayTextView = rootView.findViewWithTag(DAY_OF_THE_MONTH_TEXT + dayWeek);

            if (dayTextView != null) {

                // Gives the cell its day id if it has none, so the id-based links below can find
                // it.
                if (dayLayout.getId() == View.NO_ID) {
                    dayLayout.setId(currentDay);
                }

                // Example: for day 25 of a 30-day month no day cell has id 32, so below is null
                // and down focus goes to the outside view when one is set.
                ViewGroup below = rootView.findViewById(currentDay + 7);

                if (getViewDownId() != 0 && (below == null || !dayLayout.isFocusable() || below.getVisibility() == View.GONE)) {
                    dayLayout.setNextFocusDownId(getViewDownId());
                } else {
                    dayLayout.setNextFocusDownId(currentDay + 7);
                    if (dayLayout.getVisibility() == View.VISIBLE && dayLayout.isEnabled()) {
                        dayLayout.setFocusable(true);
                    }
                }

                // Copy of the first of the month moved to currentDay, used only to read that day's
                // weekday.
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTimeInMillis(calendar.getTimeInMillis());
                calendar1.set(Calendar.DAY_OF_MONTH, currentDay);
                if (currentDay > 1 && calendar1.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    Log.d(TAG, "Sunday!");
                    dayLayout.setNextFocusLeftId(currentDay - 1);
                }

                if (currentDay > 1 && calendar1.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                    Log.d(TAG, "Sunday!");
                    dayLayout.setNextFocusRightId(currentDay + 1);
                }

                currentDay++;
                dayWeek++;
            } else {
                break;
            }
        }
    }

    /**
     * Rings today when the shown month is the current one. Otherwise it stores the shown date in
     * lastChangedDayCalender and rings that day with a separate drawable, so clearSelectedDay can
     * remove the ring when another day is selected.
     */
    private void markDayAsCurrentDay() {
        final Calendar today = Calendar.getInstance();
        if (today.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR) &&
                today.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH)) {

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(today.getTime());
            ViewGroup dayOfMonthBackground = getDayOfMonthBackground(calendar);
            dayOfMonthBackground.setBackgroundResource(R.drawable.ring);
        } else {
            lastChangedDayCalender = Calendar.getInstance();
            lastChangedDayCalender.setTime(currentCalendar.getTime());
            ViewGroup dayOfMonthBackground = getDayOfMonthBackground(lastChangedDayCalender);
            dayOfMonthBackground.setBackgroundResource(R.drawable.month_changed_date_ring);
        }
    }

    /**
     * The order matters: cells must be reset before the days are filled, and the ring is drawn
     * last so the reset doesn't erase it.
     */
    private void updateView() {
        setUpMonthLayout();
        setUpWeekDaysLayout();
        setUpDaysOfMonthLayout();
        setUpDaysInCalendar();
        markDayAsCurrentDay();
    }

    /**
     * Finds the cell background for a date by its position from getView.
     */
    private ViewGroup getDayOfMonthBackground(Calendar dayCalendar) {
        return (ViewGroup) getView(DAY_OF_THE_MONTH_BACKGROUND, dayCalendar);
    }

    private TextView getDayOfMonthText(Calendar dayCalendar) {
        return (TextView) getView(DAY_OF_THE_MONTH_TEXT, dayCalendar);
    }

    private ImageView getCircleImage1(Calendar dayCalendar) {
        return (ImageView) getView(DAY_OF_THE_MONTH_CIRCLE_IMAGE_1, dayCalendar);
    }

    private ImageView getCircleImage2(Calendar dayCalendar) {
        return (ImageView) getView(DAY_OF_THE_MONTH_CIRCLE_IMAGE_2, dayCalendar);
    }

    private ImageView getCircleImage3(Calendar dayCalendar) {
        return (ImageView) getView(DAY_OF_THE_MONTH_CIRCLE_IMAGE_3, dayCalendar);
    }

    private ImageView getCircleImage4(Calendar dayCalendar) {
        return (ImageView) getView(DAY_OF_THE_MONTH_CIRCLE_IMAGE_4, dayCalendar);
    }

    /**
     * Joins a prefix with the date's position; the text prefix and position 12 give
     * dayOfTheMonthText12.
     */
    private View getView(String idOfView, Calendar calendar) {
        int dayIndex = getDayIndexByDate(calendar);
        return rootView.findViewWithTag(idOfView + dayIndex);
    }

    /**
     * Stores the outside view that receives down focus from cells with nothing usable below, and
     * relinks focus at once; 0 switches that link off.
     */
    public void setViewDownId(int viewDownId) {
        this.createMeetingViewId = viewDownId;
        lastWeekUpdateView();
    }

    public int getViewDownId() {
        return createMeetingViewId;
    }

    /**
     * Day callbacks receive the chosen date; arrow callbacks receive the calendar instance itself,
     * so changing it moves the shown month without a redraw.
     */
    public interface CustomCalendarListener {
        void onDayLongClick(Date date);

        void onDayClick(Date date);

        void onRightButtonClick(Calendar currentCalendar);

        void onLeftButtonClick(Calendar currentCalendar);
    }

}
