package be.weltedex.solucall.utils.extensions

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Navigates only when the current destination has the action, so a double tap or a tap after
 * leaving the screen does nothing instead of crashing. args are added to the directions' own
 * arguments.
 */
fun NavController.navigateActionSafes(directions: NavDirections, args: Bundle? = null) {
    if (currentDestination?.getAction(directions.actionId) == null) return
    val arguments = Bundle(directions.arguments).apply { args?.let { putAll(it) } }
    navigate(directions.actionId, arguments)
}

/**
 * popBackStack() that gives false instead of throwing.
 */
fun NavController.popBackStackSafe(): Boolean = runCatching { popBackStack() }.getOrDefault(false)

/**
 * The fragment shown by the primary navigation host (the selected bottom tab).
 */
fun FragmentManager.getCurrentNavigationFragment(): Fragment? =
    primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull()

/**
 * Gives each graph of navGraphIds its own NavHostFragment in containerId, so every bottom tab
 * keeps its own back stack. The item ids of the menu must equal the graphs' ids. Selecting an
 * item shows its host and hides (detaches) the others; a deep link in intent selects the tab
 * whose graph handles it. The LiveData holds the NavController of the selected tab.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
): LiveData<NavController> {
    val tagByGraphId = HashMap<Int, String>()
    val selectedNavController = MutableLiveData<NavController>()

    navGraphIds.forEachIndexed { index, navGraphId ->
        val tag = tagOf(index)
        val host = obtainNavHostFragment(fragmentManager, tag, navGraphId, containerId)
        val graphId = host.navController.graph.id
        tagByGraphId[graphId] = tag
    }

    // The bar's selected item (the first one, or the restored one) decides the tab shown first.
    var selectedTag = tagByGraphId[selectedItemId] ?: tagOf(0)
    showNavHostFragment(fragmentManager, tagByGraphId.values, selectedTag)
    (fragmentManager.findFragmentByTag(selectedTag) as NavHostFragment?)?.let {
        selectedNavController.value = it.navController
    }

    setOnNavigationItemSelectedListener { item ->
        val newTag = tagByGraphId[item.itemId] ?: return@setOnNavigationItemSelectedListener false
        if (fragmentManager.isStateSaved) return@setOnNavigationItemSelectedListener false
        if (newTag != selectedTag) {
            showNavHostFragment(fragmentManager, tagByGraphId.values, newTag)
            selectedTag = newTag
            selectedNavController.value = (fragmentManager.findFragmentByTag(newTag) as NavHostFragment).navController
        }
        true
    }

    // A deep link is handled by the graph that knows it, and its tab is selected.
    navGraphIds.forEachIndexed { index, _ ->
        val host = fragmentManager.findFragmentByTag(tagOf(index)) as NavHostFragment
        if (host.navController.handleDeepLink(intent) && selectedItemId != host.navController.graph.id) {
            selectedItemId = host.navController.graph.id
        }
    }

    return selectedNavController
}

private fun tagOf(index: Int) = "bottomNavigation#$index"

/**
 * The host already in the fragment manager under tag (after a restore), or a new one added to
 * containerId.
 */
private fun obtainNavHostFragment(
    fragmentManager: FragmentManager,
    tag: String,
    navGraphId: Int,
    containerId: Int
): NavHostFragment {
    (fragmentManager.findFragmentByTag(tag) as NavHostFragment?)?.let { return it }
    val host = NavHostFragment.create(navGraphId)
    fragmentManager.beginTransaction()
        .add(containerId, host, tag)
        .commitNow()
    return host
}

/**
 * Attaches the host under selectedTag as the primary navigation fragment and detaches the others.
 */
private fun showNavHostFragment(
    fragmentManager: FragmentManager,
    tags: Collection<String>,
    selectedTag: String?
) {
    val transaction = fragmentManager.beginTransaction()
    tags.forEach { tag ->
        val fragment = fragmentManager.findFragmentByTag(tag) ?: return@forEach
        if (tag == selectedTag) {
            transaction.attach(fragment).setPrimaryNavigationFragment(fragment)
        } else {
            transaction.detach(fragment)
        }
    }
    transaction.setReorderingAllowed(true).commitNow()
}
