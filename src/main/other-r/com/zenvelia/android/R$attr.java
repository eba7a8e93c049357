package com.zenvelia.android;

/**
 * Attribute resources. Meant as read-only.
 */
public final class R$attr {
    /**
     * attr/color
     */
    public static final int color = 0x7f010000;
    /**
     * attr/isStrokes
     */
    public static final int isStrokes = 0x7f010001;
    /**
     * attr/numStars
     */
    public static final int numStars = 0x7f010002;
    /**
     * attr/rating
     */
    public static final int rating = 0x7f010003;
    /**
     * attr/starFull
     */
    public static final int starFull = 0x7f010004;
    /**
     * attr/starHalf
     */
    public static final int starHalf = 0x7f010005;
    /**
     * attr/starEmpty
     */
    public static final int starEmpty = 0x7f010006;
    /**
     * attr/changeView
     */
    public static final int changeView = 0x7f010007;
    /**
     * attr/navigationbarHeight
     */
    public static final int navigationbarHeight = 0x7f010008;
    /**
     * attr/headerHeight
     */
    public static final int headerHeight = 0x7f010009;
    /**
     * attr/gifMoviewViewStyle
     */
    public static final int gifMoviewViewStyle = 0x7f01000a;
    /**
     * attr/horizontalSpacing
     */
    public static final int horizontalSpacing = 0x7f01000b;
    /**
     * attr/verticalSpacing
     */
    public static final int verticalSpacing = 0x7f01000c;
    /**
     * attr/orientation
     */
    public static final int orientation = 0x7f01000d;
    /**
     * attr/debugDraw
     */
    public static final int debugDraw = 0x7f01000e;
    /**
     * attr/layout_newLine
     */
    public static final int layout_newLine = 0x7f01000f;
    /**
     * attr/layout_horizontalSpacing
     */
    public static final int layout_horizontalSpacing = 0x7f010010;
    /**
     * attr/layout_verticalSpacing
     */
    public static final int layout_verticalSpacing = 0x7f010011;
    /**
     * attr/gif
     */
    public static final int gif = 0x7f010012;
    /**
     * attr/paused
     */
    public static final int paused = 0x7f010013;
    /**
     * attr/pstsIndicatorColor
     */
    public static final int pstsIndicatorColor = 0x7f010014;
    /**
     * attr/pstsUnderlineColor
     */
    public static final int pstsUnderlineColor = 0x7f010015;
    /**
     * attr/pstsDividerColor
     */
    public static final int pstsDividerColor = 0x7f010016;
    /**
     * attr/pstsIndicatorHeight
     */
    public static final int pstsIndicatorHeight = 0x7f010017;
    /**
     * attr/pstsUnderlineHeight
     */
    public static final int pstsUnderlineHeight = 0x7f010018;
    /**
     * attr/pstsDividerPadding
     */
    public static final int pstsDividerPadding = 0x7f010019;
    /**
     * attr/pstsTabPaddingLeftRight
     */
    public static final int pstsTabPaddingLeftRight = 0x7f01001a;
    /**
     * attr/pstsScrollOffset
     */
    public static final int pstsScrollOffset = 0x7f01001b;
    /**
     * attr/pstsTabBackground
     */
    public static final int pstsTabBackground = 0x7f01001c;
    /**
     * attr/pstsShouldExpand
     */
    public static final int pstsShouldExpand = 0x7f01001d;
    /**
     * attr/pstsTextAllCaps
     */
    public static final int pstsTextAllCaps = 0x7f01001e;
    /**
     * attr/selectedTabTextColor
     */
    public static final int selectedTabTextColor = 0x7f01001f;
    /**
     * attr/pstsTabTextColor
     */
    public static final int pstsTabTextColor = 0x7f010020;
    /**
     * attr/pstsTabTextSize
     */
    public static final int pstsTabTextSize = 0x7f010021;
    /**
     * attr/listHeadView
     */
    public static final int listHeadView = 0x7f010022;
    /**
     * attr/isHeadParallax
     */
    public static final int isHeadParallax = 0x7f010023;
    /**
     * attr/scrollHeadView
     */
    public static final int scrollHeadView = 0x7f010024;
    /**
     * attr/scrollContentView
     */
    public static final int scrollContentView = 0x7f010025;
    /**
     * attr/scrollZoomView
     */
    public static final int scrollZoomView = 0x7f010026;
    /**
     * attr/headerView
     */
    public static final int headerView = 0x7f010027;
    /**
     * attr/contentView
     */
    public static final int contentView = 0x7f010028;
    /**
     * attr/zoomView
     */
    public static final int zoomView = 0x7f010029;
    /**
     * attr/isHeaderParallax
     */
    public static final int isHeaderParallax = 0x7f01002a;
    /**
     * attr/model
     */
    public static final int model = 0x7f01002b;
    /**
     * attr/bgColor
     */
    public static final int bgColor = 0x7f01002c;
    /**
     * attr/isStroke
     */
    public static final int isStroke = 0x7f01002d;
    /**
     * attr/size
     */
    public static final int size = 0x7f01002e;
    /**
     * attr/handle
     */
    public static final int handle = 0x7f01002f;
    /**
     * attr/hide
     */
    public static final int hide = 0x7f010030;
    /**
     * attr/content
     */
    public static final int content = 0x7f010031;
    /**
     * attr/hide_login
     */
    public static final int hide_login = 0x7f010032;
    /**
     * attr/verification_code
     */
    public static final int verification_code = 0x7f010033;
    /**
     * attr/stuckShadowHeight
     */
    public static final int stuckShadowHeight = 0x7f010034;
    /**
     * attr/stuckShadowDrawable
     */
    public static final int stuckShadowDrawable = 0x7f010035;
    /**
     * attr/defaultColor
     */
    public static final int defaultColor = 0x7f010036;
    /**
     * attr/selectedColor
     */
    public static final int selectedColor = 0x7f010037;
    /**
     * attr/radiusSize
     */
    public static final int radiusSize = 0x7f010038;
    /**
     * attr/paddingSize
     */
    public static final int paddingSize = 0x7f010039;
}
