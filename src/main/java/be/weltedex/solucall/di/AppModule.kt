/*
 * Registers how each view model is built, using Koin's module DSL. Every `get()` asks Koin to find
 * the constructor argument by its type among the loaded definitions. Koin resolves these only when
 * a view model is created, so a missing definition fails at that point.
 */
package be.weltedex.solucall.di

import be.weltedex.solucall.service.viewModel.ChatViewModel
import be.weltedex.solucall.service.viewModel.ContactSolutelVieModel
import be.weltedex.solucall.service.viewModel.ConversationListViewModel
import be.weltedex.solucall.service.viewModel.DashboardViewModel
import be.weltedex.solucall.service.viewModel.LanguageViewModel
import be.weltedex.solucall.service.viewModel.NotificationViewModel
import be.weltedex.solucall.service.viewModel.TodoListSharedViewModel
import be.weltedex.solucall.service.viewModel.TodoViewModel
import be.weltedex.solucall.service.viewModel.UserViewModel
import be.weltedex.solucall.ui.login.viewmodel.LoginViewModel
import be.weltedex.solucall.ui.main.viewmodel.MainViewModel
import be.weltedex.solucall.ui.main.viewmodel.ProfileViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Kept private, so other code can only reach it through `appModule`.
 */
private val viewModelModule = module {
    viewModel {
        MainViewModel()
    }

    viewModel {
        ConversationListViewModel(get())
    }

    viewModel {
        ProfileViewModel(get())
    }

    viewModel {
        UserViewModel(get())
    }

    viewModel {
        LoginViewModel(get())
    }

    viewModel {
        DashboardViewModel(get())
    }

    viewModel {
        LanguageViewModel()
    }

    viewModel {
        TodoListSharedViewModel()
    }

    viewModel {
        TodoViewModel(
            get()
        )
    }

    viewModel {
        NotificationViewModel(get())
    }

    // Both arguments are found by parameter type, so each type needs its own definition.
    viewModel {
        ChatViewModel(get(), get())
    }

    viewModel {
        ContactSolutelVieModel(get())
    }
}

/**
 * A module takes effect only once it is added to this list.
 */
val appModule = listOf(
    viewModelModule,
)
