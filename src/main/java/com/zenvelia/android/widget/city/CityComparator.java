package com.zenvelia.android.widget.city;

import com.zenvelia.android.model.CityInfo;

import java.util.Comparator;

/**
 * Orders cities by their sort letter, A to Z, with "#" last.
 */
public class CityComparator implements Comparator<CityInfo> {

    @Override
    public int compare(CityInfo left, CityInfo right) {
        boolean leftOther = "#".equals(left.sortLetters);
        boolean rightOther = "#".equals(right.sortLetters);
        if (leftOther || rightOther) {
            return leftOther == rightOther ? 0 : (leftOther ? 1 : -1);
        }
        return left.sortLetters.compareTo(right.sortLetters);
    }
}
