/*
 * Stateless function object that ignores invocation and has no effect.
 */
package app.deli.com.snapble.ui.main.new_detail_post.view

internal object ApiSuccessNoOp4 : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
