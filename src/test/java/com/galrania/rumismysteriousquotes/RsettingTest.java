/*
 * Checks that the settings switch stores INDO or NONE under option in RPREFF, that the poem screen
 * follows it, and that on an Indonesian device the switch is disabled with local status text.
 */
package com.galrania.rumismysteriousquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RsettingTest {
	static String switchAndStop(boolean on) {
		ActivityController<Rsetting> setting = Robolectric.buildActivity(Rsetting.class).setup();
		// The switch must start opposite to the target, so each call really changes it; calls
		// therefore alternate true then false, with false relying on the INDO saved by the call
		// before.
		assertEquals(!on, setting.get().settingSwitch.isChecked());
		setting.get().settingSwitch.setChecked(on);
		// The choice is expected in preferences once pause and stop have run.
		setting.pause().stop();
		assertEquals(on ? "INDO" : "NONE", setting.get().getSharedPreferences("RPREFF", 0).getString("option", ""));
		return setting.get().statusText.getText().toString();
	}

	@Test
	public void switchChoosesTheQuotesPage() {
		assertEquals("Puisi dalam bahasa indonesia sudah aktif", switchAndStop(true));
		assertEquals("file:///android_asset/indexid.html", DisplayPoemTest.loaded());
		assertEquals("Quotes Collection in English now", switchAndStop(false));
		assertEquals("file:///android_asset/index.html", DisplayPoemTest.loaded());
	}

	@Test
	public void indonesianDeviceKeepsLocalText() {
		Locale before = Locale.getDefault();
		try {
			Locale.setDefault(new Locale("in", "ID"));
			Rsetting setting = Robolectric.buildActivity(Rsetting.class).setup().get();
			assertFalse(setting.settingSwitch.isEnabled());
			assertEquals("Pengaturan lokal sudah dalam Bahasa Indonesia", setting.statusText.getText().toString());
		} finally {
			Locale.setDefault(before);
		}
	}
}
