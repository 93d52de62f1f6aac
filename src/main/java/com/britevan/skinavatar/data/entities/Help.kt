/*
 * Gson-mapped help section pairing a video URL with its text, exposed through read-only getters.
 */
package com.britevan.skinavatar.data.entities

import com.google.gson.annotations.SerializedName

class Help(@field:SerializedName("video_url")
           private val videoUrl: String,
           @field:SerializedName("text")
           private val text: String) {
    fun getVideoUrl() = videoUrl

    fun getText() = text
}
