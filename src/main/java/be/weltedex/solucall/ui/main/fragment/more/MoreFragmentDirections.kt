/*
 * Builds the NavDirections for the three navigation actions this screen starts, each carrying only
 * its action id.
 */
package be.weltedex.solucall.ui.main.fragment.more

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import be.weltedex.solucall.R

/**
 * The private constructor means the class is used only through its companion functions.
 */
class MoreFragmentDirections private constructor() {
  companion object {
    /**
     * Arguments are supplied separately, as a bundle passed with navigateActionSafes.
     */
    fun gotoTodoList(): NavDirections = ActionOnlyNavDirections(R.id.gotoTodoList)

    fun actionGoToLanguageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionGoToLanguageFragment)

    fun goDetailManagerActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.goDetailManagerActivity)
  }
}
