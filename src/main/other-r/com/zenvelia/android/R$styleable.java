package com.zenvelia.android;

/**
 * Attribute sets of the custom views and the offsets of each attribute within its set. Meant as read-only.
 */
public final class R$styleable {
    /**
     * Attributes that can be used with a CircleLayout.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #CircleLayout_color com.zenvelia.android:color}</code></td><td></td></tr>
     * <tr><td><code>{@link #CircleLayout_isStrokes com.zenvelia.android:isStrokes}</code></td><td></td></tr>
     * </table>
     * @see #CircleLayout_color
     * @see #CircleLayout_isStrokes
     */
    public static final int[] CircleLayout = {
            0x7f010000, 0x7f010001
    };
    /**
     * <p>This symbol is the offset where the {@link R$attr#color}
     * attribute's value can be found in the {@link #CircleLayout} array.
     *
     * @attr name com.zenvelia.android:color
     */
    public static final int CircleLayout_color = 0;
    /**
     * <p>This symbol is the offset where the {@link R$attr#isStrokes}
     * attribute's value can be found in the {@link #CircleLayout} array.
     *
     * @attr name com.zenvelia.android:isStrokes
     */
    public static final int CircleLayout_isStrokes = 1;
    /**
     * Attributes that can be used with a CustomRatingBar.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #CustomRatingBar_numStars com.zenvelia.android:numStars}</code></td><td></td></tr>
     * <tr><td><code>{@link #CustomRatingBar_rating com.zenvelia.android:rating}</code></td><td></td></tr>
     * <tr><td><code>{@link #CustomRatingBar_starEmpty com.zenvelia.android:starEmpty}</code></td><td></td></tr>
     * <tr><td><code>{@link #CustomRatingBar_starFull com.zenvelia.android:starFull}</code></td><td></td></tr>
     * <tr><td><code>{@link #CustomRatingBar_starHalf com.zenvelia.android:starHalf}</code></td><td></td></tr>
     * </table>
     * @see #CustomRatingBar_numStars
     * @see #CustomRatingBar_rating
     * @see #CustomRatingBar_starFull
     * @see #CustomRatingBar_starHalf
     * @see #CustomRatingBar_starEmpty
     */
    public static final int[] CustomRatingBar = {
            0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
            0x7f010006
    };
    /**
     * <p>This symbol is the offset where the {@link R$attr#numStars}
     * attribute's value can be found in the {@link #CustomRatingBar} array.
     *
     * @attr name com.zenvelia.android:numStars
     */
    public static final int CustomRatingBar_numStars = 0;
    /**
     * <p>This symbol is the offset where the {@link R$attr#rating}
     * attribute's value can be found in the {@link #CustomRatingBar} array.
     *
     * @attr name com.zenvelia.android:rating
     */
    public static final int CustomRatingBar_rating = 1;
    /**
     * <p>This symbol is the offset where the {@link R$attr#starFull}
     * attribute's value can be found in the {@link #CustomRatingBar} array.
     *
     * @attr name com.zenvelia.android:starFull
     */
    public static final int CustomRatingBar_starFull = 2;
    /**
     * <p>This symbol is the offset where the {@link R$attr#starHalf}
     * attribute's value can be found in the {@link #CustomRatingBar} array.
     *
     * @attr name com.zenvelia.android:starHalf
     */
    public static final int CustomRatingBar_starHalf = 3;
    /**
     * <p>This symbol is the offset where the {@link R$attr#starEmpty}
     * attribute's value can be found in the {@link #CustomRatingBar} array.
     *
     * @attr name com.zenvelia.android:starEmpty
     */
    public static final int CustomRatingBar_starEmpty = 4;
    /**
     * Attributes that can be used with a CustomStickScrollView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #CustomStickScrollView_changeView com.zenvelia.android:changeView}</code></td><td></td></tr>
     * <tr><td><code>{@link #CustomStickScrollView_headerHeight com.zenvelia.android:headerHeight}</code></td><td></td></tr>
     * <tr><td><code>{@link #CustomStickScrollView_navigationbarHeight com.zenvelia.android:navigationbarHeight}</code></td><td></td></tr>
     * </table>
     * @see #CustomStickScrollView_changeView
     * @see #CustomStickScrollView_navigationbarHeight
     * @see #CustomStickScrollView_headerHeight
     */
    public static final int[] CustomStickScrollView = {
            0x7f010007, 0x7f010008, 0x7f010009
    };
    /**
     * <p>This symbol is the offset where the {@link R$attr#changeView}
     * attribute's value can be found in the {@link #CustomStickScrollView} array.
     *
     * @attr name com.zenvelia.android:changeView
     */
    public static final int CustomStickScrollView_changeView = 0;
    /**
     * <p>This symbol is the offset where the {@link R$attr#navigationbarHeight}
     * attribute's value can be found in the {@link #CustomStickScrollView} array.
     *
     * @attr name com.zenvelia.android:navigationbarHeight
     */
    public static final int CustomStickScrollView_navigationbarHeight = 1;
    /**
     * <p>This symbol is the offset where the {@link R$attr#headerHeight}
     * attribute's value can be found in the {@link #CustomStickScrollView} array.
     *
     * @attr name com.zenvelia.android:headerHeight
     */
    public static final int CustomStickScrollView_headerHeight = 2;
    /**
     * Attributes that can be used with a CustomTheme.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #CustomTheme_gifMoviewViewStyle com.zenvelia.android:gifMoviewViewStyle}</code></td><td></td></tr>
     * </table>
     * @see #CustomTheme_gifMoviewViewStyle
     */
    public static final int[] CustomTheme = {
            0x7f01000a
    };
    /**
     * <p>This symbol is the offset where the {@link R$attr#gifMoviewViewStyle}
     * attribute's value can be found in the {@link #CustomTheme} array.
     *
     * @attr name com.zenvelia.android:gifMoviewViewStyle
     */
    public static final int CustomTheme_gifMoviewViewStyle = 0;
    /**
     * Attributes that can be used with a FlowLayout.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #FlowLayout_horizontalSpacing com.zenvelia.android:horizontalSpacing}</code></td><td></td></tr>
     * <tr><td><code>{@link #FlowLayout_verticalSpacing com.zenvelia.android:verticalSpacing}</code></td><td></td></tr>
     * <tr><td><code>{@link #FlowLayout_orientation com.zenvelia.android:orientation}</code></td><td></td></tr>
     * <tr><td><code>{@link #FlowLayout_debugDraw com.zenvelia.android:debugDraw}</code></td><td></td></tr>
     * </table>
     * @see #FlowLayout_horizontalSpacing
     * @see #FlowLayout_verticalSpacing
     * @see #FlowLayout_orientation
     * @see #FlowLayout_debugDraw
     */
    public static final int[] FlowLayout = {
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e
    };
    /**
     * <p>This symbol is the offset where the {@link R$attr#horizontalSpacing}
     * attribute's value can be found in the {@link #FlowLayout} array.
     *
     * @attr name com.zenvelia.android:horizontalSpacing
     */
    public static final int FlowLayout_horizontalSpacing = 0;
    /**
     * <p>This symbol is the offset where the {@link R$attr#verticalSpacing}
     * attribute's value can be found in the {@link #FlowLayout} array.
     *
     * @attr name com.zenvelia.android:verticalSpacing
     */
    public static final int FlowLayout_verticalSpacing = 1;
    /**
     * <p>This symbol is the offset where the {@link R$attr#orientation}
     * attribute's value can be found in the {@link #FlowLayout} array.
     *
     * @attr name com.zenvelia.android:orientation
     */
    public static final int FlowLayout_orientation = 2;
    /**
     * <p>This symbol is the offset where the {@link R$attr#debugDraw}
     * attribute's value can be found in the {@link #FlowLayout} array.
     *
     * @attr name com.zenvelia.android:debugDraw
     */
    public static final int FlowLayout_debugDraw = 3;
    /**
     * Per-child layout information associated with FlowLayout.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #FlowLayout_LayoutParams_layout_newLine com.zenvelia.android:layout_newLine}</code></td><td></td></tr>
     * <tr><td><code>{@link #FlowLayout_LayoutParams_layout_horizontalSpacing com.zenvelia.android:layout_horizontalSpacing}</code></td><td></td></tr>
     * <tr><td><code>{@link #FlowLayout_LayoutParams_layout_verticalSpacing com.zenvelia.android:layout_verticalSpacing}</code></td><td></td></tr>
     * </table>
     * @see #FlowLayout_LayoutParams_layout_newLine
     * @see #FlowLayout_LayoutParams_layout_horizontalSpacing
     * @see #FlowLayout_LayoutParams_layout_verticalSpacing
     */
    public static final int[] FlowLayout_LayoutParams = {
            0x7f01000f, 0x7f010010, 0x7f010011
    };
    /**
     * <p>This symbol is the offset where the {@link R$attr#layout_newLine}
     * attribute's value can be found in the {@link #FlowLayout_LayoutParams} array.
     *
     * @attr name com.zenvelia.android:layout_newLine
     */
    public static final int FlowLayout_LayoutParams_layout_newLine = 0;
    /**
     * <p>This symbol is the offset where the {@link R$attr#layout_horizontalSpacing}
     * attribute's value can be found in the {@link #FlowLayout_LayoutParams} array.
     *
     * @attr name com.zenvelia.android:layout_horizontalSpacing
     */
    public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 1;
    /**
     * <p>This symbol is the offset where the {@link R$attr#layout_verticalSpacing}
     * attribute's value can be found in the {@link #FlowLayout_LayoutParams} array.
     *
     * @attr name com.zenvelia.android:layout_verticalSpacing
     */
    public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 2;
    /**
     * Attributes that can be used with a GifMoviewView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #GifMoviewView_gif com.zenvelia.android:gif}</code></td><td></td></tr>
     * <tr><td><code>{@link #GifMoviewView_paused com.zenvelia.android:paused}</code></td><td></td></tr>
     * </table>
     * @see #GifMoviewView_gif
     * @see #GifMoviewView_paused
     */
    public static final int[] GifMoviewView = {
            0x7f010012, 0x7f010013
    };
    /**
     * <p>This symbol is the offset where the {@link R$attr#gif}
     * attribute's value can be found in the {@link #GifMoviewView} array.
     *
     * @attr name com.zenvelia.android:gif
     */
    public static final int GifMoviewView_gif = 0;
    /**
     * <p>This symbol is the offset where the {@link R$attr#paused}
     * attribute's value can be found in the {@link #GifMoviewView} array.
     *
     * @attr name com.zenvelia.android:paused
     */
    public static final int GifMoviewView_paused = 1;
    /**
     * Attributes that can be used with a PagerSlidingTabStrip.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsIndicatorColor com.zenvelia.android:pstsIndicatorColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsUnderlineColor com.zenvelia.android:pstsUnderlineColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsDividerColor com.zenvelia.android:pstsDividerColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsIndicatorHeight com.zenvelia.android:pstsIndicatorHeight}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsUnderlineHeight com.zenvelia.android:pstsUnderlineHeight}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsDividerPadding com.zenvelia.android:pstsDividerPadding}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsTabPaddingLeftRight com.zenvelia.android:pstsTabPaddingLeftRight}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsScrollOffset com.zenvelia.android:pstsScrollOffset}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsTabBackground com.zenvelia.android:pstsTabBackground}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsShouldExpand com.zenvelia.android:pstsShouldExpand}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsTextAllCaps com.zenvelia.android:pstsTextAllCaps}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_selectedTabTextColor com.zenvelia.android:selectedTabTextColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsTabTextColor com.zenvelia.android:pstsTabTextColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #PagerSlidingTabStrip_pstsTabTextSize com.zenvelia.android:pstsTabTextSize}</code></td><td></td></tr>
     * </table>
     * @see #PagerSlidingTabStrip_pstsIndicatorColor
     * @see #PagerSlidingTabStrip_pstsUnderlineColor
     * @see #PagerSlidingTabStrip_pstsDividerColor
     * @see #PagerSlidingTabStrip_pstsIndicatorHeight
     * @see #PagerSlidingTabStrip_pstsUnderlineHeight
     * @see #PagerSlidingTabStrip_pstsDividerPadding
     * @see #PagerSlidingTabStrip_pstsTabPaddingLeftRight
     * @see #PagerSlidingTabStrip_pstsScrollOffset
     * @see #PagerSlidingTabStrip_pstsTabBackground
     * @see #PagerSlidingTabStrip_pstsShouldExpand
     * @see #PagerSlidingTabStrip_pstsTextAllCaps
     * @see #PagerSlidingTabStrip_selectedTabTextColor
     * @see #PagerSlidingTabStrip_pstsTabTextColor
     * @see #PagerSlidingTabStrip_pstsTabTextSize
     */
    public static final int[] PagerSlidingTabStrip = {
            0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017,
            0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b,
            0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f,
            0x7f010020, 0x7f010021
    };
    /**
     * <p>This symbol is the offset where the {@link R$attr#pstsIndicatorColor}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     *
     * @attr name com.zenvelia.android:pstsIndicatorColor
     */
    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
    /**
     * <p>This symbol is the offset where the {@link R$attr#pstsUnderlineColor}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     *
     * @attr name com.zenvelia.android:pstsUnderlineColor
     */
    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
    /**
     * <p>This symbol is the offset where the {@link R$attr#pstsDividerColor}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     *
     * @attr name com.zenvelia.android:pstsDividerColor
     */
    public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
    /**
     * <p>This symbol is the offset where the {@link R$attr#pstsIndicatorHeight}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     *
     * @attr name com.zenvelia.android:pstsIndicatorHeight
     */
    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
    /**
     * <p>This symbol is the offset where the {@link R$attr#pstsUnderlineHeight}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     *
     * @attr name com.zenvelia.android:pstsUnderlineHeight
     */
    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
    /**
     * <p>This symbol is the offset where the {@link R$attr#pstsDividerPadding}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     *
     * @attr name com.zenvelia.android:pstsDividerPadding
     */
    public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
    /**
     * <p>This symbol is the offset where the {@link R$attr#pstsTabPaddingLeftRight}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     *
     * @attr name com.zenvelia.android:pstsTabPaddingLeftRight
     */
    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
    /**
     * <p>This symbol is the offset where the {@link R$attr#pstsScrollOffset}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     *
     * @attr name com.zenvelia.android:pstsScrollOffset
     */
    public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
    /**
     * <p>This symbol is the offset where the {@link R$attr#pstsTabBackground}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     *
     * @attr name com.zenvelia.android:pstsTabBackground
     */
    public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
    /**
     * <p>This symbol is the offset where the {@link R$attr#pstsShouldExpand}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     *
     * @attr name com.zenvelia.android:pstsShouldExpand
     */
    public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
    /**
     * <p>This symbol is the offset where the {@link R$attr#pstsTextAllCaps}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     *
     * @attr name com.zenvelia.android:pstsTextAllCaps
     */
    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
    /**
     * <p>This symbol is the offset where the {@link R$attr#selectedTabTextColor}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     *
     * @attr name com.zenvelia.android:selectedTabTextColor
     */
    public static final int PagerSlidingTabStrip_selectedTabTextColor = 11;
    /**
     * <p>This symbol is the offset where the {@link R$attr#pstsTabTextColor}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     *
     * @attr name com.zenvelia.android:pstsTabTextColor
     */
    public static final int PagerSlidingTabStrip_pstsTabTextColor = 12;
    /**
     * <p>This symbol is the offset where the {@link R$attr#pstsTabTextSize}
     * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
     *
     * @attr name com.zenvelia.android:pstsTabTextSize
     */
    public static final int PagerSlidingTabStrip_pstsTabTextSize = 13;
    /**
     * Attributes that can be used with a PullToZoomListView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #PullToZoomListView_listHeadView com.zenvelia.android:listHeadView}</code></td><td></td></tr>
     * <tr><td><code>{@link #PullToZoomListView_isHeadParallax com.zenvelia.android:isHeadParallax}</code></td><td></td></tr>
     * </table>
     * @see #PullToZoomListView_listHeadView
     * @see #PullToZoomListView_isHeadParallax
     */
    public static final int[] PullToZoomListView = {
            0x7f010022, 0x7f010023
    };
    /**
     * <p>This symbol is the offset where the {@link R$attr#listHeadView}
     * attribute's value can be found in the {@link #PullToZoomListView} array.
     *
     * @attr name com.zenvelia.android:listHeadView
     */
    public static final int PullToZoomListView_listHeadView = 0;
    /**
     * <p>This symbol is the offset where the {@link R$attr#isHeadParallax}
     * attribute's value can be found in the {@link #PullToZoomListView} array.
     *
     * @attr name com.zenvelia.android:isHeadParallax
     */
    public static final int PullToZoomListView_isHeadParallax = 1;
    /**
     * Attributes that can be used with a PullToZoomScrollView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #PullToZoomScrollView_scrollHeadView com.zenvelia.android:scrollHeadView}</code></td><td></td></tr>
     * <tr><td><code>{@link #PullToZoomScrollView_scrollContentView com.zenvelia.android:scrollContentView}</code></td><td></td></tr>
     * <tr><td><code>{@link #PullToZoomScrollView_scrollZoomView com.zenvelia.android:scrollZoomView}</code></td><td></td></tr>
     * </table>
     * @see #PullToZoomScrollView_scrollHeadView
     * @see #PullToZoomScrollView_scrollContentView
     * @see #PullToZoomScrollView_scrollZoomView
     */
    public static final int[] PullToZoomScrollView = {
            0x7f010024, 0x7f010025, 0x7f010026
    };
    /**
     * <p>This symbol is the offset where the {@link R$attr#scrollHeadView}
     * attribute's value can be found in the {@link #PullToZoomScrollView} array.
     *
     * @attr name com.zenvelia.android:scrollHeadView
     */
    public static final int PullToZoomScrollView_scrollHeadView = 0;
    /**
     * <p>This symbol is the offset where the {@link R$attr#scrollContentView}
     * attribute's value can be found in the {@link #PullToZoomScrollView} array.
     *
     * @attr name com.zenvelia.android:scrollContentView
     */
    public static final int PullToZoomScrollView_scrollContentView = 1;
    /**
     * <p>This symbol is the offset where the {@link R$attr#scrollZoomView}
     * attribute's value can be found in the {@link #PullToZoomScrollView} array.
     *
     * @attr name com.zenvelia.android:scrollZoomView
     */
    public static final int PullToZoomScrollView_scrollZoomView = 2;
    /**
     * Attributes that can be used with a PullToZoomView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #PullToZoomView_headerView com.zenvelia.android:headerView}</code></td><td></td></tr>
     * <tr><td><code>{@link #PullToZoomView_contentView com.zenvelia.android:contentView}</code></td><td></td></tr>
     * <tr><td><code>{@link #PullToZoomView_zoomView com.zenvelia.android:zoomView}</code></td><td></td></tr>
     * <tr><td><code>{@link #PullToZoomView_isHeaderParallax com.zenvelia.android:isHeaderParallax}</code></td><td></td></tr>
     * </table>
     * @see #PullToZoomView_headerView
     * @see #PullToZoomView_contentView
     * @see #PullToZoomView_zoomView
     * @see #PullToZoomView_isHeaderParallax
     */
    public static final int[] PullToZoomView = {
            0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a
    };
    /**
     * <p>This symbol is the offset where the {@link R$attr#headerView}
     * attribute's value can be found in the {@link #PullToZoomView} array.
     *
     * @attr name com.zenvelia.android:headerView
     */
    public static final int PullToZoomView_headerView = 0;
    /**
     * <p>This symbol is the offset where the {@link R$attr#contentView}
     * attribute's value can be found in the {@link #PullToZoomView} array.
     *
     * @attr name com.zenvelia.android:contentView
     */
    public static final int PullToZoomView_contentView = 1;
    /**
     * <p>This symbol is the offset where the {@link R$attr#zoomView}
     * attribute's value can be found in the {@link #PullToZoomView} array.
     *
     * @attr name com.zenvelia.android:zoomView
     */
    public static final int PullToZoomView_zoomView = 2;
    /**
     * <p>This symbol is the offset where the {@link R$attr#isHeaderParallax}
     * attribute's value can be found in the {@link #PullToZoomView} array.
     *
     * @attr name com.zenvelia.android:isHeaderParallax
     */
    public static final int PullToZoomView_isHeaderParallax = 3;
    /**
     * Attributes that can be used with a RefreshList.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #RefreshList_model com.zenvelia.android:model}</code></td><td></td></tr>
     * </table>
     * @see #RefreshList_model
     */
    public static final int[] RefreshList = {
            0x7f01002b
    };
    /**
     * <p>This symbol is the offset where the {@link R$attr#model}
     * attribute's value can be found in the {@link #RefreshList} array.
     *
     * @attr name com.zenvelia.android:model
     */
    public static final int RefreshList_model = 0;
    /**
     * Attributes that can be used with a RingTextView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #RingTextView_bgColor com.zenvelia.android:bgColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #RingTextView_isStroke com.zenvelia.android:isStroke}</code></td><td></td></tr>
     * <tr><td><code>{@link #RingTextView_size com.zenvelia.android:size}</code></td><td></td></tr>
     * </table>
     * @see #RingTextView_bgColor
     * @see #RingTextView_isStroke
     * @see #RingTextView_size
     */
    public static final int[] RingTextView = {
            0x7f01002c, 0x7f01002d, 0x7f01002e
    };
    /**
     * <p>This symbol is the offset where the {@link R$attr#bgColor}
     * attribute's value can be found in the {@link #RingTextView} array.
     *
     * @attr name com.zenvelia.android:bgColor
     */
    public static final int RingTextView_bgColor = 0;
    /**
     * <p>This symbol is the offset where the {@link R$attr#isStroke}
     * attribute's value can be found in the {@link #RingTextView} array.
     *
     * @attr name com.zenvelia.android:isStroke
     */
    public static final int RingTextView_isStroke = 1;
    /**
     * <p>This symbol is the offset where the {@link R$attr#size}
     * attribute's value can be found in the {@link #RingTextView} array.
     *
     * @attr name com.zenvelia.android:size
     */
    public static final int RingTextView_size = 2;
    /**
     * Attributes that can be used with a SlideExtend.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #SlideExtend_handle com.zenvelia.android:handle}</code></td><td></td></tr>
     * <tr><td><code>{@link #SlideExtend_hide com.zenvelia.android:hide}</code></td><td></td></tr>
     * <tr><td><code>{@link #SlideExtend_content com.zenvelia.android:content}</code></td><td></td></tr>
     * <tr><td><code>{@link #SlideExtend_hide_login com.zenvelia.android:hide_login}</code></td><td></td></tr>
     * <tr><td><code>{@link #SlideExtend_verification_code com.zenvelia.android:verification_code}</code></td><td></td></tr>
     * </table>
     * @see #SlideExtend_handle
     * @see #SlideExtend_hide
     * @see #SlideExtend_content
     * @see #SlideExtend_hide_login
     * @see #SlideExtend_verification_code
     */
    public static final int[] SlideExtend = {
            0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032,
            0x7f010033
    };
    /**
     * <p>This symbol is the offset where the {@link R$attr#handle}
     * attribute's value can be found in the {@link #SlideExtend} array.
     *
     * @attr name com.zenvelia.android:handle
     */
    public static final int SlideExtend_handle = 0;
    /**
     * <p>This symbol is the offset where the {@link R$attr#hide}
     * attribute's value can be found in the {@link #SlideExtend} array.
     *
     * @attr name com.zenvelia.android:hide
     */
    public static final int SlideExtend_hide = 1;
    /**
     * <p>This symbol is the offset where the {@link R$attr#content}
     * attribute's value can be found in the {@link #SlideExtend} array.
     *
     * @attr name com.zenvelia.android:content
     */
    public static final int SlideExtend_content = 2;
    /**
     * <p>This symbol is the offset where the {@link R$attr#hide_login}
     * attribute's value can be found in the {@link #SlideExtend} array.
     *
     * @attr name com.zenvelia.android:hide_login
     */
    public static final int SlideExtend_hide_login = 3;
    /**
     * <p>This symbol is the offset where the {@link R$attr#verification_code}
     * attribute's value can be found in the {@link #SlideExtend} array.
     *
     * @attr name com.zenvelia.android:verification_code
     */
    public static final int SlideExtend_verification_code = 4;
    /**
     * Attributes that can be used with a StickyScrollView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #StickyScrollView_stuckShadowHeight com.zenvelia.android:stuckShadowHeight}</code></td><td></td></tr>
     * <tr><td><code>{@link #StickyScrollView_stuckShadowDrawable com.zenvelia.android:stuckShadowDrawable}</code></td><td></td></tr>
     * </table>
     * @see #StickyScrollView_stuckShadowHeight
     * @see #StickyScrollView_stuckShadowDrawable
     */
    public static final int[] StickyScrollView = {
            0x7f010034, 0x7f010035
    };
    /**
     * <p>This symbol is the offset where the {@link R$attr#stuckShadowHeight}
     * attribute's value can be found in the {@link #StickyScrollView} array.
     *
     * @attr name com.zenvelia.android:stuckShadowHeight
     */
    public static final int StickyScrollView_stuckShadowHeight = 0;
    /**
     * <p>This symbol is the offset where the {@link R$attr#stuckShadowDrawable}
     * attribute's value can be found in the {@link #StickyScrollView} array.
     *
     * @attr name com.zenvelia.android:stuckShadowDrawable
     */
    public static final int StickyScrollView_stuckShadowDrawable = 1;
    /**
     * Attributes that can be used with a ViewPagerChangeView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #ViewPagerChangeView_defaultColor com.zenvelia.android:defaultColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #ViewPagerChangeView_selectedColor com.zenvelia.android:selectedColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #ViewPagerChangeView_radiusSize com.zenvelia.android:radiusSize}</code></td><td></td></tr>
     * <tr><td><code>{@link #ViewPagerChangeView_paddingSize com.zenvelia.android:paddingSize}</code></td><td></td></tr>
     * </table>
     * @see #ViewPagerChangeView_defaultColor
     * @see #ViewPagerChangeView_selectedColor
     * @see #ViewPagerChangeView_radiusSize
     * @see #ViewPagerChangeView_paddingSize
     */
    public static final int[] ViewPagerChangeView = {
            0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039
    };
    /**
     * <p>This symbol is the offset where the {@link R$attr#defaultColor}
     * attribute's value can be found in the {@link #ViewPagerChangeView} array.
     *
     * @attr name com.zenvelia.android:defaultColor
     */
    public static final int ViewPagerChangeView_defaultColor = 0;
    /**
     * <p>This symbol is the offset where the {@link R$attr#selectedColor}
     * attribute's value can be found in the {@link #ViewPagerChangeView} array.
     *
     * @attr name com.zenvelia.android:selectedColor
     */
    public static final int ViewPagerChangeView_selectedColor = 1;
    /**
     * <p>This symbol is the offset where the {@link R$attr#radiusSize}
     * attribute's value can be found in the {@link #ViewPagerChangeView} array.
     *
     * @attr name com.zenvelia.android:radiusSize
     */
    public static final int ViewPagerChangeView_radiusSize = 2;
    /**
     * <p>This symbol is the offset where the {@link R$attr#paddingSize}
     * attribute's value can be found in the {@link #ViewPagerChangeView} array.
     *
     * @attr name com.zenvelia.android:paddingSize
     */
    public static final int ViewPagerChangeView_paddingSize = 3;
}
