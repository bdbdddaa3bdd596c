package be.weltedex.solucall

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import be.weltedex.solucall.ui.splash.SplashActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start here (README: `mvn -B verify -Pstart`): the backend stand-in, then SplashActivity in Robolectric
 * pointed at it, and a PNG of the screen it lands on in target/screenshots/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(next.component!!.className) as Class<out Activity>
        val landed = Robolectric.buildActivity(screen, next).setup().get()
        idleUntil { true }

        val view = landed.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File(System.getProperty("solucall.screenshots"), "start.png")
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("The app landed on ${screen.simpleName}: $png (backend ${backend.baseUrl()})")
    }
}
