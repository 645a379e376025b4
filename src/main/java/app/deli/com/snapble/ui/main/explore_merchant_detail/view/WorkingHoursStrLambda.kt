/*
 * Turns a WorkingHourData into its display text by returning its index field unchanged, as a
 * stateless function object.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.WorkingHourData

internal object WorkingHoursStrLambda : (WorkingHourData) -> CharSequence{
    override fun invoke(it: WorkingHourData): CharSequence =
        it.index
}
