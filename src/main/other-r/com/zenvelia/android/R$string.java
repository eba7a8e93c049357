package com.zenvelia.android;

/**
 * String resources. Accessed by string resource. Meant as read-only.
 */
public final class R$string {
    /**
     * @string/action_settings
     */
    public static final int action_settings = 0x7f0b0000;
    /**
     * @string/again_send_code
     */
    public static final int again_send_code = 0x7f0b0001;
    /**
     * @string/album
     */
    public static final int album = 0x7f0b0002;
    /**
     * @string/all
     */
    public static final int all = 0x7f0b0003;
    /**
     * @string/all_area
     */
    public static final int all_area = 0x7f0b0004;
    /**
     * @string/all_cate
     */
    public static final int all_cate = 0x7f0b0005;
    /**
     * @string/all_movie
     */
    public static final int all_movie = 0x7f0b0006;
    /**
     * @string/app_name
     */
    public static final int app_name = 0x7f0b0007;
    /**
     * @string/article_details
     */
    public static final int article_details = 0x7f0b0008;
    /**
     * @string/auth
     */
    public static final int auth = 0x7f0b0009;
    /**
     * @string/auth_cancel
     */
    public static final int auth_cancel = 0x7f0b000a;
    /**
     * @string/auth_wx_login_faild
     */
    public static final int auth_wx_login_faild = 0x7f0b000b;
    /**
     * @string/back
     */
    public static final int back = 0x7f0b000c;
    /**
     * @string/back_password
     */
    public static final int back_password = 0x7f0b000d;
    /**
     * @string/baidu
     */
    public static final int baidu = 0x7f0b000e;
    /**
     * @string/beijing
     */
    public static final int beijing = 0x7f0b000f;
    /**
     * @string/binding_account
     */
    public static final int binding_account = 0x7f0b0010;
    /**
     * @string/brightness
     */
    public static final int brightness = 0x7f0b0011;
    /**
     * @string/buy
     */
    public static final int buy = 0x7f0b0012;
    /**
     * @string/buy_purchase_notes
     */
    public static final int buy_purchase_notes = 0x7f0b0013;
    /**
     * @string/cancel
     */
    public static final int cancel = 0x7f0b0014;
    /**
     * @string/cancel_weibo_login
     */
    public static final int cancel_weibo_login = 0x7f0b0015;
    /**
     * @string/casually_stroll
     */
    public static final int casually_stroll = 0x7f0b0016;
    /**
     * @string/change
     */
    public static final int change = 0x7f0b0017;
    /**
     * @string/change_city_loading
     */
    public static final int change_city_loading = 0x7f0b0018;
    /**
     * @string/characteristic
     */
    public static final int characteristic = 0x7f0b0019;
    /**
     * @string/characteristic_server
     */
    public static final int characteristic_server = 0x7f0b001a;
    /**
     * @string/choose_city
     */
    public static final int choose_city = 0x7f0b001b;
    /**
     * @string/choose_seat
     */
    public static final int choose_seat = 0x7f0b001c;
    /**
     * @string/choose_type
     */
    public static final int choose_type = 0x7f0b001d;
    /**
     * @string/city
     */
    public static final int city = 0x7f0b001e;
    /**
     * @string/city_not_exists
     */
    public static final int city_not_exists = 0x7f0b001f;
    /**
     * @string/clean_success
     */
    public static final int clean_success = 0x7f0b0020;
    /**
     * @string/clear
     */
    public static final int clear = 0x7f0b0021;
    /**
     * @string/clear_cache
     */
    public static final int clear_cache = 0x7f0b0022;
    /**
     * @string/clear_disk_cache_message
     */
    public static final int clear_disk_cache_message = 0x7f0b0023;
    /**
     * @string/clear_search_record
     */
    public static final int clear_search_record = 0x7f0b0024;
    /**
     * @string/clear_success
     */
    public static final int clear_success = 0x7f0b0025;
    /**
     * @string/click_install
     */
    public static final int click_install = 0x7f0b0026;
    /**
     * @string/code
     */
    public static final int code = 0x7f0b0027;
    /**
     * @string/complate
     */
    public static final int complate = 0x7f0b0028;
    /**
     * @string/confirm
     */
    public static final int confirm = 0x7f0b0029;
    /**
     * @string/confirm_del_fal
     */
    public static final int confirm_del_fal = 0x7f0b002a;
    /**
     * @string/current_street
     */
    public static final int current_street = 0x7f0b002b;
    /**
     * @string/current_version
     */
    public static final int current_version = 0x7f0b002c;
    /**
     * @string/customers
     */
    public static final int customers = 0x7f0b002d;
    /**
     * @string/customers_title
     */
    public static final int customers_title = 0x7f0b002e;
    /**
     * @string/customers_title_more
     */
    public static final int customers_title_more = 0x7f0b002f;
    /**
     * @string/detail
     */
    public static final int detail = 0x7f0b0030;
    /**
     * @string/dishes
     */
    public static final int dishes = 0x7f0b0031;
    /**
     * @string/doing
     */
    public static final int doing = 0x7f0b0032;
    /**
     * @string/empty_message
     */
    public static final int empty_message = 0x7f0b0033;
    /**
     * @string/errcode_cancel
     */
    public static final int errcode_cancel = 0x7f0b0034;
    /**
     * @string/errcode_deny
     */
    public static final int errcode_deny = 0x7f0b0035;
    /**
     * @string/errcode_success
     */
    public static final int errcode_success = 0x7f0b0036;
    /**
     * @string/error_key
     */
    public static final int error_key = 0x7f0b0037;
    /**
     * @string/error_other
     */
    public static final int error_other = 0x7f0b0038;
    /**
     * @string/event_info
     */
    public static final int event_info = 0x7f0b0039;
    /**
     * @string/exciting_activities
     */
    public static final int exciting_activities = 0x7f0b003a;
    /**
     * @string/exit_login
     */
    public static final int exit_login = 0x7f0b003b;
    /**
     * @string/exit_login_confirm_text
     */
    public static final int exit_login_confirm_text = 0x7f0b003c;
    /**
     * @string/exit_login_message
     */
    public static final int exit_login_message = 0x7f0b003d;
    /**
     * @string/faild_camera
     */
    public static final int faild_camera = 0x7f0b003e;
    /**
     * @string/faild_change_city
     */
    public static final int faild_change_city = 0x7f0b003f;
    /**
     * @string/faild_change_city1
     */
    public static final int faild_change_city1 = 0x7f0b0040;
    /**
     * @string/faild_countdown
     */
    public static final int faild_countdown = 0x7f0b0041;
    /**
     * @string/faild_enter_password
     */
    public static final int faild_enter_password = 0x7f0b0042;
    /**
     * @string/faild_input_phone
     */
    public static final int faild_input_phone = 0x7f0b0043;
    /**
     * @string/faild_location
     */
    public static final int faild_location = 0x7f0b0044;
    /**
     * @string/faild_network
     */
    public static final int faild_network = 0x7f0b0045;
    /**
     * @string/faild_share_weixin
     */
    public static final int faild_share_weixin = 0x7f0b0046;
    /**
     * @string/faild_sync
     */
    public static final int faild_sync = 0x7f0b0047;
    /**
     * @string/faild_weibo_login
     */
    public static final int faild_weibo_login = 0x7f0b0048;
    /**
     * @string/favorable_comment
     */
    public static final int favorable_comment = 0x7f0b0049;
    /**
     * @string/file_choose_faild_pormpt
     */
    public static final int file_choose_faild_pormpt = 0x7f0b004a;
    /**
     * @string/find
     */
    public static final int find = 0x7f0b004b;
    /**
     * @string/format_address
     */
    public static final int format_address = 0x7f0b004c;
    /**
     * @string/format_app_name
     */
    public static final int format_app_name = 0x7f0b004d;
    /**
     * @string/format_area
     */
    public static final int format_area = 0x7f0b004e;
    /**
     * @string/format_change_city
     */
    public static final int format_change_city = 0x7f0b004f;
    /**
     * @string/format_city
     */
    public static final int format_city = 0x7f0b0050;
    /**
     * @string/format_concert_type
     */
    public static final int format_concert_type = 0x7f0b0051;
    /**
     * @string/format_date
     */
    public static final int format_date = 0x7f0b0052;
    /**
     * @string/format_director
     */
    public static final int format_director = 0x7f0b0053;
    /**
     * @string/format_disk_cache_size
     */
    public static final int format_disk_cache_size = 0x7f0b0054;
    /**
     * @string/format_distance_km
     */
    public static final int format_distance_km = 0x7f0b0055;
    /**
     * @string/format_distance_meter
     */
    public static final int format_distance_meter = 0x7f0b0056;
    /**
     * @string/format_fonsumption
     */
    public static final int format_fonsumption = 0x7f0b0057;
    /**
     * @string/format_life
     */
    public static final int format_life = 0x7f0b0058;
    /**
     * @string/format_location
     */
    public static final int format_location = 0x7f0b0059;
    /**
     * @string/format_movie_play_screen
     */
    public static final int format_movie_play_screen = 0x7f0b005a;
    /**
     * @string/format_movie_time
     */
    public static final int format_movie_time = 0x7f0b005b;
    /**
     * @string/format_phone
     */
    public static final int format_phone = 0x7f0b005c;
    /**
     * @string/format_release
     */
    public static final int format_release = 0x7f0b005d;
    /**
     * @string/format_score
     */
    public static final int format_score = 0x7f0b005e;
    /**
     * @string/format_seconds
     */
    public static final int format_seconds = 0x7f0b005f;
    /**
     * @string/format_starring
     */
    public static final int format_starring = 0x7f0b0060;
    /**
     * @string/format_time
     */
    public static final int format_time = 0x7f0b0061;
    /**
     * @string/format_yuan
     */
    public static final int format_yuan = 0x7f0b0062;
    /**
     * @string/gaode
     */
    public static final int gaode = 0x7f0b0063;
    /**
     * @string/goto_find
     */
    public static final int goto_find = 0x7f0b0064;
    /**
     * @string/have_question
     */
    public static final int have_question = 0x7f0b0065;
    /**
     * @string/hello_world
     */
    public static final int hello_world = 0x7f0b0066;
    /**
     * @string/hint_choose_city
     */
    public static final int hint_choose_city = 0x7f0b0067;
    /**
     * @string/hot_city
     */
    public static final int hot_city = 0x7f0b0068;
    /**
     * @string/hot_key
     */
    public static final int hot_key = 0x7f0b0069;
    /**
     * @string/http_parse_fail
     */
    public static final int http_parse_fail = 0x7f0b006a;
    /**
     * @string/life_show
     */
    public static final int life_show = 0x7f0b006b;
    /**
     * @string/like
     */
    public static final int like = 0x7f0b006c;
    /**
     * @string/loading
     */
    public static final int loading = 0x7f0b006d;
    /**
     * @string/loading_buy
     */
    public static final int loading_buy = 0x7f0b006e;
    /**
     * @string/loading_buy_message
     */
    public static final int loading_buy_message = 0x7f0b006f;
    /**
     * @string/location_city
     */
    public static final int location_city = 0x7f0b0070;
    /**
     * @string/location_city1
     */
    public static final int location_city1 = 0x7f0b0071;
    /**
     * @string/location_faild
     */
    public static final int location_faild = 0x7f0b0072;
    /**
     * @string/login
     */
    public static final int login = 0x7f0b0073;
    /**
     * @string/login1
     */
    public static final int login1 = 0x7f0b0074;
    /**
     * @string/login_faild
     */
    public static final int login_faild = 0x7f0b0075;
    /**
     * @string/login_weibo_prompt
     */
    public static final int login_weibo_prompt = 0x7f0b0076;
    /**
     * @string/look
     */
    public static final int look = 0x7f0b0077;
    /**
     * @string/look1
     */
    public static final int look1 = 0x7f0b0078;
    /**
     * @string/look_appraisal
     */
    public static final int look_appraisal = 0x7f0b0079;
    /**
     * @string/male
     */
    public static final int male = 0x7f0b007a;
    /**
     * @string/me
     */
    public static final int me = 0x7f0b007b;
    /**
     * @string/me_collect
     */
    public static final int me_collect = 0x7f0b007c;
    /**
     * @string/me_life
     */
    public static final int me_life = 0x7f0b007d;
    /**
     * @string/me_life_show
     */
    public static final int me_life_show = 0x7f0b007e;
    /**
     * @string/me_location
     */
    public static final int me_location = 0x7f0b007f;
    /**
     * @string/modify_avater
     */
    public static final int modify_avater = 0x7f0b0080;
    /**
     * @string/modify_nickname
     */
    public static final int modify_nickname = 0x7f0b0081;
    /**
     * @string/more
     */
    public static final int more = 0x7f0b0082;
    /**
     * @string/more_activitys
     */
    public static final int more_activitys = 0x7f0b0083;
    /**
     * @string/more_customers
     */
    public static final int more_customers = 0x7f0b0084;
    /**
     * @string/more_voucher
     */
    public static final int more_voucher = 0x7f0b0085;
    /**
     * @string/move_center
     */
    public static final int move_center = 0x7f0b0086;
    /**
     * @string/movie
     */
    public static final int movie = 0x7f0b0087;
    /**
     * @string/movie_all_cinema
     */
    public static final int movie_all_cinema = 0x7f0b0088;
    /**
     * @string/movie_choose_seat
     */
    public static final int movie_choose_seat = 0x7f0b0089;
    /**
     * @string/movie_synopsis
     */
    public static final int movie_synopsis = 0x7f0b008a;
    /**
     * @string/my_message
     */
    public static final int my_message = 0x7f0b008b;
    /**
     * @string/my_watchlist
     */
    public static final int my_watchlist = 0x7f0b008c;
    /**
     * @string/nearby
     */
    public static final int nearby = 0x7f0b008d;
    /**
     * @string/networkbad
     */
    public static final int networkbad = 0x7f0b008e;
    /**
     * @string/next
     */
    public static final int next = 0x7f0b008f;
    /**
     * @string/next_choose
     */
    public static final int next_choose = 0x7f0b0090;
    /**
     * @string/nickname
     */
    public static final int nickname = 0x7f0b0091;
    /**
     * @string/not_city_prompt
     */
    public static final int not_city_prompt = 0x7f0b0092;
    /**
     * @string/not_need_update_warn
     */
    public static final int not_need_update_warn = 0x7f0b0093;
    /**
     * @string/not_search_record_prompt
     */
    public static final int not_search_record_prompt = 0x7f0b0094;
    /**
     * @string/not_search_result_prompt
     */
    public static final int not_search_result_prompt = 0x7f0b0095;
    /**
     * @string/onClickFinish
     */
    public static final int onClickFinish = 0x7f0b0096;
    /**
     * @string/overall_rating
     */
    public static final int overall_rating = 0x7f0b0097;
    /**
     * @string/package_detail
     */
    public static final int package_detail = 0x7f0b0098;
    /**
     * @string/password
     */
    public static final int password = 0x7f0b0099;
    /**
     * @string/personal_information
     */
    public static final int personal_information = 0x7f0b009a;
    /**
     * @string/photo
     */
    public static final int photo = 0x7f0b009b;
    /**
     * @string/please_choose
     */
    public static final int please_choose = 0x7f0b009c;
    /**
     * @string/please_choose_city
     */
    public static final int please_choose_city = 0x7f0b009d;
    /**
     * @string/please_choose_file
     */
    public static final int please_choose_file = 0x7f0b009e;
    /**
     * @string/please_click_locate
     */
    public static final int please_click_locate = 0x7f0b009f;
    /**
     * @string/please_enter_check_phone
     */
    public static final int please_enter_check_phone = 0x7f0b00a0;
    /**
     * @string/please_enter_code
     */
    public static final int please_enter_code = 0x7f0b00a1;
    /**
     * @string/please_enter_code1
     */
    public static final int please_enter_code1 = 0x7f0b00a2;
    /**
     * @string/please_enter_key
     */
    public static final int please_enter_key = 0x7f0b00a3;
    /**
     * @string/please_enter_password
     */
    public static final int please_enter_password = 0x7f0b00a4;
    /**
     * @string/please_enter_phone
     */
    public static final int please_enter_phone = 0x7f0b00a5;
    /**
     * @string/please_enter_search_key
     */
    public static final int please_enter_search_key = 0x7f0b00a6;
    /**
     * @string/please_login
     */
    public static final int please_login = 0x7f0b00a7;
    /**
     * @string/please_login1
     */
    public static final int please_login1 = 0x7f0b00a8;
    /**
     * @string/please_reset_password
     */
    public static final int please_reset_password = 0x7f0b00a9;
    /**
     * @string/position_feedback_message
     */
    public static final int position_feedback_message = 0x7f0b00aa;
    /**
     * @string/position_feedback_msg
     */
    public static final int position_feedback_msg = 0x7f0b00ab;
    /**
     * @string/proposal
     */
    public static final int proposal = 0x7f0b00ac;
    /**
     * @string/push_image
     */
    public static final int push_image = 0x7f0b00ad;
    /**
     * @string/qq_login
     */
    public static final int qq_login = 0x7f0b00ae;
    /**
     * @string/recommend_empty_fav_prompt
     */
    public static final int recommend_empty_fav_prompt = 0x7f0b00af;
    /**
     * @string/recommendation
     */
    public static final int recommendation = 0x7f0b00b0;
    /**
     * @string/recommended_details
     */
    public static final int recommended_details = 0x7f0b00b1;
    /**
     * @string/recommended_reason
     */
    public static final int recommended_reason = 0x7f0b00b2;
    /**
     * @string/register
     */
    public static final int register = 0x7f0b00b3;
    /**
     * @string/reload
     */
    public static final int reload = 0x7f0b00b4;
    /**
     * @string/reset_password
     */
    public static final int reset_password = 0x7f0b00b5;
    /**
     * @string/save
     */
    public static final int save = 0x7f0b00b6;
    /**
     * @string/score
     */
    public static final int score = 0x7f0b00b7;
    /**
     * @string/sdcard_notExists
     */
    public static final int sdcard_notExists = 0x7f0b00b8;
    /**
     * @string/search
     */
    public static final int search = 0x7f0b00b9;
    /**
     * @string/search_history
     */
    public static final int search_history = 0x7f0b00ba;
    /**
     * @string/send_position
     */
    public static final int send_position = 0x7f0b00bb;
    /**
     * @string/sex
     */
    public static final int sex = 0x7f0b00bc;
    /**
     * @string/sex1
     */
    public static final int sex1 = 0x7f0b00bd;
    /**
     * @string/share_content
     */
    public static final int share_content = 0x7f0b00be;
    /**
     * @string/share_copy_url
     */
    public static final int share_copy_url = 0x7f0b00bf;
    /**
     * @string/share_qq
     */
    public static final int share_qq = 0x7f0b00c0;
    /**
     * @string/share_qq_space
     */
    public static final int share_qq_space = 0x7f0b00c1;
    /**
     * @string/share_sina
     */
    public static final int share_sina = 0x7f0b00c2;
    /**
     * @string/share_succ
     */
    public static final int share_succ = 0x7f0b00c3;
    /**
     * @string/share_to
     */
    public static final int share_to = 0x7f0b00c4;
    /**
     * @string/shop
     */
    public static final int shop = 0x7f0b00c5;
    /**
     * @string/shop_empty_fav_prompt
     */
    public static final int shop_empty_fav_prompt = 0x7f0b00c6;
    /**
     * @string/shop_more_event
     */
    public static final int shop_more_event = 0x7f0b00c7;
    /**
     * @string/shop_more_tuan
     */
    public static final int shop_more_tuan = 0x7f0b00c8;
    /**
     * @string/sort
     */
    public static final int sort = 0x7f0b00c9;
    /**
     * @string/start_location
     */
    public static final int start_location = 0x7f0b00ca;
    /**
     * @string/success_change_city
     */
    public static final int success_change_city = 0x7f0b00cb;
    /**
     * @string/success_copy
     */
    public static final int success_copy = 0x7f0b00cc;
    /**
     * @string/success_login
     */
    public static final int success_login = 0x7f0b00cd;
    /**
     * @string/success_register
     */
    public static final int success_register = 0x7f0b00ce;
    /**
     * @string/success_reset_password
     */
    public static final int success_reset_password = 0x7f0b00cf;
    /**
     * @string/success_send_code
     */
    public static final int success_send_code = 0x7f0b00d0;
    /**
     * @string/successful_positioning
     */
    public static final int successful_positioning = 0x7f0b00d1;
    /**
     * @string/sys_exit
     */
    public static final int sys_exit = 0x7f0b00d2;
    /**
     * @string/test_long_text
     */
    public static final int test_long_text = 0x7f0b00d3;
    /**
     * @string/thanks_feedback
     */
    public static final int thanks_feedback = 0x7f0b00d4;
    /**
     * @string/title_activity_camera
     */
    public static final int title_activity_camera = 0x7f0b00d5;
    /**
     * @string/title_all_area
     */
    public static final int title_all_area = 0x7f0b00d6;
    /**
     * @string/title_all_cate
     */
    public static final int title_all_cate = 0x7f0b00d7;
    /**
     * @string/title_feedback
     */
    public static final int title_feedback = 0x7f0b00d8;
    /**
     * @string/title_movie_choose_cinema
     */
    public static final int title_movie_choose_cinema = 0x7f0b00d9;
    /**
     * @string/title_profile_edit
     */
    public static final int title_profile_edit = 0x7f0b00da;
    /**
     * @string/title_shop_detail
     */
    public static final int title_shop_detail = 0x7f0b00db;
    /**
     * @string/tuan_empty_fav_prompt
     */
    public static final int tuan_empty_fav_prompt = 0x7f0b00dc;
    /**
     * @string/update_background
     */
    public static final int update_background = 0x7f0b00dd;
    /**
     * @string/update_fail
     */
    public static final int update_fail = 0x7f0b00de;
    /**
     * @string/update_ing
     */
    public static final int update_ing = 0x7f0b00df;
    /**
     * @string/updated
     */
    public static final int updated = 0x7f0b00e0;
    /**
     * @string/user_agreement
     */
    public static final int user_agreement = 0x7f0b00e1;
    /**
     * @string/user_agreement_message
     */
    public static final int user_agreement_message = 0x7f0b00e2;
    /**
     * @string/user_atreement1
     */
    public static final int user_atreement1 = 0x7f0b00e3;
    /**
     * @string/version_info
     */
    public static final int version_info = 0x7f0b00e4;
    /**
     * @string/vignette
     */
    public static final int vignette = 0x7f0b00e5;
    /**
     * @string/voucher
     */
    public static final int voucher = 0x7f0b00e6;
    /**
     * @string/weixin_circle
     */
    public static final int weixin_circle = 0x7f0b00e7;
    /**
     * @string/weixin_friend
     */
    public static final int weixin_friend = 0x7f0b00e8;
    /**
     * @string/weixin_login
     */
    public static final int weixin_login = 0x7f0b00e9;
    /**
     * @string/what_eat
     */
    public static final int what_eat = 0x7f0b00ea;
    /**
     * @string/where_place
     */
    public static final int where_place = 0x7f0b00eb;
    /**
     * @string/woman
     */
    public static final int woman = 0x7f0b00ec;
    /**
     * @string/yes
     */
    public static final int yes = 0x7f0b00ed;
    /**
     * @string/yuan
     */
    public static final int yuan = 0x7f0b00ee;
    /**
     * @string/yuan1
     */
    public static final int yuan1 = 0x7f0b00ef;
}
