/*
 * Compares the yearly machining cost of a current setup (fields ending in C) with a proposed one
 * (ending in P). onCreate fills the fields from static strings, which outlive the activity, so
 * values come back on the next visit. Back calls save to copy every field into those strings
 * before Menu opens. calc parses the inputs and derives per-part machine, insert and toolholder
 * costs, then yearly variable and production costs, then the percent change and the annual saving,
 * writing each result into an EditText.
 */
package com.syrezo.coromant;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.util.Locale;

public class Comparsion extends BaseActivity{
	/**
	 * Saved inputs, one static string per field, null until the first save.
	 */
	public static String machineRatePerHour=null;
	public static String numberOfPartsPerYear=null;
	public static String cycleTimeC=null;
	public static String cycleTimeP=null;
	public static String insertCostC=null;
	public static String insertCostP=null;
	public static String insertToollifeC=null;
	public static String insertToollifeP=null;
	public static String numOfEdgesC=null;
	public static String numOfEdgesP=null;
	public static String toolholderCostC=null;
	public static String toolholderCostP=null;
	public static String insertIndexedC=null;
	public static String insertIndexedP=null;
	public static String numberToolC=null;
	public static String numberToolP=null;

	/**
	 * Saved results, kept like the inputs so a later visit shows the last computed figures before
	 * any recalculation.
	 */
	public static String machineCostPerPartC=null;
	public static String machineCostPerPartP=null;
	public static String insertCostPerPartC=null;
	public static String insertCostPerPartP=null;
	public static String toolholderCost2C=null;
	public static String toolholderCost2P=null;
	public static String totalVariableCostsC=null;
	public static String totalVariableCostsP=null;
	public static String machineCostPerPart2C=null;
	public static String machineCostPerPart2P=null;
	public static String totalVariableCosts2C=null;
	public static String totalVariableCosts2P=null;
	public static String totalProductionCostC=null;
	public static String totalProductionCostP=null;
	public static String changeV=null;
	public static String annualSavings=null;
	
	/**
	 * Sets its own layout and wires back, help and calculate here instead of calling setup, so
	 * there is no logo or reset handling. Calculate runs calc rather than the base check and
	 * makeCalc path.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.comprassion);
		
		
		Button back=(Button) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				save();
				Intent intent = new Intent(Comparsion.this,Menu.class);
				Comparsion.this.startActivity(intent);

			}
		});
		
		Button help=(Button) findViewById(R.id.help);
		help.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent = new Intent(Comparsion.this,ComparsionHelp.class);
				Comparsion.this.startActivity(intent);
				
			}
		});
		
		
		Button calculate=(Button) findViewById(R.id.calculate);
		calculate.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				calc();
				
			}
		});
		
		// Default for the proposed cycle time, formatted with a dot to three decimals. The
		// cycleTimeP block below replaces it once a save has happened.
		getE(R.id.cycleProposed).setText(String.format(Locale.US, "%.3f",Utils.getCycleGlobal())); 
		
		// Each saved string is restored only when non-null, so before the first save the layout's
		// own text stays. A saved empty string still overwrites it.
		if(machineRatePerHour!=null)
			getE(R.id.perHour).setText(machineRatePerHour);
		
		if(numberToolC!=null)
			getE(R.id.numberToolCurrent).setText(numberToolC);
		if(numberToolP!=null)
			getE(R.id.numberToolProposed).setText(numberToolP);
		if(numberOfPartsPerYear!=null)
			getE(R.id.number).setText(numberOfPartsPerYear);
		if(cycleTimeC!=null)
			getE(R.id.cycleCurrent).setText(cycleTimeC);
		if(cycleTimeP!=null)
			getE(R.id.cycleProposed).setText(cycleTimeP);
		if(insertCostC!=null)
			getE(R.id.insertCostCurrent).setText(insertCostC);
		if(insertCostP!=null)
			getE(R.id.insertCostProposed).setText(insertCostP);
		if(insertToollifeC!=null)
			getE(R.id.toollifeCurrent).setText(insertToollifeC);
		if(insertToollifeP!=null)
			getE(R.id.toollifeProposed).setText(insertToollifeP);
		if(numOfEdgesC!=null)
			getE(R.id.edgesCurrent).setText(numOfEdgesC);
		if(numOfEdgesP!=null)
			getE(R.id.edgesProposed).setText(numOfEdgesP);
		if(toolholderCostC!=null)
			getE(R.id.toolholderCostCurrent).setText(toolholderCostC);
		if(toolholderCostP!=null)
			getE(R.id.toolholderCostProposed).setText(toolholderCostP);
		if(insertIndexedC!=null)
			getE(R.id.insertIndexesCurrent).setText(insertIndexedC);
		if(insertIndexedP!=null)
			getE(R.id.insertIndexesProposed).setText(insertIndexedP);
		if(machineCostPerPartC!=null)
			getE(R.id.machineCostCurrent).setText(machineCostPerPartC);
		if(machineCostPerPartP!=null)
			getE(R.id.machineCostProposed).setText(machineCostPerPartP);
		if(toolholderCost2C!=null)
			getE(R.id.labelToolholderCostCurrent).setText(toolholderCost2C);
		if(toolholderCost2P!=null)
			getE(R.id.labelToolholderCostProposed).setText(toolholderCost2P);
		if(insertCostPerPartC!=null)
			getE(R.id.labelInsertCostCurrent).setText(insertCostPerPartC);
		if(insertCostPerPartP!=null)
			getE(R.id.labelInsertCostProposed).setText(insertCostPerPartP);
		if(totalVariableCostsC!=null)
			getE(R.id.labelTotalVariableCostCurrent).setText(totalVariableCostsC);
		if(totalVariableCostsP!=null)
			getE(R.id.labelTotalVariableCostProposed).setText(totalVariableCostsP);
		if(machineCostPerPart2C!=null)
			getE(R.id.labelMachineCostCurrent).setText(machineCostPerPart2C);
		if(machineCostPerPart2P!=null)
			getE(R.id.labelMachineCostProposed).setText(machineCostPerPart2P);
		if(totalVariableCosts2C!=null)
			getE(R.id.variableCurrent).setText(totalVariableCosts2C);
		if(totalVariableCosts2P!=null)
			getE(R.id.variableProposed).setText(totalVariableCosts2P);
		if(totalProductionCostC!=null)
			getE(R.id.productionCurrent).setText(totalProductionCostC);
		if(totalProductionCostP!=null)
			getE(R.id.productionProposed).setText(totalProductionCostP);
		if(changeV!=null)
			getE(R.id.change).setText(changeV);
		if(annualSavings!=null)
			getE(R.id.anualSaving).setText(annualSavings);
		
		
		
		
	}
	
	/**
	 * Opens ComparsionHelp. The help button wired in onCreate does the same directly, because
	 * setup, which would route help here, is not called.
	 */
	@Override
	protected void openHelp() {
		Intent intent = new Intent(Comparsion.this,ComparsionHelp.class);
		Comparsion.this.startActivity(intent);
		
	}
	
	/**
	 * Copies every input and result field into the statics, empty text included, so the next
	 * onCreate restores exactly what was on screen.
	 */
	@Override
	public void save() {
		machineRatePerHour=getE(R.id.perHour).getText().toString();
		
		numberOfPartsPerYear=getE(R.id.number).getText().toString();
		
		cycleTimeC=getE(R.id.cycleCurrent).getText().toString();
		cycleTimeP=getE(R.id.cycleProposed).getText().toString();
		
		insertCostC=getE(R.id.insertCostCurrent).getText().toString();
		insertCostP=getE(R.id.insertCostProposed).getText().toString();
		
		insertToollifeC=getE(R.id.toollifeCurrent).getText().toString();
		insertToollifeP=getE(R.id.toollifeProposed).getText().toString();
		
		numOfEdgesC=getE(R.id.edgesCurrent).getText().toString();
		numOfEdgesP=getE(R.id.edgesProposed).getText().toString();
		
		toolholderCostC=getE(R.id.toolholderCostCurrent).getText().toString();
		toolholderCostP=getE(R.id.toolholderCostProposed).getText().toString();
		
		insertIndexedC=getE(R.id.insertIndexesCurrent).getText().toString();
		insertIndexedP=getE(R.id.insertIndexesProposed).getText().toString();
		
		
		
		machineCostPerPartC=getE(R.id.machineCostCurrent).getText().toString();
		machineCostPerPartP=getE(R.id.machineCostProposed).getText().toString();
		
		insertCostPerPartC=getE(R.id.labelInsertCostCurrent).getText().toString();
		insertCostPerPartP=getE(R.id.labelInsertCostProposed).getText().toString();
		
		toolholderCost2C=getE(R.id.labelToolholderCostCurrent).getText().toString();
		toolholderCost2P=getE(R.id.labelToolholderCostProposed).getText().toString();
		
		totalVariableCostsC=getE(R.id.labelTotalVariableCostCurrent).getText().toString();
		totalVariableCostsP=getE(R.id.labelTotalVariableCostProposed).getText().toString();
		
		machineCostPerPart2C=getE(R.id.labelMachineCostCurrent).getText().toString();
		machineCostPerPart2P=getE(R.id.labelMachineCostProposed).getText().toString();
		
		totalVariableCosts2C=getE(R.id.variableCurrent).getText().toString();
		totalVariableCosts2P=getE(R.id.variableProposed).getText().toString();
		
		totalProductionCostC=getE(R.id.productionCurrent).getText().toString();
		totalProductionCostP=getE(R.id.productionProposed).getText().toString();
		
		
		
		numberToolC=getE(R.id.numberToolCurrent).getText().toString();
		numberToolP=getE(R.id.numberToolProposed).getText().toString();
		
		changeV=getE(R.id.change).getText().toString();
		
		annualSavings=getE(R.id.anualSaving).getText().toString();
		
	}
	/**
	 * Computes only when all sixteen inputs are non-empty. Text that is not a number still throws
	 * from doubleOf. A zero tool life, edge or index count yields Infinity or NaN in the outputs.
	 */
	void calc() {
		
		
		
		if( getE(R.id.perHour).getText().toString().length()>0 &&
				getE(R.id.cycleCurrent).getText().toString().length()>0 &&
				getE(R.id.insertCostCurrent).getText().toString().length()>0 &&
				getE(R.id.toollifeCurrent).getText().toString().length()>0 &&
				getE(R.id.edgesCurrent).getText().toString().length()>0 &&
				getE(R.id.numberToolCurrent).getText().toString().length()>0 &&
				getE(R.id.toolholderCostCurrent).getText().toString().length()>0 &&
				getE(R.id.insertIndexesCurrent).getText().toString().length()>0 &&
				getE(R.id.number).getText().toString().length()>0 &&
				getE(R.id.cycleProposed).getText().toString().length()>0 &&
				getE(R.id.insertCostProposed).getText().toString().length()>0 &&
				getE(R.id.toollifeProposed).getText().toString().length()>0 &&
				getE(R.id.edgesProposed).getText().toString().length()>0 &&
				getE(R.id.numberToolProposed).getText().toString().length()>0 &&
				getE(R.id.toolholderCostProposed).getText().toString().length()>0 &&
				getE(R.id.insertIndexesProposed).getText().toString().length()>0
				){
			
			
			double minuteRate=0.0;
			// Cycle time is multiplied by the hourly rate divided by 60. For example, a rate of 90
			// gives 1.5, so a cycle of 2 costs 3.0 per part.
			minuteRate = doubleOf(getE(R.id.perHour))/60.0;
			

			double partsPerYear = doubleOf(getE(R.id.number));
			
			double machineCostPerPartCD = doubleOf(getE(R.id.cycleCurrent))*minuteRate;
			// Insert cost spread over tool life and edges, times tool count as in the yearly cost,
			// e.g. 12 / (50 × 4) × 1 = 0.06.
			double insertCostPerPartCD = doubleOf(getE(R.id.insertCostCurrent))/(doubleOf(getE(R.id.toollifeCurrent))*doubleOf(getE(R.id.edgesCurrent)))*doubleOf(getE(R.id.numberToolCurrent));
			// Toolholder cost is spread over tool life times insert indexes, e.g. 300 / (50 × 20)
			// = 0.3 per part. Unlike the insert cost, the tool count is not applied.
			double toolholderCostPerPartCD = doubleOf(getE(R.id.toolholderCostCurrent))/(doubleOf(getE(R.id.toollifeCurrent))*doubleOf(getE(R.id.insertIndexesCurrent)));
			
			// Yearly insert cost is parts per year times the per-part insert cost, e.g. 10000 /
			// (50 × 4) × 1 × 12 = 600. The next line adds yearly toolholder cost, 0.3 × 10000 =
			// 3000, for a total of 3600. Machine cost stays out of this total.
			double totalVariableCostsCD = partsPerYear/(doubleOf(getE(R.id.toollifeCurrent))*doubleOf(getE(R.id.edgesCurrent)))*doubleOf(getE(R.id.numberToolCurrent))*doubleOf(getE(R.id.insertCostCurrent));
			totalVariableCostsCD +=toolholderCostPerPartCD*partsPerYear;
			
			// The proposed column uses the same four formulas with its own inputs and the shared
			// rate and parts per year.
			double machineCostPerPartPD = doubleOf(getE(R.id.cycleProposed))*minuteRate;
			double insertCostPerPartPD = doubleOf(getE(R.id.insertCostProposed))/(doubleOf(getE(R.id.toollifeProposed))*doubleOf(getE(R.id.edgesProposed)))*doubleOf(getE(R.id.numberToolProposed));
			double toolholderCostPerPartPD = doubleOf(getE(R.id.toolholderCostProposed))/(doubleOf(getE(R.id.toollifeProposed))*doubleOf(getE(R.id.insertIndexesProposed)));
			
			double totalVariableCostsPD = partsPerYear/(doubleOf(getE(R.id.toollifeProposed))*doubleOf(getE(R.id.edgesProposed)))*doubleOf(getE(R.id.numberToolProposed))*doubleOf(getE(R.id.insertCostProposed));
			totalVariableCostsPD +=toolholderCostPerPartPD*partsPerYear;
			
			// Each result is rounded to three places by Utils.Round before setDoubleToEdit formats
			// and trims it.
			setDoubleToEdit(Utils.Round(machineCostPerPartCD,3),getE(R.id.machineCostCurrent));
			setDoubleToEdit(Utils.Round(insertCostPerPartCD,3),getE(R.id.labelInsertCostCurrent));
			setDoubleToEdit(Utils.Round(toolholderCostPerPartCD,3),getE(R.id.labelToolholderCostCurrent));
			setDoubleToEdit(Utils.Round(totalVariableCostsCD,3),getE(R.id.labelTotalVariableCostCurrent));
			
			setDoubleToEdit(Utils.Round(machineCostPerPartPD,3),getE(R.id.machineCostProposed));
			setDoubleToEdit(Utils.Round(insertCostPerPartPD,3),getE(R.id.labelInsertCostProposed));
			setDoubleToEdit(Utils.Round(toolholderCostPerPartPD,3),getE(R.id.labelToolholderCostProposed));
			setDoubleToEdit(Utils.Round(totalVariableCostsPD,3),getE(R.id.labelTotalVariableCostProposed));
			
			// The proposed yearly variable cost is also written to the variableProposed field. The
			// current column's counterpart is set a few lines below.
			setDoubleToEdit(Utils.Round(totalVariableCostsPD,3),getE(R.id.variableProposed));
			
			// Yearly machine cost is the per-part machine cost times parts per year, e.g. 3.0 ×
			// 10000 = 30000.
			setDoubleToEdit(Utils.Round(machineCostPerPartCD*partsPerYear,3),getE(R.id.labelMachineCostCurrent));
			setDoubleToEdit(Utils.Round(machineCostPerPartPD*partsPerYear,3),getE(R.id.labelMachineCostProposed));
			setDoubleToEdit(Utils.Round(totalVariableCostsCD,3),getE(R.id.labelTotalVariableCostCurrent));
			setDoubleToEdit(Utils.Round(totalVariableCostsCD,3),getE(R.id.variableCurrent));
			
			// Production cost is yearly machine cost plus yearly variable cost, e.g. 30000 + 3600
			// = 33600. These unrounded values feed the change and saving below.
			double productionCurrentCD = machineCostPerPartCD*partsPerYear+totalVariableCostsCD;
			double productionProposedPD = machineCostPerPartPD*partsPerYear+totalVariableCostsPD;
			
			setDoubleToEdit(Utils.Round(productionCurrentCD,3),getE(R.id.productionCurrent));
			setDoubleToEdit(Utils.Round(productionProposedPD,3),getE(R.id.productionProposed));
			
			
			// Percent change of proposed against current, negative when proposed is cheaper. With
			// 33600 current and 30240 proposed, -(1 - 0.9) × 100 = -10.00. A current cost of zero
			// gives Infinity or NaN.
			double changeVD = -(1.0 - (productionProposedPD / productionCurrentCD)) * 100.00;
			// String.format without a locale uses the device default, so the decimal separator
			// here can differ from the Locale.US output of setDoubleToEdit.
			getE(R.id.change).setText(String.format("%.2f %%",changeVD));
			
			

			// Annual saving is current minus proposed production cost, positive when the proposed
			// setup is cheaper, e.g. 33600 - 30240 = 3360.00 $.
			getE(R.id.anualSaving).setText(String.format("%.2f $", productionCurrentCD-productionProposedPD));

			
			
		}else{
			// Shown when any of the sixteen inputs is empty, and no field is changed.
			new AlertDialog.Builder(this)
		    .setTitle( "Alert!" )
		    .setMessage( "Please fill all required fields" )
		    .setNeutralButton( "Ok", null )
		    .show();
		}
		
	}
}
