/*
 * Holds integer identifiers for drawable resources, which calling code passes to the Android
 * resource system to load images, shapes, selectors and animated vectors. Every value shares the
 * high half 0x7f08, and only the low 16 bits differ from field to field. The class has no state or
 * behaviour beyond these constants, and no call order applies. Each field is a compile-time
 * constant, so compiled callers embed the number itself rather than reading it from here at run
 * time.
 */
package com.talvitia.sports7;

/**
 * Being final, the class cannot be subclassed. Since every member is static, code reads the
 * identifiers through the class name, for example R$drawable.abc_vector_test, without any
 * instance.
 */
public final class R$drawable {
	/**
	 * The private constructor blocks instantiation from outside the class, which leaves the static
	 * constants as the class's only use.
	 */
	private R$drawable() {}
	/**
	 * The drawableId-prefixed fields are not in ascending numeric order. For example, 0x7f0801e8
	 * is followed by 0x7f0801e7, so code must not assume that declaration order matches value
	 * order. Read as high and low halves, 0x7f0801e8 splits into 0x7f08 and entry 0x01e8, which is
	 * 488 in decimal.
	 */
	public static final int drawableIdJg = 0x7f0801e8;
	public static final int drawableIdJf = 0x7f0801e7;
	public static final int drawableIdJi = 0x7f0801ea;
	public static final int drawableIdJn = 0x7f0801ef;
	public static final int drawableIdJv = 0x7f0801f7;
	public static final int drawableIdJw = 0x7f0801f8;
	public static final int drawableIdJx = 0x7f0801f9;
	public static final int drawableIdJy = 0x7f0801fa;
	public static final int drawableIdJz = 0x7f0801fb;
	public static final int drawableIdJ6 = 0x7f0801de;
	public static final int drawableIdJ7 = 0x7f0801df;
	public static final int drawableIdJ9 = 0x7f0801e1;
	/**
	 * These three values sit far above the preceding group, at entries 0x0481, 0x0493 and 0x0495.
	 * They are still distinct from the test_ and tooltip_ entries at 0x048d, 0x048e, 0x049a and
	 * 0x049b.
	 */
	public static final int drawableIdT2 = 0x7f080481;
	public static final int drawableIdTj = 0x7f080493;
	public static final int drawableIdTl = 0x7f080495;
	/**
	 * The abc_ block runs without gaps from 0x7f080013 to 0x7f080061, with each field one greater
	 * than the last. No other field in the class reuses any of those values.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080013;
	public static final int abc_action_bar_item_background_material = 0x7f080014;
	public static final int abc_btn_borderless_material = 0x7f080015;
	public static final int abc_btn_check_material = 0x7f080016;
	public static final int abc_btn_check_material_anim = 0x7f080017;
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080018;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080019;
	public static final int abc_btn_colored_material = 0x7f08001a;
	public static final int abc_btn_default_mtrl_shape = 0x7f08001b;
	public static final int abc_btn_radio_material = 0x7f08001c;
	public static final int abc_btn_radio_material_anim = 0x7f08001d;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08001e;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08001f;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080020;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080021;
	public static final int abc_cab_background_internal_bg = 0x7f080022;
	public static final int abc_cab_background_top_material = 0x7f080023;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f080024;
	public static final int abc_control_background_material = 0x7f080025;
	public static final int abc_dialog_material_background = 0x7f080026;
	public static final int abc_edit_text_material = 0x7f080027;
	public static final int abc_ic_ab_back_material = 0x7f080028;
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080029;
	public static final int abc_ic_clear_material = 0x7f08002a;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08002b;
	public static final int abc_ic_go_search_api_material = 0x7f08002c;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08002d;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08002e;
	public static final int abc_ic_menu_overflow_material = 0x7f08002f;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080030;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080031;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080032;
	public static final int abc_ic_search_api_material = 0x7f080033;
	public static final int abc_ic_voice_search_api_material = 0x7f080034;
	public static final int abc_item_background_holo_dark = 0x7f080035;
	public static final int abc_item_background_holo_light = 0x7f080036;
	public static final int abc_list_divider_material = 0x7f080037;
	public static final int abc_list_divider_mtrl_alpha = 0x7f080038;
	public static final int abc_list_focused_holo = 0x7f080039;
	public static final int abc_list_longpressed_holo = 0x7f08003a;
	public static final int abc_list_pressed_holo_dark = 0x7f08003b;
	public static final int abc_list_pressed_holo_light = 0x7f08003c;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f08003d;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f08003e;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f08003f;
	public static final int abc_list_selector_disabled_holo_light = 0x7f080040;
	public static final int abc_list_selector_holo_dark = 0x7f080041;
	public static final int abc_list_selector_holo_light = 0x7f080042;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080043;
	public static final int abc_popup_background_mtrl_mult = 0x7f080044;
	public static final int abc_ratingbar_indicator_material = 0x7f080045;
	public static final int abc_ratingbar_material = 0x7f080046;
	public static final int abc_ratingbar_small_material = 0x7f080047;
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080048;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080049;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08004a;
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08004b;
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f08004c;
	public static final int abc_seekbar_thumb_material = 0x7f08004d;
	public static final int abc_seekbar_tick_mark_material = 0x7f08004e;
	public static final int abc_seekbar_track_material = 0x7f08004f;
	public static final int abc_spinner_mtrl_am_alpha = 0x7f080050;
	public static final int abc_spinner_textfield_background_material = 0x7f080051;
	public static final int abc_star_black_48dp = 0x7f080052;
	public static final int abc_star_half_black_48dp = 0x7f080053;
	public static final int abc_switch_thumb_material = 0x7f080054;
	public static final int abc_switch_track_mtrl_alpha = 0x7f080055;
	public static final int abc_tab_indicator_material = 0x7f080056;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f080057;
	public static final int abc_text_cursor_material = 0x7f080058;
	public static final int abc_text_select_handle_left_mtrl = 0x7f080059;
	public static final int abc_text_select_handle_middle_mtrl = 0x7f08005a;
	public static final int abc_text_select_handle_right_mtrl = 0x7f08005b;
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f08005c;
	public static final int abc_textfield_default_mtrl_alpha = 0x7f08005d;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08005e;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005f;
	public static final int abc_textfield_search_material = 0x7f080060;
	/**
	 * This is the last value of the consecutive abc_ run. The next field jumps from entry 0x0061
	 * to entry 0x0073, so the numbers between them belong to no field here.
	 */
	public static final int abc_vector_test = 0x7f080061;
	/**
	 * This pair is consecutive at entries 0x0073 and 0x0074, matching the show and hide pair by
	 * adjacent numbers.
	 */
	public static final int avd_hide_password = 0x7f080073;
	public static final int avd_show_password = 0x7f080074;
	/**
	 * The checkbox entries run from 0x00a0 to 0x00a3, and the radio entries from 0x00a5 to 0x00a8.
	 * Entry 0x00a4 is not assigned to any field in this class.
	 */
	public static final int btn_checkbox_checked_mtrl = 0x7f0800a0;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800a1;
	public static final int btn_checkbox_unchecked_mtrl = 0x7f0800a2;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800a3;
	public static final int btn_radio_off_mtrl = 0x7f0800a5;
	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800a6;
	public static final int btn_radio_on_mtrl = 0x7f0800a7;
	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800a8;
	/**
	 * The design_ entries are consecutive from 0x00e5 to 0x00ea. Six fields therefore cover six
	 * adjacent numbers.
	 */
	public static final int design_bottom_navigation_item_background = 0x7f0800e5;
	public static final int design_fab_background = 0x7f0800e6;
	public static final int design_ic_visibility = 0x7f0800e7;
	public static final int design_ic_visibility_off = 0x7f0800e8;
	public static final int design_password_eye = 0x7f0800e9;
	public static final int design_snackbar_background = 0x7f0800ea;
	/**
	 * These four ic_mtrl_ constants take the adjacent entries 0x01b4 to 0x01b7.
	 */
	public static final int ic_mtrl_checked_circle = 0x7f0801b4;
	public static final int ic_mtrl_chip_checked_black = 0x7f0801b5;
	public static final int ic_mtrl_chip_checked_circle = 0x7f0801b6;
	public static final int ic_mtrl_chip_close_circle = 0x7f0801b7;
	/**
	 * Entries 0x0324 to 0x0327 are followed directly by 0x032a. No field in this class uses 0x0328
	 * or 0x0329, so the material_ group has a gap of two.
	 */
	public static final int material_ic_calendar_black_24dp = 0x7f080324;
	public static final int material_ic_clear_black_24dp = 0x7f080325;
	public static final int material_ic_edit_black_24dp = 0x7f080326;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080327;
	/**
	 * This value is 0x7f08032a, three above the left-arrow value 0x7f080327, rather than the next
	 * number in sequence.
	 */
	public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08032a;
	public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08032b;
	public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08032c;
	/**
	 * The mtrl_ entries are consecutive from 0x0340 to 0x0348, giving nine fields for nine
	 * numbers.
	 */
	public static final int mtrl_dialog_background = 0x7f080340;
	public static final int mtrl_dropdown_arrow = 0x7f080341;
	public static final int mtrl_ic_arrow_drop_down = 0x7f080342;
	public static final int mtrl_ic_arrow_drop_up = 0x7f080343;
	public static final int mtrl_ic_cancel = 0x7f080344;
	public static final int mtrl_ic_error = 0x7f080345;
	public static final int mtrl_popupmenu_background = 0x7f080346;
	public static final int mtrl_popupmenu_background_dark = 0x7f080347;
	public static final int mtrl_tabs_default_indicator = 0x7f080348;
	/**
	 * This single entry at 0x035b stands alone between the mtrl_ block and the notification block.
	 */
	public static final int navigation_empty_icon = 0x7f08035b;
	/**
	 * The notification and notify_ fields run without gaps from 0x0369 to 0x0374. That range
	 * covers twelve consecutive identifiers.
	 */
	public static final int notification_action_background = 0x7f080369;
	public static final int notification_bg = 0x7f08036a;
	public static final int notification_bg_low = 0x7f08036b;
	public static final int notification_bg_low_normal = 0x7f08036c;
	public static final int notification_bg_low_pressed = 0x7f08036d;
	public static final int notification_bg_normal = 0x7f08036e;
	public static final int notification_bg_normal_pressed = 0x7f08036f;
	public static final int notification_icon_background = 0x7f080370;
	public static final int notification_template_icon_bg = 0x7f080371;
	public static final int notification_template_icon_low_bg = 0x7f080372;
	public static final int notification_tile_bg = 0x7f080373;
	public static final int notify_panel_notification_icon_bg = 0x7f080374;
	/**
	 * The two test_ values are adjacent at 0x048d and 0x048e. They fall between drawableIdTj at
	 * 0x0493 and the lower drawableIdT2 at 0x0481.
	 */
	public static final int test_custom_background = 0x7f08048d;
	public static final int test_level_drawable = 0x7f08048e;
	/**
	 * These are the highest values in the class, 0x7f08049a and 0x7f08049b. The Android resource
	 * system resolves each number against the packaged resource table, so editing one here without
	 * rebuilding that table would point callers at a different drawable or at none.
	 */
	public static final int tooltip_frame_dark = 0x7f08049a;
	public static final int tooltip_frame_light = 0x7f08049b;
}
