/*
 * Static helpers in one class. They cover Guava-style argument and state checks that build their
 * message only on failure, ASCII case helpers, and SharedPreferences reads and writes keyed by
 * string resources. Two protobuf-lite builders fill RequestConfig and AudioInputInfo, and other
 * helpers turn resource arrays into integer lists, validate stored list settings, add a day prefix
 * to a formatted time and size a scroll ratio. Two synchronized instance methods add and remove
 * weakly held UpdateCallbacks on the running ScribeAccessibilityService. Both lock on its static
 * weak reference, so they never edit the callback list at once.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.preference.SwitchPreference;

import com.google.audio.hearing.visualization.accessibility.scribe.ScribeAccessibilityService;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.time.Duration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import com.google.common.flogger.GoogleLogger;
import org.joda.time.Chronology;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.DurationFieldType;
import org.joda.time.LocalDate;
import org.joda.time.chrono.ISOChronology;
import com.google.common.collect.ImmutableMap;
import com.google.common.primitives.Ints;
import com.google.android.material.snackbar.Snackbar;

public final class ScribeUtils2 {
	public static volatile SharedState sharedState;

	/** Returns the empty string if {@code str} is null, or {@code str} otherwise. */
	public static String orEmpty(String str) {
		return (str == null) ? "" : str;
	}

	/** Returns true if the specified string is null or empty. */
	public static boolean isNullOrEmpty(String str) {
		return str == null || str.isEmpty();
	}

	/** Returns a label carrying the simple name of the specified class. */
	public static SimpleNameTag classLabel(Class c) {
		return new SimpleNameTag(c.getSimpleName());
	}

	/** Returns a label carrying the simple class name of the specified object. */
	public static SimpleNameTag labelOf(Object obj) {
		return new SimpleNameTag(obj.getClass().getSimpleName());
	}

	/** Returns the first non-null of two values. If both values are null, throws an NPE. */
	public static Object firstNonNull(Object a, Object b) {
		// a is checked first, so when both are non-null a wins; firstNonNull(null, "x") returns
		// "x".
		if (a != null) {
			return a;
		} else if (b != null) {
			return b;
		}
		throw new NullPointerException("Both parameters are null");
	}

	/**
	 * Lowercases only A through Z; other characters, non-ASCII letters such as 'É' included, are
	 * kept. When nothing changes, the same String instance comes back.
	 */
	public static String toLowerAscii(String s) {
		int length = s.length();

		// First pass: look for uppercase ASCII. Avoid copying the string if it doesn't contain any.
		for (int i = 0; i < length; i++) {
			if (isUpperAscii(s.charAt(i))) {
				char[] chars = s.toCharArray();
				for (; i < length; i++) {
					char c = chars[i];
					if (isUpperAscii(c)) {
						// ASCII upper and lower case differ only in bit 0x20: 'A' is 0x41 and 'a'
						// is 0x61, so the XOR maps one to the other. The inner loop resumes at the
						// first uppercase index, because earlier characters need no change.
						chars[i] = (char) (c ^ 0x20);
					}
				}
				return String.valueOf(chars);
			}
		}
		return s; // no uppercase ASCII chars
	}

	public static boolean equalsIgnoreAsciiCase(CharSequence a, CharSequence b) {
		// a.length() is read before the identity check, so a must be non-null even when b is the
		// same reference.
		int length = a.length();

		if (a == b) return true;

		if (length == b.length()) {
			for (int i = 0; i < length; i++) {
				char aChar = a.charAt(i);
				char bChar = b.charAt(i);

				if (aChar != bChar) {
					// Differing characters still match if they are the same ASCII letter: 'Q' and
					// 'q' both give index 16. For '@', (0x40 | 32) - 'a' is -1, which the char
					// cast makes 65535, so the range test rejects it. Checking aIndex alone
					// suffices, because equality forces bIndex to the same value.
					int aIndex = letterIndex(aChar);
					int bIndex = letterIndex(bChar);

					if (aIndex >= 26 || aIndex != bIndex) {
						return false;
					}
				}
			}
			return true;
		}
		return false;
	}

	/** Returns the alphabet index of an ASCII letter, or a value of 26 or more for any other character. */
	private static int letterIndex(char c) {
		// OR with 32 folds 'A'..'Z' onto 'a'..'z'. The char cast turns results below 'a' into
		// large unsigned values, so a single comparison against 26 rejects every character that is
		// not an ASCII letter.
		return (char) ((c | 32) - 'a');
	}

	public static boolean isLowerAscii(char c) {
		return c >= 'a' && c <= 'z';
	}

	/** Returns true if this character is in the ASCII range and is uppercase. */
	public static boolean isUpperAscii(char c) {
		return c >= 'A' && c <= 'Z';
	}

	public static boolean checkRecoverableState() {
		int unusedMode = FeatureFlags.mode;
		return DownloadUtils.isFourOrFive(1);
	}

	/**
	 * Fills a RequestConfig from its default instance: interval 1000 ms, mode 2, level 1, offset
	 * 0. Each field write is paired with its own bit in bitField0_ (1, 2, 16, 128), which records
	 * the field as set.
	 */
	public static RequestConfig buildDefaultRequest() {
		MessageBuilder builder = RequestConfig.DEFAULT_INSTANCE.createBuilder();
		DurationMessage interval = DurationMessages.fromMillis(1000L);

		// The check repeats before every write so each write lands on a mutable instance;
		// copyOnWrite first replaces an immutable instance with a mutable copy.
		if (!builder.instance.isMutable()) {
			builder.copyOnWrite();
		}
		RequestConfig request = (RequestConfig) builder.instance;
		interval.getClass();
		request.interval = interval;
		request.bitField0_ |= 1;
		if (!builder.instance.isMutable()) {
			builder.copyOnWrite();
		}
		RequestConfig request2 = (RequestConfig) builder.instance;
		request2.bitField0_ |= 2;
		request2.mode = 2;
		if (!builder.instance.isMutable()) {
			builder.copyOnWrite();
		}
		RequestConfig request3 = (RequestConfig) builder.instance;
		request3.level = 1;
		request3.bitField0_ |= 16;
		int unusedMode = FeatureFlags.mode;
		if (!builder.instance.isMutable()) {
			builder.copyOnWrite();
		}
		request3 = (RequestConfig) builder.instance;
		request3.offset = 0;
		request3.bitField0_ |= 128;
		return (RequestConfig) builder.build();
	}

	/** Makes a horizontally centered message bar. */
	public static Snackbar makeCenteredSnackbar(View view, CharSequence s) {
		Snackbar make = Snackbar.make(view, s, Snackbar.LENGTH_SHORT);
		// The cast assumes FrameLayout parameters; any other parameter type throws
		// ClassCastException.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) make.getView().getLayoutParams();
		// OR keeps any existing vertical gravity, such as BOTTOM, and adds horizontal centering.
		// Setting the params back makes the view apply them.
		params.gravity |= Gravity.CENTER_HORIZONTAL;
		make.getView().setLayoutParams(params);
		return make;
	}

	/**
	 * Filters the entries by an allow list; devices without the Pixel experience feature whose
	 * component belongs to the Google search app only allow the empty key.
	 */
	public static ImmutableMap collectFilteredEntries(Context context, Map map) {
		GoogleLogger logger = ScribeUtils.LOGGER;
		ComponentName name;
		List list;
		// Short-circuit && means getDefaultComponent runs only on devices lacking the checked
		// system feature. When all three tests hold, the allow list has one element; otherwise it
		// is the offline language locales from the feature flags.
		if (!context.getPackageManager().hasSystemFeature("com.google.android.feature.PIXEL_EXPERIENCE")
				&& (name = ComponentResolver.getDefaultComponent(context)) != null
				&& name.getPackageName().equals("com.google.android.googlequicksearchbox")) {
			list = Arrays.asList(new String[]{""});
		} else {
			list = TranscribeFeaturesFlags.instance.get().getOfflineLanguageLocales().locales_;
		}
		// Entries must pass both predicates, and the two ModeFunction instances give each result
		// entry its key and value. Guava's toImmutableMap throws IllegalArgumentException if two
		// entries yield the same key; an empty input gives an empty map.
		return (ImmutableMap) map.entrySet().stream().filter(new FilterPredicate(list, 8)).filter(new EntryPredicate(15)).collect(ImmutableMap.toImmutableMap(new ModeFunction(7), new ModeFunction(8)));
	}

	public static Duration getAccessibilityTimeout(Context context, Duration duration) {
		// Flag 4 is AccessibilityManager.FLAG_CONTENT_CONTROLS. The system returns a timeout that
		// reflects the user's accessibility preference, or the given one if none is set. The
		// duration is narrowed to int, so more than Integer.MAX_VALUE milliseconds overflows.
		return Duration.ofMillis(((AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE))
				.getRecommendedTimeoutMillis((int) duration.toMillis(), 4));
	}

	public static String getPreferenceString(Context context) {
		return PreferenceStore.getSharedPreferences(context).getString(
				context.getString(R.string.pref_auto_hearing_extension_enabled),
		context.getResources().getString(R.string.pref_auto_hearing_extension_enabled_default));
	}

	public static void setPreferenceAsync(Context context, boolean z) {
		// apply() updates memory at once and writes to disk in the background. The next method
		// uses synchronous commit(), and the two write different keys: combined here, unified
		// there.
		PreferenceStore.getSharedPreferences(context).edit().putBoolean(context.getString(R.string.pref_combined_enabled_key), z).apply();
	}

	public static void setPreferenceCommit(Context context, boolean z) {
		PreferenceStore.getSharedPreferences(context).edit().putBoolean(context.getString(R.string.pref_unified_enabled_key), z).commit();
	}

	public static void updateSwitchPreference(Context context, SwitchPreference switchPreference) {
		boolean combinedSetting = getCombinedSetting(context);
		switchPreference.setChecked(combinedSetting);
		switchPreference.setSummary(combinedSetting ? R.string.unified_control_summary_on : R.string.unified_control_summary_off);
	}

	public static boolean getBooleanSetting(Context context) {
		return PreferenceStore.getSharedPreferences(context).getBoolean(context.getString(R.string.pref_scribe_enabled_key), context.getResources().getBoolean(R.bool.pref_scribe_enabled_default));
	}

	public static boolean hasSetting(Context context) {
		return PreferenceStore.getSharedPreferences(context).contains(context.getString(R.string.pref_scribe_combined_enabled_key));
	}

	public static boolean getFlagSetting(Context context) {
		return PreferenceStore.getSharedPreferences(context).getBoolean(context.getString(R.string.pref_unified_enabled_flag), false);
	}

	public static boolean getDefaultedSetting(Context context) {
		return PreferenceStore.getSharedPreferences(context).getBoolean(context.getString(R.string.pref_scribe_combined_enabled_key), context.getResources().getBoolean(R.bool.pref_scribe_combined_enabled_default));
	}

	public static boolean getFeatureFlag(Context context) {
		return PreferenceStore.getSharedPreferences(context).getBoolean(context.getString(R.string.pref_scribe_feature_flag), false);
	}

	public static boolean getCombinedSetting(Context context) {
		SharedPreferences sharedPreferences = PreferenceStore.getSharedPreferences(context);
		// Lookup falls through three levels: the unified key if stored, else the key named by
		// string resource 2131952594, else the combined default resource. Example: unified absent
		// and the second key stored as false gives false.
		return sharedPreferences.getBoolean(context.getString(R.string.pref_unified_enabled_key), sharedPreferences.getBoolean(context.getString(2131952594), context.getResources().getBoolean(R.bool.pref_combined_enabled_default)));
	}

	public static void markFlagSet(Context context) {
		PreferenceStore.getSharedPreferences(context).edit().putBoolean(context.getString(R.string.pref_unified_enabled_flag), true).commit();
	}

	public static void markSettingSet(Context context) {
		PreferenceStore.getSharedPreferences(context).edit().putBoolean(context.getString(R.string.pref_scribe_combined_enabled_key), true).commit();
	}

	public static SoundEventLabel toSoundLabel(AudioInputInfo audioInputInfo) {
		// enumCase converts the stored version. Only cases 2 and 3 map the stored address back
		// through SoundEventLabel.fromKey; every other case, 0 included, gives UNKNOWN.
		int k = InternalHelpers.enumCase(audioInputInfo.version);
		if (k != 0 && k == 2 || ((k = InternalHelpers.enumCase(audioInputInfo.version)) != 0 && k == 3)) {
			return SoundEventLabel.fromKey(audioInputInfo.audioInputAddress);
		} else {
			return SoundEventLabel.UNKNOWN;
		}
	}

	/**
	 * Formats the idRes3 template with the idRes string as its argument and bolds that string's
	 * last occurrence. Example: "Settings" in "Open %1$s" gives "Open Settings", with lastIndexOf
	 * 5, end 13 and bold over 5..13.
	 */
	public static SpannableString buildBoldSpannable(Context context, int idRes, int idRes3) {
		String string = context.getString(idRes);
		String string2 = context.getString(idRes3, string);
		int lastIndexOf = string2.lastIndexOf(string);
		int length = string.length() + lastIndexOf;
		SpannableString valueOf = SpannableString.valueOf(string2);
		if (lastIndexOf == -1) {
			return valueOf;
		}
		// StyleSpan(1) is Typeface.BOLD, and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted
		// at either edge stays unbolded.
		valueOf.setSpan(new StyleSpan(1), lastIndexOf, length, 33);
		return valueOf;
	}

	public static int mapTextSize(Context context, int i, int i2, int i3) {
		// Maps a pixel size i to a level by position. i2 is the label array and i3 the typed array
		// of dimensions, and both must be the same length. Example: sizes [12, 16, 20] px with i =
		// 16 match at index 1 and return 2; a size not found returns 1.
		String[] stringArray = context.getResources().getStringArray(i2);
		int[] sizes = Ints.toArray(readSizeList(context, i3));

		if (stringArray.length != sizes.length) {
			throw new IllegalArgumentException("textSizeEntries and textSizeValues should be same size.");
		}
		for (int i4 = 0; i4 < sizes.length; i4++) {
			if (i == sizes[i4]) {
				return new int[]{1, 2, 3, 4, 5, 6}[i4];
			}
		}
		return 1;
	}

	public static String sizeName(int i) {
		switch (i) {
            case 1:
                return "HIGH";
            case 2:
                return "MEDIUM_HIGH";
            case 3:
                return "MEDIUM";
            case 4:
                // Priority 4's name is empty in the tree; it only labels BannerMessageController's log line.
                return "";
            case 5:
                return "LOWER";
            case 6:
                return "LOWEST";
            // Returns the four-letter string "null", so the result is never a null reference.
            default:
                return "null";
        }
	}


	private static String checkIndexMessage(int i, int i2, String str) {
		// Called only once an index is known to be out of range. A negative index is reported
		// first; otherwise the index is too large, unless size is negative, which throws
		// IllegalArgumentException. Example: index 5, size 3 gives "index (5) must not be greater
		// than size (3)".
		if (i < 0) {
			return CollectionUtils.format("%s (%s) must not be negative", str, i);
		} else if (i2 >= 0) {
			return CollectionUtils.format("%s (%s) must not be greater than size (%s)", str, i, i2);
		} else {
			throw new IllegalArgumentException(InternalHelpers.concat(i2, "negative size: "));
		}
	}

	public static AudioInputInfo toAudioInputInfo(SoundEventLabel soundLabel) {
		// The name is a fresh random UUID, so two calls for the same label give different names.
		// The address is the label's key, the label is the enum constant name and the version is
		// 1, with presence bits 1, 2, 8 and 4. Each getClass() call serves as a null check.
		MessageBuilder builder = AudioInputInfo.DEFAULT_INSTANCE.createBuilder();

		String uuid = UUID.randomUUID().toString();

		if (!builder.instance.isMutable()) {
			builder.copyOnWrite();
		}
		AudioInputInfo audioInputInfo = (AudioInputInfo) builder.instance;
		uuid.getClass();
		audioInputInfo.bitField0_ |= 1;
		audioInputInfo.audioInputName = uuid;
		String str = soundLabel.key;
		if (!builder.instance.isMutable()) {
			builder.copyOnWrite();
		}
		AudioInputInfo audioInputInfo2 = (AudioInputInfo) builder.instance;
		str.getClass();
		audioInputInfo2.bitField0_ |= 2;
		audioInputInfo2.audioInputAddress = str;
		String name = soundLabel.name();
		if (!builder.instance.isMutable()) {
			builder.copyOnWrite();
		}
		AudioInputInfo audioInputInfo3 = (AudioInputInfo) builder.instance;
		name.getClass();
		audioInputInfo3.bitField0_ |= 8;
		audioInputInfo3.label = name;
		if (!builder.instance.isMutable()) {
			builder.copyOnWrite();
		}
		audioInputInfo2 = (AudioInputInfo) builder.instance;
		audioInputInfo2.version = 1;
		audioInputInfo2.bitField0_ |= 4;
		return (AudioInputInfo) builder.build();
	}

	public static int getIntSetting(Context context, String str) {
		// The default is element 1 of pref_sound_loudness_values, read as dimension resources by
		// readSizeList, so the values are pixel sizes.
		return getListSetting(context, str, 1, R.array.pref_sound_loudness_values);
	}

	public static int getListSetting(Context context, String str, int i, int i2) {
		// The stored string must parse as an integer, or NumberFormatException is thrown; a value
		// outside the list falls back to the default. Example: list [10, 20, 30], i = 1, stored
		// "25" returns 20.
		List readSizeList = readSizeList(context, i2);
		int intValue = (Integer) readSizeList.get(i);
		int parseInt = Integer.parseInt(PreferenceStore.getSharedPreferences(context).getString(str, String.valueOf(intValue)));
		if (readSizeList.contains(parseInt)) {
			return parseInt;
		}
		return intValue;
	}

	/** The integers of a string-array resource, in order (such as ui_text_size_values). */
	public static List getStringList(Context context, int arrayResId) {
		String[] values = context.getResources().getStringArray(arrayResId);
		List list = new ArrayList(values.length);
		for (String value : values) {
			list.add(Integer.valueOf(Integer.parseInt(value)));
		}
		return list;
	}

	public static List readSizeList(Context context, int i) {
		TypedArray obtainTypedArray = context.getResources().obtainTypedArray(i);
		List arrayList = new ArrayList(obtainTypedArray.length());
		// Every entry must reference a dimension resource. An entry whose id is 0 is skipped, and
		// the size check below then throws. getDimensionPixelSize converts each value to whole
		// pixels for the display.
		for (int i2 = 0; i2 < obtainTypedArray.length(); i2++) {
			int resourceId = obtainTypedArray.getResourceId(i2, 0);
			if (resourceId != 0) {
				arrayList.add(Integer.valueOf(context.getResources().getDimensionPixelSize(resourceId)));
			}
		}
		if (arrayList.size() != obtainTypedArray.length()) {
			throw new IllegalArgumentException("sizeList and textSizeTypedArray should be same size.");
		}
		obtainTypedArray.recycle();
		return arrayList;
	}

	public static String formatTime(Context context, DateTime timestamp) {
		String str;
		if (DateFormat.is24HourFormat(context)) {
			str = "";
		} else {
			str = "";
		}
		return formatTimeWithPattern(context, timestamp, str);
	}

	public static String formatTimeWithPattern(Context context, DateTime timestamp, String str) {
		// The clock text comes from the ICU skeleton in the default locale; the rest of the method
		// only picks the day prefix around it.
		android.icu.text.DateFormat instanceForSkeleton = android.icu.text.DateFormat.getInstanceForSkeleton(str, Locale.getDefault());
		Date date = new Date(timestamp.getMillis());
		String format = instanceForSkeleton.format(date);

		DateTimeZone zone = DateTimeZone.getDefault();

		// Moves the timestamp into the default zone while keeping its instant, so the LocalDate
		// below is the local calendar date. Example: 23:30 UTC at UTC+2 falls on the next day, at
		// 01:30.
		Chronology calendar = DateTimeUtils.getChronology(timestamp.getChronology().withZone(zone));
		if (calendar != timestamp.getChronology()) {
			timestamp = new DateTime(timestamp.getMillis(), calendar);
		}

		LocalDate day = new LocalDate(timestamp);
		long now = DateTimeUtils.currentTimeMillis();
		LocalDate today = new LocalDate(now, ISOChronology.getInstance());

		DateTime todayStart = today.toDateTimeAtStartOfDay();
		DateTime dayStart = day.toDateTimeAtStartOfDay();
		Days zero = Days.ZERO;
		// getDifference(dayStart, todayStart) counts whole days from today's start to the
		// timestamp's day. Tomorrow gives 1 and three days ahead gives 3; a past date gives a
		// negative count, which takes the n-days template.
		Days span = Days.days(DurationFieldType.days().getField(DateTimeUtils.getInstantChronology(dayStart)).getDifference(dayStart.getMillis(), todayStart.getMillis()));

		if (span.getDays() == 0) {
			// Same day: no prefix.
		} else if (span.getDays() == 1) {
			format = String.format(context.getString(R.string.template_next_day), format);
		} else {
			format = String.format(context.getString(R.string.template_n_days_later), Integer.valueOf(span.getDays()), format);
		}
		return format;
	}

	public static void applyScrollRatio(ScrollTextFlowLayout scrollTextFlowLayout, View view, boolean z) {
		Context context = scrollTextFlowLayout.getContext();
		// A zero height would make the division below meaningless, so nothing changes until the
		// layout has a height.
		if (scrollTextFlowLayout.getHeight() == 0) {
			return;
		}
		// The space reserved for the footer is its top margin, both paddings and the footer view's
		// height. When z is true, the transcript maximum height is reserved instead.
		int height = context.getResources().getDimensionPixelSize(R.dimen.scroll_footer_margin_top) + context.getResources().getDimensionPixelSize(R.dimen.scroll_footer_padding_bottom) + context.getResources().getDimensionPixelSize(R.dimen.scroll_footer_padding_top) + view.getHeight();
		double height2 = (double) scrollTextFlowLayout.getHeight();
		double dimensionPixelSize = (double) (z ? (double) context.getResources().getDimensionPixelSize(R.dimen.transcript_max_height) : (double) height);
		// The ratio is the share of height left after the reservation, or 1.0 when the reservation
		// exceeds the height. Example: height 1000 and reservation 200 give 0.8; height 150 gives
		// 1.0.
		if (height2 < dimensionPixelSize) {
			dimensionPixelSize = 1.0d;
		} else {
			dimensionPixelSize = (height2 - dimensionPixelSize) / height2;
		}
		ScrollConfig settings = scrollTextFlowLayout.getPosition();
		settings.ratio = dimensionPixelSize;
		scrollTextFlowLayout.setPosition(settings);
	}

    public static void checkRepositionIndexes(int i, int i2, int i3) {
        // Valid when 0 <= start <= end <= size. The start bound is reported first, then the end
        // bound, then the order. Example: (2, 1, 5) passes both bound checks and reports "end
        // index (1) must not be less than start index (2)".
        if (i < 0 || i2 < i || i2 > i3) {
            if (i < 0 || i > i3) {
                throw new IndexOutOfBoundsException(checkIndexMessage(i, i3, "start index"));
            } else if (!(i2 >= 0 && i2 <= i3)) {
                throw new IndexOutOfBoundsException(checkIndexMessage(i2, i3, "end index"));
            }
            throw new IndexOutOfBoundsException(CollectionUtils.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i)));
        }
    }

    /**
     * Ensures the truth of an expression involving the state of the calling instance.
     */
    public static void checkState(boolean z) {
        if (!z) {
            throw new IllegalStateException();
        }
    }


    /** Ensures the truth of an expression involving the state of the calling instance. */
    public static void checkStateWithMessage(boolean z, Object obj) {
        if (!z) {
            throw new IllegalStateException((String) obj);
        }
    }

    /** Ensures the truth of an expression involving the state of the calling instance. */
    public static void checkStateInt(boolean z, String str, int i) {
        if (!z) {
            // The int is boxed and the message formatted only in the failure branch, so a passing
            // check builds nothing.
            throw new IllegalStateException(CollectionUtils.format(str, i));
        }
    }

    public static void checkStateObject(boolean z, String str, Object obj) {
        if (!z) {
            throw new IllegalStateException(CollectionUtils.format(str, obj));
        }
    }

    public static void checkStateTwoObjects(boolean z, String str, Object obj, Object obj2) {
        if (!z) {
            throw new IllegalStateException(CollectionUtils.format(str, obj, obj2));
        }
    }

    /** Ensures that {@code index} specifies a valid element in an array, list or string of size
     * {@code size}. An element index may range from zero, inclusive, to {@code size}, exclusive.
     *
     * @param index a user-supplied index identifying an element of an array, list or string
     * @param size  the size of that array, list or string
     * @throws IndexOutOfBoundsException if {@code index} is negative or is not less than {@code
     * size}
     * @throws IllegalArgumentException if {@code size} is negative
     */
    public static void checkElementIndex(int index, int size) {
        // The fast path handles 0 <= index < size. A negative size is reported only for a
        // non-negative index. Example: index 3, size 3 gives "index (3) must be less than size
        // (3)".
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                throw new IllegalArgumentException(InternalHelpers.concat(size, "negative size: "));
            }
            message = CollectionUtils.format("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = CollectionUtils.format("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Ensures that {@code index} specifies a valid <i>position</i> in an array, list or string of
     * size {@code size}. A position index may range from zero to {@code size}, inclusive.
     *
     * @param index a user-supplied index identifying a position in an array, list or string
     * @param size  the size of that array, list or string
     * @throws IndexOutOfBoundsException if {@code index} is negative or is greater than {@code size}
     * @throws IllegalArgumentException if {@code size} is negative
     */
    public static void checkPositionIndex(int index, int size) {
        // Unlike checkElementIndex, index == size passes; for example, 3 passes for size 3, the
        // slot just past the last element.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(checkIndexMessage(index, size, "index"));
        }
    }

    /**
     * Ensures the truth of an expression.
     */
    public static void checkArgument(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Ensures the truth of an expression.
     */
    public static void checkArgumentWithMessage(boolean z, Object obj) {
        if (!z) {
            throw new IllegalArgumentException((String) obj);
        }
    }

    /** Ensures the truth of an expression. */
    public static void checkArgumentChar(boolean z, String str, char c) {
        if (!z) {
            throw new IllegalArgumentException(CollectionUtils.format(str, Character.valueOf(c)));
        }
    }

    /** Ensures the truth of an expression. */
    public static void checkArgumentInt(boolean z, String str, int i) {
        if (!z) {
            throw new IllegalArgumentException(CollectionUtils.format(str, i));
        }
    }

    public static void checkArgumentLong(boolean z, String str, long j) {
        if (!z) {
            throw new IllegalArgumentException(CollectionUtils.format(str, j));
        }
    }

    public static void checkArgumentObject(boolean z, String str, Object obj) {
        if (!z) {
            throw new IllegalArgumentException(CollectionUtils.format(str, obj));
        }
    }

    /**
     * Ensures the truth of an expression.
     */
    public static void checkArgumentTwoInts(boolean b, String template, int p1, int p2) {
        if (!b) {
            throw new IllegalArgumentException(CollectionUtils.format(template, p1, p2));
        }
    }

    /** Ensures the truth of an expression. */
    public static void checkArgumentObjectInt(boolean z, String str, Object obj, int i) {
        if (!z) {
            throw new IllegalArgumentException(CollectionUtils.format(str, obj, i));
        }
    }

    /** Ensures the truth of an expression. */
    public static void checkArgumentTwoObjects(boolean z, String str, Object obj, Object obj2) {
        if (!z) {
            throw new IllegalArgumentException(CollectionUtils.format(str, obj, obj2));
        }
    }

    /** Returns null if the string is null or empty, or the string otherwise. */
    public static String nullIfEmpty(String s) {
        return isNullOrEmpty(s) ? null : s;
    }

    /**
     * Callbacks are held through WeakReference, so registering does not keep one reachable; the
     * caller must keep its own strong reference. The synchronized modifier locks this helper
     * instance, not the service.
     */
    public final synchronized void registerCallback(UpdateCallback updateCallback) {
        ScribeAccessibilityService scribeAccessibilityService;
        // The service is reached through a static weak reference that may be null or cleared; with
        // no live service, nothing is registered.
        if (ScribeAccessibilityService.instance == null) {
            scribeAccessibilityService = null;
        } else {
            scribeAccessibilityService = (ScribeAccessibilityService) ScribeAccessibilityService.instance.get();
        }
        if (scribeAccessibilityService != null) {
            Iterator iterator = scribeAccessibilityService.callbacks.iterator();
            while (iterator.hasNext()) {
                // Duplicates are found by identity (==), while unregisterCallback matches with
                // equals.
                if (((WeakReference) iterator.next()).get() == updateCallback) {
                    // Already registered.
                    return;
                }
            }
        }
        // The weak reference is read again, because the service may have been collected since the
        // check above.
        WeakReference instanceRef = ScribeAccessibilityService.instance;
        scribeAccessibilityService = null;
        if (instanceRef != null) {
            scribeAccessibilityService = (ScribeAccessibilityService) instanceRef.get();
        }
        if (scribeAccessibilityService != null) {
            // This lock is shared with unregisterCallback, so an add and a removal on the callback
            // list never interleave.
            synchronized (ScribeAccessibilityService.instance) {
                ((GoogleLogger.Api) ((GoogleLogger.Api) ScribeAccessibilityService.logger.atInfo()).withInjectedLogSite(
                        "com/google/audio/hearing/visualization/accessibility/scribe/service/ScribeAccessibilityService$CallbackRegistry",
                        "add", 270, "ScribeAccessibilityService.java")).log(
                        "registerCallback : %s", updateCallback.getClass().getSimpleName());
                scribeAccessibilityService.callbacks.add(new WeakReference(updateCallback));
            }
        }
    }

    public final synchronized void unregisterCallback(UpdateCallback updateCallback) {
        ScribeAccessibilityService scribeAccessibilityService;
        if (ScribeAccessibilityService.instance == null) {
            scribeAccessibilityService = null;
        } else {
            scribeAccessibilityService = (ScribeAccessibilityService) ScribeAccessibilityService.instance.get();
        }
        if (scribeAccessibilityService == null) {
            return;
        }
        synchronized (ScribeAccessibilityService.instance) {
            ((GoogleLogger.Api) ((GoogleLogger.Api) ScribeAccessibilityService.logger.atInfo()).withInjectedLogSite(
                    "com/google/audio/hearing/visualization/accessibility/scribe/service/ScribeAccessibilityService$CallbackRegistry",
                    "remove", 295, "ScribeAccessibilityService.java")).log(
                    "removeCallback : %s", updateCallback.getClass().getSimpleName());
            Iterator iterator = scribeAccessibilityService.callbacks.iterator();
            while (iterator.hasNext()) {
                // Weak references may already have been cleared.
                UpdateCallback callback = (UpdateCallback) ((WeakReference) iterator.next()).get();
                // Cleared entries fail the null test and stay in the list. Matches are removed
                // through the iterator so the scan continues.
                if (callback != null && callback.equals(updateCallback)) {
                    iterator.remove();
                }
            }
        }
    }

	/**
	 * The value stored under the key when the string array resource holds it, else the array's
	 * entry at defaultIndex (e.g. the stored text size, one of ui_text_size_values), as getListSetting
	 * does for arrays of dimensions.
	 */
	public static int formatTemplate(android.content.Context context, String key, int defaultIndex, int arrayResId) {
		List values = getStringList(context, arrayResId);
		// Example: values [14, 18, 22] with defaultIndex 1. A stored "22" returns 22, a stored
		// "30" returns 18, and nothing stored parses the default "18". A non-numeric stored string
		// throws NumberFormatException.
		int stored = Integer.parseInt(PreferenceStore.getSharedPreferences(context).getString(key, String.valueOf(values.get(defaultIndex))));
		return values.contains(stored) ? stored : (Integer) values.get(defaultIndex);
	}
}
