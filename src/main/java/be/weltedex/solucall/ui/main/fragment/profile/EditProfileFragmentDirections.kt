/*
 * Builds the argument-free navigation action from the profile edit screen to automatic forward
 * selection.
 */
package be.weltedex.solucall.ui.main.fragment.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import be.weltedex.solucall.R

class EditProfileFragmentDirections private constructor() {
  companion object {
    fun actionGoToAutomaticForward(): NavDirections = ActionOnlyNavDirections(R.id.actionGoToAutomaticForward)
  }
}
