package be.weltedex.solucall.service.factory

import java.io.File
import java.net.URLConnection
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Okio

/**
 * A multipart body that streams a file from disk instead of reading it into memory.
 * The content type is guessed from the file name, application/octet-stream when unknown.
 */
class ProgressRequestBody(private val file: File) : RequestBody() {

    override fun contentType(): MediaType? {
        val mimeType = URLConnection.guessContentTypeFromName(file.name) ?: DEFAULT_MIME_TYPE
        return MediaType.parse(mimeType)
    }

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        Okio.source(file).use { sink.writeAll(it) }
    }

    companion object {
        private const val DEFAULT_MIME_TYPE = "application/octet-stream"
    }
}
