/*
 * Holds a table of int IDs, one per named layout, as public static final constants on a class
 * declared abstract so it cannot be created with new; callers read them as layout.name. Each value
 * has the form 0x7f0aNNNN: every constant here shares the upper 16 bits, and only the low 16 bits
 * tell entries apart. Each initializer is a literal, so the compiler copies the number into every
 * class that reads it. After a value changes here, those classes must be recompiled or they keep
 * the old number.
 */
package com.vallavik.seedboxs.resource;

/**
 * Class representing the XML layout files available for this build.
 */
public abstract class layout {
  /**
   * Values 0x7f0a0000 through 0x7f0a001a run without a gap across the abc_ entries, 27 IDs in all
   * (0x1a is 26, plus the zero slot).
   */
  public static final int abc_action_bar_title_item=0x7f0a0000;
  public static final int abc_action_bar_up_container=0x7f0a0001;
  public static final int abc_action_menu_item_layout=0x7f0a0002;
  public static final int abc_action_menu_layout=0x7f0a0003;
  public static final int abc_action_mode_bar=0x7f0a0004;
  public static final int abc_action_mode_close_item_material=0x7f0a0005;
  public static final int abc_activity_chooser_view=0x7f0a0006;
  public static final int abc_activity_chooser_view_list_item=0x7f0a0007;
  public static final int abc_alert_dialog_button_bar_material=0x7f0a0008;
  public static final int abc_alert_dialog_material=0x7f0a0009;
  public static final int abc_alert_dialog_title_material=0x7f0a000a;
  public static final int abc_dialog_title_material=0x7f0a000b;
  public static final int abc_expanded_menu_layout=0x7f0a000c;
  public static final int abc_list_menu_item_checkbox=0x7f0a000d;
  public static final int abc_list_menu_item_icon=0x7f0a000e;
  public static final int abc_list_menu_item_layout=0x7f0a000f;
  public static final int abc_list_menu_item_radio=0x7f0a0010;
  public static final int abc_popup_menu_header_item_layout=0x7f0a0011;
  public static final int abc_popup_menu_item_layout=0x7f0a0012;
  public static final int abc_screen_content_include=0x7f0a0013;
  public static final int abc_screen_simple=0x7f0a0014;
  public static final int abc_screen_simple_overlay_action_mode=0x7f0a0015;
  public static final int abc_screen_toolbar=0x7f0a0016;
  public static final int abc_search_dropdown_item_icons_2line=0x7f0a0017;
  public static final int abc_search_view=0x7f0a0018;
  public static final int abc_select_dialog_material=0x7f0a0019;
  public static final int abc_tooltip=0x7f0a001a;
  /**
   * Numbering jumps here from 0x001a to 0x0027, so the 12 values between have no constant, and no
   * code should derive one ID from another by adding an offset.
   */
  public static final int agentweb_error_page=0x7f0a0027;
  public static final int browser_actions_context_menu_page=0x7f0a0028;
  public static final int browser_actions_context_menu_row=0x7f0a0029;
  public static final int brvah_quick_view_load_more=0x7f0a002a;
  public static final int cut_horizontal_apart=0x7f0a002b;
  public static final int cut_horizontal_margin_apart=0x7f0a002c;
  public static final int cut_vertical_apart=0x7f0a002d;
  public static final int cut_vertical_margin_apart=0x7f0a002e;
  public static final int design_bottom_navigation_item=0x7f0a002f;
  public static final int design_bottom_sheet_dialog=0x7f0a0030;
  public static final int design_layout_snackbar=0x7f0a0031;
  public static final int design_layout_snackbar_include=0x7f0a0032;
  public static final int design_layout_tab_icon=0x7f0a0033;
  public static final int design_layout_tab_text=0x7f0a0034;
  public static final int design_menu_item_action_area=0x7f0a0035;
  public static final int design_navigation_item=0x7f0a0036;
  public static final int design_navigation_item_header=0x7f0a0037;
  public static final int design_navigation_item_separator=0x7f0a0038;
  public static final int design_navigation_item_subheader=0x7f0a0039;
  public static final int design_navigation_menu=0x7f0a003a;
  public static final int design_navigation_menu_item=0x7f0a003b;
  public static final int design_text_input_password_icon=0x7f0a003c;

  /**
   * The previous entry ends at 0x003c and this one starts at 0x003e, so 0x003d is skipped. The
   * dialog_ IDs then run 0x003e to 0x0044 with no further gap.
   */
  public static final int dialog_call_big=0x7f0a003e;

  public static final int dialog_call_small=0x7f0a003f;

  public static final int dialog_edit=0x7f0a0040;

  public static final int dialog_list_bottom=0x7f0a0041;

  public static final int dialog_list_title_center=0x7f0a0042;

  public static final int dialog_loading=0x7f0a0043;

  public static final int dialog_progress=0x7f0a0044;
  /**
   * After 0x0044 the numbering resumes at 0x0056, skipping the 17 values 0x0045 through 0x0055.
   * The mdtp_ entries then run consecutively to 0x0066.
   */
  public static final int mdtp_date_picker_dialog=0x7f0a0056;
  public static final int mdtp_date_picker_dialog_v2=0x7f0a0057;
  public static final int mdtp_date_picker_header_view=0x7f0a0058;
  public static final int mdtp_date_picker_header_view_v2=0x7f0a0059;
  public static final int mdtp_date_picker_selected_date=0x7f0a005a;
  public static final int mdtp_date_picker_selected_date_v2=0x7f0a005b;
  public static final int mdtp_date_picker_view_animator=0x7f0a005c;
  public static final int mdtp_date_picker_view_animator_v2=0x7f0a005d;
  public static final int mdtp_date_time_picker_dialog=0x7f0a005e;
  public static final int mdtp_daypicker_group=0x7f0a005f;
  public static final int mdtp_done_button=0x7f0a0060;
  public static final int mdtp_time_header_label=0x7f0a0061;
  public static final int mdtp_time_picker_dialog=0x7f0a0062;
  public static final int mdtp_time_picker_dialog_v2=0x7f0a0063;
  public static final int mdtp_time_title_view=0x7f0a0064;
  public static final int mdtp_time_title_view_v2=0x7f0a0065;
  public static final int mdtp_year_label_text_view=0x7f0a0066;
  /**
   * The notification_ entries carry on directly from the mdtp_ run, covering 0x0067 to 0x0075.
   */
  public static final int notification_action=0x7f0a0067;
  public static final int notification_action_tombstone=0x7f0a0068;
  public static final int notification_media_action=0x7f0a0069;
  public static final int notification_media_cancel_action=0x7f0a006a;
  public static final int notification_template_big_media=0x7f0a006b;
  public static final int notification_template_big_media_custom=0x7f0a006c;
  public static final int notification_template_big_media_narrow=0x7f0a006d;
  public static final int notification_template_big_media_narrow_custom=0x7f0a006e;
  public static final int notification_template_custom_big=0x7f0a006f;
  public static final int notification_template_icon_group=0x7f0a0070;
  public static final int notification_template_lines_media=0x7f0a0071;
  public static final int notification_template_media=0x7f0a0072;
  public static final int notification_template_media_custom=0x7f0a0073;
  public static final int notification_template_part_chronometer=0x7f0a0074;
  public static final int notification_template_part_time=0x7f0a0075;

  /**
   * The state_ entries take 0x007d to 0x0080, yet they are declared before the select_dialog_ IDs,
   * which are numerically lower. Source order is therefore not numeric order, and anything needing
   * sorted IDs must sort by value.
   */
  public static final int state_empty=0x7f0a007d;

  public static final int state_error=0x7f0a007e;

  public static final int state_loading=0x7f0a007f;

  public static final int state_network_error=0x7f0a0080;
  /**
   * These three fill 0x007a to 0x007c, the slots just below state_empty, and the last constant
   * takes 0x0081, right after state_network_error. Every value in the class is distinct, and it
   * must stay so, since a switch using two equal constants as case labels would not compile.
   */
  public static final int select_dialog_item_material=0x7f0a007a;
  public static final int select_dialog_multichoice_material=0x7f0a007b;
  public static final int select_dialog_singlechoice_material=0x7f0a007c;
  public static final int support_simple_spinner_dropdown_item=0x7f0a0081;
}
