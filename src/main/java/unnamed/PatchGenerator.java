package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import org.bitbucket.cowwoc.diffmatchpatch.DiffMatchPatch;

/**
 * The patch context step of the served diff-match-patch, which TranscriptSessionHandler calls
 * while it builds its patches itself. The library keeps it protected in a final class, so it is
 * reached by reflection.
 */
public final class PatchGenerator {
  private static final DiffMatchPatch GENERATOR = new DiffMatchPatch();
  private static final Method ADD_CONTEXT;

  static {
    try {
      ADD_CONTEXT =
          DiffMatchPatch.class.getDeclaredMethod(
              "patchAddContext", DiffMatchPatch.Patch.class, String.class);
      ADD_CONTEXT.setAccessible(true);
    } catch (NoSuchMethodException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  private PatchGenerator() {}

  /** Widens the patch by as much of the text around it as makes its place unique. */
  public static void addContext(DiffMatchPatch.Patch patch, String text) {
    try {
      ADD_CONTEXT.invoke(GENERATOR, patch, text);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    } catch (InvocationTargetException e) {
      throw new IllegalStateException(e.getCause());
    }
  }
}
