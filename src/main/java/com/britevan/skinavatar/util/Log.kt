package com.britevan.skinavatar.util

/**
 * All app logging goes through this single call.
 */
fun logMessage(message: String) {
    e.a.a_2.a(message)
}
