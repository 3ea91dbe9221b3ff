/*
 * Supplies logging lookups: findIndexForLabel turns a preference entry's displayed text into a
 * numeric index by matching it against strings loaded from the Context, and eight public
 * NavigableMaps hold range labels. Each map is a TreeMap filled once in the static initializer,
 * keyed by ascending upper bounds with one label per range, so a ceiling lookup on a value finds
 * its range. The maps are static and shared by every caller.
 */
package unnamed;

import android.content.Context;

import java.util.NavigableMap;
import java.util.TreeMap;

public final class LoggingBuckets {
	/**
	 * Created at its declaration, which runs before the static block, so the block can fill it
	 * directly; the other seven maps are assigned inside the block before their puts.
	 */
	public static final NavigableMap audioDurationBuckets = new TreeMap();
	public static final NavigableMap audioSizeBuckets;
	public static final NavigableMap countBuckets;
	public static final NavigableMap longDurationBuckets;
	public static final NavigableMap smallCountBuckets;
	public static final NavigableMap itemCountBuckets;
	public static final NavigableMap ratioBuckets;
	public static final NavigableMap latencyBuckets;

	/**
	 * Tests candidates in a fixed order and returns the index of the first resource text equal to
	 * selectedEntry; if two resources resolve to the same text, the earlier branch wins. The
	 * returned indices are not contiguous: the notifications dialog title gives 78, and 51 to 53
	 * never come back.
	 */
	public static int findIndexForLabel(Context context, String selectedEntry) {
		int i;
		if (context.getString(2131952894).equals(selectedEntry)) {
			i = 27;
		} else if (context.getString(R.string.recording_option_audio).equals(selectedEntry)) {
			i = 28;
		} else if (context.getString(R.string.recording_option_compact).equals(selectedEntry)) {
			i = 29;
		} else if (context.getString(R.string.notifications_dialog_title_text).equals(selectedEntry)) {
			i = 78;
		} else if (context.getString(R.string.no_recording_icon_title_text).equals(selectedEntry)) {
			i = 30;
		} else if (context.getString(R.string.recording_icon_title_text).equals(selectedEntry)) {
			i = 31;
		} else if (context.getString(R.string.persistent_notification_title_text).equals(selectedEntry)) {
			i = 32;
		} else if (context.getString(2131952774).equals(selectedEntry)) {
			// The chime text is formatted with 1 and then 2, so only those two counts map to 34
			// and 35; an entry built with any other count falls through the remaining checks.
			i = 33;
		} else if (String.format(context.getString(R.string.chime_value_text), 1).equals(selectedEntry)) {
			i = 34;
		} else if (String.format(context.getString(R.string.chime_value_text), 2).equals(selectedEntry)) {
			i = 35;
		} else if (context.getString(R.string.offline_speech_recognition_option_warn_online).equals(selectedEntry)) {
			i = 36;
		} else if (context.getString(R.string.offline_speech_recognition_option_online).equals(selectedEntry)) {
			i = 37;
		} else if (context.getString(R.string.vibration_option_immediately_only).equals(selectedEntry)) {
			i = 38;
		} else if (context.getString(R.string.vibration_option_once).equals(selectedEntry)) {
			i = 39;
		} else if (context.getString(2131952777).equals(selectedEntry)) {
			i = 40;
		} else if (context.getString(R.string.battery_saver_mode_option_low).equals(selectedEntry)) {
			i = 41;
		} else if (context.getString(R.string.battery_saver_mode_option_normal).equals(selectedEntry)) {
			i = 42;
		} else if (context.getString(2131952817).equals(selectedEntry)) {
			i = 43;
		} else if (context.getString(R.string.notification_importance_minimum).equals(selectedEntry)) {
			i = 44;
		} else if (context.getString(R.string.notification_importance_low).equals(selectedEntry)) {
			i = 45;
		} else if (context.getString(R.string.max_sound_record_time_option_two_hours).equals(selectedEntry)) {
			i = 46;
		} else if (context.getString(R.string.pref_bg_recording_title).equals(selectedEntry)) {
			i = 47;
		} else if (context.getString(R.string.max_sound_record_time_option_four_hours).equals(selectedEntry)) {
			i = 48;
		} else if (context.getString(R.string.theme_option_light).equals(selectedEntry)) {
			i = 49;
		} else if (context.getString(R.string.theme_option_dark).equals(selectedEntry)) {
			i = 50;
		} else if (context.getString(2131952927).equals(selectedEntry)) {
			i = 54;
		} else if (context.getString(R.string.keep_device_locked_automatic).equals(selectedEntry)) {
			i = 55;
		} else if (context.getString(R.string.keep_device_locked_always).equals(selectedEntry)) {
			i = 56;
		} else {
			// Fallback for text matched by no branch; a null selectedEntry also lands here, since
			// equals(null) is false.
			i = 1;
		}
		return i;
	}

	static {
		// Keys here are Long, so lookups must pass a long; an Integer key would fail TreeMap's
		// comparison with ClassCastException.
		audioDurationBuckets.put(15L, "LESS_THAN_14_SECONDS");
		audioDurationBuckets.put(29L, "15_TO_29_SECONDS");
		audioDurationBuckets.put(44L, "30_TO_44_SECONDS");
		audioDurationBuckets.put(59L, "45_TO_59_SECONDS");
		audioDurationBuckets.put(119L, "60_TO_119_SECONDS");
		audioDurationBuckets.put(179L, "120_TO_179_SECONDS");
		audioDurationBuckets.put(239L, "180_TO_239_SECONDS");
		audioDurationBuckets.put(299L, "240_TO_299_SECONDS");
		audioDurationBuckets.put(599L, "5_TO_9_MINUTES");
		audioDurationBuckets.put(1199L, "10_TO_19_MINUTES");
		audioDurationBuckets.put(1799L, "20_TO_29_MINUTES");
		audioDurationBuckets.put(3599L, "30_to_59_MINUTES");
		audioDurationBuckets.put(5399L, "60_to_89_MINUTES");
		audioDurationBuckets.put(7199L, "90_to_119_MINUTES");
		audioDurationBuckets.put(14399L, "2_to_4_HOURS");
		audioDurationBuckets.put(21599L, "4_to_6_HOURS");
		audioDurationBuckets.put(28799L, "6_to_8_HOURS");
		// Long.MAX_VALUE as the top key gives every long a ceiling entry: ceilingEntry(100L) lands
		// on 119L, "60_TO_119_SECONDS", and ceilingEntry(30000L) on this catch-all.
		audioDurationBuckets.put(Long.MAX_VALUE, "LONGER_THAN_8_HOURS");
		audioSizeBuckets = new TreeMap();
		audioSizeBuckets.put(20L, "");
		audioSizeBuckets.put(100L, "");
		audioSizeBuckets.put(500L, "");
		audioSizeBuckets.put(2000L, "");
		audioSizeBuckets.put(5000L, "");
		audioSizeBuckets.put(10000L, "");
		audioSizeBuckets.put(20000L, "");
		audioSizeBuckets.put(40000L, "");
		audioSizeBuckets.put(60000L, "");
		audioSizeBuckets.put(80000L, "");
		audioSizeBuckets.put(100000L, "");
		audioSizeBuckets.put(120000L, "");
		audioSizeBuckets.put(140000L, "");
		audioSizeBuckets.put(160000L, "");
		audioSizeBuckets.put(180000L, "");
		audioSizeBuckets.put(200000L, "");
		// Same catch-all scheme: ceilingEntry(150L) returns the 500L entry, and anything above
		// 200000 reaches this last one.
		audioSizeBuckets.put(Long.MAX_VALUE, "More than 200000");
		countBuckets = new TreeMap();
		// Integer keys, unlike the Long maps above, so lookups here need an int; ceilingEntry(7)
		// gives 10, "6_to_10_TIMES".
		countBuckets.put(5, "LESS_THAN_OR_EQUAL_TO_5_TIMES");
		countBuckets.put(10, "6_to_10_TIMES");
		countBuckets.put(15, "11_TO_15_TIMES");
		countBuckets.put(20, "16_TO_20_TIMES");
		countBuckets.put(30, "21_TO_30_TIMES");
		countBuckets.put(40, "31_TO_40_TIMES");
		countBuckets.put(50, "41_TO_50_TIMES");
		countBuckets.put(Integer.MAX_VALUE, "MORE_THAN_50_TIMES");
		longDurationBuckets = new TreeMap();
		// ceilingEntry(86400L), one day in seconds, gives 172799L, "24_to_47_HOURS".
		longDurationBuckets.put(3599L, "LESS_THAN_60_MINUTES");
		longDurationBuckets.put(7199L, "60_to_119_MINUTES");
		longDurationBuckets.put(21599L, "2_TO_5_HOURS");
		longDurationBuckets.put(43199L, "6_TO_11_HOURS");
		longDurationBuckets.put(86399L, "12_TO_23_HOURS");
		longDurationBuckets.put(172799L, "24_to_47_HOURS");
		longDurationBuckets.put(518399L, "2_to_6_DAYS");
		longDurationBuckets.put(1209599L, "7_to_13_DAYS");
		longDurationBuckets.put(Long.MAX_VALUE, "LONGER_THAN_2_WEEKS");
		smallCountBuckets = new TreeMap();
		// ceilingEntry(25) gives 29, "20_TO_29_TIMES".
		smallCountBuckets.put(3, "LESS_THAN_OR_EQUAL_TO_3_TIMES");
		smallCountBuckets.put(9, "4_to_9_TIMES");
		smallCountBuckets.put(19, "10_TO_19_TIMES");
		smallCountBuckets.put(29, "20_TO_29_TIMES");
		smallCountBuckets.put(Integer.MAX_VALUE, "MORE_THAN_30_TIMES");
		itemCountBuckets = new TreeMap();
		// Zero has its own key, so ceilingEntry(0) returns "0_ITEM" while 1 up to 20 map to key
		// 20.
		itemCountBuckets.put(0, "0_ITEM");
		itemCountBuckets.put(20, "1_To_20_ITEMS");
		itemCountBuckets.put(50, "21_To_50_ITEMS");
		itemCountBuckets.put(100, "51_TO_100_ITEMS");
		itemCountBuckets.put(200, "101_TO_200_ITEMS");
		itemCountBuckets.put(300, "201_TO_300_ITEMS");
		itemCountBuckets.put(500, "301_TO_500_ITEMS");
		itemCountBuckets.put(1000, "501_TO_1000_ITEMS");
		itemCountBuckets.put(Integer.MAX_VALUE, "MORE_THAN_1000_ITEMS");
		ratioBuckets = new TreeMap();
		// Float keys need float lookups; 0.0F is its own range, so ceilingEntry(0.05F) lands on
		// 0.1F, "MORE_THAN_0%_To_10%", while exactly 0 gives "0%".
		ratioBuckets.put(0.0F, "0%");
		ratioBuckets.put(0.1F, "MORE_THAN_0%_To_10%");
		ratioBuckets.put(0.2F, "");
		ratioBuckets.put(0.3F, "");
		ratioBuckets.put(0.4F, "");
		ratioBuckets.put(0.5F, "");
		ratioBuckets.put(0.6F, "");
		ratioBuckets.put(0.7F, "");
		ratioBuckets.put(0.8F, "");
		ratioBuckets.put(0.9F, "");
		ratioBuckets.put(Float.MAX_VALUE, "");
		latencyBuckets = new TreeMap();
		latencyBuckets.put(100L, "LESS_THAN_OR_EQUAL_TO_100_MILLISECONDS");
		latencyBuckets.put(300L, "101_TO_300_MILLISECONDS");
		latencyBuckets.put(500L, "301_TO_500_MILLISECONDS");
		latencyBuckets.put(700L, "501_TO_700_MILLISECONDS");
		latencyBuckets.put(1000L, "701_TO_1000_MILLISECONDS");
		latencyBuckets.put(1500L, "1001_TO_1500_MILLISECONDS");
		// The top key is read from NetworkStabilityChecker.interval while this class initializes,
		// so that class is initialized then too; no MAX_VALUE entry follows, so ceilingEntry for a
		// latency above that key returns null.
		latencyBuckets.put(NetworkStabilityChecker.interval.getMillis(), "1501_TO_2000_MILLISECONDS");
	}
}
