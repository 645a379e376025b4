/*
 * Ignores its boolean; fills the second callback slot in ChallengeActionClick.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal object NoOpBoolean2 : (Boolean) -> Unit {
    override fun invoke(v: Boolean) = Unit
}
