/*
 * Inflates one fixed layout on creation; it reads no intent extras, computes nothing and keeps no
 * state between launches.
 */
package com.syrezo.coromant;

import android.app.Activity;
import android.os.Bundle;

/**
 * Help screen of Comparsion: the text that explains its inputs and formulas.
 */
public class ComparsionHelp extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comparsion_help);
	}
}
