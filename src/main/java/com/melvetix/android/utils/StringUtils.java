/*
 * String helpers: blank checks, word-by-word shortening of package descriptions through a fixed
 * lookup table, and joining of array ranges.
 */
package com.melvetix.android.utils;

import java.util.HashMap;
import java.util.Locale;

public class StringUtils {

  public static final String EMPTY = "";

  /**
   * Keys are single lowercase words; abbreviate lowercases each token in Locale.US and trims it
   * before looking it up.
   */
  private static final HashMap<String, String> abbreviations = new HashMap<>();

  static {
    abbreviations.put("gram", "g");
    abbreviations.put("grams", "g");
    abbreviations.put("eighth", "1/8");
    abbreviations.put("quarter", "1/4");
    abbreviations.put("half", "1/2");
    abbreviations.put("ounce", "oz");
    abbreviations.put("ounces", "oz");
    abbreviations.put("one", "1");
    abbreviations.put("two", "2");
    abbreviations.put("three", "3");
    abbreviations.put("four", "4");
    abbreviations.put("five", "5");
    abbreviations.put("six", "6");
    abbreviations.put("seven", "7");
    abbreviations.put("eight", "8");
    abbreviations.put("nine", "9");
    abbreviations.put("ten", "10");
    abbreviations.put("twograms", "2g");
    abbreviations.put("halfgram", "1/2 g");
    abbreviations.put("pack", "pk");
    abbreviations.put("packs", "pk");
    abbreviations.put("single", "1");
    abbreviations.put("milliliter", "ml");
    abbreviations.put("milliliters", "ml");
    abbreviations.put("percent", "%");
  }


  public static boolean isNotBlank(final CharSequence cs) {
    return !isBlank(cs);
  }

  /**
   * Null, empty and whitespace-only input, as judged by Character.isWhitespace, all count as
   * blank.
   */
  public static boolean isBlank(final CharSequence cs) {
    int strLen;
    if (cs == null || (strLen = cs.length()) == 0) {
      return true;
    }
    for (int i = 0; i < strLen; i++) {
      if (!Character.isWhitespace(cs.charAt(i))) {
        return false;
      }
    }
    return true;
  }

  public static String abbreviate(String packageDescription) {
    if (isBlank(packageDescription)) {
      return EMPTY;
    }

    // Splits on single spaces, so a run of spaces yields empty tokens, and each one adds another
    // space to the result. For example, "Half Gram" becomes "1/2 g" and "one eighth" becomes "1
    // 1/8".
    String[] elements = packageDescription.split(" ");
    StringBuilder sb = new StringBuilder();

    for (String element : elements) {
      if (abbreviations.containsKey(element.toLowerCase(Locale.US).trim())) {
        sb.append(abbreviations.get(element.toLowerCase(Locale.US).trim()));
        sb.append(" ");
      } else {
        sb.append(element);
        sb.append(" ");
      }
    }

    // Trim removes the trailing space added after the last token.
    return sb.toString().trim();
  }

  public static String join(Object[] array, String separator) {
    if (array == null) {
      return null;
    }
    return join(array, separator, 0, array.length);
  }

  /**
   * Joins array[startIndex, endIndex). A null element adds nothing, but the separators around it
   * stay, so ["a", null, "b"] with "," gives "a,,b". A null separator means no separator.
   */
  public static String join(Object[] array, String separator, int startIndex, int endIndex) {
    if (array == null) {
      return null;
    }
    if (separator == null) {
      separator = "";
    }

    // endIndex - startIndex > 0:   Len = NofStrings *(len(firstString) + len(separator))
    //           (Assuming that all Strings are roughly equally long)
    final int noOfItems = endIndex - startIndex;
    if (noOfItems <= 0) {
      return "";
    }
    // Only an initial capacity guess, taken from the first item's length (16 if it is null); the
    // builder grows as needed.
    final int avgItemSize = (array[startIndex] == null ? 16 : array[startIndex].toString().length());
    final StringBuilder buf = new StringBuilder(noOfItems * (avgItemSize + separator.length()));

    for (int i = startIndex; i < endIndex; i++) {
      if (i > startIndex) {
        buf.append(separator);
      }
      if (array[i] != null) {
        buf.append(array[i]);
      }
    }
    return buf.toString();
  }
}
