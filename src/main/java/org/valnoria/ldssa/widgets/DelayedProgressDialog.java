package org.valnoria.ldssa.widgets;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

/**
 * Progress dialog whose showing is deferred, so tasks that finish within the delay never flash a
 * dialog.
 */
public class DelayedProgressDialog extends ProgressDialog {
	private Handler handler;
	private Runnable runnable;

	public DelayedProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	public DelayedProgressDialog(Context context) {
		super(context);
	}
	
	/** Call this method to show a Progress dialog after a delay.  
	 *  If the delay dialog is canceled or dismissed before the delay that it will be canceled. (the default behavor is that it will show later) 
	 */
	public static DelayedProgressDialog show(final Context context, CharSequence title, CharSequence message, boolean indeterminate, int delay) {
		return show(context, title, message, indeterminate, false, delay);
	}
	
	/** Call this method to show a Progress dialog after a delay.  
	 *  If the delay dialog is canceled or dismissed before the delay that it will be canceled. (the default behavor is that it will show later) 
	 */
	public static DelayedProgressDialog show(Context context, CharSequence title, CharSequence message, int delay) {
		return show(context, title, message, false, false, delay);
	}
	
	/** Call this method to show a Progress dialog after a delay. 
	 *  If the delay dialog is canceled or dismissed before the delay that it will be canceled. (the default behavor is that it will show later) 
	 */ 
	public static DelayedProgressDialog show(final Context context, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable, int delay) {
		// Must be called on a thread with a Looper, because new Handler() binds to the current
		// thread's queue. The delayed show runs on that same thread.
		final DelayedProgressDialog dialog = new DelayedProgressDialog(context);
		dialog.setTitle(title);
        dialog.setMessage(message);
		dialog.setIndeterminate(indeterminate);
		dialog.setCancelable(cancelable);
		dialog.handler = new Handler();
		dialog.runnable = new Runnable() {
			@Override
			public void run() {
				dialog.show();	
            }     
		};
		
		// The delay is in milliseconds. The dialog is returned at once, before it is visible, so
		// callers can cancel or dismiss it early.
		dialog.handler.postDelayed(dialog.runnable, delay);
		return dialog;
	}
	
	@Override
	public void cancel(){
		// Removing the pending show first keeps a dialog cancelled before the delay from appearing
		// afterwards.
		if (handler!=null && runnable != null){
			handler.removeCallbacks(runnable);
		}
		super.cancel();
	}
	
	@Override
	public void dismiss(){
		// As in cancel, dismissing before the delay stops the later show.
		if (handler!=null && runnable != null){
			handler.removeCallbacks(runnable);
		}
		super.dismiss();
	}

}
