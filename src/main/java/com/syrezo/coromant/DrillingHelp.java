/*
 * Only inflates its layout when created; no intent data is read, nothing is calculated and nothing
 * survives the activity.
 */
package com.syrezo.coromant;

import android.app.Activity;
import android.os.Bundle;

/**
 * Help screen of Drilling: the text that explains its inputs and formulas.
 */
public class DrillingHelp extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.drilling_help);
	}
}
