/*
 * Walks the app's real startup chain without naming any activity. The launcher activity comes from
 * the manifest through the package manager. The main screen comes from the intent that the
 * launcher issues. The printout comes from the views left once the main looper has no work left.
 */
package com.fennolin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fennolin.util.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: Robolectric plays the device. It launches the activity that the
 * manifest declares as launcher, lets its timer fire, starts the intent that it issued and prints
 * what the main screen shows. It asserts nothing, and surefire's default includes skip it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
	@Test
	public void launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Null when the manifest declares no launcher activity, and then the next line throws.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> startup = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Robolectric.buildActivity(startup, launch).setup();
		System.out.println("Started " + startup.getSimpleName() + ", waiting for its timer");

		// Waits up to 10 s while idling the looper; if no intent comes, next is null and the build
		// below throws.
		Intent next = Helpers.nextStarted();
		Activity main = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.setup().get();
		// Runs the work posted during setup, so the rows and tab colours read below are settled.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Started " + main.getClass().getSimpleName());

		System.out.println("Banner: " + texts(main.findViewById(R.id.banner_view)));
		ListView list = Helpers.pageList(main);
		// getChildCount counts only the rows laid out, which can be fewer than the adapter's
		// count.
		for (int i = 0; i < list.getChildCount(); i++)
			System.out.println("Row " + (i + 1) + ": " + texts(list.getChildAt(i)));
		for (int id : Helpers.TABS) {
			View tab = main.findViewById(id);
			boolean active = ((ColorDrawable) tab.getBackground()).getColor() == Config.TAB_BTN_DN_BG;
			System.out.println("Tab " + texts(tab) + (active ? " (active)" : ""));
		}
	}

	/**
	 * Depth-first text of a view: a TextView gives its own text, a group joins its children's
	 * texts with two spaces, and anything else gives an empty string. So a group of TextView A, an
	 * ImageView and TextView B prints A, four spaces, B.
	 */
	private static String texts(View view) {
		if (view instanceof TextView)
			return ((TextView) view).getText().toString();
		StringBuilder result = new StringBuilder();
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				result.append(i > 0 ? "  " : "").append(texts(((ViewGroup) view).getChildAt(i)));
		return result.toString();
	}
}
