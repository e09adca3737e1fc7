/*
 * Defines int constants, one per string name, in two runs. The first is an alphabetically ordered
 * run in ascending value order, from abc_action_bar_home_description to unusual. The second is a
 * tail starting at apply whose values are out of order and fall into the gaps the first run
 * leaves. The class is abstract and holds only static final fields initialised with literals, so
 * it is not instantiated, and the compiler copies each value into the classes that read it;
 * changing a number means rebuilding those callers. All values lie between 2131558400 and
 * 2131558637, and no two fields share one.
 */
package com.vallavik.seedboxs.resource2;

/**
 * Field order does not matter to the compiler. Only the values must stay unique, since a caller
 * holding a bare int cannot tell two names with the same number apart.
 */
public abstract class string {
    /**
     * The first 30 constants, through abnormal_server at 2131558429, are consecutive values
     * starting at 2131558400.
     */
    public static final int abc_action_bar_home_description = 2131558400;
    public static final int abc_action_bar_up_description = 2131558401;
    public static final int abc_action_menu_overflow_description = 2131558402;
    public static final int abc_action_mode_done = 2131558403;
    public static final int abc_activity_chooser_view_see_all = 2131558404;
    public static final int abc_activitychooserview_choose_application = 2131558405;
    public static final int abc_capital_off = 2131558406;
    public static final int abc_capital_on = 2131558407;
    /**
     * The twelve abc_font_family_ entries occupy 2131558408 through 2131558419 in the order
     * listed.
     */
    public static final int abc_font_family_body_1_material = 2131558408;
    public static final int abc_font_family_body_2_material = 2131558409;
    public static final int abc_font_family_button_material = 2131558410;
    public static final int abc_font_family_caption_material = 2131558411;
    public static final int abc_font_family_display_1_material = 2131558412;
    public static final int abc_font_family_display_2_material = 2131558413;
    public static final int abc_font_family_display_3_material = 2131558414;
    public static final int abc_font_family_display_4_material = 2131558415;
    public static final int abc_font_family_headline_material = 2131558416;
    public static final int abc_font_family_menu_material = 2131558417;
    public static final int abc_font_family_subhead_material = 2131558418;
    public static final int abc_font_family_title_material = 2131558419;
    public static final int abc_search_hint = 2131558420;
    public static final int abc_searchview_description_clear = 2131558421;
    public static final int abc_searchview_description_query = 2131558422;
    public static final int abc_searchview_description_search = 2131558423;
    public static final int abc_searchview_description_submit = 2131558424;
    public static final int abc_searchview_description_voice = 2131558425;
    public static final int abc_shareactionprovider_share_with = 2131558426;
    public static final int abc_shareactionprovider_share_with_application = 2131558427;
    public static final int abc_toolbar_collapse_description = 2131558428;
    public static final int abnormal_server = 2131558429;
    /**
     * The agentweb_ entries start at 2131558432, after two values are skipped, and run without
     * gaps for 17 entries up to 2131558448.
     */
    public static final int agentweb_camera = 2131558432;
    public static final int agentweb_cancel = 2131558433;
    public static final int agentweb_click_open = 2131558434;
    public static final int agentweb_coming_soon_download = 2131558435;
    public static final int agentweb_current_downloading_progress = 2131558436;
    public static final int agentweb_download = 2131558437;
    public static final int agentweb_download_fail = 2131558438;
    public static final int agentweb_download_task_has_been_exist = 2131558439;
    public static final int agentweb_file_chooser = 2131558440;
    public static final int agentweb_file_download = 2131558441;
    public static final int agentweb_honeycomblow = 2131558442;
    public static final int agentweb_leave = 2131558443;
    public static final int agentweb_leave_app_and_go_other_page = 2131558444;
    public static final int agentweb_loading = 2131558445;
    public static final int agentweb_max_file_length_limit = 2131558446;
    public static final int agentweb_tips = 2131558447;
    public static final int agentweb_trickter = 2131558448;
    /**
     * From here the ascending run has wider gaps. For example, app_name at 2131558451 is followed
     * by appbar_scrolling_view_behavior at 2131558452 and then bottom_sheet_behavior at
     * 2131558458. Several of the skipped values, such as 2131558453 for apply, are taken by the
     * out-of-order tail further down.
     */
    public static final int app_name = 2131558451;
    public static final int appbar_scrolling_view_behavior = 2131558452;
    public static final int bottom_sheet_behavior = 2131558458;
    public static final int brvah_app_name = 2131558461;
    public static final int brvah_load_end = 2131558462;
    public static final int brvah_load_failed = 2131558463;
    public static final int brvah_loading = 2131558464;
    public static final int character_counter_pattern = 2131558469;
    public static final int clear_history_desc = 2131558472;
    public static final int connection_timed_out = 2131558477;
    public static final int copy_magnetic_link = 2131558478;
    public static final int data_empty = 2131558481;
    public static final int error = 2131558487;
    public static final int filelist = 2131558494;
    public static final int filenum = 2131558495;
    public static final int gravity_center = 2131558501;
    public static final int gravity_left = 2131558502;
    public static final int gravity_right = 2131558503;
    public static final int incomplete_data = 2131558506;
    public static final int load_more_failures = 2131558521;
    public static final int magnetic_detail = 2131558522;
    public static final int magnetic_info = 2131558524;
    /**
     * The mdtp_ entries form the longest consecutive block: 41 values from 2131558525 to
     * 2131558565. Each mdtp_ constant equals mdtp_am plus its zero-based position in the block;
     * for example, mdtp_ok sits twenty places down, so it is 2131558525 + 20 = 2131558545.
     */
    public static final int mdtp_am = 2131558525;
    public static final int mdtp_ampm_circle_radius_multiplier = 2131558526;
    public static final int mdtp_button_typeface = 2131558527;
    public static final int mdtp_cancel = 2131558528;
    public static final int mdtp_circle_radius_multiplier = 2131558529;
    public static final int mdtp_circle_radius_multiplier_24HourMode = 2131558530;
    public static final int mdtp_date = 2131558531;
    public static final int mdtp_date_v1_monthyear = 2131558532;
    public static final int mdtp_date_v2_daymonthyear = 2131558533;
    public static final int mdtp_day_of_week_label_typeface = 2131558534;
    public static final int mdtp_day_picker_description = 2131558535;
    public static final int mdtp_deleted_key = 2131558536;
    public static final int mdtp_done_label = 2131558537;
    public static final int mdtp_hour_picker_description = 2131558538;
    public static final int mdtp_item_is_selected = 2131558539;
    public static final int mdtp_minute_picker_description = 2131558540;
    public static final int mdtp_next_month_arrow = 2131558541;
    public static final int mdtp_numbers_radius_multiplier_inner = 2131558542;
    public static final int mdtp_numbers_radius_multiplier_normal = 2131558543;
    public static final int mdtp_numbers_radius_multiplier_outer = 2131558544;
    public static final int mdtp_ok = 2131558545;
    public static final int mdtp_pm = 2131558546;
    public static final int mdtp_previous_month_arrow = 2131558547;
    public static final int mdtp_radial_numbers_typeface = 2131558548;
    public static final int mdtp_sans_serif = 2131558549;
    public static final int mdtp_second_picker_description = 2131558550;
    public static final int mdtp_select_day = 2131558551;
    public static final int mdtp_select_hours = 2131558552;
    public static final int mdtp_select_minutes = 2131558553;
    public static final int mdtp_select_seconds = 2131558554;
    public static final int mdtp_select_year = 2131558555;
    public static final int mdtp_selection_radius_multiplier = 2131558556;
    public static final int mdtp_text_size_multiplier_inner = 2131558557;
    public static final int mdtp_text_size_multiplier_inner_v2 = 2131558558;
    public static final int mdtp_text_size_multiplier_normal = 2131558559;
    public static final int mdtp_text_size_multiplier_outer = 2131558560;
    public static final int mdtp_text_size_multiplier_outer_v2 = 2131558561;
    public static final int mdtp_time = 2131558562;
    public static final int mdtp_time_placeholder = 2131558563;
    public static final int mdtp_time_separator = 2131558564;
    public static final int mdtp_year_picker_description = 2131558565;
    /**
     * After the mdtp_ block, the ascending run resumes with gaps; for example, 2131558574 is
     * absent between network_error and no_more_data. The run ends at unusual with 2131558625.
     */
    public static final int network_error = 2131558573;
    public static final int no_more_data = 2131558575;
    public static final int no_network = 2131558576;
    public static final int open = 2131558577;
    public static final int password_toggle_content_description = 2131558579;
    public static final int path_password_eye = 2131558580;
    public static final int path_password_eye_mask_strike_through = 2131558581;
    public static final int path_password_eye_mask_visible = 2131558582;
    public static final int path_password_strike_through = 2131558583;
    public static final int pirate_desc = 2131558585;
    public static final int rationale_ask = 2131558588;
    public static final int rationale_ask_again = 2131558589;
    public static final int search_hint = 2131558602;
    public static final int search_menu_title = 2131558603;
    public static final int search_source = 2131558604;
    public static final int server_connection_failed = 2131558609;
    public static final int server_error = 2131558610;
    public static final int share_magnetic_link = 2131558614;
    public static final int size = 2131558616;
    public static final int status_bar_notification_info_overflow = 2131558617;
    public static final int title_settings_dialog = 2131558620;
    public static final int top = 2131558621;
    public static final int torrse_search = 2131558622;
    public static final int unusual = 2131558625;
    /**
     * Ascending order stops here: apply is 2131558453, far below the 2131558625 just above it.
     * Each value in this tail fills a gap of the earlier run; apply, for instance, sits between
     * appbar_scrolling_view_behavior at 2131558452 and bottom_sheet_behavior at 2131558458.
     * Finding the highest value therefore means checking the whole class; it is zip with
     * 2131558637.
     */
    public static final int apply = 2131558453;
    public static final int enter_googleplay = 2131558486;
    /**
     * Paired names hold adjacent values, such as utorrent_download at 2131558628 and
     * utorrent_download_desc at 2131558629. The xunlei_ pair follows the same pattern at
     * 2131558635 and 2131558636, and the flud_ pair at 2131558497 and 2131558498.
     */
    public static final int utorrent_download = 2131558628;
    public static final int utorrent_download_desc = 2131558629;
    public static final int xunlei_download = 2131558635;
    public static final int xunlei_download_desc = 2131558636;
    public static final int flud_download = 2131558497;
    public static final int flud_download_desc = 2131558498;
    public static final int browser_open = 2131558460;
    public static final int share = 2131558612;
    public static final int copy_success = 2131558479;
    public static final int delete_success = 2131558484;
    public static final int data_error = 2131558482;
    /**
     * The eight constants from video to other have scattered values, running from 2131558632 down
     * to 2131558455 and back up. They cannot be walked as a numeric range, so code that treats
     * them as a set has to name each one.
     */
    public static final int video = 2131558632;
    public static final int images = 2131558505;
    public static final int audio = 2131558455;
    public static final int apps = 2131558454;
    public static final int games = 2131558499;
    public static final int books = 2131558457;
    public static final int zip = 2131558637;
    public static final int other = 2131558578;
    /**
     * seeders at 2131558606 and leechers at 2131558516 sit next to each other in the listing but
     * not in value, so their position here says nothing about their numbers.
     */
    public static final int seeders = 2131558606;
    public static final int leechers = 2131558516;
    public static final int all = 2131558450;
    public static final int relevance = 2131558595;
    public static final int magnetic_download_desc = 2131558523;
    public static final int uninstall_desc = 2131558624;
    public static final int select_torrent_client = 2131558608;
    /**
     * sync_Loading keeps its mixed-case name. Java names are case-sensitive, so every reference
     * must match it exactly.
     */
    public static final int sync_Loading = 2131558618;
    public static final int select_all = 2131558607;
    public static final int update_tab_navigation_info = 2131558626;
    public static final int website_url = 2131558634;
    public static final int tab_name = 2131558619;
    public static final int file_size = 2131558493;
    public static final int filetype = 2131558496;
    public static final int createtime = 2131558480;
    /**
     * The last entries, save through hot, again fall into gaps of the first run. For example, go
     * at 2131558500 lies just below gravity_center at 2131558501, and hot at 2131558504 just below
     * images at 2131558505.
     */
    public static final int save = 2131558599;
    public static final int go = 2131558500;
    public static final int bulk_copy = 2131558465;
    public static final int best = 2131558456;
    public static final int hot = 2131558504;
}
