/*
 * Holds named int constants, one per dimen resource, so code can refer to a size, margin, padding
 * or radius by field name instead of by a raw number. Each field is only an identifier. The
 * measurement it names lives in the app's resources and is read at run time by passing the ID to
 * an Android Resources lookup such as getDimensionPixelSize. The class keeps no state and has no
 * methods, so no call order applies. Every value shares the 0x7f07 prefix, and the fields run in
 * strictly ascending value order, which matches the ASCII order of their names.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.broadcast;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one, and
 * an instance would hold nothing. Each field is a static final int with a constant initializer, so
 * javac copies its value into every class that reads it. Changing a number here without rebuilding
 * those classes leaves them holding the old ID.
 */
public final class R$dimen {
    /**
     * Every field is a compile-time constant, so it can serve as a case label in a switch over
     * resource IDs. That only works because no two fields share a value, and each value here is
     * strictly greater than the one above it. Printed with Integer.toString, an ID shows in
     * decimal: 0x7f070002 is 0x7f000000 (2130706432) plus 0x70000 (458752) plus 2, which gives
     * 2131165186.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070002;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070003;
    public static final int abc_action_bar_default_height_material = 0x7f070004;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070005;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070006;
    public static final int abc_action_bar_elevation_material = 0x7f070007;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070008;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070009;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000a;
    public static final int abc_action_bar_stacked_max_height = 0x7f07000b;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000c;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000d;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000e;
    public static final int abc_action_button_min_height_material = 0x7f07000f;
    public static final int abc_action_button_min_width_material = 0x7f070010;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070011;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070012;
    public static final int abc_alert_dialog_button_dimen = 0x7f070013;
    public static final int abc_button_inset_horizontal_material = 0x7f070014;
    public static final int abc_button_inset_vertical_material = 0x7f070015;
    public static final int abc_button_padding_horizontal_material = 0x7f070016;
    public static final int abc_button_padding_vertical_material = 0x7f070017;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070018;
    /**
     * Field names here mix snake_case and camelCase, as abc_config_prefDialogWidth shows. Java
     * names are case-sensitive, so every reference must copy the exact spelling.
     */
    public static final int abc_config_prefDialogWidth = 0x7f070019;
    public static final int abc_control_corner_material = 0x7f07001a;
    public static final int abc_control_inset_material = 0x7f07001b;
    public static final int abc_control_padding_material = 0x7f07001c;
    public static final int abc_dialog_corner_radius_material = 0x7f07001d;
    public static final int abc_dialog_fixed_height_major = 0x7f07001e;
    public static final int abc_dialog_fixed_height_minor = 0x7f07001f;
    public static final int abc_dialog_fixed_width_major = 0x7f070020;
    public static final int abc_dialog_fixed_width_minor = 0x7f070021;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070022;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f070023;
    public static final int abc_dialog_min_width_major = 0x7f070024;
    public static final int abc_dialog_min_width_minor = 0x7f070025;
    public static final int abc_dialog_padding_material = 0x7f070026;
    public static final int abc_dialog_padding_top_material = 0x7f070027;
    public static final int abc_dialog_title_divider_material = 0x7f070028;
    /**
     * The int only names the entry. Whether its value is read as pixels or as a plain number is
     * decided by the lookup call at the point of use, not by anything in this class.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f070029;
    public static final int abc_disabled_alpha_material_light = 0x7f07002a;
    public static final int abc_dropdownitem_icon_width = 0x7f07002b;
    public static final int abc_dropdownitem_text_padding_left = 0x7f07002c;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07002d;
    public static final int abc_edit_text_inset_bottom_material = 0x7f07002e;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f07002f;
    public static final int abc_edit_text_inset_top_material = 0x7f070030;
    public static final int abc_floating_window_z = 0x7f070031;
    public static final int abc_list_item_height_large_material = 0x7f070032;
    public static final int abc_list_item_height_material = 0x7f070033;
    public static final int abc_list_item_height_small_material = 0x7f070034;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070035;
    public static final int abc_panel_menu_list_width = 0x7f070036;
    public static final int abc_progress_bar_height_material = 0x7f070037;
    public static final int abc_search_view_preferred_height = 0x7f070038;
    public static final int abc_search_view_preferred_width = 0x7f070039;
    public static final int abc_seekbar_track_background_height_material = 0x7f07003a;
    public static final int abc_seekbar_track_progress_height_material = 0x7f07003b;
    public static final int abc_select_dialog_padding_start_material = 0x7f07003c;
    public static final int abc_star_big = 0x7f07003d;
    public static final int abc_star_medium = 0x7f07003e;
    public static final int abc_star_small = 0x7f07003f;
    public static final int abc_switch_padding = 0x7f070040;
    /**
     * The abc_text_size fields take eighteen consecutive IDs, from 0x7f070041 to 0x7f070052.
     * Nothing in this class relies on that adjacency, so callers should not iterate over the range
     * as if it were a list.
     */
    public static final int abc_text_size_body_1_material = 0x7f070041;
    public static final int abc_text_size_body_2_material = 0x7f070042;
    public static final int abc_text_size_button_material = 0x7f070043;
    public static final int abc_text_size_caption_material = 0x7f070044;
    public static final int abc_text_size_display_1_material = 0x7f070045;
    public static final int abc_text_size_display_2_material = 0x7f070046;
    public static final int abc_text_size_display_3_material = 0x7f070047;
    public static final int abc_text_size_display_4_material = 0x7f070048;
    public static final int abc_text_size_headline_material = 0x7f070049;
    public static final int abc_text_size_large_material = 0x7f07004a;
    public static final int abc_text_size_medium_material = 0x7f07004b;
    public static final int abc_text_size_menu_header_material = 0x7f07004c;
    public static final int abc_text_size_menu_material = 0x7f07004d;
    public static final int abc_text_size_small_material = 0x7f07004e;
    public static final int abc_text_size_subhead_material = 0x7f07004f;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070050;
    public static final int abc_text_size_title_material = 0x7f070051;
    public static final int abc_text_size_title_material_toolbar = 0x7f070052;
    /**
     * The sequence skips values at this point. abc_text_size_title_material_toolbar is 0x7f070052
     * and this field is 0x7f070055, a step of 3, and the next field steps by 4 to 0x7f070059.
     * Adding 1 to an ID therefore does not reliably give the next field, so code should name the
     * field it wants.
     */
    public static final int action_menu_view_margin_horizontal = 0x7f070055;
    public static final int auto_detect_mic_dialog_padding = 0x7f070059;
    /**
     * The backgroundPoint fields come in Start/Top pairs numbered 1 to 3, followed by one Text
     * pair. That makes eight IDs, 0x7f07005a through 0x7f070061, a span of 7 plus the first.
     */
    public static final int backgroundPoint1MarginStart = 0x7f07005a;
    public static final int backgroundPoint1MarginTop = 0x7f07005b;
    public static final int backgroundPoint2MarginStart = 0x7f07005c;
    public static final int backgroundPoint2MarginTop = 0x7f07005d;
    public static final int backgroundPoint3MarginStart = 0x7f07005e;
    public static final int backgroundPoint3MarginTop = 0x7f07005f;
    public static final int backgroundSoundTextMarginStart = 0x7f070060;
    public static final int backgroundSoundTextMarginTop = 0x7f070061;
    /**
     * The bias_word fields are seven consecutive IDs, 0x7f070067 to 0x7f07006d. The step from the
     * field above, 0x61 to 0x67, is 6.
     */
    public static final int bias_word_checkbox_padding_end = 0x7f070067;
    public static final int bias_word_divider_size = 0x7f070068;
    public static final int bias_word_edit_text_padding_top_bottom = 0x7f070069;
    public static final int bias_word_icon_frame_padding_top_bottom = 0x7f07006a;
    public static final int bias_word_icon_padding_end = 0x7f07006b;
    public static final int bias_word_icon_size = 0x7f07006c;
    public static final int bias_word_item_padding = 0x7f07006d;
    public static final int bottomAppBarContentInset = 0x7f07006e;
    /**
     * There is a large jump here. bottomAppBarContentInset is 0x7f07006e and circleMaxWidth is
     * 0x7f0700a2, which are 0x34, or 52, apart. An ID's position in the class says nothing about
     * how far its value is from its neighbour's.
     */
    public static final int circleMaxWidth = 0x7f0700a2;
    public static final int circleMinRadius = 0x7f0700a3;
    public static final int circleMinRadiusOnPixel4 = 0x7f0700a4;
    public static final int circle_text_size = 0x7f0700a5;
    /**
     * The compat fields run from 0x7f0700a7 to 0x7f0700ad without a break, one step past
     * circle_text_size at 0x7f0700a5, which skips 0xa6.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f0700a7;
    public static final int compat_button_inset_vertical_material = 0x7f0700a8;
    public static final int compat_button_padding_horizontal_material = 0x7f0700a9;
    public static final int compat_button_padding_vertical_material = 0x7f0700aa;
    public static final int compat_control_corner_material = 0x7f0700ab;
    public static final int compat_notification_large_icon_max_height = 0x7f0700ac;
    public static final int compat_notification_large_icon_max_width = 0x7f0700ad;
    /**
     * The step from 0x7f0700ad to 0x7f0700af is 2, and the next field jumps by 10 to 0x7f0700b9.
     */
    public static final int content_bottom_sheet_background_radius = 0x7f0700af;
    public static final int def_drawer_elevation = 0x7f0700b9;
    public static final int disabled_alpha_material_dark = 0x7f0700ef;
    public static final int disabled_alpha_material_light = 0x7f0700f0;
    /**
     * The downloaded_languages fields are eight consecutive IDs, 0x7f07010e to 0x7f070115. The two
     * radius fields sit next to each other only because their names sort that way.
     */
    public static final int downloaded_languages_dialog_button_corner_radius = 0x7f07010e;
    public static final int downloaded_languages_dialog_button_general_radius = 0x7f07010f;
    public static final int downloaded_languages_dialog_icon_size = 0x7f070110;
    public static final int downloaded_languages_dialog_info_text_size = 0x7f070111;
    public static final int downloaded_languages_dialog_margin = 0x7f070112;
    public static final int downloaded_languages_dialog_title_margin = 0x7f070113;
    public static final int downloaded_languages_dialog_title_padding = 0x7f070114;
    public static final int downloaded_languages_settings_unavailable_message_text_size = 0x7f070115;
    public static final int fab_size = 0x7f070162;
    /**
     * The generic_banner fields cover six IDs, 0x7f070167 to 0x7f07016c, after fab_size at
     * 0x7f070162.
     */
    public static final int generic_banner_button_inset = 0x7f070167;
    public static final int generic_banner_button_margin = 0x7f070168;
    public static final int generic_banner_content_margin = 0x7f070169;
    public static final int generic_banner_divider_margin = 0x7f07016a;
    public static final int generic_banner_margin = 0x7f07016b;
    public static final int generic_banner_text_size = 0x7f07016c;
    /**
     * The step from 0x7f07016c to 0x7f07029f is 0x133, or 307, one of the wider jumps in the
     * class.
     */
    public static final int got_it_marginEnd = 0x7f07029f;
    public static final int got_it_marginTop = 0x7f0702a0;
    public static final int header_gradient_height = 0x7f0702a1;
    public static final int header_margin_end = 0x7f0702a2;
    public static final int header_padding = 0x7f0702a3;
    /**
     * The highlight, hint and hint_pressed fields occupy seven consecutive IDs ending at
     * 0x7f0702aa. Each name ends in colored, dark or light, and the int gives no hint of which
     * value a caller will get back.
     */
    public static final int highlight_alpha_material_colored = 0x7f0702a4;
    public static final int highlight_alpha_material_dark = 0x7f0702a5;
    public static final int highlight_alpha_material_light = 0x7f0702a6;
    public static final int hint_alpha_material_dark = 0x7f0702a7;
    public static final int hint_alpha_material_light = 0x7f0702a8;
    public static final int hint_pressed_alpha_material_dark = 0x7f0702a9;
    public static final int hint_pressed_alpha_material_light = 0x7f0702aa;
    public static final int innerCircleRadius = 0x7f0702ad;
    public static final int language_item_icon_padding_start_end = 0x7f0702c2;
    public static final int language_item_icon_padding_top_bottom = 0x7f0702c3;
    public static final int language_item_icon_size = 0x7f0702c4;
    /**
     * The liveSoundPoint fields repeat the backgroundPoint layout: three numbered Start/Top pairs
     * plus a Text pair, eight IDs from 0x7f0702e3 to 0x7f0702ea.
     */
    public static final int liveSoundPoint1MarginStart = 0x7f0702e3;
    public static final int liveSoundPoint1MarginTop = 0x7f0702e4;
    public static final int liveSoundPoint2MarginStart = 0x7f0702e5;
    public static final int liveSoundPoint2MarginTop = 0x7f0702e6;
    public static final int liveSoundPoint3MarginStart = 0x7f0702e7;
    public static final int liveSoundPoint3MarginTop = 0x7f0702e8;
    public static final int liveSoundTextMarginStart = 0x7f0702e9;
    public static final int liveSoundTextMarginTop = 0x7f0702ea;
    /**
     * This is the widest jump in the class. 0x7f0702ea is followed by 0x7f0705a4, so the low parts
     * go from 746 to 1444, a difference of 698.
     */
    public static final int maxTextWidth = 0x7f0705a4;
    public static final int menuItemRippleVerticalInset = 0x7f0705a9;
    public static final int microphone_animation_size = 0x7f0705aa;
    /**
     * The notification fields fill fifteen consecutive IDs, 0x7f070699 through 0x7f0706a7, because
     * 0x6a7 minus 0x699 is 14.
     */
    public static final int notification_action_icon_size = 0x7f070699;
    public static final int notification_action_text_size = 0x7f07069a;
    public static final int notification_big_circle_margin = 0x7f07069b;
    public static final int notification_content_margin_start = 0x7f07069c;
    public static final int notification_large_icon_height = 0x7f07069d;
    public static final int notification_large_icon_width = 0x7f07069e;
    public static final int notification_main_column_padding_top = 0x7f07069f;
    public static final int notification_media_narrow_margin = 0x7f0706a0;
    public static final int notification_right_icon_size = 0x7f0706a1;
    public static final int notification_right_side_padding_top = 0x7f0706a2;
    public static final int notification_small_icon_background_padding = 0x7f0706a3;
    public static final int notification_small_icon_size_as_large = 0x7f0706a4;
    public static final int notification_subtext_size = 0x7f0706a5;
    public static final int notification_top_pad = 0x7f0706a6;
    public static final int notification_top_pad_large_text = 0x7f0706a7;
    public static final int overlay_view_progress_indicator_top_margin = 0x7f0706ae;
    /**
     * The suffixes m, s and xs appear in alphabetical order, not in order of size. The order of
     * these fields tells nothing about which padding is larger.
     */
    public static final int preference_highlight_icon_minWidth = 0x7f0706b0;
    public static final int preference_highlight_padding_m = 0x7f0706b1;
    public static final int preference_highlight_padding_s = 0x7f0706b2;
    public static final int preference_highlight_padding_xs = 0x7f0706b3;
    /**
     * The preview_text fields take 0x7f0706ba to 0x7f0706bc, and recent_search follows after
     * skipping 0x7f0706bd.
     */
    public static final int preview_text_scroll_margin = 0x7f0706ba;
    public static final int preview_textview_height = 0x7f0706bb;
    public static final int preview_textview_padding = 0x7f0706bc;
    public static final int recent_search_drawable_padding = 0x7f0706be;
    public static final int recent_search_padding = 0x7f0706bf;
    /**
     * The registration fields are six consecutive IDs ending at 0x7f0706c5. Height, width, radius
     * and text size are separate entries, so changing one leaves the others as they were.
     */
    public static final int registration_button_height = 0x7f0706c0;
    public static final int registration_button_horizontal_margin = 0x7f0706c1;
    public static final int registration_button_radius = 0x7f0706c2;
    public static final int registration_button_text_size = 0x7f0706c3;
    public static final int registration_button_width = 0x7f0706c4;
    public static final int registration_container_padding = 0x7f0706c5;
    /**
     * The search and searchbar fields form an unbroken run of thirteen IDs, 0x7f0706cc to
     * 0x7f0706d8.
     */
    public static final int search_bottom_sheet_item_padding = 0x7f0706cc;
    public static final int search_bottom_sheet_text_secondary_padding = 0x7f0706cd;
    public static final int search_divider_size = 0x7f0706ce;
    public static final int search_list_item_padding_bottom = 0x7f0706cf;
    public static final int search_list_item_padding_end = 0x7f0706d0;
    public static final int search_list_item_padding_start = 0x7f0706d1;
    public static final int search_list_item_padding_top = 0x7f0706d2;
    public static final int search_option_background_radius = 0x7f0706d3;
    public static final int search_reminder_height = 0x7f0706d4;
    public static final int search_reminder_padding = 0x7f0706d5;
    public static final int searchbar_content_inset = 0x7f0706d6;
    public static final int searchbar_content_inset_start_with_navigation = 0x7f0706d7;
    public static final int searchbar_hint_text_size = 0x7f0706d8;
    /**
     * The sound_event_chip and sound_event_info fields take eleven consecutive IDs, 0x7f07071a to
     * 0x7f070724, after a step of 0x42, or 66, from searchbar_hint_text_size.
     */
    public static final int sound_event_chip_bottom_margin = 0x7f07071a;
    public static final int sound_event_chip_height = 0x7f07071b;
    public static final int sound_event_chip_horizontal_padding = 0x7f07071c;
    public static final int sound_event_chip_icon_size = 0x7f07071d;
    public static final int sound_event_chip_layout_margin_start = 0x7f07071e;
    public static final int sound_event_chip_margin = 0x7f07071f;
    public static final int sound_event_chip_text_size = 0x7f070720;
    public static final int sound_event_chip_top_margin = 0x7f070721;
    public static final int sound_event_info_text_inner_padding = 0x7f070722;
    public static final int sound_event_info_text_padding = 0x7f070723;
    public static final int sound_event_info_text_size = 0x7f070724;
    /**
     * The value jumps from 0x7f070724 to 0x7f0708ac, a step of 0x188, or 392.
     */
    public static final int text_size_slider_height = 0x7f0708ac;
    /**
     * The tips_background fields and the tooltip fields that follow continue without a break from
     * 0x7f0708b0 to 0x7f0708bb.
     */
    public static final int tips_background_center_marginStart = 0x7f0708b0;
    public static final int tips_background_center_marginTop = 0x7f0708b1;
    public static final int tips_background_radius = 0x7f0708b2;
    /**
     * The tooltip fields include separate touch and non-touch y offsets, 0x7f0708b9 and
     * 0x7f0708ba. A caller choosing between them must pass the matching ID, because the two share
     * no value.
     */
    public static final int tooltip_corner_radius = 0x7f0708b3;
    public static final int tooltip_horizontal_padding = 0x7f0708b4;
    public static final int tooltip_margin = 0x7f0708b5;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f0708b6;
    public static final int tooltip_precise_anchor_threshold = 0x7f0708b7;
    public static final int tooltip_vertical_padding = 0x7f0708b8;
    public static final int tooltip_y_offset_non_touch = 0x7f0708b9;
    public static final int tooltip_y_offset_touch = 0x7f0708ba;
    public static final int transcript_view_margin = 0x7f0708bb;
    /**
     * There is a skip within this group. type_back_button_container_padding_top is 0x7f0708d6 and
     * type_back_button_margin is 0x7f0708d8, a step of 2.
     */
    public static final int type_back_button_container_padding_end = 0x7f0708d5;
    public static final int type_back_button_container_padding_top = 0x7f0708d6;
    public static final int type_back_button_margin = 0x7f0708d8;
    public static final int type_back_button_min_size = 0x7f0708d9;
    public static final int type_back_button_padding = 0x7f0708da;
    public static final int type_back_divider_margin = 0x7f0708db;
    /**
     * The prefix typeback has no underscore, while type_back above has one. These are distinct
     * names that cannot be used for each other. They sort as they do because '_' (0x5f) comes
     * before 'b' (0x62) in ASCII.
     */
    public static final int typeback_drag_point_bottom_boundary = 0x7f0708dc;
    public static final int typeback_drag_point_corner_radius = 0x7f0708dd;
    public static final int typeback_drag_point_height = 0x7f0708de;
    public static final int typeback_drag_point_top_boundary = 0x7f0708df;
    public static final int typeback_drag_point_touch_area_height = 0x7f0708e0;
    public static final int typeback_drag_point_touch_area_width = 0x7f0708e1;
    /**
     * This is the highest value in the class. 0x7f0708e2 is 2131165184 plus 2274, or 2131167458,
     * so every ID defined here lies between 2131165186 and 2131167458 inclusive.
     */
    public static final int typeback_drag_point_width = 0x7f0708e2;
}
