/*
 * Drives a ResponseObserver directly with answers that Gson parses into BaseEntity, and with a
 * transport error. A stub RxView records each onResponse call. After each step the main looper is
 * idled, because the callback and the toast are both posted there. The tests cover four cases:
 * state 1 passes the data on, state 10001 gives neither a callback nor a toast, any other state
 * fails with the server's msg, and an error fails with ExceptionHandler's message.
 */
package com.lw.laowuclub.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.lw.laowuclub.net.base.BaseEntity;
import com.lw.laowuclub.net.error.ExceptionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

/**
 * How ResponseObserver hands a server answer or a transport error to a screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseObserverTest {
    /**
     * Each entry holds isSuccess, data and message in that order, which the assertions read as
     * indexes 0 to 2.
     */
    private final List<Object[]> calls = new ArrayList<>();
    private final ResponseObserver observer = new ResponseObserver(new RxView<Object>() {
        @Override
        public void onResponse(boolean isSuccess, Object data, String message) {
            calls.add(new Object[]{isSuccess, data, message});
        }
    });

    private void answer(String json) {
        // The JSON keys state, msg and data must match BaseEntity's fields for Gson to fill them.
        observer.onNext(new Gson().fromJson(json, BaseEntity.class));
        // The looper is idled so that the posted delivery and the toast have run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void successHandsTheDataToTheScreen() {
        answer("{\"state\":1,\"msg\":\"成功\",\"data\":\"1700000000\"}");
        assertEquals(1, calls.size());
        assertEquals(true, calls.get(0)[0]);
        assertEquals("1700000000", calls.get(0)[1]);
        // A successful answer shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notLoggedInGivesNoCallbackAndNoToast() {
        answer("{\"state\":10001,\"msg\":\"未登录或登录已过期\"}");
        assertTrue(calls.isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherStateFailsWithTheServersMessage() {
        answer("{\"state\":0,\"msg\":\"验证码错误\"}");
        assertEquals(1, calls.size());
        assertEquals(false, calls.get(0)[0]);
        // A failure passes null data along with the server's msg, and the same msg is shown as a
        // toast.
        assertNull(calls.get(0)[1]);
        assertEquals("验证码错误", calls.get(0)[2]);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void transportErrorFailsWithTheHandlersMessage() {
        ConnectException error = new ConnectException("refused");
        observer.onError(error);
        shadowOf(Looper.getMainLooper()).idle();
        // The expected text comes from the same handler rather than being written out, so the test
        // follows whatever message the handler gives.
        String expected = ExceptionHandler.handleException(error).getMessage();
        assertEquals(1, calls.size());
        assertEquals(false, calls.get(0)[0]);
        assertEquals(expected, calls.get(0)[2]);
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }
}
