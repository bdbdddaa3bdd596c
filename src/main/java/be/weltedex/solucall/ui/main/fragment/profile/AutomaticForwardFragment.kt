/*
 * Lets the user pick employees for automatic forwarding. The employee list comes from a
 * ProfileViewModel shared through Koin and can be narrowed with a text filter. Tapping a row
 * toggles that employee's selection and reports it to the view model. The view model's map of
 * selected employees is observed and redrawn as closable chips. Closing a chip undoes the
 * selection in the employee, the view model and the adapter. Each chip's view id is the employee
 * id, and mChipViewStore uses the same id to find the chip and employee again.
 */
package be.weltedex.solucall.ui.main.fragment.profile

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.FragmentAutoForwardBinding
import be.weltedex.solucall.service.model.user.UserDetailResponse
import be.weltedex.solucall.ui.base.BaseFragment
import be.weltedex.solucall.ui.main.adapter.EmployeesListAdapter
import be.weltedex.solucall.ui.main.viewmodel.ProfileViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.robertlevonyan.views.chip.Chip
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class AutomaticForwardFragment : BaseFragment<FragmentAutoForwardBinding>(), OnItemClickListener {

    /**
     * Created without synchronisation, so it must first be read on a single thread; here that
     * happens from layoutLoader.
     */
    private val mProfileViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<ProfileViewModel>()
    }

    /**
     * Keyed by employee id. Entries are overwritten on each redraw and are not removed here.
     */
    private val mChipViewStore =
        hashMapOf<Int, Pair<Chip, UserDetailResponse>>()

    private val mEmployeesListAdapter = EmployeesListAdapter()

    override fun layoutLoader() {
        setupView()
        // Observers are added after setupView, so the adapter is already attached when the first
        // list arrives.
        onDataObserverChange()
    }

    private fun onDataObserverChange() {
        mProfileViewModel.employees.observe(this) {
            mEmployeesListAdapter.setNewInstance(
                it?.toMutableList()
            )
        }

        mProfileViewModel.selectedEmployees.observe(this) {
            loadChipView(it)
        }
    }

    private fun setupView() {
        mEmployeesListAdapter.setOnItemClickListener(this)
        // Looked up through requireView, so this must run only after the fragment's view exists.
        requireView().findViewById<RecyclerView>(R.id.automaticForward_rv_employees).run {
            adapter = mEmployeesListAdapter
        }

        mBinding?.run {
            automaticForwardEdtFilter.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Runs on every edit. The adapter's filter decides which rows are shown, and
                    // onItemClick's position refers to that shown list.
                    mEmployeesListAdapter.filter.filter(s)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        with(mEmployeesListAdapter.getItem(position)) {
            // The flag is flipped on the item object itself, so any other holder of the same
            // object sees the change.
            isSelectedAutomaticForward = !isSelectedAutomaticForward

            if (isSelectedAutomaticForward) {
                mProfileViewModel.addSelectedEmployees(this)
            } else {
                mProfileViewModel.removeSelectedEmployees(this)
            }

            // Only the tapped row is redrawn, to show its new selection state.
            mEmployeesListAdapter.notifyItemChanged(position)
        }
    }

    private fun loadChipView(selectedEmployees: HashMap<Int, UserDetailResponse>?) {
        // A null or empty map only clears the chips shown, e.g. after the last selected row is
        // tapped again.
        if (selectedEmployees.isNullOrEmpty()) {
            mBinding?.automaticForwardChipRoot?.removeAllViews()
            return
        }

        mBinding?.automaticForwardChipRoot?.run {
            // Every emission rebuilds all chips from scratch. For example, a map with three
            // entries yields three chips, in the map's iteration order.
            removeAllViewsInLayout()

            selectedEmployees.forEach {
                val employee = it.value
                with(setupChipView(employee)) {
                    this@run.addView(this)
                    // Lets a chip's close click find its employee from the view id.
                    mChipViewStore[employee.id] = Pair(this, employee)
                }
            }
        }
    }

    private fun setupChipView(employee: UserDetailResponse): Chip {
        return Chip(requireContext()).apply {
            text = employee.name
            // The view id doubles as the lookup key in mChipViewStore and for the adapter's
            // deselect.
            id = employee.id
            isClosable = true
            chipCloseColor = Color.WHITE
            chipTextColor = Color.WHITE
            chipBackgroundColor = Color.parseColor("#F18500")
            chipSelectedBackgroundColor = Color.parseColor("#F18500")
            // The dimension is truncated to whole pixels, for example 4.5 becomes 4.
            cornerRadius = resources.getDimension(R.dimen.padding_small).toInt()

            setOnCloseClickListener { view ->
                mBinding?.automaticForwardChipRoot?.removeView(view)
                // If the chip's id is not in the store, the chip is only removed from the layout.
                mChipViewStore[view.id]?.second?.let { employee ->
                    // Also when a filter hides the employee's row from the adapter below.
                    employee.isSelectedAutomaticForward = false
                    mProfileViewModel.removeSelectedEmployees(employee)
                    // Here this is the Chip, so the id passed is the employee id set in
                    // setupChipView.
                    mEmployeesListAdapter.removeSelectEmployee(this.id)
                }
            }
        }
    }

    override fun getLayout(): Int = R.layout.fragment_auto_forward

    companion object {
        const val CHIP_TAG = 104857
    }
}
