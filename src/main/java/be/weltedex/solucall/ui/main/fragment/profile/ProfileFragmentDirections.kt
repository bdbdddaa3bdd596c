/*
 * Builds the navigation directions for the profile screen's two outgoing actions, each holding
 * only an action id and no arguments.
 */
package be.weltedex.solucall.ui.main.fragment.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import be.weltedex.solucall.R

/**
 * The constructor is private, so the class is only used through its companion functions.
 */
class ProfileFragmentDirections private constructor() {
    companion object {
        fun actionGoToEditProfile(): NavDirections = ActionOnlyNavDirections(R.id.actionGoToEditProfile)

        fun actionGoToResetPasswordFragment(): NavDirections = ActionOnlyNavDirections(R.id.actionGoToResetPasswordFragment)
    }
}
