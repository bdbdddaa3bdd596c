/*
 * Gives this screen's two navigation actions as NavDirections built only from their action ids,
 * with no arguments.
 */
package be.weltedex.solucall.ui.main.activity

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import be.weltedex.solucall.R

class TodoDetailManagerActivityDirections private constructor() {
  companion object {
    fun sendTodo(): NavDirections = ActionOnlyNavDirections(R.id.sendTodo)

    fun viewOutComingEmailAction(): NavDirections =
        ActionOnlyNavDirections(R.id.viewOutComingEmailAction)
  }
}
