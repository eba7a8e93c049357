package com.zenvelia.android;

/**
 * Mipmap drawable resources. Meant as read-only.
 */
public final class R$mipmap {
    /**
     * mipmap/all_cate_bg
     */
    public static final int all_cate_bg = 0x7f030000;
    /**
     * mipmap/all_movie_default_ic
     */
    public static final int all_movie_default_ic = 0x7f030001;
    /**
     * mipmap/all_movie_selected_ic
     */
    public static final int all_movie_selected_ic = 0x7f030002;
    /**
     * mipmap/arrow_right
     */
    public static final int arrow_right = 0x7f030003;
    /**
     * mipmap/auth_login_qq_ic
     */
    public static final int auth_login_qq_ic = 0x7f030004;
    /**
     * mipmap/auth_login_qq_selected_ic
     */
    public static final int auth_login_qq_selected_ic = 0x7f030005;
    /**
     * mipmap/back_default_btn
     */
    public static final int back_default_btn = 0x7f030006;
    /**
     * mipmap/band
     */
    public static final int band = 0x7f030007;
    /**
     * mipmap/black_down_ic
     */
    public static final int black_down_ic = 0x7f030008;
    /**
     * mipmap/blue_small
     */
    public static final int blue_small = 0x7f030009;
    /**
     * mipmap/buy_bg
     */
    public static final int buy_bg = 0x7f03000a;
    /**
     * mipmap/buy_purchase_notes_ic
     */
    public static final int buy_purchase_notes_ic = 0x7f03000b;
    /**
     * mipmap/camera_flash_auto
     */
    public static final int camera_flash_auto = 0x7f03000c;
    /**
     * mipmap/camera_flash_off
     */
    public static final int camera_flash_off = 0x7f03000d;
    /**
     * mipmap/camera_flash_on
     */
    public static final int camera_flash_on = 0x7f03000e;
    /**
     * mipmap/camera_flip
     */
    public static final int camera_flip = 0x7f03000f;
    /**
     * mipmap/camera_library
     */
    public static final int camera_library = 0x7f030010;
    /**
     * mipmap/camera_trigger
     */
    public static final int camera_trigger = 0x7f030011;
    /**
     * mipmap/cate_all_ic
     */
    public static final int cate_all_ic = 0x7f030012;
    /**
     * mipmap/choose_filter_green_ic
     */
    public static final int choose_filter_green_ic = 0x7f030013;
    /**
     * mipmap/choose_filter_logo_back_ic
     */
    public static final int choose_filter_logo_back_ic = 0x7f030014;
    /**
     * mipmap/choose_filter_master_ic
     */
    public static final int choose_filter_master_ic = 0x7f030015;
    /**
     * mipmap/choose_seat_default_ic
     */
    public static final int choose_seat_default_ic = 0x7f030016;
    /**
     * mipmap/choose_seat_ic
     */
    public static final int choose_seat_ic = 0x7f030017;
    /**
     * mipmap/choose_seat_selected_ic
     */
    public static final int choose_seat_selected_ic = 0x7f030018;
    /**
     * mipmap/circle_green
     */
    public static final int circle_green = 0x7f030019;
    /**
     * mipmap/circle_white
     */
    public static final int circle_white = 0x7f03001a;
    /**
     * mipmap/clear_search_default_ic
     */
    public static final int clear_search_default_ic = 0x7f03001b;
    /**
     * mipmap/clear_search_selected_ic
     */
    public static final int clear_search_selected_ic = 0x7f03001c;
    /**
     * mipmap/close_ic
     */
    public static final int close_ic = 0x7f03001d;
    /**
     * mipmap/collect_default_ic
     */
    public static final int collect_default_ic = 0x7f03001e;
    /**
     * mipmap/collect_green_ic
     */
    public static final int collect_green_ic = 0x7f03001f;
    /**
     * mipmap/collect_selected_ic
     */
    public static final int collect_selected_ic = 0x7f030020;
    /**
     * mipmap/collect_while_ic
     */
    public static final int collect_while_ic = 0x7f030021;
    /**
     * mipmap/collect_yellow_ic
     */
    public static final int collect_yellow_ic = 0x7f030022;
    /**
     * mipmap/custom_info_bubble
     */
    public static final int custom_info_bubble = 0x7f030023;
    /**
     * mipmap/customers_ic
     */
    public static final int customers_ic = 0x7f030024;
    /**
     * mipmap/default_all_default_ic
     */
    public static final int default_all_default_ic = 0x7f030025;
    /**
     * mipmap/default_all_selected_ic
     */
    public static final int default_all_selected_ic = 0x7f030026;
    /**
     * mipmap/default_loading_ic
     */
    public static final int default_loading_ic = 0x7f030027;
    /**
     * mipmap/detail_activity_ic
     */
    public static final int detail_activity_ic = 0x7f030028;
    /**
     * mipmap/detail_characteristic_ic
     */
    public static final int detail_characteristic_ic = 0x7f030029;
    /**
     * mipmap/detail_collect_green_default_ic
     */
    public static final int detail_collect_green_default_ic = 0x7f03002a;
    /**
     * mipmap/detail_collect_green_ic
     */
    public static final int detail_collect_green_ic = 0x7f03002b;
    /**
     * mipmap/detail_collect_green_selected_ic
     */
    public static final int detail_collect_green_selected_ic = 0x7f03002c;
    /**
     * mipmap/detail_collect_while_ic
     */
    public static final int detail_collect_while_ic = 0x7f03002d;
    /**
     * mipmap/detail_down
     */
    public static final int detail_down = 0x7f03002e;
    /**
     * mipmap/detail_location_ic
     */
    public static final int detail_location_ic = 0x7f03002f;
    /**
     * mipmap/detail_phone_ic
     */
    public static final int detail_phone_ic = 0x7f030030;
    /**
     * mipmap/detail_server_ic
     */
    public static final int detail_server_ic = 0x7f030031;
    /**
     * mipmap/detail_share_ic
     */
    public static final int detail_share_ic = 0x7f030032;
    /**
     * mipmap/detail_share_while_ic
     */
    public static final int detail_share_while_ic = 0x7f030033;
    /**
     * mipmap/down_ic
     */
    public static final int down_ic = 0x7f030034;
    /**
     * mipmap/edit_text_clear
     */
    public static final int edit_text_clear = 0x7f030035;
    /**
     * mipmap/editor_choice_ic
     */
    public static final int editor_choice_ic = 0x7f030036;
    /**
     * mipmap/empty_message_ic
     */
    public static final int empty_message_ic = 0x7f030037;
    /**
     * mipmap/enter_home_btn_bg
     */
    public static final int enter_home_btn_bg = 0x7f030038;
    /**
     * mipmap/expired_ic
     */
    public static final int expired_ic = 0x7f030039;
    /**
     * mipmap/faild_network_ic
     */
    public static final int faild_network_ic = 0x7f03003a;
    /**
     * mipmap/fav_bristl_loading_ic
     */
    public static final int fav_bristl_loading_ic = 0x7f03003b;
    /**
     * mipmap/fav_default_ic
     */
    public static final int fav_default_ic = 0x7f03003c;
    /**
     * mipmap/fav_shop_default_ic
     */
    public static final int fav_shop_default_ic = 0x7f03003d;
    /**
     * mipmap/feedback_loacation_bg
     */
    public static final int feedback_loacation_bg = 0x7f03003e;
    /**
     * mipmap/find_et_bg_ic
     */
    public static final int find_et_bg_ic = 0x7f03003f;
    /**
     * mipmap/find_search_bg
     */
    public static final int find_search_bg = 0x7f030040;
    /**
     * mipmap/forum_tag_close
     */
    public static final int forum_tag_close = 0x7f030041;
    /**
     * mipmap/green_back_ic
     */
    public static final int green_back_ic = 0x7f030042;
    /**
     * mipmap/guide_1
     */
    public static final int guide_1 = 0x7f030043;
    /**
     * mipmap/guide_2
     */
    public static final int guide_2 = 0x7f030044;
    /**
     * mipmap/guide_3
     */
    public static final int guide_3 = 0x7f030045;
    /**
     * mipmap/guide_4
     */
    public static final int guide_4 = 0x7f030046;
    /**
     * mipmap/home_collect_selected_ic
     */
    public static final int home_collect_selected_ic = 0x7f030047;
    /**
     * mipmap/home_collect_while_ic
     */
    public static final int home_collect_while_ic = 0x7f030048;
    /**
     * mipmap/home_ding_ic
     */
    public static final int home_ding_ic = 0x7f030049;
    /**
     * mipmap/home_pai_ic
     */
    public static final int home_pai_ic = 0x7f03004a;
    /**
     * mipmap/home_quan_ic
     */
    public static final int home_quan_ic = 0x7f03004b;
    /**
     * mipmap/home_viewpager_item_bg
     */
    public static final int home_viewpager_item_bg = 0x7f03004c;
    /**
     * mipmap/home_wai_ic
     */
    public static final int home_wai_ic = 0x7f03004d;
    /**
     * mipmap/ic_launcher
     */
    public static final int ic_launcher = 0x7f03004e;
    /**
     * mipmap/left
     */
    public static final int left = 0x7f03004f;
    /**
     * mipmap/life_camera_ic
     */
    public static final int life_camera_ic = 0x7f030050;
    /**
     * mipmap/life_like_ic
     */
    public static final int life_like_ic = 0x7f030051;
    /**
     * mipmap/life_not_like_ic
     */
    public static final int life_not_like_ic = 0x7f030052;
    /**
     * mipmap/life_shop_bg
     */
    public static final int life_shop_bg = 0x7f030053;
    /**
     * mipmap/life_show_item_array
     */
    public static final int life_show_item_array = 0x7f030054;
    /**
     * mipmap/loading_blue
     */
    public static final int loading_blue = 0x7f030055;
    /**
     * mipmap/loading_red
     */
    public static final int loading_red = 0x7f030056;
    /**
     * mipmap/loading_yellow
     */
    public static final int loading_yellow = 0x7f030057;
    /**
     * mipmap/location_default_ic
     */
    public static final int location_default_ic = 0x7f030058;
    /**
     * mipmap/location_selected_ic
     */
    public static final int location_selected_ic = 0x7f030059;
    /**
     * mipmap/login_qq_ic
     */
    public static final int login_qq_ic = 0x7f03005a;
    /**
     * mipmap/login_weibo_ic
     */
    public static final int login_weibo_ic = 0x7f03005b;
    /**
     * mipmap/login_weixin_icon
     */
    public static final int login_weixin_icon = 0x7f03005c;
    /**
     * mipmap/login_weixin_selected_ic
     */
    public static final int login_weixin_selected_ic = 0x7f03005d;
    /**
     * mipmap/main_find_default_ic
     */
    public static final int main_find_default_ic = 0x7f03005e;
    /**
     * mipmap/main_find_selected_ic
     */
    public static final int main_find_selected_ic = 0x7f03005f;
    /**
     * mipmap/main_home_default_ic
     */
    public static final int main_home_default_ic = 0x7f030060;
    /**
     * mipmap/main_home_selected_ic
     */
    public static final int main_home_selected_ic = 0x7f030061;
    /**
     * mipmap/main_me_default_ic
     */
    public static final int main_me_default_ic = 0x7f030062;
    /**
     * mipmap/main_me_selected_ic
     */
    public static final int main_me_selected_ic = 0x7f030063;
    /**
     * mipmap/me_arraw_green_ic
     */
    public static final int me_arraw_green_ic = 0x7f030064;
    /**
     * mipmap/me_big_ic
     */
    public static final int me_big_ic = 0x7f030065;
    /**
     * mipmap/me_clear_cache_ic
     */
    public static final int me_clear_cache_ic = 0x7f030066;
    /**
     * mipmap/me_collect_ic
     */
    public static final int me_collect_ic = 0x7f030067;
    /**
     * mipmap/me_favorable_comment_ic
     */
    public static final int me_favorable_comment_ic = 0x7f030068;
    /**
     * mipmap/me_life_message_ic
     */
    public static final int me_life_message_ic = 0x7f030069;
    /**
     * mipmap/me_life_time_mark_ic
     */
    public static final int me_life_time_mark_ic = 0x7f03006a;
    /**
     * mipmap/me_location_ic
     */
    public static final int me_location_ic = 0x7f03006b;
    /**
     * mipmap/me_proposal_ic
     */
    public static final int me_proposal_ic = 0x7f03006c;
    /**
     * mipmap/me_version_info_ic
     */
    public static final int me_version_info_ic = 0x7f03006d;
    /**
     * mipmap/menu_spilt_ic
     */
    public static final int menu_spilt_ic = 0x7f03006e;
    /**
     * mipmap/mian_bottom_life_default_ic
     */
    public static final int mian_bottom_life_default_ic = 0x7f03006f;
    /**
     * mipmap/mian_bottom_life_selected_ic
     */
    public static final int mian_bottom_life_selected_ic = 0x7f030070;
    /**
     * mipmap/mian_bottom_nearby_default_ic
     */
    public static final int mian_bottom_nearby_default_ic = 0x7f030071;
    /**
     * mipmap/mian_bottom_nearby_selected_ic
     */
    public static final int mian_bottom_nearby_selected_ic = 0x7f030072;
    /**
     * mipmap/modify_nickname_close_ic
     */
    public static final int modify_nickname_close_ic = 0x7f030073;
    /**
     * mipmap/my_profile_default_avatar_ic
     */
    public static final int my_profile_default_avatar_ic = 0x7f030074;
    /**
     * mipmap/nearby_locate_faild_ic
     */
    public static final int nearby_locate_faild_ic = 0x7f030075;
    /**
     * mipmap/nearby_refresh_ic
     */
    public static final int nearby_refresh_ic = 0x7f030076;
    /**
     * mipmap/not_bind_qq_ic
     */
    public static final int not_bind_qq_ic = 0x7f030077;
    /**
     * mipmap/not_bind_weibo_ic
     */
    public static final int not_bind_weibo_ic = 0x7f030078;
    /**
     * mipmap/not_bind_weixin_ic
     */
    public static final int not_bind_weixin_ic = 0x7f030079;
    /**
     * mipmap/not_city_default_ic
     */
    public static final int not_city_default_ic = 0x7f03007a;
    /**
     * mipmap/not_city_selected_ic
     */
    public static final int not_city_selected_ic = 0x7f03007b;
    /**
     * mipmap/not_fav_default_ic
     */
    public static final int not_fav_default_ic = 0x7f03007c;
    /**
     * mipmap/not_login_default_ic
     */
    public static final int not_login_default_ic = 0x7f03007d;
    /**
     * mipmap/not_login_selected_ic
     */
    public static final int not_login_selected_ic = 0x7f03007e;
    /**
     * mipmap/not_search_result_ic
     */
    public static final int not_search_result_ic = 0x7f03007f;
    /**
     * mipmap/park_ic
     */
    public static final int park_ic = 0x7f030080;
    /**
     * mipmap/phone_gray_ic
     */
    public static final int phone_gray_ic = 0x7f030081;
    /**
     * mipmap/photo_process_vignette_bg
     */
    public static final int photo_process_vignette_bg = 0x7f030082;
    /**
     * mipmap/profile_male_default_ic
     */
    public static final int profile_male_default_ic = 0x7f030083;
    /**
     * mipmap/profile_male_selected_ic
     */
    public static final int profile_male_selected_ic = 0x7f030084;
    /**
     * mipmap/profile_woman_default_ic
     */
    public static final int profile_woman_default_ic = 0x7f030085;
    /**
     * mipmap/profile_woman_selected_ic
     */
    public static final int profile_woman_selected_ic = 0x7f030086;
    /**
     * mipmap/recommend_article_ic
     */
    public static final int recommend_article_ic = 0x7f030087;
    /**
     * mipmap/recommend_dish_ic
     */
    public static final int recommend_dish_ic = 0x7f030088;
    /**
     * mipmap/recommend_fav_default_ic
     */
    public static final int recommend_fav_default_ic = 0x7f030089;
    /**
     * mipmap/recommend_fav_selected_ic
     */
    public static final int recommend_fav_selected_ic = 0x7f03008a;
    /**
     * mipmap/recommend_item_calendar
     */
    public static final int recommend_item_calendar = 0x7f03008b;
    /**
     * mipmap/recommend_item_shadow_bg
     */
    public static final int recommend_item_shadow_bg = 0x7f03008c;
    /**
     * mipmap/recommend_shop_ic
     */
    public static final int recommend_shop_ic = 0x7f03008d;
    /**
     * mipmap/red
     */
    public static final int red = 0x7f03008e;
    /**
     * mipmap/red_small
     */
    public static final int red_small = 0x7f03008f;
    /**
     * mipmap/register_eye_ic
     */
    public static final int register_eye_ic = 0x7f030090;
    /**
     * mipmap/reload_default_ic
     */
    public static final int reload_default_ic = 0x7f030091;
    /**
     * mipmap/reload_selected_ic
     */
    public static final int reload_selected_ic = 0x7f030092;
    /**
     * mipmap/right
     */
    public static final int right = 0x7f030093;
    /**
     * mipmap/right_ic
     */
    public static final int right_ic = 0x7f030094;
    /**
     * mipmap/round_bg
     */
    public static final int round_bg = 0x7f030095;
    /**
     * mipmap/rount_phone_default_ic
     */
    public static final int rount_phone_default_ic = 0x7f030096;
    /**
     * mipmap/rount_phone_selected_ic
     */
    public static final int rount_phone_selected_ic = 0x7f030097;
    /**
     * mipmap/route_back_default_ic
     */
    public static final int route_back_default_ic = 0x7f030098;
    /**
     * mipmap/route_back_selected_ic
     */
    public static final int route_back_selected_ic = 0x7f030099;
    /**
     * mipmap/route_jump_default_ic
     */
    public static final int route_jump_default_ic = 0x7f03009a;
    /**
     * mipmap/route_jump_selected_ic
     */
    public static final int route_jump_selected_ic = 0x7f03009b;
    /**
     * mipmap/search_edit_delete_normal
     */
    public static final int search_edit_delete_normal = 0x7f03009c;
    /**
     * mipmap/search_hot_default_ic
     */
    public static final int search_hot_default_ic = 0x7f03009d;
    /**
     * mipmap/search_hot_selected_ic
     */
    public static final int search_hot_selected_ic = 0x7f03009e;
    /**
     * mipmap/search_ic
     */
    public static final int search_ic = 0x7f03009f;
    /**
     * mipmap/search_normal_default_ic
     */
    public static final int search_normal_default_ic = 0x7f0300a0;
    /**
     * mipmap/search_normal_selected_ic
     */
    public static final int search_normal_selected_ic = 0x7f0300a1;
    /**
     * mipmap/settings_me_life_ic
     */
    public static final int settings_me_life_ic = 0x7f0300a2;
    /**
     * mipmap/settings_me_profile_ic
     */
    public static final int settings_me_profile_ic = 0x7f0300a3;
    /**
     * mipmap/sex_male_default_ic
     */
    public static final int sex_male_default_ic = 0x7f0300a4;
    /**
     * mipmap/sex_male_selected_ic
     */
    public static final int sex_male_selected_ic = 0x7f0300a5;
    /**
     * mipmap/sex_woman_default_ic
     */
    public static final int sex_woman_default_ic = 0x7f0300a6;
    /**
     * mipmap/sex_woman_selected_ic
     */
    public static final int sex_woman_selected_ic = 0x7f0300a7;
    /**
     * mipmap/shadow
     */
    public static final int shadow = 0x7f0300a8;
    /**
     * mipmap/share_circle_ic
     */
    public static final int share_circle_ic = 0x7f0300a9;
    /**
     * mipmap/share_copy_url_ic
     */
    public static final int share_copy_url_ic = 0x7f0300aa;
    /**
     * mipmap/share_ic
     */
    public static final int share_ic = 0x7f0300ab;
    /**
     * mipmap/share_login_qq_ic
     */
    public static final int share_login_qq_ic = 0x7f0300ac;
    /**
     * mipmap/share_qzone_ic
     */
    public static final int share_qzone_ic = 0x7f0300ad;
    /**
     * mipmap/share_weibo_ic
     */
    public static final int share_weibo_ic = 0x7f0300ae;
    /**
     * mipmap/shop_detail_shadow_bg
     */
    public static final int shop_detail_shadow_bg = 0x7f0300af;
    /**
     * mipmap/shop_detail_share_ic
     */
    public static final int shop_detail_share_ic = 0x7f0300b0;
    /**
     * mipmap/shop_location_ic
     */
    public static final int shop_location_ic = 0x7f0300b1;
    /**
     * mipmap/splash
     */
    public static final int splash = 0x7f0300b2;
    /**
     * mipmap/star_empty_ic
     */
    public static final int star_empty_ic = 0x7f0300b3;
    /**
     * mipmap/star_full_ic
     */
    public static final int star_full_ic = 0x7f0300b4;
    /**
     * mipmap/star_half_ic
     */
    public static final int star_half_ic = 0x7f0300b5;
    /**
     * mipmap/three_dimensional
     */
    public static final int three_dimensional = 0x7f0300b6;
    /**
     * mipmap/triangle_ic
     */
    public static final int triangle_ic = 0x7f0300b7;
    /**
     * mipmap/up
     */
    public static final int up = 0x7f0300b8;
    /**
     * mipmap/update_prompt_ic
     */
    public static final int update_prompt_ic = 0x7f0300b9;
    /**
     * mipmap/user_default_avatar_image
     */
    public static final int user_default_avatar_image = 0x7f0300ba;
    /**
     * mipmap/weibo_logo_ic
     */
    public static final int weibo_logo_ic = 0x7f0300bb;
    /**
     * mipmap/weibo_logo_selected_ic
     */
    public static final int weibo_logo_selected_ic = 0x7f0300bc;
    /**
     * mipmap/weibo_share_icon
     */
    public static final int weibo_share_icon = 0x7f0300bd;
    /**
     * mipmap/weixin_friend
     */
    public static final int weixin_friend = 0x7f0300be;
    /**
     * mipmap/while_back_ic
     */
    public static final int while_back_ic = 0x7f0300bf;
    /**
     * mipmap/wifi_ic
     */
    public static final int wifi_ic = 0x7f0300c0;
    /**
     * mipmap/yellow_small
     */
    public static final int yellow_small = 0x7f0300c1;
}
