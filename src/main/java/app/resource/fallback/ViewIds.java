/*
 * Maps names to fixed int values through public static final fields of one holder class, so other
 * code can refer to a numbered entry by name. Most fields are constant variables, and their values
 * are copied into any class that reads them when that class is compiled. A smaller set is left
 * blank in its declaration and filled in by the static initializer at the end, so readers fetch
 * those values at run time. No state here can change, since every field is final. The one ordering
 * rule is that the static initializer runs before a blank field is first read, and the language
 * guarantees that on first access.
 */
package app.resource.fallback;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one. No
 * member reads or writes instance state, so an instance would carry no data. Every field is
 * reached through the class name, for example ViewIds.title.
 */
public final class ViewIds {
    /**
     * A field declared with a literal initializer, like this one, is a compile-time constant. A
     * class that reads ViewIds.BITMAP has 2131230721 written into it when it is compiled, so a new
     * value here reaches such callers only after they are recompiled too. Because these fields are
     * constant expressions, they can also serve as switch case labels and annotation element
     * values.
     */
    public static final int BITMAP = 2131230721;
    public static final int BLOCK = 2131230722;
    public static final int BOTH = 2131230723;
    /**
     * Java names are case-sensitive, so BOTTOM and the lower-case bottom further down are separate
     * fields with separate values: 2131230724 here against 2131230824 there. Picking the wrong one
     * still compiles and yields a different number.
     */
    public static final int BOTTOM = 2131230724;
    /**
     * Values are not packed one after another. BOTH is 2131230723 and BOTTOM is 2131230724, but
     * CUSTOM jumps to 2131230726, and 2131230725 appears on no field here. A value therefore
     * cannot be worked out from a field's position: CUSTOM is four fields after BITMAP, yet its
     * value is five above it.
     */
    public static final int CUSTOM = 2131230726;
    public static final int LEFT = 2131230728;
    public static final int NONE = 2131230730;
    public static final int NORMAL = 2131230731;
    public static final int NO_DEBUG = 2131230732;
    public static final int RIGHT = 2131230733;
    public static final int SELECT = 2131230734;
    public static final int SHOW_ALL = 2131230736;
    public static final int SHOW_PATH = 2131230737;
    public static final int SHOW_PROGRESS = 2131230738;
    public static final int TOP = 2131230740;
    public static final int TRIANGLE = 2131230741;
    public static final int accelerate = 2131230742;
    public static final int accessibility_action_clickable_span = 2131230743;
    /**
     * The numbered entries follow the text order of their names, not numeric order.
     * accessibility_custom_action_1 is 2131230745, then _10 to _19 take 2131230746 to 2131230755,
     * and _2 only arrives at 2131230756. So adding n to the value of _0 stops giving _n once n
     * reaches 2; look each field up by its name.
     */
    public static final int accessibility_custom_action_0 = 2131230744;
    public static final int accessibility_custom_action_1 = 2131230745;
    public static final int accessibility_custom_action_10 = 2131230746;
    public static final int accessibility_custom_action_11 = 2131230747;
    public static final int accessibility_custom_action_12 = 2131230748;
    public static final int accessibility_custom_action_13 = 2131230749;
    public static final int accessibility_custom_action_14 = 2131230750;
    public static final int accessibility_custom_action_15 = 2131230751;
    public static final int accessibility_custom_action_16 = 2131230752;
    public static final int accessibility_custom_action_17 = 2131230753;
    public static final int accessibility_custom_action_18 = 2131230754;
    public static final int accessibility_custom_action_19 = 2131230755;
    public static final int accessibility_custom_action_2 = 2131230756;
    public static final int accessibility_custom_action_20 = 2131230757;
    public static final int accessibility_custom_action_21 = 2131230758;
    public static final int accessibility_custom_action_22 = 2131230759;
    public static final int accessibility_custom_action_23 = 2131230760;
    public static final int accessibility_custom_action_24 = 2131230761;
    public static final int accessibility_custom_action_25 = 2131230762;
    public static final int accessibility_custom_action_26 = 2131230763;
    public static final int accessibility_custom_action_27 = 2131230764;
    public static final int accessibility_custom_action_28 = 2131230765;
    public static final int accessibility_custom_action_29 = 2131230766;
    public static final int accessibility_custom_action_3 = 2131230767;
    /**
     * The same text ordering puts _30 and _31, at 2131230768 and 2131230769, between _3 at
     * 2131230767 and _4 at 2131230770.
     */
    public static final int accessibility_custom_action_30 = 2131230768;
    public static final int accessibility_custom_action_31 = 2131230769;
    public static final int accessibility_custom_action_4 = 2131230770;
    public static final int accessibility_custom_action_5 = 2131230771;
    public static final int accessibility_custom_action_6 = 2131230772;
    public static final int accessibility_custom_action_7 = 2131230773;
    public static final int accessibility_custom_action_8 = 2131230774;
    public static final int accessibility_custom_action_9 = 2131230775;
    public static final int action0 = 2131230776;
    public static final int action_bar = 2131230777;
    public static final int action_bar_activity_content = 2131230778;
    public static final int action_bar_container = 2131230779;
    public static final int action_bar_root = 2131230780;
    public static final int action_bar_spinner = 2131230781;
    public static final int action_bar_subtitle = 2131230782;
    public static final int action_bar_title = 2131230783;
    public static final int action_container = 2131230784;
    public static final int action_context_bar = 2131230785;
    public static final int action_divider = 2131230786;
    public static final int action_image = 2131230787;
    public static final int action_menu_divider = 2131230788;
    public static final int action_menu_presenter = 2131230789;
    public static final int action_mode_bar = 2131230790;
    public static final int action_mode_bar_stub = 2131230791;
    public static final int action_mode_close_button = 2131230792;
    public static final int action_text = 2131230793;
    public static final int actions = 2131230794;
    public static final int activity_chooser_view_content = 2131230795;
    public static final int ad_frame_easy_photos = 2131230797;
    public static final int add = 2131230798;
    public static final int album_cover = 2131230799;
    public static final int album_media_count = 2131230800;
    public static final int album_name = 2131230801;
    public static final int alertTitle = 2131230802;
    public static final int alert_cancel = 2131230803;
    public static final int alert_confirm = 2131230804;
    public static final int alert_message = 2131230805;
    public static final int alert_title = 2131230806;
    public static final int aligned = 2131230807;
    public static final int animateToEnd = 2131230810;
    public static final int animateToStart = 2131230811;
    public static final int asConfigured = 2131230812;
    public static final int async = 2131230813;
    public static final int auto = 2131230814;
    public static final int autoComplete = 2131230815;
    public static final int autoCompleteToEnd = 2131230816;
    public static final int autoCompleteToStart = 2131230817;
    public static final int baseline = 2131230819;
    public static final int blocking = 2131230823;
    public static final int bottom = 2131230824;
    public static final int bottom_toolbar = 2131230825;
    public static final int bounce = 2131230826;
    /**
     * Unlike the fields around it, btn_confirm has no initializer here; it receives 2131230827 in
     * the static block at the bottom. Because it is not a constant variable, writing it as a
     * switch case label or as an annotation value does not compile. Each read from another class
     * is a real field access, and the first such read triggers this class's initialization if it
     * has not yet run.
     */
    public static final int btn_confirm;
    public static final int btn_next;
    public static final int btn_ok;
    /**
     * buttonPanel at 2131230830 follows straight on from btn_ok at 2131230829, so the blank fields
     * and the literal ones share one numbering sequence. Converting a field from one style to the
     * other changes only how callers read it, not its number, as long as the same literal is
     * carried over.
     */
    public static final int buttonPanel = 2131230830;
    public static final int button_apply = 2131230831;
    public static final int button_back = 2131230832;
    public static final int button_preview = 2131230833;
    public static final int cancel_action = 2131230836;
    public static final int card_view_avatar = 2131230838;
    public static final int center = 2131230839;
    public static final int chain = 2131230842;
    /**
     * change_phone_title is another blank field, assigned 2131230844 below. That value sits
     * between chain at 2131230842 and check_view at 2131230845, so it fits the name order of the
     * declarations around it.
     */
    public static final int change_phone_title;
    public static final int check_view = 2131230845;
    public static final int checkbox = 2131230846;
    public static final int checked = 2131230847;
    public static final int chronometer = 2131230848;
    public static final int confirm;
    public static final int container = 2131230856;
    public static final int content = 2131230857;
    public static final int contentPanel = 2131230858;
    public static final int coordinator = 2131230859;
    public static final int cos = 2131230860;
    public static final int custom = 2131230861;
    public static final int customPanel = 2131230862;
    public static final int dataBinding = 2131230863;
    public static final int decelerate = 2131230864;
    public static final int decelerateAndComplete = 2131230865;
    public static final int decor_content_parent = 2131230866;
    public static final int default_activity_button = 2131230867;
    public static final int degree_seek_bar = 2131230868;
    public static final int deltaRelative = 2131230870;
    public static final int design_bottom_sheet = 2131230872;
    public static final int design_menu_item_action_area = 2131230873;
    public static final int design_menu_item_action_area_stub = 2131230874;
    public static final int design_menu_item_text = 2131230875;
    public static final int design_navigation_view = 2131230876;
    public static final int dialog_button = 2131230877;
    /**
     * dialog_cancel gets 2131230878 in the static block, which places it between the literal
     * dialog_button at 2131230877 and dialog_ly at 2131230879.
     */
    public static final int dialog_cancel;
    public static final int dialog_ly = 2131230879;
    public static final int dragDown = 2131230888;
    public static final int dragEnd = 2131230889;
    public static final int dragLeft = 2131230890;
    public static final int dragRight = 2131230891;
    public static final int dragStart = 2131230892;
    public static final int dragUp = 2131230893;
    public static final int easeIn = 2131230894;
    public static final int easeInOut = 2131230895;
    public static final int easeOut = 2131230896;
    public static final int edit_query = 2131230897;
    public static final int empty_view = 2131230898;
    public static final int empty_view_content = 2131230899;
    public static final int end = 2131230900;
    public static final int end_padder = 2131230901;
    public static final int et = 2131230904;
    /**
     * Seven blank fields in a row, from et_confirm_new_pass through et_v_code, get 2131230905,
     * 2131230907, 2131230910, 2131230914, 2131230915, 2131230920 and 2131230921 in the static
     * block. Several numbers between those values have no field here, so the seven are not a
     * contiguous range that could be walked by adding one.
     */
    public static final int et_confirm_new_pass;
    public static final int et_input;
    public static final int et_new_pass;
    public static final int et_origin_pass;
    public static final int et_phone_number;
    public static final int et_user_name;
    public static final int et_v_code;
    public static final int expand_activities_button = 2131230924;
    public static final int expanded_menu = 2131230925;
    public static final int fab = 2131230926;
    public static final int fab_camera = 2131230927;
    public static final int fill = 2131230928;
    public static final int filled = 2131230931;
    public static final int fixed = 2131230932;
    public static final int fl_camera = 2131230933;
    public static final int fl_fragment = 2131230934;
    public static final int flip = 2131230935;
    public static final int forever = 2131230936;
    public static final int fragment_preview = 2131230940;
    public static final int ghost_view = 2131230943;
    public static final int gif = 2131230944;
    public static final int glide_custom_view_target_tag = 2131230945;
    public static final int gone = 2131230946;
    public static final int group_divider = 2131230951;
    public static final int guideline = 2131230954;
    public static final int guideline2 = 2131230955;
    public static final int guideline3 = 2131230956;
    public static final int h5_web_view = 2131230957;
    public static final int hint = 2131230959;
    public static final int home = 2131230960;
    public static final int honorRequest = 2131230963;
    public static final int icon = 2131230964;
    public static final int icon_group = 2131230965;
    public static final int ignore = 2131230967;
    public static final int ignoreRequest = 2131230968;
    public static final int image = 2131230969;
    public static final int image_back = 2131230970;
    public static final int image_view = 2131230971;
    public static final int image_view_crop = 2131230972;
    public static final int image_view_logo = 2131230973;
    public static final int image_view_state_aspect_ratio = 2131230974;
    public static final int image_view_state_rotate = 2131230975;
    public static final int image_view_state_scale = 2131230976;
    public static final int immersion_navigation_bar_view = 2131230977;
    public static final int immersion_status_bar_view = 2131230978;
    public static final int info = 2131230979;
    public static final int invisible = 2131230980;
    public static final int italic = 2131230981;
    public static final int item_touch_helper_previous_elevation = 2131230982;
    /**
     * item_view1 to item_view4 are blank fields given the consecutive values 2131230983 to
     * 2131230986 below, with item_view1 lowest. Unlike the et_ group they form an unbroken run,
     * but that adjacency comes only from the four literals chosen in the static block; nothing
     * here enforces it.
     */
    public static final int item_view1;
    public static final int item_view2;
    public static final int item_view3;
    public static final int item_view4;
    public static final int iv_album_cover = 2131230988;
    public static final int iv_album_items = 2131230989;
    public static final int iv_avatar;
    public static final int iv_back;
    public static final int iv_black = 2131230995;
    public static final int iv_blue = 2131230996;
    public static final int iv_clear = 2131230999;
    public static final int iv_corner = 2131231003;
    public static final int iv_cyan = 2131231004;
    public static final int iv_delete = 2131231005;
    public static final int iv_empty_graph = 2131231007;
    public static final int iv_flip = 2131231008;
    public static final int iv_gray = 2131231013;
    public static final int iv_green = 2131231014;
    public static final int iv_group_cup = 2131231015;
    public static final int iv_long_photo = 2131231023;
    public static final int iv_mirror = 2131231024;
    /**
     * iv_motion_data_count and iv_motion_data_kcal are blank fields given 2131231025 and
     * 2131231026. Those values fall between the literal iv_mirror at 2131231024 and iv_orange at
     * 2131231028.
     */
    public static final int iv_motion_data_count;
    public static final int iv_motion_data_kcal;
    public static final int iv_orange = 2131231028;
    public static final int iv_padding = 2131231029;
    public static final int iv_photo = 2131231030;
    public static final int iv_photo_view = 2131231031;
    public static final int iv_play = 2131231032;
    public static final int iv_purple = 2131231034;
    public static final int iv_rank_1_achievement = 2131231035;
    public static final int iv_rank_2_achievement = 2131231036;
    public static final int iv_rank_3_achievement = 2131231037;
    public static final int iv_red = 2131231039;
    public static final int iv_replace = 2131231041;
    public static final int iv_right = 2131231043;
    public static final int iv_rotate = 2131231044;
    public static final int iv_save;
    public static final int iv_second_menu = 2131231052;
    public static final int iv_selected = 2131231053;
    public static final int iv_selector = 2131231054;
    public static final int iv_setting;
    public static final int iv_tab_icon = 2131231057;
    public static final int iv_white = 2131231062;
    public static final int iv_yellow = 2131231063;
    public static final int jumpToEnd = 2131231064;
    public static final int jumpToStart = 2131231065;
    public static final int labeled = 2131231066;
    public static final int largeLabel = 2131231067;
    public static final int layout = 2131231068;
    public static final int layout_aspect_ratio = 2131231069;
    public static final int layout_rotate_wheel = 2131231070;
    public static final int layout_scale_wheel = 2131231071;
    public static final int left = 2131231072;
    public static final int line1 = 2131231075;
    public static final int line3 = 2131231076;
    public static final int linear = 2131231079;
    public static final int listMode = 2131231080;
    public static final int list_item = 2131231081;
    public static final int ll_color = 2131231082;
    public static final int ll_menu = 2131231086;
    public static final int ll_tap = 2131231092;
    public static final int login_out;
    public static final int m_back_line = 2131231094;
    public static final int m_bar_root_view = 2131231095;
    public static final int m_bottom_bar = 2131231096;
    public static final int m_bottom_layout = 2131231097;
    public static final int m_root_view = 2131231098;
    public static final int m_second_level_menu = 2131231099;
    public static final int m_seek_bar = 2131231100;
    public static final int m_selector = 2131231101;
    public static final int m_selector_root = 2131231102;
    public static final int m_tool_bar = 2131231103;
    public static final int m_tool_bar_bottom_line = 2131231104;
    public static final int m_top_bar = 2131231105;
    public static final int m_top_bar_layout = 2131231106;
    public static final int masked = 2131231107;
    public static final int media_actions = 2131231108;
    public static final int media_thumbnail = 2131231109;
    public static final int menu_crop = 2131231111;
    public static final int menu_loader = 2131231112;
    public static final int message = 2131231113;
    public static final int middle = 2131231114;
    public static final int mini = 2131231115;
    public static final int motion_base = 2131231116;
    /**
     * motion_data_time is blank and receives 2131231117, while its neighbour
     * motion_data_time_label is the literal 2131231118. Callers compiled against the label carry
     * that number inside them, but every read of motion_data_time goes through this class.
     */
    public static final int motion_data_time;
    public static final int motion_data_time_label = 2131231118;
    public static final int mtrl_child_content_container = 2131231123;
    public static final int mtrl_internal_children_alpha_tag = 2131231124;
    public static final int multiply = 2131231125;
    public static final int navigation_header_container = 2131231126;
    /**
     * none (2131231129) and normal (2131231130) are distinct from NONE (2131230730) and NORMAL
     * (2131230731) near the top. In this declaration order all the upper-case names come first,
     * and all of them hold values below the 2131230742 of accelerate.
     */
    public static final int none = 2131231129;
    public static final int normal = 2131231130;
    public static final int notification_background = 2131231131;
    public static final int notification_main_column = 2131231132;
    public static final int notification_main_column_container = 2131231133;
    public static final int off = 2131231134;
    public static final int on = 2131231136;
    public static final int onAttachStateChangeListener = 2131231137;
    public static final int onDateChanged = 2131231138;
    public static final int original = 2131231139;
    public static final int originalLayout = 2131231140;
    public static final int outline = 2131231141;
    public static final int packed = 2131231142;
    public static final int pager = 2131231143;
    public static final int parallax = 2131231145;
    public static final int parent = 2131231146;
    public static final int parentPanel = 2131231147;
    public static final int parentRelative = 2131231148;
    public static final int parent_matrix = 2131231149;
    public static final int path = 2131231150;
    public static final int pathRelative = 2131231151;
    public static final int percent = 2131231152;
    public static final int pin = 2131231153;
    public static final int position = 2131231154;
    public static final int postLayout = 2131231155;
    public static final int progress = 2131231157;
    public static final int progress_circular = 2131231159;
    public static final int progress_frame = 2131231160;
    public static final int progress_horizontal = 2131231161;
    public static final int puzzle = 2131231162;
    public static final int puzzle_view = 2131231163;
    public static final int radio = 2131231164;
    public static final int rectangles = 2131231172;
    /**
     * recycler_view at 2131231173 and recyclerview at 2131231174 differ only by an underscore, yet
     * they are separate fields one apart in value. A slip between the two names still compiles and
     * hands back the neighbouring number.
     */
    public static final int recycler_view = 2131231173;
    public static final int recyclerview = 2131231174;
    public static final int reverseSawtooth = 2131231175;
    public static final int right = 2131231176;
    public static final int right_icon = 2131231178;
    public static final int right_side = 2131231179;
    public static final int rl_change_avatar;
    public static final int rl_permissions_view = 2131231183;
    public static final int root = 2131231185;
    public static final int root_view_album_items = 2131231186;
    public static final int rotate_scroll_wheel = 2131231187;
    public static final int rtv_msg_tip = 2131231188;
    public static final int rv_album_items = 2131231189;
    /**
     * The blank fields rv_change_phone_number, rv_change_user_name, rv_logout and rv_pass_change
     * interleave with the literal rv_confirm_pass_new and rv_pass_new. The values run 2131231190,
     * 2131231191, then the literal 2131231192, then 2131231193, 2131231194, and the literal
     * 2131231195.
     */
    public static final int rv_change_phone_number;
    public static final int rv_change_user_name;
    public static final int rv_confirm_pass_new = 2131231192;
    public static final int rv_logout;
    public static final int rv_pass_change;
    public static final int rv_pass_new = 2131231195;
    public static final int rv_pass_origin = 2131231196;
    public static final int rv_phone = 2131231197;
    public static final int rv_photos = 2131231198;
    public static final int rv_preview_selected_photos = 2131231199;
    public static final int rv_puzzle_template = 2131231200;
    public static final int rv_v_code = 2131231201;
    public static final int save_image_matrix = 2131231202;
    public static final int save_non_transition_alpha = 2131231203;
    public static final int save_scale_type = 2131231204;
    public static final int sawtooth = 2131231205;
    public static final int scale_scroll_wheel = 2131231206;
    public static final int screen = 2131231207;
    public static final int scrollIndicatorDown = 2131231209;
    public static final int scrollIndicatorUp = 2131231210;
    public static final int scrollView = 2131231211;
    public static final int scrollable = 2131231212;
    public static final int search_badge = 2131231213;
    public static final int search_bar = 2131231214;
    public static final int search_button = 2131231215;
    public static final int search_close_btn = 2131231216;
    public static final int search_edit_frame = 2131231217;
    public static final int search_go_btn = 2131231218;
    public static final int search_mag_icon = 2131231219;
    public static final int search_plate = 2131231220;
    public static final int search_src_text = 2131231221;
    public static final int search_voice_btn = 2131231222;
    public static final int select_dialog_listview = 2131231225;
    public static final int selected = 2131231226;
    public static final int selected_album = 2131231227;
    public static final int sex_tv;
    public static final int shortcut = 2131231229;
    public static final int sin = 2131231233;
    public static final int size = 2131231234;
    public static final int smallLabel = 2131231235;
    public static final int snackbar_action = 2131231236;
    public static final int snackbar_text = 2131231237;
    public static final int spacer = 2131231240;
    public static final int spline = 2131231241;
    public static final int split_action_bar = 2131231242;
    public static final int spread = 2131231243;
    public static final int spread_inside = 2131231244;
    public static final int square = 2131231245;
    public static final int src_atop = 2131231246;
    public static final int src_in = 2131231247;
    public static final int src_over = 2131231248;
    public static final int standard = 2131231249;
    public static final int start = 2131231250;
    public static final int startHorizontal = 2131231251;
    public static final int startVertical = 2131231252;
    public static final int state_aspect_ratio = 2131231254;
    public static final int state_rotate = 2131231255;
    public static final int state_scale = 2131231256;
    public static final int staticLayout = 2131231257;
    public static final int staticPostLayout = 2131231258;
    public static final int status_bar_latest_event_content = 2131231260;
    public static final int stop = 2131231261;
    public static final int stretch = 2131231262;
    public static final int submenuarrow = 2131231263;
    public static final int submit_area = 2131231264;
    public static final int tabMode = 2131231268;
    public static final int tag_accessibility_actions = 2131231270;
    public static final int tag_accessibility_clickable_spans = 2131231271;
    public static final int tag_accessibility_heading = 2131231272;
    public static final int tag_accessibility_pane_title = 2131231273;
    public static final int tag_screen_reader_focusable = 2131231274;
    public static final int tag_transition_group = 2131231275;
    public static final int tag_unhandled_key_event_manager = 2131231276;
    public static final int tag_unhandled_key_listeners = 2131231277;
    public static final int text = 2131231280;
    public static final int text2 = 2131231281;
    public static final int textSpacerNoButtons = 2131231282;
    public static final int textSpacerNoTitle = 2131231283;
    public static final int textWatcher = 2131231285;
    public static final int text_input_password_toggle = 2131231286;
    public static final int text_title = 2131231287;
    public static final int text_view_rotate = 2131231288;
    public static final int text_view_scale = 2131231289;
    public static final int textinput_counter = 2131231290;
    public static final int textinput_error = 2131231291;
    public static final int textinput_helper_text = 2131231292;
    public static final int time = 2131231293;
    public static final int title = 2131231295;
    public static final int titleDividerNoCustom = 2131231296;
    public static final int title_template = 2131231297;
    public static final int toolbar = 2131231300;
    public static final int toolbar_title = 2131231301;
    /**
     * top (2131231302) and TOP (2131230740) are likewise separate fields, as are triangle and
     * TRIANGLE a few lines below, at 2131231315 against 2131230741.
     */
    public static final int top = 2131231302;
    public static final int topPanel = 2131231303;
    public static final int top_toolbar = 2131231304;
    public static final int total_motion_data_label = 2131231305;
    public static final int touch_outside = 2131231307;
    public static final int transition_current_scene = 2131231310;
    public static final int transition_layout_save = 2131231311;
    public static final int transition_position = 2131231312;
    public static final int transition_scene_layoutid_cache = 2131231313;
    public static final int transition_transform = 2131231314;
    public static final int triangle = 2131231315;
    public static final int tv_1 = 2131231316;
    public static final int tv_2 = 2131231317;
    public static final int tv_agreement;
    public static final int tv_album_items = 2131231322;
    public static final int tv_album_name = 2131231323;
    public static final int tv_album_photos_count = 2131231324;
    public static final int tv_back = 2131231325;
    public static final int tv_challenge_success = 2131231330;
    public static final int tv_challenge_success_count = 2131231331;
    public static final int tv_change_pass_label = 2131231333;
    public static final int tv_change_phone_label = 2131231334;
    public static final int tv_clear = 2131231336;
    public static final int tv_confirm_new_pass_label = 2131231339;
    public static final int tv_done = 2131231361;
    public static final int tv_edit = 2131231362;
    public static final int tv_empty_descript = 2131231363;
    public static final int tv_get_group_achievement_label = 2131231374;
    public static final int tv_get_harvest_label = 2131231375;
    public static final int tv_get_v_code;
    public static final int tv_group_cup_count = 2131231381;
    public static final int tv_logout_label = 2131231404;
    public static final int tv_me;
    public static final int tv_medal_number = 2131231412;
    public static final int tv_message = 2131231413;
    public static final int tv_number;
    public static final int tv_original = 2131231421;
    public static final int tv_original_pass_label = 2131231422;
    public static final int tv_pass_phone_number = 2131231423;
    public static final int tv_permission = 2131231426;
    public static final int tv_phone;
    public static final int tv_phone_label = 2131231428;
    public static final int tv_preview = 2131231436;
    public static final int tv_puzzle = 2131231442;
    /**
     * The three tv_rank_*_achievement_count fields are blank and get 2131231443, 2131231444 and
     * 2131231445 in the static block. These sit directly before the literal
     * tv_rank_achievement_label at 2131231446, so this trio and its labelled neighbour form one
     * run across both declaration styles.
     */
    public static final int tv_rank_1_achievement_count;
    public static final int tv_rank_2_achievement_count;
    public static final int tv_rank_3_achievement_count;
    public static final int tv_rank_achievement_label = 2131231446;
    public static final int tv_sample = 2131231449;
    public static final int tv_selector = 2131231454;
    public static final int tv_send;
    public static final int tv_tab_title = 2131231459;
    public static final int tv_template = 2131231465;
    public static final int tv_text_sticker = 2131231467;
    public static final int tv_title = 2131231477;
    public static final int tv_type = 2131231498;
    public static final int tv_user_address;
    public static final int tv_user_height;
    public static final int tv_user_name;
    public static final int tv_user_weight;
    public static final int tv_v_code_label = 2131231511;
    public static final int ucrop = 2131231512;
    public static final int ucrop_frame = 2131231513;
    public static final int ucrop_photobox = 2131231514;
    public static final int unchecked = 2131231515;
    public static final int uniform = 2131231516;
    public static final int unlabeled = 2131231517;
    public static final int up = 2131231518;
    public static final int v_about_us;
    public static final int v_bg_change_pass;
    public static final int v_bg_change_phone;
    public static final int v_bg_mine_info;
    public static final int v_get_group_achievement = 2131231530;
    public static final int v_get_harvest = 2131231531;
    public static final int v_help_center;
    public static final int v_line_1 = 2131231536;
    public static final int v_motion_data = 2131231538;
    public static final int v_rank_achievement = 2131231542;
    public static final int v_selector = 2131231543;
    public static final int v_user_agreement;
    public static final int v_user_privacy;
    /**
     * v_user_questiony is assigned 2131231549 below. Callers refer to it by exactly this spelling,
     * so renaming it would break every reference to it.
     */
    public static final int v_user_questiony;
    public static final int verifyview;
    public static final int video_duration = 2131231551;
    public static final int video_play_button = 2131231552;
    public static final int view_cursor;
    public static final int view_indicator;
    public static final int view_offset_helper = 2131231557;
    public static final int view_overlay = 2131231558;
    public static final int visible = 2131231560;
    public static final int wrap = 2131231562;
    public static final int wrap_content = 2131231563;
    public static final int wrapper_controls = 2131231564;
    public static final int wrapper_reset_rotate = 2131231565;
    public static final int wrapper_rotate_by_angle = 2131231566;
    /**
     * This is the last declaration. The values run from 2131230721 at BITMAP to 2131231567 here, a
     * span of 847 possible numbers, while the class declares 521 fields. So at least 326 numbers
     * in that span carry no name in this class.
     */
    public static final int wrapper_states = 2131231567;

    // Assigned at class init so these ids are not inlined as compile-time constants.
    static {
        // The static initializer runs once, when the class is first initialized, and assigns the
        // blank finals in textual order. Java requires each blank final to be definitely assigned
        // exactly once here. A new blank field with no line in this block fails to compile, and so
        // does a second assignment to an existing one. Reading a literal field such as title from
        // elsewhere does not start this block, because that value was already copied into the
        // caller.
        btn_confirm = 2131230827;
        btn_next = 2131230828;
        btn_ok = 2131230829;
        change_phone_title = 2131230844;
        confirm = 2131230854;
        dialog_cancel = 2131230878;
        et_confirm_new_pass = 2131230905;
        et_input = 2131230907;
        et_new_pass = 2131230910;
        et_origin_pass = 2131230914;
        et_phone_number = 2131230915;
        et_user_name = 2131230920;
        et_v_code = 2131230921;
        item_view1 = 2131230983;
        item_view2 = 2131230984;
        item_view3 = 2131230985;
        item_view4 = 2131230986;
        // iv_avatar and iv_back take 2131230990 and 2131230991, slotting between iv_album_items at
        // 2131230989 and iv_black at 2131230995 above. The assignments here follow the same name
        // order as the declarations, so a missing or doubled entry shows up when the two lists are
        // compared.
        iv_avatar = 2131230990;
        iv_back = 2131230991;
        iv_motion_data_count = 2131231025;
        iv_motion_data_kcal = 2131231026;
        iv_save = 2131231045;
        iv_setting = 2131231055;
        login_out = 2131231093;
        motion_data_time = 2131231117;
        rl_change_avatar = 2131231180;
        rv_change_phone_number = 2131231190;
        rv_change_user_name = 2131231191;
        rv_logout = 2131231193;
        rv_pass_change = 2131231194;
        // sex_tv gets 2131231228, one below the literal shortcut at 2131231229 and one above
        // selected_album at 2131231227.
        sex_tv = 2131231228;
        tv_agreement = 2131231321;
        tv_get_v_code = 2131231376;
        tv_me = 2131231409;
        tv_number = 2131231418;
        tv_phone = 2131231427;
        tv_rank_1_achievement_count = 2131231443;
        tv_rank_2_achievement_count = 2131231444;
        tv_rank_3_achievement_count = 2131231445;
        tv_send = 2131231455;
        // tv_user_address gets 2131231505, and tv_user_height, tv_user_name and tv_user_weight
        // follow at 2131231508, 2131231509 and 2131231510. No field here holds 2131231506 or
        // 2131231507, so these four are not one contiguous block.
        tv_user_address = 2131231505;
        tv_user_height = 2131231508;
        tv_user_name = 2131231509;
        tv_user_weight = 2131231510;
        v_about_us = 2131231520;
        v_bg_change_pass = 2131231522;
        v_bg_change_phone = 2131231523;
        v_bg_mine_info = 2131231527;
        v_help_center = 2131231533;
        v_user_agreement = 2131231547;
        v_user_privacy = 2131231548;
        v_user_questiony = 2131231549;
        verifyview = 2131231550;
        view_cursor = 2131231553;
        // view_cursor at 2131231553 and view_indicator at 2131231554 are the highest values
        // assigned in this block. Both sit below the literal view_offset_helper at 2131231557.
        view_indicator = 2131231554;
    }
}
