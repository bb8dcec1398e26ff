/*
 * Turning calculator screen: it takes cutting speed, diameter, finish diameter, depth of cut, feed
 * per revolution and length of cut, and derives spindle speed, table feed, time in cut, number of
 * passes and cycle time. Box text is kept in static strings, so save() copies every box out and
 * onCreate writes the non-null ones back into a fresh screen. refreshFields converts the input
 * boxes between millimetre/metre and inch/foot units through Utils. makeCalc also stores the
 * unrounded cycle time in Utils for other code to read.
 */
package com.syrezo.coromant;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

public class Turning extends BaseNonComparsion
{
	/**
	 * Static copies of the input text, null until save() first runs, so on a first visit onCreate
	 * leaves the boxes as laid out.
	 */
	public static String feedPerRevS=null;
	public static String DIAS=null;
	public static String docS=null;
	public static String finishDiaS=null;
	public static String lengthCutS=null;
	public static String tableFeedS=null;
	public static String numberOfPassesS=null;
	public EditText feedPerRev;
	public EditText DIA;
	public EditText doc; 
	public EditText finishDia; 
	public EditText lengthCut; 
	public EditText tableFeed; 
	public EditText numberOfPasses;
	
	/**
	 * Static copies of the result boxes, which are not declared in this class; save() fills them
	 * together with the inputs.
	 */
	public static String cuttingSpeedS=null;
	public static String rpmS=null;
	public static String cycleTimeS=null;
	public static String timeInCutS=null;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.turning);
	    setup();
	    // The result boxes are used straight after setup(), so they must be ready by then; each
	    // input box below is looked up before its saved text is applied.
	    if (cuttingSpeedS!=null)
	    	cuttingSpeed.setText(cuttingSpeedS);
	    if (rpmS!=null)
	    	 rpm.setText(rpmS);
	    if (cycleTimeS!=null)
	    	cycleTime.setText(cycleTimeS);
	    if (timeInCutS!=null)
	    	timeInCut.setText(timeInCutS);
	    
	    feedPerRev=getE(R.id.feedPerRev);
	    if (feedPerRevS!=null)
	    	feedPerRev.setText(feedPerRevS);
	    	
	    DIA=getE(R.id.dia);
	    if (DIAS!=null)
	    	DIA.setText(DIAS);
	    
	    doc=getE(R.id.doc);
	    if (docS!=null)
	    	doc.setText(docS);
	    
	    finishDia=getE(R.id.finishDia);
	    if (finishDiaS!=null)
	    	finishDia.setText(finishDiaS);
	    
	    lengthCut=getE(R.id.lengthOfCut);
	    if (lengthCutS!=null)
	    	lengthCut.setText(lengthCutS);
	    
	    tableFeed=getE(R.id.tableFeed);
	    if (tableFeedS!=null)
	    	tableFeed.setText(tableFeedS);
	    
	    numberOfPasses=getE(R.id.numberOfPasses);
	    if (numberOfPassesS!=null)
	    	numberOfPasses.setText(numberOfPassesS);
	    
	   
	}
	
	@Override
	public void save()
	{
		// Every box is copied, empty ones included, so an empty string replaces an older saved
		// value instead of leaving it in place.
		cuttingSpeedS= cuttingSpeed.getText().toString();
		rpmS= rpm.getText().toString();
		cycleTimeS= cycleTime.getText().toString();
		timeInCutS=timeInCut.getText().toString();
		
		feedPerRevS=feedPerRev.getText().toString();
    	DIAS=DIA.getText().toString(); 
    	docS=doc.getText().toString(); 
    	finishDiaS=finishDia.getText().toString();
    	lengthCutS=lengthCut.getText().toString();
    	tableFeedS=tableFeed.getText().toString(); 
    	numberOfPassesS=numberOfPasses.getText().toString();
	}
	
	@Override
	protected boolean isValid()
	{
		// Only the six inputs that makeCalc reads must be non-empty; rpm, table feed and passes
		// are outputs. Non-empty text is not checked to be a number here.
		return  (cuttingSpeed.getText().length()>0 &&
				feedPerRev.getText().length()>0 &&
				DIA.getText().length()>0 &&
				doc.getText().length()>0 &&
				finishDia.getText().length()>0 &&
				lengthCut.getText().length()>0);
		
			
	}
	
	@Override
	protected void refreshFields()
	{
		// Only cutting speed and the five length inputs are converted; results keep their old
		// units until the next calculation. Blank boxes stay blank because the Utils converters
		// return "" for them.
		if (!isMetric()) //to Inches from mm
		{
			// Cutting speed is kept in whole feet or metres per minute, so 200 becomes "656".
			cuttingSpeed.setText(Utils.getFutFromMetr(cuttingSpeed.getText().toString()));
			
			feedPerRev.setText(Utils.getInchValue(feedPerRev.getText().toString()));
			DIA.setText(Utils.getInchValue(DIA.getText().toString()));
			doc.setText(Utils.getInchValue(doc.getText().toString()));
			finishDia.setText(Utils.getInchValue(finishDia.getText().toString()));
			lengthCut.setText(Utils.getInchValue(lengthCut.getText().toString()));
						
			
		}
		else //to mm from inches
		{
			cuttingSpeed.setText(Utils.getMetrValueFromFut(cuttingSpeed.getText().toString()));
			
			feedPerRev.setText(Utils.getMMetricValue(feedPerRev.getText().toString()));
			DIA.setText(Utils.getMMetricValue(DIA.getText().toString()));
			doc.setText(Utils.getMMetricValue(doc.getText().toString()));
			finishDia.setText(Utils.getMMetricValue(finishDia.getText().toString()));
			lengthCut.setText(Utils.getMMetricValue(lengthCut.getText().toString()));
						
			
		}
	}
	
	@Override
	protected void reset() 
	{
		// tableFeed and numberOfPasses are outputs here, so they go back to the placeholder with
		// the other results. Inputs are cleared to empty, so isValid fails until they are filled
		// again.
		rpm.setText("TBD");
		tableFeed.setText("TBD");
		timeInCut.setText("TBD"); 
		numberOfPasses.setText("TBD");
		cycleTime.setText("TBD");
		
		cuttingSpeed.setText("");
		feedPerRev.setText("");
		DIA.setText("");
		doc.setText("");
		finishDia.setText("");
		lengthCut.setText("");
	}
	
	@Override
	protected void openHelp()
	{
	    Intent intent = new Intent(this, TurningHelp.class);
	    startActivity(intent);
	}
	 
	
	@Override
	protected void makeCalc()
	{
	
		double cuttingSpeed1 = doubleOf(cuttingSpeed);
		double DIA1 = doubleOf(DIA);
		double rpmResult;
		
		if (isMetric())
		{
			 // Example: 200 m/min on a 50 mm diameter gives 200000 / (π × 50) ≈ 1273 rpm.
			 rpmResult=cuttingSpeed1*1000/(Math.PI*DIA1);// per minute
		}
		else
		{
			 // 3.820 is about 12/π and turns feet per minute on an inch diameter into rpm: 600 / 2
			 // × 3.820 = 1146.
			 rpmResult=cuttingSpeed1/DIA1*3.820;
		}
		
		double feedPerRev1 = doubleOf(feedPerRev);
		double lengthCut1 = doubleOf(lengthCut);
		double finishDia1 = doubleOf(finishDia);
		double doc1 = doubleOf(doc);
		// Feed per minute: 1273 rpm × 0.2 per rev ≈ 254.6, so a length of 100 takes 100 / 254.6 ≈
		// 0.39 minutes in cut.
		double tableFeed1 = rpmResult * feedPerRev1;
		double timeInCut = lengthCut1/tableFeed1;
		
		
		// Stock per side over depth of cut, rounded up to whole passes: (50 - 40) / 2 / 2 = 2.5
		// gives 3. Rounding to three places first keeps 1.0000000001 at 1.
		double numberOfPasses1 = Math.ceil(Utils.Round((DIA1-finishDia1)/2/doc1, 3));
		
		
		// Shown values are rounded, but the cycle time below multiplies the unrounded time in cut.
		setDoubleToEdit(Utils.Round(rpmResult, 0), rpm);
		setDoubleToEdit(Utils.Round(tableFeed1, 2), tableFeed);
		setDoubleToEdit(Utils.Round(timeInCut, 2), this.timeInCut);
		setDoubleToEdit(Utils.Round(numberOfPasses1, 0), numberOfPasses);
		// Cycle time is the time in cut for each of the whole passes.
		setDoubleToEdit(Utils.Round(timeInCut*numberOfPasses1, 2), cycleTime);
		// The unrounded cycle time is stored here and read back through Utils.getCycleGlobal.
		Utils.setCycleTimeGlobal(timeInCut*numberOfPasses1);

	}	
	
	

	
}
