package com.zenvelia.android;

/**
 * Layout resources. Accessed by layout file.Meant as read-only.
 */
public final class R$layout {
    /**
     * layout/attention_life_item
     */
    public static final int attention_life_item = 0x7f040000;
    /**
     * layout/auth
     */
    public static final int auth = 0x7f040001;
    /**
     * layout/camera
     */
    public static final int camera = 0x7f040002;
    /**
     * layout/choose_city
     */
    public static final int choose_city = 0x7f040003;
    /**
     * layout/choose_city_header
     */
    public static final int choose_city_header = 0x7f040004;
    /**
     * layout/choose_city_header_item
     */
    public static final int choose_city_header_item = 0x7f040005;
    /**
     * layout/choose_city_item
     */
    public static final int choose_city_item = 0x7f040006;
    /**
     * layout/choose_filter
     */
    public static final int choose_filter = 0x7f040007;
    /**
     * layout/choose_filter_pop
     */
    public static final int choose_filter_pop = 0x7f040008;
    /**
     * layout/choose_filter_pop_child_item
     */
    public static final int choose_filter_pop_child_item = 0x7f040009;
    /**
     * layout/choose_filter_pop_item
     */
    public static final int choose_filter_pop_item = 0x7f04000a;
    /**
     * layout/choose_filter_sort_pop_item
     */
    public static final int choose_filter_sort_pop_item = 0x7f04000b;
    /**
     * layout/choose_photo
     */
    public static final int choose_photo = 0x7f04000c;
    /**
     * layout/choose_photo_item
     */
    public static final int choose_photo_item = 0x7f04000d;
    /**
     * layout/common_dialog
     */
    public static final int common_dialog = 0x7f04000e;
    /**
     * layout/crop_photo
     */
    public static final int crop_photo = 0x7f04000f;
    /**
     * layout/cusotem_buy_loading_dialog
     */
    public static final int cusotem_buy_loading_dialog = 0x7f040010;
    /**
     * layout/cusotem_loading_dialog
     */
    public static final int cusotem_loading_dialog = 0x7f040011;
    /**
     * layout/cusotem_toast
     */
    public static final int cusotem_toast = 0x7f040012;
    /**
     * layout/detai_buy_item
     */
    public static final int detai_buy_item = 0x7f040013;
    /**
     * layout/detail
     */
    public static final int detail = 0x7f040014;
    /**
     * layout/detail_item
     */
    public static final int detail_item = 0x7f040015;
    /**
     * layout/detail_score_info_item
     */
    public static final int detail_score_info_item = 0x7f040016;
    /**
     * layout/detail_score_source_item
     */
    public static final int detail_score_source_item = 0x7f040017;
    /**
     * layout/detail_source_item
     */
    public static final int detail_source_item = 0x7f040018;
    /**
     * layout/file_choose
     */
    public static final int file_choose = 0x7f040019;
    /**
     * layout/find
     */
    public static final int find = 0x7f04001a;
    /**
     * layout/find_fragment_item
     */
    public static final int find_fragment_item = 0x7f04001b;
    /**
     * layout/find_item
     */
    public static final int find_item = 0x7f04001c;
    /**
     * layout/find_sub_item
     */
    public static final int find_sub_item = 0x7f04001d;
    /**
     * layout/guide
     */
    public static final int guide = 0x7f04001e;
    /**
     * layout/guide_item
     */
    public static final int guide_item = 0x7f04001f;
    /**
     * layout/guide_mark
     */
    public static final int guide_mark = 0x7f040020;
    /**
     * layout/include_detail_appraisal
     */
    public static final int include_detail_appraisal = 0x7f040021;
    /**
     * layout/include_detail_feature
     */
    public static final int include_detail_feature = 0x7f040022;
    /**
     * layout/include_detail_more_customers
     */
    public static final int include_detail_more_customers = 0x7f040023;
    /**
     * layout/include_detail_placeholder
     */
    public static final int include_detail_placeholder = 0x7f040024;
    /**
     * layout/include_detail_score_info
     */
    public static final int include_detail_score_info = 0x7f040025;
    /**
     * layout/include_detail_service
     */
    public static final int include_detail_service = 0x7f040026;
    /**
     * layout/include_detail_source
     */
    public static final int include_detail_source = 0x7f040027;
    /**
     * layout/include_detail_sticky
     */
    public static final int include_detail_sticky = 0x7f040028;
    /**
     * layout/include_detail_sticky_item
     */
    public static final int include_detail_sticky_item = 0x7f040029;
    /**
     * layout/include_detail_store_info
     */
    public static final int include_detail_store_info = 0x7f04002a;
    /**
     * layout/include_empty_network
     */
    public static final int include_empty_network = 0x7f04002b;
    /**
     * layout/life
     */
    public static final int life = 0x7f04002c;
    /**
     * layout/life_adapter_item
     */
    public static final int life_adapter_item = 0x7f04002d;
    /**
     * layout/life_home_item
     */
    public static final int life_home_item = 0x7f04002e;
    /**
     * layout/life_home_item_avatar
     */
    public static final int life_home_item_avatar = 0x7f04002f;
    /**
     * layout/main
     */
    public static final int main = 0x7f040030;
    /**
     * layout/me
     */
    public static final int me = 0x7f040031;
    /**
     * layout/me_content_view
     */
    public static final int me_content_view = 0x7f040032;
    /**
     * layout/me_fav_recommend_item
     */
    public static final int me_fav_recommend_item = 0x7f040033;
    /**
     * layout/me_fav_shop_item
     */
    public static final int me_fav_shop_item = 0x7f040034;
    /**
     * layout/me_fav_tuan_item
     */
    public static final int me_fav_tuan_item = 0x7f040035;
    /**
     * layout/me_favorites
     */
    public static final int me_favorites = 0x7f040036;
    /**
     * layout/me_favorites_list
     */
    public static final int me_favorites_list = 0x7f040037;
    /**
     * layout/me_head_view
     */
    public static final int me_head_view = 0x7f040038;
    /**
     * layout/me_zoom_view
     */
    public static final int me_zoom_view = 0x7f040039;
    /**
     * layout/menu
     */
    public static final int menu = 0x7f04003a;
    /**
     * layout/menu_item
     */
    public static final int menu_item = 0x7f04003b;
    /**
     * layout/message_list
     */
    public static final int message_list = 0x7f04003c;
    /**
     * layout/message_list_item
     */
    public static final int message_list_item = 0x7f04003d;
    /**
     * layout/modify_profile
     */
    public static final int modify_profile = 0x7f04003e;
    /**
     * layout/movie
     */
    public static final int movie = 0x7f04003f;
    /**
     * layout/movie_choose_chinema
     */
    public static final int movie_choose_chinema = 0x7f040040;
    /**
     * layout/movie_choose_chinema_header
     */
    public static final int movie_choose_chinema_header = 0x7f040041;
    /**
     * layout/movie_choose_chinema_item
     */
    public static final int movie_choose_chinema_item = 0x7f040042;
    /**
     * layout/movie_choose_chinema_sticky
     */
    public static final int movie_choose_chinema_sticky = 0x7f040043;
    /**
     * layout/movie_cinema_choose_seat
     */
    public static final int movie_cinema_choose_seat = 0x7f040044;
    /**
     * layout/movie_cinema_detail
     */
    public static final int movie_cinema_detail = 0x7f040045;
    /**
     * layout/movie_cinema_detail_date_item
     */
    public static final int movie_cinema_detail_date_item = 0x7f040046;
    /**
     * layout/movie_cinema_detail_pic
     */
    public static final int movie_cinema_detail_pic = 0x7f040047;
    /**
     * layout/movie_cinema_detail_seat_item
     */
    public static final int movie_cinema_detail_seat_item = 0x7f040048;
    /**
     * layout/movie_cinema_seat_choose_dialog
     */
    public static final int movie_cinema_seat_choose_dialog = 0x7f040049;
    /**
     * layout/movie_detail
     */
    public static final int movie_detail = 0x7f04004a;
    /**
     * layout/movie_header
     */
    public static final int movie_header = 0x7f04004b;
    /**
     * layout/movie_header_item
     */
    public static final int movie_header_item = 0x7f04004c;
    /**
     * layout/movie_item
     */
    public static final int movie_item = 0x7f04004d;
    /**
     * layout/movie_list
     */
    public static final int movie_list = 0x7f04004e;
    /**
     * layout/movie_list_item
     */
    public static final int movie_list_item = 0x7f04004f;
    /**
     * layout/my_profile
     */
    public static final int my_profile = 0x7f040050;
    /**
     * layout/nearby
     */
    public static final int nearby = 0x7f040051;
    /**
     * layout/nearby_item
     */
    public static final int nearby_item = 0x7f040052;
    /**
     * layout/nearby_item_horizontal_property
     */
    public static final int nearby_item_horizontal_property = 0x7f040053;
    /**
     * layout/phone
     */
    public static final int phone = 0x7f040054;
    /**
     * layout/phone_item
     */
    public static final int phone_item = 0x7f040055;
    /**
     * layout/photo_process
     */
    public static final int photo_process = 0x7f040056;
    /**
     * layout/photo_process_adjustment_fragment
     */
    public static final int photo_process_adjustment_fragment = 0x7f040057;
    /**
     * layout/photo_process_brightness_fragment
     */
    public static final int photo_process_brightness_fragment = 0x7f040058;
    /**
     * layout/photo_process_fragment
     */
    public static final int photo_process_fragment = 0x7f040059;
    /**
     * layout/photo_process_fragment_filter_item
     */
    public static final int photo_process_fragment_filter_item = 0x7f04005a;
    /**
     * layout/private_life
     */
    public static final int private_life = 0x7f04005b;
    /**
     * layout/private_life_item
     */
    public static final int private_life_item = 0x7f04005c;
    /**
     * layout/private_life_page_item
     */
    public static final int private_life_page_item = 0x7f04005d;
    /**
     * layout/private_life_page_item_sticky
     */
    public static final int private_life_page_item_sticky = 0x7f04005e;
    /**
     * layout/recommend
     */
    public static final int recommend = 0x7f04005f;
    /**
     * layout/recommend_detail
     */
    public static final int recommend_detail = 0x7f040060;
    /**
     * layout/recommend_detail_item
     */
    public static final int recommend_detail_item = 0x7f040061;
    /**
     * layout/recommend_item
     */
    public static final int recommend_item = 0x7f040062;
    /**
     * layout/recommend_item_placeholder
     */
    public static final int recommend_item_placeholder = 0x7f040063;
    /**
     * layout/recommend_item_sticky
     */
    public static final int recommend_item_sticky = 0x7f040064;
    /**
     * layout/refresh_list_footer
     */
    public static final int refresh_list_footer = 0x7f040065;
    /**
     * layout/refresh_list_header
     */
    public static final int refresh_list_header = 0x7f040066;
    /**
     * layout/route
     */
    public static final int route = 0x7f040067;
    /**
     * layout/route_choose
     */
    public static final int route_choose = 0x7f040068;
    /**
     * layout/route_item
     */
    public static final int route_item = 0x7f040069;
    /**
     * layout/route_red_item
     */
    public static final int route_red_item = 0x7f04006a;
    /**
     * layout/search
     */
    public static final int search = 0x7f04006b;
    /**
     * layout/search_footer
     */
    public static final int search_footer = 0x7f04006c;
    /**
     * layout/search_item
     */
    public static final int search_item = 0x7f04006d;
    /**
     * layout/share
     */
    public static final int share = 0x7f04006e;
    /**
     * layout/shop_detail
     */
    public static final int shop_detail = 0x7f04006f;
    /**
     * layout/shop_detail_item
     */
    public static final int shop_detail_item = 0x7f040070;
    /**
     * layout/shop_detail_server_item
     */
    public static final int shop_detail_server_item = 0x7f040071;
    /**
     * layout/splash
     */
    public static final int splash = 0x7f040072;
    /**
     * layout/tag
     */
    public static final int tag = 0x7f040073;
    /**
     * layout/web
     */
    public static final int web = 0x7f040074;
    /**
     * layout/welcome_choose_city
     */
    public static final int welcome_choose_city = 0x7f040075;
}
