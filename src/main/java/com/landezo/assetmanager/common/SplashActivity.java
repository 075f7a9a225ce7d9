/*
 * Shows the splash layout without a title bar and closes it once the static mIsAlive flag is
 * cleared elsewhere. A background thread polls the flag and then signals a Handler created on the
 * main thread, which resets the flag and finishes the activity.
 */
package com.landezo.assetmanager.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

import com.landezo.assetmanager.R;

public class SplashActivity extends Activity {
	private Handler handler;
	/**
	 * Static, so clearing it from elsewhere ends the splash; volatile, so the polling thread sees it.
	 */
	public static volatile boolean mIsAlive = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash_activity);
		handler = new Handler() {     
            public void handleMessage(Message msg) {      
            	// Reset to true so that the next splash launch waits again instead of closing at
            	// once.
            	mIsAlive = true;  
            	finish();                  
            }     
        };     
        
        Thread t = new Thread() {     
            public void run() {     
                try {              
                        // Polls every 10 ms; the loop ends only when mIsAlive becomes false.
                        while (mIsAlive) {     
                                sleep(10) ;     
                        }     
                        handler.post(new Runnable() {     
                                public void run() {    
                                	
                                        handler.sendEmptyMessage(0);     
                                }     
                        });     
                } catch(Exception e) {
                    e.printStackTrace(); 
                }     
            }     
        };     
        t.start();
	}
	
}
