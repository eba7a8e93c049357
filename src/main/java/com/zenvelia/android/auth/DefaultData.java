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
    ArrayList localArrayList = new ArrayList();
    localArrayList.add("");
    localArrayList.add("");
    localArrayList.add("");
    localArrayList.add("");
    localArrayList.add("");
    localArrayList.add("");
    return localArrayList;
  }

  /**
   * Returns six new StateHolders whose values alternate 1, 0, 1, 0, 1, 0.
   */
  public static List<StateHolder> createToggleItems()
  {
    ArrayList localArrayList = new ArrayList();
    StateHolder localStateHolder1 = new StateHolder();
    localStateHolder1.value = 1;
    localArrayList.add(localStateHolder1);
    StateHolder localStateHolder2 = new StateHolder();
    localStateHolder2.value = 0;
    localArrayList.add(localStateHolder2);
    StateHolder localStateHolder3 = new StateHolder();
    localStateHolder3.value = 1;
    localArrayList.add(localStateHolder3);
    StateHolder localStateHolder4 = new StateHolder();
    localStateHolder4.value = 0;
    localArrayList.add(localStateHolder4);
    StateHolder localStateHolder5 = new StateHolder();
    localStateHolder5.value = 1;
    localArrayList.add(localStateHolder5);
    StateHolder localStateHolder6 = new StateHolder();
    localStateHolder6.value = 0;
    localArrayList.add(localStateHolder6);
    return localArrayList;
  }
}
