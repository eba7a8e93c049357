package com.zenvelia.android;

/**
 * Color values used with resource attributes. Refer to colors as @[+][package:]color/color_name. Meant as read-only.
 */
public final class R$color {
    /**
     * @color/app_background
     */
    public static final int app_background = 0x7f090000;
    /**
     * @color/black
     */
    public static final int black = 0x7f090001;
    /**
     * @color/blue
     */
    public static final int blue = 0x7f090002;
    /**
     * @color/blue_bg
     */
    public static final int blue_bg = 0x7f090003;
    /**
     * @color/blue_selected
     */
    public static final int blue_selected = 0x7f090004;
    /**
     * @color/choose_city_text_color
     */
    public static final int choose_city_text_color = 0x7f090005;
    /**
     * @color/common_color
     */
    public static final int common_color = 0x7f090006;
    /**
     * @color/common_gray
     */
    public static final int common_gray = 0x7f090007;
    /**
     * @color/dark_gray
     */
    public static final int dark_gray = 0x7f090008;
    /**
     * @color/default_selector_deep_selected
     */
    public static final int default_selector_deep_selected = 0x7f090009;
    /**
     * @color/default_selector_selected
     */
    public static final int default_selector_selected = 0x7f09000a;
    /**
     * @color/find_bg
     */
    public static final int find_bg = 0x7f09000b;
    /**
     * @color/find_spilt_color
     */
    public static final int find_spilt_color = 0x7f09000c;
    /**
     * @color/gray
     */
    public static final int gray = 0x7f09000d;
    /**
     * @color/gray_delete
     */
    public static final int gray_delete = 0x7f09000e;
    /**
     * @color/green
     */
    public static final int green = 0x7f09000f;
    /**
     * @color/home_distance_color
     */
    public static final int home_distance_color = 0x7f090010;
    /**
     * @color/home_while_gray
     */
    public static final int home_while_gray = 0x7f090011;
    /**
     * @color/light
     */
    public static final int light = 0x7f090012;
    /**
     * @color/line_small
     */
    public static final int line_small = 0x7f090013;
    /**
     * @color/main_bottom_bg_color
     */
    public static final int main_bottom_bg_color = 0x7f090014;
    /**
     * @color/map_bottom_bg_color
     */
    public static final int map_bottom_bg_color = 0x7f090015;
    /**
     * @color/me_while
     */
    public static final int me_while = 0x7f090016;
    /**
     * @color/menu_red_color
     */
    public static final int menu_red_color = 0x7f090017;
    /**
     * @color/movie_cinema_soilt_color
     */
    public static final int movie_cinema_soilt_color = 0x7f090018;
    /**
     * @color/movie_red_color
     */
    public static final int movie_red_color = 0x7f090019;
    /**
     * @color/movie_spilt_color
     */
    public static final int movie_spilt_color = 0x7f09001a;
    /**
     * @color/nearby_locate_bg
     */
    public static final int nearby_locate_bg = 0x7f09001b;
    /**
     * @color/orange
     */
    public static final int orange = 0x7f09001c;
    /**
     * @color/recommend_spilt_bg
     */
    public static final int recommend_spilt_bg = 0x7f09001d;
    /**
     * @color/red
     */
    public static final int red = 0x7f09001e;
    /**
     * @color/red_light
     */
    public static final int red_light = 0x7f09001f;
    /**
     * @color/selected_color
     */
    public static final int selected_color = 0x7f090020;
    /**
     * @color/settings_spilt_color
     */
    public static final int settings_spilt_color = 0x7f090021;
    /**
     * @color/shadow
     */
    public static final int shadow = 0x7f090024;
    /**
     * @color/shadow_light
     */
    public static final int shadow_light = 0x7f090025;
    /**
     * @color/shadow_light_5
     */
    public static final int shadow_light_5 = 0x7f090026;
    /**
     * @color/source_blue
     */
    public static final int source_blue = 0x7f090027;
    /**
     * @color/source_green_color
     */
    public static final int source_green_color = 0x7f090028;
    /**
     * @color/source_red_color
     */
    public static final int source_red_color = 0x7f090029;
    /**
     * @color/source_yellow_color
     */
    public static final int source_yellow_color = 0x7f09002a;
    /**
     * @color/subtitle_color
     */
    public static final int subtitle_color = 0x7f09002b;
    /**
     * @color/title_color
     */
    public static final int title_color = 0x7f09002c;
    /**
     * @color/title_right_text_color
     */
    public static final int title_right_text_color = 0x7f09002d;
    /**
     * @color/title_text_color
     */
    public static final int title_text_color = 0x7f09002e;
    /**
     * @color/transparent
     */
    public static final int transparent = 0x7f09002f;
    /**
     * @color/white
     */
    public static final int white = 0x7f090030;
    /**
     * @color/yellow
     */
    public static final int yellow = 0x7f090031;
    /**
     * @color/yellow_dark
     */
    public static final int yellow_dark = 0x7f090032;
    /**
     * @color/city_choose_color
     */
    public static final int city_choose_color = 0x7f090034;
    /**
     * @color/area_choose_color
     */
    public static final int area_choose_color = 0x7f090033;
    /**
     * @color/collect_title_btn_color
     */
    public static final int collect_title_btn_color = 0x7f090035;
    /**
     * @color/del_fav_confrm_btn
     */
    public static final int del_fav_confrm_btn = 0x7f090036;
    /**
     * @color/feature_btn_frist_color
     */
    public static final int feature_btn_frist_color = 0x7f090037;
    /**
     * @color/feature_btn_second_color
     */
    public static final int feature_btn_second_color = 0x7f090038;
    /**
     * @color/find_title_btn_color
     */
    public static final int find_title_btn_color = 0x7f090039;
    /**
     * @color/hot_city_btn_color
     */
    public static final int hot_city_btn_color = 0x7f09003a;
    /**
     * @color/hot_search_key_text_color
     */
    public static final int hot_search_key_text_color = 0x7f09003b;
    /**
     * @color/login_change_color
     */
    public static final int login_change_color = 0x7f09003c;
    /**
     * @color/main_bottom_radio_bg_color
     */
    public static final int main_bottom_radio_bg_color = 0x7f09003d;
    /**
     * @color/me_login_color
     */
    public static final int me_login_color = 0x7f09003e;
    /**
     * @color/me_login_exit_color
     */
    public static final int me_login_exit_color = 0x7f09003f;
    /**
     * @color/sex_male_color
     */
    public static final int sex_male_color = 0x7f090022;
    /**
     * @color/sex_woman_color
     */
    public static final int sex_woman_color = 0x7f090023;
}
