/*
 * Milling calculator screen: from cutting speed, cutter diameter, feed per insert, insert count,
 * axial depth, radial width, cut length and pass count, it fills in spindle speed, table feed,
 * time in cut and cycle time. A lead-angle spinner sets two multipliers, one for each unit system.
 * For the round choice it instead shows an extra input, and makeCalc derives the multiplier from
 * that. save() copies field text into static strings and onCreate restores it, so values outlive a
 * single instance in the process. makeCalc reads several results back from their fields, so each
 * later step uses the rounded text of the step before.
 */
package com.syrezo.coromant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;

public class Milling extends BaseNonComparsion {
	/**
	 * Lead-angle multipliers applied to the table feed; makeCalc picks one of them by isMetric().
	 * Both start at 1, the value for the first spinner entry.
	 */
	public double valueForLeadInch;
	public double valueForLeadMetric;
	
	public EditText feedPerInsert;
	public EditText axialDepth;
	public EditText cutterDla;
	public EditText radialWidth;
	public EditText numberOfInserts;
	public EditText lengthOfCut;
	public EditText numberOfPasses;
	public EditText tableFeed;
	public EditText numberOfHolesPerComponent;
	public EditText roundInsert;
	/**
	 * Row that holds roundInsert. Its visibility is the only record that the round lead angle is
	 * selected, and makeCalc tests it.
	 */
	public TableRow roundRow;
	
	
	
	
	/**
	 * Static, so saved text is shared by all Milling instances; null means nothing has been saved
	 * yet.
	 */
	public static String numberOfPassesS  = null;
	public static String tableFeedS 	   = null;
	public static String cuttingSpeedS    = null;
	public static String rpmS 			   = null;
	public static String cycleTimeS 	   = null;
	public static String timeInCutS 	   = null;
	
	public static String feedPerInsertS=null;
	public static String axialDepthS=null;
	public static String cutterDlaS=null;
	public static String radialWidthS=null;
	public static String numberOfInsertsS=null;
	public static String lengthOfCutS=null;
	
	public static String numberOfHolesPerComponentS=null;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milling);
        setup();
        
        roundRow = (TableRow)findViewById(R.id.roundRow);
        
        roundInsert = getE(R.id.roundInsert);
        
        
        
        feedPerInsert = getE(R.id.feedPerInsert);
        
        cutterDla=getE(R.id.cutterDla);
        axialDepth=getE(R.id.axialDepth);
        radialWidth=getE(R.id.radialWidth);
        numberOfInserts=getE(R.id.numberOfInserts);
        lengthOfCut=getE(R.id.lengthOfCut);
        numberOfPasses=getE(R.id.numberOfPasses);
        tableFeed=getE(R.id.tableFeed);
        
        numberOfHolesPerComponent=getE(R.id.numberOfHolesPerComponent);
        
        valueForLeadInch=1;
        valueForLeadMetric=1;
        
        // Order matters: onItemSelected maps positions 0 to 3 onto these labels, so reordering the
        // array changes which multipliers go with which label.
        String items[] = {"90", "15", "Round", "45" };
        
        SpinnerLeadAngle = (Spinner) findViewById(R.id.tableFeedSpinner);
        
        SpinnerLeadAngle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

    		@Override
    		public void onItemSelected(AdapterView<?> arg0, View arg1,
    				int position, long arg3) {
    			// Hidden first, so that only the Round entry leaves it showing. For Round the
    			// multipliers are not changed here; makeCalc replaces them while the row is
    			// visible.
    			roundRow.setVisibility(TableRow.INVISIBLE);
    			
    			if (position==0) { 
    				valueForLeadInch=1;
    				valueForLeadMetric=1;
    			} else if (position ==1) {
    				// This is the only entry whose inch and metric factors differ.
    				valueForLeadInch=1.035f;
    				valueForLeadMetric=1.04f;
    			}  else if (position==3) {
    				valueForLeadInch=1.41f;
    				valueForLeadMetric=1.41f;
        	    } else if (position==2) {
    	        	roundRow.setVisibility(TableRow.VISIBLE);
    	        }

    		}
    		
            @Override
    		public void onNothingSelected(AdapterView<?> arg0) {
    			
    		}
          });
        
        

        AdapterLeadAngle=new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item);
        AdapterLeadAngle.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
 
        SpinnerLeadAngle.setAdapter(AdapterLeadAngle);
 
        for (int j = 0; j < items.length; j++) {
        	AdapterLeadAngle.add(items[j]);
	    }
    		
		// Restores only values that were saved earlier; with a null static, the field keeps its
		// layout text.
		if (cuttingSpeedS != null)  cuttingSpeed.setText(cuttingSpeedS);
	
	 	if (rpmS!=null)  rpm.setText(rpmS);
	 	
	 	if (cycleTimeS!=null)  cycleTime.setText(cycleTimeS);
	 	
	 	if (timeInCutS!=null)  timeInCut.setText(timeInCutS);
	 	
	 	if (feedPerInsertS!=null)  feedPerInsert.setText(feedPerInsertS);
	 	
	 	if (cutterDlaS!=null)  cutterDla.setText(cutterDlaS);
	 	if (axialDepthS!=null)  axialDepth.setText(axialDepthS);
	 	if (radialWidthS!=null)  radialWidth.setText(radialWidthS);
	 	if (numberOfInsertsS!=null)  numberOfInserts.setText(numberOfInsertsS);
	 	if (lengthOfCutS!=null)  lengthOfCut.setText(lengthOfCutS);
	 	
	 	tableFeed = getE(R.id.tableFeed);
		if (tableFeedS != null) tableFeed.setText(tableFeedS);

		numberOfPasses = getE(R.id.numberOfPasses);
		if (numberOfPassesS != null) numberOfPasses.setText(numberOfPassesS);
	 	
    	
        
    }    
    
    /**
     * Copies the current field text into the statics that onCreate reads back.
     */
    public void save() {
    	cuttingSpeedS 			   = cuttingSpeed.getText().toString();
    	rpmS 					   = rpm.getText().toString();
    	cycleTimeS 				   = cycleTime.getText().toString();
    	timeInCutS 				   = timeInCut.getText().toString();
    	axialDepthS 			   = axialDepth.getText().toString();
    	radialWidthS 			   = radialWidth.getText().toString();
    	feedPerInsertS 			   = feedPerInsert.getText().toString();
    	tableFeedS 			= tableFeed.getText().toString();
    	cutterDlaS 			   = cutterDla.getText().toString();
    	numberOfInsertsS 		   = numberOfInserts.getText().toString();
    	lengthOfCutS 	   = lengthOfCut.getText().toString();
    	numberOfPassesS 		   = numberOfPasses.getText().toString();
    	
    	
    }
    
    /**
     * Converts the speed and the four length inputs through the Utils helper that matches
     * isMetric(). Unlike Drilling, it does not change isLocked.
     */
    protected void refreshFields() {
    	if (!this.isMetric()) {
    		cuttingSpeed.setText(Utils.getFutFromMetr(cuttingSpeed.getText().toString()));
    		feedPerInsert.setText(Utils.getInchValue(feedPerInsert.getText().toString()));
    		cutterDla.setText(Utils.getInchValue(cutterDla.getText().toString()));
    		axialDepth.setText(Utils.getInchValue(axialDepth.getText().toString()));
    		radialWidth.setText(Utils.getInchValue(radialWidth.getText().toString()));
    	} else {
    		cuttingSpeed.setText(Utils.getMetrValueFromFut(cuttingSpeed.getText().toString()));
    		feedPerInsert.setText(Utils.getMMetricValue(feedPerInsert.getText().toString()));
    		cutterDla.setText(Utils.getMMetricValue(cutterDla.getText().toString()));
    		axialDepth.setText(Utils.getMMetricValue(axialDepth.getText().toString()));
    		radialWidth.setText(Utils.getMMetricValue(radialWidth.getText().toString()));
    	}
    }
    
    /**
     * The TBD in rpm matters: makeCalc computes rpm only when the field reads TBD, so after a
     * reset rpm is derived again. Otherwise an rpm the user typed is kept.
     */
    protected void reset() {
    
	  	rpm.setText("TBD");
	  	cycleTime.setText("TBD");
	  	tableFeed.setText("TBD");
	  	cycleTime.setText("TBD");
	  	timeInCut.setText("TBD");

	  	cuttingSpeed.setText("");
	  	feedPerInsert.setText("");
	  	cutterDla.setText("");
	  	axialDepth.setText("");
	  	radialWidth.setText("");
	  	numberOfInserts.setText("");
	  	lengthOfCut.setText("");
	  	numberOfPasses.setText("");
    }
 
    
    protected void openHelp() {
    	Intent myIntent = new Intent(Milling.this, MillingHelp.class);
    	this.startActivity(myIntent);
    }
    
    /**
     * Checks only that six inputs are non-empty; converting them to numbers is left to the parsing
     * in makeCalc.
     */
    protected boolean isValid() {
    	boolean isValidSpeed = cuttingSpeed.getText().toString().length()>0;
    	boolean isValidFeed = feedPerInsert.getText().toString().length()>0;
    	boolean isValidCutter = cutterDla.getText().toString().length()>0;
    	boolean isValidDepth = axialDepth.getText().toString().length()>0;
    	boolean isValidWidth = radialWidth.getText().toString().length()>0;
    	boolean isValidPasses = numberOfPasses.getText().toString().length()>0;
    	
    	
    	return isValidSpeed&&isValidFeed&&isValidCutter&&isValidDepth&&isValidWidth&&isValidPasses;
    }
    
    
    protected void makeCalc() {
    	double rpmf ;
    	
    	// With Round selected, both multipliers become sqrt(roundInsert / axialDepth); for
    	// example, 12 and 3 give sqrt(4) = 2. They keep this value until onItemSelected overwrites
    	// them, which happens for positions 0, 1 and 3.
    	if (roundRow.getVisibility()==TableRow.VISIBLE) {
    		
    		valueForLeadInch=java.lang.Math.sqrt(this.doubleOf(roundInsert)/this.doubleOf(axialDepth));
    		
    		valueForLeadMetric=java.lang.Math.sqrt(this.doubleOf(roundInsert)/this.doubleOf(axialDepth));
    		
    		
    	} 

    	// rpm is recomputed only while it shows TBD, as reset leaves it; otherwise its existing
    	// text, typed or from an earlier run, is used below. The branch follows the inherited type
    	// field, with 0 taking the 3.82 factor. Example for the other branch: speed 200 and
    	// diameter 50 give 1000·200/(50·π) ≈ 1273.2.
    	if (rpm.getText().toString().equalsIgnoreCase("TBD")) {
    		
	    	if (this.type == 0) {
	    		rpmf =  this.doubleOf(cuttingSpeed) / this.doubleOf(cutterDla) * 3.82;
	    	} else {
	    		rpmf = (1000 * this.doubleOf(cuttingSpeed))/(this.doubleOf(cutterDla) * Math.PI);
	    	}
	    	setDoubleToEdit(Utils.Round(rpmf,0), rpm);
    	}
    	
    	
    	// A value of 1 leaves the table feed without any chip-thinning correction.
    	double insCoeff=1;
    	
    	// chip thinning when the radial width is below 66% of the cutter diameter
    	if (this.doubleOf(radialWidth) < 0.66*this.doubleOf(cutterDla)) {
    	  
    		// Example: diameter 50 and width 10 give sqrt(50/10 − 1) = 2 and insCoeff = 0.5 × 5 /
    		// 2 = 1.25. For a positive width and diameter, the branch condition keeps the ratio
    		// above about 1.52, so the root is always of a positive number.
    		final double chipThinningRoot=java.lang.Math.sqrt(this.doubleOf(cutterDla)/this.doubleOf(radialWidth)-1);
    	    insCoeff=0.5*(this.doubleOf(cutterDla)/this.doubleOf(radialWidth))/chipThinningRoot;
    	}
    	
    	// rpm is read back from its field, so the rounded or user-entered value is used. The lead
    	// factor follows the unit. Example: 1000 × 0.1 × 4 inserts × 1 × 1.25 = 500.
    	setDoubleToEdit(Utils.Round(this.doubleOf(rpm)*this.doubleOf(feedPerInsert)*this.doubleOf(numberOfInserts)*(isMetric()?valueForLeadMetric:valueForLeadInch)*insCoeff,2), tableFeed);
    	
    	// tableFeed is parsed from its rounded text. Continuing the example with length 250 and
    	// table feed 500, value = 0.5.
    	double value=this.doubleOf(lengthOfCut)/this.doubleOf(tableFeed);
    	
    	setDoubleToEdit(Utils.Round(value,2), timeInCut);
    	// isValid has checked that numberOfPasses is not empty. Example: 0.5 × 3 passes = 1.5.
    	value=value*(Integer.valueOf(numberOfPasses.getText().toString()));
    	setDoubleToEdit(Utils.Round(value,2), cycleTime);

    	// The unrounded cycle time, not the formatted text, is passed to Utils.setCycleTimeGlobal.
    	Utils.setCycleTimeGlobal(value);
    	
    	
    }
    /**
     * Both are assigned in onCreate; the adapter supplies the four lead-angle labels to the
     * spinner.
     */
    private Spinner SpinnerLeadAngle;
    private ArrayAdapter<CharSequence> AdapterLeadAngle;
    
}
