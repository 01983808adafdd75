/*
 * Maps each of 233 string names to an int id, with the names in character-code order and the ids
 * counting up from 2131755008 to 2131755241, skipping one number. Every field is a read-only
 * constant, and the class has no methods. FallbackStringIds in app.resource.fallback repeats the
 * same names with the same values field for field. A change to a name or value here must be
 * mirrored there, or the two classes will hand out different ids for the same name.
 */
package app.resource.strings;

/**
 * Generated object for resource ids.
 */
public final class StringIds {

   /**
    * This is first in the list only because upper-case 'F' (70) has a lower character code than
    * lower-case 'a' (97). Its value, 2131755008, is the base: a field at zero-based position n
    * holds 2131755008 + n, until the one gap is reached.
    */
   public static final int Failed_to_update_the_Avatar = 2131755008;

   /**
    * This starts the abc_ run, which covers 2131755009 to 2131755035 in one unbroken block. For
    * example, abc_menu_ctrl_shortcut_label at position 10 gives 2131755008 + 10 = 2131755018.
    */
   public static final int abc_action_bar_home_description = 2131755009;

   public static final int abc_action_bar_up_description = 2131755010;

   public static final int abc_action_menu_overflow_description = 2131755011;

   public static final int abc_action_mode_done = 2131755012;

   /**
    * The text abc_activity is shared, and then '_' (95) is compared with 'c' (99), which puts this
    * entry ahead of abc_activitychooserview_choose_application and gives it the lower value,
    * 2131755013.
    */
   public static final int abc_activity_chooser_view_see_all = 2131755013;

   public static final int abc_activitychooserview_choose_application = 2131755014;

   public static final int abc_capital_off = 2131755015;

   public static final int abc_capital_on = 2131755016;

   public static final int abc_menu_alt_shortcut_label = 2131755017;

   public static final int abc_menu_ctrl_shortcut_label = 2131755018;

   public static final int abc_menu_delete_shortcut_label = 2131755019;

   public static final int abc_menu_enter_shortcut_label = 2131755020;

   public static final int abc_menu_function_shortcut_label = 2131755021;

   public static final int abc_menu_meta_shortcut_label = 2131755022;

   public static final int abc_menu_shift_shortcut_label = 2131755023;

   public static final int abc_menu_space_shortcut_label = 2131755024;

   public static final int abc_menu_sym_shortcut_label = 2131755025;

   public static final int abc_prepend_shortcut_label = 2131755026;

   public static final int abc_search_hint = 2131755027;

   public static final int abc_searchview_description_clear = 2131755028;

   public static final int abc_searchview_description_query = 2131755029;

   public static final int abc_searchview_description_search = 2131755030;

   public static final int abc_searchview_description_submit = 2131755031;

   public static final int abc_searchview_description_voice = 2131755032;

   public static final int abc_shareactionprovider_share_with = 2131755033;

   public static final int abc_shareactionprovider_share_with_application = 2131755034;

   public static final int abc_toolbar_collapse_description = 2131755035;

   public static final int about_us = 2131755036;

   public static final int add_friends = 2131755037;

   public static final int adjust_the_target = 2131755038;

   public static final int agreement_title = 2131755039;

   public static final int album_name_all = 2131755040;

   /**
    * Each field here is a compile-time constant, so code that reads StringIds.app_name is compiled
    * with 2131755041 written into it directly. Editing the value here changes nothing in such code
    * until that code is compiled again.
    */
   public static final int app_name = 2131755041;

   public static final int appbar_scrolling_view_behavior = 2131755042;

   public static final int average_frequency = 2131755043;

   public static final int bind_binding = 2131755044;

   public static final int bind_binding_now = 2131755045;

   public static final int bluetooth_content = 2131755046;

   public static final int bluetooth_title = 2131755047;

   public static final int bottom_sheet_behavior = 2131755048;

   public static final int button_apply = 2131755049;

   public static final int button_apply_default = 2131755050;

   public static final int button_back = 2131755051;

   public static final int button_ok = 2131755052;

   public static final int button_original = 2131755053;

   public static final int button_preview = 2131755054;

   public static final int button_sure = 2131755055;

   public static final int button_sure_default = 2131755056;

   public static final int camera_temp_file_error_easy_photos = 2131755057;

   public static final int cancel = 2131755058;

   /**
    * The _easy_photos suffix does not group names together; sorting on the whole name puts this
    * one after cancel and before challenge. It therefore takes 2131755059, one above cancel's
    * 2131755058.
    */
   public static final int cancel_easy_photos = 2131755059;

   public static final int challenge = 2131755060;

   public static final int challenge_by_null = 2131755061;

   public static final int challenge_password = 2131755062;

   public static final int challenge_success = 2131755063;

   public static final int character_counter_content_description = 2131755064;

   public static final int character_counter_pattern = 2131755065;

   public static final int choose_your_city = 2131755066;

   public static final int comulative_challenge_success = 2131755067;

   public static final int confirm = 2131755068;

   public static final int continue_text = 2131755069;

   public static final int count_ci = 2131755070;

   public static final int count_ge = 2131755071;

   public static final int count_ge_num = 2131755072;

   public static final int count_mei = 2131755073;

   public static final int date_rank = 2131755074;

   public static final int day = 2131755075;

   public static final int delete = 2131755076;

   public static final int device_code = 2131755077;

   public static final int device_electricity = 2131755078;

   public static final int device_info = 2131755079;

   public static final int device_name = 2131755080;

   public static final int dialog_search_no_device_content = 2131755081;

   public static final int done_easy_photos = 2131755082;

   public static final int edit = 2131755083;

   public static final int edit_easy_photos = 2131755084;

   public static final int empty_easy_photos = 2131755085;

   public static final int empty_text = 2131755086;

   public static final int error_file_type = 2131755087;

   public static final int error_no_video_activity = 2131755088;

   /**
    * Because a name that is a prefix of another sorts first, error_over_count gets 2131755089 and
    * error_over_count_default gets the next value, 2131755090. The pair count_ge and count_ge_num
    * follows the same pattern.
    */
   public static final int error_over_count = 2131755089;

   public static final int error_over_count_default = 2131755090;

   public static final int error_over_original_count = 2131755091;

   public static final int error_over_original_size = 2131755092;

   public static final int error_over_quality = 2131755093;

   public static final int error_type_conflict = 2131755094;

   public static final int error_under_quality = 2131755095;

   public static final int fab_transformation_scrim_behavior = 2131755096;

   public static final int fab_transformation_sheet_behavior = 2131755097;

   public static final int find_device = 2131755098;

   public static final int fledgling = 2131755099;

   public static final int forget_psd = 2131755100;

   public static final int gif_easy_photos = 2131755101;

   public static final int good_class = 2131755102;

   public static final int gujian_update = 2131755103;

   public static final int has_connect_device = 2131755104;

   public static final int help_center = 2131755105;

   public static final int hide_bottom_view_on_scroll_behavior = 2131755106;

   public static final int home_class = 2131755107;

   public static final int home_mine = 2131755108;

   public static final int home_page = 2131755109;

   public static final int home_rank = 2131755110;

   public static final int jump_line_model = 2131755111;

   public static final int k_kcal = 2131755112;

   public static final int light_up_the_medal = 2131755113;

   public static final int login = 2131755114;

   public static final int login_for_agree = 2131755115;

   public static final int login_for_other_way = 2131755116;

   public static final int login_forget_pass = 2131755117;

   public static final int login_pass_min_6_words = 2131755118;

   public static final int login_register_account = 2131755119;

   public static final int login_service_prolicy = 2131755120;

   public static final int login_success = 2131755121;

   public static final int login_vcode_must_not_null = 2131755122;

   public static final int long_click_end = 2131755123;

   public static final int max_jump_bmp = 2131755124;

   public static final int max_jump_count = 2131755125;

   public static final int max_num_jump = 2131755126;

   public static final int max_rote_num = 2131755127;

   public static final int me = 2131755128;

   /**
    * This is the end of the gap-free run: positions 0 through 121 map to 2131755008 through
    * 2131755129, with value = 2131755008 + position.
    */
   public static final int medal_type_class = 2131755129;

   /**
    * Here the numbering skips 2131755130 and goes from 2131755129 to 2131755131. After this point,
    * a field's value is 2131755008 + zero-based position + 1. Any code that maps ids to array
    * slots by subtracting 2131755008 would be off by one for this field and every field after it.
    */
   public static final int minute_second = 2131755131;

   public static final int more = 2131755132;

   public static final int motion_data = 2131755133;

   public static final int mouth_rank = 2131755134;

   public static final int msg_no_camera_easy_photos = 2131755135;

   public static final int mtrl_chip_close_icon_content_description = 2131755136;

   public static final int my_medal = 2131755137;

   public static final int no_photos_easy_photos = 2131755138;

   public static final int number_count_ge = 2131755139;

   public static final int one_min_jump_80 = 2131755140;

   public static final int original_easy_photos = 2131755141;

   public static final int password_toggle_content_description = 2131755142;

   public static final int path_password_eye = 2131755143;

   public static final int path_password_eye_mask_strike_through = 2131755144;

   public static final int path_password_eye_mask_visible = 2131755145;

   public static final int path_password_strike_through = 2131755146;

   public static final int per_day_practise_time = 2131755147;

   public static final int per_week_practise_days = 2131755148;

   public static final int permissions_again_easy_photos = 2131755149;

   public static final int permissions_die_easy_photos = 2131755150;

   public static final int photo_grid_capture = 2131755151;

   public static final int picture_selection_easy_photos = 2131755152;

   public static final int play_with_friends_yinhao = 2131755153;

   public static final int please_confirm_lingxiang_line_opened_and_at_bt_mode = 2131755154;

   public static final int please_input_phone = 2131755155;

   public static final int please_input_psd = 2131755156;

   public static final int please_input_right_phone = 2131755157;

   public static final int practise_by_count = 2131755158;

   public static final int practise_by_self = 2131755159;

   public static final int practise_by_time = 2131755160;

   public static final int practise_per_speed = 2131755161;

   public static final int practise_report = 2131755162;

   public static final int preview_current_number_easy_photos = 2131755163;

   /**
    * The numbers inside this name have no effect on its id. The value 2131755164 comes only from
    * its sort position, which is right after preview_current_number_easy_photos (2131755163) and
    * before prictise_target_count (2131755165).
    */
   public static final int prictise_target_2_days_120_minute = 2131755164;

   public static final int prictise_target_count = 2131755165;

   public static final int prictise_target_time = 2131755166;

   public static final int prictise_time = 2131755167;

   public static final int privacy_policy = 2131755168;

   public static final int puzzle_easy_photos = 2131755169;

   public static final int register_success = 2131755170;

   public static final int reset_success = 2131755171;

   public static final int right_what_is_your_nick = 2131755172;

   public static final int search_again = 2131755173;

   public static final int search_menu_title = 2131755174;

   public static final int search_no_device = 2131755175;

   /**
    * This comes after every search_ name because '_' (95) is lower than 'i' (105) at the seventh
    * character. That puts it at 2131755176, after search_no_device at 2131755175.
    */
   public static final int searching_lingxiang_line = 2131755176;

   public static final int select_device_type = 2131755177;

   public static final int select_puzzle_photos = 2131755178;

   public static final int selector_action_done_easy_photos = 2131755179;

   public static final int selector_easy_photos = 2131755180;

   public static final int selector_folder_all_easy_photos = 2131755181;

   public static final int selector_folder_all_video_photo_easy_photos = 2131755182;

   public static final int selector_folder_video_easy_photos = 2131755183;

   public static final int selector_image_size_error_easy_photos = 2131755184;

   public static final int selector_image_type_error_easy_photos = 2131755185;

   public static final int selector_permission_error_easy_photos = 2131755186;

   public static final int selector_preview_easy_photos = 2131755187;

   public static final int selector_reach_max_hint_easy_photos = 2131755188;

   public static final int selector_reach_max_image_hint_easy_photos = 2131755189;

   public static final int selector_reach_max_video_hint_easy_photos = 2131755190;

   public static final int setting = 2131755191;

   public static final int share = 2131755192;

   public static final int some_second_jump_some_count = 2131755193;

   public static final int status_bar_notification_info_overflow = 2131755194;

   public static final int stop_line_num = 2131755195;

   public static final int stop_line_num_and_count = 2131755196;

   public static final int synch_time = 2131755197;

   public static final int target = 2131755198;

   /**
    * The digit '1' (49) has a lower character code than any letter. So this name sits right after
    * target at 2131755199, and target_day_per_day_time follows at 2131755200.
    */
   public static final int target_14_day = 2131755199;

   public static final int target_day_per_day_time = 2131755200;

   public static final int target_day_time = 2131755201;

   public static final int target_device = 2131755202;

   public static final int target_minutes = 2131755203;

   public static final int target_not_compile = 2131755204;

   public static final int target_number_of_days = 2131755205;

   public static final int target_set = 2131755206;

   public static final int template_easy_photos = 2131755207;

   public static final int test_name = 2131755208;

   public static final int text_sticker_date_easy_photos = 2131755209;

   public static final int text_sticker_easy_photos = 2131755210;

   public static final int text_sticker_hint_easy_photos = 2131755211;

   public static final int text_sticker_hint_name_easy_photos = 2131755212;

   public static final int the_first_glimpse_of_menjing = 2131755213;

   public static final int time_hour = 2131755214;

   public static final int time_long = 2131755215;

   public static final int time_minute = 2131755216;

   public static final int time_second = 2131755217;

   public static final int today_count = 2131755218;

   public static final int total_count = 2131755219;

   public static final int total_count_ge = 2131755220;

   public static final int total_day = 2131755221;

   /**
    * This comes before total_motion_data because at the first differing letter, 'n' (110) is lower
    * than 't' (116). That leaves this field 2131755222 and the next one 2131755223.
    */
   public static final int total_month = 2131755222;

   public static final int total_motion_data = 2131755223;

   public static final int total_time = 2131755224;

   public static final int total_week = 2131755225;

   public static final int tv_get_vcode = 2131755226;

   public static final int two_line = 2131755227;

   public static final int ucrop_error_input_data_is_absent = 2131755228;

   public static final int ucrop_label_edit_photo = 2131755229;

   public static final int ucrop_label_original = 2131755230;

   public static final int ucrop_menu_crop = 2131755231;

   public static final int ucrop_mutate_exception_hint = 2131755232;

   public static final int use_kcal = 2131755233;

   public static final int use_time = 2131755234;

   /**
    * Both use_ names come first because '_' (95) sorts before 'r' (114). This field therefore
    * takes 2131755235, just after use_time at 2131755234.
    */
   public static final int user_agreement = 2131755235;

   public static final int video_easy_photos = 2131755236;

   public static final int video_selection_easy_photos = 2131755237;

   public static final int week_rank = 2131755238;

   public static final int what_is_your_height = 2131755239;

   public static final int what_is_your_sex = 2131755240;

   /**
    * This is the last and highest id, 2131755241. With one number skipped, the 234 values from
    * 2131755008 to 2131755241 hold 233 fields, so the difference of the endpoints plus one is one
    * more than the field count.
    */
   public static final int word_go = 2131755241;

}
