/*
 * Callback contract through which a background task hands back its result.
 */
package app.lanvitia.com.lanvitia.task;

public interface AsyncTaskCompleteListener<T> {
	public void onTaskComplete(T result);
}
