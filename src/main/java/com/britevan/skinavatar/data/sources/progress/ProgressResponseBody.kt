/*
 * Wraps a response body so that reading its stream reports percent complete to a ProgressListener.
 * On its first call, source() builds a buffered stream over a forwarding source that counts bytes.
 * Each read recomputes the percentage from the running total and the wrapped body's content
 * length. The listener fires only when that whole-number value changes, and stays silent when the
 * length is unknown or zero.
 */
package com.britevan.skinavatar.data.sources.progress

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source

class ProgressResponseBody(private val responseBody: ResponseBody?, private val listener: ProgressListener) : ResponseBody() {

    /**
     * Last percentage sent, kept across reads so that repeated values are not reported again.
     */
    private var progress = 0
    private var bufferedSource: BufferedSource? = null

    override fun contentType(): MediaType? {
        return responseBody?.contentType()
    }

    override fun contentLength(): Long {
        return responseBody?.contentLength() ?: 0
    }

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            val source: BufferedSource = responseBody!!.source()
            bufferedSource = Okio.buffer(wrapSource(source))
        }
        return bufferedSource!!
    }

    private fun wrapSource(source: Source): Source {
        return object : ForwardingSource(source) {
            private var bytesRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                this.bytesRead += if (bytesRead != -1L) bytesRead else 0L
                val contentLength = responseBody!!.contentLength()
                // A percentage can only be computed when the body length is known
                if (contentLength > 0) {
                    // Integer division truncates; for example, 512 of 2048 bytes gives 25.
                    val newProgress: Int = (this.bytesRead * 100 / contentLength).toInt()
                    if (newProgress != progress) {
                        progress = newProgress
                        listener.onProgress(progress)
                    }
                }
                return bytesRead
            }
        }
    }
}
