/*
 * Supplies Content by reading the raw resource R.raw.content through readRawResource and parsing
 * that JSON text with Gson, creating a new Gson on each call.
 */
package com.britevan.skinavatar.data.sources.asset

import android.content.Context
import com.britevan.skinavatar.data.entities.Content
import com.britevan.skinavatar.util.readRawResource
import com.google.gson.Gson
import com.vrchat.anime.avatars.online.R
import java.io.IOException

class AssetContentSource(private val context: Context) : ContentSource {

    @Throws(IOException::class)
    override fun loadContent(): Content {
        val json = readRawResource(context, R.raw.content)
        return Gson().fromJson(json, Content::class.java)
    }
}
