/*
 * Registration screen that only supplies its layout. layoutLoader() is empty, so no views or
 * observers are set up.
 */
package be.weltedex.solucall.ui.login.fragment

import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.FragmentRegisterBinding
import be.weltedex.solucall.ui.base.BaseFragment

class RegisterFragment :BaseFragment<FragmentRegisterBinding>(){
    override fun getLayout(): Int = R.layout.fragment_register

    override fun layoutLoader() {
    }

}
