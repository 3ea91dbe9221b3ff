/*
 * Maps each drawable resource name to the integer ID that Android resource lookups take, so code
 * can pass a named constant to calls such as Resources.getDrawable or ImageView.setImageResource
 * instead of a raw number. The class has no state and no methods: every member is a compile-time
 * int constant, and nothing here depends on call order. All values share the prefix 0x7f08, which
 * in Android's resource ID layout is the package byte 0x7f followed by the type byte 0x08, while
 * the low 16 bits give the entry within that type. Names are listed in ascending string order, and
 * the IDs ascend in that same order.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.broadcast;

/**
 * Final with only static fields, so it is never subclassed and instances carry nothing; because
 * each field is a static final int set by a constant expression, Java copies the value into every
 * class that reads it, so a changed ID reaches callers only after they are recompiled.
 */
public final class R$drawable {
    /**
     * Lowest ID in the class: 0x7f08047e splits into package 0x7f, type 0x08 and entry 0x047e,
     * which is entry 1150 of the type; each later field takes the next entry number unless a gap
     * appears.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08047e;
    public static final int abc_action_bar_item_background_material = 0x7f08047f;
    public static final int abc_btn_borderless_material = 0x7f080480;
    /**
     * A name sorts before any longer name it is a prefix of, so abc_btn_check_material gets
     * 0x7f080481 and abc_btn_check_material_anim gets the next value, 0x7f080482.
     */
    public static final int abc_btn_check_material = 0x7f080481;
    public static final int abc_btn_check_material_anim = 0x7f080482;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080483;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080484;
    public static final int abc_btn_colored_material = 0x7f080485;
    public static final int abc_btn_default_mtrl_shape = 0x7f080486;
    public static final int abc_btn_radio_material = 0x7f080487;
    public static final int abc_btn_radio_material_anim = 0x7f080488;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080489;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08048a;
    /**
     * The numeric suffixes compare as strings, so _00001 comes first and gets 0x7f08048b, one
     * below the 0x7f08048c of _00012.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08048b;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08048c;
    public static final int abc_cab_background_internal_bg = 0x7f08048d;
    public static final int abc_cab_background_top_material = 0x7f08048e;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08048f;
    public static final int abc_control_background_material = 0x7f080490;
    public static final int abc_dialog_material_background = 0x7f080491;
    public static final int abc_edit_text_material = 0x7f080492;
    public static final int abc_ic_ab_back_material = 0x7f080493;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080494;
    public static final int abc_ic_clear_material = 0x7f080495;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080496;
    public static final int abc_ic_go_search_api_material = 0x7f080497;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080498;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080499;
    public static final int abc_ic_menu_overflow_material = 0x7f08049a;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08049b;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08049c;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08049d;
    public static final int abc_ic_search_api_material = 0x7f08049e;
    public static final int abc_ic_voice_search_api_material = 0x7f08049f;
    public static final int abc_item_background_holo_dark = 0x7f0804a0;
    public static final int abc_item_background_holo_light = 0x7f0804a1;
    public static final int abc_list_divider_material = 0x7f0804a2;
    public static final int abc_list_divider_mtrl_alpha = 0x7f0804a3;
    public static final int abc_list_focused_holo = 0x7f0804a4;
    public static final int abc_list_longpressed_holo = 0x7f0804a5;
    public static final int abc_list_pressed_holo_dark = 0x7f0804a6;
    public static final int abc_list_pressed_holo_light = 0x7f0804a7;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f0804a8;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f0804a9;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f0804aa;
    public static final int abc_list_selector_disabled_holo_light = 0x7f0804ab;
    public static final int abc_list_selector_holo_dark = 0x7f0804ac;
    public static final int abc_list_selector_holo_light = 0x7f0804ad;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0804ae;
    public static final int abc_popup_background_mtrl_mult = 0x7f0804af;
    public static final int abc_ratingbar_indicator_material = 0x7f0804b0;
    public static final int abc_ratingbar_material = 0x7f0804b1;
    public static final int abc_ratingbar_small_material = 0x7f0804b2;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0804b3;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0804b4;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0804b5;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0804b6;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f0804b7;
    public static final int abc_seekbar_thumb_material = 0x7f0804b8;
    public static final int abc_seekbar_tick_mark_material = 0x7f0804b9;
    public static final int abc_seekbar_track_material = 0x7f0804ba;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f0804bb;
    public static final int abc_spinner_textfield_background_material = 0x7f0804bc;
    public static final int abc_star_black_48dp = 0x7f0804bd;
    public static final int abc_star_half_black_48dp = 0x7f0804be;
    public static final int abc_switch_thumb_material = 0x7f0804bf;
    public static final int abc_switch_track_mtrl_alpha = 0x7f0804c0;
    public static final int abc_tab_indicator_material = 0x7f0804c1;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0804c2;
    /**
     * An underscore (0x5F) sorts below a lowercase letter, so abc_text_cursor_material and the
     * abc_text_select_handle fields (0x7f0804c3 to 0x7f0804c6) all come before
     * abc_textfield_activated_mtrl_alpha at 0x7f0804c7.
     */
    public static final int abc_text_cursor_material = 0x7f0804c3;
    public static final int abc_text_select_handle_left_mtrl = 0x7f0804c4;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f0804c5;
    public static final int abc_text_select_handle_right_mtrl = 0x7f0804c6;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0804c7;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f0804c8;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0804c9;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0804ca;
    public static final int abc_textfield_search_material = 0x7f0804cb;
    public static final int abc_vector_test = 0x7f0804cc;
    /**
     * IDs jump here from 0x7f0804cc to 0x7f0804d4, so the values are not contiguous; no code may
     * derive one ID by adding an offset to another, and each one must be read from its own field.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0804d4;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0804d5;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0804d6;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0804d7;
    public static final int btn_radio_off_mtrl = 0x7f0804d8;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0804d9;
    public static final int btn_radio_on_mtrl = 0x7f0804da;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0804db;
    /**
     * Another jump, from 0x7f0804db to 0x7f08052b, skips 0x50 (80) entry numbers, so two fields
     * that sit next to each other in this class are not always next to each other in the ID space.
     */
    public static final int content_bottom_sheet_background = 0x7f08052b;
    public static final int dual_display_started = 0x7f080535;
    public static final int dual_display_stopped = 0x7f080536;
    public static final int empty_drawable = 0x7f080538;
    /**
     * Gaps also occur between neighbours in the same name group: 0x7f0805a6 is followed by
     * 0x7f0805a8, with 0x7f0805a7 unused by any field here.
     */
    public static final int gs_check_box_outline_blank_vd_theme_24 = 0x7f0805a5;
    public static final int gs_check_box_vd_theme_24 = 0x7f0805a6;
    public static final int gs_content_copy_vd_theme_24 = 0x7f0805a8;
    public static final int gs_delete_vd_theme_24 = 0x7f0805a9;
    public static final int gs_dual_screen_vd_theme_24 = 0x7f0805ab;
    public static final int gs_error_vd_theme_24 = 0x7f0805ac;
    public static final int gs_mic_off_vd_theme_24 = 0x7f0805b1;
    public static final int gs_pinch_vd_theme_24 = 0x7f0805b5;
    public static final int gs_system_update_vd_theme_24 = 0x7f0805bd;
    public static final int gs_visibility_off_vd_theme_24 = 0x7f0805bf;
    public static final int gs_visibility_vd_theme_24 = 0x7f0805c0;
    public static final int gs_volume_up_vd_theme_24 = 0x7f0805c1;
    public static final int highlight_preference_background = 0x7f0805c7;
    public static final int ic_black_white = 0x7f0805cc;
    public static final int ic_call_answer = 0x7f0805d0;
    public static final int ic_call_answer_low = 0x7f0805d1;
    public static final int ic_call_answer_video = 0x7f0805d2;
    public static final int ic_call_answer_video_low = 0x7f0805d3;
    public static final int ic_call_decline = 0x7f0805d4;
    public static final int ic_call_decline_low = 0x7f0805d5;
    public static final int ic_font_size_16dp = 0x7f0805e8;
    public static final int ic_font_size_24dp = 0x7f0805e9;
    public static final int ic_history_off_24dp = 0x7f0805ef;
    public static final int ic_history_on_24dp = 0x7f0805f0;
    public static final int ic_hold_off_24dp = 0x7f0805f1;
    /**
     * Jumps from 0x7f0805f1 to 0x7f080689, a step of 0x98 (152) entries, the widest gap between
     * adjacent fields in this class.
     */
    public static final int ic_product_logo_live_transcribe = 0x7f080689;
    public static final int icon_environment = 0x7f080699;
    public static final int icon_human = 0x7f08069a;
    public static final int icon_music = 0x7f08069b;
    public static final int launchscreen = 0x7f08069d;
    public static final int live_transcribe_animation = 0x7f08069e;
    public static final int microphone_animation = 0x7f0806bb;
    public static final int microphone_off = 0x7f0806bc;
    public static final int notification_action_background = 0x7f080707;
    public static final int notification_bg = 0x7f080708;
    public static final int notification_bg_low = 0x7f080709;
    public static final int notification_bg_low_normal = 0x7f08070a;
    public static final int notification_bg_low_pressed = 0x7f08070b;
    public static final int notification_bg_normal = 0x7f08070c;
    public static final int notification_bg_normal_pressed = 0x7f08070d;
    public static final int notification_icon_background = 0x7f08070e;
    public static final int notification_oversize_large_icon_bg = 0x7f08070f;
    public static final int notification_template_icon_bg = 0x7f080710;
    public static final int notification_template_icon_low_bg = 0x7f080711;
    public static final int notification_tile_bg = 0x7f080712;
    public static final int notify_panel_notification_icon_bg = 0x7f080713;
    /**
     * _192 comes before _192_foreground by the prefix rule, which gives them 0x7f08071d and
     * 0x7f08071e; the round variant follows at 0x7f08071f because 'r' sorts after 'a'.
     */
    public static final int product_logo_live_transcribe_accessibility_color_192 = 0x7f08071d;
    public static final int product_logo_live_transcribe_accessibility_color_192_foreground = 0x7f08071e;
    public static final int product_logo_live_transcribe_round_color_192 = 0x7f08071f;
    /**
     * quantum_gm_ names sort ahead of quantum_ic_ names because 'g' < 'i', so every quantum_gm_
     * field holds a lower ID, the last being 0x7f080745 directly before
     * quantum_ic_accessibility_new_grey600_24 at 0x7f080746.
     */
    public static final int quantum_gm_ic_accessibility_new_gm_grey_24 = 0x7f080723;
    public static final int quantum_gm_ic_add_white_24 = 0x7f080724;
    public static final int quantum_gm_ic_cancel_black_24 = 0x7f080726;
    public static final int quantum_gm_ic_check_circle_filled_gm_grey_24 = 0x7f080727;
    public static final int quantum_gm_ic_check_circle_outline_gm_grey_24 = 0x7f080728;
    /**
     * Skips 0x7f080729 between _filled/_outline and this field, so an icon's ID cannot be found by
     * counting its position in the list.
     */
    public static final int quantum_gm_ic_check_gm_grey_24 = 0x7f08072a;
    public static final int quantum_gm_ic_cloud_off_black_24 = 0x7f08072d;
    public static final int quantum_gm_ic_create_white_24 = 0x7f08072e;
    public static final int quantum_gm_ic_download_for_offline_gm_grey_24 = 0x7f08072f;
    public static final int quantum_gm_ic_download_gm_grey_24 = 0x7f080730;
    public static final int quantum_gm_ic_downloading_gm_grey_24 = 0x7f080731;
    public static final int quantum_gm_ic_info_white_24 = 0x7f080737;
    public static final int quantum_gm_ic_mic_none_white_24 = 0x7f080739;
    public static final int quantum_gm_ic_mic_off_white_24 = 0x7f08073a;
    public static final int quantum_gm_ic_youtube_live_gm_grey_24 = 0x7f080743;
    public static final int quantum_gm_ic_youtube_live_off_gm_grey_24 = 0x7f080745;
    public static final int quantum_ic_accessibility_new_grey600_24 = 0x7f080746;
    public static final int quantum_ic_arrow_back_grey600_24 = 0x7f080747;
    public static final int quantum_ic_chevron_left_grey600_24 = 0x7f08074f;
    public static final int quantum_ic_chevron_right_grey600_24 = 0x7f080750;
    public static final int quantum_ic_close_grey600_24 = 0x7f080752;
    public static final int quantum_ic_close_white_24 = 0x7f080754;
    public static final int quantum_ic_compare_arrows_white_24 = 0x7f080757;
    public static final int quantum_ic_expand_more_grey600_18 = 0x7f080758;
    public static final int quantum_ic_expand_more_grey600_24 = 0x7f080759;
    public static final int quantum_ic_help_outline_googblue_24 = 0x7f08075f;
    public static final int quantum_ic_keyboard_googblue_24 = 0x7f080761;
    public static final int quantum_ic_language_vd_theme_24 = 0x7f080762;
    public static final int quantum_ic_menu_grey600_18 = 0x7f080764;
    public static final int quantum_ic_pause_circle_filled_googblue_24 = 0x7f080766;
    public static final int quantum_ic_pause_googblue_24 = 0x7f080769;
    public static final int quantum_ic_query_builder_grey600_24 = 0x7f080773;
    public static final int quantum_ic_restore_grey600_24 = 0x7f08077a;
    public static final int quantum_ic_search_grey600_24 = 0x7f08077b;
    public static final int quantum_ic_settings_googblue_24 = 0x7f080786;
    /**
     * 0x7f08079d follows quantum_ic_settings_googblue_24 at 0x7f080786, a gap of 0x17 (23)
     * entries.
     */
    public static final int ripple = 0x7f08079d;
    public static final int search_option_background = 0x7f0807a6;
    public static final int swipe_to_see_background = 0x7f080827;
    public static final int test_level_drawable = 0x7f080828;
    public static final int tooltip_frame_dark = 0x7f080829;
    public static final int tooltip_frame_light = 0x7f08082a;
    /**
     * type_back_ sorts before typeback_ because '_' is below 'b', so the two type_back_text_
     * fields take 0x7f08082c and 0x7f08082d ahead of typeback_drag_point.
     */
    public static final int type_back_text_invisible = 0x7f08082c;
    public static final int type_back_text_visible = 0x7f08082d;
    /**
     * Highest ID in the class at entry 0x082e (2094); the range from 0x7f08047e to here spans 945
     * values, and the 184 fields in this class fill only part of it because of the gaps noted
     * above.
     */
    public static final int typeback_drag_point = 0x7f08082e;
}
