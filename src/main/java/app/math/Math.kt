/*
 * Returns the larger of two ints; on a tie it returns a.
 */
package app.math

fun max(a: Int, b: Int): Int {
    return if (a < b) b else a
}
