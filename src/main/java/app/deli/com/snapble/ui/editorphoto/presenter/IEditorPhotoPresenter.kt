/*
 * Presenter interface for the photo editor that adds nothing to ICorePresenter beyond limiting its
 * view and contract types.
 */
package app.deli.com.snapble.ui.editorphoto.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.editorphoto.contact.IEditorPhotoContact
import app.deli.com.snapble.ui.editorphoto.view.IEditorPhotoView

interface IEditorPhotoPresenter<V : IEditorPhotoView, C : IEditorPhotoContact> : ICorePresenter<V, C>
