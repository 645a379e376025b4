/*
 * Overwrites the given UserPost's name with the captured string, changing that object in place.
 */
package app.deli.com.snapble.ui.main.act_main.view

import app.deli.com.snapble.data.network.response.UserPost

internal class MainActivityOnCallApiSuccessNameLambda(
    private val data: String
) : (UserPost) -> Unit {
    override fun invoke(it: UserPost) {
        it.name = data
    }
}
