// Stand-in for the Firebase Realtime Database's push-id generator: 20-character keys that sort in
// the order they were made (8 characters of time, then 12 random ones, counted up within one
// millisecond).
package unnamed;

import java.security.SecureRandom;

public final class PushIdGenerator {
  private static final String CHARS =
      "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
  private static final SecureRandom random = new SecureRandom();
  private static long lastTime;
  private static final int[] lastRandom = new int[12];

  private PushIdGenerator() {}

  public static synchronized String a(long now) {
    boolean sameTime = now == lastTime;
    lastTime = now;
    char[] time = new char[8];
    long t = now;
    for (int i = 7; i >= 0; i--) {
      time[i] = CHARS.charAt((int) (t % 64));
      t /= 64;
    }
    StringBuilder id = new StringBuilder(20).append(time);
    if (!sameTime) {
      for (int i = 0; i < 12; i++) {
        lastRandom[i] = random.nextInt(64);
      }
    } else {
      // Same millisecond: count the random part up by one so the keys still sort in order.
      int i = 11;
      while (i >= 0 && lastRandom[i] == 63) {
        lastRandom[i] = 0;
        i--;
      }
      if (i >= 0) {
        lastRandom[i]++;
      }
    }
    for (int i = 0; i < 12; i++) {
      id.append(CHARS.charAt(lastRandom[i]));
    }
    return id.toString();
  }
}
