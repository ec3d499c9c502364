/*
 * Tests that exercise the app's request signer, JSON helper and message badge directly. Requests
 * go through an OkHttpClient whose second interceptor captures what XAuthSignInterceptor produced
 * and answers with an empty 200, so nothing reaches the network. Private methods and fields are
 * reached by reflection. One test sends a signed form to the local backend server and expects code
 * 200. The badge test signs a user in, opens the message tab and forces a large unread count.
 */
package com.synenix.ljyznbg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.synenix.ljyznbg.module.message.MsgFragment;
import com.synenix.ljyznbg.net.Api;
import com.synenix.ljyznbg.smartcampus.retrofit.Constants;
import com.synenix.ljyznbg.smartcampus.retrofit.XAuthSignInterceptor;
import com.synenix.ljyznbg.utils.GsonUtils;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/** The rules the jobs rest on: request signing, nested JSON keys, the unread badge. */
public class RulesTest extends AppTestBase {

    private static String body(Request request) throws java.io.IOException {
        Buffer buffer = new Buffer();
        // Assumes the request has a body; a request without one would throw NullPointerException
        // here.
        request.body().writeTo(buffer);
        return buffer.readUtf8();
    }

    private static Map<String, String> form(String text) throws Exception {
        Map<String, String> map = new HashMap<>();
        // Splitting on the first = only keeps values that contain = intact; a pair with no = fails
        // on kv[1].
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            // Both names and values are URL-decoded, so percent-encoded OAuth fields compare as
            // plain text.
            map.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        return map;
    }

    /** The request as it leaves XAuthSignInterceptor, answered without a network. */
    private static Request signed(Request request) throws Exception {
        Request[] out = new Request[1];
        // Application interceptors run in the order added, so the capturing one sees the request
        // after signing and ends the chain by building its own response.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new XAuthSignInterceptor())
                .addInterceptor(chain -> {
                    out[0] = chain.request();
                    return new Response.Builder().request(out[0]).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(null, "")).build();
                }).build();
        // Closing the response releases its empty body.
        client.newCall(request).execute().close();
        return out[0];
    }

    private static void assertOAuth(Map<String, String> fields) {
        assertEquals(Constants.CONSUMER_KEY, fields.get("oauth_consumer_key"));
        assertEquals(Constants.ACCESS_TOKEN, fields.get("oauth_token"));
        assertEquals("HMAC-SHA1", fields.get("oauth_signature_method"));
        assertEquals("1.0", fields.get("oauth_version"));
        assertNotNull(fields.get("oauth_timestamp"));
        assertNotNull(fields.get("oauth_nonce"));
        assertNotNull(fields.get("oauth_signature"));
    }

    @Test
    public void signingAddsOAuthToQueriesAndFormsOnly() throws Exception {
        Request get = signed(new Request.Builder().url("http://127.0.0.1/x?a=1&b=two").build());
        // For a GET, the OAuth fields are added to the query alongside a and b, which keep their
        // values.
        assertOAuth(form(get.url().encodedQuery()));
        assertEquals("two", get.url().queryParameter("b"));

        Request post = signed(new Request.Builder().url("http://127.0.0.1/x")
                .post(new FormBody.Builder().add("yhdm", "t001").add("nextpage", "1").build()).build());
        // For a form POST, the OAuth fields are added to the form body next to the original
        // fields.
        Map<String, String> fields = form(body(post));
        assertOAuth(fields);
        assertEquals("t001", fields.get("yhdm"));
        assertEquals("1", fields.get("nextpage"));

        String json = "{\"yhdm\":\"t001\"}";
        Request other = signed(new Request.Builder().url("http://127.0.0.1/x?a=1")
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build());
        // A JSON body is neither signed in the URL nor changed, so the URL and the body come back
        // exactly as sent.
        assertEquals("http://127.0.0.1/x?a=1", other.url().toString());
        assertEquals(json, body(other));
    }

    @Test
    public void encodeAndRequestUrlFollowOAuth() throws Exception {
        Method encode = XAuthSignInterceptor.class.getDeclaredMethod("encode", String.class);
        Method url = XAuthSignInterceptor.class.getDeclaredMethod("constructRequestURL", String.class);
        encode.setAccessible(true);
        url.setAccessible(true);
        // OAuth percent-encoding: a space becomes %20 rather than +, * becomes %2A, and ~ stays as
        // it is; null gives an empty string.
        assertEquals("a%20b%2A~", encode.invoke(null, "a b*~"));
        assertEquals("", encode.invoke(null, (Object) null));
        // The scheme and host are lowercased and the query is dropped. A port is dropped only when
        // it is the default for its scheme (80 for http, 443 for https), so 8080, and 80 under
        // https, are kept.
        assertEquals("http://example.com/a/b", url.invoke(null, "HTTP://Example.com:80/a/b?x=1"));
        assertEquals("https://example.com/a", url.invoke(null, "https://example.com:443/a"));
        assertEquals("http://example.com:8080/a", url.invoke(null, "http://example.com:8080/a"));
        assertEquals("https://example.com:80/a", url.invoke(null, "https://example.com:80/a"));
    }

    private static String code(OkHttpClient client) throws Exception {
        // The URL comes from Api, whose host properties AppTestBase sets before Api loads, so the
        // request goes to the local server.
        Request request = new Request.Builder().url(Api.AMINTASKLIST)
                .post(new FormBody.Builder().add("yhdm", "t001").add("nextpage", "1").build()).build();
        try (Response response = client.newCall(request).execute()) {
            return GsonUtils.getStringFromJSON(response.body().string(), "code");
        }
    }

    @Test
    public void theStandInAcceptsTheAppsSignature() throws Exception {
        // The app's own OkGo client is used, so the server sees the request signed as the app
        // signs it.
        assertEquals("200", code(OkGo.getInstance().getOkHttpClient()));
    }

    @Test
    public void gsonMissingOrNonObjectKeysGiveEmptyOrNull() {
        String json = "{\"result\":{\"unread\":3},\"error\":\"x\"}";
        // A missing nested key, or a path that passes through a string value, gives an empty
        // string; a missing list key gives null.
        assertEquals("", GsonUtils.getStringFromJSON(json, "result", "missing"));
        assertEquals("", GsonUtils.getStringFromJSON(json, "error", "unread"));
        assertNull(GsonUtils.getBeanListFromJSONString(json, "missing", "userentity", List.class));
    }

    @Test
    public void unreadBadgeCapsAt99() throws Exception {
        signedIn("t001", "王老师", "计算机应用技术", "01");
        MsgFragment fragment = (MsgFragment) tab(main(true), "消息");
        View loading = fragment.getView().findViewById(R.id.loading);
        // Waiting until the loading view is gone ensures the first list request has answered
        // before the private fields are touched.
        await("the first list", () -> loading.getVisibility() == View.GONE);
        TextView badge = fragment.getView().findViewById(R.id.sdk_unread_tv);

        Field unread = MsgFragment.class.getDeclaredField("unread");
        Method reset = MsgFragment.class.getDeclaredMethod("resetUnread");
        unread.setAccessible(true);
        reset.setAccessible(true);
        // unread holds a string; 150 is above the cap, so resetUnread must show 99 and leave the
        // badge visible.
        unread.set(fragment, "150");
        reset.invoke(fragment);
        assertEquals("99", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
    }
}
