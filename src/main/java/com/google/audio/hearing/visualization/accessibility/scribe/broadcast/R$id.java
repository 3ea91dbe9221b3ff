/*
 * Maps each view and tag id name of the package to a fixed int, so code and layouts share one name
 * for the same number; the class holds no state and no methods. In hex every value begins 0x7f0b:
 * in the platform's resource id format 0x7f is the app package, 0x0b is the type these ids share,
 * and the low 16 bits give the entry. Declaration order follows ASCII order of the names, and the
 * values rise strictly with it, so no two fields are equal. Each field is a compile-time constant
 * that Java copies into any class reading it, so a changed value reaches those classes only after
 * they are rebuilt.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.broadcast;

/**
 * Resource ids.
 */
public final class R$id {
  /**
   * ALT is 2131427328, which is 0x7f0b0000, entry 0 of the type; subtracting it from any other
   * field gives that field's entry, for example wrap_content minus ALT is 1148, or 0x047c.
   * Uppercase names such as ALT through SYM come first because capital letters sort before
   * lowercase ones in ASCII.
   */
  public static final int ALT = 2131427328;

  /**
   * CTRL is ALT plus 3, not plus 1: values skip numbers between neighbours throughout, so an id
   * can never be derived by adding an offset to another; always use the named field.
   */
  public static final int CTRL = 2131427331;

  public static final int FUNCTION = 2131427332;

  public static final int META = 2131427333;

  public static final int SHIFT = 2131427335;

  public static final int SYM = 2131427339;

  public static final int accessibility_action_clickable_span = 2131427344;

  /**
   * The 32 fields accessibility_custom_action_0 to _31 fill the consecutive values 2131427346
   * through 2131427377, but in name order, not number order: _1 is _0 plus 1, _10 is _0 plus 2,
   * and _2 is _0 plus 12. Code that turns an action index n into an id must map n through these
   * named constants rather than add n to _0.
   */
  public static final int accessibility_custom_action_0 = 2131427346;

  public static final int accessibility_custom_action_1 = 2131427347;

  public static final int accessibility_custom_action_10 = 2131427348;

  public static final int accessibility_custom_action_11 = 2131427349;

  public static final int accessibility_custom_action_12 = 2131427350;

  public static final int accessibility_custom_action_13 = 2131427351;

  public static final int accessibility_custom_action_14 = 2131427352;

  public static final int accessibility_custom_action_15 = 2131427353;

  public static final int accessibility_custom_action_16 = 2131427354;

  public static final int accessibility_custom_action_17 = 2131427355;

  public static final int accessibility_custom_action_18 = 2131427356;

  public static final int accessibility_custom_action_19 = 2131427357;

  /**
   * _2 lands after _19 because names are compared character by character and the character 1 sorts
   * before 2, so the whole _1x run comes first.
   */
  public static final int accessibility_custom_action_2 = 2131427358;

  public static final int accessibility_custom_action_20 = 2131427359;

  public static final int accessibility_custom_action_21 = 2131427360;

  public static final int accessibility_custom_action_22 = 2131427361;

  public static final int accessibility_custom_action_23 = 2131427362;

  public static final int accessibility_custom_action_24 = 2131427363;

  public static final int accessibility_custom_action_25 = 2131427364;

  public static final int accessibility_custom_action_26 = 2131427365;

  public static final int accessibility_custom_action_27 = 2131427366;

  public static final int accessibility_custom_action_28 = 2131427367;

  public static final int accessibility_custom_action_29 = 2131427368;

  public static final int accessibility_custom_action_3 = 2131427369;

  public static final int accessibility_custom_action_30 = 2131427370;

  public static final int accessibility_custom_action_31 = 2131427371;

  public static final int accessibility_custom_action_4 = 2131427372;

  public static final int accessibility_custom_action_5 = 2131427373;

  public static final int accessibility_custom_action_6 = 2131427374;

  public static final int accessibility_custom_action_7 = 2131427375;

  public static final int accessibility_custom_action_8 = 2131427376;

  public static final int accessibility_custom_action_9 = 2131427377;

  /**
   * action_bar precedes action_bar_activity_content and the rest of that run because a name that
   * is a prefix of another sorts first; the values, 2131427382 to 2131427388, rise in the same
   * order.
   */
  public static final int action_bar = 2131427382;

  public static final int action_bar_activity_content = 2131427383;

  public static final int action_bar_container = 2131427384;

  public static final int action_bar_root = 2131427385;

  public static final int action_bar_spinner = 2131427386;

  public static final int action_bar_subtitle = 2131427387;

  public static final int action_bar_title = 2131427388;

  public static final int action_button = 2131427389;

  public static final int action_container = 2131427390;

  public static final int action_context_bar = 2131427391;

  public static final int action_divider = 2131427392;

  public static final int action_image = 2131427396;

  public static final int action_menu_divider = 2131427397;

  public static final int action_menu_presenter = 2131427398;

  public static final int action_mode_bar = 2131427399;

  public static final int action_mode_bar_stub = 2131427400;

  public static final int action_mode_close_button = 2131427401;

  public static final int action_remove_container = 2131427402;

  public static final int action_remove_icon = 2131427403;

  public static final int action_remove_title = 2131427404;

  public static final int action_reset_transcription = 2131427405;

  public static final int action_text = 2131427406;

  public static final int actions = 2131427407;

  public static final int activity_chooser_view_content = 2131427408;

  public static final int add = 2131427409;

  public static final int add_phrase_button = 2131427411;

  /**
   * alertTitle, despite its capital T, sorts here after add_phrase_button because the comparison
   * is settled at the second character, where d comes before l.
   */
  public static final int alertTitle = 2131427416;

  /**
   * always, never, forever, on, off and similar short names are ids like all the others; none of
   * their numbers carries a flag or a count, so they are only meaningful when compared for
   * equality.
   */
  public static final int always = 2131427420;

  public static final int async = 2131427434;

  public static final int back_to_search = 2131427444;

  public static final int beginning = 2131427462;

  public static final int bias_word_delete_button = 2131427465;

  public static final int bias_word_editText = 2131427466;

  public static final int bias_word_edit_button = 2131427467;

  public static final int blocking = 2131427468;

  public static final int bottom = 2131427470;

  public static final int bottom_app_bar = 2131427472;

  public static final int bottom_app_bar_scroll_view = 2131427473;

  public static final int bottom_app_bar_spacer = 2131427474;

  public static final int bottom_menu_settings = 2131427475;

  public static final int broadcast_toolbar = 2131427486;

  public static final int buttonPanel = 2131427493;

  public static final int cancel_button = 2131427499;

  public static final int cast_media_button = 2131427502;

  public static final int center_vertical = 2131427508;

  public static final int checkbox = 2131427512;

  public static final int checked = 2131427513;

  public static final int chronometer = 2131427514;

  public static final int circle_touch = 2131427515;

  public static final int clear_recent = 2131427518;

  public static final int collapseActionView = 2131427526;

  /**
   * Each name holds exactly one value however many layouts use it, so views in different layouts
   * can carry the same id, such as container, and a lookup by it has to be made on the parent view
   * whose tree holds the intended view.
   */
  public static final int container = 2131427534;

  public static final int container_settings = 2131427535;

  public static final int content = 2131427536;

  public static final int contentPanel = 2131427537;

  public static final int content_layout = 2131427540;

  public static final int coordinator_layout = 2131427547;

  public static final int current_label = 2131427553;

  public static final int custom = 2131427554;

  public static final int customPanel = 2131427555;

  public static final int decor_content_parent = 2131427560;

  public static final int default_activity_button = 2131427561;

  public static final int description_icon = 2131427571;

  public static final int description_summary = 2131427572;

  public static final int description_title = 2131427573;

  public static final int detail_message = 2131427579;

  public static final int dialog_button = 2131427582;

  public static final int dialog_icon = 2131427584;

  public static final int dialog_title = 2131427585;

  public static final int disableHome = 2131427589;

  public static final int download_primary_language_button = 2131427599;

  public static final int download_secondary_language_button = 2131427600;

  public static final int drag_point = 2131427609;

  public static final int dual_display = 2131427613;

  public static final int dual_display_button = 2131427614;

  public static final int dual_display_start_button_foreground = 2131427616;

  public static final int edit_query = 2131427623;

  /**
   * Names ending in _id, such as edit_text_id and hide_ime_id, are plain values of the same type;
   * the suffix adds nothing to the number.
   */
  public static final int edit_text_id = 2131427624;

  public static final int end = 2131427629;

  public static final int expand_activities_button = 2131427689;

  public static final int expanded_menu = 2131427691;

  public static final int forever = 2131427734;

  public static final int fragment_container_view_tag = 2131427735;

  /**
   * R$layout also declares generic_banner, as 0x7f0e005d, while this one is 2131427740, or
   * 0x7f0b019c; the two share a name but not a value, so passing the layout key to a view lookup,
   * or this id to a layout inflater, names a different resource or none.
   */
  public static final int generic_banner = 2131427740;

  public static final int got_it = 2131427745;

  public static final int group_divider = 2131427750;

  /**
   * The eight guideline_btnN fields are consecutive, 2131427753 to 2131427760, and each button's
   * _end sits one below its _start because end sorts before start; for button 2, _end is
   * 2131427755 and _start is 2131427756.
   */
  public static final int guideline_btn1_end = 2131427753;

  public static final int guideline_btn1_start = 2131427754;

  public static final int guideline_btn2_end = 2131427755;

  public static final int guideline_btn2_start = 2131427756;

  public static final int guideline_btn3_end = 2131427757;

  public static final int guideline_btn3_start = 2131427758;

  public static final int guideline_btn4_end = 2131427759;

  public static final int guideline_btn4_start = 2131427760;

  public static final int guideline_divider_pos = 2131427761;

  public static final int guideline_lang_end = 2131427762;

  public static final int guideline_lang_start = 2131427763;

  public static final int guideline_row1_top = 2131427764;

  public static final int guideline_row2_bottom = 2131427765;

  public static final int guideline_row2_top = 2131427766;

  public static final int hide_ime_id = 2131427771;

  public static final int hold_transcription = 2131427774;

  public static final int home = 2131427775;

  public static final int homeAsUp = 2131427776;

  public static final int icon = 2131427780;

  public static final int icon_frame = 2131427784;

  public static final int icon_group = 2131427785;

  public static final int ifRoom = 2131427789;

  public static final int image = 2131427792;

  public static final int info = 2131427799;

  public static final int italic = 2131427803;

  public static final int item_touch_helper_previous_elevation = 2131427805;

  /**
   * Because all values here are distinct, any set of them can serve as case labels in one switch
   * statement; two equal values among the labels would stop such a switch from compiling.
   */
  public static final int jump_to_end_fab = 2131427813;

  public static final int key_registration_button_style = 2131427814;

  public static final int language_button = 2131427819;

  public static final int language_downloading_spinner = 2131427820;

  public static final int language_pack_icon = 2131427821;

  public static final int larger = 2131427830;

  public static final int line1 = 2131427845;

  public static final int line3 = 2131427846;

  public static final int listMode = 2131427851;

  public static final int list_item = 2131427852;

  public static final int loudness_circle = 2131427859;

  public static final int main_container = 2131427862;

  public static final int message = 2131427878;

  public static final int mic_options = 2131427879;

  public static final int middle = 2131427880;

  public static final int multiply = 2131427892;

  public static final int never = 2131427903;

  /**
   * next_result is 2131427907 and previous_result is 2131427974, far apart because names sort
   * alphabetically, so fields used together need not sit near each other in value.
   */
  public static final int next_result = 2131427907;

  public static final int none = 2131427910;

  public static final int normal = 2131427911;

  public static final int notification_background = 2131427913;

  public static final int notification_main_column = 2131427914;

  public static final int notification_main_column_container = 2131427915;

  public static final int off = 2131427917;

  public static final int on = 2131427918;

  public static final int other_languages_button = 2131427941;

  public static final int parentPanel = 2131427949;

  public static final int phrase_edit_text = 2131427958;

  public static final int phrase_edit_text_layout = 2131427959;

  public static final int phrase_text_view = 2131427960;

  public static final int preferences_detail = 2131427968;

  public static final int preferences_header = 2131427969;

  public static final int preferences_sliding_pane_layout = 2131427970;

  public static final int preview_text = 2131427972;

  public static final int preview_text_scroll = 2131427973;

  public static final int previous_result = 2131427974;

  public static final int primary_language_button = 2131427976;

  public static final int progress_circular = 2131427980;

  public static final int progress_horizontal = 2131427981;

  public static final int prompt_parent_sheet = 2131427983;

  public static final int radio = 2131427985;

  public static final int recent_search_container = 2131427989;

  public static final int recent_search_recycler_view = 2131427990;

  public static final int recycler_view = 2131427997;

  public static final int relayoutWhenComplete = 2131427999;

  public static final int relayoutWhenMoved = 2131428000;

  public static final int report_drawn = 2131428001;

  public static final int result_position = 2131428004;

  public static final int right_icon = 2131428010;

  public static final int right_side = 2131428011;

  public static final int screen = 2131428025;

  public static final int scribe_app_bar_stub = 2131428026;

  public static final int scribe_banner = 2131428027;

  public static final int scrollIndicatorDown = 2131428029;

  public static final int scrollIndicatorUp = 2131428030;

  public static final int scrollView = 2131428031;

  public static final int search_badge = 2131428034;

  /**
   * search_banner also exists in R$layout, as 0x7f0e00c1; this id is 2131428035, or 0x7f0b02c3,
   * and the two are not interchangeable.
   */
  public static final int search_banner = 2131428035;

  public static final int search_bar = 2131428036;

  public static final int search_button = 2131428037;

  public static final int search_close_btn = 2131428038;

  public static final int search_edit_frame = 2131428039;

  public static final int search_go_btn = 2131428040;

  public static final int search_mag_icon = 2131428041;

  public static final int search_option = 2131428042;

  public static final int search_plate = 2131428043;

  public static final int search_result_recycler_view = 2131428044;

  public static final int search_src_text = 2131428045;

  public static final int search_view = 2131428046;

  public static final int search_voice_btn = 2131428047;

  public static final int secondary_action_button = 2131428048;

  public static final int secondary_language_button = 2131428051;

  public static final int seekbar = 2131428052;

  public static final int seekbar_value = 2131428053;

  public static final int select_dialog_listview = 2131428055;

  public static final int send_to_convo_thread_button = 2131428068;

  public static final int session_name_edit_text = 2131428069;

  public static final int settings_help = 2131428071;

  public static final int shortcut = 2131428086;

  public static final int showCustom = 2131428087;

  public static final int showHome = 2131428088;

  public static final int showTitle = 2131428089;

  public static final int sign_language_button = 2131428090;

  public static final int similar_sounds_container = 2131428091;

  public static final int similar_sounds_icon = 2131428092;

  public static final int similar_sounds_summary = 2131428093;

  public static final int similar_sounds_title = 2131428094;

  public static final int smaller = 2131428103;

  public static final int snackbar_text = 2131428105;

  public static final int sound_event_chip = 2131428121;

  public static final int sound_event_info_layout = 2131428122;

  public static final int sound_event_view = 2131428123;

  public static final int spacer = 2131428133;

  public static final int speaker_registration_container = 2131428136;

  public static final int special_effects_controller_view_tag = 2131428137;

  public static final int speech_compass_button = 2131428139;

  public static final int speech_compass_button_container = 2131428140;

  /**
   * speech_compass_edge_glow_motion also names a layout in R$layout; here it is an id, and the
   * _stub field below is a separate id one higher, 2131428142, so the view and its stub never
   * share a number. The toggle motion top and bottom pairs follow the same pattern.
   */
  public static final int speech_compass_edge_glow_motion = 2131428141;

  public static final int speech_compass_edge_glow_motion_stub = 2131428142;

  public static final int speech_compass_my_speech_dropdown_button = 2131428143;

  public static final int speech_compass_toggle_motion_bottom = 2131428144;

  public static final int speech_compass_toggle_motion_bottom_stub = 2131428145;

  public static final int speech_compass_toggle_motion_top = 2131428146;

  public static final int speech_compass_toggle_motion_top_stub = 2131428147;

  public static final int spinner = 2131428149;

  public static final int split_action_bar = 2131428151;

  public static final int src_atop = 2131428156;

  public static final int src_in = 2131428157;

  public static final int src_over = 2131428158;

  public static final int submenuarrow = 2131428172;

  public static final int submit_area = 2131428173;

  public static final int swipe_to_see_container = 2131428332;

  public static final int swipe_up_to_clear_container = 2131428333;

  public static final int switchWidget = 2131428334;

  public static final int tabMode = 2131428339;

  public static final int tabletop_bar_container = 2131428340;

  public static final int tabletop_bar_stub = 2131428341;

  public static final int tabletop_bottom_container = 2131428342;

  public static final int tabletop_divider = 2131428343;

  public static final int tabletop_dual_screen = 2131428344;

  public static final int tabletop_keyboard = 2131428345;

  public static final int tabletop_language = 2131428346;

  public static final int tabletop_settings = 2131428347;

  public static final int tabletop_sign_language = 2131428348;

  public static final int tabletop_speech_compass = 2131428349;

  /**
   * The tag_* fields and the *_tag fields such as fragment_container_view_tag are ids usable as
   * keys for View.setTag(int, Object), which requires a resource id as its key; their distinct
   * values keep an object stored under one key from replacing one stored under another on the same
   * view.
   */
  public static final int tag_accessibility_actions = 2131428350;

  public static final int tag_accessibility_clickable_spans = 2131428351;

  public static final int tag_accessibility_heading = 2131428352;

  public static final int tag_accessibility_pane_title = 2131428353;

  public static final int tag_compat_insets_dispatch = 2131428354;

  public static final int tag_on_apply_window_listener = 2131428355;

  public static final int tag_on_receive_content_listener = 2131428356;

  public static final int tag_on_receive_content_mime_types = 2131428357;

  public static final int tag_screen_reader_focusable = 2131428358;

  public static final int tag_state_description = 2131428359;

  public static final int tag_system_bar_state_monitor = 2131428360;

  public static final int tag_transition_group = 2131428361;

  public static final int tag_unhandled_key_event_manager = 2131428362;

  public static final int tag_unhandled_key_listeners = 2131428363;

  public static final int tag_window_insets_animation_callback = 2131428364;

  /**
   * text, text2, textSpacerNoButtons, textSpacerNoTitle and text_container show the ASCII order at
   * work: the digit 2 sorts before capital S, which sorts before the underscore, and the values
   * 2131428365, 2131428366, 2131428368, 2131428369 and 2131428372 rise to match.
   */
  public static final int text = 2131428365;

  public static final int text2 = 2131428366;

  public static final int textSpacerNoButtons = 2131428368;

  public static final int textSpacerNoTitle = 2131428369;

  public static final int text_container = 2131428372;

  public static final int text_size_container = 2131428378;

  public static final int text_size_container_wrapper = 2131428379;

  public static final int text_size_slider = 2131428380;

  public static final int text_size_title = 2131428381;

  public static final int time = 2131428389;

  public static final int timestamp = 2131428391;

  public static final int tips = 2131428392;

  public static final int title = 2131428396;

  public static final int titleDividerNoCustom = 2131428397;

  public static final int title_template = 2131428398;

  public static final int top = 2131428406;

  public static final int topPanel = 2131428407;

  public static final int transcript = 2131428412;

  public static final int transcript_info = 2131428413;

  public static final int tts_toggle = 2131428436;

  public static final int type_back = 2131428442;

  public static final int type_back_clear_button = 2131428443;

  public static final int type_back_container = 2131428444;

  public static final int type_back_edit_text = 2131428445;

  public static final int type_back_inner_container = 2131428446;

  public static final int type_back_scrollbar = 2131428447;

  public static final int unchecked = 2131428448;

  public static final int uniform = 2131428449;

  public static final int up = 2131428451;

  public static final int useLogo = 2131428452;

  public static final int use_previous_url_check_box = 2131428453;

  /**
   * The four view_tree_* ids are not a contiguous block: view_tree_lifecycle_owner is 2131428461
   * and the next is 2131428463, so stepping by one would produce a number that no field here
   * holds.
   */
  public static final int view_tree_lifecycle_owner = 2131428461;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131428463;

  public static final int view_tree_saved_state_registry_owner = 2131428464;

  public static final int view_tree_view_model_store_owner = 2131428465;

  public static final int visible_removing_fragment_view_tag = 2131428467;

  public static final int withText = 2131428472;

  /**
   * wrap_content has the largest value, 2131428476 or 0x7f0b047c; every entry stays far below the
   * 16-bit limit of 0xffff, so the top two bytes 0x7f0b are the same for every field.
   */
  public static final int wrap_content = 2131428476;
}
