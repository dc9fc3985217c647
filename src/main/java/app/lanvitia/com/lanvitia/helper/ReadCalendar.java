/*
 * Queries the calendar provider's events table for title, description and start, sorted by start,
 * and turns each row into a Reminder in that order.
 */
package app.lanvitia.com.lanvitia.helper;

import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

import app.lanvitia.com.lanvitia.entity.Reminder;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device calendar's events as reminders. It needs READ_CALENDAR; a failed read, such as no
 * calendar provider, throws.
 */
public class ReadCalendar {

    public static List<Reminder> readCalendar(Context context) {
        List<Reminder> reminders = new ArrayList<>();
        // Try-with-resources closes the cursor even when a row read throws; the sort column
        // DTSTART makes the list run from the earliest event to the latest.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events.TITLE, CalendarContract.Events.DESCRIPTION,
                        CalendarContract.Events.DTSTART}, null, null, CalendarContract.Events.DTSTART)) {
            // A calendar with no events gives no rows, and the method returns an empty list.
            while (cursor.moveToNext()) {
                Reminder reminder = new Reminder();
                // Each column index is looked up by name on every row; all three names are in the
                // projection above, so none of the lookups returns -1.
                reminder.setTitle(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE)));
                reminder.setDescription(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DESCRIPTION)));
                reminder.setStart(cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTSTART)));
                reminders.add(reminder);
            }
        }
        return reminders;
    }
}
