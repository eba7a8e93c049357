package com.zenvelia.android.old;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenvelia.android.config.ServerHost;
import com.zenvelia.stub.server.StubServer;

/**
 * The server replacement for the biz/ screens. HttpConstants.BASE_URL reads the server setting
 * once, when the class loads, so one server serves every test of the run.
 */
final class OldServer {

    private static StubServer server;

    private OldServer() {
    }

    static StubServer get() {
        if (server == null) {
            server = StubServer.start();
        }
        System.setProperty(ServerHost.PROPERTY, server.getBaseUrl());
        server.clearRequests();
        return server;
    }

    /** Unsets the server setting after a test; the server itself stays up for the next one. */
    static void release() {
        System.clearProperty(ServerHost.PROPERTY);
    }

    interface Condition {
        boolean holds();
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    static void await(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.holds() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.holds());
    }
}
