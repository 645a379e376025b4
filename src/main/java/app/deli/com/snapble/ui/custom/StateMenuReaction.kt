/*
 * Source-retained int annotation that limits annotated values to four menu click states, 0 to 3,
 * so lint can flag any other int.
 */
package app.deli.com.snapble.ui.custom

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

@IntDef (
        StateMenuReaction.CLICKED_REACTION,
    StateMenuReaction.CLICKED_COMMENT,
    StateMenuReaction.CLICKED_SHARE,
    StateMenuReaction.UNIDENTIFIED
)

@Retention(AnnotationRetention.SOURCE)
annotation class StateMenuReaction {
    companion object {
        const val CLICKED_REACTION = 0
        const val CLICKED_COMMENT = 1
        const val CLICKED_SHARE = 2
        const val UNIDENTIFIED = 3
    }
}
