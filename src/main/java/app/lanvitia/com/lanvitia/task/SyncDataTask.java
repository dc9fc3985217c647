/*
 * Runs one HTTP request off the main thread and hands the response string to a listener. The
 * constructor fixes the URL and the form parameters, and doInBackground ignores its own arguments.
 * Null parameters select a GET; otherwise the pairs are URL-encoded into a POST body.
 */
package app.lanvitia.com.lanvitia.task;

import android.content.Context;
import android.os.AsyncTask;

import app.lanvitia.com.lanvitia.helper.HTTPConnection;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;

public class SyncDataTask extends AsyncTask<String, Integer, String> {
	private Context mContext;
	private AsyncTaskCompleteListener<String> mListener;
	private List<NameValuePair> mPostParameters;
	private String mURL;

	public SyncDataTask(Context context, AsyncTaskCompleteListener<String> listener,
			List<NameValuePair> post_parameters, String url) {
		this.mContext = context;
		this.mListener = listener;
		this.mPostParameters = post_parameters;
		this.mURL = url;
	}

	@Override
	protected String doInBackground(String... params) {

		String jsonResult = null;
		
		try {			
			
			// Only null means GET; an empty list still sends a POST with an empty body.
			if(this.mPostParameters == null)
				jsonResult = HTTPConnection.get(this.mURL);
			else{
				UrlEncodedFormEntity post_data = new UrlEncodedFormEntity(this.mPostParameters);
				jsonResult = HTTPConnection.post(mURL, post_data);
			}
				
		} catch (Exception e) {
			// Any failure, including encoding, leaves jsonResult null, so the listener receives
			// null.
			e.printStackTrace();
		}

		return jsonResult;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// AsyncTask calls this on the UI thread, so the listener may update views.
		this.mListener.onTaskComplete(result);
	}
}
