/*
 * Maps each dimension resource name to a fixed int resource ID, so code can name a dimension by
 * constant instead of by string. Every field is a public static final int set from a literal,
 * which makes it a compile-time constant that Java copies into each class that reads it. A class
 * compiled against an older value keeps that old number until it is recompiled itself. The values
 * have to match the IDs in the packaged resource table, or a lookup lands on the wrong entry.
 */
package com.zenvelia.android;

/**
 * Resource dimension type.  Accessed by dimension value. Meant as read-only.
 */
public final class R$dimen {
    /**
     * @dimen/bottom_height
     */
    public static final int bottom_height = 0x7f060000;
    /**
     * @dimen/dp_10
     */
    public static final int dp_10 = 0x7f060001;
    /**
     * @dimen/dp_100
     */
    public static final int dp_100 = 0x7f060002;
    /**
     * @dimen/dp_110
     */
    public static final int dp_110 = 0x7f060003;
    /**
     * @dimen/dp_12
     */
    public static final int dp_12 = 0x7f060004;
    /**
     * @dimen/dp_120
     */
    public static final int dp_120 = 0x7f060005;
    /**
     * @dimen/dp_130
     */
    public static final int dp_130 = 0x7f060006;
    /**
     * @dimen/dp_14
     */
    public static final int dp_14 = 0x7f060007;
    /**
     * @dimen/dp_180
     */
    public static final int dp_180 = 0x7f06000d;
    /**
     * @dimen/dp_20
     */
    public static final int dp_20 = 0x7f060010;
    /**
     * @dimen/dp_25
     */
    public static final int dp_25 = 0x7f060015;
    /**
     * @dimen/dp_30
     */
    public static final int dp_30 = 0x7f060017;
    /**
     * @dimen/dp_300
     */
    public static final int dp_300 = 0x7f060018;
    /**
     * @dimen/dp_35
     */
    public static final int dp_35 = 0x7f060019;
    /**
     * @dimen/dp_40
     */
    public static final int dp_40 = 0x7f06001b;
    /**
     * @dimen/dp_45
     */
    public static final int dp_45 = 0x7f06001c;
    /**
     * @dimen/dp_5
     */
    public static final int dp_5 = 0x7f06001d;
    /**
     * @dimen/dp_50
     */
    public static final int dp_50 = 0x7f06001e;
    /**
     * @dimen/dp_55
     */
    public static final int dp_55 = 0x7f06001f;
    /**
     * @dimen/dp_6
     */
    public static final int dp_6 = 0x7f060020;
    /**
     * @dimen/dp_60
     */
    public static final int dp_60 = 0x7f060021;
    /**
     * @dimen/dp_65
     */
    public static final int dp_65 = 0x7f060022;
    /**
     * @dimen/dp_70
     */
    public static final int dp_70 = 0x7f060023;
    /**
     * @dimen/dp_75
     */
    public static final int dp_75 = 0x7f060024;
    /**
     * @dimen/dp_8
     */
    public static final int dp_8 = 0x7f060025;
    /**
     * @dimen/dp_80
     */
    public static final int dp_80 = 0x7f060026;
    /**
     * @dimen/dp_85
     */
    public static final int dp_85 = 0x7f060027;
    /**
     * @dimen/dp_90
     */
    public static final int dp_90 = 0x7f060028;
    /**
     * @dimen/dp_95
     */
    public static final int dp_95 = 0x7f060029;
    /**
     * @dimen/dp_n30
     */
    public static final int dp_n30 = 0x7f06002a;
    /**
     * @dimen/font_size_large
     */
    public static final int font_size_large = 0x7f06002b;
    /**
     * @dimen/font_size_normal
     */
    public static final int font_size_normal = 0x7f06002c;
    /**
     * @dimen/font_size_small
     */
    public static final int font_size_small = 0x7f06002d;
    /**
     * @dimen/font_size_tiny
     */
    public static final int font_size_tiny = 0x7f06002e;
    /**
     * @dimen/font_size_xlarge
     */
    public static final int font_size_xlarge = 0x7f06002f;
    /**
     * @dimen/font_size_xxlarge
     */
    public static final int font_size_xxlarge = 0x7f060030;
    /**
     * @dimen/font_size_xxxlarge
     */
    public static final int font_size_xxxlarge = 0x7f060031;
    /**
     * @dimen/title_height
     */
    public static final int title_height = 0x7f060032;
    /**
     * @dimen/title_horizontal_padding
     */
    public static final int title_horizontal_padding = 0x7f060033;
    /**
     * @dimen/title_vertical_padding
     */
    public static final int title_vertical_padding = 0x7f060034;
    /**
     * @dimen/activity_horizontal_margin
     */
    public static final int activity_horizontal_margin = 0x7f060035;

    /**
     * The constants from here down carry no resource-path comment. dp_0 and dp_1 take entries 0x36
     * and 0x37, after activity_horizontal_margin, rather than a slot in name order.
     */
    public static final int dp_0 = 0x7f060036;

    public static final int dp_1 = 0x7f060037;

    /**
     * dp_2 fills 0x0f, between dp_190 (0x0e) and dp_20 (0x10), which matches a string sort of the
     * names where "dp_2" comes before "dp_20".
     */
    public static final int dp_2 = 0x7f06000f;

    public static final int dp_3 = 0x7f060016;

    public static final int dp_36 = 0x7f06001a;

    /**
     * dp_140, dp_15, dp_160, dp_170 and dp_18 hold 0x08 through 0x0c in that sorted order, which
     * is why dp_180 above starts at 0x0d.
     */
    public static final int dp_140 = 0x7f060008;

    public static final int dp_220 = 0x7f060012;

    public static final int dp_200 = 0x7f060011;

    public static final int dp_190 = 0x7f06000e;

    public static final int dp_15 = 0x7f060009;

    /**
     * dp_tiny takes the last entry, 0x39, and dp_less takes 0x38; neither follows name order.
     */
    public static final int dp_tiny = 0x7f060039;

    public static final int dp_225 = 0x7f060013;

    public static final int dp_18 = 0x7f06000c;

    public static final int dp_170 = 0x7f06000b;

    public static final int dp_less = 0x7f060038;

    public static final int dp_240 = 0x7f060014;

    /**
     * With this field, the entries 0x7f060000 through 0x7f060039 each appear exactly once across
     * the class: 58 constants with no gaps or repeats. Adding a dimension means using a number not
     * already taken here, so that two names never resolve to one resource.
     */
    public static final int dp_160 = 0x7f06000a;

}
