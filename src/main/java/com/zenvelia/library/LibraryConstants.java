/*
 * Empty constant holder with only a public no-argument constructor.
 */
package com.zenvelia.library;

public final class LibraryConstants {
    public LibraryConstants() {
    }
}
