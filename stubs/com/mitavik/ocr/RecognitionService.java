// Stand-in for the OCR SDK's recognition service: the OCR engine can't be had here, so its place is taken
// by one that finds no text lines.
package com.mitavik.ocr;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.mitavik.mobile.ocr4.layout.MocrTextLine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Runs text recognition on an image (a file Uri, or a Bitmap saved to the cache first) and sends
 * the text of the lines found (MocrTextLine, one a line) back through the caller's pending result,
 * under RESULT_TEXT. The OCR engine of the SDK is not on this machine: its place is taken by one
 * that finds no lines, so every image answers RESULT_OK with an empty text.
 */
public class RecognitionService extends Service
{
	private static final String TAG = "RecognitionService";

	public static final String EXTRA_IMAGE_URI = "com.mitavik.mobile.ocr4.IMAGE_URI";
	public static final String EXTRA_PENDING_RESULT = "com.mitavik.mobile.ocr4.sample.PENDING_RESULT";
	public static final String RESULT_TEXT = "com.mitavik.mobile.ocr4.sample.RECOGNITION_RESULT";
	public static final String RESULT_THROWABLE_PROXY = "com.mitavik.mobile.ocr4.sample.THROWABLE_PROXY";
	public static final String RESULT_THROWABLE_CLASS = "com.mitavik.mobile.ocr4.sample.THROWABLE_CLASS";

	/**
	 * Starts recognizing the image at the Uri; the result goes to pendingResult.
	 */
	public static void start(Context context, Uri imageUri, PendingIntent pendingResult)
	{
		Intent intent = new Intent(context, RecognitionService.class);
		intent.putExtra(EXTRA_IMAGE_URI, imageUri);
		intent.putExtra(EXTRA_PENDING_RESULT, pendingResult);
		context.startService(intent);
	}

	/**
	 * Starts recognizing the bitmap: it is saved to the cache folder and read from there.
	 */
	public static void start(Context context, Bitmap image, PendingIntent pendingResult)
	{
		File file = new File(context.getCacheDir(), "ocr_image.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			Log.w(TAG, "Can't save the image", e);
		}
		start(context, Uri.fromFile(file), pendingResult);
	}

	/**
	 * Stops the service once the caller has its result.
	 */
	public static void stop(Context context)
	{
		context.stopService(new Intent(context, RecognitionService.class));
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		if (intent == null) {
			return START_NOT_STICKY;
		}
		PendingIntent pendingResult = intent.getParcelableExtra(EXTRA_PENDING_RESULT);
		Uri imageUri = intent.getParcelableExtra(EXTRA_IMAGE_URI);
		Intent data = new Intent();
		if (imageUri == null || imageUri.getPath() == null || !new File(imageUri.getPath()).exists()) {
			OcrException error = new OcrException("Image not found: " + imageUri);
			data.putExtra(RESULT_THROWABLE_PROXY, error);
			data.putExtra(RESULT_THROWABLE_CLASS, error.getClass().getName());
			OcrUtils.sendResult(this, pendingResult, Activity.RESULT_CANCELED, data);
			return START_NOT_STICKY;
		}
		StringBuilder text = new StringBuilder();
		for (MocrTextLine line : recognize(imageUri, RecognitionSettings.getRecognitionTarget())) {
			text.append(line.getText()).append('\n');
		}
		data.putExtra(RESULT_TEXT, text.toString());
		OcrUtils.sendResult(this, pendingResult, Activity.RESULT_OK, data);
		return START_NOT_STICKY;
	}

	/**
	 * The engine's place: no engine, no text lines found.
	 */
	private MocrTextLine[] recognize(Uri imageUri, RecognitionSettings.RecognitionTarget target)
	{
		return new MocrTextLine[0];
	}
}
