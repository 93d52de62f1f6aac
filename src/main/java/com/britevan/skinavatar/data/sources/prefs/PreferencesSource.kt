/*
 * Keeps settings in the default SharedPreferences: a version string, a help video stored as two
 * separate keys, and a gif string. Writes use apply, so they are saved asynchronously.
 */
package com.britevan.skinavatar.data.sources.prefs

import android.content.Context
import android.preference.PreferenceManager
import com.britevan.skinavatar.data.entities.Help

class PreferencesSource(context: Context) : SettingsSource {

    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    override fun setVersion(version: String) {
        preferences.edit().putString("version", version).apply()
    }

    override fun getVersion(): String? {
        return preferences.getString("version", null)
    }

    override fun setVideo(item: Help) {
        preferences.edit()
            .putString("video_url", item.getVideoUrl())
            .putString("text", item.getText())
            .apply()
    }

    override fun getVideo(): Help? {
        val url = preferences.getString("video_url", null)
        val text = preferences.getString("text", null)
        // A Help is rebuilt only when both keys exist; if either one is missing, the result is
        // null.
        return if (url != null && text != null) Help(url, text) else null
    }

    override fun setGif(gif: String) {
        preferences.edit().putString("gif", gif).apply()
    }

    override fun getGif(): String {
        // Never returns null: a missing key yields an empty string.
        return preferences.getString("gif", "") ?: ""
    }

}
