package com.zenvelia.android.auth;

import com.zenvelia.android.state.StateHolder;

import java.util.ArrayList;
import java.util.List;

public final class DefaultData
{
  /**
   * Returns a new mutable list of six empty strings on each call.
   */
  public static List<String> createPlaceholders()
  {
    ArrayList placeholders = new ArrayList();
    placeholders.add("");
    placeholders.add("");
    placeholders.add("");
    placeholders.add("");
    placeholders.add("");
    placeholders.add("");
    return placeholders;
  }

  /**
   * Returns six new StateHolders whose values alternate 1, 0, 1, 0, 1, 0.
   */
  public static List<StateHolder> createToggleItems()
  {
    ArrayList items = new ArrayList();
    StateHolder item1 = new StateHolder();
    item1.value = 1;
    items.add(item1);
    StateHolder item2 = new StateHolder();
    item2.value = 0;
    items.add(item2);
    StateHolder item3 = new StateHolder();
    item3.value = 1;
    items.add(item3);
    StateHolder item4 = new StateHolder();
    item4.value = 0;
    items.add(item4);
    StateHolder item5 = new StateHolder();
    item5.value = 1;
    items.add(item5);
    StateHolder item6 = new StateHolder();
    item6.value = 0;
    items.add(item6);
    return items;
  }
}
