/*
 * Gson-mapped payload with an item list, a help section and a gif string, each of which may be
 * null.
 */
package com.britevan.skinavatar.data.entities

import com.google.gson.annotations.SerializedName

class Content {
    @SerializedName("content")
    private var content: ArrayList<Item>? = null
    @SerializedName("help")
    private var help: Help? = null
    @SerializedName("gif") 
    private var gif: String? = null

    fun getContent() = content

    fun getHelp() = help

    fun getGif() = gif
}
