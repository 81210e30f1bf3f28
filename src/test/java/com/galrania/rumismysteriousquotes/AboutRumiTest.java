/*
 * Checks that the about screen's WebView loads rumi.html under the run's starting locale and
 * rumidi.html once the default locale is Indonesian.
 */
package com.galrania.rumismysteriousquotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutRumiTest {
	/**
	 * Each call builds a new activity, so the page is chosen from the locale current at that
	 * moment.
	 */
	static String loaded() {
		AboutRumi activity = Robolectric.buildActivity(AboutRumi.class).setup().get();
		return shadowOf((WebView) activity.findViewById(R.id.wvaboutRumi)).getLastLoadedUrl();
	}

	@Test
	public void deviceLanguageChoosesThePage() {
		Locale before = Locale.getDefault();
		try {
			// Passes only if the run starts in a non-Indonesian locale.
			assertEquals("file:///android_asset/rumi.html", loaded());
			Locale.setDefault(new Locale("id", "ID"));
			assertEquals("file:///android_asset/rumidi.html", loaded());
		} finally {
			// Restored in finally so later tests in the same run do not inherit the Indonesian
			// locale.
			Locale.setDefault(before);
		}
	}
}
