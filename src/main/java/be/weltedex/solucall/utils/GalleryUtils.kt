package be.weltedex.solucall.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import be.weltedex.solucall.R
import java.io.File
import java.io.IOException

/**
 * Starts the system gallery or camera for a picture; the result comes back to the activity's
 * onActivityResult with request code 29 (gallery) or 19 (camera).
 */
object GalleryUtils {

    private const val REQUEST_CAMERA = 19
    private const val REQUEST_GALLERY = 29

    fun pickFromGallery(activity: Activity) {
        val intent = Intent(Intent.ACTION_PICK)
            .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        activity.startActivityForResult(intent, REQUEST_GALLERY)
    }

    /**
     * Lets the camera write into a new temporary .jpg in the cache directory and returns that
     * file, or null when it cannot be created or no camera app is there.
     */
    fun takePhoto(activity: Activity): File? {
        val photoFile = try {
            File.createTempFile("photo_${System.currentTimeMillis()}", ".jpg", activity.cacheDir)
        } catch (e: IOException) {
            return null
        }
        val photoUri = FileProvider.getUriForFile(activity, activity.getString(R.string.content_provider), photoFile)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return try {
            activity.startActivityForResult(intent, REQUEST_CAMERA)
            photoFile
        } catch (e: ActivityNotFoundException) {
            photoFile.delete()
            null
        }
    }
}
