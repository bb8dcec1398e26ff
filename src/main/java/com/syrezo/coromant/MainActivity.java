/*
 * Inflates the main layout and wires its Next button so that every tap starts Menu with an
 * explicit intent; this activity is not finished, so it stays below Menu on the back stack.
 */
package com.syrezo.coromant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Main screen, started by Splash: a short text and the Next button that leads to Menu.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		Button next=(Button) findViewById(R.id.next);
		next.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,Menu.class);
				MainActivity.this.startActivity(intent);
			}
		});
	}
}
