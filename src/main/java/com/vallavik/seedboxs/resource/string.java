/*
 * Holds int IDs for named strings as compile-time constants on an abstract class, read as
 * string.name and never reassigned. Every value begins 0x7f0d, so the shared upper 16 bits mark
 * the whole table and the low 16 bits separate entries. Declarations run in ascending numeric
 * order from 0x7f0d0000 to 0x7f0d00e1, with many gaps, so no value can be computed from a
 * neighbour's. Each literal is inlined into the classes that read it, so editing a number here
 * takes effect there only after they are recompiled.
 */
package com.vallavik.seedboxs.resource;

/**
 * Class representing the string resources available for this build.
 */
public abstract class string {
  /**
   * The abc_ strings fill 0x0000 through 0x001c without a gap, 29 IDs.
   */
  public static final int abc_action_bar_home_description=0x7f0d0000;
  public static final int abc_action_bar_up_description=0x7f0d0001;
  public static final int abc_action_menu_overflow_description=0x7f0d0002;
  public static final int abc_action_mode_done=0x7f0d0003;
  public static final int abc_activity_chooser_view_see_all=0x7f0d0004;
  public static final int abc_activitychooserview_choose_application=0x7f0d0005;
  public static final int abc_capital_off=0x7f0d0006;
  public static final int abc_capital_on=0x7f0d0007;
  public static final int abc_font_family_body_1_material=0x7f0d0008;
  public static final int abc_font_family_body_2_material=0x7f0d0009;
  public static final int abc_font_family_button_material=0x7f0d000a;
  public static final int abc_font_family_caption_material=0x7f0d000b;
  public static final int abc_font_family_display_1_material=0x7f0d000c;
  public static final int abc_font_family_display_2_material=0x7f0d000d;
  public static final int abc_font_family_display_3_material=0x7f0d000e;
  public static final int abc_font_family_display_4_material=0x7f0d000f;
  public static final int abc_font_family_headline_material=0x7f0d0010;
  public static final int abc_font_family_menu_material=0x7f0d0011;
  public static final int abc_font_family_subhead_material=0x7f0d0012;
  public static final int abc_font_family_title_material=0x7f0d0013;
  public static final int abc_search_hint=0x7f0d0014;
  public static final int abc_searchview_description_clear=0x7f0d0015;
  public static final int abc_searchview_description_query=0x7f0d0016;
  public static final int abc_searchview_description_search=0x7f0d0017;
  public static final int abc_searchview_description_submit=0x7f0d0018;
  public static final int abc_searchview_description_voice=0x7f0d0019;
  public static final int abc_shareactionprovider_share_with=0x7f0d001a;
  public static final int abc_shareactionprovider_share_with_application=0x7f0d001b;
  public static final int abc_toolbar_collapse_description=0x7f0d001c;

  /**
   * This entry directly follows the abc_ block, and the next ID, 0x0020, skips 0x001e and 0x001f.
   */
  public static final int abnormal_server=0x7f0d001d;

  /**
   * The agentweb_ entries rise in steps of one from 0x0020 to 0x0030, 17 IDs.
   */
  public static final int agentweb_camera=0x7f0d0020;

  public static final int agentweb_cancel=0x7f0d0021;

  public static final int agentweb_click_open=0x7f0d0022;

  public static final int agentweb_coming_soon_download=0x7f0d0023;

  public static final int agentweb_current_downloading_progress=0x7f0d0024;

  public static final int agentweb_download=0x7f0d0025;

  public static final int agentweb_download_fail=0x7f0d0026;

  public static final int agentweb_download_task_has_been_exist=0x7f0d0027;

  public static final int agentweb_file_chooser=0x7f0d0028;

  public static final int agentweb_file_download=0x7f0d0029;

  public static final int agentweb_honeycomblow=0x7f0d002a;

  public static final int agentweb_leave=0x7f0d002b;

  public static final int agentweb_leave_app_and_go_other_page=0x7f0d002c;

  public static final int agentweb_loading=0x7f0d002d;

  public static final int agentweb_max_file_length_limit=0x7f0d002e;

  public static final int agentweb_tips=0x7f0d002f;

  public static final int agentweb_trickter=0x7f0d0030;
  /**
   * From here on, single IDs and short runs are spread out. app_name at 0x0033 and apply at 0x0035
   * enclose 0x0034, while bottom_sheet_behavior at 0x003a is followed by the brvah_ run 0x003d to
   * 0x0040.
   */
  public static final int app_name=0x7f0d0033;
  public static final int appbar_scrolling_view_behavior=0x7f0d0034;
  public static final int apply=0x7f0d0035;
  public static final int bottom_sheet_behavior=0x7f0d003a;
  public static final int brvah_app_name=0x7f0d003d;
  public static final int brvah_load_end=0x7f0d003e;
  public static final int brvah_load_failed=0x7f0d003f;
  public static final int brvah_loading=0x7f0d0040;
  public static final int character_counter_pattern=0x7f0d0045;

  /**
   * These three IDs, 0x004d, 0x004f and 0x0051, are each two apart, so no neighbouring value can
   * be reached by adding one.
   */
  public static final int connection_timed_out=0x7f0d004d;

  public static final int copy_success=0x7f0d004f;

  public static final int data_empty=0x7f0d0051;

  public static final int error=0x7f0d0057;
  /**
   * The three gravity_ IDs are consecutive, 0x0065 to 0x0067.
   */
  public static final int gravity_center=0x7f0d0065;
  public static final int gravity_left=0x7f0d0066;
  public static final int gravity_right=0x7f0d0067;

  public static final int incomplete_data=0x7f0d006a;

  public static final int load_more_failures=0x7f0d0079;
  /**
   * The mdtp_ strings form the longest unbroken run, 0x007d to 0x00a5. Since 0xa5 minus 0x7d is
   * 40, that makes 41 IDs, one per declaration down to mdtp_year_picker_description.
   */
  public static final int mdtp_am=0x7f0d007d;
  public static final int mdtp_ampm_circle_radius_multiplier=0x7f0d007e;
  public static final int mdtp_button_typeface=0x7f0d007f;
  public static final int mdtp_cancel=0x7f0d0080;
  public static final int mdtp_circle_radius_multiplier=0x7f0d0081;
  public static final int mdtp_circle_radius_multiplier_24HourMode=0x7f0d0082;
  public static final int mdtp_date=0x7f0d0083;
  public static final int mdtp_date_v1_monthyear=0x7f0d0084;
  public static final int mdtp_date_v2_daymonthyear=0x7f0d0085;
  public static final int mdtp_day_of_week_label_typeface=0x7f0d0086;
  public static final int mdtp_day_picker_description=0x7f0d0087;
  public static final int mdtp_deleted_key=0x7f0d0088;
  public static final int mdtp_done_label=0x7f0d0089;
  public static final int mdtp_hour_picker_description=0x7f0d008a;
  public static final int mdtp_item_is_selected=0x7f0d008b;
  public static final int mdtp_minute_picker_description=0x7f0d008c;
  public static final int mdtp_next_month_arrow=0x7f0d008d;
  public static final int mdtp_numbers_radius_multiplier_inner=0x7f0d008e;
  public static final int mdtp_numbers_radius_multiplier_normal=0x7f0d008f;
  public static final int mdtp_numbers_radius_multiplier_outer=0x7f0d0090;
  public static final int mdtp_ok=0x7f0d0091;
  public static final int mdtp_pm=0x7f0d0092;
  public static final int mdtp_previous_month_arrow=0x7f0d0093;
  public static final int mdtp_radial_numbers_typeface=0x7f0d0094;
  public static final int mdtp_sans_serif=0x7f0d0095;
  public static final int mdtp_second_picker_description=0x7f0d0096;
  public static final int mdtp_select_day=0x7f0d0097;
  public static final int mdtp_select_hours=0x7f0d0098;
  public static final int mdtp_select_minutes=0x7f0d0099;
  public static final int mdtp_select_seconds=0x7f0d009a;
  public static final int mdtp_select_year=0x7f0d009b;
  public static final int mdtp_selection_radius_multiplier=0x7f0d009c;
  public static final int mdtp_text_size_multiplier_inner=0x7f0d009d;
  public static final int mdtp_text_size_multiplier_inner_v2=0x7f0d009e;
  public static final int mdtp_text_size_multiplier_normal=0x7f0d009f;
  public static final int mdtp_text_size_multiplier_outer=0x7f0d00a0;
  public static final int mdtp_text_size_multiplier_outer_v2=0x7f0d00a1;
  public static final int mdtp_time=0x7f0d00a2;
  public static final int mdtp_time_placeholder=0x7f0d00a3;
  public static final int mdtp_time_separator=0x7f0d00a4;
  public static final int mdtp_year_picker_description=0x7f0d00a5;

  /**
   * This ID jumps eight past the end of the mdtp_ run (0x00a5 to 0x00ad), and the next two take
   * 0x00af and 0x00b0.
   */
  public static final int network_error=0x7f0d00ad;

  public static final int no_more_data=0x7f0d00af;

  public static final int no_network=0x7f0d00b0;
  /**
   * The password and path entries run 0x00b3 to 0x00b7 consecutively.
   */
  public static final int password_toggle_content_description=0x7f0d00b3;
  public static final int path_password_eye=0x7f0d00b4;
  public static final int path_password_eye_mask_strike_through=0x7f0d00b5;
  public static final int path_password_eye_mask_visible=0x7f0d00b6;
  public static final int path_password_strike_through=0x7f0d00b7;

  /**
   * After 0x00b9 the two rationale_ IDs sit at 0x00bc and 0x00bd, and search_menu_title then jumps
   * to 0x00cb.
   */
  public static final int pirate_desc=0x7f0d00b9;
  public static final int rationale_ask=0x7f0d00bc;
  public static final int rationale_ask_again=0x7f0d00bd;
  public static final int search_menu_title=0x7f0d00cb;

  /**
   * The two server_ entries are adjacent at 0x00d1 and 0x00d2, followed by 0x00d9 and 0x00dc.
   */
  public static final int server_connection_failed=0x7f0d00d1;

  public static final int server_error=0x7f0d00d2;
  public static final int status_bar_notification_info_overflow=0x7f0d00d9;
  public static final int title_settings_dialog=0x7f0d00dc;

  /**
   * This is the highest value, 0x7f0d00e1. A constant added below it keeps the ascending order
   * only if its value is larger.
   */
  public static final int unusual=0x7f0d00e1;
}
