package com.mitavik.mobile.ocr4.layout;

import com.mitavik.mobile.ocr4.RecognitionLanguage;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.EnumSet;
import java.util.Set;

/**
 * A variant of the recognized word.
 */
public final class MocrWordVariant
	implements Serializable, Cloneable
{
	private static final long serialVersionUID = 1L;


	/**
	 * Defines what kind of variant this object represents.
	 */
	public enum WordVariantType
	{
		/**
		 * Character sequence as-is on the image.
		 */
		ORIGINAL,

		/**
		 * Character sequence in its primary form.
		 */
		PRIMARY_FORM
	}

	/**
	 * The text of the word variant.
	 */
	private String _word = "";

	/**
	 * Languages of the variant represented by _word.
	 */
	private EnumSet<RecognitionLanguage> _wordLanguages = EnumSet.noneOf(RecognitionLanguage.class);

	/**
	 * Type of the variant.
	 */
	private WordVariantType _type = WordVariantType.ORIGINAL;


	/**
	 * Constructs an empty word variant.
	 */
	MocrWordVariant()
	{
	}


	/**
	 * Returns the word variant text.
	 *
	 * @return  word text
	 */
	public String getWord()
	{
		return _word;
	}


	/**
	 * Returns the set of languages of the variant represented by this object, possibly empty.
	 *
	 * @return  word languages
	 */
	public Set<RecognitionLanguage> getWordLanguages()
	{
		return _wordLanguages;
	}


	/**
	 * Returns the word variant type.
	 *
	 * @return  word variant type
	 */
	public WordVariantType getWordVariantType()
	{
		return _type;
	}


	/**
	 * Sets word text.
	 */
	void setWord(String word)
	{
		_word = word;
	}


	/**
	 * Adds the language.
	 */
	void addWordLanguage(int lang)
	{
		// lang is an ordinal of RecognitionLanguage, so it depends on the enum's declaration
		// order. An out-of-range value throws ArrayIndexOutOfBoundsException, and adding a
		// language already present changes nothing.
		_wordLanguages.add(RecognitionLanguage.values()[lang]);
	}


	/**
	 * Sets word variant type
	 */
	void setWordVariantType(int type)
	{
		// type is an ordinal: 0 is ORIGINAL, 1 is PRIMARY_FORM. Any other value throws
		// ArrayIndexOutOfBoundsException.
		_type = WordVariantType.values()[type];
	}


	/**
	 * Returns the word text.
	 *
	 * @return  a string representation of the object.
	 */
	@Override
	public String toString()
	{
		return getWord();
	}


	/**
	 * Returns a copy of this word variant with the same word text, a copy of the languages and the same type.
	 *
	 * @return     a clone of this instance.
	 */
	@Override
	public Object clone()
	{
		MocrWordVariant out = new MocrWordVariant();

		// Strings are immutable, so sharing the text is enough.
		out._word = _word;

		// The EnumSet overload of copyOf also accepts an empty set, which the Collection overload
		// rejects.
		out._wordLanguages = EnumSet.copyOf(_wordLanguages);

		out._type = _type;

		return out;
	}


	/**
	 * Enums are serialized by name, so reordering WordVariantType does not change stored variants.
	 */
	private void writeObject(ObjectOutputStream out)
		throws IOException
	{
		out.writeObject(_word);
		out.writeObject(_wordLanguages);
		out.writeObject(_type);
	}


	@SuppressWarnings("unchecked")
	private void readObject(ObjectInputStream in)
		throws IOException, ClassNotFoundException
	{
		_word = (String)in.readObject();
		_wordLanguages = (EnumSet<RecognitionLanguage>)in.readObject();
		_type = (WordVariantType)in.readObject();
	}
}
