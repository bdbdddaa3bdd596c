/*
 * Sets up process-wide services once, when the application process starts: dependency injection
 * with two module lists, the logging configuration, Firebase, the utility library and key-value
 * storage. Every step runs in onCreate after the superclass call. Android runs this before any
 * activity of the process is created, so components can use these services from their own
 * onCreate.
 */
package be.weltedex.solucall

import android.util.Log
import androidx.multidex.MultiDexApplication
import be.weltedex.solucall.di.appModule
import be.weltedex.solucall.di.coreModule
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.FirebaseApp
import com.orhanobut.hawk.Hawk
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MainApplication : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()

        // Koin
        startKoin {
            androidContext(this@MainApplication)
            // Both module lists are loaded into the single Koin container started here, so a
            // definition in either list can be injected through the same container.
            modules(appModule)
            modules(coreModule)
        }

        // Logging is configured before the other libraries are initialised, so any LogUtils calls
        // made during their setup already follow this configuration.
        initLogUtility()
        initFirebase()

        // Utilcode
        Utils.init(this)

        // Storage
        Hawk.init(this).build()
    }

    // Firebase
    private fun initFirebase() {
        FirebaseApp.initializeApp(this)
    }

    // LogUtils
    private fun initLogUtility() {
        // The master log switch is off. No console or file output happens at all while it is off,
        // so the console, file, border and filter settings below only take effect if that switch
        // is turned on.
        val config = LogUtils.getConfig()
            .setLogSwitch(false)                    // 设置 log 总开关，包括输出到控制台和文件
            .setConsoleSwitch(false)                // 设置是否输出到控制台开关
            .setGlobalTag(null)                     // 设置 log 全局标签
            .setLogHeadSwitch(true)                 // 设置 log 头信息开关
            .setLog2FileSwitch(false)               // 打印 log 时是否存到文件的开关
            .setDir("")                             // 设置 log 文件目录
            .setFilePrefix("")                      // 设置 log 文件前缀
            .setBorderSwitch(true)                  // 输出日志是否带边框开关
            .setSingleTagSwitch(true)               // 一条日志仅输出一条
            .setConsoleFilter(Log.VERBOSE)          // log 的控制台过滤器
            .setFileFilter(Log.VERBOSE)             // log 文件过滤器
            .setStackDeep(1)                        // log 栈深度
            .setStackOffset(0)                      // 设置栈偏移

        // Because the log switch is off, this debug call prints nothing. It only shows the active
        // configuration once logging is enabled.
        LogUtils.d(config.toString())
    }
}
