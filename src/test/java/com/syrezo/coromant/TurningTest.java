/*
 * Robolectric tests for Turning: metric and inch calculation, unit conversion, a comma-decimal
 * default locale, the empty-field alert on Calculate and goTo, Reset, restoring after Back, and
 * the logo link. metricTurning is reused by ComparsionTest, and assertTexts by the tests of the
 * other screens.
 */
package com.syrezo.coromant;

import static com.syrezo.coromant.Taps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TurningTest {

	static final int[] INPUTS = {R.id.cuttingSpeed, R.id.feedPerRev, R.id.dia, R.id.doc, R.id.finishDia, R.id.lengthOfCut};
	static final int[] OUTPUTS = {R.id.rpm, R.id.tableFeed, R.id.timeInCut, R.id.numberOfPasses, R.id.cycleTime};

	static Activity metricTurning() {
		Activity turning = tapOpen(menu(), R.id.turning);
		select(turning, R.id.Spinner01, 1);
		fill(turning, INPUTS, "200", "0.2", "50", "2", "40", "100");
		return turning;
	}

	/**
	 * expected must hold at least as many texts as ids; any extra ones are ignored.
	 */
	static void assertTexts(Activity on, int[] ids, String... expected) {
		for (int i = 0; i < ids.length; i++)
			assertEquals(expected[i], text(on, ids[i]));
	}

	@Test
	public void metricCalculationFillsOutputs() {
		Activity turning = metricTurning();
		tap(turning, R.id.calculate);
		// 200 m/min on 50 mm gives 1273 rpm and 254.65 mm/min at 0.2 mm/rev, so 100 mm takes 0.39
		// min. Removing 5 mm of radius at 2 mm a pass needs 2.5 passes, rounded up to 3, so the
		// cycle is 3 × 0.393 = 1.18 min.
		assertTexts(turning, OUTPUTS, "1273", "254.65", "0.39", "3", "1.18");
	}

	@Test
	public void switchingUnitsConvertsInputsAndRecalculates() {
		Activity turning = metricTurning();
		select(turning, R.id.Spinner01, 0);
		assertTexts(turning, INPUTS, "656", "0.008", "1.969", "0.079", "1.575", "3.937");
		// In inch, the same three passes over 3.937 in at 10.18 in/min give 1.16 min.
		assertTexts(turning, OUTPUTS, "1273", "10.18", "0.39", "3", "1.16");
		select(turning, R.id.Spinner01, 1);
		// Values come back from the rounded inch figures, so 1.969 in becomes 50.01 mm.
		assertTexts(turning, INPUTS, "200", "0.2", "50.01", "2.01", "40.01", "100");
	}

	@Test
	public void commaLocaleCalculatesSwitchesUnitsAndCarriesCycleTime() {
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			Activity turning = metricTurning();
			tap(turning, R.id.calculate);
			assertTexts(turning, OUTPUTS, "1273", "254.65", "0.39", "3", "1.18");
			select(turning, R.id.Spinner01, 0);
			assertEquals("1.969", text(turning, R.id.dia));
			// The texts keep the dot as decimal separator even though the German default locale
			// formats with a comma.
			assertEquals("1.160", text(tapOpen(turning, R.id.goTo), R.id.cycleProposed));
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void emptyFieldAlertsAndResetClears() {
		Activity turning = metricTurning();
		type(turning, R.id.lengthOfCut, "");
		tap(turning, R.id.calculate);
		assertEquals("Please fill all required fields", alert());
		assertEquals("TBD", text(turning, R.id.rpm));
		tap(turning, R.id.goTo);
		assertEquals("Please fill all required fields", alert());
		// goTo with a missing field shows the same alert and starts no screen.
		assertNull(shadowOf(turning).getNextStartedActivity());

		type(turning, R.id.lengthOfCut, "100");
		tap(turning, R.id.calculate);
		tap(turning, R.id.reset);
		assertTexts(turning, INPUTS, "", "", "", "", "", "");
		assertTexts(turning, OUTPUTS, "TBD", "TBD", "TBD", "TBD", "TBD");
	}

	@Test
	public void backSavesAndReopeningRestores() {
		Activity turning = metricTurning();
		tap(turning, R.id.calculate);
		Activity menu = tapOpen(turning, R.id.back);
		assertTrue(menu instanceof Menu);
		Activity again = tapOpen(menu, R.id.turning);
		assertTexts(again, INPUTS, "200", "0.2", "50", "2", "40", "100");
		assertTexts(again, OUTPUTS, "1273", "254.65", "0.39", "3", "1.18");
	}

	@Test
	public void logoOpensTheWebAddress() {
		Activity turning = tapOpen(menu(), R.id.turning);
		tap(turning, R.id.logo);
		Intent web = shadowOf(turning).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http", web.getData().getScheme());
	}
}
