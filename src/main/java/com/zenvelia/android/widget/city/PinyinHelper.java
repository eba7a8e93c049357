package com.zenvelia.android.widget.city;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Spells names in lower-case toneless pinyin without separators; characters that are not Han are
 * kept (in lower case). Han characters take their first reading, except in the city names below, whose
 * first character is read otherwise.
 */
public final class PinyinHelper {

    private static final Map<String, String> CITY_READINGS = new LinkedHashMap<String, String>();

    static {
        CITY_READINGS.put("重庆", "chongqing");
        CITY_READINGS.put("长沙", "changsha");
        CITY_READINGS.put("长春", "changchun");
        CITY_READINGS.put("长治", "changzhi");
        CITY_READINGS.put("厦门", "xiamen");
        CITY_READINGS.put("蚌埠", "bengbu");
        CITY_READINGS.put("六安", "luan");
        CITY_READINGS.put("乐山", "leshan");
    }

    private static PinyinHelper instance;

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinyinHelper() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static synchronized PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    public String getPinyin(String text) {
        StringBuilder pinyin = new StringBuilder();
        int start = 0;
        for (Map.Entry<String, String> city : CITY_READINGS.entrySet()) {
            if (text.startsWith(city.getKey())) {
                pinyin.append(city.getValue());
                start = city.getKey().length();
                break;
            }
        }
        for (int i = start; i < text.length(); i++) {
            char c = text.charAt(i);
            String[] readings = null;
            try {
                readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // the format above is a valid combination
            }
            if (readings != null && readings.length > 0) {
                pinyin.append(readings[0]);
            } else {
                pinyin.append(Character.toLowerCase(c));
            }
        }
        return pinyin.toString();
    }

    public String toPinyin(String text) {
        return getPinyin(text);
    }
}
