/*
 * Stand-in for the analytics SDK (page and session statistics), which cannot be had here.
 * It keeps the SDK's static entry points under the names the code calls and does nothing:
 * no event is recorded or sent anywhere.
 */
package com.d.a;

import android.content.Context;

public final class b_2 {

    private b_2() {
    }

    /** Debug / crash-report switch. */
    public static void a(boolean enabled) {
    }

    /** Session and configuration start. */
    public static void a() {
    }

    /** Online configuration update. */
    public static void c(Context context) {
    }

    /** A page (screen) starts. */
    public static void a(String page) {
    }

    /** A page (screen) ends. */
    public static void b(String page) {
    }

    /** The session resumes with this screen. */
    public static void b(Context context) {
    }

    /** The session pauses with this screen. */
    public static void a(Context context) {
    }
}
