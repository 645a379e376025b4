/*
 * A singleton function that does nothing when invoked, behaving the same as NoOpAction.
 */
package app.deli.com.snapble.ui.main.new_detail_post.view

object NoOpDialogAction : Function0<Unit> {
    override fun invoke() {
    }

}
