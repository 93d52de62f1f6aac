/*
 * Finds the first index of a char, or of any of several chars, in a CharSequence, scanning forward
 * from a start index and returning -1 when nothing matches.
 */
package app.text

fun lastIndex(sequence: CharSequence): Int {
    return (sequence.length - 1)
}

fun indexOfChar(sequence: CharSequence, c: Char, startIndex: Int = 0, ignoreCase: Boolean = false): Int {
    if (!ignoreCase && (sequence is String)) {
        return sequence.indexOf(c, startIndex)
    } else {
        return indexOfAny(sequence, charArrayOf(c), startIndex, ignoreCase)
    }
}

fun indexOfAny(sequence: CharSequence, chars: CharArray, startIndex: Int, ignoreCase: Boolean): Int {
    // A single char searched case-sensitively in a String can use String.indexOf directly
    if (!ignoreCase && chars.size == 1 && sequence is String) {
        val char = chars.single()
        return sequence.indexOf(char, startIndex)
    }

    // A negative start is clamped to 0; an empty sequence yields the range 0..-1, so the loop
    // never runs and -1 comes back.
    val indices = startIndex.coerceAtLeast(0)..lastIndex(sequence)

    for (index in indices) {
        val charAtIndex = sequence[index]

        for (candidate in chars) {
            if (candidate.equals(charAtIndex, ignoreCase)) {
                return index
            }
        }
    }

    return -1
}
