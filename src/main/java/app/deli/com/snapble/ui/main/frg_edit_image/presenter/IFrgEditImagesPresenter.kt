/*
 * Ties the core presenter interface to this screen by bounding V and C to its view and contract
 * types, adding no members.
 */
package app.deli.com.snapble.ui.main.frg_edit_image.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.frg_edit_image.contract.IFrgEditImagesContract
import app.deli.com.snapble.ui.main.frg_edit_image.view.IFrgEditImagesView

interface IFrgEditImagesPresenter<V : IFrgEditImagesView, C : IFrgEditImagesContract> :
    ICorePresenter<V, C>
