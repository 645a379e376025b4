/*
 * A shared singleton function that does nothing when invoked.
 */
package app.deli.com.snapble.ui.main.new_detail_post.view

object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
