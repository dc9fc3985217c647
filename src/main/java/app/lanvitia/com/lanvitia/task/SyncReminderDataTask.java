/*
 * Reads calendar reminders in the background and delivers the list to a listener. doInBackground
 * always returns null, so the list travels between the two phases in the mReminders field.
 */
package app.lanvitia.com.lanvitia.task;

import android.content.Context;
import android.os.AsyncTask;

import app.lanvitia.com.lanvitia.entity.Reminder;
import app.lanvitia.com.lanvitia.helper.ReadCalendar;

import java.util.List;

public class SyncReminderDataTask extends AsyncTask<String, Integer, String> {

	private Context mContext;
	private AsyncTaskReminderListener<String> mListener;
	private List<Reminder> mReminders;
	
	public SyncReminderDataTask(Context context, AsyncTaskReminderListener<String> listener) {
		this.mContext = context;
		this.mListener = listener;
	}

	@Override
	protected String doInBackground(String... params) {			
		try {
			// On an exception the field stays null and the listener gets null.
			mReminders = ReadCalendar.readCalendar(this.mContext);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// A List argument selects the list overload, not onTaskComplete(T).
		this.mListener.onTaskComplete(mReminders);
	}
}
