package be.weltedex.solucall.ui.main.activity

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import be.weltedex.solucall.R

/**
 * The private constructor leaves only the companion factory, so this class is never instantiated.
 */
class SendTodoActivityDirections private constructor() {
    companion object {
        fun popToListTodo(): NavDirections = ActionOnlyNavDirections(R.id.popToListTodo)
    }
}
