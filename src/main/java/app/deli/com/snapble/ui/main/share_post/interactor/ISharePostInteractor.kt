/*
 * Contract for the share-post interactor, adding nothing beyond ICoreInteractor.
 */
package app.deli.com.snapble.ui.main.share_post.interactor

import app.deli.com.snapble.ui.core.contract.ICoreInteractor

interface ISharePostInteractor : ICoreInteractor{}
