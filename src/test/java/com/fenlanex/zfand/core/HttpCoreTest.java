/*
 * Exercises the OkhttpUtils callback path with Recorder, a SimpleCallback that logs each lifecycle
 * call into events and keeps the value handed to onSuccess. The tests send a postSign request, a
 * hand-signed request with a key added afterwards, a login with a wrong code, an HTML page and a
 * request to a closed port, then compare the recorded event order. The last test goes through
 * SignManagerModelImpl instead, to see a 997 answer clear the login and start LoginActivity. Each
 * wait uses done(), which turns true once any callback follows "before".
 */
package com.fenlanex.zfand.core;

import android.content.Intent;

import com.fenlanex.zfand.Backend;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.beans.SearchHotBean;
import com.fenlanex.zfand.beans.SignListBean;
import com.fenlanex.zfand.ui.mine.activity.LoginActivity;
import com.fenlanex.zfand.ui.welfare.OnSignManagerInterface;
import com.fenlanex.zfand.ui.welfare.model.impl.SignManagerModelImpl;
import com.fenlanex.zfand.utils.ConstantsUtils;
import com.fenlanex.zfand.utils.SPUtils;
import com.fenlanex.zfand.utils.UserInfoUtils;
import com.fenlanex.zfand.utils.http.HttpSignature;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Request signing, the ResultData envelope through the callbacks, and the 997 path, on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HttpCoreTest {

    /** The seeded demo account. */
    private static final String PHONE = "13800000000";

    /**
     * Runs before each test so every request below has a server to answer it.
     */
    @Before
    public void setUp() {
        Backend.start();
    }

    /** Records the callback lifecycle; T comes from the subclass's type argument as in the app's models. */
    static class Recorder<T> extends SimpleCallback<T> {
        /**
         * Event names in call order; onError adds its HTTP code and whether an exception came with
         * it, e.g. "error:200:true".
         */
        final List<String> events = new ArrayList<>();
        /**
         * Stays null unless onSuccess ran.
         */
        T result;

        Recorder() {
            super(App.getAppContext());
        }

        @Override
        public void onBeforeRequest(Request request) {
            events.add("before");
        }

        @Override
        public void onFailure(Request request, Exception e) {
            events.add("failure");
        }

        @Override
        public void onResponse(Response response) {
            events.add("response");
        }

        @Override
        public void onSuccess(Response response, T t) {
            result = t;
            events.add("success");
        }

        @Override
        public void onError(Response response, int code, Exception e) {
            events.add("error:" + code + ":" + (e != null));
        }

        /**
         * "before" is added during the request call itself, so a size above one means the request
         * has reached a response or a failure.
         */
        boolean done() {
            return events.size() > 1;
        }
    }

    @Test
    public void signedRequestIsAcceptedAndAMismatchedSignatureRefused() {
        Map<String, Object> params = new HashMap<>();
        params.put("p", "tbk");
        Recorder<ResultData<List<SearchHotBean>>> signed = new Recorder<ResultData<List<SearchHotBean>>>() {
        };
        OkhttpUtils.getInstance().postSign(ApiConstants.search_hotkeys, params, signed);
        // onBeforeRequest has already run on the calling thread by the time postSign returns.
        assertEquals(Arrays.asList("before"), signed.events);
        Backend.await("the signed request", signed::done);
        assertEquals(Arrays.asList("before", "response", "success"), signed.events);
        // Code 0 marks the accepted envelope, whose data is the hot-word list.
        assertEquals(0, signed.result.getCode());
        List<String> words = new ArrayList<>();
        for (SearchHotBean b : signed.result.getData()) {
            words.add(b.getWord());
        }
        assertTrue(words.toString(), words.contains("连衣裙"));

        // Signed like postSign, then a key added after signing: the key names no longer match the sign.
        Map<String, Object> tampered = new HashMap<>();
        tampered.put("p", "tbk");
        // The app key, an empty token and the current time in milliseconds are put in by hand
        // before the signature is computed over the map.
        tampered.put(ConstantsUtils.APP_KEY, App.APPKEY);
        tampered.put(ConstantsUtils.TOKEN, "");
        tampered.put(ConstantsUtils._T, String.valueOf(System.currentTimeMillis()));
        tampered.put(ConstantsUtils.SIGNATURE, HttpSignature.getSignature(tampered));
        // Added after SIGNATURE, so the map sent has a key the signature never covered.
        tampered.put("page", "2");
        Recorder<ResultData<List<SearchHotBean>>> refused = new Recorder<ResultData<List<SearchHotBean>>>() {
        };
        // post sends the map as it is, without signing it again as postSign would.
        OkhttpUtils.getInstance().post(ApiConstants.search_hotkeys, tampered, refused);
        Backend.await("the refused request", refused::done);
        // A refused request still comes back as a parsed envelope, so it lands in onSuccess with
        // code 1001 and no data.
        assertEquals(1001, refused.result.getCode());
        assertEquals("签名错误", refused.result.getMsg());
        assertNull(refused.result.getData());
    }

    @Test
    public void envelopeErrorCodeUnparsableBodyAndNoServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", PHONE);
        // A wrong verification code for the demo phone gets a nonzero code and a message back.
        params.put("vcode", "000000");
        Recorder<ResultData<String>> wrongCode = new Recorder<ResultData<String>>() {
        };
        OkhttpUtils.getInstance().postSign(ApiConstants.wx_login, params, wrongCode);
        Backend.await("the login answer", wrongCode::done);
        // A nonzero code still goes through onSuccess, because only the body's parse decides
        // between success and error.
        assertEquals(Arrays.asList("before", "response", "success"), wrongCode.events);
        assertTrue(wrongCode.result.getCode() != 0);
        assertTrue(wrongCode.result.getMsg().length() > 0);
        assertNull(wrongCode.result.getData());

        Recorder<ResultData<String>> html = new Recorder<ResultData<String>>() {
        };
        // An HTML page cannot be read as a ResultData, so onError gets the HTTP status 200
        // together with the parse exception.
        OkhttpUtils.getInstance().get(ApiConstants.BASE_URL + "help/guide", html);
        Backend.await("the html answer", html::done);
        assertEquals(Arrays.asList("before", "response", "error:200:true"), html.events);

        Recorder<ResultData<String>> noServer = new Recorder<ResultData<String>>() {
        };
        // Port 1 on the loopback address has no server, so the call fails before any response and
        // onFailure follows "before".
        OkhttpUtils.getInstance().postSign("http://127.0.0.1:1/search/hotkeys", new HashMap<String, Object>(), noServer);
        Backend.await("the connection failure", noServer::done);
        assertEquals(Arrays.asList("before", "failure"), noServer.events);
    }

    @Test
    public void code997OnAUserEndpointClearsTheTokenAndOpensLogin() {
        // A token the server does not know, together with a phone, is enough for App.isLogin to be
        // true before the request.
        UserInfoUtils.getInstance(App.getAppContext()).saveUserToken("unknown-token");
        UserInfoUtils.getInstance(App.getAppContext()).saveUserPhone(PHONE);
        assertTrue(App.isLogin());
        final List<String> calls = new ArrayList<>();
        new SignManagerModelImpl().getSignList(ApiConstants.signbonus_info, new OnSignManagerInterface() {
            @Override
            public void getSignListSuccess(SignListBean resp) {
                calls.add("success");
            }

            @Override
            public void getSignListError(String msg) {
                calls.add("error");
            }

            @Override
            public void toSign(String ads_id) {
                calls.add("sign");
            }
        });
        // The 997 answer must clear the login state held in App.
        Backend.await("the 997 answer", () -> !App.isLogin());
        assertEquals("", App.phone);
        // The default "x" comes back only if the key is missing, so "" shows the token was
        // overwritten with an empty value.
        assertEquals("", SPUtils.getInstance(App.getAppContext()).getString(ConstantsUtils.TOKEN_KEY, "x"));
        Intent login = Backend.next(LoginActivity.class);
        // LoginActivity is started with LOGIN_KEY set to the code that caused it.
        assertEquals(997, login.getIntExtra(LoginActivity.LOGIN_KEY, -1));
        // Only the error callback runs; neither success nor toSign is called.
        assertEquals(Arrays.asList("error"), calls);
    }
}
