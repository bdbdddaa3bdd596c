/*
 * Plays a video, taken from the FileResponse passed in the launching intent, full screen with
 * ExoPlayer, and lets the user download the same file from a popup menu. getDataFromBundle stores
 * the file in mVideoFile, and both initializePlayer and downloadFile read its filePath from there.
 * The player is built and released in matching lifecycle callbacks, chosen by API level. The
 * download path runs from the more button through the popup to a storage permission request, then
 * either to DownloadManager or to a dialog that can open the app's system settings.
 */
package be.weltedex.solucall.ui.media

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import be.weltedex.solucall.R
import be.weltedex.solucall.service.model.entity.FileResponse
import be.weltedex.solucall.service.model.entity.Option
import be.weltedex.solucall.ui.base.BaseActivity
import be.weltedex.solucall.ui.dialog.SelectUserPopupWindow

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.PathUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.jaeger.library.StatusBarUtil
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_video_player.*

import java.io.File

class VideoPlayerActivity : BaseActivity() {

    /**
     * Extra key under which the caller puts the FileResponse that getDataFromBundle reads back.
     */
    companion object {
        const val KEY_VIDEO_PLAYER = "key_video_player"
    }

    /**
     * Holds the permission subscription so onDestroy can dispose it.
     */
    private var disposable: Disposable? = null
    /**
     * A new instance is assigned on every initializePlayer call, and releasePlayer releases it.
     */
    private lateinit var player: SimpleExoPlayer
    private lateinit var mediaDataSourceFactory: DataSource.Factory
    private var mVideoFile: FileResponse? = null

    /**
     * The hide flags can be cleared while the window lacks focus, for example while the permission
     * dialog is showing, so they are set again each time focus returns.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus)
            hideSystemUI()
    }

    override fun layoutLoader() {
        setupView()
        getDataFromBundle()
    }

    override fun getLayout() = R.layout.activity_video_player

    override fun onDestroy() {
        disposable?.dispose()
        showSystemUI()
        super.onDestroy()
    }

    /**
     * Above API 23 the player lives from onStart to onStop; on 23 and below it lives from onResume
     * to onPause. On a given device only one pair acts, so each player that is built is released
     * once.
     */
    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT > 23) {
            initializePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        if (Util.SDK_INT <= 23) {
            initializePlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            releasePlayer()
        }
    }

    override fun setSupportStatusBarColor() {
        StatusBarUtil.setTransparent(this)
    }

    private fun setupView() {
        videoPlayer_img_back.setOnClickListener { onBackPressed() }
        videoPlayer_img_more.setOnClickListener { v ->
            showDownloadFileOptions(v)
        }
    }

    private fun hideSystemUI() {
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                // With IMMERSIVE set, the bars stay hidden until the user swipes in from an edge.
                View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    private fun showSystemUI() {
        val decorView = window.decorView
        // Keeps the layout flags but drops the hide flags, so the bars come back while content
        // stays laid out behind them.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    private fun requestPermission() {
        // RxPermissions emits a single true only when both permissions are granted.
        disposable = RxPermissions(this).request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .subscribe { granted ->
                if (granted) {
                    downloadFile()
                } else {
                    showMessageUserNotGrantPermission()
                }
            }
    }

    private fun downloadFile() {
        // Without a file or with an empty path there is nothing to download.
        if (null == mVideoFile || mVideoFile?.filePath.isNullOrEmpty()) return
        val downloadLink = mVideoFile?.filePath
        val uri = Uri.parse(downloadLink)
        if (!canDownload(uri)) return
        val moviesDir = PathUtils.getExternalAppMoviesPath()
        // The file keeps its original name inside the app's external Movies directory.
        val destination =
            moviesDir + File.separator + mVideoFile?.fileOriginalName
        // Skips the download when the resolved path leaves the Movies directory; for example, a
        // name of "../a.mp4" resolves to its parent, fails the prefix check, and nothing is
        // enqueued.
        if (!File(destination).canonicalPath.startsWith(File(moviesDir).canonicalPath + File.separator)) return
        val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        val downloadRequest = DownloadManager.Request(uri).apply {
            setTitle(mVideoFile?.fileOriginalName)
            setDescription(getString(R.string.common_downloading))
            // The system notification shows progress and stays after completion, since the id
            // returned by enqueue is not kept.
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationUri(Uri.parse("file://$destination"))
        }

        downloadManager.enqueue(downloadRequest)
    }

    private fun showDownloadFileOptions(anchorView: View) {
        val optionList = mutableListOf<Option>()
        // Only one option exists, and onItemClick recognises it by key 1.
        optionList.add(
            Option(
                1,
                "file.download",
                getString(R.string.options_download)
            )
        )
        SelectUserPopupWindow.SelectUserPopupWindowBuilder<Option>(this)
            .setListUser(optionList)
            .setOnClickListener(object : SelectUserPopupWindow.OnClickListener<Option> {
                override fun onItemDataBinding(helper: BaseViewHolder, item: Option) {
                    helper.getView<TextView>(R.id.popupSelectedItem_tv_name).text =
                        item.optionName
                }

                override fun onItemClick(
                    popupWindow: PopupWindow,
                    position: Int,
                    item: Option
                ) {
                    when (item.key) {
                        1 -> requestPermission()
                    }
                    // The popup closes whatever item was clicked.
                    popupWindow.dismiss()
                }
            }).build().showAsDropView(anchorView)

    }

    private fun showMessageUserNotGrantPermission() {
        MaterialDialog(this).show {
            title(R.string.app_name)
            message(R.string.chat_message_not_grant_permission)
            cancelable(true)
            cancelOnTouchOutside(true)
            cornerRadius(8f)
            // The "setting" button sends the user to the app's system settings, where storage
            // permission can be granted by hand; the agree button only closes the dialog.
            negativeButton(R.string.setting)
            positiveButton(R.string.agree)

            negativeButton {
                openAppSetting()
            }

            positiveButton {
                dismiss()
            }

            // Binds the dialog to this activity's lifecycle so it does not outlive the activity.
            lifecycleOwner(this@VideoPlayerActivity)

        }
    }

    private fun openAppSetting() {
        val intentSetting = Intent()
        intentSetting.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        // The "package:" URI selects this app's own details page.
        val uri = Uri.fromParts("package", packageName, null)
        intentSetting.data = uri
        startActivity(intentSetting)
    }

    private fun getDataFromBundle() {
        mVideoFile = getSerializableExtra(KEY_VIDEO_PLAYER, null)
    }

    private fun initializePlayer() {
        player = SimpleExoPlayer.Builder(this).build()
        mediaDataSourceFactory =
            DefaultDataSourceFactory(this, Util.getUserAgent(this, "solucall_player"))
        // With no file path, the player is still built but no media is prepared and the view is
        // left unbound.
        val uri: Uri? = mVideoFile?.filePath?.let { Uri.parse(it) }
        uri?.also {
            val mediaSource =
                ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri)
            // The arguments keep position and state, but the seekTo(0) that follows means every
            // re-initialisation, such as returning from the background, starts playback from the
            // beginning.
            player.prepare(mediaSource, false, false)
            player.seekTo(0)
            player.repeatMode = Player.REPEAT_MODE_OFF
            player.playWhenReady = true
            videoPlayer.player = player
            videoPlayer.setBackgroundColor(ContextCompat.getColor(this, android.R.color.black))
            // A transparent shutter lets the black view background show before the first frame.
            videoPlayer.setShutterBackgroundColor(Color.TRANSPARENT)
            videoPlayer.requestFocus()
        }

    }

    private fun releasePlayer() {
        // A released player can't be reused, which is why initializePlayer always builds a new
        // one.
        player.release()
    }
}
