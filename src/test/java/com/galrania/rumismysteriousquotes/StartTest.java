/*
 * Asks the package manager for every launcher activity in the app's package, starts each by class
 * name and expects it resumed, then requires the names to be exactly AboutRumi, DisplayPoem and
 * Rsetting.
 */
package com.galrania.rumismysteriousquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void eachLauncherEntryStarts() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.galrania.rumismysteriousquotes");
		Set<String> names = new TreeSet<>();
		for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0)) {
			names.add(info.activityInfo.name);
			Activity activity = Robolectric.buildActivity(
					Class.forName(info.activityInfo.name).asSubclass(Activity.class)).setup().get();
			assertTrue(activity.isResumed());
		}
		assertEquals(Set.of(AboutRumi.class.getName(), DisplayPoem.class.getName(), Rsetting.class.getName()), names);
	}
}
