/*
 * Robolectric tests for Drilling in metric (spinner position 1) and inch (position 0):
 * calculation, unit conversion, the empty-field alert, Reset, and restoring the saved fields after
 * Back.
 */
package com.syrezo.coromant;

import static com.syrezo.coromant.Taps.*;
import static com.syrezo.coromant.TurningTest.assertTexts;
import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrillingTest {

	static final int[] INPUTS = {R.id.cuttingSpeed, R.id.feedPerRev, R.id.drillDiameter, R.id.depthOfHole,
			R.id.numberOfHolesPerComponent};
	static final int[] OUTPUTS = {R.id.rpm, R.id.penetrationRate, R.id.timeInCutInSeconds, R.id.cycleTime};

	static Activity metricDrilling() {
		Activity drilling = tapOpen(menu(), R.id.drilling);
		select(drilling, R.id.Spinner01, 1);
		fill(drilling, INPUTS, "100", "0.2", "10", "30", "4");
		return drilling;
	}

	@Test
	public void metricCalculationFillsOutputs() {
		Activity drilling = metricDrilling();
		tap(drilling, R.id.calculate);
		// 100 m/min on a 10 mm drill gives 3183 rpm; at 0.2 mm per rev that is 636.62 mm/min, so a
		// 30 mm hole takes 2.83 s and four holes take 0.19 min.
		assertTexts(drilling, OUTPUTS, "3183.00", "636.62", "2.83", "0.19");
	}

	@Test
	public void switchingUnitsConvertsInputsAndRecalculates() {
		Activity drilling = metricDrilling();
		select(drilling, R.id.Spinner01, 0);
		// Inputs are converted to inch and rounded to three decimals, while the hole count stays
		// 4.
		assertTexts(drilling, INPUTS, "328", "0.008", "0.394", "1.181", "4");
		assertTexts(drilling, OUTPUTS, "3180.00", "25.44", "2.79", "0.19");
		select(drilling, R.id.Spinner01, 1);
		// Converting the rounded 0.394 in back gives 10.01 mm, not the 10 typed, so each round
		// trip can drift.
		assertTexts(drilling, INPUTS, "100", "0.2", "10.01", "30", "4");
	}

	@Test
	public void emptyFieldAlertsAndResetClears() {
		Activity drilling = metricDrilling();
		type(drilling, R.id.numberOfHolesPerComponent, "");
		tap(drilling, R.id.calculate);
		assertEquals("Please fill all required fields", alert());
		assertEquals("TBD", text(drilling, R.id.rpm));
		type(drilling, R.id.numberOfHolesPerComponent, "4");
		tap(drilling, R.id.calculate);
		tap(drilling, R.id.reset);
		// Reset empties every input and puts TBD back into every output.
		assertTexts(drilling, INPUTS, "", "", "", "", "");
		assertTexts(drilling, OUTPUTS, "TBD", "TBD", "TBD", "TBD");
	}

	@Test
	public void backSavesAndReopeningRestores() {
		Activity drilling = metricDrilling();
		tap(drilling, R.id.calculate);
		Activity again = tapOpen(tapOpen(drilling, R.id.back), R.id.drilling);
		assertTexts(again, INPUTS, "100", "0.2", "10", "30", "4");
		assertTexts(again, OUTPUTS, "3183.00", "636.62", "2.83", "0.19");
	}
}
