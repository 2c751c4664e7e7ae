/*
 * Holds the integer identifiers that the rest of the program refers to by name. Each one is a
 * public static final int that other code passes wherever an int identifier is expected. The class
 * keeps no state and has no methods. Each field is a compile-time constant, so javac copies its
 * value into every class that reads it, and a changed value only takes effect once those classes
 * are recompiled. All values lie between 2131230721 and 2131231503 and are pairwise distinct.
 * Names are case-sensitive, and several pairs differ only in letter case yet carry different
 * numbers.
 */
package com.sf.velrotro;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * default public one, but an instance would hold no fields: every member is static and is read as
 * R$id.name. Because the fields are constant expressions, they can be used as case labels in a
 * switch over an int identifier. That only compiles while each label stays a literal-initialised
 * static final field.
 */
public final class R$id {
    /**
     * This is the smallest value in the class. Written in hex, 2131230721 is 0x7F080001, because
     * 2131230720 is exactly 0x7F080000. The largest value, year at 2131231503, is 0x7F08030F,
     * since 2131231503 minus 2131230720 is 783, or 0x30F. So every field here shares the upper
     * half 0x7F08, and only the low sixteen bits vary, from 0x0001 to 0x030F.
     */
    public static final int BLOCK = 2131230721;
    /**
     * Upper-case names sort before lower-case ones in ASCII, which is why BLOCK through Translate
     * come first and all get the lowest numbers. BOTH is a separate constant from any lower-case
     * field, so code must use the exact spelling it was written against.
     */
    public static final int BOTH = 2131230722;
    public static final int BOTTOM = 2131230723;
    public static final int BaseQuickAdapter_databinding_support = 2131230724;
    public static final int BaseQuickAdapter_dragging_support = 2131230725;
    public static final int BaseQuickAdapter_swiping_support = 2131230726;
    public static final int BaseQuickAdapter_viewholder_support = 2131230727;
    /**
     * The values are not contiguous. The previous field holds 2131230727 and this one jumps to
     * 2131230730. Code must never derive one identifier by adding an offset to another unless
     * every value in between is checked against the declarations.
     */
    public static final int FixedBehind = 2131230730;
    public static final int FixedFront = 2131230731;
    /**
     * LEFT (2131230732) and left (2131231044) are different identifiers, and so are NONE/none,
     * NORMAL/normal, RIGHT/right, TOP/top and BOTTOM/bottom. Comparing an incoming int against the
     * wrong-case constant always fails to match.
     */
    public static final int LEFT = 2131230732;
    public static final int MatchLayout = 2131230734;
    public static final int NONE = 2131230735;
    public static final int NORMAL = 2131230736;
    public static final int RIGHT = 2131230737;
    public static final int SELECT = 2131230738;
    public static final int Scale = 2131230741;
    public static final int TOP = 2131230742;
    public static final int TRIANGLE = 2131230743;
    public static final int Translate = 2131230744;
    public static final int accessibility_action_clickable_span = 2131230745;
    /**
     * The suffixes are numbered in string order, not numeric order. After _1 (2131230747) comes
     * _10 (2131230748), and _2 only appears at 2131230758. For example, _0 plus 2 gives
     * 2131230748, which is _10, not _2. Mapping an index 0..31 to one of these identifiers
     * therefore needs an explicit lookup table built from the named fields.
     */
    public static final int accessibility_custom_action_0 = 2131230746;
    public static final int accessibility_custom_action_1 = 2131230747;
    public static final int accessibility_custom_action_10 = 2131230748;
    public static final int accessibility_custom_action_11 = 2131230749;
    public static final int accessibility_custom_action_12 = 2131230750;
    public static final int accessibility_custom_action_13 = 2131230751;
    public static final int accessibility_custom_action_14 = 2131230752;
    public static final int accessibility_custom_action_15 = 2131230753;
    public static final int accessibility_custom_action_16 = 2131230754;
    public static final int accessibility_custom_action_17 = 2131230755;
    public static final int accessibility_custom_action_18 = 2131230756;
    public static final int accessibility_custom_action_19 = 2131230757;
    public static final int accessibility_custom_action_2 = 2131230758;
    public static final int accessibility_custom_action_20 = 2131230759;
    public static final int accessibility_custom_action_21 = 2131230760;
    public static final int accessibility_custom_action_22 = 2131230761;
    public static final int accessibility_custom_action_23 = 2131230762;
    public static final int accessibility_custom_action_24 = 2131230763;
    public static final int accessibility_custom_action_25 = 2131230764;
    public static final int accessibility_custom_action_26 = 2131230765;
    public static final int accessibility_custom_action_27 = 2131230766;
    public static final int accessibility_custom_action_28 = 2131230767;
    public static final int accessibility_custom_action_29 = 2131230768;
    public static final int accessibility_custom_action_3 = 2131230769;
    public static final int accessibility_custom_action_30 = 2131230770;
    public static final int accessibility_custom_action_31 = 2131230771;
    public static final int accessibility_custom_action_4 = 2131230772;
    public static final int accessibility_custom_action_5 = 2131230773;
    public static final int accessibility_custom_action_6 = 2131230774;
    public static final int accessibility_custom_action_7 = 2131230775;
    public static final int accessibility_custom_action_8 = 2131230776;
    public static final int accessibility_custom_action_9 = 2131230777;
    /**
     * The action-prefixed names that follow take consecutive values from 2131230778 up to
     * 2131230796 for actions. Since they are separate constants, code that checks membership in
     * this group must list them rather than test a numeric range, because the range could later
     * admit an unrelated name.
     */
    public static final int action0 = 2131230778;
    public static final int action_bar = 2131230779;
    public static final int action_bar_activity_content = 2131230780;
    public static final int action_bar_container = 2131230781;
    public static final int action_bar_root = 2131230782;
    public static final int action_bar_spinner = 2131230783;
    public static final int action_bar_subtitle = 2131230784;
    public static final int action_bar_title = 2131230785;
    public static final int action_container = 2131230786;
    public static final int action_context_bar = 2131230787;
    public static final int action_divider = 2131230788;
    public static final int action_image = 2131230789;
    public static final int action_menu_divider = 2131230790;
    public static final int action_menu_presenter = 2131230791;
    public static final int action_mode_bar = 2131230792;
    public static final int action_mode_bar_stub = 2131230793;
    public static final int action_mode_close_button = 2131230794;
    public static final int action_text = 2131230795;
    public static final int actions = 2131230796;
    public static final int activity_chooser_view_content = 2131230797;
    public static final int add = 2131230798;
    public static final int alertTitle = 2131230799;
    /**
     * 2131230800 is skipped between alertTitle and this field. Any lookup table keyed by these
     * values must be sparse, such as a map or a switch, not an array indexed by value minus a
     * base.
     */
    public static final int all_check_box = 2131230801;
    public static final int always = 2131230802;
    public static final int async = 2131230803;
    public static final int beginning = 2131230805;
    public static final int blocking = 2131230806;
    public static final int bottom = 2131230807;
    public static final int bt_add = 2131230808;
    public static final int bt_add_car_driver = 2131230809;
    public static final int bt_clean_filter = 2131230812;
    public static final int bt_commit_delivery = 2131230814;
    public static final int bt_confirm = 2131230815;
    public static final int bt_confirm_filter = 2131230816;
    public static final int bt_reassign = 2131230820;
    public static final int bt_reset = 2131230821;
    public static final int bt_save = 2131230822;
    public static final int btnCancel = 2131230823;
    public static final int btnSubmit = 2131230824;
    public static final int buttonPanel = 2131230829;
    public static final int cancel_action = 2131230830;
    public static final int catalog = 2131230831;
    public static final int cb_batch = 2131230832;
    public static final int cb_flight_type = 2131230835;
    /**
     * cb_schedule_1 through cb_schedule_7 happen to be consecutive, 2131230839 to 2131230845,
     * because their single-digit suffixes sort the same way as their numbers. cb_schedule_1 plus 3
     * yields 2131230842, which is cb_schedule_4. This relation holds only for the seven shown
     * fields and would break as soon as a two-digit suffix sorted between them.
     */
    public static final int cb_schedule_1 = 2131230839;
    public static final int cb_schedule_2 = 2131230840;
    public static final int cb_schedule_3 = 2131230841;
    public static final int cb_schedule_4 = 2131230842;
    public static final int cb_schedule_5 = 2131230843;
    public static final int cb_schedule_6 = 2131230844;
    public static final int cb_schedule_7 = 2131230845;
    public static final int center = 2131230846;
    public static final int checkbox = 2131230850;
    public static final int checked = 2131230851;
    public static final int chronometer = 2131230852;
    public static final int collapseActionView = 2131230856;
    public static final int complete_task = 2131230857;
    public static final int content = 2131230859;
    public static final int contentPanel = 2131230860;
    public static final int content_container = 2131230862;
    public static final int custom = 2131230863;
    public static final int customPanel = 2131230864;
    /**
     * day (2131230865), hour (2131230972), min (2131231086), month (2131231087), second
     * (2131231182) and year (2131231503) are spread across the range in name order. Code that
     * orders these identifiers numerically gets alphabetical order, not the order of time units.
     */
    public static final int day = 2131230865;
    public static final int decor_content_parent = 2131230866;
    public static final int default_activity_button = 2131230867;
    public static final int delete_image = 2131230868;
    public static final int dest_address_text = 2131230869;
    public static final int dest_address_title = 2131230870;
    public static final int dialog_button = 2131230872;
    public static final int disableHome = 2131230875;
    public static final int divide_area = 2131230876;
    public static final int divide_area2 = 2131230877;
    /**
     * divide_line1 to divide_line3 are consecutive at 2131230879 to 2131230881, while divide_area2
     * sits at 2131230877 and nothing is declared at 2131230878. Neighbouring names therefore do
     * not guarantee neighbouring values.
     */
    public static final int divide_line1 = 2131230879;
    public static final int divide_line2 = 2131230880;
    public static final int divide_line3 = 2131230881;
    public static final int divide_line_head = 2131230882;
    public static final int divide_line_vertical = 2131230883;
    public static final int driver_name_edit = 2131230884;
    public static final int edit_query = 2131230885;
    public static final int end = 2131230886;
    public static final int end_padder = 2131230887;
    public static final int et_add_car_num = 2131230891;
    public static final int et_add_car_weight = 2131230892;
    public static final int et_add_driver_name = 2131230893;
    public static final int et_add_driver_phone = 2131230894;
    public static final int et_capacity = 2131230898;
    public static final int et_car_count = 2131230899;
    public static final int et_car_weight = 2131230900;
    public static final int et_driver = 2131230910;
    public static final int et_exception_desc = 2131230913;
    public static final int et_mark = 2131230928;
    public static final int et_search = 2131230939;
    public static final int expand_activities_button = 2131230947;
    public static final int expanded_menu = 2131230948;
    public static final int fl_fragment_task_content = 2131230953;
    public static final int fl_fragment_velrotro_content = 2131230954;
    public static final int fly_number_container = 2131230955;
    public static final int forever = 2131230956;
    /**
     * Like the tag_ fields further down, this value is an ordinary int constant here. Nothing in
     * this class restricts how or where it is passed, so its meaning comes only from the code that
     * reads it.
     */
    public static final int glide_custom_view_target_tag = 2131230957;
    public static final int gone = 2131230958;
    public static final int group_divider = 2131230959;
    public static final int guideline = 2131230961;
    public static final int handover_code_image = 2131230964;
    public static final int handover_code_text = 2131230965;
    public static final int handover_code_title = 2131230966;
    public static final int header = 2131230967;
    public static final int home = 2131230969;
    public static final int homeAsUp = 2131230970;
    public static final int horizontal = 2131230971;
    public static final int hour = 2131230972;
    public static final int icon = 2131230974;
    public static final int icon_group = 2131230975;
    public static final int ifRoom = 2131230977;
    public static final int image = 2131230978;
    public static final int imageView = 2131230979;
    public static final int imageView4 = 2131230982;
    public static final int imageView5 = 2131230983;
    public static final int include = 2131230984;
    public static final int info = 2131230985;
    public static final int invisible = 2131230986;
    public static final int italic = 2131230987;
    public static final int item_touch_helper_previous_elevation = 2131230988;
    public static final int iv_app = 2131230991;
    public static final int iv_arrive_arrow = 2131230993;
    public static final int iv_arrow_car = 2131230994;
    public static final int iv_arrow_driver = 2131230995;
    public static final int iv_cancel = 2131230998;
    public static final int iv_car = 2131230999;
    public static final int iv_close = 2131231000;
    public static final int iv_driver = 2131231002;
    public static final int iv_fly = 2131231003;
    public static final int iv_icon = 2131231006;
    public static final int iv_scan_code = 2131231010;
    public static final int iv_search = 2131231011;
    public static final int iv_status = 2131231013;
    public static final int iv_tab_icon = 2131231015;
    /**
     * Three tab identifiers come in parallel triplets, each in the order manager, me, task: iv_ at
     * 2131231019 to 2131231021, rl_ at 2131231136 to 2131231138, and tv_ at 2131231455 to
     * 2131231457. Each triplet is consecutive, so the same position in each set corresponds to the
     * same suffix. The triplets are far apart, though, so no fixed offset converts one prefix into
     * another.
     */
    public static final int iv_tab_short_velrotro_manager = 2131231019;
    public static final int iv_tab_short_velrotro_me = 2131231020;
    public static final int iv_tab_short_velrotro_task = 2131231021;
    public static final int iv_tips = 2131231022;
    public static final int layout_batch = 2131231025;
    public static final int layout_content = 2131231026;
    public static final int layout_driver = 2131231027;
    public static final int layout_flight = 2131231028;
    public static final int layout_header = 2131231030;
    public static final int layout_my_car = 2131231032;
    public static final int layout_my_driver = 2131231033;
    public static final int layout_single_task = 2131231037;
    public static final int layout_task_info = 2131231038;
    public static final int layout_task_record = 2131231039;
    public static final int layout_user_info = 2131231043;
    public static final int left = 2131231044;
    public static final int line1 = 2131231045;
    public static final int line3 = 2131231046;
    public static final int linearLayout = 2131231047;
    public static final int listMode = 2131231048;
    public static final int list_item = 2131231049;
    public static final int ll_back = 2131231051;
    public static final int ll_city_already = 2131231054;
    public static final int ll_city_wait = 2131231055;
    public static final int ll_exception_type = 2131231056;
    public static final int ll_role = 2131231063;
    public static final int ll_search = 2131231064;
    public static final int ll_select_car = 2131231065;
    public static final int ll_select_car_driver = 2131231066;
    public static final int ll_select_driver = 2131231067;
    public static final int ll_select_flight = 2131231068;
    public static final int ll_submit_delivery = 2131231069;
    public static final int ll_tap = 2131231071;
    public static final int ll_title = 2131231072;
    public static final int ll_transfer_status = 2131231073;
    /**
     * The three load_more_ identifiers are consecutive, 2131231074 to 2131231076, and differ only
     * in the end, fail and loading suffixes. A switch choosing among them still needs all three
     * constants named.
     */
    public static final int load_more_load_end_view = 2131231074;
    public static final int load_more_load_fail_view = 2131231075;
    public static final int load_more_loading_view = 2131231076;
    public static final int loading_progress = 2131231077;
    public static final int loading_text = 2131231078;
    public static final int media_actions = 2131231081;
    public static final int message = 2131231082;
    public static final int middle = 2131231085;
    public static final int min = 2131231086;
    public static final int month = 2131231087;
    public static final int multiply = 2131231088;
    public static final int navigation_bar = 2131231089;
    public static final int never = 2131231090;
    public static final int none = 2131231091;
    public static final int normal = 2131231092;
    public static final int notification_background = 2131231093;
    public static final int notification_main_column = 2131231094;
    public static final int notification_main_column_container = 2131231095;
    public static final int off = 2131231096;
    public static final int on = 2131231097;
    public static final int options1 = 2131231098;
    public static final int options2 = 2131231099;
    public static final int options3 = 2131231100;
    public static final int optionspicker = 2131231101;
    public static final int outmost_container = 2131231102;
    public static final int packed = 2131231103;
    public static final int parent = 2131231104;
    public static final int parentPanel = 2131231105;
    public static final int pdf_page_container = 2131231106;
    public static final int percent = 2131231108;
    public static final int phone_image = 2131231109;
    public static final int phone_text = 2131231110;
    public static final int progress_circular = 2131231111;
    public static final int progress_horizontal = 2131231112;
    public static final int radio = 2131231114;
    /**
     * The rb_ identifiers run from 2131231116 to 2131231125, with gaps at 2131231121 and
     * 2131231122. rg_status follows at 2131231129, after recyclerView, recyclerview and refresh.
     * Its value does not bracket the rb_ values in any meaningful way, so it cannot serve as a
     * boundary for a range check.
     */
    public static final int rb_all = 2131231116;
    public static final int rb_already_complete = 2131231117;
    public static final int rb_already_execute = 2131231118;
    public static final int rb_canceled = 2131231119;
    public static final int rb_exception = 2131231120;
    public static final int rb_rejected = 2131231123;
    public static final int rb_wait_assign = 2131231124;
    public static final int rb_wait_execute = 2131231125;
    /**
     * recyclerView (2131231126) and recyclerview (2131231127) differ only in the case of one
     * letter but are distinct identifiers. Passing one where the other is declared yields a
     * different int and never matches.
     */
    public static final int recyclerView = 2131231126;
    public static final int recyclerview = 2131231127;
    public static final int refresh = 2131231128;
    public static final int rg_status = 2131231129;
    public static final int right = 2131231130;
    public static final int right_icon = 2131231131;
    public static final int right_side = 2131231132;
    public static final int rl_tab_short_velrotro_manager = 2131231136;
    public static final int rl_tab_short_velrotro_me = 2131231137;
    public static final int rl_tab_short_velrotro_task = 2131231138;
    public static final int rtv_msg_tip = 2131231139;
    /**
     * The rv_ identifiers are not consecutive. rv_already_delivery is 2131231142, rv_already_pick
     * is 2131231144, rv_delivery is 2131231146, and rv_task jumps to 2131231159. A loop over this
     * family has to enumerate the named fields.
     */
    public static final int rv_already_delivery = 2131231142;
    public static final int rv_already_pick = 2131231144;
    public static final int rv_delivery = 2131231146;
    public static final int rv_task = 2131231159;
    public static final int rv_task_record = 2131231160;
    public static final int rv_topbar = 2131231161;
    public static final int rv_wait_delivery = 2131231164;
    public static final int rv_wait_pick = 2131231166;
    /**
     * ry is a two-letter name, so nothing beyond its value 2131231167 is stated here.
     */
    public static final int ry = 2131231167;
    public static final int screen = 2131231168;
    public static final int scrollIndicatorDown = 2131231169;
    public static final int scrollIndicatorUp = 2131231170;
    public static final int scrollView = 2131231171;
    public static final int search_badge = 2131231172;
    public static final int search_bar = 2131231173;
    public static final int search_button = 2131231174;
    public static final int search_close_btn = 2131231175;
    public static final int search_edit_frame = 2131231176;
    public static final int search_go_btn = 2131231177;
    public static final int search_mag_icon = 2131231178;
    public static final int search_plate = 2131231179;
    public static final int search_src_text = 2131231180;
    public static final int search_voice_btn = 2131231181;
    public static final int second = 2131231182;
    public static final int select_dialog_listview = 2131231183;
    public static final int shortcut = 2131231184;
    public static final int showCustom = 2131231185;
    public static final int showHome = 2131231186;
    public static final int showTitle = 2131231187;
    public static final int spacer = 2131231188;
    public static final int spinner_status = 2131231194;
    public static final int split_action_bar = 2131231196;
    public static final int spread = 2131231197;
    public static final int spread_inside = 2131231198;
    public static final int src_atop = 2131231200;
    public static final int src_in = 2131231201;
    public static final int src_over = 2131231202;
    public static final int start = 2131231204;
    public static final int start_address_text = 2131231205;
    public static final int start_address_title = 2131231206;
    public static final int status_bar_latest_event_content = 2131231207;
    public static final int submenuarrow = 2131231208;
    public static final int submit_area = 2131231209;
    public static final int subsamplingImageView = 2131231210;
    public static final int tabMode = 2131231211;
    /**
     * The tag_ identifiers are consecutive, 2131231212 to 2131231219. They are plain int constants
     * like every other field, so their role is set entirely by the callers that pass them.
     */
    public static final int tag_accessibility_actions = 2131231212;
    public static final int tag_accessibility_clickable_spans = 2131231213;
    public static final int tag_accessibility_heading = 2131231214;
    public static final int tag_accessibility_pane_title = 2131231215;
    public static final int tag_screen_reader_focusable = 2131231216;
    public static final int tag_transition_group = 2131231217;
    public static final int tag_unhandled_key_event_manager = 2131231218;
    public static final int tag_unhandled_key_listeners = 2131231219;
    public static final int text = 2131231221;
    public static final int text2 = 2131231222;
    public static final int textSpacerNoButtons = 2131231223;
    public static final int textSpacerNoTitle = 2131231224;
    public static final int textView = 2131231225;
    public static final int textView2 = 2131231226;
    public static final int textView3 = 2131231227;
    public static final int textView4 = 2131231228;
    public static final int time = 2131231229;
    public static final int timepicker = 2131231230;
    public static final int title = 2131231231;
    public static final int titleDividerNoCustom = 2131231232;
    public static final int title_template = 2131231233;
    /**
     * tl_fragment, tl_fragment_already and tl_fragment_wait (2131231238 to 2131231240) share their
     * suffixes with vp_fragment, vp_fragment_already and vp_fragment_wait (2131231496 to
     * 2131231498). Within each trio the order of suffixes is the same. The two trios are 258
     * apart, but that distance is a product of the names in between, not a rule.
     */
    public static final int tl_fragment = 2131231238;
    public static final int tl_fragment_already = 2131231239;
    public static final int tl_fragment_wait = 2131231240;
    public static final int top = 2131231241;
    public static final int topPanel = 2131231242;
    public static final int tvTitle = 2131231243;
    public static final int tv_actual_car = 2131231244;
    public static final int tv_add_car = 2131231249;
    public static final int tv_add_group = 2131231250;
    public static final int tv_arrive_site_time = 2131231258;
    public static final int tv_arrive_site_time_check = 2131231259;
    public static final int tv_arrive_station = 2131231260;
    public static final int tv_arrive_station_time = 2131231261;
    public static final int tv_arrive_time_check = 2131231262;
    public static final int tv_batch_num = 2131231265;
    public static final int tv_bill_number = 2131231268;
    public static final int tv_capacity_name = 2131231276;
    public static final int tv_car = 2131231277;
    public static final int tv_car_count = 2131231278;
    public static final int tv_car_count_check = 2131231279;
    public static final int tv_car_number = 2131231280;
    public static final int tv_car_org = 2131231281;
    public static final int tv_car_weight = 2131231282;
    /**
     * This declaration is out of numeric order. tv_cancel holds 2131231275, which is lower than
     * tv_capacity_name at 2131231276 and tv_car at 2131231277, even though both are declared
     * before it. The declaration order here is therefore not strictly ascending, so any code that
     * relies on source order to search or bisect these values would misplace this field.
     */
    public static final int tv_cancel = 2131231275;
    public static final int tv_city = 2131231289;
    public static final int tv_city_number = 2131231291;
    public static final int tv_complete_time = 2131231292;
    public static final int tv_confirm = 2131231293;
    public static final int tv_content = 2131231294;
    public static final int tv_correct = 2131231295;
    public static final int tv_count_unit = 2131231296;
    public static final int tv_delay_time = 2131231300;
    public static final int tv_delivery_time = 2131231308;
    public static final int tv_depart_time_check = 2131231311;
    public static final int tv_driver = 2131231315;
    public static final int tv_driver_name = 2131231316;
    public static final int tv_driver_org = 2131231317;
    public static final int tv_end_address = 2131231318;
    public static final int tv_end_city = 2131231319;
    public static final int tv_end_station = 2131231323;
    public static final int tv_end_station_address = 2131231324;
    public static final int tv_end_sys_date = 2131231325;
    public static final int tv_error = 2131231327;
    public static final int tv_exception_type = 2131231340;
    public static final int tv_exception_upload = 2131231341;
    public static final int tv_finish = 2131231346;
    public static final int tv_flight = 2131231347;
    public static final int tv_flight_group = 2131231349;
    public static final int tv_flight_type = 2131231355;
    /**
     * tv_fly_number (2131231360) and fly_number_container (2131230955) share a stem but live far
     * apart, because the prefix decides the sort position. Related names must be looked up
     * individually, never located relative to each other.
     */
    public static final int tv_fly_number = 2131231360;
    public static final int tv_goods_type = 2131231363;
    public static final int tv_goods_weight = 2131231365;
    public static final int tv_goods_weight_num = 2131231366;
    public static final int tv_leave_site_time = 2131231373;
    public static final int tv_left = 2131231374;
    public static final int tv_load_num = 2131231376;
    public static final int tv_load_weight = 2131231377;
    public static final int tv_mark_title = 2131231385;
    public static final int tv_marking = 2131231386;
    public static final int tv_mileage = 2131231388;
    public static final int tv_msg = 2131231390;
    public static final int tv_normal_weight = 2131231394;
    public static final int tv_phone = 2131231397;
    public static final int tv_photo_pz = 2131231398;
    public static final int tv_photo_xc = 2131231399;
    public static final int tv_piece_unit = 2131231404;
    public static final int tv_prompt = 2131231411;
    public static final int tv_right = 2131231425;
    public static final int tv_role = 2131231426;
    public static final int tv_role_label = 2131231427;
    public static final int tv_save = 2131231428;
    public static final int tv_select_car = 2131231429;
    public static final int tv_select_driver = 2131231430;
    public static final int tv_select_flight = 2131231431;
    public static final int tv_start_address = 2131231433;
    public static final int tv_start_city = 2131231434;
    public static final int tv_start_station = 2131231440;
    public static final int tv_start_station_address = 2131231441;
    public static final int tv_start_sys_date = 2131231442;
    public static final int tv_start_task = 2131231443;
    public static final int tv_status = 2131231446;
    public static final int tv_submit = 2131231448;
    public static final int tv_supplier_id = 2131231449;
    public static final int tv_sys_time = 2131231451;
    /**
     * These three tv_ tab identifiers, in the order manager, me, task, mirror the iv_ and rl_
     * triplets above.
     */
    public static final int tv_tab_short_velrotro_manager = 2131231455;
    public static final int tv_tab_short_velrotro_me = 2131231456;
    public static final int tv_tab_short_velrotro_task = 2131231457;
    public static final int tv_tab_title = 2131231458;
    public static final int tv_task_status = 2131231460;
    public static final int tv_title = 2131231463;
    public static final int tv_title_left = 2131231464;
    public static final int tv_title_right = 2131231465;
    public static final int tv_to = 2131231466;
    public static final int tv_transfer_count = 2131231467;
    public static final int tv_transfer_status = 2131231468;
    public static final int tv_transfer_status_check = 2131231469;
    public static final int tv_transfer_weight = 2131231470;
    /**
     * The highest tv_ value is 2131231474. The remaining names, from unchecked onward, take values
     * from 2131231481 upward, and 2131231475 to 2131231480 are not declared here.
     */
    public static final int tv_turn_flight_no = 2131231474;
    public static final int unchecked = 2131231481;
    public static final int uniform = 2131231482;
    public static final int up = 2131231483;
    public static final int upload_exception = 2131231484;
    public static final int useLogo = 2131231485;
    public static final int user_name_text = 2131231486;
    public static final int vertical = 2131231488;
    public static final int view_top_empty = 2131231490;
    public static final int visible = 2131231491;
    /**
     * vp_fragment, vp_fragment_already and vp_fragment_wait are consecutive. They pair by suffix
     * with the tl_fragment trio declared earlier.
     */
    public static final int vp_fragment = 2131231496;
    public static final int vp_fragment_already = 2131231497;
    public static final int vp_fragment_wait = 2131231498;
    public static final int weight_container = 2131231499;
    public static final int withText = 2131231500;
    public static final int wrap = 2131231501;
    public static final int wrap_content = 2131231502;
    /**
     * year is the largest value, 2131231503. Every field is positive and below Integer.MAX_VALUE,
     * 2147483647, by at least 16252144. Signed comparisons, subtraction between any two of these
     * values, and storage in an int-keyed structure therefore never overflow or turn negative.
     */
    public static final int year = 2131231503;
}
