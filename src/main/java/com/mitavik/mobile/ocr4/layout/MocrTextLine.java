package com.mitavik.mobile.ocr4.layout;

import android.graphics.Rect;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Text line in OCR result. Consists of characters.
 */
public final class MocrTextLine
	implements Serializable, Cloneable
{
	/**
	 * Version of the custom stream layout written by writeObject; changing it makes older
	 * serialized lines fail to load.
	 */
	private static final long serialVersionUID = 2L;

	/**
	 * Cached text of the line, built from the characters on request.
	 */
	private String _text = null;

	/**
	 * The characters of the words that belong to the recognized text.
	 */
	private ArrayList<MocrCharacter> _characters = new ArrayList<MocrCharacter>();

	/**
	 * The information about the words of the recognized text.
	 */
	private ArrayList<MocrWordInfo> _wordsInfo = new ArrayList<MocrWordInfo>();

	/**
	 * Line rectangle, in image pixels.
	 */
	private Rect _rect = new Rect();

	/**
	 * Baseline position.
	 */
	private int _baseLine = 0;


	/**
	 * Constructs an empty text line.
	 */
	MocrTextLine()
	{
	}


	/**
	 * Returns the collection of {@link MocrCharacter}s that represent the characters of this text line.
	 *
	 * <br>
	 * Note: collection elements are not copies, use clone() method if you want to alter character attributes.
	 *
	 * @return characters
	 */
	public Collection<MocrCharacter> getCharacters()
	{
		return _characters;
	}


	/**
	 * Returns the collection of {@link MocrWordInfo}s that represent the words recognized in this text line.
	 *
	 * <br>
	 * Note: collection elements are not copies, use clone() method if you want to alter word info attributes.
	 *
	 * @return word recognition info
	 */
	public Collection<MocrWordInfo> getWordsInfo()
	{
		return _wordsInfo;
	}


	/**
	 * Returns the bounding rectangle of this text line, in image pixels.
	 *
	 * <br>
	 * Note: rectangle is not a copy, use Rect.set or clone() if you want to alter rectangle attributes.
	 *
	 * @return bounding rectangle
	 */
	public Rect getRect()
	{
		return _rect;
	}


	/**
	 * Returns the recognized text of this line.
	 *
	 * @return recognized text
	 */
	public String getText()
	{
		// The text is built on first use and cached; with no characters it is the empty string.
		// Only addCharacter clears the cache.
		if (_text == null) {
			_text = new String();
			for (MocrCharacter ch : _characters) {
				_text += ch.getUnicode();
			}
		}
		return _text;
	}


	/**
	 * Adds a character to the line
	 */
	void addCharacter(MocrCharacter ch)
	{
		_characters.add(ch);
		// Dropping the cache makes the next getText include the new character.
		_text = null;
	}


	/**
	 * Adds a word info.
	 */
	void addWordInfo(MocrWordInfo wordInfo)
	{
		_wordsInfo.add(wordInfo);
	}


	/**
	 * Sets line rectangle, in image pixels.
	 */
	void setRect(Rect rect)
	{
		// Stores the caller's Rect itself, so later changes to that object show through getRect.
		_rect = rect;
	}


	/**
	 * Sets line rectangle, in image pixels.
	 */
	void setRect(int left, int top, int right, int bottom)
	{
		_rect = new Rect(left, top, right, bottom);
	}


	/**
	 * Sets baseline position.
	 */
	void setBaseLine(int baseLine)
	{
		_baseLine = baseLine;
	}


	/**
	 * Returns the line text, followed by the word variants when word info is present.
	 *
	 * @return  a string representation of the object.
	 */
	@Override
	public String toString()
	{
		// If there is no word info, return simplified text
		if (_wordsInfo.isEmpty()) {
			return getText();
		}

		// Example: text "ab c" with one word whose variants are ORIGINAL "ab" and PRIMARY_FORM "a"
		// gives "Text: ab c\nWords info:\n ab PF:a\n".
		StringBuilder sb = new StringBuilder();
		sb.append("Text: ");
		sb.append(getText());
		sb.append('\n');
		sb.append("Words info:\n");
		for (MocrWordInfo wi : _wordsInfo) {
			// Bit test, so other attribute bits set alongside NOT_WORD do not keep the word.
			if ((wi.getAttributes() & MocrWordInfo.Attributes.NOT_WORD) != 0) {
				continue;
			}

			// Original variants
			for (MocrWordVariant wv : wi.getWordVariants()) {
				// Two passes put originals before other variants, whatever the order of the
				// variant list.
				if (wv.getWordVariantType() == MocrWordVariant.WordVariantType.ORIGINAL) {
					sb.append(' ');
					sb.append(wv.getWord());
				}
			}

			// Other variants
			for (MocrWordVariant wv : wi.getWordVariants()) {
				if (wv.getWordVariantType() != MocrWordVariant.WordVariantType.ORIGINAL) {
					String type = null;
					if (wv.getWordVariantType() == MocrWordVariant.WordVariantType.PRIMARY_FORM) {
						type = "PF";
					}
					sb.append(' ');
					sb.append(type);
					sb.append(':');
					sb.append(wv.getWord());
				}
			}
			sb.append('\n');
		}

		return sb.toString();
	}


	/**
	 * Returns a deep copy of this line with copies of characters, word info and rectangle.
	 * The text is not copied, it is generated on request.
	 *
	 * @return     a clone of this instance.
	 */
	@Override
	public Object clone()
	{
		MocrTextLine out = new MocrTextLine();

		out._characters.ensureCapacity(_characters.size());
		for (MocrCharacter ch : _characters) {
			// addCharacter leaves the clone's cached text null, so the clone builds its own text.
			out.addCharacter((MocrCharacter)ch.clone());
		}

		out._wordsInfo.ensureCapacity(_wordsInfo.size());
		for (MocrWordInfo wi : _wordsInfo) {
			out.addWordInfo((MocrWordInfo)wi.clone());
		}

		// A new Rect keeps the clone's rectangle independent of this one.
		out._rect = new Rect(_rect);
		out._baseLine = _baseLine;

		return out;
	}


	/**
	 * The cached text is not written; it is rebuilt from the characters. Field order here must
	 * match readObject.
	 */
	private void writeObject(ObjectOutputStream out)
		throws IOException
	{
		out.writeObject(_characters);
		out.writeObject(_wordsInfo);
		out.writeInt(_rect.left);
		out.writeInt(_rect.top);
		out.writeInt(_rect.right);
		out.writeInt(_rect.bottom);
		out.writeInt(_baseLine);
	}


	@SuppressWarnings("unchecked")
	private void readObject(ObjectInputStream in)
		throws IOException, ClassNotFoundException
	{
		// Unchecked casts: the element types of the lists are not verified here.
		_characters = (ArrayList<MocrCharacter>)in.readObject();
		_wordsInfo = (ArrayList<MocrWordInfo>)in.readObject();
		// Field initializers do not run when deserializing, so the Rect must be created here.
		// _text stays null and is rebuilt on the first getText.
		_rect = new Rect();
		_rect.left = in.readInt();
		_rect.top = in.readInt();
		_rect.right = in.readInt();
		_rect.bottom = in.readInt();
		_baseLine = in.readInt();
	}
}
