/*
 * Covers MIME-type prefix checks, reading a content URI's display name, and copying a content URI
 * into the app cache as a File. progressFile asks the content resolver for the name and then
 * streams the bytes through copyInputStream. The caller gets null when no usable row, name or
 * stream exists.
 */
package be.weltedex.solucall.utils.extensions

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

import com.blankj.utilcode.util.LogUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Checks only the prefix, so a MIME type such as "image/jpeg" matches.
 */
fun String.isImage(): Boolean {
    return startsWith("image")
}

fun String.isVideo(): Boolean {
    return startsWith("video")
}

fun String.isAudio(): Boolean {
    return startsWith("audio")
}

/**
 * Returns "" when the resolver gives no cursor, no row or no display-name column.
 */
fun Uri.getName(context: Context): String {
    var name = ""
    val returnCursor =
        context.contentResolver.query(this, null, null, null, null)
    if (returnCursor != null) {
        val nameIndex: Int = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        if (nameIndex >= 0 && returnCursor.moveToFirst()) name = returnCursor.getString(nameIndex)
        returnCursor.close()
    }
    return name
}

/**
 * Copies the URI's content into cacheDir under its display name. Returns null when the query finds
 * no row, the name is unusable, no input stream opens or the copy throws IOException.
 */
fun Uri.progressFile(context: Context): File? {

    var file: File? = null
    context.contentResolver.query(this, null, null, null, null)?.apply {
        if (moveToFirst()) {
            val namePhoto = getString(getColumnIndex(OpenableColumns.DISPLAY_NAME))
            close()

            // Taking only the last path element turns "a/b.jpg" into "b.jpg". Rejecting empty, "."
            // and ".." keeps the target a plain file directly inside cacheDir.
            val fileName = File(namePhoto).name
            if (fileName.isEmpty() || fileName == "." || fileName == "..") return null

            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            file = File(context.cacheDir, fileName)

            file?.deleteOnExit()// Clean cache out after done
            try {
                inputStream = context.contentResolver.openInputStream(this@progressFile)
                outputStream = FileOutputStream(file)
                // Returning here still runs the finally block, so the output stream opened just
                // above gets closed.
                if (inputStream == null) return null
                inputStream.copyInputStream(outputStream)
            } catch (ex: IOException) {
                LogUtils.e("can't copy file to cache, because: ${ex.cause}")
                // Any IOException during the copy makes the function return null.
                file = null
            } finally {
                try {
                    inputStream?.close()
                } catch (ex: IOException) {
                    LogUtils.e("Closing the input stream fail, because: ${ex.cause}")
                }
                try {
                    outputStream?.close()
                } catch (ex: IOException) {
                    LogUtils.e("Closing the output stream fail, because: ${ex.cause}")
                }
            }

        } else {
            return null
        }
    }
    return file
}

@Throws(IOException::class)
fun InputStream.copyInputStream(out: OutputStream) {
    // Uses a 4 KiB buffer and writes only the count each read returned, until read gives -1.
    // Neither stream is closed here; the caller owns both.
    val buffer = ByteArray(4 * 1024)
    var read: Int
    while ((read(buffer).also { read = it }) != -1) {
        out.write(buffer, 0, read)
    }
    out.flush()
}
