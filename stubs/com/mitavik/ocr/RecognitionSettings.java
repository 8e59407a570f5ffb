// Stand-in for the mobile OCR SDK's recognition settings.
package com.mitavik.ocr;

/**
 * The recognition settings the callers choose before starting {@link RecognitionService}.
 */
public class RecognitionSettings
{
	/**
	 * What the recognition looks for.
	 */
	public enum RecognitionTarget
	{
		TEXT
	}

	private static volatile RecognitionTarget target = RecognitionTarget.TEXT;

	/**
	 * Sets the recognition target for the next requests.
	 */
	public static void setRecognitionTarget(RecognitionTarget recognitionTarget)
	{
		target = recognitionTarget;
	}

	public static RecognitionTarget getRecognitionTarget()
	{
		return target;
	}

	private RecognitionSettings()
	{
	}
}
