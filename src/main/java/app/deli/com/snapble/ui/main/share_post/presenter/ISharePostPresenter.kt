/*
 * Declares the share-post presenter contract, tying the core presenter to share-post view and
 * interactor types.
 */
package app.deli.com.snapble.ui.main.share_post.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.share_post.interactor.ISharePostInteractor
import app.deli.com.snapble.ui.main.share_post.view.ISharePostView

interface ISharePostPresenter<V : ISharePostView, I : ISharePostInteractor> : ICorePresenter<V, I>
