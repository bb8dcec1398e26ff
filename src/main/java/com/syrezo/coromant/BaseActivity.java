/*
 * Base screen for the calculator activities: it hides the title bar and, in setup, wires the
 * shared back, help, logo, calculate and reset buttons to hooks that subclasses override.
 * Calculate runs recalculate, which reaches makeCalc only when check finds isValid true; otherwise
 * an alert asks for the required fields. Back calls save before starting the Menu screen. Two
 * helpers read and write numbers in EditText fields.
 */
package com.syrezo.coromant;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

public class BaseActivity extends Activity {
	
	static String cuttingSpeedGlobal=null;
	
	public boolean isLocked;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to run before any subclass calls setContentView, because the platform rejects window
		// features requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		
	}
	
	
	
	public void save(){
		
	}
	
	/**
	 * Call only after the layout is set: each findViewById must find its view, and a layout
	 * lacking one of these ids gives null and a crash at setOnClickListener.
	 */
	public void setup() {
		Button back=(Button) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				save();
				Intent intent = new Intent(BaseActivity.this,Menu.class);
				BaseActivity.this.startActivity(intent);

			}
		});
		
		Button help=(Button) findViewById(R.id.help);
		help.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				openHelp();
			}
		});
		
		Button logo=(Button) findViewById(R.id.logo);
		logo.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {
				
				
				Utils.openAppURL(BaseActivity.this);
				
			}
		});
		
		Button calculate=(Button) findViewById(R.id.calculate);
		calculate.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				recalculate();
			}
		});
		
		TextView reset=(TextView) findViewById(R.id.reset);
		reset.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				reset();
				
			}
		});
	}
	
	protected void openHelp() {
		
	}
	
	protected EditText getE(int id){
		return (EditText)findViewById(id);
	}
	
	protected Button getB(int id){
		return (Button)findViewById(id);
	}
	
	protected void recalculate(){
		
		if(check()){
			makeCalc();
		}
		
	}
	
	protected void makeCalc() {
		
		
	}
	protected boolean check() {
		boolean ret=false;
		
		if(isValid()){
			ret=true;
		}else{
		    new AlertDialog.Builder(this)
		    .setTitle( "Alert!" )
		    .setMessage( "Please fill all required fields" )
		    .setNeutralButton( "Ok", null )
		    .show();
			ret=false;
		}
		

		
		return ret;
	}
	protected boolean isValid() {
		
		// With this default of false, a subclass that does not override it always gets the alert
		// and never reaches makeCalc.
		return false;
	}

	protected void reset() {
		
		
	}
	
	protected double doubleOf(EditText edit) {
		String st=edit.getText().toString();	
		// Empty text counts as 0. Any other text that is not a number, such as "1,5", makes
		// Double.valueOf throw NumberFormatException.
		return st.equals("") ? 0 : Double.valueOf(st);
	}
	
	protected void setDoubleToEdit(double value,EditText edit){
		// Formatted to three decimals with a dot, whatever the device locale, before CropZeros,
		// e.g. 2.5 becomes "2.500".
		edit.setText(Utils.CropZeros(String.format(Locale.US, "%.3f", value)));
	}
}
