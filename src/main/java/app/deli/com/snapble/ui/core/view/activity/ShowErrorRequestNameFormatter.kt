/*
 * Builds an error message for a user by loading lb_error_170000 and replacing every "xxx" in it
 * with the user's name. The result is written into the shared desc holder, so the caller reads it
 * after invoking this formatter.
 */
package app.deli.com.snapble.ui.core.view.activity

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UserPost
import kotlin.jvm.internal.Ref

internal class ShowErrorRequestNameFormatter(
    private val desc: Ref.ObjectRef<String>,
    private val activity: CoreActivity
) : Function1<UserPost, Unit> {
    override fun invoke(it: UserPost) {
        desc.element =
            activity.resources.getString(R.string.lb_error_170000).replace("xxx",
                it.name
            )
    }
}
