/*
 * Holds three fixed integer message ids, named for the loading, empty and error states.
 */
package com.zenvelia.library;

public final class StringIds {
    public static final int loadingMessage = 2131427402;
    public static final int emptyMessage = 2131427486;
    public static final int errorMessage = 2131427512;

    public StringIds() {
    }
}
