/*
 * Drives the poem screen through Robolectric: a saved preference picks the asset page, both pages
 * must call the JavaScript bridge, and the bridge's calls become a dialog, a share intent, or a
 * toast when nothing can take the share.
 */
package com.galrania.rumismysteriousquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DisplayPoemTest {
	/**
	 * setup() takes the activity through create, start and resume, so the WebView already has its
	 * page and bridge when tests look at it.
	 */
	static DisplayPoem open() {
		return Robolectric.buildActivity(DisplayPoem.class).setup().get();
	}

	static String loaded() {
		return shadowOf((WebView) open().findViewById(R.id.webviewpoem)).getLastLoadedUrl();
	}

	/**
	 * Fetches the object registered on the WebView under the name JSInterface, the same name the
	 * asset pages call.
	 */
	static DisplayPoem.PoemJsInterface bridge(DisplayPoem activity) {
		return (DisplayPoem.PoemJsInterface) shadowOf((WebView) activity.findViewById(R.id.webviewpoem))
				.getJavascriptInterface("JSInterface");
	}

	@Test
	public void savedOptionChoosesThePage() {
		assertEquals("file:///android_asset/index.html", loaded());
		// Mode 0 is private mode; commit writes synchronously, so the activity that the next line
		// opens reads INDO.
		open().getSharedPreferences("RPREFF", 0).edit().putString("option", "INDO").commit();
		assertEquals("file:///android_asset/indexid.html", loaded());
	}

	@Test
	public void pagesCallTheBridge() throws Exception {
		for (String page : new String[] {"index.html", "indexid.html"}) {
			try (InputStream in = open().getAssets().open(page)) {
				String html = new String(in.readAllBytes(), "UTF-8");
				// Renaming the bridge or either method on the Java side would leave the pages
				// calling names that no longer exist, which this check makes visible.
				assertTrue(page, html.contains("JSInterface.hintit(") && html.contains("JSInterface.shareit("));
			}
		}
	}

	// The page calls the bridge on a thread of its own, not the main one.
	static void fromPage(Runnable call) throws Exception {
		Thread page = new Thread(call);
		page.start();
		page.join();
		// Runs whatever the bridge posted to the main looper, such as the dialog or toast, before
		// the test asserts on it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void hintShowsDialog() throws Exception {
		DisplayPoem activity = open();
		fromPage(() -> bridge(activity).hintit("a hint"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.mydialog), shadowOf(dialog).getTitle().toString());
		assertEquals("a hint", shadowOf(dialog).getMessage().toString());
		assertEquals(activity.getString(R.string.okay), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void shareSendsTextOrToasts() throws Exception {
		DisplayPoem activity = open();
		bridge(activity).shareit("a quote");
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("text/plain", sent.getType());
		assertEquals("a quote", sent.getStringExtra(Intent.EXTRA_TEXT));
		// From here Robolectric throws when no activity resolves a started intent, so the second
		// share must end in the noapp toast.
		shadowOf(activity.getApplication()).checkActivities(true);
		fromPage(() -> bridge(activity).shareit("a quote"));
		assertEquals(activity.getString(R.string.noapp), ShadowToast.getTextOfLatestToast());
	}
}
