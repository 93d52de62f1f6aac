/*
 * Pins the behaviour of small numeric and text helpers. It covers max for equal and unequal ints
 * and lastIndex for an empty and a six-letter string. It also covers indexOfChar and indexOfAny
 * with and without case folding, on a String and a StringBuilder, and with start indexes below
 * zero or past the end.
 */
package com.britevan.skinavatar

import app.math.max
import app.text.indexOfAny
import app.text.indexOfChar
import app.text.lastIndex
import org.junit.Assert.assertEquals
import org.junit.Test

class HelpersTest {
    @Test
    fun maxTakesTheGreaterValueAndEitherOfEqualOnes() {
        assertEquals(5, max(2, 5))
        assertEquals(5, max(5, 2))
        assertEquals(3, max(3, 3))
    }

    @Test
    fun lastIndexIsMinusOneForAnEmptySequence() {
        assertEquals(-1, lastIndex(""))
        assertEquals(5, lastIndex("Avatar"))
    }

    @Test
    fun indexOfCharMatchesCaseOnlyWhenAsked() {
        assertEquals(2, indexOfChar("Avatar", 'a'))
        assertEquals(0, indexOfChar("Avatar", 'a', ignoreCase = true))
        assertEquals(2, indexOfChar(StringBuilder("Avatar"), 'a'))
        // Starting at 1 skips the leading A, so the folded match is the a at index 2.
        assertEquals(2, indexOfChar("Avatar", 'A', startIndex = 1, ignoreCase = true))
    }

    @Test
    fun indexOfCharRaisesANegativeStartAndFindsNothingPastTheEnd() {
        // A start of -3 is treated as 0, so with case folding V matches the v at index 1.
        assertEquals(1, indexOfChar("Avatar", 'V', startIndex = -3, ignoreCase = true))
        assertEquals(-1, indexOfChar("Avatar", 'a', startIndex = 10, ignoreCase = true))
        // Without folding the negative start is raised the same way, and the first lowercase a is
        // at 2.
        assertEquals(2, indexOfChar("Avatar", 'a', startIndex = -3))
        assertEquals(-1, indexOfChar("Avatar", 'a', startIndex = 10))
    }

    @Test
    fun indexOfAnyGivesTheFirstPositionOfAnyCandidate() {
        assertEquals(1, indexOfAny("Avatar", charArrayOf('t', 'v'), 0, false))
        assertEquals(1, indexOfAny("AVATAR", charArrayOf('t', 'v'), 0, true))
        assertEquals(-1, indexOfAny("AVATAR", charArrayOf('t', 'v'), 0, false))
        assertEquals(-1, indexOfAny("", charArrayOf('a'), 0, true))
    }
}
