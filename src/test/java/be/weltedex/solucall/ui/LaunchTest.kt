package be.weltedex.solucall.ui

import androidx.test.core.app.ApplicationProvider
import be.weltedex.solucall.AppTest
import be.weltedex.solucall.ui.login.activity.LoginActivity
import be.weltedex.solucall.ui.splash.SplashActivity
import com.google.firebase.FirebaseApp
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

class LaunchTest : AppTest() {

    @Test
    fun withoutStoredTokenTheSplashOpensLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
        // MainApplication ran as the manifest names it
        assertNotNull(GlobalContext.getOrNull())
        assertTrue(Hawk.isBuilt())
        assertTrue(FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).isNotEmpty())
    }
}
