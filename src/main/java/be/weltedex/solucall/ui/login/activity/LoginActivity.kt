/*
 * Hosts the login navigation graph and keeps the toolbar in step with it. The toolbar becomes the
 * action bar with an up arrow. It is hidden on the login destination and shown without a title on
 * every other one, and the up arrow pops the nav back stack.
 */
package be.weltedex.solucall.ui.login.activity

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import be.weltedex.solucall.R
import be.weltedex.solucall.ui.base.BaseActivity
import be.weltedex.solucall.utils.extensions.popBackStackSafe
import com.blankj.utilcode.util.KeyboardUtils

class LoginActivity : BaseActivity() {
    override fun getLayout(): Int = R.layout.activity_login

    override fun layoutLoader() {
        setSupportActionBar(findViewById(R.id.login_toolBar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The !! throws if no fragment sits at login_frameLayout, so the layout must already hold
        // the nav host when this runs.
        val navController =
            NavHostFragment.findNavController(supportFragmentManager.findFragmentById(R.id.login_frameLayout)!!)

        // Runs on each destination change. The keyboard is hidden first so it does not carry over
        // to the next screen.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            KeyboardUtils.hideSoftInput(this@LoginActivity)
            if (destination.id == R.id.loginFragment) {
                findViewById<Toolbar>(R.id.login_toolBar).visibility = View.INVISIBLE
            } else {
                supportActionBar?.title = null
                findViewById<Toolbar>(R.id.login_toolBar).visibility = View.VISIBLE
            }

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            val navController =
                NavHostFragment.findNavController(supportFragmentManager.findFragmentById(R.id.login_frameLayout)!!)
            // Only the home (up) item pops the stack, but every item still falls through to super.
            navController.popBackStackSafe()
        }
        return super.onOptionsItemSelected(item)
    }
}
