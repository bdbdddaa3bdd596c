/*
 * Copies a nullable point value from the layout straight into the DashboardItem's point property.
 */
package be.weltedex.solucall.binding

import androidx.databinding.BindingAdapter
import be.weltedex.solucall.widget.customview.DashboardItem

object DashboardBindingAdapter {

    @BindingAdapter("dashboardData")
    @JvmStatic
    fun setDashboardData(dashboardItem: DashboardItem, point: Int?) {
        dashboardItem.point = point
    }
}
