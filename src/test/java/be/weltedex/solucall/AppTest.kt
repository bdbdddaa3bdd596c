package be.weltedex.solucall

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.view.children
import be.weltedex.solucall.backend.Backend
import be.weltedex.solucall.backend.SharedBackend
import be.weltedex.solucall.service.api.ApiRepository
import be.weltedex.solucall.service.factory.RetrofitFactory
import be.weltedex.solucall.service.viewModel.UserViewModel
import be.weltedex.solucall.utils.extensions.getTokenWithoutBearer
import java.time.Duration
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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

    /** Each test has a data folder of its own, but FileProvider keeps the folders it saw first in a static cache. */
    @Before
    fun forgetFileProviderRoots() {
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /**
     * The requests still under way are answered, and their screens updated, within this test rather than while the
     * next one starts. MainApplication starts Koin for each test's application; the sandbox keeps Koin's global context.
     */
    @After
    fun stopApp() {
        val client = RetrofitFactory::class.java.getDeclaredField("okHttpClient\$delegate").apply { isAccessible = true }.get(RetrofitFactory) as Lazy<*>
        if (client.isInitialized()) (client.value as OkHttpClient).dispatcher().let { idleUntil { it.runningCallsCount() + it.queuedCallsCount() == 0 } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        stopKoin()
    }

    /** Logs in through the app's own UserViewModel, as LoginFragment does, and waits for the stored session. */
    fun signIn(email: String = TOM, password: String = TOM_PASSWORD) {
        UserViewModel(ApiRepository()).login(email, password)
        idleUntil { getTokenWithoutBearer().isNotEmpty() }
    }

    /** Every text of the dialog shown last (MaterialDialog messages, bottom sheets). */
    fun latestDialogTexts(): List<String> =
        ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) } ?: emptyList()

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap { texts(it).asSequence() }.toList()
        else -> emptyList()
    }

    /** The texts a user sees in [view]: those of shown text views. */
    fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> view.children.flatMap { shownTexts(it).asSequence() }.toList()
        else -> emptyList()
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

    companion object {
        /** Seeded users (stubs/backend/seed.json): an employee and a super user of company 1. */
        const val TOM = "tom.janssens@vandamme.example"
        const val TOM_PASSWORD = "tom12345"
        const val SOPHIE = "sophie.peeters@vandamme.example"
        const val SOPHIE_PASSWORD = "sophie123"
    }
}
