package com.google.audio.hearing.visualization.accessibility.scribe.ui.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

  @Test
  public void passesTheQueryToTheSearchBarAndShowsResults() {
    Intent intent =
        new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
            .putExtra("EXTRA_QUERY_TEXT", "hello");
    SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    assertEquals("hello", activity.searchView.getQuery().toString());
    assertEquals(View.VISIBLE, activity.resultsList.getVisibility());
  }
}
