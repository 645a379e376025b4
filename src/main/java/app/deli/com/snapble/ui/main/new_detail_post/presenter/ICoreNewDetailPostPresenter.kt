/*
 * Declares the presenter type for detail-post screens, bound to their view and contract, and adds
 * nothing beyond ICorePresenter.
 */
package app.deli.com.snapble.ui.main.new_detail_post.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.new_detail_post.contract.ICoreNewDetailPostContract
import app.deli.com.snapble.ui.main.new_detail_post.view.IFrgCoreNewDetailPost

interface ICoreNewDetailPostPresenter<V : IFrgCoreNewDetailPost, I : ICoreNewDetailPostContract> :
    ICorePresenter<V, I>
