/*
 * Supplies the argument-free navigation action from the conversation list to conversation search.
 */
package be.weltedex.solucall.ui.main.fragment.conversation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import be.weltedex.solucall.R

class ConversationFragmentDirections private constructor() {
	companion object {
		fun actionFindConversation(): NavDirections {
			return ActionOnlyNavDirections(R.id.actionFindConversation)
		}
	}
}
