package com.zenvelia.android;

/**
 * Drawable/color resources.  Accessed by resource image/color id. Meant as read-only.
 */
public final class R$drawable {
    /**
     * drawable/amaro_map
     */
    public static final int amaro_map = 0x7f020000;
    /**
     * drawable/area_btn_bg
     */
    public static final int area_btn_bg = 0x7f020001;
    /**
     * drawable/auth_dialog_left_btn
     */
    public static final int auth_dialog_left_btn = 0x7f020002;
    /**
     * drawable/auth_dialog_left_default_btn
     */
    public static final int auth_dialog_left_default_btn = 0x7f020003;
    /**
     * drawable/auth_dialog_left_selected_btn
     */
    public static final int auth_dialog_left_selected_btn = 0x7f020004;
    /**
     * drawable/auth_dialog_right_btn
     */
    public static final int auth_dialog_right_btn = 0x7f020005;
    /**
     * drawable/auth_dialog_right_default_btn
     */
    public static final int auth_dialog_right_default_btn = 0x7f020006;
    /**
     * drawable/auth_dialog_right_selected_btn
     */
    public static final int auth_dialog_right_selected_btn = 0x7f020007;
    /**
     * drawable/auth_dialog_version_title
     */
    public static final int auth_dialog_version_title = 0x7f020008;
    /**
     * drawable/background_tab
     */
    public static final int background_tab = 0x7f020009;
    /**
     * drawable/blackboard
     */
    public static final int blackboard = 0x7f02000a;
    /**
     * drawable/brannan_blowout
     */
    public static final int brannan_blowout = 0x7f02000b;
    /**
     * drawable/brannan_contrast
     */
    public static final int brannan_contrast = 0x7f02000c;
    /**
     * drawable/brannan_luma
     */
    public static final int brannan_luma = 0x7f02000d;
    /**
     * drawable/brannan_process
     */
    public static final int brannan_process = 0x7f02000e;
    /**
     * drawable/brannan_screen
     */
    public static final int brannan_screen = 0x7f02000f;
    /**
     * drawable/cam_focus
     */
    public static final int cam_focus = 0x7f020010;
    /**
     * drawable/choose_city_hot_btn
     */
    public static final int choose_city_hot_btn = 0x7f020011;
    /**
     * drawable/choose_city_location_btn
     */
    public static final int choose_city_location_btn = 0x7f020012;
    /**
     * drawable/choose_city_pressed_btn
     */
    public static final int choose_city_pressed_btn = 0x7f020013;
    /**
     * drawable/cinema_item_bg
     */
    public static final int cinema_item_bg = 0x7f020014;
    /**
     * drawable/city_center_bg
     */
    public static final int city_center_bg = 0x7f020015;
    /**
     * drawable/clear_serach_bg
     */
    public static final int clear_serach_bg = 0x7f020016;
    /**
     * drawable/common_dialog_bg
     */
    public static final int common_dialog_bg = 0x7f020017;
    /**
     * drawable/common_dialog_btn
     */
    public static final int common_dialog_btn = 0x7f020018;
    /**
     * drawable/custom_toast_bg
     */
    public static final int custom_toast_bg = 0x7f020019;
    /**
     * drawable/default_selector
     */
    public static final int default_selector = 0x7f02001a;
    /**
     * drawable/default_selector_deep
     */
    public static final int default_selector_deep = 0x7f02001b;
    /**
     * drawable/earlybird_blowout
     */
    public static final int earlybird_blowout = 0x7f02001c;
    /**
     * drawable/earlybird_curves
     */
    public static final int earlybird_curves = 0x7f02001d;
    /**
     * drawable/earlybird_map
     */
    public static final int earlybird_map = 0x7f02001e;
    /**
     * drawable/earlybird_overlay_map
     */
    public static final int earlybird_overlay_map = 0x7f02001f;
    /**
     * drawable/edge_burn
     */
    public static final int edge_burn = 0x7f020020;
    /**
     * drawable/event_detailt_souce_btn
     */
    public static final int event_detailt_souce_btn = 0x7f020021;
    /**
     * drawable/fav_choose_selected
     */
    public static final int fav_choose_selected = 0x7f020022;
    /**
     * drawable/fav_title_btn
     */
    public static final int fav_title_btn = 0x7f020023;
    /**
     * drawable/feature_btn_frist
     */
    public static final int feature_btn_frist = 0x7f020024;
    /**
     * drawable/feature_btn_second
     */
    public static final int feature_btn_second = 0x7f020025;
    /**
     * drawable/find_search_et_bg
     */
    public static final int find_search_et_bg = 0x7f020026;
    /**
     * drawable/hefe_gradient_map
     */
    public static final int hefe_gradient_map = 0x7f020027;
    /**
     * drawable/hefe_map
     */
    public static final int hefe_map = 0x7f020028;
    /**
     * drawable/hefe_metal
     */
    public static final int hefe_metal = 0x7f020029;
    /**
     * drawable/hefe_soft_light
     */
    public static final int hefe_soft_light = 0x7f02002a;
    /**
     * drawable/hudson_background
     */
    public static final int hudson_background = 0x7f02002b;
    /**
     * drawable/hudson_map
     */
    public static final int hudson_map = 0x7f02002c;
    /**
     * drawable/icon_camer_focus_in
     */
    public static final int icon_camer_focus_in = 0x7f02002d;
    /**
     * drawable/icon_camer_focus_out
     */
    public static final int icon_camer_focus_out = 0x7f02002e;
    /**
     * drawable/in1977_blowout
     */
    public static final int in1977_blowout = 0x7f02002f;
    /**
     * drawable/in1977_map
     */
    public static final int in1977_map = 0x7f020030;
    /**
     * drawable/inkwell_map
     */
    public static final int inkwell_map = 0x7f020031;
    /**
     * drawable/kelvin_map
     */
    public static final int kelvin_map = 0x7f020032;
    /**
     * drawable/loading
     */
    public static final int loading = 0x7f020033;
    /**
     * drawable/login_qq_bg
     */
    public static final int login_qq_bg = 0x7f020034;
    /**
     * drawable/login_weibo_bg
     */
    public static final int login_weibo_bg = 0x7f020035;
    /**
     * drawable/login_weixin_bg
     */
    public static final int login_weixin_bg = 0x7f020036;
    /**
     * drawable/lomo_map
     */
    public static final int lomo_map = 0x7f020037;
    /**
     * drawable/lookup_amatorka
     */
    public static final int lookup_amatorka = 0x7f020038;
    /**
     * drawable/lw_qr_img
     */
    public static final int lw_qr_img = 0x7f020039;
    /**
     * drawable/main_bottom_find_ic
     */
    public static final int main_bottom_find_ic = 0x7f02003a;
    /**
     * drawable/main_bottom_home_ic
     */
    public static final int main_bottom_home_ic = 0x7f02003b;
    /**
     * drawable/main_bottom_life_ic
     */
    public static final int main_bottom_life_ic = 0x7f02003c;
    /**
     * drawable/main_bottom_me_ic
     */
    public static final int main_bottom_me_ic = 0x7f02003d;
    /**
     * drawable/main_bottom_nearby_ic
     */
    public static final int main_bottom_nearby_ic = 0x7f02003e;
    /**
     * drawable/me_login_btn
     */
    public static final int me_login_btn = 0x7f02003f;
    /**
     * drawable/me_login_exit_btn
     */
    public static final int me_login_exit_btn = 0x7f020040;
    /**
     * drawable/movie_all_bg
     */
    public static final int movie_all_bg = 0x7f020041;
    /**
     * drawable/movie_choose_chinema_sticky_bg
     */
    public static final int movie_choose_chinema_sticky_bg = 0x7f020042;
    /**
     * drawable/movie_choose_chinema_sticky_default_bg
     */
    public static final int movie_choose_chinema_sticky_default_bg = 0x7f020043;
    /**
     * drawable/movie_choose_seat_bg
     */
    public static final int movie_choose_seat_bg = 0x7f020044;
    /**
     * drawable/movie_list_item_bg
     */
    public static final int movie_list_item_bg = 0x7f020045;
    /**
     * drawable/movie_list_item_default_bg
     */
    public static final int movie_list_item_default_bg = 0x7f020046;
    /**
     * drawable/movie_list_item_selected_bg
     */
    public static final int movie_list_item_selected_bg = 0x7f020047;
    /**
     * drawable/nashville_map
     */
    public static final int nashville_map = 0x7f020048;
    /**
     * drawable/nblowout
     */
    public static final int nblowout = 0x7f020049;
    /**
     * drawable/nmap
     */
    public static final int nmap = 0x7f02004a;
    /**
     * drawable/not_city_btn_bg
     */
    public static final int not_city_btn_bg = 0x7f02004b;
    /**
     * drawable/overlay_map
     */
    public static final int overlay_map = 0x7f02004c;
    /**
     * drawable/red_drawable
     */
    public static final int red_drawable = 0x7f02004d;
    /**
     * drawable/reload_btn_bg
     */
    public static final int reload_btn_bg = 0x7f02004e;
    /**
     * drawable/rise_map
     */
    public static final int rise_map = 0x7f02004f;
    /**
     * drawable/rotation_dialog_bg
     */
    public static final int rotation_dialog_bg = 0x7f020050;
    /**
     * drawable/route_back_bg
     */
    public static final int route_back_bg = 0x7f020051;
    /**
     * drawable/route_jump_bg
     */
    public static final int route_jump_bg = 0x7f020052;
    /**
     * drawable/route_location_bg
     */
    public static final int route_location_bg = 0x7f020053;
    /**
     * drawable/route_phone_bg
     */
    public static final int route_phone_bg = 0x7f020054;
    /**
     * drawable/search_et_bg
     */
    public static final int search_et_bg = 0x7f020055;
    /**
     * drawable/search_hot_bg
     */
    public static final int search_hot_bg = 0x7f020056;
    /**
     * drawable/search_normal_bg
     */
    public static final int search_normal_bg = 0x7f020057;
    /**
     * drawable/share_btn_selector
     */
    public static final int share_btn_selector = 0x7f020058;
    /**
     * drawable/sierra_map
     */
    public static final int sierra_map = 0x7f020059;
    /**
     * drawable/sierra_vignette
     */
    public static final int sierra_vignette = 0x7f02005a;
    /**
     * drawable/soft_light
     */
    public static final int soft_light = 0x7f02005b;
    /**
     * drawable/split
     */
    public static final int split = 0x7f02005c;
    /**
     * drawable/sutro_curves
     */
    public static final int sutro_curves = 0x7f02005d;
    /**
     * drawable/sutro_edge_burn
     */
    public static final int sutro_edge_burn = 0x7f02005e;
    /**
     * drawable/sutro_metal
     */
    public static final int sutro_metal = 0x7f02005f;
    /**
     * drawable/tag_bg
     */
    public static final int tag_bg = 0x7f020060;
    /**
     * drawable/toaster_color_shift
     */
    public static final int toaster_color_shift = 0x7f020061;
    /**
     * drawable/toaster_curves
     */
    public static final int toaster_curves = 0x7f020062;
    /**
     * drawable/toaster_metal
     */
    public static final int toaster_metal = 0x7f020063;
    /**
     * drawable/toaster_overlay_map_warm
     */
    public static final int toaster_overlay_map_warm = 0x7f020064;
    /**
     * drawable/toaster_soft_light
     */
    public static final int toaster_soft_light = 0x7f020065;
    /**
     * drawable/valencia_gradient_map
     */
    public static final int valencia_gradient_map = 0x7f020066;
    /**
     * drawable/valencia_map
     */
    public static final int valencia_map = 0x7f020067;
    /**
     * drawable/vignette_map
     */
    public static final int vignette_map = 0x7f020068;
    /**
     * drawable/walden_map
     */
    public static final int walden_map = 0x7f020069;
    /**
     * drawable/white_selector
     */
    public static final int white_selector = 0x7f02006a;
    /**
     * drawable/xpro_map
     */
    public static final int xpro_map = 0x7f02006b;
}
