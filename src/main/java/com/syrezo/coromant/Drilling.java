/*
 * Drilling calculator screen: it reads cutting speed, drill diameter, feed per revolution, hole
 * depth and hole count from text fields, and writes spindle speed, penetration rate, time in cut
 * and cycle time back into fields. save() copies field text into static strings, and onCreate puts
 * it back, so values outlive a single instance of the screen within the process. isValid only
 * checks that the inputs makeCalc parses are non-empty. refreshFields rewrites the speed and
 * length inputs through Utils helpers chosen by isMetric(), and reset empties the inputs and marks
 * the outputs with TBD.
 */
package com.syrezo.coromant;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

public class Drilling extends BaseNonComparsion {
	
	public EditText feedPerRev;
	public EditText drillDiameter ;
	public EditText depthOfHole;
	public EditText penetrationRate;
	public EditText timeInCutInSeconds ;
	public EditText numberOfHolesPerComponent;
	
	
	/**
	 * Static, so shared by every Drilling instance; null means nothing has been saved yet, and the
	 * field then keeps its layout text.
	 */
	public static String feedPerRevS=null;
	public static String drillDiameterS=null;
	public static String depthOfHoleS=null;
	public static String penetrationRateS=null;
	public static String timeInCutInSecondsS=null;
	public static String numberOfHolesPerComponentS=null;

	public static String numberOfPassesS  = null;
	public static String tableFeedS 	   = null;
	public static String cuttingSpeedS    = null;
	public static String rpmS 			   = null;
	public static String cycleTimeS 	   = null;
	public static String timeInCutS 	   = null;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        isLocked = false;
        
        setContentView(R.layout.drilling);
        super.setup();
        
        // setup() must run first, because the inherited fields cuttingSpeed, rpm, cycleTime and
        // timeInCut, which the restores below call setText on, are bound there.
        feedPerRev = getE(R.id.feedPerRev);
        drillDiameter=getE(R.id.drillDiameter);
        depthOfHole=getE(R.id.depthOfHole);
        penetrationRate=getE(R.id.penetrationRate);
        timeInCutInSeconds=getE(R.id.timeInCutInSeconds);
        numberOfHolesPerComponent=getE(R.id.numberOfHolesPerComponent);
        
		if (cuttingSpeedS != null) 	  cuttingSpeed.setText(cuttingSpeedS);
	
	 	if (rpmS!=null)  rpm.setText(rpmS);
	 	
	 	if (cycleTimeS!=null)  cycleTime.setText(cycleTimeS);
	 	
	 	if (timeInCutS!=null)  timeInCut.setText(timeInCutS);
	 	
	 	if (feedPerRevS!=null)  feedPerRev.setText(feedPerRevS);
	 	
	 	if (drillDiameterS!=null)  drillDiameter.setText(drillDiameterS);
	 	if (depthOfHoleS!=null)  depthOfHole.setText(depthOfHoleS);
	 	
	 	if (penetrationRateS!=null)  penetrationRate.setText(penetrationRateS);
	 	
	 	if (timeInCutInSecondsS!=null)  timeInCutInSeconds.setText(timeInCutInSecondsS);
	 	
	 	if (numberOfHolesPerComponentS!=null)  numberOfHolesPerComponent.setText(numberOfHolesPerComponentS);
	 	
    	
        
    }    
    
    /**
     * Copies the current field text into the statics that onCreate reads back.
     */
    public void save() {
    	cuttingSpeedS 			    = cuttingSpeed.getText().toString();
    	rpmS 					    = rpm.getText().toString();
    	cycleTimeS 				    = cycleTime.getText().toString();
    	numberOfHolesPerComponentS  = numberOfHolesPerComponent.getText().toString();
    	penetrationRateS 		    = penetrationRate.getText().toString();
    	timeInCutInSecondsS 	    = timeInCutInSeconds.getText().toString();
    	depthOfHoleS 			    = depthOfHole.getText().toString();
    	drillDiameterS 				= drillDiameter.getText().toString();
    	feedPerRevS 				= feedPerRev.getText().toString();
    }
    /**
     * isLocked stays true while the four fields are rewritten and is cleared afterwards. Which
     * Utils helper is applied depends only on isMetric() at the time of the call.
     */
    protected void refreshFields() {
    	isLocked = true;
    	if (!isMetric()) {
    		cuttingSpeed.setText(Utils.getFutFromMetr(cuttingSpeed.getText().toString()));
    		feedPerRev.setText(Utils.getInchValue(feedPerRev.getText().toString()));
    		drillDiameter.setText(Utils.getInchValue(drillDiameter.getText().toString()));
    		depthOfHole.setText(Utils.getInchValue(depthOfHole.getText().toString()));
    	} else {
    		cuttingSpeed.setText(Utils.getMetrValueFromFut(cuttingSpeed.getText().toString()));
    		feedPerRev.setText(Utils.getMMetricValue(feedPerRev.getText().toString()));
    		drillDiameter.setText(Utils.getMMetricValue(drillDiameter.getText().toString()));
    		depthOfHole.setText(Utils.getMMetricValue(depthOfHole.getText().toString()));
    	}
    	isLocked = false;
    }
    
    protected void openHelp() {
    	Intent myIntent = new Intent(Drilling.this, DrillingHelp.class);
    	this.startActivity(myIntent);
    }

    /**
     * Checks only that the five inputs makeCalc parses are non-empty; text such as "." passes
     * here, but then makes Float.valueOf throw NumberFormatException.
     */
    protected boolean isValid() {
    	boolean isValidSpeed = cuttingSpeed.getText().toString().length()>0;
    	boolean isValidDrill = drillDiameter.getText().toString().length()>0;
    	boolean isValidFeed = feedPerRev.getText().toString().length()>0;
    	boolean isValidDepth = depthOfHole.getText().toString().length()>0;
    	boolean isValidComponent = numberOfHolesPerComponent.getText().toString().length()>0;
    	
    	
    	return isValidSpeed&&isValidDrill&&isValidFeed&&isValidDepth&&isValidComponent;
    }
    /**
     * Outputs get the TBD marker and inputs become empty, so isValid fails until the inputs are
     * filled again.
     */
    protected void reset() {
    
	  	rpm.setText("TBD");
	  	penetrationRate.setText("TBD");
	  	timeInCutInSeconds.setText("TBD");
	  	cycleTime.setText("TBD");
	  	
	  	cuttingSpeed.setText("");
	  	feedPerRev.setText("");
	  	drillDiameter.setText("");
	  	depthOfHole.setText("");
	  	numberOfHolesPerComponent.setText("");
    }
       
	
    protected void makeCalc() {
    	
    	double rpmf ;
    	
    	String value = cuttingSpeed.getText().toString();
    	float numFrom = Float.valueOf(value);
    	float diameter = Float.valueOf(drillDiameter.getText().toString());

    	// Example for the else branch: speed 100 and diameter 10 give rpmf = 1000·100/(10·π) ≈
    	// 3183.1; the other branch uses the fixed 3.82 factor. A zero diameter gives an infinite
    	// rpmf rather than an exception, since this is floating-point division.
    	if (!isMetric()) {
    		rpmf = 3.82 * numFrom / diameter;
    		
    	} else {
    		rpmf = (1000 * numFrom)/(diameter * Math.PI);
    	}
    	rpm.setText(String.format("%.2f" ,Utils.Round(rpmf,0)));
    
    	value = feedPerRev.getText().toString();
    	numFrom = Float.valueOf(value);
    	value = depthOfHole.getText().toString();
    	float depth=Float.valueOf(value);
    	value =numberOfHolesPerComponent.getText().toString();
    	float holes=Float.valueOf(value);
    	
    	// The unrounded rpmf is used here, not the rounded text shown in rpm. Continuing the
    	// example with feed 0.2, depth 30 and 4 holes: rate ≈ 636.6, timeInCutSeconds =
    	// 30/636.6×60 ≈ 2.83 and totalTime = 4×2.83/60 ≈ 0.19.
    	double rate=rpmf*numFrom;
    	double timeInCutSeconds=depth/rate*60;
    	double totalTime=holes*(timeInCutSeconds/60);
    	
    	penetrationRate.setText(String.format("%.2f" ,Utils.Round(rate,3)));
    	timeInCutInSeconds.setText(String.format("%.2f" ,Utils.Round(timeInCutSeconds,2))); 
    	cycleTime.setText(String.format("%.2f" ,Utils.Round(totalTime,2)));
    	
    	// The unrounded total, not the formatted text, is passed to Utils.setCycleTimeGlobal.
    	Utils.setCycleTimeGlobal(totalTime);
    }
    

    
}
