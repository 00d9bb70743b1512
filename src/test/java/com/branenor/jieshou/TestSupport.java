package com.branenor.jieshou;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubserver.StubApiServer;

/**
 * One stub API server on loopback for the whole test run; the app reaches it through the api.base.url setting.
 */
public final class TestSupport {
    private static StubApiServer server;

    public static synchronized StubApiServer server() {
        if (server == null) {
            server = StubApiServer.start(0);
            System.setProperty("api.base.url", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (network answers land there), for at most 10 s. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
