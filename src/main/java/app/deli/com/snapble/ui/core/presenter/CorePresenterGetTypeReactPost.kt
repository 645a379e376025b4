/*
 * Loads the reactions of one type on a post: on invoke it builds a per-type cache key and passes
 * it with the interactor's call to runApi.
 */
package app.deli.com.snapble.ui.core.presenter

import app.deli.com.snapble.ui.core.contract.ICoreInteractor

internal class CorePresenterGetTypeReactPost(
    private val postId: String,
    private val reactId: String,
    private val presenter: CorePresenter<*, *>,
) : (String, ICoreInteractor) -> Unit {
    override fun invoke(method: String, interactor: ICoreInteractor) {
        // Cache key for one reaction type of the post
        val key = "KEY_LIST_REACTION_OF_POST_" + postId + "_" + reactId
        // With postId "42" and reactId "7" the key is "KEY_LIST_REACTION_OF_POST_42_7", so the
        // all-reactions key for that post is a prefix of it.
        this.presenter.runApi(
            method,
            interactor.iPerformServerGetTypeReact(postId, reactId),
            key
        )
    }
}
