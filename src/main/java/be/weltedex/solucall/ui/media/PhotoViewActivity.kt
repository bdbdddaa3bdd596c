/*
 * Shows a full-screen, swipeable viewer for a list of files passed in the launching intent, and
 * lets the user download the file on the current page. layoutLoader wires the back and more
 * buttons, then loadImage reads the list and start index, puts the chosen file first and gives a
 * copy to a ViewPager2 whose page callback keeps mSelectedFile current. The more button opens a
 * popup with one download entry. That entry requests storage permissions; on grant, downloadFile
 * queues a DownloadManager request into the app's pictures folder, and on refusal a dialog offers
 * the app's settings screen. Window focus and destruction switch the system bars between hidden
 * and shown.
 */
package be.weltedex.solucall.ui.media

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import be.weltedex.solucall.R
import be.weltedex.solucall.service.model.entity.FileResponse
import be.weltedex.solucall.service.model.entity.Option
import be.weltedex.solucall.ui.base.BaseActivity
import be.weltedex.solucall.ui.dialog.SelectUserPopupWindow
import be.weltedex.solucall.ui.main.adapter.PhotoViewerAdapter
import be.weltedex.solucall.utils.extensions.swap
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.PathUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_photo_viewer.*
import java.io.File

class PhotoViewActivity : BaseActivity() {

    /**
     * Holds the permission subscription so onDestroy can dispose it and a late result cannot reach
     * a destroyed activity.
     */
    private var mDisposable: Disposable? = null

    /**
     * After loadImage this list is in the same order as the pager's pages, so a page position
     * indexes it directly.
     */
    private var mFileToViewer: MutableList<FileResponse>? = null
    private var mFileToViewIndex = 0

    private val mPhotoViewerAdapter = PhotoViewerAdapter()
    /**
     * Set only from onPageSelected; while it is null, downloadFile does nothing.
     */
    private var mSelectedFile: FileResponse? = null

    /**
     * Re-hides the bars each time the window regains focus, for example after the popup, dialog or
     * permission prompt closes, because non-sticky immersive mode is dropped once the user reveals
     * the bars.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
    }

    override fun onDestroy() {
        mDisposable?.dispose()
        // Restores the layout flags without hiding the bars.
        showSystemUI()
        super.onDestroy()
    }

    override fun getLayout(): Int = R.layout.activity_photo_viewer

    /**
     * Buttons are wired before the pager is filled.
     */
    override fun layoutLoader() {
        setupView()
        loadImage()
    }

    private fun hideSystemUI() {
        // Enables regular immersive mode.
        // For "lean back" mode, remove SYSTEM_UI_FLAG_IMMERSIVE.
        // Or for "sticky immersive," replace it with
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE // set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    private fun showSystemUI() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }

    private fun setupView() {

        photoViewer_img_back.setOnClickListener {
            onBackPressed()
        }

        photoViewer_img_more.setOnClickListener {
            showDownloadFileOptions(it)
        }

    }

    private fun loadImage() {
        val bundle = intent.extras
        bundle?.let {
            mFileToViewer = it.getSerializable(KEY_FILE_VIEWER) as MutableList<FileResponse>
            mFileToViewIndex = it.getInt(KEY_FILE_VIEWER_INDEX)
            if (!mFileToViewer.isNullOrEmpty()) {
                // Moves the tapped file to position 0 so the pager can open on item 0; for
                // example, files [A, B, C] with index 2 become [C, B, A].
                mFileToViewer?.swap(mFileToViewIndex, 0)
                // The adapter gets its own copy of the reordered list.
                mPhotoViewerAdapter.setNewInstance(mFileToViewer?.toMutableList())
                photoViewer_viewPager.adapter = mPhotoViewerAdapter
                photoViewer_viewPager.setCurrentItem(0)
                // Keeps every page alive instead of recreating pages when swiping; the list is
                // non-empty here.
                photoViewer_viewPager.offscreenPageLimit = mFileToViewer?.size ?: 0

                photoViewer_viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Valid because the adapter's copy and mFileToViewer share the same order.
                        mSelectedFile = mFileToViewer?.get(position)
                    }
                })

            }

        }

    }

    /**
     * RxPermissions emits true only when both permissions are granted.
     */
    private fun requestPermission() {
        mDisposable = RxPermissions(this)
            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { granted ->
                if (granted) {
                    downloadFile()
                } else { // Oups permission denied
                    showMessageUserNotGrantPermission()
                }
            }
    }

    /**
     * Passes a chain of guards: a selected file, a non-empty filePath, canDownload accepting the
     * URI, and a destination inside the pictures folder. Any failed guard returns without notice.
     */
    private fun downloadFile() {
        mSelectedFile?.let { fileResponse ->
            fileResponse.filePath?.let { link ->
                if (link.isNotEmpty()) {
                    val uri = Uri.parse(link)
                    if (!canDownload(uri)) return@let
                    val picturesPath = PathUtils.getExternalAppPicturesPath()
                    // The file name comes from the response and may contain path segments, so the
                    // result is checked before use.
                    val destinationFile = picturesPath + File.separator + fileResponse.fileOriginalName
                    if (!isInsideFolder(File(destinationFile), File(picturesPath))) {
                        return@let
                    }
                    val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    val request = DownloadManager.Request(uri)
                    request.setTitle(fileResponse.fileOriginalName)
                    request.setDescription(getString(R.string.common_downloading))
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    // Uses the same path that isInsideFolder accepted.
                    request.setDestinationUri(Uri.parse("file://$destinationFile"))
                    downloadManager.enqueue(request)
                }
            }
        }

    }

    /**
     * Compares canonical paths, so "." and ".." segments are resolved first; with folder
     * /x/Pictures, the file /x/Pictures/../a.jpg resolves to /x/a.jpg and is rejected.
     */
    private fun isInsideFolder(file: File, folder: File): Boolean {
        val folderPath = folder.canonicalPath
        // The trailing separator stops a sibling such as /x/PicturesOld/a.jpg from matching the
        // prefix /x/Pictures.
        val prefix = if (folderPath.endsWith(File.separator)) folderPath else folderPath + File.separator
        return file.canonicalPath.startsWith(prefix)
    }

    private fun showDownloadFileOptions(view: View) {
        val options = listOf(Option(1, "file.download", getString(R.string.options_download)))

        SelectUserPopupWindow.SelectUserPopupWindowBuilder<Option>(this)
            .setListUser(options.toMutableList())
            .setOnClickListener(object : SelectUserPopupWindow.OnClickListener<Option> {
                override fun onItemClick(popupWindow: PopupWindow, positionSelected: Int, item: Option) {
                    // Key 1 is the only option built above, the download entry.
                    if (item.key == 1) {
                        requestPermission()
                    }
                    // The popup closes whichever item was tapped.
                    popupWindow.dismiss()
                }

                override fun onItemDataBinding(helper: BaseViewHolder, item: Option) {
                    helper.getView<TextView>(R.id.popupSelectedItem_tv_name).text = item.optionName
                }

            })
            .build()
            .showAsDropView(view)
    }

    private fun showMessageUserNotGrantPermission() {
        val mMaterialDialog = MaterialDialog(this)
        mMaterialDialog.title(R.string.app_name)
        mMaterialDialog.message(R.string.chat_message_not_grant_permission)
        mMaterialDialog.cancelable(true)
        mMaterialDialog.cancelOnTouchOutside(true)
        mMaterialDialog.cornerRadius(8f)
        mMaterialDialog.negativeButton(R.string.setting)
        mMaterialDialog.positiveButton(R.string.agree)
        // The settings button leads to the app details screen, where the user can grant the
        // permissions by hand.
        mMaterialDialog.negativeButton(click = {
            openAppSetting()
        })
        mMaterialDialog.positiveButton(click = {
            mMaterialDialog.dismiss()
        })
        // Ties the dialog to this activity's lifecycle, so it is dismissed when the activity is
        // destroyed.
        mMaterialDialog.lifecycleOwner(this)
        mMaterialDialog.show()
    }

    private fun openAppSetting() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A "package" URI with this app's package name opens this app's own details page.
        val uri: Uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    companion object {
        /**
         * The list extra must be a Serializable list of FileResponse; the index extra falls back
         * to 0 when absent.
         */
        const val KEY_FILE_VIEWER = "key_file_viewer"
        const val KEY_FILE_VIEWER_INDEX = "key_file_viewer.index"
    }
}
