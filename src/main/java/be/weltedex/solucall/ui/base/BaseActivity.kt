package be.weltedex.solucall.ui.base

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import be.weltedex.solucall.R
import be.weltedex.solucall.ui.login.activity.LoginActivity
import be.weltedex.solucall.utils.extensions.removeToken

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.blankj.utilcode.util.KeyboardUtils
import com.jaeger.library.StatusBarUtil

import java.io.Serializable

/**
 * BaseActivity extension for Acticity in whole application, override lifecyle method and add some
 * common funcitons such as binding view and global dialog
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * need override layout id
     * return Layout id for rendering content view
     */
    abstract fun getLayout(): Int

    // default setupBindingView for implement or ignore
    open fun setupBindingView() {}

    /** layoutLoader need to init some setting */
    abstract fun layoutLoader()

    // Activity default dialog;
    private var mDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A layout id of -1 means the subclass builds its own content in setupBindingView() (for
        // example with data binding) instead of a plain setContentView().
        if (getLayout() == -1) {
            setupBindingView()
        } else {
            setContentView(getLayout())
        }

        setSupportStatusBarColor()
        // Runs last, so the content view and status bar colour are already in place when
        // subclasses set up their views.
        layoutLoader()
    }

    /**
     * hide keyboard and fix soft input leaks when activity is destroyed
     */
    override fun onDestroy() {
        // Runs before super.onDestroy(), while the activity is still alive, so the keyboard is
        // closed and input-method references to this activity are cleared.
        KeyboardUtils.hideSoftInput(this)
        KeyboardUtils.fixSoftInputLeaks(this)
        super.onDestroy()
    }

    /**
     * setSupportStatusBarColor
     */
    open fun setSupportStatusBarColor() {
        // jaeger status bar
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.colorPrimary))
    }

    /**
     * handle when token expired: clear token and navigate to login
     */

    fun onExpiredToken() {
        // The token is cleared before the login screen starts so that it opens without a stored
        // session.
        removeToken()
        startActivity(LoginActivity::class.java)
        // Closes every activity of this task below as well, so Back cannot return to screens that
        // needed the expired token.
        finishAffinity()
    }

    /**
     * show toast with string resource id or string message
     */

    fun showToast(resMessage: Int? = null, message: String? = null) {
        // When both arguments are given, the resource id wins and the string is ignored.
        if (resMessage != null) {
            Toast.makeText(baseContext, resMessage, Toast.LENGTH_SHORT).show()
        } else Toast.makeText(baseContext, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * A file sent from this device is still a local file, which the DownloadManager cannot fetch:
     * this says so and gives false. An http(s) address gives true.
     */
    fun canDownload(uri: Uri): Boolean {
        if (uri.scheme == "http" || uri.scheme == "https") return true
        showMessage(message = getString(R.string.chat_message_can_not_get_file))
        return false
    }

    /**
     * show dialog message with callback closure
     */
    fun showMessage(
            title: String? = getString(R.string.app_name),
            message: String? = null,
            positiveClick: ((MaterialDialog) -> Unit)? = null,
            negativeClick: ((MaterialDialog) -> Unit)? = null,
            popupIcon: Int? = null
    ) {
        MaterialDialog(this).apply {
            title(text = title)
            message(text = message)
            // The dialog can only be closed through its buttons, not by Back or an outside tap.
            cancelable(false)
            cancelOnTouchOutside(false)
            cornerRadius(8f)
            positiveButton(R.string.agree)
            popupIcon?.let { icon(res = it) }
            positiveClick?.let { positiveButton(click = it) }
            // The cancel button is added only when a negativeClick callback is passed.
            negativeClick?.let { negativeButton(R.string.common_cancel, click = it) }
        }.show()
    }

    /**
     * start activity helper functions with generic
     * reuseable
     */
    fun startActivity(target: Class<out Activity>) {
        startActivity(Intent(baseContext, target))
    }

    fun startActivity(clazz: Class<out Activity>, bundle: Bundle?) {
        startActivity(Intent(baseContext, clazz), bundle)
    }

    fun <T> startActivityWithSerializable(target: Class<out Activity>, key: String, type: T) {
        // Throws ClassCastException when the value does not implement Serializable.
        startActivity(Intent(baseContext, target).putExtra(key, type as Serializable))
    }

    fun <T> startActivityWithParcelable(target: Class<out Activity>, key: String, type: T) {
        startActivity(Intent(baseContext, target).putExtra(key, type as Parcelable))
    }

    fun <T> getSerializableExtra(key: String, defaultData: T): T {
        // Returns defaultData when there are no extras or the key is absent. The cast to T is
        // unchecked, so a value of another type fails only where the caller uses it.
        return intent.extras?.getSerializable(key) as T ?: defaultData
    }

    fun <T> getParcelableExtra(key: String?, defaultData: T): T {
        return intent.extras?.getParcelable<Parcelable>(key) as T ?: defaultData
    }

    /**
     * handle Loading Dialog show & hide
     */
    fun showLoadingDialog() {
        // A load that starts while another shows its dialog replaces that dialog, so one hide
        // takes the loading dialog away.
        mDialog?.dismiss()
        MaterialDialog(this).show {
            customView(R.layout.dialog_loading)
            cancelable(false)
            cancelOnTouchOutside(false)
            mDialog = this
        }
    }

    fun hideLoadingDialog() {
        // Does nothing when no loading dialog has been shown.
        mDialog?.dismiss()
    }
}
