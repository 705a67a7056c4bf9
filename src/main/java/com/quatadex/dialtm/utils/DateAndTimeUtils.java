/*
 * Parses, formats and compares dates: it turns date strings into Date values, renders Date values
 * as display text, cuts timestamps down to calendar days and expands ranges into lists of day or
 * month strings. Shared static formatters with fixed patterns and an English locale do most of the
 * work, and they set no time zone, so they read and write wall-clock time in the device's default
 * zone. Only convertUTCToLocalTime and getDateTimeFromZFormat put UTC on their formatter, and the
 * XXX pattern takes the zone from the string itself. Parse errors are mostly printed and turned
 * into null, an empty string or a fallback such as "00:00:00" or "NA" instead of being thrown.
 */
package com.quatadex.dialtm.utils;

import android.util.Pair;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateAndTimeUtils {
    /**
     * Every formatter here is static and shared by all the methods that use it. SimpleDateFormat
     * is lenient by default, so out-of-range fields roll over instead of failing: hour 25 parses
     * as 01 on the next day.
     */
    static DateFormat YEARMONTHDATEHOUR24TIME = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /**
     * The XXX part reads an offset such as "+05:30" or "Z" from the string, so the parsed instant
     * does not depend on the device's zone.
     */
    static DateFormat YEARMONTHDATEHOUR24XXXTIME = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ENGLISH);
    static DateFormat YEAR_MONTH_DATE_T_HOUR_24_TIME = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
    /**
     * The quoted 'Z' is only a literal letter that must be present and is not read as UTC, so the
     * time is taken as device-local.
     */
    static DateFormat YEARMONTHDATEHOUR24ZTIME = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
    static DateFormat YEARMONTHDATE = new SimpleDateFormat(
            "yyyy-MM-dd", Locale.ENGLISH);
    static DateFormat HOUR24TIME = new SimpleDateFormat(
            "HH:mm:ss", Locale.ENGLISH);
    /**
     * Despite its name, the pattern yields only the full month name and a two-digit day, with no
     * year.
     */
    static DateFormat MONTHNAMEDDYEAR = new SimpleDateFormat(
            "MMMM dd", Locale.ENGLISH);
    static DateFormat MONTHNAMEDDYEARTIME = new SimpleDateFormat(
            "MMMM dd yyyy, hh:mm a", Locale.ENGLISH);
    static DateFormat NAMEOFDAY = new SimpleDateFormat(
            "EEEE", Locale.ENGLISH);

    static DateFormat SHORTNAMEOFDAY = new SimpleDateFormat(
            "EEE", Locale.ENGLISH);

    /**
     * getDayOfWeeks maps position i of its mask to dayWeeks[i], so index 0 is Monday and index 6
     * is Sunday.
     */
    static Integer[] dayWeeks = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};

    String DATE_FORMAT = "YYYY-MM-DD";
    String TIME_FORMAT = "HH:mm:ss";
    String DATE_TIME_FORMAT = DATE_FORMAT + " " + TIME_FORMAT;

    /**
     * Parses a full "yyyy-MM-dd HH:mm:ss" string and keeps only its date part; a string that fails
     * to parse is printed and gives null.
     */
    public static String getDateFromYYYYMMDDTIMEString(String time) {
        String dateString = null;
        Date date;
        try {
            date = YEARMONTHDATEHOUR24TIME.parse(time);
            if (date != null) {
                dateString = YEARMONTHDATE.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }

    public static String getDateFromYYYYMMDDTIMEString(Date date) {
        String dateString = null;
        if (date != null) {
            dateString = YEARMONTHDATE.format(date);
        }
        return dateString;
    }

    public static String getDateFromYYYYMMDDHOUR24TIMEString(Date date) {
        String dateString = null;

        if (date != null) {
            dateString = YEARMONTHDATEHOUR24TIME.format(date);
        }
        return dateString;
    }

    /**
     * Sets the hour, minute and second to zero and formats the result as local wall time, so any
     * time on a day becomes that day followed by " 00:00:00". Milliseconds are left as they were
     * but are not printed, and no zone conversion is applied.
     */
    public static String getFromDateToStringForMeetingUTC(Date date) {
        String dateString = null;
        if (date != null) {
            Calendar fromDate = Calendar.getInstance();
            fromDate.setTime(date);

            fromDate.set(Calendar.HOUR_OF_DAY, 0);
            fromDate.set(Calendar.MINUTE, 0);
            fromDate.set(Calendar.SECOND, 0);

            dateString = YEARMONTHDATEHOUR24TIME.format(fromDate.getTime());
        }
        return dateString;
    }

    /**
     * Round-trips the string through the same pattern to normalise it: "9:5:7" becomes "09:05:07"
     * and, through leniency, "25:00:00" becomes "01:00:00". A parse failure leaves the "00:00:00"
     * fallback.
     */
    public static String getTimeFromHHmmSS(String time) {
        String timeString = "00:00:00";

        Date date;
        try {
            date = HOUR24TIME.parse(time);

            if (date != null) {
                timeString = HOUR24TIME.format(date);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeString;
    }

    public static String getTimeFromHHmmSS(Date time) {
        String timeString = "00:00:00";
        if (time != null) {
            timeString = HOUR24TIME.format(time);
        }
        return timeString;
    }

    public static Date getTimeFromDateTime(String dateTimeString) {
        Date date = null;

        try {
            date = YEARMONTHDATEHOUR24TIME.parse(dateTimeString);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Converts 24-hour text to 12-hour text with AM or PM, e.g. "14:05:00" gives "02:05 PM"; any
     * exception falls through to "NA".
     */
    public static String getFormattedTimeString(String timeString) {
        try {
            Date date = HOUR24TIME.parse(timeString);
            SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.US);

            if (date != null) {
                return formatter.format(date);
            }
        } catch (Exception ignored) {
        }
        return "NA";
    }

    public static String getFormattedTimeString(Date date) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.US);

            if (date != null) {
                return formatter.format(date);
            }
        } catch (Exception ignored) {
        }
        return "NA";
    }

    /**
     * Lists every day from startDate to endDate inclusive as "yyyy-MM-dd", so a start three days
     * before the end gives four entries. A start after the end gives an empty list, and a string
     * that fails to parse leaves a null Date whose getTime() throws.
     */
    public static List<String> getListDates(String startDate, String endDate) {
        List<String> list = new ArrayList<>();
        Calendar calendar;
        Date start = getYEARMONTHDATEFromString(startDate);
        Date end = getYEARMONTHDATEFromString(endDate);
        while (start.getTime() <= end.getTime()) {
            list.add(YEARMONTHDATE.format(start));
            calendar = Calendar.getInstance();
            calendar.setTime(start);
            // Adding one day carries into the next month or year at month ends, so the loop can
            // cross them.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            start = calendar.getTime();
        }
        return list;
    }

    public static Date getYEARMONTHDATEFromString(String shortDate) {
        Date date = null;
        try {
            date = YEARMONTHDATE.parse(shortDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Reads weeks as a Monday-first mask in which '1' selects a day and any other character skips
     * it, e.g. "0100001" gives the Calendar constants for Tuesday and Sunday. A '1' at position 7
     * or beyond indexes past dayWeeks and throws.
     */
    public static List<Integer> getDayOfWeeks(String weeks) {
        List<Integer> dates = new ArrayList<>();
        if (CommonUtils.isValidString(weeks)) {
            for (int i = 0; i < weeks.length(); i++) {
                String value = String.valueOf(weeks.charAt(i));
                if (value.equals("1")) {
                    dates.add(dayWeeks[i]);
                }
            }
        }
        return dates;
    }

    /**
     * TimeUnit conversion truncates toward zero: 36 hours gives 1 day, -36 hours gives -1, and a
     * span of 23 hours, as across a clock change, gives 0.
     */
    public static long getDifferenceDays(Date startDate, Date endDate) {

        long difference = endDate.getTime() - startDate.getTime();
        return TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);

    }

    /**
     * Walks each calendar day from startDate to endDate, collects the days whose weekday is
     * selected in the weekdays mask, and strikes their short English names from a copy of
     * dayNames. The Boolean is true only when the number of matching days equals the number of
     * selected weekdays. With mask "1010000", a Monday-to-Wednesday range finds two days and gives
     * true, but two full weeks find four and give false.
     */
    public static Pair<Boolean, List<String>> checkisContainDay(List<String> dayNames, String weekdays, Date startDate, Date endDate) {
        boolean isContain = true;
        List<Date> currentFelxDates = new ArrayList<>();
        List<String> unSelectedFelxDates = new ArrayList<>();
        unSelectedFelxDates.addAll(dayNames);

        Calendar eventFlexStartDate = Calendar.getInstance();
        Calendar eventFlexEndDate = Calendar.getInstance();

        eventFlexStartDate.setTime(startDate);
        eventFlexEndDate.setTime(endDate);

        List<Integer> dates = getDayOfWeeks(weekdays);

        while (eventFlexStartDate.getTimeInMillis() <= eventFlexEndDate.getTimeInMillis()) {
            if (dates.contains(eventFlexStartDate.get(Calendar.DAY_OF_WEEK))) {
                currentFelxDates.add(eventFlexStartDate.getTime());

                // List.remove(Object) drops only the first equal entry, and only names written
                // like "Mon" or "Tue" match.
                unSelectedFelxDates.remove(getShortNameOfDayFromDate(eventFlexStartDate.getTime()));
            }
            eventFlexStartDate.add(Calendar.DATE, 1);
        }

        if (currentFelxDates.size() != dates.size()) {
            isContain = false;
        }
        return new Pair<>(isContain, unSelectedFelxDates);
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string and lists the same day of each month from there to one
     * year later inclusive, which gives thirteen entries. Each step adds a month to the previous,
     * already clamped value, so a start on the 31st drops to the last day of the first shorter
     * month and stays there. An unparseable string makes setTime throw.
     */
    public static List<String> getMonthlyDates(String timeString) {
        List<String> list = new ArrayList<>();
        Date startDate = getTimeFromDateTime(timeString);

        Calendar start = Calendar.getInstance();
        start.setTime(startDate);

        Calendar endDate = Calendar.getInstance();
        endDate.setTime(startDate);
        endDate.add(Calendar.YEAR, 1);
        Date end = endDate.getTime();

        while (start.getTime().getTime() <= end.getTime()) {
            list.add(YEARMONTHDATE.format(start.getTime()));

            start.add(Calendar.MONTH, 1);
        }
        return list;
    }


    /**
     * Both ends are cut to midnight before comparing, so the end's day counts whole: a start at
     * 10:00 and an end at 09:00 on the same day number a month later still list both months.
     */
    public static List<String> getMonthlyDates(String startTimeString, String endTimeString) {
        List<String> list = new ArrayList<>();
        Date startDate = getTimeFromDateTime(startTimeString);

        Calendar start = Calendar.getInstance();
        start.setTime(startDate);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);

        Date endDate = getTimeFromDateTime(endTimeString);
        Calendar calender = Calendar.getInstance();
        calender.setTime(endDate);
        calender.set(Calendar.HOUR_OF_DAY, 0);
        calender.set(Calendar.MINUTE, 0);
        calender.set(Calendar.SECOND, 0);

        Date end = calender.getTime();

        while (start.getTime().getTime() <= end.getTime()) {
            list.add(YEARMONTHDATE.format(start.getTime()));
            start.add(Calendar.MONTH, 1);
        }
        return list;
    }

    public static boolean checkDateInBwRange(Date targetDate, Date startDate, Date endDate) {
        // Each date is cut to local midnight first, so only calendar days are compared and a
        // target later on end's day still counts; any null date gives false.
        Date startDateParsed = getParsedIntoDate(startDate);
        Date endDateParsed = getParsedIntoDate(endDate);
        Date targetDateParsed = getParsedIntoDate(targetDate);

        // a non-negative product means the target lies between start and end, in either order
        if (startDateParsed != null && targetDateParsed != null && endDateParsed != null)
            return startDateParsed.compareTo(targetDateParsed) * targetDateParsed.compareTo(endDateParsed) >= 0;
        return false;
    }

    /**
     * True only when the parsed day is strictly after today, so an event later today gives false;
     * a string that fails to parse also gives false.
     */
    public static boolean checkDateInBwRangeFromIST(String eventStartDateTime) {
        Date targetDate = getParseDateTimeFromISTFormat(eventStartDateTime);

        Date targetDateParsed = getParsedIntoDate(targetDate);

        Calendar calendar = getCalenderInstance();
        Date currentDate = getParsedIntoDate(calendar.getTime());

        if (targetDateParsed != null && currentDate != null)
            return targetDateParsed.after(currentDate);

        return false;
    }

    /**
     * Compares full timestamps against now, inclusive at both ends and with start and end in
     * either order; either string failing to parse gives false.
     */
    public static boolean checkCurrentDateTimeInBwRange(String eventStartDateTime, String eventEndDateTime) {

        Date startDate = getParseDateTimeFromISTFormat(eventStartDateTime);

        Date endDate = getParseDateTimeFromISTFormat(eventEndDateTime);

        Date currentDate = getCalenderInstance().getTime();

        if (startDate != null && endDate != null && currentDate != null)
            return startDate.compareTo(currentDate) * currentDate.compareTo(endDate) >= 0;

        return false;
    }

    /**
     * checkDateInBwRangeFromIST, checkCurrentDateTimeInBwRange and getCurrentDate all take the
     * current time from this method.
     */
    public static Calendar getCalenderInstance() {
        return Calendar.getInstance();
    }

    /**
     * Formats and reparses with a date-only pattern, which drops the time and gives local midnight
     * of the same day; null gives null.
     */
    public static Date getParsedIntoDate(Date dateTime) {
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            if (dateTime != null) {
                String dateString = sdf.format(dateTime);
                date = sdf.parse(dateString);
            }
        } catch (ParseException ignored) {

        }
        return date;
    }

    public static String getFormatMMMMddYYYY(Date date) {
        return MONTHNAMEDDYEAR.format(date);
    }

    public static String getNameOfDayFromDate(Date date) {
        return NAMEOFDAY.format(date);
    }

    public static String getShortNameOfDayFromDate(Date date) {
        return SHORTNAMEOFDAY.format(date);
    }

    public static boolean isToday(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        Calendar today = Calendar.getInstance();
        return cal.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                cal.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                cal.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Reads the string as UTC wall time, so the returned instant shows local time when formatted:
     * a time of 10:00:00 on a device at +02:00 displays as 12:00. Returns null on failure.
     */
    public static Date convertUTCToLocalTime(String date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date myDate = null;
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            myDate = df.parse(date);
            df.setTimeZone(TimeZone.getDefault());

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return myDate;
    }

    /**
     * Parses as local time, then subtracts the zone's offset at that instant, so formatting the
     * result in the device zone shows the UTC wall time of the input: at +05:30, a time of
     * 10:00:00 comes back displaying 04:30. The offset includes daylight saving. Returns null when
     * the string fails CommonUtils.isValidString or parsing.
     */
    public static Date dateToUTC(String date) {
        Date myDate = null;
        try {
            if (CommonUtils.isValidString(date)) {
                myDate = DateAndTimeUtils.YEARMONTHDATEHOUR24TIME.parse(date);
                if (myDate != null) {
                    TimeZone timeZone = Calendar.getInstance().getTimeZone();
                    return new Date(myDate.getTime() - (timeZone.getOffset(myDate.getTime())));
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return myDate;
    }

    /**
     * Compares year, month and day in the default zone, so two instants on one local day match
     * whatever their times; a null on either side gives false.
     */
    public static boolean isDateSame(Date date1, Date date2) {
        if (date1 != null) {
            if (date2 != null) {
                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(date1);

                Calendar cal2 = Calendar.getInstance();
                cal2.setTime(date2);

                return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                        cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                        cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
            }
        }
        return false;
    }

    public static boolean isDateSame(Calendar date1, Calendar date2) {
        return date1.getTime() != null
                && date1.getTime() != null
                && date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR) &&
                date1.get(Calendar.MONTH) == date2.get(Calendar.MONTH) &&
                date1.get(Calendar.DAY_OF_MONTH) == date2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Outputs the full month name, a two-digit day, the year and a 12-hour time with AM or PM, so
     * an input time of 14:30 prints as 02:30 PM. Because 'Z' is literal, the time is not shifted.
     * Returns "" for an invalid or unparseable string.
     */
    public static String getDateTimeFromISTFormat(String dateString) {

        try {
            if (CommonUtils.isValidString(dateString)) {
                Date date = YEARMONTHDATEHOUR24ZTIME.parse(dateString);

                return MONTHNAMEDDYEARTIME.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Parses like getISTFormatToLocalDateTime, then cuts the result to local midnight by
     * formatting and reparsing the date part.
     */
    public static Date getISTFormatToLocalDate(String dateString) {

        try {
            if (CommonUtils.isValidString(dateString)) {
                Date date = YEARMONTHDATEHOUR24ZTIME.parse(dateString);

                String value = YEARMONTHDATE.format(date);
                return YEARMONTHDATE.parse(value);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Date getISTFormatToLocalDateTime(String dateString) {

        try {
            if (CommonUtils.isValidString(dateString)) {
                return YEARMONTHDATEHOUR24ZTIME.parse(dateString);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Date getFormatToLocalDateTime(String dateString) {

        try {
            if (CommonUtils.isValidString(dateString)) {
                return YEARMONTHDATEHOUR24ZTIME.parse(dateString);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Date getCurrentDate() {
        Calendar calendar = getCalenderInstance();
        try {
            String value = YEARMONTHDATE.format(calendar.getTime());
            return YEARMONTHDATE.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Gives the same display format as getDateTimeFromISTFormat, for strings with no trailing 'Z';
     * the time is read as local.
     */
    public static String getDateTimeFromTFormat(String dateString) {

        try {
            if (CommonUtils.isValidString(dateString)) {
                Date date = YEAR_MONTH_DATE_T_HOUR_24_TIME.parse(dateString);

                return MONTHNAMEDDYEARTIME.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Unlike getDateTimeFromISTFormat, this parses the string in UTC and prints it in the device
     * zone, so at +02:00 an input time of 14:30 prints as 04:30 PM.
     */
    public static String getDateTimeFromZFormat(String dateString) {

        try {
            if (CommonUtils.isValidString(dateString)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                Date date = simpleDateFormat.parse(dateString);
                simpleDateFormat.setTimeZone(TimeZone.getDefault());
                return MONTHNAMEDDYEARTIME.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Honours the offset in the string, so "+05:30" and "Z" inputs give their true instants;
     * returns null on invalid or unparseable input.
     */
    public static Date getParseDateTimeFromISTFormat(String dateString) {

        try {
            if (CommonUtils.isValidString(dateString)) {
                return YEARMONTHDATEHOUR24XXXTIME.parse(dateString);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static long getDateTimeInMills(Date startTime, Date selectedDateTime) {

        // date part comes from startTime
        Calendar eventStartDate = Calendar.getInstance();
        eventStartDate.setTimeInMillis(startTime.getTime());

        // time of day comes from selectedDateTime, moved onto startTime's date
        Calendar selectedDateWithTime = Calendar.getInstance();
        selectedDateWithTime.setTimeInMillis(selectedDateTime.getTime());
        // Calendar.set(year, month, date) leaves hour, minute, second and milliseconds alone, so a
        // selected 18:45 on any day comes back as 18:45 on startTime's day.
        selectedDateWithTime.set(eventStartDate.get(Calendar.YEAR), eventStartDate.get(Calendar.MONTH), eventStartDate.get(Calendar.DATE));

        return selectedDateWithTime.getTimeInMillis();
    }

    /**
     * Drops the time of day through the shared date-only formatter, giving local midnight.
     */
    public static Date getOnlyDate(Date startTime) {

        try {
            String value = YEARMONTHDATE.format(startTime);
            return YEARMONTHDATE.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }
}
