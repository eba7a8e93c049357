package com.zenvelia.android;

/**
 * Wrapper class for the resources directory in an Android application (res/). Accessed by referencing the R class members corresponding to the relevant folders and files in your project. Meant as read-only.
 */
public final class R {
}
