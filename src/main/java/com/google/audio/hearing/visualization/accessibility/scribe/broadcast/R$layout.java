/*
 * Maps each layout resource name of the package to an int id whose hex form begins 0x7f0e, the
 * layout type, with the low 16 bits as the entry. Values rise strictly in ASCII name order, so all
 * are distinct, and none equals an R$id value because the type byte differs. Each value is only a
 * key: the layout it names is loaded by passing the key to the platform's inflation or
 * content-view calls. A changed value reaches readers of these compile-time constants only after
 * they are rebuilt.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.broadcast;

/**
 * Layout resources
 */
public final class R$layout {
  /**
   * The 28 abc_* fields run without a break from 0x7f0e0000 to 0x7f0e001b, so within this block,
   * unlike later ones, each entry is exactly one more than the one before it.
   */
  public static final int abc_action_bar_title_item = 0x7f0e0000;

  public static final int abc_action_bar_up_container = 0x7f0e0001;

  public static final int abc_action_menu_item_layout = 0x7f0e0002;

  public static final int abc_action_menu_layout = 0x7f0e0003;

  public static final int abc_action_mode_bar = 0x7f0e0004;

  public static final int abc_action_mode_close_item_material = 0x7f0e0005;

  public static final int abc_activity_chooser_view = 0x7f0e0006;

  public static final int abc_activity_chooser_view_list_item = 0x7f0e0007;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0e0008;

  public static final int abc_alert_dialog_material = 0x7f0e0009;

  public static final int abc_alert_dialog_title_material = 0x7f0e000a;

  public static final int abc_cascading_menu_item_layout = 0x7f0e000b;

  public static final int abc_dialog_title_material = 0x7f0e000c;

  public static final int abc_expanded_menu_layout = 0x7f0e000d;

  public static final int abc_list_menu_item_checkbox = 0x7f0e000e;

  public static final int abc_list_menu_item_icon = 0x7f0e000f;

  public static final int abc_list_menu_item_layout = 0x7f0e0010;

  public static final int abc_list_menu_item_radio = 0x7f0e0011;

  public static final int abc_popup_menu_header_item_layout = 0x7f0e0012;

  public static final int abc_popup_menu_item_layout = 0x7f0e0013;

  public static final int abc_screen_content_include = 0x7f0e0014;

  public static final int abc_screen_simple = 0x7f0e0015;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0e0016;

  public static final int abc_screen_toolbar = 0x7f0e0017;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0e0018;

  public static final int abc_search_view = 0x7f0e0019;

  public static final int abc_select_dialog_material = 0x7f0e001a;

  public static final int abc_tooltip = 0x7f0e001b;

  /**
   * activity_main is 0x7f0e001c, right after abc_tooltip, but activity_search is 0x7f0e001e; this
   * step of two shows that values can skip, so a layout id must come from its field.
   */
  public static final int activity_main = 0x7f0e001c;

  public static final int activity_search = 0x7f0e001e;

  public static final int activity_survey = 0x7f0e001f;

  public static final int bias_word_list_item = 0x7f0e0020;

  public static final int bottom_app_bar_layout = 0x7f0e0021;

  public static final int content_bottom_sheet = 0x7f0e0027;

  public static final int create_broadcast_dialog_content = 0x7f0e0029;

  public static final int custom_dialog = 0x7f0e002a;

  public static final int download_languages_dialog = 0x7f0e0044;

  public static final int download_languages_dialog_title = 0x7f0e0045;

  public static final int empty_layout = 0x7f0e0049;

  public static final int expand_button = 0x7f0e0055;

  /**
   * generic_banner has the same name as R$id.generic_banner but its value is 0x7f0e005d, against
   * 2131427740 there; a layout key and a view id are not interchangeable even when named alike.
   */
  public static final int generic_banner = 0x7f0e005d;

  public static final int image_frame = 0x7f0e0061;

  public static final int ime_base_split_test_activity = 0x7f0e0062;

  public static final int ime_secondary_split_test_activity = 0x7f0e0063;

  public static final int language_item_icon_layout = 0x7f0e0066;

  public static final int language_menu_item_layout = 0x7f0e0067;

  public static final int language_preference_layout = 0x7f0e0068;

  public static final int loudness_tips_activity = 0x7f0e0074;

  public static final int microphone_dialog = 0x7f0e0080;

  public static final int notification_action = 0x7f0e0092;

  public static final int notification_action_tombstone = 0x7f0e0093;

  public static final int notification_template_custom_big = 0x7f0e009a;

  public static final int notification_template_icon_group = 0x7f0e009b;

  public static final int notification_template_part_chronometer = 0x7f0e009f;

  public static final int notification_template_part_time = 0x7f0e00a0;

  public static final int overlay_launchscreen_layout = 0x7f0e00a1;

  public static final int phrase_dialog = 0x7f0e00a3;

  public static final int preference = 0x7f0e00a4;

  public static final int preference_category = 0x7f0e00a5;

  public static final int preference_category_material = 0x7f0e00a6;

  public static final int preference_dialog_edittext = 0x7f0e00a7;

  public static final int preference_dropdown = 0x7f0e00a8;

  public static final int preference_dropdown_material = 0x7f0e00a9;

  public static final int preference_information = 0x7f0e00ab;

  public static final int preference_information_material = 0x7f0e00ac;

  public static final int preference_list_fragment = 0x7f0e00ad;

  public static final int preference_material = 0x7f0e00ae;

  public static final int preference_recyclerview = 0x7f0e00b0;

  public static final int preference_text_size_slider = 0x7f0e00b1;

  public static final int preference_widget_checkbox = 0x7f0e00b2;

  public static final int preference_widget_seekbar = 0x7f0e00b4;

  public static final int preference_widget_seekbar_material = 0x7f0e00b5;

  public static final int preference_widget_switch = 0x7f0e00b6;

  public static final int preference_widget_switch_compat = 0x7f0e00b7;

  public static final int recent_search_list_item = 0x7f0e00b9;

  public static final int scroll_text_flow_coordinator_layout = 0x7f0e00bd;

  public static final int search_action_bar = 0x7f0e00c0;

  /**
   * search_banner likewise shares its name with R$id.search_banner but has a different number,
   * 0x7f0e00c1 here.
   */
  public static final int search_banner = 0x7f0e00c1;

  public static final int select_dialog_item_material = 0x7f0e00c2;

  public static final int select_dialog_multichoice_material = 0x7f0e00c3;

  public static final int select_dialog_singlechoice_material = 0x7f0e00c4;

  public static final int settings_category_spacer = 0x7f0e00c6;

  public static final int sound_event_info_sheet = 0x7f0e00fd;

  public static final int sound_event_list_item = 0x7f0e00fe;

  /**
   * speech_compass_edge_glow_motion and speech_compass_toggle_motion below are layout keys; R$id
   * separately numbers a speech_compass_edge_glow_motion id and top and bottom toggle motion ids,
   * each with a _stub variant.
   */
  public static final int speech_compass_edge_glow_motion = 0x7f0e0100;

  public static final int speech_compass_toggle_motion = 0x7f0e0102;

  /**
   * After speech_compass_toggle_motion at 0x7f0e0102 the next value jumps to 0x7f0e01a8, a step of
   * 166, which again shows that entries are sparse.
   */
  public static final int support_simple_spinner_dropdown_item = 0x7f0e01a8;

  public static final int swipe_to_see_message = 0x7f0e01c3;

  public static final int swipe_up_to_clear_message = 0x7f0e01c4;

  public static final int tabletop_bar = 0x7f0e01c5;

  public static final int text_size_activity = 0x7f0e01c7;

  public static final int transcript_list_item = 0x7f0e01c9;

  /**
   * type_back_layout, 0x7f0e01cf, is the highest entry here, 463 in decimal.
   */
  public static final int type_back_layout = 0x7f0e01cf;
}
