package ishu.gofinder;

import android.content.Intent;

class SplashRunnable implements Runnable {
	 Start start;
	 SplashRunnable(Start isMy){
		 start=isMy;
	 }
	
	
	public void run() {		
			//All the background processes goes on here . Then IdleRunnable runs the UI processes.
			
			try {
				// This runs off the UI thread, so the 3-second sleep does not freeze the splash
				// screen. If the thread is interrupted, GoFinder is not started.
				Thread.sleep(3000);
				Intent openGoFinder = new Intent(start, GoFinder.class);
				 start.startActivity(openGoFinder);
				 start.finish();//finish splash
			} catch (InterruptedException e) {}
			
			// This is posted to the UI thread whether or not the sleep was interrupted.
			start.runOnUiThread( start.background);			
	}	
}
