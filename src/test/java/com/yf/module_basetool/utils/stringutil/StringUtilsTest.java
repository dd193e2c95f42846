/*
 * Pins the range rules of StringUtils' case conversion, its MD5 of non-ASCII text, and null
 * handling in equalsIgnoreCase.
 */
package com.yf.module_basetool.utils.stringutil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class StringUtilsTest {

    @Test
    public void lowerCaseChangesOnlyTheGivenRange() {
        // Range 2 to 3 covers only the last character, so only that one is lowered.
        assertEquals("ABa", StringUtils.toLowerCase("ABA", 2, 3));
    }

    @Test
    public void upperCaseTakesARegexCharacterAsPlainText() {
        // Range 0 to 2 covers the bracket and the letter. The bracket must come through unchanged
        // and not be read as a pattern.
        assertEquals("[A]", StringUtils.toUpperCase("[a]", 0, 2));
    }

    @Test
    public void md5HashesTheUtf8BytesOfTheText() {
        assertEquals("a7bac2239fcdcb3a067903d8077c4a07", StringUtils.MD5("中文"));
    }

    @Test
    public void nullDoesNotEqualAText() {
        assertFalse(StringUtils.equalsIgnoreCase(null, "a"));
    }
}
