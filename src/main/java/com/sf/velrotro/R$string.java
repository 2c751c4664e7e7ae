/*
 * Gives each string resource a fixed int identifier, so other code refers to text by a named
 * constant instead of a bare number or literal. Every field is public static final with a constant
 * initializer, which makes it a compile-time constant: the Java compiler copies the value into
 * each class that reads it, so a changed value reaches a caller only once that caller is
 * recompiled as well. There is no shared state and no method to call, so no call order applies.
 * Values climb strictly in the order the names sort, which also means no two names share a value.
 */
package com.sf.velrotro;

/**
 * Only static constants are declared, so code reads them as R$string.name without creating an
 * instance, and final keeps any subclass from adding to the table. A constant used in a switch
 * label or an annotation must be a compile-time constant, which each field here is; turning one
 * into a computed value would break such uses.
 */
public final class R$string {
    /**
     * The smallest value in the table. From here the abc_ names run without a gap: 27 names take
     * every value from 2131623936 to 2131623962, so within this run the last ID equals the first
     * plus 26.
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
     * 2131623963 has no name, so add_cabin is two above the previous entry rather than one.
     * Because such holes occur, an ID cannot be worked out by adding an offset to a neighbouring
     * field; it has to be taken from the named constant.
     */
    public static final int add_cabin = 2131623964;
    public static final int add_car = 2131623965;
    public static final int add_driver = 2131623966;
    public static final int adjust_state = 2131623967;
    public static final int all = 2131623969;
    public static final int android = 2131623970;
    public static final int app_name = 2131623971;
    public static final int appoint = 2131623972;
    public static final int arrive_site_behind_schedule = 2131623973;
    public static final int arrive_site_on_time = 2131623974;
    public static final int arrive_station_behind_schedule = 2131623975;
    public static final int arrive_station_on_time = 2131623976;
    public static final int banner_adapter_null_error = 2131623977;
    public static final int banner_adapter_use_error = 2131623978;
    public static final int base_info = 2131623979;
    public static final int batch = 2131623980;
    public static final int begin_task = 2131623981;
    /**
     * Names ending in _format, like this one and capacity_no_format below, are still plain int
     * keys; whatever arguments the referenced text expects are set by that text, and nothing in
     * this table checks that a caller passes the right number of them.
     */
    public static final int blank_format = 2131623982;
    public static final int cancel = 2131623983;
    public static final int canceled = 2131623984;
    public static final int capacity_no = 2131623985;
    public static final int capacity_no_format = 2131623986;
    public static final int car_arrive_behind_schedule = 2131623987;
    public static final int car_arrive_on_time = 2131623988;
    public static final int car_depart_behind_schedule = 2131623989;
    public static final int car_depart_on_time = 2131623990;
    public static final int car_number = 2131623991;
    /**
     * After car_number at 2131623991 the value 2131623992 is skipped, and choose_air_thr_code
     * further on skips two more (2131623995 and 2131623996), so this part of the table is not
     * dense.
     */
    public static final int check_input_transfer_peace = 2131623993;
    public static final int check_input_transfer_weight = 2131623994;
    public static final int choose_air_thr_code = 2131623997;
    public static final int clean = 2131624000;
    public static final int complete_task = 2131624002;
    public static final int confirm = 2131624004;
    public static final int confirm_filter = 2131624005;
    public static final int copy_task = 2131624006;
    public static final int correct = 2131624007;
    public static final int delivery = 2131624008;
    public static final int delivery_goods = 2131624011;
    /**
     * The widest hole in the table comes just before this field: delivery_goods is 2131624011 and
     * dest_address is 2131624128, 117 apart. Across the whole class 258 names spread over 577
     * values, from 2131623936 to 2131624512, so a structure sized by the ID range rather than by
     * the name count would hold more than twice as many slots as entries.
     */
    public static final int dest_address = 2131624128;
    public static final int driver = 2131624130;
    public static final int driver_hone = 2131624131;
    public static final int driver_name = 2131624132;
    public static final int driver_name_error_format = 2131624133;
    public static final int driver_phone_error_format = 2131624134;
    public static final int driver_thr_code_error_format = 2131624135;
    public static final int electronic_already_transfer = 2131624136;
    public static final int electronic_not_transfer = 2131624137;
    public static final int electronic_transfer_all = 2131624138;
    public static final int electronic_transfer_flight = 2131624139;
    public static final int electronic_transfer_load_num = 2131624140;
    public static final int electronic_transfer_load_num_label = 2131624141;
    public static final int electronic_transfer_load_wight = 2131624142;
    public static final int electronic_transfer_load_wight_label = 2131624143;
    public static final int electronic_transfer_order_num = 2131624144;
    public static final int electronic_transfer_order_weight = 2131624145;
    public static final int electronic_transfer_some = 2131624146;
    public static final int electronic_transfer_status = 2131624147;
    public static final int electronic_transfer_status_label = 2131624148;
    public static final int end_site = 2131624149;
    public static final int entering_delay_reason = 2131624150;
    public static final int error = 2131624151;
    public static final int exception = 2131624152;
    /**
     * exception is at 2131624152 and exception_type at 2131624156, so three values lie unused
     * between two names that sort side by side.
     */
    public static final int exception_type = 2131624156;
    public static final int exception_upload = 2131624157;
    public static final int exit = 2131624158;
    public static final int filter = 2131624160;
    public static final int flight_date = 2131624161;
    public static final int flight_group = 2131624162;
    public static final int flight_num = 2131624163;
    public static final int have_arrived = 2131624167;
    public static final int have_arrived_station = 2131624168;
    public static final int id_format = 2131624177;
    public static final int indicator_color_error = 2131624178;
    public static final int indicator_null_error = 2131624179;
    public static final int ios = 2131624181;
    public static final int is_continue_execute_task = 2131624182;
    public static final int kilo = 2131624184;
    /**
     * The less_than_ and more_than_ entries come in hour and minute pairs, each with its own ID,
     * and in both pairs the hour entry sits one below its minute entry (2131624186 and 2131624187,
     * 2131624202 and 2131624203).
     */
    public static final int less_than_hour_format = 2131624186;
    public static final int less_than_minute_format = 2131624187;
    public static final int load_end = 2131624188;
    public static final int load_failed = 2131624189;
    public static final int load_weight = 2131624190;
    public static final int load_weight_error = 2131624191;
    /**
     * loading follows load_weight_error because the underscore sorts before a letter; the IDs keep
     * that sorted order, not a grouping by meaning.
     */
    public static final int loading = 2131624192;
    public static final int login = 2131624193;
    public static final int manager = 2131624194;
    public static final int mark = 2131624195;
    public static final int mileage_format = 2131624197;
    public static final int more_than_hour_format = 2131624202;
    public static final int more_than_minute_format = 2131624203;
    /**
     * no and no_data are consecutive at 2131624208 and 2131624209, while no sits five above
     * more_than_minute_format at 2131624203, with four unnamed values between.
     */
    public static final int no = 2131624208;
    public static final int no_data = 2131624209;
    public static final int no_need_upgrade = 2131624210;
    public static final int normal = 2131624211;
    public static final int not_get_transfer_info = 2131624212;
    public static final int operate_exception = 2131624215;
    public static final int operate_success = 2131624217;
    public static final int pdfvp_ready_to_download = 2131624219;
    public static final int phone = 2131624220;
    public static final int pick = 2131624221;
    public static final int pick_goods = 2131624222;
    /**
     * The eight pickerview_ names hold 2131624318 through 2131624325 with no hole, 96 above
     * pick_goods at 2131624222.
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
    public static final int pls_choose_capacity_no = 2131624328;
    public static final int pls_choose_delivery_car = 2131624329;
    public static final int pls_choose_delivery_driver = 2131624330;
    public static final int pls_choose_delivery_flight = 2131624331;
    public static final int pls_choose_driver = 2131624332;
    public static final int pls_choose_one_capacity_no = 2131624333;
    public static final int pls_choose_vehiclePlate = 2131624334;
    public static final int pls_input_fly_group = 2131624335;
    public static final int pls_input_reject_reason = 2131624336;
    public static final int preview_main_bill = 2131624338;
    public static final int qq = 2131624340;
    public static final int reduce_cabin = 2131624341;
    public static final int refuse = 2131624342;
    public static final int reject_reason = 2131624343;
    /**
     * rejected is 2131624345 while reject_reason is 2131624343, so the value between them has no
     * name in this table.
     */
    public static final int rejected = 2131624345;
    public static final int reset = 2131624346;
    public static final int save = 2131624349;
    public static final int search_menu_title = 2131624351;
    public static final int select_all = 2131624352;
    public static final int ship_approve = 2131624354;
    public static final int ship_maintain = 2131624372;
    /**
     * The short_velrotro run has 60 names spread over the 61 values from 2131624406 to 2131624466,
     * so it is dense apart from a single hole.
     */
    public static final int short_velrotro = 2131624406;
    public static final int short_velrotro_actual_car = 2131624407;
    public static final int short_velrotro_add = 2131624408;
    public static final int short_velrotro_add_car = 2131624409;
    public static final int short_velrotro_add_driver = 2131624410;
    public static final int short_velrotro_add_driver_car = 2131624411;
    public static final int short_velrotro_add_one_group = 2131624412;
    public static final int short_velrotro_all = 2131624413;
    public static final int short_velrotro_already_assign = 2131624414;
    public static final int short_velrotro_already_complete = 2131624415;
    public static final int short_velrotro_already_execute = 2131624416;
    public static final int short_velrotro_arrive_site_time = 2131624417;
    public static final int short_velrotro_arrive_site_time_pick = 2131624418;
    public static final int short_velrotro_arrive_station_time = 2131624419;
    public static final int short_velrotro_arrive_station_time_pick = 2131624420;
    public static final int short_velrotro_belong_supplier = 2131624421;
    public static final int short_velrotro_car_approve = 2131624422;
    public static final int short_velrotro_car_num = 2131624423;
    public static final int short_velrotro_category_type = 2131624424;
    public static final int short_velrotro_count_unit = 2131624425;
    public static final int short_velrotro_delivery_goods = 2131624426;
    public static final int short_velrotro_delivery_time = 2131624427;
    public static final int short_velrotro_driver = 2131624428;
    public static final int short_velrotro_driver_approve = 2131624429;
    public static final int short_velrotro_driver_name = 2131624430;
    public static final int short_velrotro_exception = 2131624431;
    public static final int short_velrotro_flight_add_car = 2131624432;
    public static final int short_velrotro_fly_group = 2131624433;
    public static final int short_velrotro_goods_weight = 2131624434;
    public static final int short_velrotro_hint_car_number = 2131624435;
    public static final int short_velrotro_hint_driver_name = 2131624436;
    public static final int short_velrotro_hint_exception_desc = 2131624437;
    public static final int short_velrotro_hint_exception_type = 2131624438;
    public static final int short_velrotro_hint_input_driver_name = 2131624439;
    public static final int short_velrotro_interface_people = 2131624440;
    public static final int short_velrotro_leave_site_time = 2131624441;
    public static final int short_velrotro_leave_site_time_pick = 2131624442;
    public static final int short_velrotro_manager = 2131624443;
    public static final int short_velrotro_mileage = 2131624444;
    public static final int short_velrotro_mine = 2131624445;
    public static final int short_velrotro_my_car = 2131624446;
    public static final int short_velrotro_my_driver = 2131624447;
    public static final int short_velrotro_normal_weight = 2131624448;
    public static final int short_velrotro_pick_goods = 2131624449;
    public static final int short_velrotro_piece_unit = 2131624450;
    public static final int short_velrotro_reassign = 2131624451;
    public static final int short_velrotro_role = 2131624452;
    public static final int short_velrotro_select_car = 2131624453;
    public static final int short_velrotro_select_driver = 2131624454;
    public static final int short_velrotro_select_flight = 2131624455;
    public static final int short_velrotro_selected_batch_num = 2131624456;
    public static final int short_velrotro_submit_delivery = 2131624457;
    public static final int short_velrotro_supplier_code = 2131624458;
    public static final int short_velrotro_supplier_id = 2131624459;
    /**
     * The hole in the short_velrotro run is just below this field: 2131624460, between
     * short_velrotro_supplier_id at 2131624459 and short_velrotro_task_cat at 2131624461.
     */
    public static final int short_velrotro_task_cat = 2131624461;
    public static final int short_velrotro_task_delivery = 2131624462;
    public static final int short_velrotro_task_execute = 2131624463;
    public static final int short_velrotro_task_record = 2131624464;
    public static final int short_velrotro_wait_assign = 2131624465;
    public static final int short_velrotro_wait_execute = 2131624466;
    /**
     * srl_component_falsify and srl_content_empty sit at 2131624467 and 2131624468, directly after
     * the short_velrotro run with no gap between.
     */
    public static final int srl_component_falsify = 2131624467;
    public static final int srl_content_empty = 2131624468;
    public static final int start_address = 2131624469;
    public static final int start_site = 2131624470;
    public static final int start_task = 2131624471;
    public static final int status_bar_notification_info_overflow = 2131624472;
    public static final int submit = 2131624473;
    public static final int submit_success = 2131624474;
    public static final int sure_to_complete_task = 2131624475;
    public static final int sure_to_delete_car = 2131624476;
    public static final int sure_to_delete_driver = 2131624477;
    public static final int sure_to_logout_prompt = 2131624478;
    public static final int sys_date = 2131624480;
    public static final int task = 2131624481;
    public static final int task_status = 2131624482;
    /**
     * The tips_ names are not contiguous: tips_gps_proxy at 2131624485 is followed by
     * tips_is_continue_task at 2131624488, so two values are skipped inside what reads as one
     * group.
     */
    public static final int tips = 2131624483;
    public static final int tips_distance_out = 2131624484;
    public static final int tips_gps_proxy = 2131624485;
    public static final int tips_is_continue_task = 2131624488;
    public static final int tips_is_give_up_transfer = 2131624489;
    public static final int tips_please_check_actual_plate = 2131624490;
    public static final int tips_please_check_below_info = 2131624491;
    public static final int tips_please_check_transfer = 2131624492;
    public static final int tips_please_input_actual_plate = 2131624493;
    public static final int tips_please_input_transfer_piece = 2131624494;
    public static final int tips_please_select_transfer_state = 2131624495;
    public static final int tips_single_input = 2131624496;
    public static final int tips_task_cannot_checked = 2131624497;
    /**
     * to, the toast_ names and ton run 2131624498 to 2131624503 in name order; ton comes after the
     * toast_ names because a sorts before n.
     */
    public static final int to = 2131624498;
    public static final int toast_cabin_disable_operate = 2131624499;
    public static final int toast_file_is_loading = 2131624500;
    public static final int toast_group_num_limit = 2131624501;
    public static final int toast_group_reduce_limit = 2131624502;
    public static final int ton = 2131624503;
    public static final int upload_exception = 2131624506;
    public static final int vehiclePlate_error = 2131624507;
    /**
     * version_format and weight_format are the last of the _format keys; as with the others, the
     * int only identifies the text and carries no formatting of its own.
     */
    public static final int version_format = 2131624508;
    public static final int weChat = 2131624510;
    public static final int weight_format = 2131624511;
    /**
     * The largest value in the table, 2131624512; a range check over string IDs from this class
     * has 2131623936 and this value as its bounds.
     */
    public static final int yes = 2131624512;
}
