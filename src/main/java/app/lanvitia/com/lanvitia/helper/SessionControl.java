/*
 * Keeps one process-wide HttpClient, CookieStore and HttpContext in static fields. Each one is
 * created lazily on its first get and then reused by every later call. The three are built
 * independently, and nothing here attaches the cookie store to the context or to the client.
 */
package app.lanvitia.com.lanvitia.helper;

import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class SessionControl {

    private static HttpClient httpclient = null;
    private static CookieStore cookieStore= null;
    private static HttpContext localContext = null;


    public static HttpClient getHttpclient() {

        // A null field, either at start or after a setter stored null, makes this get build a
        // fresh DefaultHttpClient.
        if (httpclient==null) {
            SessionControl.setHttpclient(new DefaultHttpClient());
        }
        return httpclient;
    }

    public static void setHttpclient(HttpClient httpclient) {
        SessionControl.httpclient = httpclient;
    }

    public static CookieStore getCookieStore() {
        if (cookieStore==null) {
            SessionControl.setCookieStore(new BasicCookieStore());
        }
        return cookieStore;
    }

    /**
     * Accepts only the concrete BasicCookieStore, while the getter hands the value out as the
     * CookieStore interface.
     */
    public static void setCookieStore(BasicCookieStore cookieStore) {
        SessionControl.cookieStore = cookieStore;
    }

    public static HttpContext getHttpContext() {
        if (localContext==null) {
            SessionControl.setHttpContext(new BasicHttpContext());
        }
        return localContext;
    }

    public static void setHttpContext(BasicHttpContext httpContext) {
        SessionControl.localContext= httpContext;
    }
}
