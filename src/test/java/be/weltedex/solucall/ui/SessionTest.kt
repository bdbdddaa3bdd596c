/*
 * Ends a signed-in session in two ways. One removes the token from the in-process backend before
 * MainActivity makes its first call. The other taps log out on the More tab. Both tests wait until
 * LoginActivity is started and MainActivity is finishing. They then check the locally stored
 * token, the user detail and Hawk, and the backend's token and device records. Every read or
 * change of backend.state here is made inside synchronized on it.
 */
package be.weltedex.solucall.ui

import android.view.View
import be.weltedex.solucall.AppTest
import be.weltedex.solucall.R
import be.weltedex.solucall.ui.login.activity.LoginActivity
import be.weltedex.solucall.utils.extensions.getTokenWithoutBearer
import be.weltedex.solucall.utils.extensions.getUUID
import be.weltedex.solucall.utils.extensions.getUserDetail
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The end of a session: the server no longer knows the token, or the user logs out. */
class SessionTest : AppTest() {

    @Test
    fun aCallAnswered401ShowsTheExpiredTokenMessageAndReturnsToLogin() {
        signIn()
        val token = getTokenWithoutBearer()
        synchronized(backend.state) { backend.state.tokens.remove(token) }

        // the dashboard loads its statistics as MainActivity opens
        val main = launchMain().get()
        idleUntil { latestDialogTexts().contains(main.getString(R.string.app_token_expired)) }
        // The token is still stored while the expiry dialog shows. It is cleared only after OK is
        // pressed.
        assertEquals(token, getTokenWithoutBearer())

        pressDialogOk()
        assertEquals("", getTokenWithoutBearer())
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun logOutEndsTheSessionAndReturnsToLogin() {
        signIn()
        val token = getTokenWithoutBearer()
        val device = getUUID()
        assertTrue(synchronized(backend.state) { backend.state.devices.any { it.deviceId == device } })
        val main = launchMain().get()
        openMore(main)

        main.findViewById<View>(R.id.more_root_logOut).performClick()
        // Logout starts LoginActivity only after its backend calls finish, so the test waits for
        // the started intent instead of asserting right after the click.
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertTrue(main.isFinishing)
        synchronized(backend.state) {
            // The backend no longer maps the old token to a user and has dropped this device's
            // registration.
            assertNull(backend.state.userByToken(token))
            assertFalse(backend.state.devices.any { it.deviceId == device })
        }
        assertEquals("", getTokenWithoutBearer())
        assertNull(getUserDetail())
        // A count of zero means logout removes every Hawk key, not just the token and the user
        // detail.
        assertEquals(0L, Hawk.count())
    }
}
