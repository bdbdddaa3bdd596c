/*
 * Gives a navigation action that carries no arguments and leads to the detail manager destination.
 */
package be.weltedex.solucall.ui.main.fragment.todo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import be.weltedex.solucall.R

class TodoListFragmentDirections private constructor() {
    companion object {
        fun actionGotoDetailManagerActivity(): NavDirections =
            ActionOnlyNavDirections(R.id.actionGotoDetailManagerActivity)
    }
}
