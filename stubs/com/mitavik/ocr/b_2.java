// Stand-in for the mobile OCR SDK's recognition settings, under the shortened name its callers use.
package com.mitavik.ocr;

/**
 * The recognition settings the callers choose before starting {@link RecognitionService}
 * (shortened name, kept as the callers use it).
 */
public class b_2
{
	/**
	 * What the recognition looks for.
	 */
	public enum a_2
	{
		TEXT
	}

	private static volatile a_2 mode = a_2.TEXT;

	/**
	 * Sets the recognition mode for the next requests.
	 */
	public static void a(a_2 recognitionMode)
	{
		mode = recognitionMode;
	}

	public static a_2 a()
	{
		return mode;
	}

	private b_2()
	{
	}
}
