/*
 * Wrapper whose only field is a list of EventResponse items.
 */
package com.zenvelia.android.model;

import java.util.List;

public class EventList {
    public List<EventResponse> list;
}
