package app.lanvitia.com.lanvitia.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import app.lanvitia.com.lanvitia.Host;
import app.lanvitia.com.lanvitia.R;
import app.lanvitia.com.lanvitia.entity.Reminder;
import app.lanvitia.com.lanvitia.parser.SpbuParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SyncTaskTest {

    private final List<String> replies = new ArrayList<>();
    private final AsyncTaskCompleteListener<String> listener = replies::add;

    @Test
    public void getAndPostShareOneSession() throws Exception {
        StandInServer server = Host.start();
        try {
            String base = RuntimeEnvironment.getApplication().getString(R.string.URL_ADD_FUEL);
            new SyncDataTask(RuntimeEnvironment.getApplication(), listener, null,
                    RuntimeEnvironment.getApplication().getString(R.string.URL_LIST_SPBU)).execute();
            Host.waitFor(() -> replies.size() == 1);
            SpbuParser spbuParser = new SpbuParser();
            assertTrue(spbuParser.parseFromString(replies.get(0)));
            assertEquals(6, spbuParser.getSpbus().size());

            List<NameValuePair> fill = new ArrayList<>();
            fill.add(new BasicNameValuePair("catatan", "a & b = \"c\""));
            new SyncDataTask(RuntimeEnvironment.getApplication(), listener, fill, base).execute();
            Host.waitFor(() -> replies.size() == 2);
            assertEquals("a & b = \"c\"", server.fuels.get(0).get("catatan"));
            // The cookie set in the first reply came back with the POST.
            assertEquals(1, server.sessions);
        } finally {
            server.stop();
        }
    }

    @Test
    public void unreachableServerGivesNull() throws Exception {
        Host.start().stop();
        new SyncDataTask(RuntimeEnvironment.getApplication(), listener, null,
                RuntimeEnvironment.getApplication().getString(R.string.URL_LIST_SPBU)).execute();
        Host.waitFor(() -> replies.size() == 1);
        assertEquals(1, replies.size());
        assertNull(replies.get(0));
    }

    /** The device's calendar, with two events. */
    public static class CalendarProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor events = new MatrixCursor(new String[]{CalendarContract.Events.DTSTART,
                    CalendarContract.Events.TITLE, CalendarContract.Events.DESCRIPTION});
            events.addRow(new Object[]{1772668800000L, "Oil change", "Toyota, B 1234 CD"});
            events.addRow(new Object[]{1775347200000L, "Tax", null});
            return events;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void remindersComeFromTheCalendar() throws Exception {
        List<List<Reminder>> results = new ArrayList<>();
        AsyncTaskReminderListener<String> reminderListener = new AsyncTaskReminderListener<String>() {
            @Override
            public void onTaskComplete(List<Reminder> result) {
                results.add(result);
            }

            @Override
            public void onTaskComplete(String result) {
            }
        };
        // No calendar provider: the read fails.
        new SyncReminderDataTask(RuntimeEnvironment.getApplication(), reminderListener).execute();
        Host.waitFor(() -> results.size() == 1);
        assertEquals(1, results.size());
        assertNull(results.get(0));

        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        new SyncReminderDataTask(RuntimeEnvironment.getApplication(), reminderListener).execute();
        Host.waitFor(() -> results.size() == 2);
        List<Reminder> reminders = results.get(1);
        assertEquals(2, reminders.size());
        assertEquals("Oil change", reminders.get(0).getTitle());
        assertEquals("Toyota, B 1234 CD", reminders.get(0).getDescription());
        assertEquals(1772668800000L, reminders.get(0).getStart());
        assertEquals("Tax", reminders.get(1).getTitle());
        assertNull(reminders.get(1).getDescription());
        assertEquals(1775347200000L, reminders.get(1).getStart());
    }
}
