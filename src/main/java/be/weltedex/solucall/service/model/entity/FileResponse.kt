/*
 * Holds a file record that Gson fills from snake_case JSON keys, along with an optional local File
 * that starts as null.
 */
package be.weltedex.solucall.service.model.entity

import com.google.gson.annotations.SerializedName
import java.io.File
import java.io.Serializable

/**
 * fileRaw has no SerializedName, so Gson uses its field name, and java.io.File is itself
 * Serializable.
 */
data class FileResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("file_mime") val fileMime: String,
    @SerializedName("file_name") val fileName: String?,
    @SerializedName("file_original_name") val fileOriginalName: String,
    @SerializedName("file_path") val filePath: String?,
    @SerializedName("file_size") val fileSize: Long?,
    var fileRaw: File? = null
) : Serializable {
    companion object {
        /**
         * A fixed id of -1 for cases where a record has no real id.
         */
        const val NO_ID = -1
    }
}
