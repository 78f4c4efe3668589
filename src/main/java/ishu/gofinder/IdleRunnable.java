package ishu.gofinder;

class IdleRunnable implements Runnable {
	Start start;
	IdleRunnable(Start isMy){
		start=isMy;
	}
	
	
	/**
	 * Runs on the UI thread, posted by SplashRunnable. The body is empty.
	 */
	public void run() {		
			//This is the IdleRunnable for UI run processes.
	}	
}
