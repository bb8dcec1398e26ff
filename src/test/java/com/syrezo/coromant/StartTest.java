/*
 * Robolectric tests for navigation: Splash to the main screen and on to Menu, Menu to each
 * calculator, and each calculator's Help button to its help screen showing a known phrase.
 */
package com.syrezo.coromant;

import static com.syrezo.coromant.Taps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashLeadsToMainScreenAndMenu() throws Exception {
		Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
		Intent started = null;
		// Splash may start the next screen only some time after setup, so the test polls every 100
		// ms for up to 5 s rather than checking once.
		for (int i = 0; i < 50 && started == null; i++) {
			Thread.sleep(100);
			started = shadowOf(splash).peekNextStartedActivity();
		}
		assertNotNull("Splash started nothing", started);
		// peekNextStartedActivity leaves the intent in place, so next can still consume it here.
		Activity main = next(splash);
		assertTrue(main instanceof MainActivity);
		assertTrue(text(main, R.id.main_text).length() > 0);
		assertTrue(tapOpen(main, R.id.next) instanceof Menu);
	}

	@Test
	public void menuOpensEachScreen() {
		Activity menu = menu();
		assertTrue(tapOpen(menu, R.id.turning) instanceof Turning);
		assertTrue(tapOpen(menu, R.id.milling) instanceof Milling);
		assertTrue(tapOpen(menu, R.id.drilling) instanceof Drilling);
		assertTrue(tapOpen(menu, R.id.comparsion) instanceof Comparsion);
	}

	@Test
	public void helpOpensEachHelpScreenWithItsText() {
		Activity menu = menu();
		int[] screens = {R.id.turning, R.id.milling, R.id.drilling, R.id.comparsion};
		Class<?>[] helps = {TurningHelp.class, MillingHelp.class, DrillingHelp.class, ComparsionHelp.class};
		String[] texts = {"Number of passes", "Chip thinning", "Penetration rate", "Annual saving"};
		for (int i = 0; i < screens.length; i++) {
			Activity help = tapOpen(tapOpen(menu, screens[i]), R.id.help);
			assertEquals(helps[i], help.getClass());
			ViewGroup content = help.findViewById(android.R.id.content);
			// Assumes each help layout's root is a ViewGroup whose first child is the TextView
			// that holds the help text.
			TextView shown = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
			assertTrue(shown.getText().toString().contains(texts[i]));
		}
	}
}
