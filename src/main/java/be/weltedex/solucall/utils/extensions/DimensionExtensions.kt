package be.weltedex.solucall.utils.extensions

import android.content.res.Resources
import android.util.TypedValue

/**
 * Converts dp to pixels with the system display metrics, so no Context is needed.
 */
fun Int.dp2px(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    toFloat(),
    Resources.getSystem().displayMetrics
).toInt()
