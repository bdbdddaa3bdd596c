package be.weltedex.solucall

import android.os.Looper
import be.weltedex.solucall.backend.Backend
import be.weltedex.solucall.backend.SharedBackend
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/**
 * A test of the app as it runs: MainApplication as the manifest names it, and the backend stand-in of this JVM, back
 * at its seed before each test.
 */
@RunWith(AppTestRunner::class)
abstract class AppTest {
    val backend: Backend get() = SharedBackend.backend

    @Before
    fun resetBackend() {
        backend.reset()
    }

    /** MainApplication starts Koin for each test's application; the sandbox keeps Koin's global context. */
    @After
    fun stopApp() {
        stopKoin()
    }

    /** Runs the main looper until [done] holds: the app's calls go over HTTP and come back on the main thread. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for the app" }
            Thread.sleep(20)
        }
    }
}
