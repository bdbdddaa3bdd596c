/*
 * Drives MyFirebaseMessagingService by hand. deliver builds the Bundle a platform delivery would
 * carry and passes it to onMessageReceived, and onNewToken is also called directly. The tests then
 * read what was posted through Robolectric's NotificationManager shadow. They take the Intent
 * inside each notification's PendingIntent and launch it into MainActivity, to check which tab and
 * screen it opens. Token tests read the device records on the shared backend, always inside
 * synchronized(backend.state).
 */
package be.weltedex.solucall.service.firebase

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import be.weltedex.solucall.AppTest
import be.weltedex.solucall.R
import be.weltedex.solucall.service.api.ApiRepository
import be.weltedex.solucall.service.viewModel.UserViewModel
import be.weltedex.solucall.ui.idleWithClockUntil
import be.weltedex.solucall.ui.launchMain
import be.weltedex.solucall.ui.login.activity.LoginActivity
import be.weltedex.solucall.ui.main.fragment.dashboard.DashboardFragment
import be.weltedex.solucall.ui.main.fragment.todo.TodoListFragment
import be.weltedex.solucall.ui.shownScreen
import be.weltedex.solucall.utils.extensions.getFireBaseToken
import be.weltedex.solucall.utils.extensions.getTokenWithoutBearer
import be.weltedex.solucall.utils.extensions.getUUID
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Push messages and the push token: Google's servers are not here, so a test hands them over as the platform does. */
class PushTest : AppTest() {

    /**
     * This is a getter, so each access looks up the current test's application context rather than
     * keeping one from an earlier test.
     */
    private val manager get() = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
    private val notifications get() = shadowOf(manager)

    /** A message as the platform builds it from what FCM sent: the notification part under gcm.notification.*, the data as is. */
    private fun deliver(data: Map<String, String>, notification: Boolean = true, image: String? = null) {
        val bundle = Bundle().apply {
            putString("google.message_id", "0:1")
            putString("from", "1234567890")
            // With notification false these keys are left out, and the message carries data only.
            if (notification) {
                putString("gcm.n.e", "1")
                putString("gcm.notification.title", "New todo")
                putString("gcm.notification.body", "Joris Mertens called about a leak")
                image?.let { putString("gcm.notification.image", it) }
            }
            // Data pairs go in as top-level extras beside the gcm.* keys.
            data.forEach { (key, value) -> putString(key, value) }
        }
        // A fresh service is created for each message.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(bundle))
    }

    /**
     * Reads the Intent stored in the PendingIntent without sending it.
     */
    private fun tapIntent(notification: Notification): Intent = shadowOf(notification.contentIntent).savedIntent

    @Test
    fun aPushMessageShowsANotificationWhoseTapOpensItsTodoList() {
        signIn()
        // The image URL points at the test backend, so the picture can be fetched; the
        // EXTRA_PICTURE check below depends on that fetch.
        deliver(mapOf("type" to "1", "unread" to "2", "user_id" to "2"), image = backend.baseUrl() + "uploads/avatars/user-1.png")

        // Every test reads id 0 after each delivery, so each message is expected to post under, or
        // replace, that id.
        val shown = notifications.getNotification(0)
        assertEquals("New todo", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Joris Mertens called about a leak", shown.extras.getString(Notification.EXTRA_TEXT))
        assertNotNull(shown.extras.get(Notification.EXTRA_PICTURE))

        val main = launchMain(tapIntent(shown)).get()
        assertEquals(R.id.main_more, main.getBottomBar().selectedItemId)
        idleWithClockUntil { main.shownScreen is TodoListFragment }
        assertTrue(texts(main.findViewById(R.id.main_toolBar)).contains(main.getString(R.string.sent_title)))
    }

    @Test
    fun theMessageTypeNamesTheScreenItsTapOpens() {
        // Messages go out one after another; each tap Intent is read from id 0 before the next
        // message replaces it.
        val routes = listOf("0", "1", "2", "3", "9", null).map { type ->
            deliver(if (type == null) mapOf("unread" to "1") else mapOf("type" to type))
            tapIntent(notifications.getNotification(0)).let {
                // Every tap carries this action marker and echoes the message type, or null when
                // there is none.
                assertEquals("notification.action_from_firebase", it.getStringExtra("notification.action"))
                assertEquals(type, it.getStringExtra("notification.type"))
                it.getStringExtra("notification.navigation_to")!!.removePrefix("notification.navigation_to_")
            }
        }
        // Types 0 to 2 route to More, type 3 to chat, and an unknown or missing type to home.
        assertEquals(listOf("more", "more", "more", "chat", "home", "home"), routes)

        // a data-only message shows nothing
        manager.cancelAll()
        deliver(mapOf("type" to "0"), notification = false)
        assertNull(notifications.getNotification(0))
    }

    @Test
    fun aNewTokenIsStoredAndSentWithTheNextLogin() {
        // The token is stored on the device before anyone is signed in.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token-1")
        assertEquals("fcm-token-1", getFireBaseToken())

        // Signing in through the real login form shows that the login request itself carries the
        // stored token. The backend's record for this device's UUID must then hold it.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.login_tv_email).setText(TOM)
        login.findViewById<EditText>(R.id.login_tv_password).setText(TOM_PASSWORD)
        login.findViewById<View>(R.id.login_tv_signin).performClick()
        idleUntil { getTokenWithoutBearer().isNotEmpty() }
        // Backend state is read only while holding its lock.
        synchronized(backend.state) {
            assertEquals("fcm-token-1", backend.state.devices.single { it.deviceId == getUUID() }.fcmToken)
        }
    }

    @Test
    fun mainRunsWithoutGooglesAnswerAndTheTokenIsRegisteredWithTheServer() {
        signIn()
        // FirebaseInstanceId never answers here: MainActivity starts and loads its first tab all the same
        val main = launchMain().get()
        idleWithClockUntil { main.shownScreen is DashboardFragment }

        // what MainActivity does with the answer
        UserViewModel(ApiRepository()).updateUserFirebaseToken("fcm-token-2")
        idleUntil { synchronized(backend.state) { backend.state.devices.any { it.deviceId == getUUID() && it.fcmToken == "fcm-token-2" } } }
    }
}
