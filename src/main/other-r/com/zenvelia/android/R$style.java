package com.zenvelia.android;

/**
 * Style resources. Meant as read-only.
 */
public final class R$style {
    /**
     * @style/AppBaseTheme
     */
    public static final int AppBaseTheme = 0x7f070000;
    /**
     * @style/AppTheme
     */
    public static final int AppTheme = 0x7f070001;
    /**
     * @style/Transparent
     */
    public static final int Transparent = 0x7f070002;
    /**
     * @style/dialog
     */
    public static final int dialog = 0x7f070003;
    /**
     * @style/main_bottom_button
     */
    public static final int main_bottom_button = 0x7f070004;
    /**
     * @style/share_text
     */
    public static final int share_text = 0x7f070005;
    /**
     * @style/style_me_green_line
     */
    public static final int style_me_green_line = 0x7f070006;
    /**
     * @style/style_me_line
     */
    public static final int style_me_line = 0x7f070007;
    /**
     * @style/style_settings_item
     */
    public static final int style_settings_item = 0x7f070008;
    /**
     * @style/style_settings_left_value
     */
    public static final int style_settings_left_value = 0x7f070009;
    /**
     * @style/style_title_back
     */
    public static final int style_title_back = 0x7f07000a;
    /**
     * @style/style_title_button
     */
    public static final int style_title_button = 0x7f07000b;
    /**
     * @style/style_title_layout
     */
    public static final int style_title_layout = 0x7f07000c;
    /**
     * @style/style_title_layout1
     */
    public static final int style_title_layout1 = 0x7f07000d;
    /**
     * @style/style_title_text
     */
    public static final int style_title_text = 0x7f07000e;
}
