package com.mitavik.mobile.ocr4.layout;

import android.graphics.Rect;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * One recognized character of a text line.
 */
public final class MocrCharacter
	implements Serializable, Cloneable
{
	private static final long serialVersionUID = 1L;

	/**
	 * The character's code.
	 */
	private char _unicode = 0;

	/**
	 * Character rectangle, in image pixels.
	 */
	private Rect _rect = new Rect();


	MocrCharacter(char unicode, int left, int top, int right, int bottom)
	{
		_unicode = unicode;
		_rect = new Rect(left, top, right, bottom);
	}


	/**
	 * Returns the recognized character.
	 */
	public char getUnicode()
	{
		return _unicode;
	}


	/**
	 * Returns the bounding rectangle of this character, in image pixels.
	 */
	public Rect getRect()
	{
		return _rect;
	}


	@Override
	public Object clone()
	{
		return new MocrCharacter(_unicode, _rect.left, _rect.top, _rect.right, _rect.bottom);
	}


	private void writeObject(ObjectOutputStream out)
		throws IOException
	{
		out.writeChar(_unicode);
		out.writeInt(_rect.left);
		out.writeInt(_rect.top);
		out.writeInt(_rect.right);
		out.writeInt(_rect.bottom);
	}


	private void readObject(ObjectInputStream in)
		throws IOException
	{
		_unicode = in.readChar();
		_rect = new Rect();
		_rect.left = in.readInt();
		_rect.top = in.readInt();
		_rect.right = in.readInt();
		_rect.bottom = in.readInt();
	}
}
