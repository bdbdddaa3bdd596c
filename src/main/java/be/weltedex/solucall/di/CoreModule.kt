/*
 * Registers the API repository, preference reader, executors and link helper as Koin singletons,
 * and AutoLinkUtils gets its constructor argument from the same graph.
 */
package be.weltedex.solucall.di

import be.weltedex.solucall.preference.UserPreference
import be.weltedex.solucall.service.api.ApiRepository
import be.weltedex.solucall.utils.AppExecutors
import be.weltedex.solucall.utils.AutoLinkUtils
import org.koin.dsl.module

private val apiModule = module {
    single { ApiRepository() }
    single { UserPreference() }
    single { AppExecutors() }
    single { AutoLinkUtils(get()) }
}

val coreModule = listOf(apiModule)
