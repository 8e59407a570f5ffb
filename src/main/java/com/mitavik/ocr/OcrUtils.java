package com.mitavik.ocr;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

/**
 * Set of static helper methods.
 */
public class OcrUtils
{
	/**
	 * Sends result back to caller's activity.
	 *
	 * @param service
	 * 			  Calling service.
	 *
	 * @param pendingIntent
	 *            {@link PendingIntent} to be sent.
	 *
	 * @param resultCode
	 * 			  Result code to be passed to caller.
	 *
	 * @param data
	 * 			  Data to be passed to the caller. May be null.
	 *
	 */
	public static void sendResult(Service service, PendingIntent pendingIntent, int resultCode, Intent data)
	{
		// With no PendingIntent there is nobody to answer, so it only logs and returns.
		if (pendingIntent == null) {
			Log.w(service.getClass().getName(), "Can't send result: pendingResult is null");
			return;
		}

		// Every send failure is logged and swallowed, so the calling service never sees an
		// exception from here.
		try {
			if (data == null) {
				pendingIntent.send(resultCode);
			} else {
				// The service serves as the Context needed to fill in the data intent.
				pendingIntent.send(service, resultCode, data);
			}
		} catch (PendingIntent.CanceledException e) {
			Log.w(service.getClass().getName(), "Failed to send result to calling activity", e);
		} catch (Exception e) {
			Log.w(service.getClass().getName(), "Failed to send result to calling activity", e);
		}
	}

	/**
	 * Shows the toast message on the main thread using the application context.
	 * @param context context
	 * @param messageId id of the message string
	 * @param duration toast duration; accepted values are {@link Toast#LENGTH_SHORT} and {@link Toast#LENGTH_LONG}
	 */
	public static void showToast(final Context context, final int messageId, final int duration)
	{
	    // Only the application context is captured, so the posted task does not hold the passed
	    // context.
	    final Context appContext = context.getApplicationContext();
		Looper mainLooper = Looper.getMainLooper();
		// Posting to the main looper lets this be called from any thread. The toast appears later,
		// not before this returns.
		new Handler(mainLooper).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(appContext, messageId, duration).show();
			}
		});
	}

	// Prevent instantiation
	private OcrUtils()
	{
	}
}
