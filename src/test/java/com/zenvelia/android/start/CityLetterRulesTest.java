package com.zenvelia.android.start;

import static org.junit.Assert.assertEquals;

import com.zenvelia.android.auth.CityNames;
import com.zenvelia.android.model.CityInfo;
import com.zenvelia.android.widget.city.CityComparator;
import com.zenvelia.android.widget.city.PinyinHelper;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The rules the city lists are lettered and sorted by. */
public class CityLetterRulesTest {

    private final PinyinHelper pinyin = PinyinHelper.getInstance();

    @Test
    public void citiesWithPolyphonesAreReadAsCityNames() {
        assertEquals("beijing", pinyin.getPinyin("北京"));
        assertEquals("chongqing", pinyin.getPinyin("重庆"));
        assertEquals("changsha", pinyin.getPinyin("长沙"));
        assertEquals("xiamenshi", pinyin.toPinyin("厦门市"));
        // outside a city name 长 keeps its first reading; characters that are not Han stay
        assertEquals("zhangda", pinyin.getPinyin("长大"));
        assertEquals("a1", pinyin.getPinyin("A1"));
    }

    @Test
    public void locatedNamesLoseTheCitySuffix() {
        assertEquals("上海", CityNames.stripCitySuffix("上海市"));
        assertEquals("上海", CityNames.stripCitySuffix("上海"));
        assertEquals(null, CityNames.stripCitySuffix(null));
    }

    @Test
    public void lettersSortAToZWithHashLast() {
        List<CityInfo> cities = new ArrayList<CityInfo>(Arrays.asList(
                city("#"), city("S"), city("C"), city("B"), city("C")));
        cities.get(2).name = "first C";
        Collections.sort(cities, new CityComparator());
        StringBuilder order = new StringBuilder();
        for (CityInfo city : cities) {
            order.append(city.sortLetters);
        }
        assertEquals("BCCS#", order.toString());
        // the sort is stable within a letter
        assertEquals("first C", cities.get(1).name);
    }

    private static CityInfo city(String letter) {
        CityInfo city = new CityInfo();
        city.sortLetters = letter;
        return city;
    }
}
