package com.mitavik.mobile.ocr4.layout;

import android.graphics.Rect;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Contains information about recognized word.
 */
public final class MocrWordInfo
	implements Serializable, Cloneable
{
	/**
	 * Version of the custom stream layout written by writeObject.
	 */
	private static final long serialVersionUID = 1L;


	/**
	 * Attributes of recognized word
	 */
	public static final class Attributes
	{
		/**
		 * The recognized word is not a textual word.
		 */
		public static final int NOT_WORD = 0x00000002;

		/**
		 * The recognized word is a part of split word.
		 */
		public static final int SPLIT_WORD = 0x00000004;

		/**
		 * The recognized word is a part of hyphenated word.
		 */
		public static final int HYPHENATED_WORD = 0x00000008;
	}


	/**
	 * The list of word variants.
	 */
	private ArrayList<MocrWordVariant> _wordVariants = new ArrayList<MocrWordVariant>();

	/**
	 * Word attributes.
	 */
	private int _attributes = 0;

	/**
	 * The bounding rectangle of the recognized word.
	 */
	private Rect _rect = new Rect();

	/**
	 * Small letter height.
	 */
	private int _smallLetterHeight = 0;


	/**
	 * Constructs an empty word info.
	 */
	MocrWordInfo()
	{
	}


	/**
	 * Returns the word variants.
	 *
	 * @return  word variants
	 */
	public Collection<MocrWordVariant> getWordVariants()
	{
		// Live list, not a copy; changes to it affect this word info.
		return _wordVariants;
	}


	/**
	 * Returns the word attributes. Attributes can be any combination of
	 * NOT_WORD, SPLIT_WORD, HYPHENATED_WORD.
	 *
	 * @return  attribute mask
	 */
	public int getAttributes()
	{
		// Flags combine by OR. Example: 0x0A means NOT_WORD and HYPHENATED_WORD; test each with &.
		return _attributes;
	}


	/**
	 * Returns the bounding rectangle of the recognized word.
	 *
	 * <br>
	 * Note: rectangle is not a copy, use Rect.set or clone() if you want to alter rectangle attributes.
	 *
	 * @return word rectangle
	 */
	public Rect getRect()
	{
		return _rect;
	}


	/**
	 * Returns small letter height.
	 *
	 * @return small letter height
	 */
	public int getSmallLetterHeight()
	{
		return _smallLetterHeight;
	}


	/**
	 * Adds word variant to this word info.
	 */
	void addWordVariant(MocrWordVariant wordVariant)
	{
		_wordVariants.add(wordVariant);
	}


	/** Sets word attributes. */
	void setAttributes(int attr)
	{
		_attributes = attr;
	}


	/** Sets word rectangle. */
	void setRect(int left, int top, int right, int bottom)
	{
		// A new Rect, so a rectangle handed out earlier by getRect is not changed.
		_rect = new Rect(left, top, right, bottom);
	}


	/** Sets small letter height. */
	void setSmallLetterHeight(int slh)
	{
		_smallLetterHeight = slh;
	}


	/**
	 * Returns a deep copy of this word info with copies of word variants and rectangle.
	 *
	 * @return     a clone of this instance.
	 */
	@Override
	public Object clone()
	{
		MocrWordInfo out = new MocrWordInfo();

		// Variants are cloned one by one, so the copy shares no variant objects.
		out._wordVariants.ensureCapacity(_wordVariants.size());
		for (MocrWordVariant wv : _wordVariants) {
			out.addWordVariant((MocrWordVariant)wv.clone());
		}

		out._attributes = _attributes;

		out._rect = new Rect(_rect);
		out._smallLetterHeight = _smallLetterHeight;

		return out;
	}


	/**
	 * Fields are written in a fixed order that readObject must read back identically.
	 */
	private void writeObject(ObjectOutputStream out)
		throws IOException
	{
		out.writeObject(_wordVariants);
		out.writeInt(_attributes);
		out.writeInt(_rect.left);
		out.writeInt(_rect.top);
		out.writeInt(_rect.right);
		out.writeInt(_rect.bottom);
		out.writeInt(_smallLetterHeight);
	}


	@SuppressWarnings("unchecked")
	private void readObject(ObjectInputStream in)
		throws IOException, ClassNotFoundException
	{
		_wordVariants = (ArrayList<MocrWordVariant>)in.readObject();
		_attributes = in.readInt();
		// Java evaluates arguments left to right, so the ints arrive as left, top, right, bottom,
		// matching the write order.
		_rect = new Rect(in.readInt(), in.readInt(), in.readInt(), in.readInt());
		_smallLetterHeight = in.readInt();
	}
}
