package com.zenvelia.android.auth;

/**
 * City names as stored in CITY_INFO carry no "市" suffix; located or typed names may.
 */
public final class CityNames
{
  /**
   * "北京市" gives "北京"; a name without the suffix, or null, comes back unchanged.
   */
  public static String stripCitySuffix(String paramString)
  {
    if ((paramString != null) && (paramString.endsWith("市")))
      return paramString.substring(0, paramString.length() - 1);
    return paramString;
  }
}
