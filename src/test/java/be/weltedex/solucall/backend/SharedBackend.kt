package be.weltedex.solucall.backend

import java.net.URI

/**
 * The one backend stand-in of the test JVM, on the ports of the solucall.baseUrl and solucall.socketUrl settings.
 * AppTestRunner leaves this package to the JVM's own class loader, so every Robolectric sandbox shares it.
 */
object SharedBackend {
    val backend: Backend by lazy {
        Backend.start(port("solucall.baseUrl"), port("solucall.socketUrl")).also { started ->
            Runtime.getRuntime().addShutdownHook(Thread { started.stop() })
        }
    }

    private fun port(setting: String) = URI(System.getProperty(setting)).port
}
