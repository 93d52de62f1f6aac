/*
 * Callback that receives download progress as a whole-number percentage.
 */
package com.britevan.skinavatar.data.sources.progress

interface ProgressListener {
    fun onProgress(progress: Int)
}
