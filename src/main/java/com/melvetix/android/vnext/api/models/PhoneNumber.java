/*
 * Holds a phone number as typed for display, together with a dialable form worked out once in the
 * constructor. The dialable form drops every character outside ASCII letters, digits, underscore
 * and plus. Then, if the typed text had any letter, each ASCII letter is rewritten as its
 * telephone keypad digit using the static table. Both strings are final, and equality and hashing
 * use them together.
 */
package com.melvetix.android.vnext.api.models;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

public class PhoneNumber implements Serializable {
    /**
     * Finds any ASCII letter; a single match is enough to send the constructor down the
     * keypad-conversion branch.
     */
    private static final Pattern LETTERS = Pattern.compile("[a-zA-Z]");
    /**
     * Java's \w is ASCII-only here because no Unicode flag is set, so accented or non-Latin
     * letters are stripped rather than mapped to digits.
     */
    private static final Pattern SYMBOLS = Pattern.compile("[^\\w+]");

    /**
     * Keyed by uppercase letters only; convertLetters uppercases before the lookup, so lowercase
     * input maps too.
     */
    private static final HashMap<Character, Integer> LETTER_MAP = new HashMap<>();

    static {
        LETTER_MAP.put('A', 2);
        LETTER_MAP.put('B', 2);
        LETTER_MAP.put('C', 2);

        LETTER_MAP.put('D', 3);
        LETTER_MAP.put('E', 3);
        LETTER_MAP.put('F', 3);

        LETTER_MAP.put('G', 4);
        LETTER_MAP.put('H', 4);
        LETTER_MAP.put('I', 4);

        LETTER_MAP.put('J', 5);
        LETTER_MAP.put('K', 5);
        LETTER_MAP.put('L', 5);

        LETTER_MAP.put('M', 6);
        LETTER_MAP.put('N', 6);
        LETTER_MAP.put('O', 6);

        LETTER_MAP.put('P', 7);
        LETTER_MAP.put('Q', 7);
        LETTER_MAP.put('R', 7);
        LETTER_MAP.put('S', 7);

        LETTER_MAP.put('T', 8);
        LETTER_MAP.put('U', 8);
        LETTER_MAP.put('V', 8);

        LETTER_MAP.put('W', 9);
        LETTER_MAP.put('X', 9);
        LETTER_MAP.put('Y', 9);
        LETTER_MAP.put('Z', 9);
    }

    private final String displayNumber;
    private final String functionalNumber;

    public PhoneNumber(String displayNumber) {
        this.displayNumber = displayNumber;

        // Symbols are stripped in both branches. Everything except letters, digits, underscore and
        // plus is removed. A null displayNumber throws here.
        if (LETTERS.matcher(displayNumber).find()) {
            String tmp = SYMBOLS.matcher(displayNumber).replaceAll(
                    "");
            // For example "1-800-FLOWERS" strips to "1800FLOWERS" and then converts to
            // "18003569377".
            functionalNumber = convertLetters(tmp);
        } else {
            functionalNumber = SYMBOLS.matcher(displayNumber).replaceAll(
                    "");
        }
    }

    private String convertLetters(String string) {
        String result = "";
        // Locale.ROOT keeps the uppercasing independent of the device locale, so a letter like 'i'
        // still becomes 'I' and finds its key.
        for (char c : string.toUpperCase(Locale.ROOT).toCharArray()) {
            if (LETTER_MAP.containsKey(c)) {
                result += String.valueOf(LETTER_MAP.get(c));
            } else {
                // Digits, '+' and '_' are not keys and pass through unchanged.
                result += c;
            }
        }
        return result;
    }

    public String getDisplayNumber() {
        return displayNumber;
    }

    public String getFunctionalNumber() {
        return functionalNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PhoneNumber that = (PhoneNumber) o;
        return Objects.equals(displayNumber, that.displayNumber) &&
                Objects.equals(functionalNumber, that.functionalNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayNumber, functionalNumber);
    }
}
