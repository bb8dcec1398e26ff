package com.syrezo.coromant;

import static com.syrezo.coromant.Taps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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

	static void assertTexts(Activity on, int[] ids, String... expected) {
		for (int i = 0; i < ids.length; i++)
			assertEquals(expected[i], text(on, ids[i]));
	}

	@Test
	public void metricCalculationFillsOutputs() {
		Activity turning = metricTurning();
		tap(turning, R.id.calculate);
		assertTexts(turning, OUTPUTS, "1273", "254.65", "0.39", "3", "0.98");
	}

	@Test
	public void switchingUnitsConvertsInputsAndRecalculates() {
		Activity turning = metricTurning();
		select(turning, R.id.Spinner01, 0);
		assertTexts(turning, INPUTS, "656", "0.008", "1.95", "0.078", "1.56", "3.9");
		assertTexts(turning, OUTPUTS, "1285", "10.28", "0.38", "2", "0.95");
		select(turning, R.id.Spinner01, 1);
		assertTexts(turning, INPUTS, "200", "0.2", "49.53", "1.98", "39.62", "99.06");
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
		assertTexts(again, OUTPUTS, "1273", "254.65", "0.39", "3", "0.98");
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
