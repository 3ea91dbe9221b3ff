/*
 * Holds one public static final int constant per named color entry, so other code reads these
 * values straight from the class and no method or instance state is involved. The fields are
 * listed in name order, and their values climb strictly from top to bottom, so no two share a
 * value and a name's position in the list matches its position in numeric order. The values are
 * not contiguous: runs of consecutive numbers are broken by gaps, some of one number and some of
 * more than a thousand. Each initializer is a constant expression, so the Java compiler copies the
 * number into every class that reads it. Code compiled against one set of values keeps those
 * numbers until it is rebuilt.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.broadcast;

/**
 * Declared final, so it cannot be subclassed. Every member except the constructor is static, so no
 * field here depends on an instance existing.
 */
public final class R$color {

    /**
     * The constructor is public and has an empty body. new R$color() therefore compiles and yields
     * an object that holds no state, and the constants are still reached through the class name.
     */
    public R$color() {
        /* empty */
    }

    /**
     * Names run in character-code order and values follow the same order. A _dark name sorts
     * before its _light twin, so this pair differs by one: 2131099680 here and 2131099681 on the
     * next line. Java enforces neither the order nor the values; the ordering is only a pattern
     * the list keeps.
     */
    public static final  int abc_background_cache_hint_selector_material_dark = 2131099680;
    public static final  int abc_background_cache_hint_selector_material_light = 2131099681;
    /**
     * "borderless" sorts ahead of "text" because 'b' comes before 't'. That puts the borderless
     * entry at 2131099682 and the plain colored text entry at 2131099683.
     */
    public static final  int abc_btn_colored_borderless_text_material = 2131099682;
    public static final  int abc_btn_colored_text_material = 2131099683;
    public static final  int abc_color_highlight_material = 2131099684;
    /**
     * A name that is a prefix of a longer one sorts first. abc_decor_view_status_guard is
     * therefore 2131099685 and its _light form is 2131099686.
     */
    public static final  int abc_decor_view_status_guard = 2131099685;
    public static final  int abc_decor_view_status_guard_light = 2131099686;
    public static final  int abc_hint_foreground_material_dark = 2131099687;
    public static final  int abc_hint_foreground_material_light = 2131099688;
    public static final  int abc_primary_text_disable_only_material_dark = 2131099689;
    public static final  int abc_primary_text_disable_only_material_light = 2131099690;
    public static final  int abc_primary_text_material_dark = 2131099691;
    public static final  int abc_primary_text_material_light = 2131099692;
    /**
     * The same prefix rule places abc_search_url_text at 2131099693, ahead of its _normal,
     * _pressed and _selected forms at 2131099694 through 2131099696.
     */
    public static final  int abc_search_url_text = 2131099693;
    public static final  int abc_search_url_text_normal = 2131099694;
    public static final  int abc_search_url_text_pressed = 2131099695;
    public static final  int abc_search_url_text_selected = 2131099696;
    public static final  int abc_secondary_text_material_dark = 2131099697;
    public static final  int abc_secondary_text_material_light = 2131099698;
    /**
     * The abc_tint_ run ends at 2131099704. This closes a fully contiguous block that began at
     * 2131099680: 25 names on 25 consecutive values.
     */
    public static final  int abc_tint_btn_checkable = 2131099699;
    public static final  int abc_tint_default = 2131099700;
    public static final  int abc_tint_edittext = 2131099701;
    public static final  int abc_tint_seek_thumb = 2131099702;
    public static final  int abc_tint_spinner = 2131099703;
    public static final  int abc_tint_switch_track = 2131099704;
    /**
     * Both accent entries follow without a gap, at 2131099705 and 2131099706.
     */
    public static final  int accent_material_dark = 2131099705;
    public static final  int accent_material_light = 2131099706;
    /**
     * This is the first hole: 2131099707 is unused. Code must not assume the next name's value is
     * the previous value plus one, because here the step is two.
     */
    public static final  int androidx_core_ripple_material_light = 2131099708;
    public static final  int androidx_core_secondary_text_default_material_light = 2131099709;
    /**
     * "floating" sorts before "material", so the four background entries take 2131099710 through
     * 2131099713 in floating-dark, floating-light, dark, light order.
     */
    public static final  int background_floating_material_dark = 2131099710;
    public static final  int background_floating_material_light = 2131099711;
    public static final  int background_material_dark = 2131099712;
    public static final  int background_material_light = 2131099713;
    /**
     * After 2131099713 the values resume at 2131099722, leaving eight numbers unused. The two
     * bias_ entries sit at 2131099722 and 2131099723.
     */
    public static final  int bias_word_option_background_color = 2131099722;
    public static final  int bias_word_option_delete_icon_tint_color = 2131099723;
    /**
     * 2131099724 is skipped. The three bottom_app_bar_ entries take 2131099725 to 2131099727, and
     * bright_foreground continues directly at 2131099728.
     */
    public static final  int bottom_app_bar_fab_background = 2131099725;
    public static final  int bottom_app_bar_fab_tint_color = 2131099726;
    public static final  int bottom_app_bar_primary_color = 2131099727;
    /**
     * Six bright_foreground entries run 2131099728 to 2131099733 in disabled, inverse, then plain
     * order, since 'd' comes before 'i' and 'i' before 'm'.
     */
    public static final  int bright_foreground_disabled_material_dark = 2131099728;
    public static final  int bright_foreground_disabled_material_light = 2131099729;
    public static final  int bright_foreground_inverse_material_dark = 2131099730;
    public static final  int bright_foreground_inverse_material_light = 2131099731;
    public static final  int bright_foreground_material_dark = 2131099732;
    public static final  int bright_foreground_material_light = 2131099733;
    /**
     * Five numbers, 2131099734 to 2131099738, are unused. The button pair lands at 2131099739 and
     * 2131099740.
     */
    public static final  int button_material_dark = 2131099739;
    public static final  int button_material_light = 2131099740;
    /**
     * "answer" sorts before "decline", giving 2131099741 and 2131099742.
     */
    public static final  int call_notification_answer_color = 2131099741;
    public static final  int call_notification_decline_color = 2131099742;
    /**
     * This name mixes upper and lower case. It still sorts after call_notification because its
     * second character 'o' follows 'a'. Four numbers are skipped, so the two colorAccent entries
     * are 2131099747 and 2131099748.
     */
    public static final  int colorAccentPrimary = 2131099747;
    public static final  int colorAccentSecondary = 2131099748;
    /**
     * The value jumps from 2131099748 to 2131099800, so 51 numbers lie unused between these
     * neighbours.
     */
    public static final  int dialogTextColor = 2131099800;
    /**
     * The four dim_foreground entries take consecutive values 2131099801 to 2131099804, in
     * disabled-dark, disabled-light, dark, light order.
     */
    public static final  int dim_foreground_disabled_material_dark = 2131099801;
    public static final  int dim_foreground_disabled_material_light = 2131099802;
    public static final  int dim_foreground_material_dark = 2131099803;
    public static final  int dim_foreground_material_light = 2131099804;
    /**
     * 27 numbers, 2131099805 through 2131099831, are skipped before this entry at 2131099832.
     */
    public static final  int edit_text_hint_color = 2131099832;
    /**
     * The error pair follows with no gap, at 2131099833 and 2131099834.
     */
    public static final  int error_color_material_dark = 2131099833;
    public static final  int error_color_material_light = 2131099834;
    /**
     * Ten values are skipped here (2131099835 to 2131099844); the foreground pair takes 2131099845
     * and 2131099846.
     */
    public static final  int foreground_material_dark = 2131099845;
    public static final  int foreground_material_light = 2131099846;
    /**
     * This is the widest jump in the class. Going from 2131099846 to 2131100983 is a step of 1137,
     * so a value's distance from its neighbour says nothing about how related the two names are.
     */
    public static final  int google_grey900_plus1_color = 2131100983;
    public static final  int google_grey900_plus3_color = 2131100984;
    /**
     * The step from 2131100984 to 2131101096 is 112. The highlighted pair then takes 2131101096
     * and 2131101097.
     */
    public static final  int highlighted_text_material_dark = 2131101096;
    public static final  int highlighted_text_material_light = 2131101097;
    /**
     * Four numbers (2131101098 to 2131101101) are skipped, so this entry sits at 2131101102.
     */
    public static final  int language_item_icon_color = 2131101102;
    /**
     * A jump of 626 separates 2131101102 from this value, 2131101728.
     */
    public static final  int main_activity_background = 2131101728;
    /**
     * The three blue-grey shades run 2131101729 to 2131101731. Their suffixes 800, 900 and 950
     * happen to sort numerically as well as by character.
     */
    public static final  int material_blue_grey_800 = 2131101729;
    public static final  int material_blue_grey_900 = 2131101730;
    public static final  int material_blue_grey_950 = 2131101731;
    /**
     * 2131101732 is unused. The two deep-teal shades take 2131101733 and 2131101734.
     */
    public static final  int material_deep_teal_200 = 2131101733;
    public static final  int material_deep_teal_500 = 2131101734;
    /**
     * Suffixes sort by character, not by number. "50" follows "300" because '5' comes after '3',
     * so material_grey_50 is 2131101811, between grey_300 at 2131101810 and grey_600 at
     * 2131101812.
     */
    public static final  int material_grey_100 = 2131101809;
    public static final  int material_grey_300 = 2131101810;
    public static final  int material_grey_50 = 2131101811;
    public static final  int material_grey_600 = 2131101812;
    public static final  int material_grey_800 = 2131101813;
    public static final  int material_grey_850 = 2131101814;
    public static final  int material_grey_900 = 2131101815;
    /**
     * After grey_900 at 2131101815 the values skip 133 numbers; this entry sits at 2131101949.
     */
    public static final  int ninety_percent_black = 2131101949;
    /**
     * The two notification entries follow directly, at 2131101950 and 2131101951.
     */
    public static final  int notification_action_color_filter = 2131101950;
    public static final  int notification_icon_bg_color = 2131101951;
    /**
     * Three values are skipped (2131101952 to 2131101954), giving 2131101955.
     */
    public static final  int preference_fallback_accent_color = 2131101955;
    /**
     * There are eight primary entries, from 2131101956 to 2131101963. primary_dark comes before
     * primary_material, which comes before primary_text, since 'd' precedes 'm' and 'm' precedes
     * 't'.
     */
    public static final  int primary_dark_material_dark = 2131101956;
    public static final  int primary_dark_material_light = 2131101957;
    public static final  int primary_material_dark = 2131101958;
    public static final  int primary_material_light = 2131101959;
    public static final  int primary_text_default_material_dark = 2131101960;
    public static final  int primary_text_default_material_light = 2131101961;
    public static final  int primary_text_disabled_material_dark = 2131101962;
    public static final  int primary_text_disabled_material_light = 2131101963;
    /**
     * Four numbers are skipped before this entry. From here quantum_ names run without a single
     * gap to quantum_yellowA700 at 2131102310: 343 names on 343 consecutive values.
     */
    public static final  int quantum_amber100 = 2131101968;
    public static final  int quantum_amber200 = 2131101969;
    public static final  int quantum_amber300 = 2131101970;
    public static final  int quantum_amber400 = 2131101971;
    /**
     * amber50 sorts after amber400 because '5' follows '4', so it takes 2131101972, between
     * 2131101971 and 2131101973. Entries suffixed with A come after every digit-suffixed one,
     * since digits sort before 'A'.
     */
    public static final  int quantum_amber50 = 2131101972;
    public static final  int quantum_amber500 = 2131101973;
    public static final  int quantum_amber600 = 2131101974;
    public static final  int quantum_amber700 = 2131101975;
    public static final  int quantum_amber800 = 2131101976;
    public static final  int quantum_amber900 = 2131101977;
    /**
     * Amber has no bare-name entry. Its family is 14 entries: ten numbered shades and four A
     * shades, covering 2131101968 to 2131101981.
     */
    public static final  int quantum_amberA100 = 2131101978;
    public static final  int quantum_amberA200 = 2131101979;
    public static final  int quantum_amberA400 = 2131101980;
    public static final  int quantum_amberA700 = 2131101981;
    /**
     * The five black_ entries run 2131101982 to 2131101986 in the order 100, divider, hint_text,
     * secondary_text, text. That is character order, because '1' sorts before every letter.
     */
    public static final  int quantum_black_100 = 2131101982;
    public static final  int quantum_black_divider = 2131101983;
    public static final  int quantum_black_hint_text = 2131101984;
    public static final  int quantum_black_secondary_text = 2131101985;
    public static final  int quantum_black_text = 2131101986;
    /**
     * Blue-grey has eleven shades including 950 and no A shades. It spans 2131101987 to
     * 2131101997.
     */
    public static final  int quantum_bluegrey100 = 2131101987;
    public static final  int quantum_bluegrey200 = 2131101988;
    public static final  int quantum_bluegrey300 = 2131101989;
    public static final  int quantum_bluegrey400 = 2131101990;
    public static final  int quantum_bluegrey50 = 2131101991;
    public static final  int quantum_bluegrey500 = 2131101992;
    public static final  int quantum_bluegrey600 = 2131101993;
    public static final  int quantum_bluegrey700 = 2131101994;
    public static final  int quantum_bluegrey800 = 2131101995;
    public static final  int quantum_bluegrey900 = 2131101996;
    public static final  int quantum_bluegrey950 = 2131101997;
    /**
     * A bare family name is a prefix of its shades and so sorts first. quantum_brown at 2131101998
     * precedes brown100, and its eleven entries end at 2131102008 with no A shades.
     */
    public static final  int quantum_brown = 2131101998;
    public static final  int quantum_brown100 = 2131101999;
    public static final  int quantum_brown200 = 2131102000;
    public static final  int quantum_brown300 = 2131102001;
    public static final  int quantum_brown400 = 2131102002;
    public static final  int quantum_brown50 = 2131102003;
    public static final  int quantum_brown500 = 2131102004;
    public static final  int quantum_brown600 = 2131102005;
    public static final  int quantum_brown700 = 2131102006;
    public static final  int quantum_brown800 = 2131102007;
    public static final  int quantum_brown900 = 2131102008;
    /**
     * Cyan has the full 15-entry form: bare name, ten numbered shades, then A100, A200, A400 and
     * A700. It spans 2131102009 to 2131102023, with cyan50 at 2131102014 between cyan400 and
     * cyan500.
     */
    public static final  int quantum_cyan = 2131102009;
    public static final  int quantum_cyan100 = 2131102010;
    public static final  int quantum_cyan200 = 2131102011;
    public static final  int quantum_cyan300 = 2131102012;
    public static final  int quantum_cyan400 = 2131102013;
    public static final  int quantum_cyan50 = 2131102014;
    public static final  int quantum_cyan500 = 2131102015;
    public static final  int quantum_cyan600 = 2131102016;
    public static final  int quantum_cyan700 = 2131102017;
    public static final  int quantum_cyan800 = 2131102018;
    public static final  int quantum_cyan900 = 2131102019;
    public static final  int quantum_cyanA100 = 2131102020;
    public static final  int quantum_cyanA200 = 2131102021;
    public static final  int quantum_cyanA400 = 2131102022;
    public static final  int quantum_cyanA700 = 2131102023;
    /**
     * Deep orange repeats the 15-entry form, from 2131102024 to 2131102038.
     */
    public static final  int quantum_deeporange = 2131102024;
    public static final  int quantum_deeporange100 = 2131102025;
    public static final  int quantum_deeporange200 = 2131102026;
    public static final  int quantum_deeporange300 = 2131102027;
    public static final  int quantum_deeporange400 = 2131102028;
    public static final  int quantum_deeporange50 = 2131102029;
    public static final  int quantum_deeporange500 = 2131102030;
    public static final  int quantum_deeporange600 = 2131102031;
    public static final  int quantum_deeporange700 = 2131102032;
    public static final  int quantum_deeporange800 = 2131102033;
    public static final  int quantum_deeporange900 = 2131102034;
    public static final  int quantum_deeporangeA100 = 2131102035;
    public static final  int quantum_deeporangeA200 = 2131102036;
    public static final  int quantum_deeporangeA400 = 2131102037;
    public static final  int quantum_deeporangeA700 = 2131102038;
    /**
     * "deeporange" precedes "deeppurple" because 'o' comes before 'p'. Deep purple's 15 entries
     * run 2131102039 to 2131102053.
     */
    public static final  int quantum_deeppurple = 2131102039;
    public static final  int quantum_deeppurple100 = 2131102040;
    public static final  int quantum_deeppurple200 = 2131102041;
    public static final  int quantum_deeppurple300 = 2131102042;
    public static final  int quantum_deeppurple400 = 2131102043;
    public static final  int quantum_deeppurple50 = 2131102044;
    public static final  int quantum_deeppurple500 = 2131102045;
    public static final  int quantum_deeppurple600 = 2131102046;
    public static final  int quantum_deeppurple700 = 2131102047;
    public static final  int quantum_deeppurple800 = 2131102048;
    public static final  int quantum_deeppurple900 = 2131102049;
    public static final  int quantum_deeppurpleA100 = 2131102050;
    public static final  int quantum_deeppurpleA200 = 2131102051;
    public static final  int quantum_deeppurpleA400 = 2131102052;
    public static final  int quantum_deeppurpleA700 = 2131102053;
    /**
     * The two error entries sort between deeppurple and googblue, taking 2131102054 and
     * 2131102055.
     */
    public static final  int quantum_error_dark = 2131102054;
    public static final  int quantum_error_light = 2131102055;
    /**
     * The four goog families follow in blue, green, red, yellow order, 15 entries each. Blue is
     * 2131102056 to 2131102070.
     */
    public static final  int quantum_googblue = 2131102056;
    public static final  int quantum_googblue100 = 2131102057;
    public static final  int quantum_googblue200 = 2131102058;
    public static final  int quantum_googblue300 = 2131102059;
    public static final  int quantum_googblue400 = 2131102060;
    public static final  int quantum_googblue50 = 2131102061;
    public static final  int quantum_googblue500 = 2131102062;
    public static final  int quantum_googblue600 = 2131102063;
    public static final  int quantum_googblue700 = 2131102064;
    public static final  int quantum_googblue800 = 2131102065;
    public static final  int quantum_googblue900 = 2131102066;
    public static final  int quantum_googblueA100 = 2131102067;
    public static final  int quantum_googblueA200 = 2131102068;
    public static final  int quantum_googblueA400 = 2131102069;
    public static final  int quantum_googblueA700 = 2131102070;
    /**
     * The green family continues directly at 2131102071 and ends at 2131102085.
     */
    public static final  int quantum_googgreen = 2131102071;
    public static final  int quantum_googgreen100 = 2131102072;
    public static final  int quantum_googgreen200 = 2131102073;
    public static final  int quantum_googgreen300 = 2131102074;
    public static final  int quantum_googgreen400 = 2131102075;
    public static final  int quantum_googgreen50 = 2131102076;
    public static final  int quantum_googgreen500 = 2131102077;
    public static final  int quantum_googgreen600 = 2131102078;
    public static final  int quantum_googgreen700 = 2131102079;
    public static final  int quantum_googgreen800 = 2131102080;
    public static final  int quantum_googgreen900 = 2131102081;
    public static final  int quantum_googgreenA100 = 2131102082;
    public static final  int quantum_googgreenA200 = 2131102083;
    public static final  int quantum_googgreenA400 = 2131102084;
    public static final  int quantum_googgreenA700 = 2131102085;
    /**
     * The red family spans 2131102086 to 2131102100.
     */
    public static final  int quantum_googred = 2131102086;
    public static final  int quantum_googred100 = 2131102087;
    public static final  int quantum_googred200 = 2131102088;
    public static final  int quantum_googred300 = 2131102089;
    public static final  int quantum_googred400 = 2131102090;
    public static final  int quantum_googred50 = 2131102091;
    public static final  int quantum_googred500 = 2131102092;
    public static final  int quantum_googred600 = 2131102093;
    public static final  int quantum_googred700 = 2131102094;
    public static final  int quantum_googred800 = 2131102095;
    public static final  int quantum_googred900 = 2131102096;
    public static final  int quantum_googredA100 = 2131102097;
    public static final  int quantum_googredA200 = 2131102098;
    public static final  int quantum_googredA400 = 2131102099;
    public static final  int quantum_googredA700 = 2131102100;
    /**
     * The yellow family spans 2131102101 to 2131102115. It is separate from quantum_yellow further
     * down, which sorts later because 'y' follows 'g'.
     */
    public static final  int quantum_googyellow = 2131102101;
    public static final  int quantum_googyellow100 = 2131102102;
    public static final  int quantum_googyellow200 = 2131102103;
    public static final  int quantum_googyellow300 = 2131102104;
    public static final  int quantum_googyellow400 = 2131102105;
    public static final  int quantum_googyellow50 = 2131102106;
    public static final  int quantum_googyellow500 = 2131102107;
    public static final  int quantum_googyellow600 = 2131102108;
    public static final  int quantum_googyellow700 = 2131102109;
    public static final  int quantum_googyellow800 = 2131102110;
    public static final  int quantum_googyellow900 = 2131102111;
    public static final  int quantum_googyellowA100 = 2131102112;
    public static final  int quantum_googyellowA200 = 2131102113;
    public static final  int quantum_googyellowA400 = 2131102114;
    public static final  int quantum_googyellowA700 = 2131102115;
    /**
     * Grey has 13 entries, 2131102116 to 2131102128: bare name, ten numbered shades, then
     * greyblack1000 and greywhite1000.
     */
    public static final  int quantum_grey = 2131102116;
    public static final  int quantum_grey100 = 2131102117;
    public static final  int quantum_grey200 = 2131102118;
    public static final  int quantum_grey300 = 2131102119;
    public static final  int quantum_grey400 = 2131102120;
    public static final  int quantum_grey50 = 2131102121;
    public static final  int quantum_grey500 = 2131102122;
    public static final  int quantum_grey600 = 2131102123;
    public static final  int quantum_grey700 = 2131102124;
    public static final  int quantum_grey800 = 2131102125;
    public static final  int quantum_grey900 = 2131102126;
    /**
     * greyblack1000 lands after grey900 because 'b' sorts after '9'. The two take 2131102127 and
     * 2131102128.
     */
    public static final  int quantum_greyblack1000 = 2131102127;
    public static final  int quantum_greywhite1000 = 2131102128;
    /**
     * Indigo's 15 entries span 2131102129 to 2131102143.
     */
    public static final  int quantum_indigo = 2131102129;
    public static final  int quantum_indigo100 = 2131102130;
    public static final  int quantum_indigo200 = 2131102131;
    public static final  int quantum_indigo300 = 2131102132;
    public static final  int quantum_indigo400 = 2131102133;
    public static final  int quantum_indigo50 = 2131102134;
    public static final  int quantum_indigo500 = 2131102135;
    public static final  int quantum_indigo600 = 2131102136;
    public static final  int quantum_indigo700 = 2131102137;
    public static final  int quantum_indigo800 = 2131102138;
    public static final  int quantum_indigo900 = 2131102139;
    public static final  int quantum_indigoA100 = 2131102140;
    public static final  int quantum_indigoA200 = 2131102141;
    public static final  int quantum_indigoA400 = 2131102142;
    public static final  int quantum_indigoA700 = 2131102143;
    /**
     * Light blue spans 2131102144 to 2131102158, and light green follows at 2131102159 to
     * 2131102173.
     */
    public static final  int quantum_lightblue = 2131102144;
    public static final  int quantum_lightblue100 = 2131102145;
    public static final  int quantum_lightblue200 = 2131102146;
    public static final  int quantum_lightblue300 = 2131102147;
    public static final  int quantum_lightblue400 = 2131102148;
    public static final  int quantum_lightblue50 = 2131102149;
    public static final  int quantum_lightblue500 = 2131102150;
    public static final  int quantum_lightblue600 = 2131102151;
    public static final  int quantum_lightblue700 = 2131102152;
    public static final  int quantum_lightblue800 = 2131102153;
    public static final  int quantum_lightblue900 = 2131102154;
    public static final  int quantum_lightblueA100 = 2131102155;
    public static final  int quantum_lightblueA200 = 2131102156;
    public static final  int quantum_lightblueA400 = 2131102157;
    public static final  int quantum_lightblueA700 = 2131102158;
    public static final  int quantum_lightgreen = 2131102159;
    public static final  int quantum_lightgreen100 = 2131102160;
    public static final  int quantum_lightgreen200 = 2131102161;
    public static final  int quantum_lightgreen300 = 2131102162;
    public static final  int quantum_lightgreen400 = 2131102163;
    public static final  int quantum_lightgreen50 = 2131102164;
    public static final  int quantum_lightgreen500 = 2131102165;
    public static final  int quantum_lightgreen600 = 2131102166;
    public static final  int quantum_lightgreen700 = 2131102167;
    public static final  int quantum_lightgreen800 = 2131102168;
    public static final  int quantum_lightgreen900 = 2131102169;
    public static final  int quantum_lightgreenA100 = 2131102170;
    public static final  int quantum_lightgreenA200 = 2131102171;
    public static final  int quantum_lightgreenA400 = 2131102172;
    public static final  int quantum_lightgreenA700 = 2131102173;
    /**
     * "lime" follows "lightgreen" because 'm' sorts after 'g'. Lime spans 2131102174 to
     * 2131102188.
     */
    public static final  int quantum_lime = 2131102174;
    public static final  int quantum_lime100 = 2131102175;
    public static final  int quantum_lime200 = 2131102176;
    public static final  int quantum_lime300 = 2131102177;
    public static final  int quantum_lime400 = 2131102178;
    public static final  int quantum_lime50 = 2131102179;
    public static final  int quantum_lime500 = 2131102180;
    public static final  int quantum_lime600 = 2131102181;
    public static final  int quantum_lime700 = 2131102182;
    public static final  int quantum_lime800 = 2131102183;
    public static final  int quantum_lime900 = 2131102184;
    public static final  int quantum_limeA100 = 2131102185;
    public static final  int quantum_limeA200 = 2131102186;
    public static final  int quantum_limeA400 = 2131102187;
    public static final  int quantum_limeA700 = 2131102188;
    /**
     * Orange's 15 entries span 2131102189 to 2131102203.
     */
    public static final  int quantum_orange = 2131102189;
    public static final  int quantum_orange100 = 2131102190;
    public static final  int quantum_orange200 = 2131102191;
    public static final  int quantum_orange300 = 2131102192;
    public static final  int quantum_orange400 = 2131102193;
    public static final  int quantum_orange50 = 2131102194;
    public static final  int quantum_orange500 = 2131102195;
    public static final  int quantum_orange600 = 2131102196;
    public static final  int quantum_orange700 = 2131102197;
    public static final  int quantum_orange800 = 2131102198;
    public static final  int quantum_orange900 = 2131102199;
    public static final  int quantum_orangeA100 = 2131102200;
    public static final  int quantum_orangeA200 = 2131102201;
    public static final  int quantum_orangeA400 = 2131102202;
    public static final  int quantum_orangeA700 = 2131102203;
    /**
     * Pink spans 2131102204 to 2131102218.
     */
    public static final  int quantum_pink = 2131102204;
    public static final  int quantum_pink100 = 2131102205;
    public static final  int quantum_pink200 = 2131102206;
    public static final  int quantum_pink300 = 2131102207;
    public static final  int quantum_pink400 = 2131102208;
    public static final  int quantum_pink50 = 2131102209;
    public static final  int quantum_pink500 = 2131102210;
    public static final  int quantum_pink600 = 2131102211;
    public static final  int quantum_pink700 = 2131102212;
    public static final  int quantum_pink800 = 2131102213;
    public static final  int quantum_pink900 = 2131102214;
    public static final  int quantum_pinkA100 = 2131102215;
    public static final  int quantum_pinkA200 = 2131102216;
    public static final  int quantum_pinkA400 = 2131102217;
    public static final  int quantum_pinkA700 = 2131102218;
    /**
     * Purple spans 2131102219 to 2131102233.
     */
    public static final  int quantum_purple = 2131102219;
    public static final  int quantum_purple100 = 2131102220;
    public static final  int quantum_purple200 = 2131102221;
    public static final  int quantum_purple300 = 2131102222;
    public static final  int quantum_purple400 = 2131102223;
    public static final  int quantum_purple50 = 2131102224;
    public static final  int quantum_purple500 = 2131102225;
    public static final  int quantum_purple600 = 2131102226;
    public static final  int quantum_purple700 = 2131102227;
    public static final  int quantum_purple800 = 2131102228;
    public static final  int quantum_purple900 = 2131102229;
    public static final  int quantum_purpleA100 = 2131102230;
    public static final  int quantum_purpleA200 = 2131102231;
    public static final  int quantum_purpleA400 = 2131102232;
    public static final  int quantum_purpleA700 = 2131102233;
    /**
     * Teal spans 2131102234 to 2131102248.
     */
    public static final  int quantum_teal = 2131102234;
    public static final  int quantum_teal100 = 2131102235;
    public static final  int quantum_teal200 = 2131102236;
    public static final  int quantum_teal300 = 2131102237;
    public static final  int quantum_teal400 = 2131102238;
    public static final  int quantum_teal50 = 2131102239;
    public static final  int quantum_teal500 = 2131102240;
    public static final  int quantum_teal600 = 2131102241;
    public static final  int quantum_teal700 = 2131102242;
    public static final  int quantum_teal800 = 2131102243;
    public static final  int quantum_teal900 = 2131102244;
    public static final  int quantum_tealA100 = 2131102245;
    public static final  int quantum_tealA200 = 2131102246;
    public static final  int quantum_tealA400 = 2131102247;
    public static final  int quantum_tealA700 = 2131102248;
    /**
     * The three vanilla families have no bare name and 14 entries each. Blue runs 2131102249 to
     * 2131102262, green 2131102263 to 2131102276, and red 2131102277 to 2131102290.
     */
    public static final  int quantum_vanillablue100 = 2131102249;
    public static final  int quantum_vanillablue200 = 2131102250;
    public static final  int quantum_vanillablue300 = 2131102251;
    public static final  int quantum_vanillablue400 = 2131102252;
    public static final  int quantum_vanillablue50 = 2131102253;
    public static final  int quantum_vanillablue500 = 2131102254;
    public static final  int quantum_vanillablue600 = 2131102255;
    public static final  int quantum_vanillablue700 = 2131102256;
    public static final  int quantum_vanillablue800 = 2131102257;
    public static final  int quantum_vanillablue900 = 2131102258;
    public static final  int quantum_vanillablueA100 = 2131102259;
    public static final  int quantum_vanillablueA200 = 2131102260;
    public static final  int quantum_vanillablueA400 = 2131102261;
    public static final  int quantum_vanillablueA700 = 2131102262;
    public static final  int quantum_vanillagreen100 = 2131102263;
    public static final  int quantum_vanillagreen200 = 2131102264;
    public static final  int quantum_vanillagreen300 = 2131102265;
    public static final  int quantum_vanillagreen400 = 2131102266;
    public static final  int quantum_vanillagreen50 = 2131102267;
    public static final  int quantum_vanillagreen500 = 2131102268;
    public static final  int quantum_vanillagreen600 = 2131102269;
    public static final  int quantum_vanillagreen700 = 2131102270;
    public static final  int quantum_vanillagreen800 = 2131102271;
    public static final  int quantum_vanillagreen900 = 2131102272;
    public static final  int quantum_vanillagreenA100 = 2131102273;
    public static final  int quantum_vanillagreenA200 = 2131102274;
    public static final  int quantum_vanillagreenA400 = 2131102275;
    public static final  int quantum_vanillagreenA700 = 2131102276;
    public static final  int quantum_vanillared100 = 2131102277;
    public static final  int quantum_vanillared200 = 2131102278;
    public static final  int quantum_vanillared300 = 2131102279;
    public static final  int quantum_vanillared400 = 2131102280;
    public static final  int quantum_vanillared50 = 2131102281;
    public static final  int quantum_vanillared500 = 2131102282;
    public static final  int quantum_vanillared600 = 2131102283;
    public static final  int quantum_vanillared700 = 2131102284;
    public static final  int quantum_vanillared800 = 2131102285;
    public static final  int quantum_vanillared900 = 2131102286;
    public static final  int quantum_vanillaredA100 = 2131102287;
    public static final  int quantum_vanillaredA200 = 2131102288;
    public static final  int quantum_vanillaredA400 = 2131102289;
    public static final  int quantum_vanillaredA700 = 2131102290;
    /**
     * The five white_ entries use the same suffixes, in the same order, as the black_ ones.
     * white_text at 2131102295 sits 309 above black_text at 2131101986.
     */
    public static final  int quantum_white_100 = 2131102291;
    public static final  int quantum_white_divider = 2131102292;
    public static final  int quantum_white_hint_text = 2131102293;
    public static final  int quantum_white_secondary_text = 2131102294;
    public static final  int quantum_white_text = 2131102295;
    /**
     * Yellow is the last 15-entry family, from 2131102296 to 2131102310, where the gapless quantum
     * run ends.
     */
    public static final  int quantum_yellow = 2131102296;
    public static final  int quantum_yellow100 = 2131102297;
    public static final  int quantum_yellow200 = 2131102298;
    public static final  int quantum_yellow300 = 2131102299;
    public static final  int quantum_yellow400 = 2131102300;
    public static final  int quantum_yellow50 = 2131102301;
    public static final  int quantum_yellow500 = 2131102302;
    public static final  int quantum_yellow600 = 2131102303;
    public static final  int quantum_yellow700 = 2131102304;
    public static final  int quantum_yellow800 = 2131102305;
    public static final  int quantum_yellow900 = 2131102306;
    public static final  int quantum_yellowA100 = 2131102307;
    public static final  int quantum_yellowA200 = 2131102308;
    public static final  int quantum_yellowA400 = 2131102309;
    public static final  int quantum_yellowA700 = 2131102310;
    /**
     * The ripple pair continues straight on at 2131102311 and 2131102312.
     */
    public static final  int ripple_material_dark = 2131102311;
    public static final  int ripple_material_light = 2131102312;
    /**
     * The six scribe_ entries take 2131102313 to 2131102318 in order: background, color_accent,
     * divider_color, frame_background, stroke_color, window_background.
     */
    public static final  int scribe_background = 2131102313;
    public static final  int scribe_color_accent = 2131102314;
    public static final  int scribe_divider_color = 2131102315;
    public static final  int scribe_frame_background = 2131102316;
    public static final  int scribe_stroke_color = 2131102317;
    public static final  int scribe_window_background = 2131102318;
    /**
     * The four secondary_text entries run 2131102319 to 2131102322.
     */
    public static final  int secondary_text_default_material_dark = 2131102319;
    public static final  int secondary_text_default_material_light = 2131102320;
    public static final  int secondary_text_disabled_material_dark = 2131102321;
    public static final  int secondary_text_disabled_material_light = 2131102322;
    /**
     * A step of 163 separates 2131102322 from 2131102485. The three sound_category entries sort
     * environmental, human, music.
     */
    public static final  int sound_category_environmental_color = 2131102485;
    public static final  int sound_category_human_color = 2131102486;
    public static final  int sound_category_music_color = 2131102487;
    /**
     * The two sound_event entries follow at 2131102488 and 2131102489.
     */
    public static final  int sound_event_info_icon_tint = 2131102488;
    public static final  int sound_event_info_text_color = 2131102489;
    /**
     * The switch_thumb entries jump by 284 to 2131102773 and run through 2131102778. The order is
     * disabled, plain and normal, since 'd' comes before 'm' and 'm' before 'n'.
     */
    public static final  int switch_thumb_disabled_material_dark = 2131102773;
    public static final  int switch_thumb_disabled_material_light = 2131102774;
    public static final  int switch_thumb_material_dark = 2131102775;
    public static final  int switch_thumb_material_light = 2131102776;
    public static final  int switch_thumb_normal_material_dark = 2131102777;
    public static final  int switch_thumb_normal_material_light = 2131102778;
    /**
     * The two tabletop entries follow directly, at 2131102779 and 2131102780.
     */
    public static final  int tabletop_button_background_tint = 2131102779;
    public static final  int tabletop_surface_bright_button_background_tint = 2131102780;
    /**
     * "tabletop" precedes "textflow" because 'a' comes before 'e'. The textflow pair takes
     * 2131102781 and 2131102782.
     */
    public static final  int textflow_text_color = 2131102781;
    public static final  int textflow_timestamp_color = 2131102782;
    /**
     * 2131102783 is unused. The tooltip pair takes 2131102784 and 2131102785.
     */
    public static final  int tooltip_background_dark = 2131102784;
    public static final  int tooltip_background_light = 2131102785;
    /**
     * 2131102786 is unused. The nine type_back entries then run 2131102787 to 2131102795 in
     * character order of their suffixes.
     */
    public static final  int type_back_area_background = 2131102787;
    public static final  int type_back_button_drawable_tint = 2131102788;
    /**
     * The _highlighted form extends button_drawable_tint, so it follows its base directly:
     * 2131102788, then 2131102789.
     */
    public static final  int type_back_button_drawable_tint_highlighted = 2131102789;
    public static final  int type_back_edit_text_color = 2131102790;
    public static final  int type_back_resizing_button_color = 2131102791;
    /**
     * The four view_button entries take 2131102792 to 2131102795, in background_tint,
     * drawable_tint, stroke_color, text order.
     */
    public static final  int type_back_view_button_background_tint = 2131102792;
    public static final  int type_back_view_button_drawable_tint = 2131102793;
    public static final  int type_back_view_button_stroke_color = 2131102794;
    public static final  int type_back_view_button_text = 2131102795;
    /**
     * This is the highest value, with 2131102796 skipped before it. The list spans 2131099680 to
     * 2131102797, a range of 3118 numbers of which only 472 are assigned to fields.
     */
    public static final  int zero_percent_black = 2131102797;
}
