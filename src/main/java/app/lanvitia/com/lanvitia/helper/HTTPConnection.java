/*
 * get and post only build the request. execute then binds the shared cookie store to the shared
 * context, runs the request on the shared client and reads the whole body as a String, so both
 * verbs behave the same.
 */
package app.lanvitia.com.lanvitia.helper;

import java.io.IOException;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/**
 * Sends every request through SessionControl's one client, context and cookie store, so the
 * server's session cookie is kept between calls. Each call returns the reply body.
 */
public class HTTPConnection {

    public static String get(String url) throws IOException {
        return execute(new HttpGet(url));
    }

    public static String post(String url, UrlEncodedFormEntity postData) throws IOException {
        HttpPost httpPost = new HttpPost(url);
        httpPost.setEntity(postData);
        return execute(httpPost);
    }

    private static String execute(HttpUriRequest request) throws IOException {
        HttpContext context = SessionControl.getHttpContext();
        // Rebound on every call because SessionControl lets the store be replaced, as Host.start
        // does by setting it to null, and the context must point at the current store.
        context.setAttribute(HttpClientContext.COOKIE_STORE, SessionControl.getCookieStore());
        // A reply with an error status is read and returned the same way as a success; IOException
        // from the client or from reading passes to the caller.
        return EntityUtils.toString(SessionControl.getHttpclient().execute(request, context).getEntity());
    }
}
