/*
 * Base for the single-calculation screens. Its setup adds three things to the shared wiring: a
 * link to the Comparsion screen, opened only when check passes; an Inch/Metric spinner; and the
 * cutting-speed, rpm, cycle-time and time-in-cut fields. The spinner position is stored in type,
 * which isMetric reads. A later selection calls refreshFields and then recalculates if the inputs
 * are valid.
 */
package com.syrezo.coromant;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

public class BaseNonComparsion extends BaseActivity {

	protected double cuttingSpeedValue = 0.0;
	public EditText cuttingSpeed,rpm,cycleTime,timeInCut;
	
	
	
	private Spinner SpinnerUnits;
	private ArrayAdapter<CharSequence> AdapterUnits;
	
	public boolean first;
	protected int type;
	
	public void setup (){
		super.setup();
		type=0;	
		first=true;
		
		TextView goTo=(TextView) findViewById(R.id.goTo);
		goTo.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				if(check()){
					Intent intent = new Intent(BaseNonComparsion.this,Comparsion.class);
					
					BaseNonComparsion.this.startActivity(intent);

				}
				
			}
		});
		
		
		String[] UnitTypes={"Inch","Metric"};
		
		SpinnerUnits = (Spinner)findViewById(R.id.Spinner01);
		SpinnerUnits.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			
			public void onItemSelected(AdapterView<?> adapter,
					View view, int position, long id) {
				
				// The first callback, which the spinner sends for its initial selection, is
				// skipped through first, so setup triggers no refresh. Every later pick updates
				// type.
				if(!first){
					type=position;
					refreshFields();
					
					if(isValid())
						recalculate();
				}
				
				
				
					
				first=false;
			}
			

			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		
		AdapterUnits = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item);
		AdapterUnits.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpinnerUnits.setAdapter(AdapterUnits);
		
		
		for (int i = 0; i < UnitTypes.length; i++) {
			AdapterUnits.add(UnitTypes[i]);
		}
		
		cuttingSpeed=getE(R.id.cuttingSpeed);
		rpm=getE(R.id.rpm);
		cycleTime = getE(R.id.cycleTime);
		timeInCut = getE(R.id.timeInCut);
		
		
	}



	protected void refreshFields() {
		
	}



	
	/**
	 * Position 0 is Inch, so any other position, in practice 1 for Metric, counts as metric.
	 */
	protected boolean isMetric(){
		return !(type==0);
	}
	
	
}
