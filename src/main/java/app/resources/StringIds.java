/*
 * Maps names to fixed integer values, one public static final int per entry, with no methods and
 * no state. Names run in ASCII order, and the values mostly rise by one per line, starting at
 * 2131755008. Each trailing comment repeats its value in hexadecimal. Every initializer is a
 * constant expression, so the Java compiler copies the number into any class that reads it. A
 * changed value therefore takes effect in those classes only after they are recompiled.
 */
package app.resources;

/**
 * Final and holding only constants. No two values are equal, so a number found at run time maps
 * back to at most one name here; a new entry must take a number not already listed to keep that
 * true.
 */
public final class StringIds {
   /**
    * First and lowest entry: 2131755008 equals 0x7f100000, as its comment says, and every later
    * value is this base plus an offset. It sorts ahead of the abc_ names because uppercase letters
    * come before lowercase ones in ASCII order.
    */
   public static final int Failed_to_update_the_Avatar = 2131755008; //0x7f100000
   /**
    * Start of 27 consecutive abc_ entries, running from base plus 1 (2131755009, 0x7f100001) to
    * abc_toolbar_collapse_description at base plus 27 (2131755035, 0x7f10001b).
    */
   public static final int abc_action_bar_home_description = 2131755009; //0x7f100001
   public static final int abc_action_bar_up_description = 2131755010; //0x7f100002
   public static final int abc_action_menu_overflow_description = 2131755011; //0x7f100003
   public static final int abc_action_mode_done = 2131755012; //0x7f100004
   public static final int abc_activity_chooser_view_see_all = 2131755013; //0x7f100005
   public static final int abc_activitychooserview_choose_application = 2131755014; //0x7f100006
   public static final int abc_capital_off = 2131755015; //0x7f100007
   public static final int abc_capital_on = 2131755016; //0x7f100008
   public static final int abc_menu_alt_shortcut_label = 2131755017; //0x7f100009
   public static final int abc_menu_ctrl_shortcut_label = 2131755018; //0x7f10000a
   public static final int abc_menu_delete_shortcut_label = 2131755019; //0x7f10000b
   public static final int abc_menu_enter_shortcut_label = 2131755020; //0x7f10000c
   public static final int abc_menu_function_shortcut_label = 2131755021; //0x7f10000d
   public static final int abc_menu_meta_shortcut_label = 2131755022; //0x7f10000e
   public static final int abc_menu_shift_shortcut_label = 2131755023; //0x7f10000f
   public static final int abc_menu_space_shortcut_label = 2131755024; //0x7f100010
   public static final int abc_menu_sym_shortcut_label = 2131755025; //0x7f100011
   public static final int abc_prepend_shortcut_label = 2131755026; //0x7f100012
   public static final int abc_search_hint = 2131755027; //0x7f100013
   public static final int abc_searchview_description_clear = 2131755028; //0x7f100014
   public static final int abc_searchview_description_query = 2131755029; //0x7f100015
   public static final int abc_searchview_description_search = 2131755030; //0x7f100016
   public static final int abc_searchview_description_submit = 2131755031; //0x7f100017
   public static final int abc_searchview_description_voice = 2131755032; //0x7f100018
   public static final int abc_shareactionprovider_share_with = 2131755033; //0x7f100019
   public static final int abc_shareactionprovider_share_with_application = 2131755034; //0x7f10001a
   public static final int abc_toolbar_collapse_description = 2131755035; //0x7f10001b
   /**
    * The list carries on in name order with no reset between groups, so about_us takes the next
    * value after the abc_ block, 2131755036 or 0x7f10001c.
    */
   public static final int about_us = 2131755036; //0x7f10001c
   public static final int add_friends = 2131755037; //0x7f10001d
   public static final int adjust_the_target = 2131755038; //0x7f10001e
   public static final int agreement_title = 2131755039; //0x7f10001f
   public static final int album_name_all = 2131755040; //0x7f100020
   /**
    * Nothing gives app_name a special value; its sorted position alone puts it at base plus 33,
    * 2131755041 or 0x7f100021.
    */
   public static final int app_name = 2131755041; //0x7f100021
   public static final int appbar_scrolling_view_behavior = 2131755042; //0x7f100022
   public static final int average_frequency = 2131755043; //0x7f100023
   public static final int bind_binding = 2131755044; //0x7f100024
   public static final int bind_binding_now = 2131755045; //0x7f100025
   public static final int bluetooth_content = 2131755046; //0x7f100026
   public static final int bluetooth_title = 2131755047; //0x7f100027
   public static final int bottom_sheet_behavior = 2131755048; //0x7f100028
   /**
    * The eight button_ entries sit together only because their shared prefix sorts them side by
    * side. Across them the hex comment rolls over from 0x7f10002f to 0x7f100030, as the decimal
    * value goes from 2131755055 to 2131755056.
    */
   public static final int button_apply = 2131755049; //0x7f100029
   public static final int button_apply_default = 2131755050; //0x7f10002a
   public static final int button_back = 2131755051; //0x7f10002b
   public static final int button_ok = 2131755052; //0x7f10002c
   public static final int button_original = 2131755053; //0x7f10002d
   public static final int button_preview = 2131755054; //0x7f10002e
   public static final int button_sure = 2131755055; //0x7f10002f
   public static final int button_sure_default = 2131755056; //0x7f100030
   /**
    * Names ending in _easy_photos are scattered through the list rather than grouped, since
    * sorting looks at the start of a name; a search on the suffix is the way to find them all.
    */
   public static final int camera_temp_file_error_easy_photos = 2131755057; //0x7f100031
   public static final int cancel = 2131755058; //0x7f100032
   public static final int cancel_easy_photos = 2131755059; //0x7f100033
   /**
    * Four challenge entries in a row, 2131755060 to 2131755063, ordered by the text after the
    * shared prefix.
    */
   public static final int challenge = 2131755060; //0x7f100034
   public static final int challenge_by_null = 2131755061; //0x7f100035
   public static final int challenge_password = 2131755062; //0x7f100036
   public static final int challenge_success = 2131755063; //0x7f100037
   public static final int character_counter_content_description = 2131755064; //0x7f100038
   public static final int character_counter_pattern = 2131755065; //0x7f100039
   public static final int choose_your_city = 2131755066; //0x7f10003a
   public static final int comulative_challenge_success = 2131755067; //0x7f10003b
   public static final int confirm = 2131755068; //0x7f10003c
   public static final int continue_text = 2131755069; //0x7f10003d
   /**
    * The count_ names sort by their full text, so count_ge precedes count_ge_num: the shorter name
    * comes first when one is a prefix of the other.
    */
   public static final int count_ci = 2131755070; //0x7f10003e
   public static final int count_ge = 2131755071; //0x7f10003f
   public static final int count_ge_num = 2131755072; //0x7f100040
   public static final int count_mei = 2131755073; //0x7f100041
   public static final int date_rank = 2131755074; //0x7f100042
   public static final int day = 2131755075; //0x7f100043
   public static final int delete = 2131755076; //0x7f100044
   /**
    * Four device_ entries, 0x7f100045 through 0x7f100048.
    */
   public static final int device_code = 2131755077; //0x7f100045
   public static final int device_electricity = 2131755078; //0x7f100046
   public static final int device_info = 2131755079; //0x7f100047
   public static final int device_name = 2131755080; //0x7f100048
   public static final int dialog_search_no_device_content = 2131755081; //0x7f100049
   public static final int done_easy_photos = 2131755082; //0x7f10004a
   public static final int edit = 2131755083; //0x7f10004b
   public static final int edit_easy_photos = 2131755084; //0x7f10004c
   public static final int empty_easy_photos = 2131755085; //0x7f10004d
   public static final int empty_text = 2131755086; //0x7f10004e
   /**
    * Nine error_ entries, 2131755087 to 2131755095. Names with and without a _default suffix keep
    * separate values.
    */
   public static final int error_file_type = 2131755087; //0x7f10004f
   public static final int error_no_video_activity = 2131755088; //0x7f100050
   public static final int error_over_count = 2131755089; //0x7f100051
   public static final int error_over_count_default = 2131755090; //0x7f100052
   public static final int error_over_original_count = 2131755091; //0x7f100053
   public static final int error_over_original_size = 2131755092; //0x7f100054
   public static final int error_over_quality = 2131755093; //0x7f100055
   public static final int error_type_conflict = 2131755094; //0x7f100056
   public static final int error_under_quality = 2131755095; //0x7f100057
   public static final int fab_transformation_scrim_behavior = 2131755096; //0x7f100058
   public static final int fab_transformation_sheet_behavior = 2131755097; //0x7f100059
   public static final int find_device = 2131755098; //0x7f10005a
   public static final int fledgling = 2131755099; //0x7f10005b
   public static final int forget_psd = 2131755100; //0x7f10005c
   public static final int gif_easy_photos = 2131755101; //0x7f10005d
   public static final int good_class = 2131755102; //0x7f10005e
   public static final int gujian_update = 2131755103; //0x7f10005f
   public static final int has_connect_device = 2131755104; //0x7f100060
   public static final int help_center = 2131755105; //0x7f100061
   public static final int hide_bottom_view_on_scroll_behavior = 2131755106; //0x7f100062
   public static final int home_class = 2131755107; //0x7f100063
   public static final int home_mine = 2131755108; //0x7f100064
   public static final int home_page = 2131755109; //0x7f100065
   public static final int home_rank = 2131755110; //0x7f100066
   public static final int jump_line_model = 2131755111; //0x7f100067
   public static final int k_kcal = 2131755112; //0x7f100068
   public static final int light_up_the_medal = 2131755113; //0x7f100069
   /**
    * Nine login_ entries follow login itself, 0x7f10006a, and take 0x7f10006b through 0x7f100072.
    */
   public static final int login = 2131755114; //0x7f10006a
   public static final int login_for_agree = 2131755115; //0x7f10006b
   public static final int login_for_other_way = 2131755116; //0x7f10006c
   public static final int login_forget_pass = 2131755117; //0x7f10006d
   public static final int login_pass_min_6_words = 2131755118; //0x7f10006e
   public static final int login_register_account = 2131755119; //0x7f10006f
   public static final int login_service_prolicy = 2131755120; //0x7f100070
   public static final int login_success = 2131755121; //0x7f100071
   public static final int login_vcode_must_not_null = 2131755122; //0x7f100072
   public static final int long_click_end = 2131755123; //0x7f100073
   public static final int max_jump_bmp = 2131755124; //0x7f100074
   public static final int max_jump_count = 2131755125; //0x7f100075
   public static final int max_num_jump = 2131755126; //0x7f100076
   public static final int max_rote_num = 2131755127; //0x7f100077
   public static final int me = 2131755128; //0x7f100078
   public static final int medal_type_class = 2131755129; //0x7f100079
   /**
    * Numbering jumps by two here: medal_type_class is 2131755129 and minute_second is 2131755131,
    * so 2131755130 (0x7f10007a) belongs to no name in this class. Every value from here on is one
    * higher than a plain count of lines from the base would give; for example, minute_second is
    * the 123rd entry but sits at offset 123 rather than 122.
    */
   public static final int minute_second = 2131755131; //0x7f10007b
   public static final int more = 2131755132; //0x7f10007c
   public static final int motion_data = 2131755133; //0x7f10007d
   public static final int mouth_rank = 2131755134; //0x7f10007e
   public static final int msg_no_camera_easy_photos = 2131755135; //0x7f10007f
   /**
    * A lone mtrl_ entry at 0x7f100080, where the low byte reaches 80 in hex.
    */
   public static final int mtrl_chip_close_icon_content_description = 2131755136; //0x7f100080
   public static final int my_medal = 2131755137; //0x7f100081
   public static final int no_photos_easy_photos = 2131755138; //0x7f100082
   public static final int number_count_ge = 2131755139; //0x7f100083
   public static final int one_min_jump_80 = 2131755140; //0x7f100084
   public static final int original_easy_photos = 2131755141; //0x7f100085
   public static final int password_toggle_content_description = 2131755142; //0x7f100086
   /**
    * Four path_password entries, 2131755143 to 2131755146. The longer names sort after
    * path_password_eye because they extend it.
    */
   public static final int path_password_eye = 2131755143; //0x7f100087
   public static final int path_password_eye_mask_strike_through = 2131755144; //0x7f100088
   public static final int path_password_eye_mask_visible = 2131755145; //0x7f100089
   public static final int path_password_strike_through = 2131755146; //0x7f10008a
   public static final int per_day_practise_time = 2131755147; //0x7f10008b
   public static final int per_week_practise_days = 2131755148; //0x7f10008c
   public static final int permissions_again_easy_photos = 2131755149; //0x7f10008d
   public static final int permissions_die_easy_photos = 2131755150; //0x7f10008e
   public static final int photo_grid_capture = 2131755151; //0x7f10008f
   public static final int picture_selection_easy_photos = 2131755152; //0x7f100090
   public static final int play_with_friends_yinhao = 2131755153; //0x7f100091
   public static final int please_confirm_lingxiang_line_opened_and_at_bt_mode = 2131755154; //0x7f100092
   public static final int please_input_phone = 2131755155; //0x7f100093
   public static final int please_input_psd = 2131755156; //0x7f100094
   public static final int please_input_right_phone = 2131755157; //0x7f100095
   /**
    * Five practise_ entries, 0x7f100096 to 0x7f10009a. The similar prictise_ names further down
    * sort apart from them because of the different vowel.
    */
   public static final int practise_by_count = 2131755158; //0x7f100096
   public static final int practise_by_self = 2131755159; //0x7f100097
   public static final int practise_by_time = 2131755160; //0x7f100098
   public static final int practise_per_speed = 2131755161; //0x7f100099
   public static final int practise_report = 2131755162; //0x7f10009a
   public static final int preview_current_number_easy_photos = 2131755163; //0x7f10009b
   public static final int prictise_target_2_days_120_minute = 2131755164; //0x7f10009c
   public static final int prictise_target_count = 2131755165; //0x7f10009d
   public static final int prictise_target_time = 2131755166; //0x7f10009e
   public static final int prictise_time = 2131755167; //0x7f10009f
   public static final int privacy_policy = 2131755168; //0x7f1000a0
   public static final int puzzle_easy_photos = 2131755169; //0x7f1000a1
   public static final int register_success = 2131755170; //0x7f1000a2
   public static final int reset_success = 2131755171; //0x7f1000a3
   public static final int right_what_is_your_nick = 2131755172; //0x7f1000a4
   public static final int search_again = 2131755173; //0x7f1000a5
   public static final int search_menu_title = 2131755174; //0x7f1000a6
   public static final int search_no_device = 2131755175; //0x7f1000a7
   public static final int searching_lingxiang_line = 2131755176; //0x7f1000a8
   public static final int select_device_type = 2131755177; //0x7f1000a9
   public static final int select_puzzle_photos = 2131755178; //0x7f1000aa
   /**
    * Twelve selector_ entries, 0x7f1000ab through 0x7f1000b6, the longest run in the list after
    * the abc_ block.
    */
   public static final int selector_action_done_easy_photos = 2131755179; //0x7f1000ab
   public static final int selector_easy_photos = 2131755180; //0x7f1000ac
   public static final int selector_folder_all_easy_photos = 2131755181; //0x7f1000ad
   public static final int selector_folder_all_video_photo_easy_photos = 2131755182; //0x7f1000ae
   public static final int selector_folder_video_easy_photos = 2131755183; //0x7f1000af
   public static final int selector_image_size_error_easy_photos = 2131755184; //0x7f1000b0
   public static final int selector_image_type_error_easy_photos = 2131755185; //0x7f1000b1
   public static final int selector_permission_error_easy_photos = 2131755186; //0x7f1000b2
   public static final int selector_preview_easy_photos = 2131755187; //0x7f1000b3
   public static final int selector_reach_max_hint_easy_photos = 2131755188; //0x7f1000b4
   public static final int selector_reach_max_image_hint_easy_photos = 2131755189; //0x7f1000b5
   public static final int selector_reach_max_video_hint_easy_photos = 2131755190; //0x7f1000b6
   public static final int setting = 2131755191; //0x7f1000b7
   public static final int share = 2131755192; //0x7f1000b8
   public static final int some_second_jump_some_count = 2131755193; //0x7f1000b9
   public static final int status_bar_notification_info_overflow = 2131755194; //0x7f1000ba
   public static final int stop_line_num = 2131755195; //0x7f1000bb
   public static final int stop_line_num_and_count = 2131755196; //0x7f1000bc
   public static final int synch_time = 2131755197; //0x7f1000bd
   /**
    * The bare name target comes first, then eight longer target_ names; digits sort before
    * letters, so target_14_day precedes target_day_per_day_time.
    */
   public static final int target = 2131755198; //0x7f1000be
   public static final int target_14_day = 2131755199; //0x7f1000bf
   public static final int target_day_per_day_time = 2131755200; //0x7f1000c0
   public static final int target_day_time = 2131755201; //0x7f1000c1
   public static final int target_device = 2131755202; //0x7f1000c2
   public static final int target_minutes = 2131755203; //0x7f1000c3
   public static final int target_not_compile = 2131755204; //0x7f1000c4
   public static final int target_number_of_days = 2131755205; //0x7f1000c5
   public static final int target_set = 2131755206; //0x7f1000c6
   public static final int template_easy_photos = 2131755207; //0x7f1000c7
   public static final int test_name = 2131755208; //0x7f1000c8
   /**
    * Four text_sticker_ entries, 2131755209 to 2131755212.
    */
   public static final int text_sticker_date_easy_photos = 2131755209; //0x7f1000c9
   public static final int text_sticker_easy_photos = 2131755210; //0x7f1000ca
   public static final int text_sticker_hint_easy_photos = 2131755211; //0x7f1000cb
   public static final int text_sticker_hint_name_easy_photos = 2131755212; //0x7f1000cc
   public static final int the_first_glimpse_of_menjing = 2131755213; //0x7f1000cd
   /**
    * Four time_ entries, 0x7f1000ce to 0x7f1000d1, ordered hour, long, minute, second by name
    * rather than by unit size.
    */
   public static final int time_hour = 2131755214; //0x7f1000ce
   public static final int time_long = 2131755215; //0x7f1000cf
   public static final int time_minute = 2131755216; //0x7f1000d0
   public static final int time_second = 2131755217; //0x7f1000d1
   public static final int today_count = 2131755218; //0x7f1000d2
   /**
    * Seven total_ entries, 2131755219 to 2131755225; total_count sorts before total_count_ge
    * because it is a prefix of it.
    */
   public static final int total_count = 2131755219; //0x7f1000d3
   public static final int total_count_ge = 2131755220; //0x7f1000d4
   public static final int total_day = 2131755221; //0x7f1000d5
   public static final int total_month = 2131755222; //0x7f1000d6
   public static final int total_motion_data = 2131755223; //0x7f1000d7
   public static final int total_time = 2131755224; //0x7f1000d8
   public static final int total_week = 2131755225; //0x7f1000d9
   public static final int tv_get_vcode = 2131755226; //0x7f1000da
   public static final int two_line = 2131755227; //0x7f1000db
   /**
    * Five ucrop_ entries, 0x7f1000dc through 0x7f1000e0.
    */
   public static final int ucrop_error_input_data_is_absent = 2131755228; //0x7f1000dc
   public static final int ucrop_label_edit_photo = 2131755229; //0x7f1000dd
   public static final int ucrop_label_original = 2131755230; //0x7f1000de
   public static final int ucrop_menu_crop = 2131755231; //0x7f1000df
   public static final int ucrop_mutate_exception_hint = 2131755232; //0x7f1000e0
   public static final int use_kcal = 2131755233; //0x7f1000e1
   public static final int use_time = 2131755234; //0x7f1000e2
   public static final int user_agreement = 2131755235; //0x7f1000e3
   public static final int video_easy_photos = 2131755236; //0x7f1000e4
   public static final int video_selection_easy_photos = 2131755237; //0x7f1000e5
   public static final int week_rank = 2131755238; //0x7f1000e6
   public static final int what_is_your_height = 2131755239; //0x7f1000e7
   public static final int what_is_your_sex = 2131755240; //0x7f1000e8
   /**
    * Last and highest value, 2131755241 or 0x7f1000e9, at offset 233 from the base. With the one
    * skipped value, 234 slots hold the 233 names.
    */
   public static final int word_go = 2131755241; //0x7f1000e9
}
