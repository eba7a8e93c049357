/*
 * Empty marker interface; BaseRecyclerAdapter attaches row click listeners only while it holds
 * one.
 */
package com.zenvelia.library.adapter;

public interface AdapterMarker {
}
