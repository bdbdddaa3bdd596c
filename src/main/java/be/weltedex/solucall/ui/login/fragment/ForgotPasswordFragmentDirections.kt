/*
 * Builds the argument-free navigation action from the forgot-password screen to login. The private
 * constructor keeps the class from being instantiated.
 */
package be.weltedex.solucall.ui.login.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import be.weltedex.solucall.R

class ForgotPasswordFragmentDirections private constructor() {
    companion object {
        fun actionGoToLoginFragment(): NavDirections = ActionOnlyNavDirections(R.id.actionGoToLoginFragment)
    }
}
