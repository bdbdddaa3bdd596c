/*
 * One Robolectric test that picks Dutch on the language screen and follows the restart that comes
 * after. It checks which row is marked, the choice stored in Hawk, the relaunch through
 * SplashActivity, and Dutch strings in the new main activity, down to the list footer. An @After
 * hook undoes the locale state that would otherwise carry into later tests.
 */
package be.weltedex.solucall.ui.language

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import be.weltedex.solucall.AppTest
import be.weltedex.solucall.R
import be.weltedex.solucall.preference.PreferenceConstants
import be.weltedex.solucall.ui.idleWithClockUntil
import be.weltedex.solucall.ui.launchMain
import be.weltedex.solucall.ui.main.activity.MainActivity
import be.weltedex.solucall.ui.main.fragment.more.LanguageFragment
import be.weltedex.solucall.ui.openMore
import be.weltedex.solucall.ui.shownScreen
import be.weltedex.solucall.ui.splash.SplashActivity
import be.weltedex.solucall.widget.recyclerview.CustomLoadMoreView
import com.blankj.utilcode.util.SPUtils
import com.orhanobut.hawk.Hawk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Locale

class LanguageTest : AppTest() {

    /**
     * This is captured when the test instance is built, before the app changes the default locale.
     */
    private val defaultLocale = Locale.getDefault()

    /**
     * The app sets the JVM's default locale, and utilcode keeps the chosen one in a preferences object it caches for
     * the JVM: the next test starts in the language it had.
     */
    @After
    fun restoreLocale() {
        Locale.setDefault(defaultLocale)
        SPUtils.getInstance("Utils").remove("KEY_LOCALE")
    }

    @Test
    fun choosingDutchStoresItAndShowsTheAppInDutch() {
        signIn()
        val main = launchMain().get()
        openMore(main)
        main.findViewById<View>(R.id.more_root_changeLanguage).performClick()
        idleWithClockUntil { main.shownScreen is LanguageFragment }

        val list = main.findViewById<RecyclerView>(R.id.changeLanguage_rv_language)
        // The language list holds exactly three rows.
        idleWithClockUntil { list.childCount == 3 }
        val rows = (0 until 3).map { list.getChildAt(it).findViewById<TextView>(R.id.language_tv_languageName) }
        assertEquals(listOf("English", "Nederlands", "Français"), rows.map { it.text.toString() })
        // the current language (the device's until one is chosen) is marked
        fun marked() = (0 until 3).map { list.getChildAt(it).findViewById<TextView>(R.id.language_tv_languageName).currentTextColor == Color.parseColor("#BACADA") }
        assertEquals(listOf(true, false, false), marked())

        // Row 1 is Dutch, in the order asserted above.
        list.getChildAt(1).performClick()
        // the chosen language alone is marked
        idleWithClockUntil { marked() == listOf(false, true, false) }
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        // Choosing a language restarts the app. The test waits until that start is recorded before
        // it checks the stored choice.
        idleWithClockUntil { app.peekNextStartedActivity() != null }
        assertEquals("nl", Hawk.get<String>(PreferenceConstants.Language.CURRENT_LANGUAGE))

        // the app starts again from its launcher, in Dutch
        val relaunch = app.nextStartedActivity
        assertEquals(SplashActivity::class.java.name, relaunch.component?.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, relaunch).setup().get()
        // The splash screen's own next started activity is the main activity, which is launched
        // from that intent.
        val again = launchMain(shadowOf(splash).nextStartedActivity).get()
        openMore(again)
        assertTrue(texts(again.findViewById(R.id.more_root_logOut)).contains("Afmelden"))
        assertEquals("Meer", again.getBottomBar().menu.findItem(R.id.main_more).title.toString())
        // the lists' load-more footer speaks Dutch too
        val footer = CustomLoadMoreView().getRootView(again.findViewById(android.R.id.content))
        assertEquals("Bezig met laden…", footer.findViewById<TextView>(com.chad.library.R.id.loading_text).text.toString())
    }
}
