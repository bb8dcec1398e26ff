/*
 * Robolectric tests for the Comparsion screen. They fill the current and proposed columns through
 * Taps, tap Calculate and compare every output text. Each screen is reached from Taps.menu, which
 * clears the fields saved by an earlier test, so results do not depend on test order. One test
 * enters through Turning instead, to check the cycle time handed over by its goTo button.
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
public class ComparsionTest {

	static final int[] INPUTS = {R.id.perHour, R.id.number,
			R.id.cycleCurrent, R.id.insertCostCurrent, R.id.toollifeCurrent, R.id.edgesCurrent,
			R.id.numberToolCurrent, R.id.toolholderCostCurrent, R.id.insertIndexesCurrent,
			R.id.cycleProposed, R.id.insertCostProposed, R.id.toollifeProposed, R.id.edgesProposed,
			R.id.numberToolProposed, R.id.toolholderCostProposed, R.id.insertIndexesProposed};
	static final int[] OUTPUTS = {R.id.machineCostCurrent, R.id.labelInsertCostCurrent,
			R.id.labelToolholderCostCurrent, R.id.labelMachineCostCurrent, R.id.variableCurrent,
			R.id.productionCurrent, R.id.machineCostProposed, R.id.labelInsertCostProposed,
			R.id.labelToolholderCostProposed, R.id.labelMachineCostProposed, R.id.variableProposed,
			R.id.productionProposed, R.id.change, R.id.anualSaving};
	/**
	 * The figures agree with each other: 3 × 1000 = 3000 and 180 + 3000 = 3180 for current, 2250 +
	 * 175 = 2425 for proposed, the saving 3180 − 2425 = 755, and 755 / 3180 is the 23.74 % drop.
	 */
	static final String[] RESULTS = {"3", "0.12", "0.06", "3000", "180", "3180",
			"2.25", "0.125", "0.05", "2250", "175", "2425", "-23.74 %", "755.00 $"};

	static Activity filledComparsion() {
		Activity comparsion = tapOpen(menu(), R.id.comparsion);
		fill(comparsion, INPUTS, "90", "1000", "2", "12", "50", "4", "2", "300", "100",
				"1.5", "15", "60", "4", "2", "300", "100");
		return comparsion;
	}

	@Test
	public void calculationFillsCostsAndSaving() {
		Activity comparsion = filledComparsion();
		// Both machine cost fields are emptied here, yet 3 and 2.25 are expected in them
		// afterwards, so Calculate has to fill them itself.
		fill(comparsion, new int[] {R.id.machineCostCurrent, R.id.machineCostProposed}, "", "");
		tap(comparsion, R.id.calculate);
		assertTexts(comparsion, OUTPUTS, RESULTS);
	}

	@Test
	public void missingFieldAlertsAndComputesNothing() {
		Activity comparsion = filledComparsion();
		type(comparsion, R.id.insertIndexesProposed, "");
		tap(comparsion, R.id.calculate);
		assertEquals("Please fill all required fields", alert());
		assertEquals("TBD", text(comparsion, R.id.productionCurrent));
	}

	@Test
	public void goToCarriesTheCalculatorsCycleTime() {
		Activity turning = TurningTest.metricTurning();
		tap(turning, R.id.calculate);
		Activity comparsion = tapOpen(turning, R.id.goTo);
		assertTrue(comparsion instanceof Comparsion);
		// Turning shows this cycle time as 1.18; the value handed over keeps three decimals.
		assertEquals("1.178", text(comparsion, R.id.cycleProposed));
	}

	@Test
	public void backSavesAndReopeningRestores() {
		Activity comparsion = filledComparsion();
		tap(comparsion, R.id.calculate);
		Activity menu = tapOpen(comparsion, R.id.back);
		assertTrue(menu instanceof Menu);
		Activity again = tapOpen(menu, R.id.comparsion);
		assertTexts(again, INPUTS, "90", "1000", "2", "12", "50", "4", "2", "300", "100",
				"1.5", "15", "60", "4", "2", "300", "100");
		assertTexts(again, OUTPUTS, RESULTS);
	}
}
