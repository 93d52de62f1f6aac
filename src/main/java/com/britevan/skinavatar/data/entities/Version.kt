/*
 * Gson-mapped holder for a single version string, null when absent.
 */
package com.britevan.skinavatar.data.entities

import com.google.gson.annotations.SerializedName

class Version {
    @SerializedName("version")
    private var version: String? = null

    fun getVersion() = version
}
