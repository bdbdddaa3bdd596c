package be.weltedex.solucall.ui.login

import android.view.View
import android.widget.EditText
import be.weltedex.solucall.AppTest
import be.weltedex.solucall.R
import be.weltedex.solucall.ui.login.activity.LoginActivity
import be.weltedex.solucall.ui.main.activity.MainActivity
import be.weltedex.solucall.utils.extensions.getTokenWithoutBearer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {

    @Test
    fun goodLoginStoresTheTokenAndOpensMain() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.login_tv_email).setText("tom.janssens@vandamme.example")
        activity.findViewById<EditText>(R.id.login_tv_password).setText("tom12345")
        activity.findViewById<View>(R.id.login_tv_signin).performClick()

        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals("tom.janssens@vandamme.example", synchronized(backend.state) { backend.state.userByToken(getTokenWithoutBearer())?.email })
    }
}
