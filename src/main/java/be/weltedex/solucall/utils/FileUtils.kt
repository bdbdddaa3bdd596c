package be.weltedex.solucall.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import be.weltedex.solucall.R
import com.blankj.utilcode.util.ToastUtils
import java.io.File

object FileUtils {

    /**
     * Opens a local file in another app through a chooser. The file is shared as a content Uri of
     * the app's FileProvider with read permission, typed by its extension (any type when
     * unknown). When no app can open it, a toast says so.
     */
    fun openFile(file: File, context: Context) {
        try {
            val uri = FileProvider.getUriForFile(context, context.getString(R.string.content_provider), file)
            val mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val chooser = Intent.createChooser(intent, context.getString(R.string.common_open_file_thrown_intent))
            if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showShort(R.string.chat_message_can_not_get_file)
        } catch (e: IllegalArgumentException) {
            // the file lies outside the paths the FileProvider shares
            ToastUtils.showShort(R.string.chat_message_can_not_get_file)
        }
    }
}
