/*
 * Starts the app as a launcher would: it checks that the application object is a
 * ScribeApplication, asks the package manager for every activity in the app's own package that
 * answers the MAIN/LAUNCHER intent, and builds each one through its full lifecycle. If a launched
 * activity finishes at once after starting an explicit component, that next screen is built in its
 * place. For each screen, the visible non-empty texts in its window's view tree are printed. The
 * decor view is then drawn into a bitmap and saved as a PNG named after the launcher entry.
 */
package com.google.audio.hearing.visualization.accessibility.scribe;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start, as a device starts it: the application class from the manifest, then each
 * launcher entry (scribe's and dolphin's). It prints the texts each first screen shows and writes
 * a PNG of it to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

  @Test
  public void eachLauncherEntryShowsItsFirstScreen() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(app instanceof ScribeApplication);
    // setPackage limits the query to this app's own launcher entries, so other packages on the
    // device are never built.
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    List<ResolveInfo> entries = app.getPackageManager().queryIntentActivities(main, 0);
    // With an empty list the loop below would do nothing and pass, so at least one entry is
    // required.
    assertFalse(entries.isEmpty());
    for (ResolveInfo entry : entries) {
      // An activity-alias entry names its real class in targetActivity, and only that class can be
      // instantiated; a plain entry has null there and is its own class.
      String target = entry.activityInfo.targetActivity != null ? entry.activityInfo.targetActivity : entry.activityInfo.name;
      // The component keeps the entry's own name, which may be the alias, so the activity sees the
      // intent a launcher would send.
      Intent intent = new Intent(main).setComponent(new ComponentName(app, entry.activityInfo.name));
      Activity activity =
          Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), intent).setup().get();
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      // An entry that hands over at once (dolphin's opens onboarding on a first launch) shows the
      // screen it opened.
      Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
      // Only one handover is followed: if the second screen also finishes and starts another, the
      // second screen is still the one recorded.
      if (activity.isFinishing() && next != null && next.getComponent() != null) {
        target = next.getComponent().getClassName();
        activity =
            Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), next).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
      }
      View root = activity.getWindow().getDecorView();
      assertNotNull(root);
      // This is the entry's simple name, e.g. "a.b.MainActivity" becomes "MainActivity"; it heads
      // the printed block and names the PNG file.
      String name = entry.activityInfo.name.substring(entry.activityInfo.name.lastIndexOf('.') + 1);
      System.out.println("== " + name + " -> " + target);
      for (String text : texts(root, new ArrayList<>())) {
        System.out.println("  " + text);
      }
      File dir = new File("target/screens");
      dir.mkdirs();
      // createBitmap rejects a zero width or height, which a view that was never laid out reports,
      // so each side is at least one pixel.
      Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
      // The class's NATIVE graphics mode makes this draw real pixels instead of an empty bitmap.
      root.draw(new Canvas(bitmap));
      try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
    }
  }

  /**
   * Walks the tree depth first, adding each text in drawing order; it appends to the given list
   * and returns that same list, so callers can pass a fresh list inline.
   */
  private static List<String> texts(View view, List<String> out) {
    // Both INVISIBLE and GONE stop the walk here, so nothing below a hidden view is printed even
    // if it is marked visible itself.
    if (view.getVisibility() != View.VISIBLE) {
      return out;
    }
    // TextView subclasses such as Button count too; empty texts are skipped so blank labels do not
    // fill the output.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        texts(group.getChildAt(i), out);
      }
    }
    return out;
  }
}
