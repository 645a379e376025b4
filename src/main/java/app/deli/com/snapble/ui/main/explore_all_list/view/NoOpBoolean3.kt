/*
 * Ignores its boolean; fills the third callback slot in ChallengeActionClick.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal object NoOpBoolean3 : (Boolean) -> Unit {
    override fun invoke(v: Boolean) = Unit
}
