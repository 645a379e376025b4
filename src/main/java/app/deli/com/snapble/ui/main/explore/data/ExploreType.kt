/*
 * Defines the two int values allowed for an explore section's type, checked only at compile time.
 */
package app.deli.com.snapble.ui.main.explore.data

import androidx.annotation.IntDef

@IntDef(
    ExploreType.BANNER,
    ExploreType.ITEM
)
@Retention(AnnotationRetention.SOURCE)
annotation class ExploreType {
    companion object {
        const val BANNER: Int = 0
        const val ITEM: Int = 1 // Item list explore
    }
}
