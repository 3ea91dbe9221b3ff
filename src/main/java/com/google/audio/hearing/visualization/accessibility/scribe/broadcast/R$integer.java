/*
 * Maps integer resource names of the package to int ids of type 0x7f0c. Each value is the key of
 * an integer resource, not the integer itself: atypical_speech_order_number, for example, is
 * 0x7f0c0003, and its number must be read through the platform's Resources.getInteger.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.broadcast;

/**
 * Integer resources
 */
public final class R$integer {
  public static final int abc_config_activityDefaultDur = 0x7f0c0000;

  public static final int abc_config_activityShortDur = 0x7f0c0001;

  public static final int atypical_speech_order_number = 0x7f0c0003;

  public static final int audio_input_order_number = 0x7f0c0004;

  public static final int banner_text_line_width = 0x7f0c0005;

  /**
   * bias_word_characters_max_length is also a key, 2131492870 in decimal; comparing a text length
   * with it directly would test against a number above two billion.
   */
  public static final int bias_word_characters_max_length = 0x7f0c0006;

  public static final int cancel_button_image_alpha = 0x7f0c0008;

  public static final int config_tooltipAnimTime = 0x7f0c000e;

  public static final int custom_word_order_number = 0x7f0c000f;

  public static final int languages_order_number = 0x7f0c004e;

  public static final int preferences_detail_pane_weight = 0x7f0c009b;

  public static final int preferences_header_pane_weight = 0x7f0c009c;

  public static final int project_relate_order_number = 0x7f0c009d;

  public static final int status_bar_notification_info_maxnum = 0x7f0c00a1;

  public static final int tts_voice_order_number = 0x7f0c00aa;
}
