// Stand-in for the mobile OCR SDK's RecognitionLanguage (the languages a recognized word can be in).
package com.mitavik.mobile.ocr4;

/** A word's language, stored by ordinal: the order is the SDK's language numbering. */
public enum RecognitionLanguage {
    English, ChineseSimplified, ChineseTraditional, Japanese, Korean, Russian, German, French, Spanish, Italian,
    Portuguese, Dutch
}
