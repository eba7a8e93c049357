package com.zenvelia.android.auth;

/**
 * City names as stored in CITY_INFO carry no "市" suffix; located or typed names may.
 */
public final class CityNames
{
  /**
   * "北京市" gives "北京"; a name without the suffix, or null, comes back unchanged.
   */
  public static String stripCitySuffix(String name)
  {
    if ((name != null) && (name.endsWith("市")))
      return name.substring(0, name.length() - 1);
    return name;
  }
}
