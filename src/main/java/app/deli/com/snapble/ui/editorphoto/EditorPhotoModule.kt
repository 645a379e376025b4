/*
 * Dagger module that binds the editor photo interfaces to concrete classes, so a request for
 * IEditorPhotoContact or the generic presenter interface receives the EditorPhotoContact or
 * EditorPhotoPresenter that Dagger supplies as the parameter.
 */
package app.deli.com.snapble.ui.editorphoto

import app.deli.com.snapble.ui.editorphoto.contact.EditorPhotoContact
import app.deli.com.snapble.ui.editorphoto.contact.IEditorPhotoContact
import app.deli.com.snapble.ui.editorphoto.presenter.EditorPhotoPresenter
import app.deli.com.snapble.ui.editorphoto.presenter.IEditorPhotoPresenter
import app.deli.com.snapble.ui.editorphoto.view.IEditorPhotoView
import dagger.Module
import dagger.Provides

@Module
class EditorPhotoModule{
    @Provides
    internal fun provideEditorPhotoContact(contact: EditorPhotoContact): IEditorPhotoContact {
        return contact
    }

    /**
     * The binding keeps both type arguments, so an injection point must name exactly
     * IEditorPhotoView and IEditorPhotoContact to match this provider.
     */
    @Provides
    internal fun provideEditorPhotoPresenter(presenter: EditorPhotoPresenter<IEditorPhotoView,IEditorPhotoContact>)
    : IEditorPhotoPresenter<IEditorPhotoView,IEditorPhotoContact>{
        return presenter
    }
}
