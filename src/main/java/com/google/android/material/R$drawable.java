/*
 * Gives each drawable a fixed int resource ID, so Java code can name a drawable by a constant
 * field instead of looking it up by string. The class holds only static final int fields and a
 * private constructor, so it has no state and needs no call order: callers read a field and pass
 * the int to Android drawable-loading APIs such as getDrawable. Because every field is a primitive
 * initialised with a constant expression, javac copies each value into the classes that read it. A
 * caller compiled against different values therefore keeps its old numbers until it is rebuilt, so
 * changing a value here alone does not reach already compiled code.
 */
package com.google.android.material;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated. It serves purely as a namespace for the constants below. The IDs rise in the same
 * order as the field names run alphabetically, which makes finding an entry by name or by value a
 * single scan in either direction.
 */
public final class R$drawable {
  /**
   * Every ID in this class shares the upper sixteen bits 0x7f08, and only the low sixteen bits
   * differ, ranging from 0x008d here to 0x0360 at the last field. No two fields share a value, so
   * comparing two IDs with == tells drawables apart. Store these as int and never as short,
   * because 0x7f08008d does not fit in sixteen bits.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08008d;

  public static final int abc_action_bar_item_background_material = 0x7f08008e;

  public static final int abc_btn_borderless_material = 0x7f08008f;

  public static final int abc_btn_check_material = 0x7f080090;

  public static final int abc_btn_check_material_anim = 0x7f080091;

  /**
   * Name suffixes such as 000 and 015 do not map onto the IDs. This entry and the next are simply
   * consecutive at 0x7f080092 and 0x7f080093, so nothing numeric should be derived from the digits
   * in a name.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080092;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080093;

  public static final int abc_btn_colored_material = 0x7f080094;

  public static final int abc_btn_default_mtrl_shape = 0x7f080095;

  public static final int abc_btn_radio_material = 0x7f080096;

  public static final int abc_btn_radio_material_anim = 0x7f080097;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080098;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080099;

  /**
   * The suffixes 00001 and 00012 are eleven apart as numbers, yet the two IDs, 0x7f08009a and
   * 0x7f08009b, differ by one. This confirms that the ID order follows the sorted names rather
   * than any number inside them.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08009a;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08009b;

  public static final int abc_cab_background_internal_bg = 0x7f08009c;

  public static final int abc_cab_background_top_material = 0x7f08009d;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08009e;

  public static final int abc_control_background_material = 0x7f08009f;

  public static final int abc_dialog_material_background = 0x7f0800a0;

  public static final int abc_edit_text_material = 0x7f0800a1;

  public static final int abc_ic_ab_back_material = 0x7f0800a2;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f0800a3;

  public static final int abc_ic_clear_material = 0x7f0800a4;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f0800a5;

  public static final int abc_ic_go_search_api_material = 0x7f0800a6;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0800a7;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f0800a8;

  public static final int abc_ic_menu_overflow_material = 0x7f0800a9;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800aa;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800ab;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f0800ac;

  public static final int abc_ic_search_api_material = 0x7f0800ad;

  public static final int abc_ic_voice_search_api_material = 0x7f0800ae;

  public static final int abc_item_background_holo_dark = 0x7f0800af;

  public static final int abc_item_background_holo_light = 0x7f0800b0;

  public static final int abc_list_divider_material = 0x7f0800b1;

  public static final int abc_list_divider_mtrl_alpha = 0x7f0800b2;

  public static final int abc_list_focused_holo = 0x7f0800b3;

  public static final int abc_list_longpressed_holo = 0x7f0800b4;

  public static final int abc_list_pressed_holo_dark = 0x7f0800b5;

  public static final int abc_list_pressed_holo_light = 0x7f0800b6;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f0800b7;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f0800b8;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f0800b9;

  public static final int abc_list_selector_disabled_holo_light = 0x7f0800ba;

  public static final int abc_list_selector_holo_dark = 0x7f0800bb;

  public static final int abc_list_selector_holo_light = 0x7f0800bc;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800bd;

  public static final int abc_popup_background_mtrl_mult = 0x7f0800be;

  public static final int abc_ratingbar_indicator_material = 0x7f0800bf;

  public static final int abc_ratingbar_material = 0x7f0800c0;

  public static final int abc_ratingbar_small_material = 0x7f0800c1;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800c2;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800c3;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800c4;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800c5;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800c6;

  public static final int abc_seekbar_thumb_material = 0x7f0800c7;

  public static final int abc_seekbar_tick_mark_material = 0x7f0800c8;

  public static final int abc_seekbar_track_material = 0x7f0800c9;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f0800ca;

  public static final int abc_spinner_textfield_background_material = 0x7f0800cb;

  public static final int abc_star_black_48dp = 0x7f0800cc;

  public static final int abc_star_half_black_48dp = 0x7f0800cd;

  public static final int abc_switch_thumb_material = 0x7f0800ce;

  public static final int abc_switch_track_mtrl_alpha = 0x7f0800cf;

  public static final int abc_tab_indicator_material = 0x7f0800d0;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800d1;

  public static final int abc_text_cursor_material = 0x7f0800d2;

  public static final int abc_text_select_handle_left_mtrl = 0x7f0800d3;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f0800d4;

  public static final int abc_text_select_handle_right_mtrl = 0x7f0800d5;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800d6;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f0800d7;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800d8;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800d9;

  public static final int abc_textfield_search_material = 0x7f0800da;

  /**
   * The sequence is not contiguous. This entry is 0x7f0800db and the next is 0x7f0800e0, a jump of
   * five, so code must never compute one ID by adding to or subtracting from a neighbour.
   */
  public static final int abc_vector_test = 0x7f0800db;

  public static final int avd_hide_password = 0x7f0800e0;

  public static final int avd_show_password = 0x7f0800e1;

  public static final int btn_checkbox_checked_mtrl = 0x7f0800eb;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800ec;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800ed;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800ee;

  /**
   * Another gap appears here: 0x7f0800ee is followed by 0x7f0800f0, skipping 0x7f0800ef. The four
   * btn_radio entries then run consecutively from 0x7f0800f0 to 0x7f0800f3.
   */
  public static final int btn_radio_off_mtrl = 0x7f0800f0;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800f1;

  public static final int btn_radio_on_mtrl = 0x7f0800f2;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800f3;

  /**
   * The numbering jumps from 0x7f0800f3 to 0x7f0800fd. The five design_ entries then run
   * consecutively up to 0x7f080101.
   */
  public static final int design_fab_background = 0x7f0800fd;

  public static final int design_ic_visibility = 0x7f0800fe;

  public static final int design_ic_visibility_off = 0x7f0800ff;

  public static final int design_password_eye = 0x7f080100;

  public static final int design_snackbar_background = 0x7f080101;

  /**
   * A larger jump occurs here, from 0x7f080101 to 0x7f080127. Within the ic_ entries the next
   * value is 0x7f080129, which skips 0x7f080128, so even fields that sit next to each other here
   * can differ by more than one.
   */
  public static final int ic_arrow_back_black_24 = 0x7f080127;

  public static final int ic_clear_black_24 = 0x7f080129;

  public static final int ic_clock_black_24dp = 0x7f08012a;

  public static final int ic_keyboard_black_24dp = 0x7f08012b;

  public static final int ic_m3_chip_check = 0x7f08012f;

  public static final int ic_m3_chip_checked_circle = 0x7f080130;

  public static final int ic_m3_chip_close = 0x7f080131;

  public static final int ic_mtrl_checked_circle = 0x7f080132;

  public static final int ic_mtrl_chip_checked_black = 0x7f080133;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080134;

  public static final int ic_mtrl_chip_close_circle = 0x7f080135;

  public static final int ic_search_black_24 = 0x7f080139;

  /**
   * The IDs leap from 0x7f080139 to 0x7f080210, the widest gap in this class. The m3_ entries then
   * fill 0x7f080210 through 0x7f08021a without a break.
   */
  public static final int m3_appbar_background = 0x7f080210;

  public static final int m3_avd_hide_password = 0x7f080211;

  public static final int m3_avd_show_password = 0x7f080212;

  public static final int m3_password_eye = 0x7f080213;

  public static final int m3_popupmenu_background_overlay = 0x7f080214;

  public static final int m3_radiobutton_ripple = 0x7f080215;

  public static final int m3_selection_control_ripple = 0x7f080216;

  public static final int m3_tabs_background = 0x7f080217;

  public static final int m3_tabs_line_indicator = 0x7f080218;

  public static final int m3_tabs_rounded_line_indicator = 0x7f080219;

  public static final int m3_tabs_transparent_background = 0x7f08021a;

  /**
   * One value is skipped between 0x7f08021a and 0x7f08021c. The material_ entries then continue
   * consecutively up to 0x7f080225.
   */
  public static final int material_cursor_drawable = 0x7f08021c;

  public static final int material_ic_calendar_black_24dp = 0x7f08021d;

  public static final int material_ic_clear_black_24dp = 0x7f08021e;

  public static final int material_ic_edit_black_24dp = 0x7f08021f;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080220;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080221;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080222;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080223;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080224;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080225;

  public static final int mtrl_bottomsheet_drag_handle = 0x7f080226;

  /**
   * From mtrl_bottomsheet_drag_handle at 0x7f080226 through mtrl_tabs_default_indicator at
   * 0x7f08024a, the IDs have no gaps. The run of mtrl_checkbox_button entries alone takes the ten
   * values from 0x7f080227 to 0x7f080230.
   */
  public static final int mtrl_checkbox_button = 0x7f080227;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080228;

  public static final int mtrl_checkbox_button_icon = 0x7f080229;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f08022a;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f08022b;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f08022c;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08022d;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08022e;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f08022f;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080230;

  public static final int mtrl_dialog_background = 0x7f080231;

  public static final int mtrl_dropdown_arrow = 0x7f080232;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080233;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080234;

  public static final int mtrl_ic_cancel = 0x7f080235;

  public static final int mtrl_ic_check_mark = 0x7f080236;

  public static final int mtrl_ic_checkbox_checked = 0x7f080237;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f080238;

  public static final int mtrl_ic_error = 0x7f080239;

  public static final int mtrl_ic_indeterminate = 0x7f08023a;

  public static final int mtrl_navigation_bar_item_background = 0x7f08023b;

  public static final int mtrl_popupmenu_background = 0x7f08023c;

  public static final int mtrl_popupmenu_background_overlay = 0x7f08023d;

  /**
   * The ten mtrl_switch_thumb entries take 0x7f08023e to 0x7f080247. Names that differ only in the
   * order of their words, such as checked_pressed and pressed_checked, are still distinct fields
   * with distinct IDs, 0x7f080240 and 0x7f080243.
   */
  public static final int mtrl_switch_thumb = 0x7f08023e;

  public static final int mtrl_switch_thumb_checked = 0x7f08023f;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f080240;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080241;

  public static final int mtrl_switch_thumb_pressed = 0x7f080242;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f080243;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080244;

  public static final int mtrl_switch_thumb_unchecked = 0x7f080245;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f080246;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080247;

  public static final int mtrl_switch_track = 0x7f080248;

  public static final int mtrl_switch_track_decoration = 0x7f080249;

  public static final int mtrl_tabs_default_indicator = 0x7f08024a;

  /**
   * The consecutive run continues through the navigation_, notification_ and notify_ entries, from
   * 0x7f08024b up to 0x7f080257.
   */
  public static final int navigation_empty_icon = 0x7f08024b;

  public static final int notification_action_background = 0x7f08024c;

  public static final int notification_bg = 0x7f08024d;

  public static final int notification_bg_low = 0x7f08024e;

  public static final int notification_bg_low_normal = 0x7f08024f;

  public static final int notification_bg_low_pressed = 0x7f080250;

  public static final int notification_bg_normal = 0x7f080251;

  public static final int notification_bg_normal_pressed = 0x7f080252;

  public static final int notification_icon_background = 0x7f080253;

  public static final int notification_template_icon_bg = 0x7f080254;

  public static final int notification_template_icon_low_bg = 0x7f080255;

  public static final int notification_tile_bg = 0x7f080256;

  public static final int notify_panel_notification_icon_bg = 0x7f080257;

  /**
   * The IDs jump from 0x7f080257 to 0x7f08035e, then stay consecutive for the last three fields,
   * ending at 0x7f080360, the highest value in this class.
   */
  public static final int test_level_drawable = 0x7f08035e;

  public static final int tooltip_frame_dark = 0x7f08035f;

  public static final int tooltip_frame_light = 0x7f080360;

  /**
   * Private and empty, this constructor only blocks instantiation. All members are static, so
   * nothing would ever need an instance.
   */
  private R$drawable() {}
}
