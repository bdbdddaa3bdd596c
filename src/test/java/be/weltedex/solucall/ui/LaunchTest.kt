/*
 * Checks which activity SplashActivity starts, depending on whether a token is stored and which
 * push extras the launch intent carries. It then opens MainActivity with that intent and reads its
 * selected bottom tab and shown fragment. Every case goes through startedBySplash, which builds
 * the splash and collects the intents it started, and then through launchMain. In the token cases
 * signIn runs first, so the token is already stored when the splash decides where to go. The last
 * test uses AppToolBar and the fadeIn extension on a bare application context.
 */
package be.weltedex.solucall.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.test.core.app.ApplicationProvider
import be.weltedex.solucall.AppTest
import be.weltedex.solucall.R
import be.weltedex.solucall.ui.login.activity.LoginActivity
import be.weltedex.solucall.ui.main.activity.MainActivity
import be.weltedex.solucall.ui.main.fragment.conversation.ConversationFragment
import be.weltedex.solucall.ui.main.fragment.dashboard.DashboardFragment
import be.weltedex.solucall.ui.main.fragment.todo.TodoListFragment
import be.weltedex.solucall.ui.splash.SplashActivity
import be.weltedex.solucall.utils.extensions.fadeIn
import be.weltedex.solucall.widget.toolBar.AppToolBar
import com.google.firebase.FirebaseApp
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LaunchTest : AppTest() {

    /** Launches SplashActivity with [intent] and gives the activity it started (the first, when it started more). */
    private fun splash(intent: Intent? = null): Intent = startedBySplash(intent).first()

    /**
     * Keeps only the activity from the controller that launchMain returns, which has already idled
     * once.
     */
    private fun main(intent: Intent): MainActivity = launchMain(intent).get()

    @Test
    fun withoutStoredTokenTheSplashOpensLogin() {
        assertEquals(LoginActivity::class.java.name, splash().component?.className)
        // MainApplication ran as the manifest names it
        assertNotNull(GlobalContext.getOrNull())
        // Hawk and Firebase both count as set up only if the application class from the manifest
        // ran before the test.
        assertTrue(Hawk.isBuilt())
        assertTrue(FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).isNotEmpty())
    }

    @Test
    fun aStoredTokenOpensMainOnTheDashboard() {
        signIn()
        val next = splash()
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val main = main(next)
        assertEquals(R.id.main_dashboard, main.getBottomBar().selectedItemId)
        assertTrue(main.shownScreen is DashboardFragment)
    }

    @Test
    fun pushExtrasOpenTheTabTheyName() {
        signIn()
        // Push type "3" picks the conversation tab. MainActivity reads it from the forwarded
        // "type" extra.
        val chat = main(splash(pushLaunch("3")))
        assertEquals(R.id.main_conversation, chat.getBottomBar().selectedItemId)
        assertTrue(chat.shownScreen is ConversationFragment)

        val archive = splash(pushLaunch("2"))
        // The splash copies each tray extra under a "notification." key and leaves the value as it
        // was: type "2", unread "7", user "2".
        assertEquals("2", archive.getStringExtra("notification.type"))
        assertEquals("7", archive.getStringExtra("notification.unread"))
        assertEquals("2", archive.getStringExtra("notification.user_id"))
        val more = main(archive)
        assertEquals(R.id.main_more, more.getBottomBar().selectedItemId)
        idleUntil { more.shownScreen is TodoListFragment }
        // Finding the archive title among the toolbar's texts shows that type "2" opens the list
        // titled as the archive.
        assertTrue(texts(more.findViewById(R.id.main_toolBar)).contains(more.getString(R.string.archive_title)))

        // any other type opens home
        val home = main(splash(pushLaunch("9")))
        assertEquals(R.id.main_dashboard, home.getBottomBar().selectedItemId)
    }

    /** The screens' toolbar and fade helper, as any screen uses them. */
    @Test
    fun aToolbarTitleTakesTheColourSetBeforeItAndAFadeInShowsTheViewAtItsStart() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val bar = AppToolBar(context)
        bar.setTitleTextColor(Color.RED)
        bar.title = "Todo"
        // The centred title view is read after both setters have run, so this checks that a colour
        // set before the title still reaches it.
        assertEquals(Color.RED, bar.ensureCenteredTitleTextView().currentTextColor)

        val view = View(context).apply { alpha = 0f; visibility = View.GONE }
        view.fadeIn()
        // Only visibility is checked: the GONE view becomes VISIBLE. Its alpha is not asserted.
        assertEquals(View.VISIBLE, view.visibility)
    }

    companion object {
        /** Launches SplashActivity with [intent]; the intents it started, in their order. */
        fun AppTest.startedBySplash(intent: Intent?): List<Intent> {
            // setup() runs create, start and resume. The splash must decide and finish itself
            // within that pass.
            val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
            assertTrue(splash.isFinishing)
            // Robolectric hands the latest first
            return generateSequence { shadowOf(splash).nextStartedActivity }.toList().reversed()
        }
    }

    /** The launch intent the system tray hands to the launcher for a push message tapped in the background. */
    private fun pushLaunch(type: String) = Intent(Intent.ACTION_MAIN)
        .putExtra("type", type).putExtra("unread", "7").putExtra("user_id", "2")
}
