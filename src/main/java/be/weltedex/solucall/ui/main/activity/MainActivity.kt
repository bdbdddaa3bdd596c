/*
 * Hosts four tab navigation graphs under a bottom bar and routes notification and deep-link
 * intents to tabs. layoutLoader sets up the token, toolbar, search bar and bottom bar, then reads
 * the launch intent and registers the socket; onNewIntent reads later intents. Navigation requests
 * are stored in SingleLiveEvent fields, exposed by public getters, before the bottom bar switches
 * tab. The LiveData of the selected tab's NavController drives the action bar, which option items
 * show, and back and up handling. The socket is unregistered in onDestroy.
 */
package be.weltedex.solucall.ui.main.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import be.weltedex.solucall.R
import be.weltedex.solucall.service.viewModel.ConversationListViewModel
import be.weltedex.solucall.service.viewModel.UserViewModel
import be.weltedex.solucall.ui.base.BaseActivity
import be.weltedex.solucall.ui.main.viewmodel.MainViewModel
import be.weltedex.solucall.utils.AppConstant
import be.weltedex.solucall.utils.SingleLiveEvent
import be.weltedex.solucall.utils.extensions.deepLinkHandle
import be.weltedex.solucall.utils.extensions.getCurrentNavigationFragment
import be.weltedex.solucall.utils.extensions.setupWithNavController
import be.weltedex.solucall.utils.extensions.updateFireBaseToken
import be.weltedex.solucall.widget.materialsearchview.MaterialSearchView
import be.weltedex.solucall.widget.toolBar.AppToolBar
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.iid.FirebaseInstanceId
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity() {

    override fun getLayout(): Int = R.layout.main_activity

    /**
     * Koin supplies these lazily on first access, scoped to this activity.
     */
    private val mMainViewModel by viewModel<MainViewModel>()
    private val mUserViewModel by viewModel<UserViewModel>()
    private val mConversationViewModel by viewModel<ConversationListViewModel>()

    /**
     * Set by gotoTodoScreen just before the more tab is selected, so the id is in place when that
     * tab shows.
     */
    private val mTodoId = SingleLiveEvent<Int>()
    /**
     * Nullable because the filter item may be tapped before any controller or destination exists.
     */
    private val mTodoFilterDestination = SingleLiveEvent<Int?>()

    /**
     * Set by gotoMoreScreen with the notification's screen type before the more tab is selected.
     */
    private val mNotificationDirections = SingleLiveEvent<String>()

    fun getBottomBar(): BottomNavigationView = findViewById(R.id.main_bottomBar)

    fun getTodoId(): SingleLiveEvent<Int> = mTodoId

    fun getTodoFilterDestination(): SingleLiveEvent<Int?> = mTodoFilterDestination

    fun getNotificationNavigation(): SingleLiveEvent<String> = mNotificationDirections

    /* =============================================================================================
    ==================================           Lifecycle             ===========================
    =============================================================================================== */

    override fun layoutLoader() {
        // The bottom bar is set up before the launch intent is read, because the goto methods
        // switch tabs by changing its selected item.
        updateFirebaseToken()
        setupSupportToolBar()
        setupSearchBar()
        setupBottomNavigationBar()

        getNotificationsIntent(intent)

        // Registered here and unregistered in onDestroy, so the socket lives as long as this
        // activity.
        registerSocket()
        registerSocketEven()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // An activity that is already running gets later notifications here rather than through
        // layoutLoader.
        getNotificationsIntent(intent)

        handelDeepLinkIntent(intent)
    }

    private fun handelDeepLinkIntent(intent: Intent?) {
        intent?.let {
            it.deepLinkHandle { lead_id, todo_id ->
                gotoTodoScreen(todo_id)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_main_options, menu)
        // Kept so the destination listener can toggle item visibility; until the menu exists,
        // mainMenu is null and those changes are skipped.
        mainMenu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Search, save and edit are passed to MainViewModel by item id; filter publishes the
        // current destination id instead.
        when (item.itemId) {
            R.id.menu_search -> {
                mMainViewModel.clickOptionsMenu(R.id.menu_search)
            }
            R.id.menu_save -> {
                mMainViewModel.clickOptionsMenu(R.id.menu_save)
            }
            R.id.menu_edit -> {
                mMainViewModel.clickOptionsMenu(R.id.menu_edit)
            }
            R.id.menu_filter -> {
                mTodoFilterDestination.value = currentNavController?.value?.currentDestination?.id
            }
        }
        // The super result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs after the saved state is restored and builds the bottom bar again.
        setupBottomNavigationBar()
    }

    /**
     * Set by the first back press at a tab root and cleared 2000 ms later.
     */
    private var doubleBackToExitPressedOnce = false
    /**
     * Back first closes an open search, then pops the visible tab's stack, and only then counts
     * toward exit. At a tab root, the first press shows a toast; a second press within 2000 ms
     * finishes the whole task through finishAffinity.
     */
    override fun onBackPressed() {
        if (closeSearchBar()) return
        if (getCurrentNavController()?.popBackStack() == true) return

        if (doubleBackToExitPressedOnce) {
            finishAffinity()
            super.onBackPressed()
            return
        }
        showToast(R.string.main_back_press_twice_to_exit)
        doubleBackToExitPressedOnce = true
        Handler().postDelayed(Runnable { doubleBackToExitPressedOnce = false }, 2000)
    }

    override fun onDestroy() {
        unRegisterSocket()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false while no tab controller has been published yet.
        return currentNavController?.value?.navigateUp() ?: false
    }

    // Forward the result to the fragment currently shown in the navigation host.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.getCurrentNavigationFragment()?.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    /* =============================================================================================
    ======================================           NAVIGATION             =======================
    =============================================================================================== */

    private fun getNotificationsIntent(intent: Intent?) {
        intent?.let {
            val action = it.getStringExtra(AppConstant.Actions.ACTION)
            action ?: return@let
            when (action) {
                AppConstant.Actions.ACTION_FROM_FIREBASE -> {
                    when (it.getStringExtra(AppConstant.Notifications.NAVIGATION_TO)) {
                        AppConstant.Notifications.NAVIGATION_TO_CHAT -> {
                            gotoChatScreen()
                            return
                        }
                        AppConstant.Notifications.NAVIGATION_TO_MORE -> {
                            val type = it.getStringExtra(AppConstant.Notifications.FIELD_TYPE)
                            gotoMoreScreen(type)
                            return
                        }
                    }
                    LogUtils.e("process intent: 4 - action - else")
                }
                AppConstant.Actions.ACTION_FROM_DEEP_LINK -> {
                    when (it.getStringExtra(AppConstant.Notifications.NAVIGATION_TO)) {
                        AppConstant.Notifications.NAVIGATION_TO_MORE -> {
                            var todoId = it.getIntExtra(AppConstant.Todo.TODO_ID, -1)
                            gotoTodoScreen(todoId)
                            return
                        }
                    }
                    LogUtils.e("process intent: 5 - action - else")
                }
            }
        }
    }

    private fun gotoChatScreen() {
        getBottomBar().also {
            val menuItem = it.menu.findItem(R.id.main_conversation)
            // The selection is left alone when this tab is already checked, so the current tab is
            // not selected a second time.
            if (!menuItem.isChecked) {
                it.selectedItemId = R.id.main_conversation
            }
        }
    }

    private fun updateFirebaseToken() {
        val firebaseToken = FirebaseInstanceId.getInstance()
        // The token is fetched asynchronously; with the Activity overload, the listener is dropped
        // when this activity stops. On success the token is stored through the extension and sent
        // to the user view model.
        firebaseToken.instanceId.addOnSuccessListener(this) {
            it ?: return@addOnSuccessListener
            it.token.updateFireBaseToken()
            mUserViewModel.updateUserFirebaseToken(it.token)
        }
    }

    private fun getCurrentNavController(): NavController? {
        // The controller of the selected tab's nav host, so back pops only the visible tab. The
        // container itself carries no controller with one nav host per tab.
        return currentNavController?.value
    }

    private var mainMenu: Menu? = null

    /* =============================================================================================
    ======================================           SEARCH BAR             ====================
    =============================================================================================== */

    private fun setupSearchBar() {
        findViewById<MaterialSearchView>(R.id.main_searchView).setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {

                return false
            }
        })

        findViewById<MaterialSearchView>(R.id.main_searchView).setOnSearchViewListener(object : MaterialSearchView.SearchViewListener {
            override fun onSearchViewShown() {

            }

            override fun onSearchViewClosed() {

            }
        })
    }

    /**
     * Returns true when it consumed the back press by closing an open search.
     */
    private fun closeSearchBar(): Boolean {
        if (findViewById<MaterialSearchView>(R.id.main_searchView).isSearchOpen) {
            findViewById<MaterialSearchView>(R.id.main_searchView).closeSearch()
            return true
        }
        return false
    }

    /* =============================================================================================
    ======================================           Actions               ==========================
    =============================================================================================== */

    private fun setupSupportToolBar() {
        setSupportActionBar(findViewById<AppToolBar>(R.id.main_toolBar))
    }

    /**
     * Null until setupBottomNavigationBar runs; after that it emits the controller of whichever
     * tab is selected.
     */
    private var currentNavController: LiveData<NavController>? = null

    /**
     * Remembers which controller holds the menu listener so that listener can be removed when the
     * tab changes.
     */
    private var mOptionsMenuListener: Pair<NavController, NavController.OnDestinationChangedListener>? = null

    private fun setupOptionsMenuWithNavController(navController: NavController) {
        // Only the shown tab's controller keeps a listener: the one added before is removed.
        mOptionsMenuListener?.let { (controller, listener) ->
            controller.removeOnDestinationChangedListener(listener)
        }
        val listener = NavController.OnDestinationChangedListener { controller, destination, arguments ->
            val showSearch = destination.id == R.id.main_conversation_fragment
            val showEdit = destination.id == R.id.main_profile_fragment
            val showFilter = destination.id == R.id.main_more_sentTodo

            mainMenu?.apply {
                findItem(R.id.menu_search)?.isVisible = showSearch
                findItem(R.id.menu_edit)?.isVisible = showEdit
                findItem(R.id.menu_filter)?.isVisible = showFilter

                findItem(R.id.menu_save)?.isVisible =
                    destination.id == R.id.main_edit_profile_fragment
            }
        }
        navController.addOnDestinationChangedListener(listener)
        mOptionsMenuListener = navController to listener
    }

    private fun setupBottomNavigationBar() {
        // One graph per tab, in the order handed to the bottom bar setup.
        val navGraphIds = listOf(
            R.navigation.main_dashboard,
            R.navigation.main_profile,
            R.navigation.main_conversation,
            R.navigation.main_more
        )

        val liveData = getBottomBar().setupWithNavController(
            navGraphIds,
            supportFragmentManager,
            R.id.main_fragmentContainerView,
            intent
        )

        // On each tab change the search is closed, the action bar is bound to the new controller
        // and the menu listener moves to it.
        liveData.observe(this, Observer { navController ->
            closeSearchBar()
            setupActionBarWithNavController(navController)
            setupOptionsMenuWithNavController(navController)
        })

        currentNavController = liveData
    }

    /* =============================================================================================
    ============================          SOCKET REGISTER AND UNREGISTER              ===============
    =============================================================================================== */

    private fun unRegisterSocket() {
        // Pairs with registerSocket and registerSocketEven, which layoutLoader calls.
        mConversationViewModel.unRegisterSocket()
    }

    private fun registerSocketEven() {
        mConversationViewModel.registerSocketEven()
    }

    private fun registerSocket() {
        mConversationViewModel.registerSocket()
    }

    /* =============================================================================================
    =========================================           Navigation            ==========================
    =============================================================================================== */

    fun gotoMoreScreen(screenType: String?) {
        // The screen type is published before the tab switch so the value is ready when the more
        // tab appears.
        mNotificationDirections.value = screenType
        getBottomBar().also {
            val menuItem = it.menu.findItem(R.id.main_more)
            if (!menuItem.isChecked) {
                it.selectedItemId = R.id.main_more
            }
        }
    }

    private fun gotoTodoScreen(todoId: Int) {
        mTodoId.value = todoId
        getBottomBar().also {
            val menuItem = it.menu.findItem(R.id.main_more)
            if (!menuItem.isChecked) {
                it.selectedItemId = R.id.main_more
            }
        }
    }
}
