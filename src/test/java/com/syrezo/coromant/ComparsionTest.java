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
	static final String[] RESULTS = {"3", "0.06", "0.06", "3000", "120", "3120",
			"2.25", "0.063", "0.05", "2250", "112.5", "2362.5", "-24.28 %", "757.50 $"};

	static Activity filledComparsion() {
		Activity comparsion = tapOpen(menu(), R.id.comparsion);
		fill(comparsion, INPUTS, "90", "1000", "2", "12", "50", "4", "1", "300", "100",
				"1.5", "15", "60", "4", "1", "300", "100");
		return comparsion;
	}

	@Test
	public void calculationFillsCostsAndSaving() {
		Activity comparsion = filledComparsion();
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
		assertEquals("0.982", text(comparsion, R.id.cycleProposed));
	}

	@Test
	public void backSavesAndReopeningRestores() {
		Activity comparsion = filledComparsion();
		tap(comparsion, R.id.calculate);
		Activity menu = tapOpen(comparsion, R.id.back);
		assertTrue(menu instanceof Menu);
		Activity again = tapOpen(menu, R.id.comparsion);
		assertTexts(again, INPUTS, "90", "1000", "2", "12", "50", "4", "1", "300", "100",
				"1.5", "15", "60", "4", "1", "300", "100");
		assertTexts(again, OUTPUTS, RESULTS);
	}
}
