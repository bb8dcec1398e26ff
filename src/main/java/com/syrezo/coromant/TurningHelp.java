/*
 * Sets a single layout when created; it reads no input, calculates nothing and keeps no state of
 * its own.
 */
package com.syrezo.coromant;

import android.app.Activity;
import android.os.Bundle;

/**
 * Help screen of Turning: the text that explains its inputs and formulas.
 */
public class TurningHelp extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.turning_help);
	}
}
