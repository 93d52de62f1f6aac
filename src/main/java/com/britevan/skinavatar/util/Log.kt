/*
 * Writes debug messages under the single fixed tag skinavatar.
 */
package com.britevan.skinavatar.util

import android.util.Log

fun logMessage(message: String) {
    Log.d("skinavatar", message)
}
