/*
 * Robolectric tests of the app package. One test checks that each constant in every nested class
 * of R names its own resource. The other checks that the launcher activity gets the app title,
 * LaunchTheme and its window background, and that no package activity handles a bare VIEW intent.
 */
package com.galtadex.photosynthesis;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	static final String PACKAGE = "com.galtadex.photosynthesis";

	@Test
	public void everyIdInRNamesItsResource() throws Exception {
		var resources = RuntimeEnvironment.getApplication().getResources();
		for (var type : R.class.getClasses()) {
			for (var field : type.getFields()) {
				// getInt(null) reads the static id, so R.string.app_name must resolve to
				// com.galtadex.photosynthesis:string/app_name.
				assertEquals(PACKAGE + ":" + type.getSimpleName() + "/" + field.getName(), resources.getResourceName(field.getInt(null)));
			}
		}
	}

	@Test
	public void launcherStartsTheAppUnderLaunchTheme() throws Exception {
		var packageManager = RuntimeEnvironment.getApplication().getPackageManager();
		Intent launch = packageManager.getLaunchIntentForPackage(PACKAGE);
		// asSubclass throws if the launcher component is not an Activity, failing the test.
		var entry = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() drives create, start and resume, so the title and theme are applied.
		Activity activity = Robolectric.buildActivity(entry, launch).setup().get();
		assertEquals(activity.getString(R.string.app_name), activity.getTitle());
		assertEquals(R.style.LaunchTheme, activity.getThemeResId());
		var window = activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
		// getResourceId returns 0 when the theme sets no windowBackground, which fails this check.
		assertEquals(R.drawable.launch_background, window.getResourceId(0, 0));
		assertNull(packageManager.resolveActivity(new Intent(Intent.ACTION_VIEW).setPackage(PACKAGE), 0));
	}
}
