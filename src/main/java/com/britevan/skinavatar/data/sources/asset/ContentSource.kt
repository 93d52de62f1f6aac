/*
 * Abstracts where Content comes from; loading may fail with IOException.
 */
package com.britevan.skinavatar.data.sources.asset

import com.britevan.skinavatar.data.entities.Content
import java.io.IOException

interface ContentSource {

    @Throws(IOException::class)
    fun loadContent(): Content
}
