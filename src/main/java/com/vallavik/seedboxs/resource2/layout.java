/*
 * Defines a flat table of int constants, one per layout name, grouped by name prefix and listed in
 * strictly ascending value order from 2131361792 to 2131361921. The class has no methods and no
 * state beyond these fields. Because it is abstract, it cannot be created with new, so callers
 * read the constants statically as layout.name. Each field is static final and initialised with a
 * literal, which makes it a constant variable: the Java compiler copies the number into every
 * class that reads it. A changed value therefore only takes effect in callers that are recompiled.
 */
package com.vallavik.seedboxs.resource2;

/**
 * The lower-case class name is kept as written, and references elsewhere spell it exactly that
 * way; renaming the class or any field breaks each such reference at compile time.
 */
public abstract class layout {
    /**
     * The first 28 entries, from here through action_item_layout, are consecutive from 2131361792
     * to 2131361819, so each is exactly one more than the entry above it.
     */
    public static final int abc_action_bar_title_item = 2131361792;
    public static final int abc_action_bar_up_container = 2131361793;
    public static final int abc_action_menu_item_layout = 2131361794;
    public static final int abc_action_menu_layout = 2131361795;
    public static final int abc_action_mode_bar = 2131361796;
    public static final int abc_action_mode_close_item_material = 2131361797;
    public static final int abc_activity_chooser_view = 2131361798;
    public static final int abc_activity_chooser_view_list_item = 2131361799;
    public static final int abc_alert_dialog_button_bar_material = 2131361800;
    public static final int abc_alert_dialog_material = 2131361801;
    public static final int abc_alert_dialog_title_material = 2131361802;
    public static final int abc_dialog_title_material = 2131361803;
    public static final int abc_expanded_menu_layout = 2131361804;
    public static final int abc_list_menu_item_checkbox = 2131361805;
    public static final int abc_list_menu_item_icon = 2131361806;
    public static final int abc_list_menu_item_layout = 2131361807;
    public static final int abc_list_menu_item_radio = 2131361808;
    public static final int abc_popup_menu_header_item_layout = 2131361809;
    public static final int abc_popup_menu_item_layout = 2131361810;
    public static final int abc_screen_content_include = 2131361811;
    public static final int abc_screen_simple = 2131361812;
    public static final int abc_screen_simple_overlay_action_mode = 2131361813;
    public static final int abc_screen_toolbar = 2131361814;
    public static final int abc_search_dropdown_item_icons_2line = 2131361815;
    public static final int abc_search_view = 2131361816;
    public static final int abc_select_dialog_material = 2131361817;
    public static final int abc_tooltip = 2131361818;
    public static final int action_item_layout = 2131361819;
    /**
     * Numbering jumps here: 2131361822 follows 2131361819, so 2131361820 and 2131361821 do not
     * appear in this class, and 2131361823 is skipped before the next entry. Values must stay
     * distinct, so any entry added here needs a number that no existing field holds.
     */
    public static final int activity_home_search = 2131361822;
    public static final int activity_magnetic_detail = 2131361824;
    public static final int activity_magnetic_search_navigation = 2131361825;
    /**
     * Another jump: five values, 2131361826 to 2131361830, are skipped after
     * activity_magnetic_search_navigation. From this entry the values run without gaps up to
     * item_bulk_copy at 2131361863.
     */
    public static final int agentweb_error_page = 2131361831;
    public static final int browser_actions_context_menu_page = 2131361832;
    public static final int browser_actions_context_menu_row = 2131361833;
    public static final int brvah_quick_view_load_more = 2131361834;
    public static final int cut_horizontal_apart = 2131361835;
    public static final int cut_horizontal_margin_apart = 2131361836;
    public static final int cut_vertical_apart = 2131361837;
    public static final int cut_vertical_margin_apart = 2131361838;
    /**
     * These constants are compared only by value, so two names sharing a number could not be told
     * apart by code that switches on them; as listed, no value in this class repeats.
     */
    public static final int design_bottom_navigation_item = 2131361839;
    public static final int design_bottom_sheet_dialog = 2131361840;
    public static final int design_layout_snackbar = 2131361841;
    public static final int design_layout_snackbar_include = 2131361842;
    public static final int design_layout_tab_icon = 2131361843;
    public static final int design_layout_tab_text = 2131361844;
    public static final int design_menu_item_action_area = 2131361845;
    public static final int design_navigation_item = 2131361846;
    public static final int design_navigation_item_header = 2131361847;
    public static final int design_navigation_item_separator = 2131361848;
    public static final int design_navigation_item_subheader = 2131361849;
    public static final int design_navigation_menu = 2131361850;
    public static final int design_navigation_menu_item = 2131361851;
    public static final int design_text_input_password_icon = 2131361852;
    public static final int dialog_bulk_copy = 2131361853;
    public static final int dialog_call_big = 2131361854;
    public static final int dialog_call_small = 2131361855;
    public static final int dialog_edit = 2131361856;
    public static final int dialog_list_bottom = 2131361857;
    public static final int dialog_list_title_center = 2131361858;
    public static final int dialog_loading = 2131361859;
    public static final int dialog_progress = 2131361860;
    public static final int floating_search_layout = 2131361861;
    public static final int fragment_home_search = 2131361862;
    public static final int item_bulk_copy = 2131361863;
    /**
     * The item_ entries skip values: 2131361864, 2131361866, 2131361867 and 2131361869 are absent
     * between item_bulk_copy and item_magnetic_detail_ad.
     */
    public static final int item_home_ad = 2131361865;
    public static final int item_home_magnetic = 2131361868;
    public static final int item_magnetic_detail_ad = 2131361870;
    public static final int item_magnetic_detail_content = 2131361871;
    public static final int item_magnetic_detail_content_us = 2131361872;
    public static final int item_magnetic_detail_filelist = 2131361873;
    public static final int item_magnetic_detail_filetitle = 2131361874;
    public static final int item_magnetic_detail_header = 2131361875;
    public static final int item_magnetic_search_navigation = 2131361876;
    public static final int item_torrent_app = 2131361877;
    /**
     * From mdtp_date_picker_dialog at 2131361878 onward, every entry is one above the previous.
     * This ends at support_simple_spinner_dropdown_item with 2131361921, giving 44 consecutive
     * values.
     */
    public static final int mdtp_date_picker_dialog = 2131361878;
    public static final int mdtp_date_picker_dialog_v2 = 2131361879;
    public static final int mdtp_date_picker_header_view = 2131361880;
    public static final int mdtp_date_picker_header_view_v2 = 2131361881;
    public static final int mdtp_date_picker_selected_date = 2131361882;
    public static final int mdtp_date_picker_selected_date_v2 = 2131361883;
    public static final int mdtp_date_picker_view_animator = 2131361884;
    public static final int mdtp_date_picker_view_animator_v2 = 2131361885;
    public static final int mdtp_date_time_picker_dialog = 2131361886;
    public static final int mdtp_daypicker_group = 2131361887;
    public static final int mdtp_done_button = 2131361888;
    public static final int mdtp_time_header_label = 2131361889;
    public static final int mdtp_time_picker_dialog = 2131361890;
    public static final int mdtp_time_picker_dialog_v2 = 2131361891;
    public static final int mdtp_time_title_view = 2131361892;
    public static final int mdtp_time_title_view_v2 = 2131361893;
    public static final int mdtp_year_label_text_view = 2131361894;
    /**
     * As compile-time constants, these fields can serve as case labels in a switch over an int,
     * which a non-final or computed field could not.
     */
    public static final int notification_action = 2131361895;
    public static final int notification_action_tombstone = 2131361896;
    public static final int notification_media_action = 2131361897;
    public static final int notification_media_cancel_action = 2131361898;
    public static final int notification_template_big_media = 2131361899;
    public static final int notification_template_big_media_custom = 2131361900;
    public static final int notification_template_big_media_narrow = 2131361901;
    public static final int notification_template_big_media_narrow_custom = 2131361902;
    public static final int notification_template_custom_big = 2131361903;
    public static final int notification_template_icon_group = 2131361904;
    public static final int notification_template_lines_media = 2131361905;
    public static final int notification_template_media = 2131361906;
    public static final int notification_template_media_custom = 2131361907;
    public static final int notification_template_part_chronometer = 2131361908;
    public static final int notification_template_part_time = 2131361909;
    public static final int overflow_action_item_layout = 2131361910;
    public static final int search_query_section = 2131361911;
    public static final int search_suggestion_item = 2131361912;
    public static final int search_suggestions_section = 2131361913;
    public static final int select_dialog_item_material = 2131361914;
    public static final int select_dialog_multichoice_material = 2131361915;
    public static final int select_dialog_singlechoice_material = 2131361916;
    /**
     * The four state_ constants are adjacent values, 2131361917 to 2131361920. A test such as id
     * >= state_empty && id <= state_network_error therefore matches exactly these four for as long
     * as the numbering stays as written.
     */
    public static final int state_empty = 2131361917;
    public static final int state_error = 2131361918;
    public static final int state_loading = 2131361919;
    public static final int state_network_error = 2131361920;
    public static final int support_simple_spinner_dropdown_item = 2131361921;
}
