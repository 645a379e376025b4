/*
 * Presenter type for the push detail post screen that ties ICorePresenter to this screen's view
 * and contract types without adding methods.
 */
package app.deli.com.snapble.ui.main.push_detail_post.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.push_detail_post.contract.IPushDetailPostContract
import app.deli.com.snapble.ui.main.push_detail_post.view.IPushDetailPostView

interface IPushDetailPostPresenter<V : IPushDetailPostView, I : IPushDetailPostContract> :
    ICorePresenter<V, I> {
}
