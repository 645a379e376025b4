/*
 * Loads all reactions of one post: on invoke it builds a cache key from the post id and passes it
 * with the interactor's call to runApi.
 */
package app.deli.com.snapble.ui.core.presenter

import app.deli.com.snapble.ui.core.contract.ICoreInteractor

internal class CorePresenterGetReactPost(
    private val postId: String,
    private val presenter: CorePresenter<*, *>,
) : (String, ICoreInteractor) -> Unit {
    override fun invoke(method: String, interactor: ICoreInteractor) {
        // Cache key for all reactions of the post
        val key = "KEY_LIST_REACTION_OF_POST_" + postId + "_"
        // For postId "42" the key is "KEY_LIST_REACTION_OF_POST_42_".
        this.presenter.runApi(method, interactor.iPerformServerGetAllReactPost(postId), key)
    }
}
