/*
 * Reads a raw resource into a string with the default charset, and use closes the reader.
 */
package com.britevan.skinavatar.util

import android.content.Context
import java.io.BufferedReader
import java.io.InputStreamReader

fun readRawResource(context: Context, resId: Int): String = BufferedReader(InputStreamReader(context.resources.openRawResource(resId))).use { it.readText() }
