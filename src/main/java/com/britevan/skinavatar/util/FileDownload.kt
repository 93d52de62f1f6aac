/*
 * Builds a target file in the public Downloads folder, named from the URL, and copies a stream
 * into a file.
 */
package com.britevan.skinavatar.util

import android.os.Environment
import android.webkit.URLUtil
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

fun copyStreamToFile(file: File?, inputStream: InputStream): Boolean {
    inputStream.use { requestStream ->
        val fos = file?.let { FileOutputStream(it) } ?: return false
        fos.use { fileOut ->
            requestStream.copyTo(fileOut)
        }
    }
    return true
}

fun getDownloadFile(url: String): File {
    val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    // Without a content disposition or MIME type, the name is guessed from the URL alone.
    return File(downloads, URLUtil.guessFileName(url, null, null))
}
