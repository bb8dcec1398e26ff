/*
 * Binds each of the four buttons of the menu layout to the calculator screen it opens, through one
 * helper that builds an explicit intent on every tap. The menu holds no state of its own.
 */
package com.syrezo.coromant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Menu of the calculators, reached from the main screen and from every Back button.
 */
public class Menu extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		
		open(R.id.turning,Turning.class);
		open(R.id.milling,Milling.class);
		open(R.id.drilling,Drilling.class);
		open(R.id.comparsion,Comparsion.class);
	}
	
	/**
	 * screen is final because the anonymous listener captures it and uses it only later, when the
	 * button is clicked.
	 */
	private void open(int id,final Class<?> screen) {
		Button button=(Button) findViewById(id);
		button.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent = new Intent(Menu.this,screen);
				Menu.this.startActivity(intent);
			}
		});
	}
}
