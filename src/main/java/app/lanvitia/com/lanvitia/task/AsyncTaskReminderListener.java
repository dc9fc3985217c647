/*
 * Callback contract for reminder reads, with a list overload beside a generic-result overload.
 */
package app.lanvitia.com.lanvitia.task;

import app.lanvitia.com.lanvitia.entity.Reminder;

import java.util.List;

public interface AsyncTaskReminderListener<T> {
	public void onTaskComplete(List<Reminder> result);
	public void onTaskComplete(T result);
}
