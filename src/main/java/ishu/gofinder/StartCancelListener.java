/*
 * Ignores cancellation of the splash dialog, so the splash thread still goes on to open GoFinder.
 */
package ishu.gofinder;

import android.content.DialogInterface;

class StartCancelListener implements DialogInterface.OnCancelListener {
		Start start;
		StartCancelListener(Start isMy) {
			start=isMy;
			
			}

	public void onCancel(DialogInterface dialog) {
		// do nothing
		}
	}
