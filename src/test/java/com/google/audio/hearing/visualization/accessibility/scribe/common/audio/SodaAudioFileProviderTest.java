package com.google.audio.hearing.visualization.accessibility.scribe.common.audio;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.system.Os;
import java.io.FileDescriptor;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Needs the test JVM flag {@code --add-exports java.base/jdk.internal.access=ALL-UNNAMED}: Robolectric
 * sets a FileDescriptor's number (ParcelFileDescriptor.fromFd) through jdk.internal.access.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SodaAudioFileProviderTest.DupShadowOs.class)
public class SodaAudioFileProviderTest {

  /**
   * Robolectric's Os has no fcntl: fromFd's F_DUPFD would give descriptor 0. Here a duplicate is a
   * new descriptor on the same file, opened again through /proc (it keeps its own offset), which
   * stays open when the original closes.
   */
  @Implements(Os.class)
  public static class DupShadowOs {
    @Implementation
    protected static int fcntlInt(FileDescriptor fd, int cmd, int arg) throws Exception {
      FileDescriptor copy = new FileInputStream("/proc/self/fd/" + access("get", fd)).getFD();
      // The copy is closed by whoever holds the duplicate, not by its stream's cleaner.
      access("unregisterCleanup", copy);
      return (int) access("get", copy);
    }

    private static Object access(String method, FileDescriptor fd) throws Exception {
      Object access =
          Class.forName("jdk.internal.access.SharedSecrets")
              .getMethod("getJavaIOFileDescriptorAccess")
              .invoke(null);
      return Class.forName("jdk.internal.access.JavaIOFileDescriptorAccess")
          .getMethod(method, FileDescriptor.class)
          .invoke(access, fd);
    }
  }

  private static final String AUTHORITY =
      "com.google.audio.hearing.visualization.accessibility.scribe.common.audio";

  @Test
  public void openFileReadsTheAudioBehindTheDescriptorId() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    File audio = new File(app.getCacheDir(), "clip.pcm");
    try (FileOutputStream out = new FileOutputStream(audio)) {
      out.write(new byte[] {7, 2, 3, 4});
    }
    SodaAudioFileProvider provider =
        Robolectric.setupContentProvider(SodaAudioFileProvider.class, AUTHORITY);

    try (FileInputStream source = new FileInputStream(audio)) {
      Uri uri = Uri.parse("content://" + AUTHORITY + "/audio/" + descriptorOf(audio));
      ParcelFileDescriptor opened = provider.openFile(uri, "r");
      assertEquals(7, new FileInputStream(opened.getFileDescriptor()).read());
    }
  }

  /** The number of the descriptor this process holds open on the file (Linux /proc). */
  private static int descriptorOf(File file) throws Exception {
    Path target = file.getCanonicalFile().toPath();
    try (var fds = Files.list(Paths.get("/proc/self/fd"))) {
      for (Path fd : (Iterable<Path>) fds::iterator) {
        try {
          if (Files.readSymbolicLink(fd).equals(target)) {
            return Integer.parseInt(fd.getFileName().toString());
          }
        } catch (java.io.IOException gone) {
          // The listing's own descriptor closes while we walk it.
        }
      }
    }
    throw new AssertionError("no descriptor for " + file);
  }
}
