/*
 * Test helpers shared by all the Robolectric tests: they click views, type into fields, pick
 * spinner items, read texts and alerts, and build the activity that a click started from its
 * intent. After each click or selection the main looper is idled, so posted work has run before
 * the test reads the screen. menu also wipes the calculators' saved static fields and the global
 * cycle time, giving each test a fresh start.
 */
package com.syrezo.coromant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the app as a user does: taps, typing, and the screens that the taps start. */
class Taps {

	/** Taps the view and returns the screen that the tap started. */
	static Activity tapOpen(Activity from, int id) {
		tap(from, id);
		return next(from);
	}

	static void tap(Activity on, int id) {
		on.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@SuppressWarnings("unchecked")
	static Activity next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			// The started intent is consumed here and passed to the new activity so that its
			// extras reach it; a click that started nothing leaves intent null, and the test fails
			// at this line.
			Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(screen, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Menu on a fresh start: the fields that screens saved in an earlier test are gone. */
	static Activity menu() {
		try {
			// Every public static String field of the four screens is set to null.
			for (Class<?> screen : new Class<?>[] {Turning.class, Milling.class, Drilling.class, Comparsion.class})
				for (Field field : screen.getFields())
					if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class)
						field.set(null, null);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
		Utils.setCycleTimeGlobal(0);
		return Robolectric.buildActivity(Menu.class).setup().get();
	}

	static void type(Activity on, int id, String text) {
		((EditText) on.findViewById(id)).setText(text);
	}

	/** The message of the alert on show, which is then closed, or null when none shows. */
	static String alert() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog == null || !dialog.isShowing())
			return null;
		// Dismissing the dialog makes a later alert call return null unless a new dialog is
		// showing.
		dialog.dismiss();
		return shadowOf(dialog).getMessage().toString();
	}

	/** Picks a spinner item; Robolectric's setSelection(int) would also call the listener itself. */
	static void select(Activity on, int id, int position) {
		((Spinner) on.findViewById(id)).setSelection(position, false);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void fill(Activity on, int[] ids, String... texts) {
		for (int i = 0; i < ids.length; i++)
			type(on, ids[i], texts[i]);
	}

	static String text(Activity on, int id) {
		return ((TextView) on.findViewById(id)).getText().toString();
	}
}
