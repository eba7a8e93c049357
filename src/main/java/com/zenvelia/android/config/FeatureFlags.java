/*
 * Holds one shared Boolean switch, fixed at true for the whole app.
 */
package com.zenvelia.android.config;

public final class FeatureFlags {

    public static final Boolean enabled = true;
}
