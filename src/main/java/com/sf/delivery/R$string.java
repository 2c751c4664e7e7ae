/*
 * Maps each string resource name to a fixed int identifier, which Android calls such as getString
 * take to fetch the text. Every field is a public static final int set from a literal, so the
 * compiler copies the value into each class that reads it instead of loading it from here at run
 * time. Names run in alphabetical order and the values climb strictly with them, so no two fields
 * share a value and each id resolves to one resource. The class holds only these constants and
 * declares no methods.
 */
package com.sf.delivery;

/**
 * 资源文件映射类
 */
public final class R$string {
    /**
     * The first 27 constants share the abc_ prefix and take consecutive values from 2131623936 to
     * 2131623962, one per line, so abc_search_hint, eighteen places after the first, holds
     * 2131623936 + 18 = 2131623954.
     */
    public static final int abc_action_bar_home_description = 2131623936;
    public static final int abc_action_bar_up_description = 2131623937;
    public static final int abc_action_menu_overflow_description = 2131623938;
    public static final int abc_action_mode_done = 2131623939;
    public static final int abc_activity_chooser_view_see_all = 2131623940;
    public static final int abc_activitychooserview_choose_application = 2131623941;
    public static final int abc_capital_off = 2131623942;
    public static final int abc_capital_on = 2131623943;
    public static final int abc_menu_alt_shortcut_label = 2131623944;
    public static final int abc_menu_ctrl_shortcut_label = 2131623945;
    public static final int abc_menu_delete_shortcut_label = 2131623946;
    public static final int abc_menu_enter_shortcut_label = 2131623947;
    public static final int abc_menu_function_shortcut_label = 2131623948;
    public static final int abc_menu_meta_shortcut_label = 2131623949;
    public static final int abc_menu_shift_shortcut_label = 2131623950;
    public static final int abc_menu_space_shortcut_label = 2131623951;
    public static final int abc_menu_sym_shortcut_label = 2131623952;
    public static final int abc_prepend_shortcut_label = 2131623953;
    public static final int abc_search_hint = 2131623954;
    public static final int abc_searchview_description_clear = 2131623955;
    public static final int abc_searchview_description_query = 2131623956;
    public static final int abc_searchview_description_search = 2131623957;
    public static final int abc_searchview_description_submit = 2131623958;
    public static final int abc_searchview_description_voice = 2131623959;
    public static final int abc_shareactionprovider_share_with = 2131623960;
    public static final int abc_shareactionprovider_share_with_application = 2131623961;
    public static final int abc_toolbar_collapse_description = 2131623962;
    /**
     * From here the values still rise but not always by one: add_cabin holds 2131623964, two above
     * abc_toolbar_collapse_description, so an id cannot be worked out from a neighbour and must be
     * read from its own field.
     */
    public static final int add_cabin = 2131623964;
    public static final int adjust_state = 2131623967;
    /**
     * Short names such as all, no, to and yes are ordinary identifiers and compile because none of
     * them is a Java keyword; they are also case-sensitive, so a reference must match the exact
     * spelling.
     */
    public static final int all = 2131623969;
    public static final int android = 2131623970;
    public static final int app_name = 2131623971;
    public static final int appoint = 2131623972;
    /**
     * Prefixed names such as banner_, indicator_, pdfvp_, pickerview_ and srl_ share one flat
     * namespace with the remaining names, so two resources with the same name would become
     * duplicate fields and fail to compile.
     */
    public static final int banner_adapter_null_error = 2131623977;
    public static final int banner_adapter_use_error = 2131623978;
    public static final int base_info = 2131623979;
    public static final int batch = 2131623980;
    public static final int begin_task = 2131623981;
    public static final int blank_format = 2131623982;
    /**
     * Because these are compile-time constants they can serve as switch case labels. For example,
     * cancel becomes the literal 2131623983 in any class that uses it. Editing a value here
     * therefore changes nothing in already compiled callers until they are rebuilt.
     */
    public static final int cancel = 2131623983;
    public static final int car_number = 2131623991;
    public static final int clean = 2131624000;
    public static final int complete_task = 2131624002;
    public static final int confirm = 2131624004;
    public static final int confirm_filter = 2131624005;
    public static final int copy_task = 2131624006;
    public static final int correct = 2131624007;
    /**
     * From delivery at 2131624008 to delivery_goods_wait_delivery at 2131624127 the values rise by
     * exactly one per line, 120 constants in all, so inside this run a position gives the value.
     * For example, delivery_goods_tips_null_count sits 87 lines below delivery and holds
     * 2131624008 + 87 = 2131624095.
     */
    public static final int delivery = 2131624008;
    public static final int delivery_exception_prefix = 2131624009;
    public static final int delivery_exception_status = 2131624010;
    public static final int delivery_goods = 2131624011;
    public static final int delivery_goods_add_exception = 2131624012;
    public static final int delivery_goods_add_flight = 2131624013;
    public static final int delivery_goods_add_picture = 2131624014;
    public static final int delivery_goods_already_cancel = 2131624015;
    public static final int delivery_goods_already_confirm = 2131624016;
    public static final int delivery_goods_already_confirm_modify = 2131624017;
    public static final int delivery_goods_apply_schedule = 2131624018;
    public static final int delivery_goods_base_info = 2131624019;
    public static final int delivery_goods_capacity_name = 2131624020;
    public static final int delivery_goods_cause_result_label = 2131624021;
    public static final int delivery_goods_charged_weight = 2131624022;
    public static final int delivery_goods_delivery_charged_weight = 2131624023;
    public static final int delivery_goods_delivery_goods_date = 2131624024;
    public static final int delivery_goods_delivery_goods_num = 2131624025;
    public static final int delivery_goods_delivery_goods_type = 2131624026;
    public static final int delivery_goods_delivery_goods_type_title = 2131624027;
    public static final int delivery_goods_delivery_gross_weight = 2131624028;
    public static final int delivery_goods_delivery_input = 2131624029;
    public static final int delivery_goods_destination = 2131624030;
    public static final int delivery_goods_destination_title = 2131624031;
    public static final int delivery_goods_drag_goods_turn_flight = 2131624032;
    public static final int delivery_goods_exception_date_label = 2131624033;
    public static final int delivery_goods_exception_dispose = 2131624034;
    public static final int delivery_goods_exception_dispose_result_label = 2131624035;
    public static final int delivery_goods_exception_id = 2131624036;
    public static final int delivery_goods_exception_info = 2131624037;
    public static final int delivery_goods_exception_info_list = 2131624038;
    public static final int delivery_goods_exception_num_label = 2131624039;
    public static final int delivery_goods_exception_reason_label = 2131624040;
    public static final int delivery_goods_exception_weight_label = 2131624041;
    public static final int delivery_goods_flight_is_transit = 2131624042;
    public static final int delivery_goods_flight_load_time = 2131624043;
    public static final int delivery_goods_flight_num = 2131624044;
    public static final int delivery_goods_flight_num_label = 2131624045;
    public static final int delivery_goods_flight_status = 2131624046;
    public static final int delivery_goods_flight_take_time = 2131624047;
    public static final int delivery_goods_gross_weight = 2131624048;
    public static final int delivery_goods_hint_obsolete_exception = 2131624049;
    public static final int delivery_goods_input_time = 2131624050;
    public static final int delivery_goods_interface_weight_check = 2131624051;
    public static final int delivery_goods_is_proxy_bill = 2131624052;
    public static final int delivery_goods_is_reduce_charged_weight = 2131624053;
    public static final int delivery_goods_is_reduce_charged_weight_label = 2131624054;
    public static final int delivery_goods_main_bill_num = 2131624055;
    public static final int delivery_goods_main_bill_num_label = 2131624056;
    public static final int delivery_goods_main_bill_number = 2131624057;
    public static final int delivery_goods_main_bill_number_title = 2131624058;
    public static final int delivery_goods_main_bill_pic_upload = 2131624059;
    public static final int delivery_goods_main_num_is_change = 2131624060;
    public static final int delivery_goods_mark = 2131624061;
    public static final int delivery_goods_mark_hint = 2131624062;
    public static final int delivery_goods_mark_info_label = 2131624063;
    public static final int delivery_goods_mark_tips = 2131624064;
    public static final int delivery_goods_mark_title = 2131624065;
    public static final int delivery_goods_modify = 2131624066;
    public static final int delivery_goods_modify_exception = 2131624067;
    public static final int delivery_goods_obsolete = 2131624068;
    public static final int delivery_goods_original_site = 2131624069;
    public static final int delivery_goods_piece_number = 2131624070;
    public static final int delivery_goods_plan_fly_time = 2131624071;
    public static final int delivery_goods_please_check = 2131624072;
    public static final int delivery_goods_preview_bill = 2131624073;
    public static final int delivery_goods_reject_reason = 2131624074;
    public static final int delivery_goods_save = 2131624075;
    public static final int delivery_goods_supplier_title = 2131624076;
    public static final int delivery_goods_task_id = 2131624077;
    /**
     * The 44 delivery_goods_tips_ names sit between delivery_goods_task_id and
     * delivery_goods_turn_flight_date. Subgroups such as _check_, _null_ and _number_ stay
     * together only because of the alphabetical ordering, not through any grouping in the code.
     */
    public static final int delivery_goods_tips_add_success = 2131624078;
    public static final int delivery_goods_tips_approve_task_operate_exception = 2131624079;
    public static final int delivery_goods_tips_check_add_flight_air_port = 2131624080;
    public static final int delivery_goods_tips_check_add_flight_date = 2131624081;
    public static final int delivery_goods_tips_check_add_flight_start_date = 2131624082;
    public static final int delivery_goods_tips_check_advance_stowage_time = 2131624083;
    public static final int delivery_goods_tips_check_main_number = 2131624084;
    public static final int delivery_goods_tips_check_task_modify = 2131624085;
    public static final int delivery_goods_tips_check_weight = 2131624086;
    public static final int delivery_goods_tips_continuous_flight_input = 2131624087;
    public static final int delivery_goods_tips_delay_mark = 2131624088;
    public static final int delivery_goods_tips_exception_count_error = 2131624089;
    public static final int delivery_goods_tips_exception_task_modify = 2131624090;
    public static final int delivery_goods_tips_exception_weight_error = 2131624091;
    public static final int delivery_goods_tips_flight_num_length = 2131624092;
    public static final int delivery_goods_tips_modify_success = 2131624093;
    public static final int delivery_goods_tips_null_charge_weight = 2131624094;
    public static final int delivery_goods_tips_null_count = 2131624095;
    public static final int delivery_goods_tips_null_end_site = 2131624096;
    public static final int delivery_goods_tips_null_exception_count = 2131624097;
    public static final int delivery_goods_tips_null_exception_date = 2131624098;
    public static final int delivery_goods_tips_null_exception_dispose = 2131624099;
    public static final int delivery_goods_tips_null_exception_reason = 2131624100;
    public static final int delivery_goods_tips_null_exception_result = 2131624101;
    public static final int delivery_goods_tips_null_exception_weight = 2131624102;
    public static final int delivery_goods_tips_null_flight_land_time = 2131624103;
    public static final int delivery_goods_tips_null_flight_num = 2131624104;
    public static final int delivery_goods_tips_null_flight_take_time = 2131624105;
    public static final int delivery_goods_tips_null_gross_weight = 2131624106;
    public static final int delivery_goods_tips_null_main_number = 2131624107;
    public static final int delivery_goods_tips_null_schedule = 2131624108;
    public static final int delivery_goods_tips_null_start_site = 2131624109;
    public static final int delivery_goods_tips_null_turn_flight = 2131624110;
    public static final int delivery_goods_tips_null_turn_flight_date = 2131624111;
    public static final int delivery_goods_tips_null_turn_main_num = 2131624112;
    public static final int delivery_goods_tips_number_decimal_charged_weight = 2131624113;
    public static final int delivery_goods_tips_number_decimal_gross_weight = 2131624114;
    public static final int delivery_goods_tips_number_exception_bill_count = 2131624115;
    public static final int delivery_goods_tips_number_exceptions_weight = 2131624116;
    public static final int delivery_goods_tips_number_integral_count = 2131624117;
    public static final int delivery_goods_tips_task_cancel = 2131624118;
    public static final int delivery_goods_tips_task_obsolete_success = 2131624119;
    public static final int delivery_goods_tips_turn_task_modify = 2131624120;
    public static final int delivery_goods_tips_upload_pic = 2131624121;
    public static final int delivery_goods_turn_flight_date = 2131624122;
    public static final int delivery_goods_turn_main_num = 2131624123;
    public static final int delivery_goods_turn_transport = 2131624124;
    public static final int delivery_goods_wait_confirm = 2131624125;
    public static final int delivery_goods_wait_confirm_modify = 2131624126;
    public static final int delivery_goods_wait_delivery = 2131624127;
    /**
     * The one-step run ends just above: driver holds 2131624130, three above
     * delivery_goods_wait_delivery at 2131624127.
     */
    public static final int driver = 2131624130;
    public static final int driver_hone = 2131624131;
    public static final int driver_name = 2131624132;
    public static final int end_site = 2131624149;
    public static final int entering_delay_reason = 2131624150;
    public static final int error = 2131624151;
    public static final int exception = 2131624152;
    public static final int exception_is_obsolete = 2131624153;
    public static final int exception_is_obsolete_other = 2131624154;
    public static final int exception_type = 2131624156;
    public static final int exception_upload = 2131624157;
    public static final int exit = 2131624158;
    public static final int filter = 2131624160;
    public static final int flight_date = 2131624161;
    public static final int flight_group = 2131624162;
    public static final int flight_num = 2131624163;
    public static final int have_arrived = 2131624167;
    public static final int have_arrived_station = 2131624168;
    public static final int indicator_color_error = 2131624178;
    public static final int indicator_null_error = 2131624179;
    public static final int ios = 2131624181;
    public static final int kilo = 2131624184;
    /**
     * load_end, load_failed and load_weight come before loading because the underscore character
     * sorts below lowercase letters. The same rule puts pick_goods before pickerview_.
     */
    public static final int load_end = 2131624188;
    public static final int load_failed = 2131624189;
    public static final int load_weight = 2131624190;
    public static final int loading = 2131624192;
    public static final int login = 2131624193;
    public static final int manager = 2131624194;
    public static final int mark = 2131624195;
    public static final int no = 2131624208;
    public static final int no_data = 2131624209;
    public static final int no_need_upgrade = 2131624210;
    public static final int normal = 2131624211;
    public static final int operate_exception = 2131624215;
    public static final int operate_success = 2131624217;
    public static final int pdfvp_ready_to_download = 2131624219;
    public static final int phone = 2131624220;
    public static final int pick = 2131624221;
    public static final int pick_goods = 2131624222;
    /**
     * Neighbouring names need not have neighbouring values: pick_goods_delay_enter_reason holds
     * 2131624236 and pick_goods_is_delay_enter holds 2131624263, 27 apart.
     */
    public static final int pick_goods_delay_enter_reason = 2131624236;
    public static final int pick_goods_is_delay_enter = 2131624263;
    /**
     * The eight pickerview_ constants are consecutive, 2131624318 through 2131624325. They are
     * ordered cancel, day, hours, minutes, month, seconds, submit, year by name, not by the size
     * of the time unit.
     */
    public static final int pickerview_cancel = 2131624318;
    public static final int pickerview_day = 2131624319;
    public static final int pickerview_hours = 2131624320;
    public static final int pickerview_minutes = 2131624321;
    public static final int pickerview_month = 2131624322;
    public static final int pickerview_seconds = 2131624323;
    public static final int pickerview_submit = 2131624324;
    public static final int pickerview_year = 2131624325;
    public static final int please_input_mark = 2131624326;
    public static final int preview_main_bill = 2131624338;
    public static final int qq = 2131624340;
    public static final int reduce_cabin = 2131624341;
    public static final int refuse = 2131624342;
    public static final int reset = 2131624346;
    public static final int save = 2131624349;
    public static final int search_menu_title = 2131624351;
    public static final int select_all = 2131624352;
    public static final int ship_approve = 2131624354;
    public static final int ship_maintain = 2131624372;
    public static final int short_velrotro = 2131624406;
    public static final int srl_component_falsify = 2131624467;
    public static final int srl_content_empty = 2131624468;
    public static final int start_site = 2131624470;
    public static final int start_task = 2131624471;
    public static final int status_bar_notification_info_overflow = 2131624472;
    public static final int submit = 2131624473;
    public static final int submit_success = 2131624474;
    public static final int sure_to_logout_prompt = 2131624478;
    public static final int sys_date = 2131624480;
    public static final int task_status = 2131624482;
    public static final int tips = 2131624483;
    public static final int to = 2131624498;
    /**
     * The four toast_ ids run without a gap from 2131624499 to 2131624502, between to and ton.
     */
    public static final int toast_cabin_disable_operate = 2131624499;
    public static final int toast_file_is_loading = 2131624500;
    public static final int toast_group_num_limit = 2131624501;
    public static final int toast_group_reduce_limit = 2131624502;
    public static final int ton = 2131624503;
    public static final int upload_exception = 2131624506;
    public static final int version_format = 2131624508;
    /**
     * weChat is the only name here with an upper-case letter. Since field names are
     * case-sensitive, a reference must use this exact spelling.
     */
    public static final int weChat = 2131624510;
    /**
     * yes holds 2131624512, the largest value in this class. It is still below 2131820544, where
     * the XML resource ids begin, so no string id equals an XML id.
     */
    public static final int yes = 2131624512;
}
