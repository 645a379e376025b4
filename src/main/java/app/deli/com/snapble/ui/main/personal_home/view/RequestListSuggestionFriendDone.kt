/*
 * An empty Function0 singleton; invoking it has no effect.
 */
package app.deli.com.snapble.ui.main.personal_home.view


internal object RequestListSuggestionFriendDone : Function0<Unit> {
    override fun invoke() {
        
    }
}
