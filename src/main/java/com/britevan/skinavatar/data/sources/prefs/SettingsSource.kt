/*
 * Contract for saved settings; version and video lookups may return null, but gif lookups never
 * do.
 */
package com.britevan.skinavatar.data.sources.prefs

import com.britevan.skinavatar.data.entities.Help

interface SettingsSource {

    fun setVersion(version: String)

    fun getVersion(): String?

    fun setVideo(item: Help)

    fun getVideo(): Help?

    fun setGif(gif: String)

    fun getGif(): String
}
