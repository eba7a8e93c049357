package com.zenvelia.android;

/**
 * All ID resources. Meant as read-only.
 */
public final class R$id {
    /**
     * id/address_image
     */
    public static final int address_image = 0x7f0a0078;
    /**
     * id/address_ll
     */
    public static final int address_ll = 0x7f0a0077;
    /**
     * id/address_spilt_iv
     */
    public static final int address_spilt_iv = 0x7f0a0076;
    /**
     * id/address_tv
     */
    public static final int address_tv = 0x7f0a00c7;
    /**
     * id/adjustment_btn
     */
    public static final int adjustment_btn = 0x7f0a0133;
    /**
     * id/album_tv
     */
    public static final int album_tv = 0x7f0a00a4;
    /**
     * id/all_area_mark_iv
     */
    public static final int all_area_mark_iv = 0x7f0a004a;
    /**
     * id/all_area_rl
     */
    public static final int all_area_rl = 0x7f0a0048;
    /**
     * id/all_area_tv
     */
    public static final int all_area_tv = 0x7f0a0049;
    /**
     * id/all_cate_mark_iv
     */
    public static final int all_cate_mark_iv = 0x7f0a0047;
    /**
     * id/all_cate_rl
     */
    public static final int all_cate_rl = 0x7f0a0045;
    /**
     * id/all_cate_tv
     */
    public static final int all_cate_tv = 0x7f0a0046;
    /**
     * id/appraisal_ll
     */
    public static final int appraisal_ll = 0x7f0a00b4;
    /**
     * id/appraisal_placeholder
     */
    public static final int appraisal_placeholder = 0x7f0a0091;
    /**
     * id/array_iv
     */
    public static final int array_iv = 0x7f0a0129;
    /**
     * id/article_sub_title_tv
     */
    public static final int article_sub_title_tv = 0x7f0a013f;
    /**
     * id/article_title_tv
     */
    public static final int article_title_tv = 0x7f0a013e;
    /**
     * id/attention_btn
     */
    public static final int attention_btn = 0x7f0a0139;
    /**
     * id/auth_source_ll
     */
    public static final int auth_source_ll = 0x7f0a0022;
    /**
     * id/author_tv
     */
    public static final int author_tv = 0x7f0a013c;
    /**
     * id/avatar_iv
     */
    public static final int avatar_iv = 0x7f0a00ff;
    /**
     * id/avatar_ll
     */
    public static final int avatar_ll = 0x7f0a00fe;
    /**
     * id/average_consumption_tv
     */
    public static final int average_consumption_tv = 0x7f0a0145;
    /**
     * id/back_btn
     */
    public static final int back_btn = 0x7f0a0042;
    /**
     * id/back_pwd_tv
     */
    public static final int back_pwd_tv = 0x7f0a0026;
    /**
     * id/baidu_rl
     */
    public static final int baidu_rl = 0x7f0a014f;
    /**
     * id/base_progress_bar
     */
    public static final int base_progress_bar = 0x7f0a0000;
    /**
     * id/base_progress_gif_iv
     */
    public static final int base_progress_gif_iv = 0x7f0a0001;
    /**
     * id/base_progress_iv
     */
    public static final int base_progress_iv = 0x7f0a0002;
    /**
     * id/blue_image
     */
    public static final int blue_image = 0x7f0a006a;
    /**
     * id/bottom_ll
     */
    public static final int bottom_ll = 0x7f0a00a2;
    /**
     * id/bottom_rl
     */
    public static final int bottom_rl = 0x7f0a0037;
    /**
     * id/bottom_view
     */
    public static final int bottom_view = 0x7f0a0029;
    /**
     * id/btnExit
     */
    public static final int btnExit = 0x7f0a00ee;
    /**
     * id/btnHandler
     */
    public static final int btnHandler = 0x7f0a009b;
    /**
     * id/btnNext
     */
    public static final int btnNext = 0x7f0a00b1;
    /**
     * id/btnSave
     */
    public static final int btnSave = 0x7f0a00ed;
    /**
     * id/btn_ll
     */
    public static final int btn_ll = 0x7f0a0060;
    /**
     * id/buttonLayout
     */
    public static final int buttonLayout = 0x7f0a002b;
    /**
     * id/buy_listView
     */
    public static final int buy_listView = 0x7f0a006e;
    /**
     * id/cache_tv
     */
    public static final int cache_tv = 0x7f0a00ea;
    /**
     * id/camera_image
     */
    public static final int camera_image = 0x7f0a00cb;
    /**
     * id/camera_top
     */
    public static final int camera_top = 0x7f0a0030;
    /**
     * id/cancel
     */
    public static final int cancel = 0x7f0a0066;
    /**
     * id/cancel_btn
     */
    public static final int cancel_btn = 0x7f0a0021;
    /**
     * id/cancel_tv
     */
    public static final int cancel_tv = 0x7f0a00a5;
    /**
     * id/catalog
     */
    public static final int catalog = 0x7f0a003f;
    /**
     * id/catalog_ll
     */
    public static final int catalog_ll = 0x7f0a003e;
    /**
     * id/category_image
     */
    public static final int category_image = 0x7f0a00cf;
    /**
     * id/change
     */
    public static final int change = 0x7f0a0032;
    /**
     * id/change_view
     */
    public static final int change_view = 0x7f0a00ce;
    /**
     * id/characteristic_server_list
     */
    public static final int characteristic_server_list = 0x7f0a007a;
    /**
     * id/child_list
     */
    public static final int child_list = 0x7f0a0055;
    /**
     * id/choose_filter
     */
    public static final int choose_filter = 0x7f0a0050;
    /**
     * id/choose_filter_ll
     */
    public static final int choose_filter_ll = 0x7f0a0044;
    /**
     * id/choose_seat_btn
     */
    public static final int choose_seat_btn = 0x7f0a0119;
    /**
     * id/choose_type_tv
     */
    public static final int choose_type_tv = 0x7f0a0121;
    /**
     * id/circle_green_image
     */
    public static final int circle_green_image = 0x7f0a00b3;
    /**
     * id/circle_layout
     */
    public static final int circle_layout = 0x7f0a0097;
    /**
     * id/circle_ll
     */
    public static final int circle_ll = 0x7f0a009a;
    /**
     * id/circle_white_image
     */
    public static final int circle_white_image = 0x7f0a00b2;
    /**
     * id/city_btn
     */
    public static final int city_btn = 0x7f0a003d;
    /**
     * id/city_name_tv
     */
    public static final int city_name_tv = 0x7f0a0126;
    /**
     * id/city_tv
     */
    public static final int city_tv = 0x7f0a0035;
    /**
     * id/clear_btn
     */
    public static final int clear_btn = 0x7f0a0105;
    /**
     * id/clear_search_record_btn
     */
    public static final int clear_search_record_btn = 0x7f0a0154;
    /**
     * id/close_iv
     */
    public static final int close_iv = 0x7f0a003a;
    /**
     * id/code_et
     */
    public static final int code_et = 0x7f0a0015;
    /**
     * id/code_ll
     */
    public static final int code_ll = 0x7f0a0014;
    /**
     * id/collect_btn
     */
    public static final int collect_btn = 0x7f0a013a;
    /**
     * id/collect_iv
     */
    public static final int collect_iv = 0x7f0a0128;
    /**
     * id/collect_secound_btn
     */
    public static final int collect_secound_btn = 0x7f0a008c;
    /**
     * id/complate_btn
     */
    public static final int complate_btn = 0x7f0a0108;
    /**
     * id/confirm_btn
     */
    public static final int confirm_btn = 0x7f0a0061;
    /**
     * id/consumption_tv
     */
    public static final int consumption_tv = 0x7f0a012a;
    /**
     * id/content_image
     */
    public static final int content_image = 0x7f0a0143;
    /**
     * id/content_ll
     */
    public static final int content_ll = 0x7f0a000b;
    /**
     * id/content_rl
     */
    public static final int content_rl = 0x7f0a0127;
    /**
     * id/content_scrollView
     */
    public static final int content_scrollView = 0x7f0a013b;
    /**
     * id/content_tv
     */
    public static final int content_tv = 0x7f0a0107;
    /**
     * id/content_webview
     */
    public static final int content_webview = 0x7f0a0140;
    /**
     * id/copy_image
     */
    public static final int copy_image = 0x7f0a0162;
    /**
     * id/crop_image
     */
    public static final int crop_image = 0x7f0a0065;
    /**
     * id/custom_gallery
     */
    public static final int custom_gallery = 0x7f0a00cd;
    /**
     * id/custom_ratingbar
     */
    public static final int custom_ratingbar = 0x7f0a0072;
    /**
     * id/customers_btn
     */
    public static final int customers_btn = 0x7f0a00fa;
    /**
     * id/customers_list
     */
    public static final int customers_list = 0x7f0a0082;
    /**
     * id/customers_ll
     */
    public static final int customers_ll = 0x7f0a0081;
    /**
     * id/customers_title_tv
     */
    public static final int customers_title_tv = 0x7f0a00b8;
    /**
     * id/description_tv
     */
    public static final int description_tv = 0x7f0a00f5;
    /**
     * id/detail_ll
     */
    public static final int detail_ll = 0x7f0a008f;
    /**
     * id/dialog
     */
    public static final int dialog = 0x7f0a0039;
    /**
     * id/distance_tv
     */
    public static final int distance_tv = 0x7f0a0073;
    /**
     * id/domino_image
     */
    public static final int domino_image = 0x7f0a00ab;
    /**
     * id/draw_area
     */
    public static final int draw_area = 0x7f0a0062;
    /**
     * id/drawerLayout
     */
    public static final int drawerLayout = 0x7f0a00d9;
    /**
     * id/empty_rl
     */
    public static final int empty_rl = 0x7f0a0106;
    /**
     * id/empty_tv
     */
    public static final int empty_tv = 0x7f0a00fd;
    /**
     * id/evaluate_list
     */
    public static final int evaluate_list = 0x7f0a00bf;
    /**
     * id/evaluate_ll
     */
    public static final int evaluate_ll = 0x7f0a00be;
    /**
     * id/exciting_activities_list
     */
    public static final int exciting_activities_list = 0x7f0a007c;
    /**
     * id/exciting_activities_ll
     */
    public static final int exciting_activities_ll = 0x7f0a007b;
    /**
     * id/expandable
     */
    public static final int expandable = 0x7f0a00ac;
    /**
     * id/expandable_toggle_button
     */
    public static final int expandable_toggle_button = 0x7f0a00aa;
    /**
     * id/expired_image
     */
    public static final int expired_image = 0x7f0a00f6;
    /**
     * id/faid_network_view
     */
    public static final int faid_network_view = 0x7f0a0092;
    /**
     * id/faild_network_rl
     */
    public static final int faild_network_rl = 0x7f0a00c8;
    /**
     * id/faild_network_tv
     */
    public static final int faild_network_tv = 0x7f0a00c9;
    /**
     * id/faild_network_view
     */
    public static final int faild_network_view = 0x7f0a0051;
    /**
     * id/fav_image
     */
    public static final int fav_image = 0x7f0a00f4;
    /**
     * id/fav_ll
     */
    public static final int fav_ll = 0x7f0a0148;
    /**
     * id/fav_tv
     */
    public static final int fav_tv = 0x7f0a0149;
    /**
     * id/feature_ll
     */
    public static final int feature_ll = 0x7f0a00b6;
    /**
     * id/feature_tv
     */
    public static final int feature_tv = 0x7f0a00b7;
    /**
     * id/filter_btn
     */
    public static final int filter_btn = 0x7f0a0132;
    /**
     * id/find_rb
     */
    public static final int find_rb = 0x7f0a00de;
    /**
     * id/flashBtn
     */
    public static final int flashBtn = 0x7f0a0031;
    /**
     * id/focus_index
     */
    public static final int focus_index = 0x7f0a0034;
    /**
     * id/frameLayout
     */
    public static final int frameLayout = 0x7f0a00da;
    /**
     * id/frist_collect_iv
     */
    public static final int frist_collect_iv = 0x7f0a0088;
    /**
     * id/frist_rl
     */
    public static final int frist_rl = 0x7f0a0052;
    /**
     * id/gallery
     */
    public static final int gallery = 0x7f0a0114;
    /**
     * id/gallery_btn
     */
    public static final int gallery_btn = 0x7f0a002e;
    /**
     * id/gaode_rl
     */
    public static final int gaode_rl = 0x7f0a0150;
    /**
     * id/gif_view
     */
    public static final int gif_view = 0x7f0a014b;
    /**
     * id/goto_all_movie_image
     */
    public static final int goto_all_movie_image = 0x7f0a011b;
    /**
     * id/gpu_name_tv
     */
    public static final int gpu_name_tv = 0x7f0a0136;
    /**
     * id/gpuimage
     */
    public static final int gpuimage = 0x7f0a0135;
    /**
     * id/gray_bottom_image
     */
    public static final int gray_bottom_image = 0x7f0a0059;
    /**
     * id/gray_spilt_image
     */
    public static final int gray_spilt_image = 0x7f0a00d5;
    /**
     * id/green_bottom_image
     */
    public static final int green_bottom_image = 0x7f0a005b;
    /**
     * id/green_color_spilt
     */
    public static final int green_color_spilt = 0x7f0a004e;
    /**
     * id/green_right_image
     */
    public static final int green_right_image = 0x7f0a005c;
    /**
     * id/green_spilt_image
     */
    public static final int green_spilt_image = 0x7f0a00d6;
    /**
     * id/gridView
     */
    public static final int gridView = 0x7f0a00ad;
    /**
     * id/gridview
     */
    public static final int gridview = 0x7f0a005d;
    /**
     * id/guide_change_rl
     */
    public static final int guide_change_rl = 0x7f0a00af;
    /**
     * id/hide_login_ll
     */
    public static final int hide_login_ll = 0x7f0a000e;
    /**
     * id/hide_pwd_ll
     */
    public static final int hide_pwd_ll = 0x7f0a000f;
    /**
     * id/hide_view
     */
    public static final int hide_view = 0x7f0a000d;
    /**
     * id/home_bottom_view
     */
    public static final int home_bottom_view = 0x7f0a012b;
    /**
     * id/home_rb
     */
    public static final int home_rb = 0x7f0a00dd;
    /**
     * id/horizontal
     */
    public static final int horizontal = 0x7f0a0004;
    /**
     * id/horizontal_listview
     */
    public static final int horizontal_listview = 0x7f0a0110;
    /**
     * id/horizontal_ll
     */
    public static final int horizontal_ll = 0x7f0a0071;
    /**
     * id/hot_city_grid
     */
    public static final int hot_city_grid = 0x7f0a003c;
    /**
     * id/id_right_menu
     */
    public static final int id_right_menu = 0x7f0a00e2;
    /**
     * id/image
     */
    public static final int image = 0x7f0a005e;
    /**
     * id/imageView
     */
    public static final int imageView = 0x7f0a00b0;
    /**
     * id/image_center
     */
    public static final int image_center = 0x7f0a0064;
    /**
     * id/imageview
     */
    public static final int imageview = 0x7f0a010c;
    /**
     * id/input_et
     */
    public static final int input_et = 0x7f0a010a;
    /**
     * id/introduction_tv
     */
    public static final int introduction_tv = 0x7f0a008e;
    /**
     * id/invisible_image
     */
    public static final int invisible_image = 0x7f0a010b;
    /**
     * id/iv_zoom
     */
    public static final int iv_zoom = 0x7f0a0101;
    /**
     * id/jump_image
     */
    public static final int jump_image = 0x7f0a014d;
    /**
     * id/left_green_image
     */
    public static final int left_green_image = 0x7f0a005a;
    /**
     * id/left_ll
     */
    public static final int left_ll = 0x7f0a00a6;
    /**
     * id/life_btn
     */
    public static final int life_btn = 0x7f0a00df;
    /**
     * id/like_image
     */
    public static final int like_image = 0x7f0a00d3;
    /**
     * id/line_view
     */
    public static final int line_view = 0x7f0a00a0;
    /**
     * id/list
     */
    public static final int list = 0x7f0a00a9;
    /**
     * id/listView
     */
    public static final int listView = 0x7f0a0006;
    /**
     * id/list_ll
     */
    public static final int list_ll = 0x7f0a0053;
    /**
     * id/listview
     */
    public static final int listview = 0x7f0a00fb;
    /**
     * id/lllayout
     */
    public static final int lllayout = 0x7f0a00f7;
    /**
     * id/loading_view
     */
    public static final int loading_view = 0x7f0a0166;
    /**
     * id/locate_rl
     */
    public static final int locate_rl = 0x7f0a0120;
    /**
     * id/location_city_btn
     */
    public static final int location_city_btn = 0x7f0a003b;
    /**
     * id/logo_fl
     */
    public static final int logo_fl = 0x7f0a00ef;
    /**
     * id/logo_image
     */
    public static final int logo_image = 0x7f0a008d;
    /**
     * id/logo_iv
     */
    public static final int logo_iv = 0x7f0a00f0;
    /**
     * id/look_appraisal_rl
     */
    public static final int look_appraisal_rl = 0x7f0a0079;
    /**
     * id/look_appraisal_spilt_iv
     */
    public static final int look_appraisal_spilt_iv = 0x7f0a00b5;
    /**
     * id/look_find_btn
     */
    public static final int look_find_btn = 0x7f0a0123;
    /**
     * id/look_forgat_iv
     */
    public static final int look_forgat_iv = 0x7f0a001d;
    /**
     * id/look_pwd_iv
     */
    public static final int look_pwd_iv = 0x7f0a0018;
    /**
     * id/main_area
     */
    public static final int main_area = 0x7f0a012d;
    /**
     * id/male_sex_ib
     */
    public static final int male_sex_ib = 0x7f0a001f;
    /**
     * id/map
     */
    public static final int map = 0x7f0a014c;
    /**
     * id/mark_iv
     */
    public static final int mark_iv = 0x7f0a009f;
    /**
     * id/masking
     */
    public static final int masking = 0x7f0a0033;
    /**
     * id/max_price_tv
     */
    public static final int max_price_tv = 0x7f0a011a;
    /**
     * id/me_life_btn
     */
    public static final int me_life_btn = 0x7f0a0138;
    /**
     * id/me_rb
     */
    public static final int me_rb = 0x7f0a00e1;
    /**
     * id/me_rl
     */
    public static final int me_rl = 0x7f0a00e0;
    /**
     * id/message
     */
    public static final int message = 0x7f0a006d;
    /**
     * id/message_image
     */
    public static final int message_image = 0x7f0a0137;
    /**
     * id/min_price_tv
     */
    public static final int min_price_tv = 0x7f0a0111;
    /**
     * id/more_activitys_rl
     */
    public static final int more_activitys_rl = 0x7f0a007d;
    /**
     * id/more_customers_rl
     */
    public static final int more_customers_rl = 0x7f0a0083;
    /**
     * id/more_customers_tv
     */
    public static final int more_customers_tv = 0x7f0a00b9;
    /**
     * id/more_voucher_rl
     */
    public static final int more_voucher_rl = 0x7f0a0080;
    /**
     * id/movie_detail_rl
     */
    public static final int movie_detail_rl = 0x7f0a010d;
    /**
     * id/movie_name_tv
     */
    public static final int movie_name_tv = 0x7f0a0115;
    /**
     * id/name_ll
     */
    public static final int name_ll = 0x7f0a0040;
    /**
     * id/name_tv
     */
    public static final int name_tv = 0x7f0a0095;
    /**
     * id/nearby_grid
     */
    public static final int nearby_grid = 0x7f0a0104;
    /**
     * id/nearby_image
     */
    public static final int nearby_image = 0x7f0a0103;
    /**
     * id/nearby_tv
     */
    public static final int nearby_tv = 0x7f0a0102;
    /**
     * id/next_btn
     */
    public static final int next_btn = 0x7f0a000c;
    /**
     * id/nickname_left__tv
     */
    public static final int nickname_left__tv = 0x7f0a0109;
    /**
     * id/not_fav_rl
     */
    public static final int not_fav_rl = 0x7f0a00fc;
    /**
     * id/not_search_result_rl
     */
    public static final int not_search_result_rl = 0x7f0a004f;
    /**
     * id/overall_rating_tv
     */
    public static final int overall_rating_tv = 0x7f0a00bb;
    /**
     * id/pager_tab_strip
     */
    public static final int pager_tab_strip = 0x7f0a00a8;
    /**
     * id/panel_take_photo
     */
    public static final int panel_take_photo = 0x7f0a002c;
    /**
     * id/parent_list
     */
    public static final int parent_list = 0x7f0a0054;
    /**
     * id/password_et
     */
    public static final int password_et = 0x7f0a0017;
    /**
     * id/phoneCancelImage
     */
    public static final int phoneCancelImage = 0x7f0a0012;
    /**
     * id/phone_et
     */
    public static final int phone_et = 0x7f0a0011;
    /**
     * id/phone_image
     */
    public static final int phone_image = 0x7f0a0075;
    /**
     * id/phone_ll
     */
    public static final int phone_ll = 0x7f0a0074;
    /**
     * id/phone_rl
     */
    public static final int phone_rl = 0x7f0a0010;
    /**
     * id/phone_tv
     */
    public static final int phone_tv = 0x7f0a0013;
    /**
     * id/photo_area
     */
    public static final int photo_area = 0x7f0a002f;
    /**
     * id/photo_proess_controll_view
     */
    public static final int photo_proess_controll_view = 0x7f0a012f;
    /**
     * id/photo_tv
     */
    public static final int photo_tv = 0x7f0a00a3;
    /**
     * id/picked
     */
    public static final int picked = 0x7f0a0068;
    /**
     * id/placeholder_view
     */
    public static final int placeholder_view = 0x7f0a0118;
    /**
     * id/placeholder_view_spilt_image
     */
    public static final int placeholder_view_spilt_image = 0x7f0a0163;
    /**
     * id/posttime_tv
     */
    public static final int posttime_tv = 0x7f0a013d;
    /**
     * id/prefix_view
     */
    public static final int prefix_view = 0x7f0a00d7;
    /**
     * id/price_expensive_tv
     */
    public static final int price_expensive_tv = 0x7f0a009e;
    /**
     * id/price_tv
     */
    public static final int price_tv = 0x7f0a009c;
    /**
     * id/process_image
     */
    public static final int process_image = 0x7f0a012e;
    /**
     * id/profile_avatar_rl
     */
    public static final int profile_avatar_rl = 0x7f0a011c;
    /**
     * id/profile_modify_nickname_rl
     */
    public static final int profile_modify_nickname_rl = 0x7f0a011d;
    /**
     * id/prompt_ll
     */
    public static final int prompt_ll = 0x7f0a0027;
    /**
     * id/property_iv
     */
    public static final int property_iv = 0x7f0a012c;
    /**
     * id/qq_image
     */
    public static final int qq_image = 0x7f0a015c;
    /**
     * id/qq_login_image
     */
    public static final int qq_login_image = 0x7f0a011f;
    /**
     * id/qq_login_tv
     */
    public static final int qq_login_tv = 0x7f0a0025;
    /**
     * id/radioGroup
     */
    public static final int radioGroup = 0x7f0a00db;
    /**
     * id/recommend_btn
     */
    public static final int recommend_btn = 0x7f0a00f8;
    /**
     * id/recommend_list
     */
    public static final int recommend_list = 0x7f0a0142;
    /**
     * id/recommend_reason_tv
     */
    public static final int recommend_reason_tv = 0x7f0a0147;
    /**
     * id/recommendation_rb
     */
    public static final int recommendation_rb = 0x7f0a00dc;
    /**
     * id/recommended_details_web_view
     */
    public static final int recommended_details_web_view = 0x7f0a0090;
    /**
     * id/recommended_reason_ll
     */
    public static final int recommended_reason_ll = 0x7f0a0146;
    /**
     * id/recycler_view
     */
    public static final int recycler_view = 0x7f0a00d1;
    /**
     * id/red_image
     */
    public static final int red_image = 0x7f0a006c;
    /**
     * id/reload_again_btn
     */
    public static final int reload_again_btn = 0x7f0a00ca;
    /**
     * id/reset_code_et
     */
    public static final int reset_code_et = 0x7f0a001a;
    /**
     * id/reset_code_rl
     */
    public static final int reset_code_rl = 0x7f0a0019;
    /**
     * id/reset_code_send_code_btn
     */
    public static final int reset_code_send_code_btn = 0x7f0a001b;
    /**
     * id/reset_password_et
     */
    public static final int reset_password_et = 0x7f0a001c;
    /**
     * id/right_array
     */
    public static final int right_array = 0x7f0a00d0;
    /**
     * id/right_ll
     */
    public static final int right_ll = 0x7f0a0164;
    /**
     * id/ring_text
     */
    public static final int ring_text = 0x7f0a00d2;
    /**
     * id/root_view
     */
    public static final int root_view = 0x7f0a0008;
    /**
     * id/rotation_btn
     */
    public static final int rotation_btn = 0x7f0a0067;
    /**
     * id/rotation_image
     */
    public static final int rotation_image = 0x7f0a00a7;
    /**
     * id/route_location_image
     */
    public static final int route_location_image = 0x7f0a014e;
    /**
     * id/score_custom_ratingbar
     */
    public static final int score_custom_ratingbar = 0x7f0a00ba;
    /**
     * id/score_horizontall_list
     */
    public static final int score_horizontall_list = 0x7f0a00bd;
    /**
     * id/score_ll
     */
    public static final int score_ll = 0x7f0a010e;
    /**
     * id/score_rl
     */
    public static final int score_rl = 0x7f0a00bc;
    /**
     * id/score_text
     */
    public static final int score_text = 0x7f0a0098;
    /**
     * id/score_tv
     */
    public static final int score_tv = 0x7f0a00c6;
    /**
     * id/scroll_view
     */
    public static final int scroll_view = 0x7f0a00e3;
    /**
     * id/search_btn
     */
    public static final int search_btn = 0x7f0a0043;
    /**
     * id/search_et
     */
    public static final int search_et = 0x7f0a0036;
    /**
     * id/search_history_title_tv
     */
    public static final int search_history_title_tv = 0x7f0a0153;
    /**
     * id/search_tv
     */
    public static final int search_tv = 0x7f0a0151;
    /**
     * id/seat_list
     */
    public static final int seat_list = 0x7f0a0116;
    /**
     * id/seek_bar
     */
    public static final int seek_bar = 0x7f0a0134;
    /**
     * id/send_code_btn
     */
    public static final int send_code_btn = 0x7f0a0016;
    /**
     * id/service_ll
     */
    public static final int service_ll = 0x7f0a00c0;
    /**
     * id/settings_clear_cache_rl
     */
    public static final int settings_clear_cache_rl = 0x7f0a00e9;
    /**
     * id/settings_favorable_comment_rl
     */
    public static final int settings_favorable_comment_rl = 0x7f0a00e7;
    /**
     * id/settings_me_collect_rl
     */
    public static final int settings_me_collect_rl = 0x7f0a00e4;
    /**
     * id/settings_me_life_rl
     */
    public static final int settings_me_life_rl = 0x7f0a00e5;
    /**
     * id/settings_me_profile_rl
     */
    public static final int settings_me_profile_rl = 0x7f0a00e6;
    /**
     * id/settings_proposal_rl
     */
    public static final int settings_proposal_rl = 0x7f0a00e8;
    /**
     * id/sex_ll
     */
    public static final int sex_ll = 0x7f0a001e;
    /**
     * id/sex_tv
     */
    public static final int sex_tv = 0x7f0a011e;
    /**
     * id/shadow_iv
     */
    public static final int shadow_iv = 0x7f0a0085;
    /**
     * id/shadow_ll
     */
    public static final int shadow_ll = 0x7f0a00a1;
    /**
     * id/shadow_view
     */
    public static final int shadow_view = 0x7f0a0057;
    /**
     * id/share_btn
     */
    public static final int share_btn = 0x7f0a0087;
    /**
     * id/share_copy_rl
     */
    public static final int share_copy_rl = 0x7f0a0161;
    /**
     * id/share_image
     */
    public static final int share_image = 0x7f0a00d4;
    /**
     * id/share_ll
     */
    public static final int share_ll = 0x7f0a0156;
    /**
     * id/share_qq_rl
     */
    public static final int share_qq_rl = 0x7f0a015b;
    /**
     * id/share_qzone_iv
     */
    public static final int share_qzone_iv = 0x7f0a015e;
    /**
     * id/share_qzone_rl
     */
    public static final int share_qzone_rl = 0x7f0a015d;
    /**
     * id/share_sina_rl
     */
    public static final int share_sina_rl = 0x7f0a015f;
    /**
     * id/share_weixin_friend_rl
     */
    public static final int share_weixin_friend_rl = 0x7f0a0159;
    /**
     * id/share_weixin_rl
     */
    public static final int share_weixin_rl = 0x7f0a0157;
    /**
     * id/share_while_btn
     */
    public static final int share_while_btn = 0x7f0a008b;
    /**
     * id/shop_btn
     */
    public static final int shop_btn = 0x7f0a00f9;
    /**
     * id/shop_ll
     */
    public static final int shop_ll = 0x7f0a010f;
    /**
     * id/shop_logo_iv
     */
    public static final int shop_logo_iv = 0x7f0a0113;
    /**
     * id/shop_name_tv
     */
    public static final int shop_name_tv = 0x7f0a00c5;
    /**
     * id/shop_rl
     */
    public static final int shop_rl = 0x7f0a00c4;
    /**
     * id/sidrbar
     */
    public static final int sidrbar = 0x7f0a0038;
    /**
     * id/sina_image
     */
    public static final int sina_image = 0x7f0a0160;
    /**
     * id/slide_extendView
     */
    public static final int slide_extendView = 0x7f0a000a;
    /**
     * id/sort_list
     */
    public static final int sort_list = 0x7f0a0056;
    /**
     * id/sort_mark_iv
     */
    public static final int sort_mark_iv = 0x7f0a004d;
    /**
     * id/sort_rl
     */
    public static final int sort_rl = 0x7f0a004b;
    /**
     * id/sort_tv
     */
    public static final int sort_tv = 0x7f0a004c;
    /**
     * id/source_hander_list
     */
    public static final int source_hander_list = 0x7f0a00c2;
    /**
     * id/source_horizontal_ll
     */
    public static final int source_horizontal_ll = 0x7f0a0094;
    /**
     * id/source_ll
     */
    public static final int source_ll = 0x7f0a00c1;
    /**
     * id/source_name_tv
     */
    public static final int source_name_tv = 0x7f0a0099;
    /**
     * id/source_placeholder_view
     */
    public static final int source_placeholder_view = 0x7f0a00c3;
    /**
     * id/source_tv
     */
    public static final int source_tv = 0x7f0a0069;
    /**
     * id/spilt_image
     */
    public static final int spilt_image = 0x7f0a0096;
    /**
     * id/spilt_iv
     */
    public static final int spilt_iv = 0x7f0a006f;
    /**
     * id/spilt_view
     */
    public static final int spilt_view = 0x7f0a014a;
    /**
     * id/sticky_ll
     */
    public static final int sticky_ll = 0x7f0a0093;
    /**
     * id/sticky_scrollview
     */
    public static final int sticky_scrollview = 0x7f0a0112;
    /**
     * id/street_tv
     */
    public static final int street_tv = 0x7f0a0122;
    /**
     * id/suffix_view
     */
    public static final int suffix_view = 0x7f0a00d8;
    /**
     * id/surfaceView
     */
    public static final int surfaceView = 0x7f0a002a;
    /**
     * id/tag_first
     */
    public static final int tag_first = 0x7f0a0003;
    /**
     * id/tag_name
     */
    public static final int tag_name = 0x7f0a0155;
    /**
     * id/tagview
     */
    public static final int tagview = 0x7f0a0152;
    /**
     * id/takepicture
     */
    public static final int takepicture = 0x7f0a002d;
    /**
     * id/template_btn
     */
    public static final int template_btn = 0x7f0a0131;
    /**
     * id/text
     */
    public static final int text = 0x7f0a005f;
    /**
     * id/text_tv
     */
    public static final int text_tv = 0x7f0a0117;
    /**
     * id/theme_rl
     */
    public static final int theme_rl = 0x7f0a00f1;
    /**
     * id/time_tv
     */
    public static final int time_tv = 0x7f0a00f3;
    /**
     * id/tips_content_view
     */
    public static final int tips_content_view = 0x7f0a0124;
    /**
     * id/tips_title_rl
     */
    public static final int tips_title_rl = 0x7f0a0125;
    /**
     * id/title_rl
     */
    public static final int title_rl = 0x7f0a0007;
    /**
     * id/title_shadow_tv
     */
    public static final int title_shadow_tv = 0x7f0a0086;
    /**
     * id/title_tv
     */
    public static final int title_tv = 0x7f0a008a;
    /**
     * id/title_while_rl
     */
    public static final int title_while_rl = 0x7f0a0089;
    /**
     * id/top_ll
     */
    public static final int top_ll = 0x7f0a0144;
    /**
     * id/top_rl
     */
    public static final int top_rl = 0x7f0a0070;
    /**
     * id/top_view
     */
    public static final int top_view = 0x7f0a0009;
    /**
     * id/topic_tv
     */
    public static final int topic_tv = 0x7f0a00f2;
    /**
     * id/tvName
     */
    public static final int tvName = 0x7f0a0041;
    /**
     * id/type_name_tv
     */
    public static final int type_name_tv = 0x7f0a0058;
    /**
     * id/userName_tv
     */
    public static final int userName_tv = 0x7f0a0100;
    /**
     * id/user_agreement_tv
     */
    public static final int user_agreement_tv = 0x7f0a0028;
    /**
     * id/user_avatar_image
     */
    public static final int user_avatar_image = 0x7f0a00cc;
    /**
     * id/venue_ll
     */
    public static final int venue_ll = 0x7f0a0141;
    /**
     * id/version_info_rl
     */
    public static final int version_info_rl = 0x7f0a00eb;
    /**
     * id/version_name_tv
     */
    public static final int version_name_tv = 0x7f0a00ec;
    /**
     * id/vertical
     */
    public static final int vertical = 0x7f0a0005;
    /**
     * id/viewPager
     */
    public static final int viewPager = 0x7f0a0084;
    /**
     * id/vignette_image
     */
    public static final int vignette_image = 0x7f0a0130;
    /**
     * id/voucher_list
     */
    public static final int voucher_list = 0x7f0a007f;
    /**
     * id/voucher_ll
     */
    public static final int voucher_ll = 0x7f0a007e;
    /**
     * id/webView
     */
    public static final int webView = 0x7f0a0165;
    /**
     * id/weibo_login_tv
     */
    public static final int weibo_login_tv = 0x7f0a0023;
    /**
     * id/weixin_friend_image
     */
    public static final int weixin_friend_image = 0x7f0a015a;
    /**
     * id/weixin_image
     */
    public static final int weixin_image = 0x7f0a0158;
    /**
     * id/weixin_login_tv
     */
    public static final int weixin_login_tv = 0x7f0a0024;
    /**
     * id/white_image
     */
    public static final int white_image = 0x7f0a00ae;
    /**
     * id/woman_sex_ib
     */
    public static final int woman_sex_ib = 0x7f0a0020;
    /**
     * id/wrap_image
     */
    public static final int wrap_image = 0x7f0a0063;
    /**
     * id/yellow_image
     */
    public static final int yellow_image = 0x7f0a006b;
    /**
     * id/yuan_tv
     */
    public static final int yuan_tv = 0x7f0a009d;
}
