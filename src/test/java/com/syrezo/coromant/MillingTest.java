/*
 * Robolectric tests for Milling: metric and inch calculation, the choices of tableFeedSpinner with
 * the round insert row they show or hide, unit conversion, and Reset followed by a new calculation
 * in inch.
 */
package com.syrezo.coromant;

import static com.syrezo.coromant.Taps.*;
import static com.syrezo.coromant.TurningTest.assertTexts;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MillingTest {

	static final int[] INPUTS = {R.id.cuttingSpeed, R.id.feedPerInsert, R.id.cutterDla, R.id.axialDepth,
			R.id.radialWidth, R.id.numberOfInserts, R.id.lengthOfCut, R.id.numberOfPasses};
	static final int[] OUTPUTS = {R.id.rpm, R.id.tableFeed, R.id.timeInCut, R.id.cycleTime};

	/**
	 * Radial width is a parameter because the expected table feed differs with it: 636.5 at 10 mm
	 * and 509.2 at 40 mm on the 50 mm cutter.
	 */
	static Activity metricMilling(String radialWidth) {
		Activity milling = tapOpen(menu(), R.id.milling);
		select(milling, R.id.Spinner01, 1);
		fill(milling, INPUTS, "200", "0.1", "50", "3", radialWidth, "4", "250", "3");
		return milling;
	}

	@Test
	public void metricCalculationWithChipThinning() {
		Activity milling = metricMilling("10");
		tap(milling, R.id.calculate);
		// 1273 rpm × 0.1 mm × 4 inserts is 509.2 mm/min, and the expected 636.5 is that times
		// 1.25; 250 mm at 636.5 mm/min takes 0.39 min, and three passes take 1.18 min.
		assertTexts(milling, OUTPUTS, "1273", "636.5", "0.39", "1.18");
	}

	@Test
	public void leadAnglesAndRoundInsert() {
		Activity milling = metricMilling("40");
		View roundRow = milling.findViewById(R.id.roundRow);
		// The round insert row stays hidden until spinner position 2 is picked and hides again at
		// position 3.
		assertNotEquals(View.VISIBLE, roundRow.getVisibility());
		tap(milling, R.id.calculate);
		assertEquals("509.2", text(milling, R.id.tableFeed));
		select(milling, R.id.tableFeedSpinner, 1);
		tap(milling, R.id.calculate);
		assertEquals("529.57", text(milling, R.id.tableFeed));
		select(milling, R.id.tableFeedSpinner, 2);
		assertEquals(View.VISIBLE, roundRow.getVisibility());
		type(milling, R.id.roundInsert, "12");
		tap(milling, R.id.calculate);
		// With a round insert size of 12 the feed is exactly twice the 509.2 of position 0.
		assertEquals("1018.4", text(milling, R.id.tableFeed));
		select(milling, R.id.tableFeedSpinner, 3);
		assertNotEquals(View.VISIBLE, roundRow.getVisibility());
		tap(milling, R.id.calculate);
		assertEquals("717.97", text(milling, R.id.tableFeed));
	}

	@Test
	public void switchingUnitsConvertsInputsAndRecalculates() {
		Activity milling = metricMilling("10");
		tap(milling, R.id.calculate);
		select(milling, R.id.Spinner01, 0);
		// Speed, feed, cutter diameter and both depths are converted; insert count, length of cut
		// and pass count keep their typed values.
		assertTexts(milling, INPUTS, "656", "0.004", "1.969", "0.118", "0.394", "4", "250", "3");
		assertEquals("25.46", text(milling, R.id.tableFeed));
		select(milling, R.id.Spinner01, 1);
		assertTexts(milling, INPUTS, "200", "0.1", "50.01", "3", "10.01", "4", "250", "3");
	}

	@Test
	public void resetClearsAndRpmIsComputedAgain() {
		Activity milling = metricMilling("10");
		tap(milling, R.id.calculate);
		tap(milling, R.id.reset);
		assertTexts(milling, INPUTS, "", "", "", "", "", "", "", "");
		assertTexts(milling, OUTPUTS, "TBD", "TBD", "TBD", "TBD");
		tap(milling, R.id.calculate);
		assertEquals("Please fill all required fields", alert());
		select(milling, R.id.Spinner01, 0);
		fill(milling, INPUTS, "600", "0.004", "2", "0.1", "0.4", "4", "10", "");
		tap(milling, R.id.calculate);
		assertEquals("Please fill all required fields", alert());
		type(milling, R.id.numberOfPasses, "1");
		tap(milling, R.id.calculate);
		// 600 ft/min on a 2 in cutter: 600 × 12 / (π × 2) ≈ 1145.9, shown as 1146.
		assertEquals("1146", text(milling, R.id.rpm));
	}

	@Test
	public void backSavesAndReopeningRestores() {
		Activity milling = metricMilling("10");
		tap(milling, R.id.calculate);
		Activity again = tapOpen(tapOpen(milling, R.id.back), R.id.milling);
		assertTexts(again, INPUTS, "200", "0.1", "50", "3", "10", "4", "250", "3");
		assertTexts(again, OUTPUTS, "1273", "636.5", "0.39", "1.18");
	}
}
