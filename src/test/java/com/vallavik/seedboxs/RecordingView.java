package com.vallavik.seedboxs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vallavik.seedboxs.resource.BaseView;

/** Records what a store or loader reports; calls counts onSuccess and error. */
public class RecordingView<T> implements BaseView<T> {
    public int loading;
    public int calls;
    public T result;
    public int code;

    @Override
    public void onLoading() {
        loading++;
    }

    @Override
    public void onSuccess(T result) {
        this.result = result;
        calls++;
    }

    @Override
    public void error(int code, String message) {
        this.code = code;
        calls++;
    }

    /** Lets the background work finish and its callback run on the main looper. */
    public void await(int n) throws InterruptedException {
        for (int i = 0; i < 500 && calls < n; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(n, calls);
    }
}
