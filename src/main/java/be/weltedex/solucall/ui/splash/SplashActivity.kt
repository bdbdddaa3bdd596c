package be.weltedex.solucall.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import be.weltedex.solucall.ui.login.activity.LoginActivity
import be.weltedex.solucall.ui.main.activity.MainActivity
import be.weltedex.solucall.utils.AppConstant
import be.weltedex.solucall.utils.extensions.deepLinkHandle
import be.weltedex.solucall.utils.extensions.getTokenWithoutBearer
import com.blankj.utilcode.util.LogUtils

/**
 * Entry screen: opens login when no token is stored, otherwise forwards to the main screen
 */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutLoader()
    }

    private fun layoutLoader() {
        // An empty string from getTokenWithoutBearer sends the user to login and ignores any deep
        // link or push data in the intent.
        if (getTokenWithoutBearer().isEmpty()) {
            startActivity(Intent(baseContext, LoginActivity::class.java))
        } else if (!loadIntent()) {
            // A todo link opens the main screen on its todo, anything else with the push extras.
            getNotificationsIntent(intent)
        }
        // Called on every branch so the splash screen leaves the back stack.
        finish()
    }

    /**
     * Returns true only if deepLinkHandle invokes its callback before it returns. A null intent,
     * or no callback, gives false, so layoutLoader falls through to the push handling.
     */
    private fun loadIntent(): Boolean {
        var opened = false
        intent?.let { mIntent ->
            mIntent.deepLinkHandle { _, mTodoId ->
                setupTodoDetailExtras(mTodoId)
                opened = true
            }
        }
        return opened
    }

    private fun setupTodoDetailExtras(todoId: Int) {
        Intent(baseContext, MainActivity::class.java).also {
            it.putExtra(AppConstant.Todo.TODO_ID, todoId)
            it.putExtra(AppConstant.Actions.ACTION, AppConstant.Actions.ACTION_FROM_DEEP_LINK)
            it.putExtra(AppConstant.Notifications.NAVIGATION_TO, AppConstant.Notifications.NAVIGATION_TO_MORE)
            startActivity(it)
        }
    }

    /**
     * Always starts MainActivity. Extras are added only when the launch intent carries a "type"
     * string; otherwise the main screen opens without them.
     */
    private fun getNotificationsIntent(notificationIntent: Intent?) {
        val intent = Intent(baseContext, MainActivity::class.java)
        notificationIntent?.let { mIntent ->
            if (mIntent.extras != null) {
                try {
                    // The push's raw "type", "unread" and "user_id" strings are copied under the
                    // app's notification.* keys.
                    if (mIntent.extras?.getString("type") != null) {
                        intent.run {
                            putExtra(AppConstant.Actions.ACTION, AppConstant.Actions.ACTION_FROM_FIREBASE)
                            putExtra(AppConstant.Notifications.FIELD_TYPE, mIntent.extras?.getString("type"))
                            putExtra(AppConstant.Notifications.FIELD_UNREAD, mIntent.extras?.getString("unread"))
                            putExtra(AppConstant.Notifications.FIELD_USER_ID, mIntent.extras?.getString("user_id"))
                            when (mIntent.extras?.getString("type")) {
                                AppConstant.Notifications.TYPE_PENDING_TODO, AppConstant.Notifications.TYPE_ARCHIVE_TODO, AppConstant.Notifications.TYPE_SENT_TODO -> {
                                    putExtra(AppConstant.Notifications.NAVIGATION_TO, AppConstant.Notifications.NAVIGATION_TO_MORE)
                                }
                                AppConstant.Notifications.TYPE_CHAT -> {
                                    putExtra(AppConstant.Notifications.NAVIGATION_TO, AppConstant.Notifications.NAVIGATION_TO_CHAT)
                                }
                                else -> {
                                    putExtra(AppConstant.Notifications.NAVIGATION_TO, AppConstant.Notifications.NAVIGATION_TO_HOME)
                                }
                            }
                        }
                    }
                } catch (exception: TypeCastException) {
                    LogUtils.e("cant not cast notification type: ${mIntent.extras?.getString("type")} ")
                }
            }
        }

        startActivity(intent)
    }
}
