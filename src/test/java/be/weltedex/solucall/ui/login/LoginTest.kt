/*
 * Robolectric tests of the login and forgotten-password screens, driven through their fields and
 * buttons. Each test builds the login activity from one controller. Small extension helpers fill
 * in text, click and then idle, and read the navigation destination. The results are checked in
 * the shared backend.state, in the session the app stores and in the dialogs and started
 * activities that Robolectric records.
 */
package be.weltedex.solucall.ui.login

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import be.weltedex.solucall.AppTest
import be.weltedex.solucall.R
import be.weltedex.solucall.ui.launchMain
import be.weltedex.solucall.ui.login.activity.LoginActivity
import be.weltedex.solucall.ui.main.activity.MainActivity
import be.weltedex.solucall.ui.main.fragment.dashboard.DashboardFragment
import be.weltedex.solucall.ui.pressDialogOk
import be.weltedex.solucall.utils.extensions.canViewTodoDetail
import be.weltedex.solucall.ui.shownScreen
import be.weltedex.solucall.utils.extensions.getEmployees
import be.weltedex.solucall.utils.extensions.getTokenWithoutBearer
import be.weltedex.solucall.utils.extensions.getUUID
import be.weltedex.solucall.utils.extensions.getUserDetail
import be.weltedex.solucall.utils.extensions.todoPermission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class LoginTest : AppTest() {

    /**
     * JUnit creates a new test instance for each test, so every test gets its own activity
     * controller.
     */
    private val login = Robolectric.buildActivity(LoginActivity::class.java)

    private fun open(): LoginActivity = login.setup().get()

    private fun LoginActivity.text(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Every click is followed by idleUntil, so callers can assert straight after a click.
     */
    private fun LoginActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        idleUntil { true }
    }

    /**
     * Reads the current destination of the navigation controller hosted in login_frameLayout,
     * which is the login or forgotten-password page.
     */
    private fun LoginActivity.destination() =
        NavHostFragment.findNavController(supportFragmentManager.findFragmentById(R.id.login_frameLayout)!!).currentDestination?.id

    private fun LoginActivity.signIn(email: String, password: String) {
        text(R.id.login_tv_email, email)
        text(R.id.login_tv_password, password)
        click(R.id.login_tv_signin)
    }

    @Test
    fun goodLoginStoresTheSessionAndOpensMainWithItsFourTabs() {
        val activity = open()
        // The address is sent with spaces around it. Success shows the app trims it before
        // sending.
        activity.signIn(" $TOM ", TOM_PASSWORD)

        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        synchronized(backend.state) {
            // The token stored locally must belong to a user the backend knows, and that user must
            // be the signed-in one.
            val tom = backend.state.userByToken(getTokenWithoutBearer())!!
            assertEquals(TOM, tom.email)
            // Signing in also registers this device under the app's UUID.
            assertTrue(backend.state.devices.any { it.userId == tom.id && it.deviceId == getUUID() })
            // The stored employees must be exactly the backend's colleagues, compared by id and in
            // any order.
            assertEquals(backend.state.colleagues(tom).map { it.id }.sorted(), getEmployees()!!.map { it.id }.sorted())
        }
        assertEquals(TOM, getUserDetail()?.email)
        assertTrue(todoPermission().canViewTodoDetail())

        val main = launchMain(next).get()
        // The bottom bar holds exactly these four tabs, in this order.
        assertEquals(
            listOf(R.id.main_dashboard, R.id.main_profile, R.id.main_conversation, R.id.main_more),
            main.getBottomBar().menu.children.map { it.itemId }.toList()
        )
        assertTrue(main.shownScreen is DashboardFragment)
    }

    @Test
    fun overlappingLoadsLeaveNoLoadingDialogOnceBothEnd() {
        val activity = open()
        // Two loads overlap. Both dialogs are checked after the second hide, so neither the first
        // dialog nor the latest may be left showing.
        activity.showLoadingDialog()
        val first = ShadowDialog.getLatestDialog()
        activity.showLoadingDialog()
        activity.hideLoadingDialog()
        activity.hideLoadingDialog()
        idleUntil { true }
        assertFalse(first.isShowing || ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theFormIsCheckedBeforeItIsSent() {
        val activity = open()
        // Each case pairs invalid input with the message its dialog must show.
        listOf(
            Triple("  ", TOM_PASSWORD, R.string.login_empty_email),
            Triple("tom.janssens@", TOM_PASSWORD, R.string.login_invalid_email),
            Triple(TOM, " ", R.string.login_empty_password)
        ).forEach { (email, password, message) ->
            activity.signIn(email, password)
            assertTrue(latestDialogTexts().contains(activity.getString(message)))
            pressDialogOk()
        }
        // No token exists, so none of the invalid forms reached the server.
        assertTrue(synchronized(backend.state) { backend.state.tokens.isEmpty() })
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        val activity = open()
        activity.signIn(TOM, "not-the-password")

        idleUntil { latestDialogTexts().contains("These credentials do not match our records.") }
        // The stored token is empty after a refused login.
        assertEquals("", getTokenWithoutBearer())
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun theEyeIconShowsAndHidesThePassword() {
        val activity = open()
        val password = activity.findViewById<EditText>(R.id.login_tv_password)
        val eye = activity.findViewById<ImageView>(R.id.login_img_visibleShowPassword)
        activity.text(R.id.login_tv_password, TOM_PASSWORD)
        assertTrue(password.transformationMethod is PasswordTransformationMethod)

        // The first tap reveals the password.
        activity.click(R.id.login_img_visibleShowPassword)
        assertFalse(password.transformationMethod is PasswordTransformationMethod)
        assertEquals(R.drawable.ic_show_password, shadowOf(eye.drawable).createdFromResId)
        // The cursor stays at the end of the text after the switch.
        assertEquals(TOM_PASSWORD.length, password.selectionEnd)

        activity.click(R.id.login_img_visibleShowPassword)
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
        assertEquals(R.drawable.ic_hide_password, shadowOf(eye.drawable).createdFromResId)
    }

    @Test
    fun aForgottenPasswordSendsTheResetLinkAndGoesBackToLogin() {
        val activity = open()
        activity.click(R.id.login_tv_forgotPassword)
        assertEquals(R.id.forgotPasswordFragment, activity.destination())

        // The spaces around the address are trimmed here too, since the reset is recorded under
        // the plain address.
        activity.text(R.id.forgotPassword_edt_email, " $TOM ")
        activity.click(R.id.forgotPassword_tv_submit)
        idleUntil { latestDialogTexts().contains("We have e-mailed your password reset link!") }
        assertEquals(listOf(TOM), synchronized(backend.state) { backend.state.passwordResets.map { it.email } })

        pressDialogOk()
        // Pressing OK on the success dialog returns to the login page.
        assertEquals(R.id.loginFragment, activity.destination())
    }

    @Test
    fun theForgottenPasswordFormIsChecked() {
        val activity = open()
        activity.click(R.id.login_tv_forgotPassword)
        // The last case passes the local checks and gets its message from the server.
        listOf(
            " " to activity.getString(R.string.forgot_password_empty_email),
            "tom.janssens" to activity.getString(R.string.forgot_password_invalid_email),
            // an address the server does not know: its message
            "nobody@vandamme.example" to "We can't find a user with that email address."
        ).forEach { (email, message) ->
            activity.text(R.id.forgotPassword_edt_email, email)
            activity.click(R.id.forgotPassword_tv_submit)
            idleUntil { latestDialogTexts().contains(message) }
            pressDialogOk()
        }
        // No reset was recorded for any case, and the page stays open after each error.
        assertTrue(synchronized(backend.state) { backend.state.passwordResets.isEmpty() })
        assertEquals(R.id.forgotPasswordFragment, activity.destination())
    }
}
