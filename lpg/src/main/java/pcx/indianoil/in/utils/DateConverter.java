/*
 * Converts dates between Date objects, epoch millisecond timestamps and several text layouts, and
 * produces today's or yesterday's date as text. The Long, Date and String converters are marked
 * for Room. customFormatDate reuses the String converter, then writes the day with an English
 * ordinal suffix. The parsing helpers return null instead of throwing when the text does not fit
 * their pattern.
 */
package pcx.indianoil.in.utils;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A Utils class to format the Date
 *
 */
public class DateConverter {

    /**
     * Reads MM/dd/yyyy text through toDate(String) and returns an empty string when that yields
     * null. The suffix follows the day's last digits: 1, 21 and 31 get st; 2 and 22 get nd; 3 and
     * 23 get rd; 11, 12, 13 and all others get th. For day 22 the result is 22nd, the full month
     * name, an apostrophe and the two-digit year.
     */
    public static String customFormatDate(String separateDateTime) {

        Date date = toDate(separateDateTime);
        String strDate = "";
        if (date != null) {
            String day = new SimpleDateFormat("d", Locale.US).format(date);
            if ((day.endsWith("1") && !day.endsWith("11")))
                strDate = new SimpleDateFormat("d'st' MMMM ''yy", Locale.US).format(date);
            else if ((day.endsWith("2") && !day.endsWith("12")))
                strDate = new SimpleDateFormat("d'nd' MMMM ''yy", Locale.US).format(date);
            else if ((day.endsWith("3") && !day.endsWith("13")))
                strDate = new SimpleDateFormat("d'rd' MMMM ''yy", Locale.US).format(date);
            else
                strDate = new SimpleDateFormat("d'th' MMMM ''yy", Locale.US).format(date);
        }
        return strDate;
    }

    /**
     * Each converter here maps null to null.
     */
    @TypeConverter
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    @TypeConverter
    public static String toDateString(Date date) {
        return date == null ? null : date.toString();
    }

    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    /**
     * Null or empty text gives null without parsing. Text that does not match MM/dd/yyyy prints a
     * stack trace and also gives null.
     */
    @TypeConverter
    public static Date toDate(String value) {
        Date tempData = null;
        SimpleDateFormat dateformat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        try {
            if (!TextUtils.isEmpty(value))
                tempData = dateformat.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return tempData;

    }

    /**
     * true gives yesterday with the time fixed at 00:00:00, and false gives the current moment in
     * 24-hour time, both as MM/dd/yyyy HH:mm:ss. A null argument throws NullPointerException when
     * unboxed.
     */
    public static String getCurrentDate(Boolean yesterdayDate) {
        SimpleDateFormat s = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
        Calendar c = Calendar.getInstance();
        String endDate = null;
        if (yesterdayDate) {
            c.add(Calendar.DATE, -1);
            endDate = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(c.getTime());
            return endDate.concat(" ").concat("00:00:00");
        } else {
            endDate = s.format(c.getTime());
            return endDate;
        }
    }

    public static String getDate(String passDate) {

        // The input has no separators, and these formatters use the device's default locale. A
        // parse failure prints the stack trace and returns null.
        SimpleDateFormat sdf1 = new SimpleDateFormat("MMddyyyy");
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
        String result = null;
        try {
            Date date = sdf1.parse(passDate);
            result = sdf2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Both branches use the same MM/dd/yyyy format; true first moves the calendar back one day,
     * and Calendar rolls the month or year as needed.
     */
    public static String getDate(Boolean yesterdayDate) {
        SimpleDateFormat s = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Calendar c = Calendar.getInstance();
        String endDate = null;
        if (yesterdayDate) {
            c.add(Calendar.DATE, -1);
            endDate = s.format(c.getTime());
            return endDate;
        } else {
            endDate = s.format(c.getTime());
            return endDate;
        }
    }

    public static String getDateWithTime(String passDate) {
        String result = null;
        // hh is the 12-hour field, so the output repeats an hour from 1 to 12 and carries no AM or
        // PM marker.
        SimpleDateFormat sdf1 = new SimpleDateFormat("MMddyyyy hh:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
        try {
            Date date = sdf1.parse(passDate);
            result = sdf2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Parses month-first text with a 12-hour time and keeps only the day-first date, dropping the
     * time. Unparsable text gives null.
     */
    public static String parseDateToddMMyyyy(String time) {
        String inputPattern = "MM/dd/yyyy hh:mm:ss";
        String outputPattern = "dd/MM/yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        String str = null;
        try {
            Date date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
}
