/*
 * Shows the splash screen. onCreate sets the layout and calls showDialog(1), so the system calls
 * onCreateDialog with id 1 and shows a translucent progress dialog with no title. It then starts
 * SplashRunnable on a new thread. That runnable waits three seconds, opens GoFinder, finishes this
 * activity and posts the IdleRunnable held in background to the UI thread.
 */
package ishu.gofinder;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

public class Start extends Activity{
    private Runnable runnableWaitThread = new  SplashRunnable(this);
    Runnable background = new  IdleRunnable(this);
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_finder);
        showDialog(1);
        Thread thread = new Thread(null, this.runnableWaitThread);
        thread.start();// start splash
    }
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch(id) {
        case 1:
            dialog = new Dialog(this, android.R.style.Theme_Translucent);
             dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_progress_dialog);
            dialog.setCancelable(true);
            dialog.setOnCancelListener(new  StartCancelListener(this));
            break;
 default:
            dialog = null;
}
        return dialog; // return dialogue
    }
}
