/*
 * Packs several unrelated builders into one class that reuses two untyped fields, primary and
 * secondary; the constructor or factory used decides what they hold, and so which methods may be
 * called. As a tag-map builder, primary holds a frozen IdentityMapWrapper and secondary holds a
 * mutable IdentityHashMap, and mutableMap and freeze move the data between them. As a
 * thread-factory config, secondary is a name format and primary is read as a daemon Boolean. For
 * the Tink AES-GCM-SIV and AES-SIV parameters, primary is the key size and secondary is the
 * variant. For sound events, primary caches the label map that getCategories builds once.
 */
package unnamed;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.daead.AesSivParameters;
import com.google.common.collect.ImmutableMap;
import com.google.common.base.Optional;

/**
 * Each instance should stay within one use. Methods cast the fields to the type their own use
 * expects, so calling a method from another use can fail with ClassCastException.
 */
public class ProtoBuilder extends MessageLiteBuilder {

  /** Internal state that switches automatically between mutable and immutable states. */
  public Object primary;

  /** Internal state that switches automatically between mutable and immutable states. */
  public Object secondary;

  /**
   * Starts an AES-GCM-SIV parameter build with the variant preset to NO_PREFIX; the key size must
   * still be set, for example with setAesKeySize, before buildKeyParameters is called. The byte
   * array only selects this overload, and its contents are ignored.
   */
  public ProtoBuilder(byte[] marker) {
    primary = null;
    secondary = AesGcmSivParameters.Variant.NO_PREFIX;
  }

  private ProtoBuilder() {
  }

  /** The message-builder use: a builder of the message whose default instance is given. */
  public ProtoBuilder(ProtoMessage defaultInstance) {
    super(defaultInstance);
  }

  /**
   * Formats with Locale.ROOT, so the digits and separators in the result do not depend on the
   * device's default locale.
   */
  public static String formatMessage(String format, Object... params) {
    return String.format(Locale.ROOT, format, params);
  }

  /**
   * Returns a thread-factory config holding only the name format. The int constructor sets neither
   * field, so primary, the daemon setting, stays null.
   */
  public static ProtoBuilder withPrefix(String nameFormat) {
    ProtoBuilder instance = new ProtoBuilder(0);
    instance.secondary = nameFormat;
    return instance;
  }

  public static ProtoBuilder withSuffix(String nameFormat) {
    ProtoBuilder instance = new ProtoBuilder(0);
    instance.secondary = nameFormat;
    return instance;
  }

  /**
   * Reads the name format from secondary and the daemon setting from primary, either of which may
   * be null, and hands both to NamedThreadFactory together with the platform's default thread
   * factory.
   */
  public static ThreadFactory createThreadFactory(ProtoBuilder builder) {
    String nameFormat = (String) builder.secondary;
    Boolean daemon = (Boolean) builder.primary;
    ThreadFactory backingThreadFactory = Executors.defaultThreadFactory();
    // The counter starts at 0 and is created only when a name format is set; without a format,
    // NamedThreadFactory receives null.
    final AtomicLong count = nameFormat != null ? new AtomicLong(0) : null;
    return new NamedThreadFactory(backingThreadFactory, nameFormat, count, daemon);
  }

  /**
   * Starts a tag-map build from an existing frozen map. Secondary stays null, so the first write
   * copies the tags before anything is changed.
   */
  public ProtoBuilder(IdentityMapWrapper tags) {
    primary = tags;
  }

  /**
   * Starts an AES-SIV parameter build with the variant preset to NO_PREFIX. Only the parameter
   * types pick this overload; the contents of the arrays are never read.
   */
  public ProtoBuilder(byte[] marker, byte[] variantMarker) {
    primary = null;
    secondary = AesSivParameters.Variant.NO_PREFIX;
  }

  /**
   * Starts a sound-event use. Primary holds Optional.absent(), which tells getCategories that the
   * map is not built yet, and secondary receives the same absent value.
   */
  public ProtoBuilder(byte[] marker, char[] absentMarker) {
    secondary = primary = Optional.absent();
  }

  /**
   * Leaves both fields null. A later freeze then returns null, and mutableMap throws
   * NullPointerException because there is no frozen map to copy.
   */
  public ProtoBuilder(char[] marker) {
    secondary = null;
    primary = null;
  }

  /**
   * Leaves both fields at null; withPrefix and withSuffix start from this state.
   */
  public ProtoBuilder(int marker) {
  }

  /**
   * Turns the pending mutable map, if there is one, into the frozen wrapper and drops the mutable
   * reference. The next write through this builder therefore copies again, and the returned
   * wrapper is not changed by later puts. If nothing was written since the last freeze, the
   * existing wrapper is returned unchanged.
   */
  public IdentityMapWrapper freeze() {
    if (secondary != null) {
      primary = new IdentityMapWrapper((IdentityHashMap) secondary);
    }
    secondary = null;
    return (IdentityMapWrapper) primary;
  }

  /**
   * Copy-on-write: when only the frozen map exists, copies it into a new IdentityHashMap sized for
   * its entries plus extraCapacity. Repeated calls return the same mutable map without copying
   * again.
   */
  public IdentityHashMap mutableMap(int extraCapacity) {
    if (secondary == null) {
      // For example, a frozen map of 3 tags with extraCapacity 1 gives a new map whose expected
      // maximum size is 4.
      int newCapacity = ((IdentityMapWrapper) primary).map.size() + extraCapacity;
      secondary = new IdentityHashMap(newCapacity);
      ((IdentityHashMap) secondary).putAll(((IdentityMapWrapper) primary).map);
      // Clearing primary keeps only one live holder of the tags; freeze later rebuilds the wrapper
      // from secondary.
      primary = null;
    }
    return (IdentityHashMap) secondary;
  }

  /**
   * Adds or replaces a tag. Keys match by identity, so a different TagKey object with the same
   * name becomes a separate entry.
   */
  public void put2(TagKey tagKey, Object obj) {
    mutableMap(1).put(tagKey, obj);
  }

  /**
   * Checks for unset fields before passing them to the Tink builder, so a missing value fails with
   * GeneralSecurityException rather than a NullPointerException from unboxing the key size.
   */
  public AesGcmSivParameters buildKeyParameters() throws GeneralSecurityException {
    if (primary == null) {
      throw new GeneralSecurityException("Key size is not set");
    }
    if (secondary == null) {
      throw new GeneralSecurityException("Variant is not set");
    }
    return AesGcmSivParameters.builder().setKeySizeBytes((Integer) primary).setVariant((AesGcmSivParameters.Variant) secondary).build();
  }

  /**
   * Accepts only 32, 48 or 64. Any other size, such as 24, throws with that number in the message
   * and leaves primary unchanged.
   */
  public void setAesSivKeySize(int i) throws InvalidAlgorithmParameterException {
    if (i != 32 && i != 48 && i != 64) {
      throw new InvalidAlgorithmParameterException(
          String.format(
              "Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported",
              Integer.valueOf(i)));
    }
    primary = Integer.valueOf(i);
  }

  /**
   * Runs the same checks as buildKeyParameters, but the variant must be an AES-SIV Variant.
   */
  public AesSivParameters buildAesSiv() throws GeneralSecurityException {
    if (primary == null) {
      throw new GeneralSecurityException("Key size is not set");
    }
    if (secondary == null) {
      throw new GeneralSecurityException("Variant is not set");
    }
    return AesSivParameters.builder().setKeySizeBytes((Integer) primary).setVariant((AesSivParameters.Variant) secondary).build();
  }

  /**
   * Accepts only 16 or 32; when the size is rejected, primary keeps its previous value.
   */
  public void setAesKeySize(int i) throws InvalidAlgorithmParameterException {
    if (i != 16 && i != 32) {
      throw new InvalidAlgorithmParameterException(
          String.format(
              "Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
              Integer.valueOf(i)));
    }
    primary = Integer.valueOf(i);
  }

  /**
   * Stores str in secondary, where createThreadFactory reads it as the name format.
   */
  public void setVariant(String str) {
    // Fails early on an invalid format string.
    ProtoBuilder.formatMessage(str, 0);
    // This line runs only if the trial format succeeded, so a malformed pattern throws
    // IllegalFormatException and leaves the previous format in place.
    secondary = str;
  }

  /**
   * Looks up the label's info in the cached map, picks an icon and color from the info's category,
   * and copies the info's three resource values into a new SoundEvent. A label that is not in the
   * map throws NullPointerException when its category is read.
   */
  public final SoundEvent createSoundEvent(
      Context context,
      SoundEventLabel label) {
    SoundEventCategory category;
    final int iconRes;
    // Default color, kept unless the category case below replaces it.
    int color = context.getColor(2131102485);

    // Builds the map on the first call only; later lookups reuse the cached map.
    final Map categories = getCategories();

    category = (SoundEventCategory) ((SoundEventInfo) categories.get(label)).category;
    // Chooses by enum ordinal: ordinals 1, 2 and 3 each get their own icon, and ordinals 2 and 3
    // also get their own color. Any other ordinal, including 0, falls back to the ordinal-1 icon
    // and the default color.
    switch (category.ordinal()) {
      case 1:
        iconRes = 2131232212;
        break;
      case 2:
        iconRes = 2131232213;
        color = context.getColor(2131102486);
        break;
      case 3:
        iconRes = 2131232214;
        color = context.getColor(2131102487);
        break;
      default:
        iconRes = 2131232212;
    }

    // A label that shares an info object, such as SALSA_MUSIC, gets the resource values of that
    // shared entry, while the returned event keeps the label that was requested.
    return new SoundEvent(
        label,
        ((SoundEventInfo) categories.get(label)).titleRes,
        ((SoundEventInfo) categories.get(label)).descriptionRes,
        ((SoundEventInfo) categories.get(label)).extraRes,
        iconRes,
        color);
  }

  /**
   * Builds the label map lazily and caches it in primary as Optional.of, so the table is built
   * once per instance. Primary must already hold an Optional, which the (byte[], char[])
   * constructor provides.
   */
  public final Map getCategories() {
    if (!((Optional) this.primary).isPresent()) {
      // The expected size of 4 is only a capacity hint; the builder grows to hold every entry
      // added below.
      ImmutableMap.Builder entryHandler = ImmutableMap.builderWithExpectedSize(4);

      // Each label may be put only once, because buildOrThrow rejects duplicate keys with
      // IllegalArgumentException; adding a label twice breaks the first getCategories call.
      SoundEventLabel soundEventLabel = SoundEventLabel.CLASSICAL_MUSIC;
      entryHandler.put(soundEventLabel, new SoundEventInfo(soundEventLabel, SoundEventCategory.MUSIC, 2131953102, 2131951893, -1));

      SoundEventLabel soundEventLabel2 = SoundEventLabel.COUNTRY;
      entryHandler.put(soundEventLabel2, new SoundEventInfo(soundEventLabel2, SoundEventCategory.MUSIC, 2131953104, 2131951895, -1));

      SoundEventLabel soundEventLabel3 = SoundEventLabel.ELECTRONIC_DANCE_MUSIC;
      entryHandler.put(soundEventLabel3, new SoundEventInfo(soundEventLabel3, SoundEventCategory.MUSIC, 2131953110, 2131951901, -1));

      SoundEventLabel soundEventLabel4 = SoundEventLabel.HIP_HOP_MUSIC;
      entryHandler.put(soundEventLabel4, new SoundEventInfo(soundEventLabel4, SoundEventCategory.MUSIC, 2131953115, 2131951906, -1));

      SoundEventLabel soundEventLabel5 = SoundEventLabel.JAZZ;
      entryHandler.put(soundEventLabel5, new SoundEventInfo(soundEventLabel5, SoundEventCategory.MUSIC, 2131953116, 2131951907, -1));

      SoundEventLabel soundEventLabel6 = SoundEventLabel.MUSIC_OF_BOLLYWOOD;
      entryHandler.put(soundEventLabel6, new SoundEventInfo(soundEventLabel6, SoundEventCategory.MUSIC, 2131953120, 2131951911, -1));

      SoundEventLabel soundEventLabel7 = SoundEventLabel.MUSIC_OF_LATIN_AMERICA;
      // One info object serves several labels, and its own label stays MUSIC_OF_LATIN_AMERICA even
      // when it is reached through SALSA_MUSIC.
      SoundEventInfo latinAmericaInfo = new SoundEventInfo(soundEventLabel7, SoundEventCategory.MUSIC, 2131953121, 2131951912, -1);
      entryHandler.put(soundEventLabel7, latinAmericaInfo);
      entryHandler.put(SoundEventLabel.SALSA_MUSIC, latinAmericaInfo);

      SoundEventLabel soundEventLabel8 = SoundEventLabel.NEW_AGE_MUSIC;
      entryHandler.put(soundEventLabel8, new SoundEventInfo(soundEventLabel8, SoundEventCategory.MUSIC, 2131953122, 2131951913, -1));

      SoundEventLabel soundEventLabel9 = SoundEventLabel.POP_MUSIC;
      entryHandler.put(soundEventLabel9, new SoundEventInfo(soundEventLabel9, SoundEventCategory.MUSIC, 2131953124, 2131951916, -1));

      SoundEventLabel soundEventLabel10 = SoundEventLabel.SWING_MUSIC;
      entryHandler.put(soundEventLabel10, new SoundEventInfo(soundEventLabel10, SoundEventCategory.MUSIC, 2131953126, 2131951918, -1));

      SoundEventLabel soundEventLabel11 = SoundEventLabel.VOCAL_MUSIC;
      SoundEventInfo vocalInfo = new SoundEventInfo(soundEventLabel11, SoundEventCategory.MUSIC, 2131953135, 2131951927, -1);
      entryHandler.put(soundEventLabel11, vocalInfo);
      entryHandler.put(SoundEventLabel.CHRISTIAN_MUSIC, vocalInfo);

      SoundEventLabel soundEventLabel12 = SoundEventLabel.SIREN;
      // Five labels share this info, and EMERGENCY_VEHICLE is put before SIREN; insertion order
      // here sets the iteration order of the built ImmutableMap.
      SoundEventInfo sirenInfo = new SoundEventInfo(soundEventLabel12, SoundEventCategory.ENVIRONMENTAL, 2131953111, 2131951902, -1);
      entryHandler.put(SoundEventLabel.EMERGENCY_VEHICLE, sirenInfo);
      entryHandler.put(soundEventLabel12, sirenInfo);
      entryHandler.put(SoundEventLabel.POLICE_CAR_SIREN, sirenInfo);
      entryHandler.put(SoundEventLabel.AMBULANCE_SIREN, sirenInfo);
      entryHandler.put(SoundEventLabel.FIRE_ENGINE_OR_FIRE_TRUCK_SIREN, sirenInfo);

      SoundEventLabel soundEventLabel13 = SoundEventLabel.ALARM;
      SoundEventInfo alarmInfo = new SoundEventInfo(soundEventLabel13, SoundEventCategory.ENVIRONMENTAL, 2131952107, 2131951966, -1);
      entryHandler.put(soundEventLabel13, alarmInfo);
      entryHandler.put(SoundEventLabel.SMOKE_DETECTOR_OR_SMOKE_ALARM, alarmInfo);
      entryHandler.put(SoundEventLabel.FIRE_ALARM, alarmInfo);

      SoundEventLabel soundEventLabel14 = SoundEventLabel.SHOUT;
      entryHandler.put(soundEventLabel14, new SoundEventInfo(soundEventLabel14, SoundEventCategory.HUMAN, 2131952122, 2131951974, -1));

      SoundEventLabel soundEventLabel15 = SoundEventLabel.BEEP_OR_BLEEP;
      entryHandler.put(soundEventLabel15, new SoundEventInfo(soundEventLabel15, SoundEventCategory.ENVIRONMENTAL, 2131952109, 2131951968, -1));

      SoundEventLabel soundEventLabel16 = SoundEventLabel.WHISPERING;
      // Some entries pass -1 as the last value where others pass a resource id; createSoundEvent
      // forwards that value unchanged as extraRes.
      entryHandler.put(soundEventLabel16, new SoundEventInfo(soundEventLabel16, SoundEventCategory.HUMAN, 2131953137, 2131951929, 2131953088));

      SoundEventLabel soundEventLabel17 = SoundEventLabel.BABY_CRY_OR_INFANT_CRY;
      entryHandler.put(soundEventLabel17, new SoundEventInfo(soundEventLabel17, SoundEventCategory.HUMAN, 2131953095, 2131951886, 2131953069));

      SoundEventLabel soundEventLabel18 = SoundEventLabel.WHISTLING;
      entryHandler.put(soundEventLabel18, new SoundEventInfo(soundEventLabel18, SoundEventCategory.HUMAN, 2131953138, 2131951930, 2131953089));

      SoundEventLabel soundEventLabel19 = SoundEventLabel.SNORING;
      entryHandler.put(soundEventLabel19, new SoundEventInfo(soundEventLabel19, SoundEventCategory.HUMAN, 2131953125, 2131951917, 2131953080));

      SoundEventLabel soundEventLabel20 = SoundEventLabel.LAUGHTER;
      entryHandler.put(soundEventLabel20, new SoundEventInfo(soundEventLabel20, SoundEventCategory.HUMAN, 2131953118, 2131951909, 2131953078));

      SoundEventLabel soundEventLabel21 = SoundEventLabel.COUGH;
      entryHandler.put(soundEventLabel21, new SoundEventInfo(soundEventLabel21, SoundEventCategory.HUMAN, 2131953103, 2131951894, 2131953074));

      SoundEventLabel soundEventLabel22 = SoundEventLabel.APPLAUSE;
      entryHandler.put(soundEventLabel22, new SoundEventInfo(soundEventLabel22, SoundEventCategory.HUMAN, 2131953094, 2131951885, 2131953068));

      SoundEventLabel soundEventLabel23 = SoundEventLabel.FINGER_SNAPPING;
      entryHandler.put(soundEventLabel23, new SoundEventInfo(soundEventLabel23, SoundEventCategory.HUMAN, 2131953112, 2131951903, -1));

      SoundEventLabel soundEventLabel24 = SoundEventLabel.DOG;
      entryHandler.put(soundEventLabel24, new SoundEventInfo(soundEventLabel24, SoundEventCategory.ANIMAL, 2131953108, 2131951899, 2131953076));

      SoundEventLabel soundEventLabel25 = SoundEventLabel.CAT;
      entryHandler.put(soundEventLabel25, new SoundEventInfo(soundEventLabel25, SoundEventCategory.ANIMAL, 2131953099, 2131951890, 2131953072));

      SoundEventLabel soundEventLabel26 = SoundEventLabel.CROWING_OR_COCK_A_DOODLE_DOO;
      entryHandler.put(soundEventLabel26, new SoundEventInfo(soundEventLabel26, SoundEventCategory.ANIMAL, 2131953106, 2131951897, 2131953075));

      SoundEventLabel soundEventLabel27 = SoundEventLabel.BIRD;
      entryHandler.put(soundEventLabel27, new SoundEventInfo(soundEventLabel27, SoundEventCategory.ANIMAL, 2131953098, 2131951889, 2131953071));

      SoundEventLabel soundEventLabel28 = SoundEventLabel.GUITAR;
      entryHandler.put(soundEventLabel28, new SoundEventInfo(soundEventLabel28, SoundEventCategory.MUSIC, 2131953114, 2131951905, -1));

      SoundEventLabel soundEventLabel29 = SoundEventLabel.BANJO;
      entryHandler.put(soundEventLabel29, new SoundEventInfo(soundEventLabel29, SoundEventCategory.MUSIC, 2131953097, 2131951888, 2131953070));

      SoundEventLabel soundEventLabel30 = SoundEventLabel.UKULELE;
      entryHandler.put(soundEventLabel30, new SoundEventInfo(soundEventLabel30, SoundEventCategory.MUSIC, 2131953131, 2131951923, 2131953083));

      SoundEventLabel soundEventLabel31 = SoundEventLabel.PIANO;
      entryHandler.put(soundEventLabel31, new SoundEventInfo(soundEventLabel31, SoundEventCategory.MUSIC, 2131953123, 2131951915, 2131953079));

      SoundEventLabel soundEventLabel32 = SoundEventLabel.TRUMPET;
      entryHandler.put(soundEventLabel32, new SoundEventInfo(soundEventLabel32, SoundEventCategory.MUSIC, 2131953130, 2131951922, 2131953082));

      SoundEventLabel soundEventLabel33 = SoundEventLabel.VIOLIN_OR_FIDDLE;
      entryHandler.put(soundEventLabel33, new SoundEventInfo(soundEventLabel33, SoundEventCategory.MUSIC, 2131953134, 2131951926, 2131953086));

      SoundEventLabel soundEventLabel34 = SoundEventLabel.CELLO;
      entryHandler.put(soundEventLabel34, new SoundEventInfo(soundEventLabel34, SoundEventCategory.MUSIC, 2131953100, 2131951891, 2131953073));

      SoundEventLabel soundEventLabel35 = SoundEventLabel.FLUTE;
      entryHandler.put(soundEventLabel35, new SoundEventInfo(soundEventLabel35, SoundEventCategory.MUSIC, 2131953113, 2131951904, -1));

      SoundEventLabel soundEventLabel36 = SoundEventLabel.CLARINET;
      entryHandler.put(soundEventLabel36, new SoundEventInfo(soundEventLabel36, SoundEventCategory.MUSIC, 2131953101, 2131951892, -1));

      SoundEventLabel soundEventLabel37 = SoundEventLabel.BAGPIPES;
      entryHandler.put(soundEventLabel37, new SoundEventInfo(soundEventLabel37, SoundEventCategory.MUSIC, 2131953096, 2131951887, -1));

      SoundEventLabel soundEventLabel38 = SoundEventLabel.DIDGERIDOO;
      entryHandler.put(soundEventLabel38, new SoundEventInfo(soundEventLabel38, SoundEventCategory.MUSIC, 2131953107, 2131951898, -1));

      SoundEventLabel soundEventLabel39 = SoundEventLabel.MUSIC;
      entryHandler.put(soundEventLabel39, new SoundEventInfo(soundEventLabel39, SoundEventCategory.MUSIC, 2131953119, 2131951910, -1));

      SoundEventLabel soundEventLabel40 = SoundEventLabel.WATER;
      SoundEventInfo waterInfo = new SoundEventInfo(soundEventLabel40, SoundEventCategory.ENVIRONMENTAL, 2131953136, 2131951928, 2131953087);
      entryHandler.put(soundEventLabel40, waterInfo);
      entryHandler.put(SoundEventLabel.RAIN, waterInfo);
      entryHandler.put(SoundEventLabel.STEAM, waterInfo);
      entryHandler.put(SoundEventLabel.WATER_TAP_OR_FAUCET, waterInfo);

      SoundEventLabel soundEventLabel41 = SoundEventLabel.WIND;
      SoundEventInfo windInfo = new SoundEventInfo(soundEventLabel41, SoundEventCategory.ENVIRONMENTAL, 2131953139, 2131951931, -1);
      entryHandler.put(soundEventLabel41, windInfo);
      entryHandler.put(SoundEventLabel.WIND_NOISE_MICROPHONE, windInfo);

      SoundEventLabel soundEventLabel42 = SoundEventLabel.KNOCK;
      entryHandler.put(soundEventLabel42, new SoundEventInfo(soundEventLabel42, SoundEventCategory.ENVIRONMENTAL, 2131953117, 2131951908, -1));

      SoundEventLabel soundEventLabel43 = SoundEventLabel.DOORBELL;
      entryHandler.put(soundEventLabel43, new SoundEventInfo(soundEventLabel43, SoundEventCategory.ENVIRONMENTAL, 2131953109, 2131951900, 2131953077));

      SoundEventLabel soundEventLabel44 = SoundEventLabel.TOILET_FLUSH;
      entryHandler.put(soundEventLabel44, new SoundEventInfo(soundEventLabel44, SoundEventCategory.ENVIRONMENTAL, 2131953128, 2131951920, -1));

      SoundEventLabel soundEventLabel45 = SoundEventLabel.TELEPHONE;
      entryHandler.put(soundEventLabel45, new SoundEventInfo(soundEventLabel45, SoundEventCategory.ENVIRONMENTAL, 2131953127, 2131951919, 2131953081));

      SoundEventLabel soundEventLabel46 = SoundEventLabel.VEHICLE;
      entryHandler.put(soundEventLabel46, new SoundEventInfo(soundEventLabel46, SoundEventCategory.ENVIRONMENTAL, 2131953132, 2131951924, 2131953084));

      SoundEventLabel soundEventLabel47 = SoundEventLabel.VEHICLE_HORN_OR_CAR_HORN_OR_HONKING;
      entryHandler.put(soundEventLabel47, new SoundEventInfo(soundEventLabel47, SoundEventCategory.ENVIRONMENTAL, 2131953133, 2131951925, 2131953085));

      SoundEventLabel soundEventLabel48 = SoundEventLabel.ALARM_CLOCK;
      entryHandler.put(soundEventLabel48, new SoundEventInfo(soundEventLabel48, SoundEventCategory.ENVIRONMENTAL, 2131953093, 2131951884, 2131953067));

      SoundEventLabel soundEventLabel49 = SoundEventLabel.CROWD;
      SoundEventInfo crowdInfo = new SoundEventInfo(soundEventLabel49, SoundEventCategory.ENVIRONMENTAL, 2131953105, 2131951896, -1);
      entryHandler.put(soundEventLabel49, crowdInfo);
      entryHandler.put(SoundEventLabel.HUBBUB_OR_SPEECH_NOISE_OR_SPEECH_BABBLE, crowdInfo);

      SoundEventLabel soundEventLabel50 = SoundEventLabel.TOOLS;
      // TOOLS itself is put last, after the six labels that share its info.
      SoundEventInfo toolsInfo = new SoundEventInfo(soundEventLabel50, SoundEventCategory.ENVIRONMENTAL, 2131953129, 2131951921, -1);
      entryHandler.put(SoundEventLabel.BLENDER, toolsInfo);
      entryHandler.put(SoundEventLabel.ENGINE, toolsInfo);
      entryHandler.put(SoundEventLabel.JACKHAMMER, toolsInfo);
      entryHandler.put(SoundEventLabel.LAWN_MOWER, toolsInfo);
      entryHandler.put(SoundEventLabel.MECHANISMS, toolsInfo);
      entryHandler.put(SoundEventLabel.POWER_TOOL, toolsInfo);
      entryHandler.put(soundEventLabel50, toolsInfo);

      // Replacing the absent Optional marks the map as built, so the isPresent check skips this
      // whole block on later calls.
      this.primary = Optional.of(entryHandler.buildOrThrow());
    }

    return (Map) ((Optional) this.primary).get();
  }
}
