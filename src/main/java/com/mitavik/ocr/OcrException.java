/*
 * Checked exception for OCR failures, whose constructors pass the message and cause unchanged to
 * Exception.
 */
package com.mitavik.ocr;

/**
 * Exception that indicates error in the OCR process.
 */
public class OcrException extends Exception
{
	private static final long serialVersionUID = 1L;

	public OcrException()
	{
		super();
	}

	public OcrException(String message, Throwable throwable)
	{
		super(message, throwable);
	}

	public OcrException(String detailMessage)
	{
		super(detailMessage);
	}

	/**
	 * The message is taken from the cause's toString, or is null when the cause is null.
	 */
	public OcrException(Throwable throwable)
	{
		super(throwable);
	}
}
