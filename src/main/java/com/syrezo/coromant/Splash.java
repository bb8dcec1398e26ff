/*
 * Splash screen that shows its layout without a title bar, then starts MainActivity from a
 * background thread after about two seconds.
 */
package com.syrezo.coromant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class Splash extends Activity {
    protected boolean _active = true;
    protected int _splashTime = 2000; // time to display the splash screen in ms

    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(R.layout.splash);
      
      // thread for displaying the SplashScreen
      Thread splashThread = new Thread() {
        @Override
        public void run() {
          try {
            int waited = 0;
            // Waits in 100 ms steps. Clearing _active ends the loop at the next step, and waited
            // grows only while _active holds.
            while(_active && (waited < _splashTime)) {
              sleep(100);
              if(_active) {
                waited += 100;
              }
            }
          } catch(InterruptedException e) {
            return;
          } finally {
        	  Intent intent = new Intent(Splash.this,
		  				   com.syrezo.coromant.MainActivity.class); 	
        	  startActivity(intent); 	
            
          }
        }
      };
      splashThread.start();
    }
}
