/*
 * Decides whether a long click on a row is consumed; returning true stops further handling of that
 * click.
 */
package com.zenvelia.library.adapter;

public interface LongClickChecker {
    boolean canLongClick();
}
