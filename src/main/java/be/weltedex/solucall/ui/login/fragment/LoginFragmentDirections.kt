/*
 * Builds the argument-free navigation action from the login screen to forgot-password. The private
 * constructor keeps the class from being instantiated.
 */
package be.weltedex.solucall.ui.login.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import be.weltedex.solucall.R

class LoginFragmentDirections private constructor() {
    companion object {
        fun actionGoToForgotPassword(): NavDirections = ActionOnlyNavDirections(R.id.actionGoToForgotPassword)
    }
}
