/*
 * Dagger module that binds the create-post interactor and presenter interfaces to their concrete
 * classes, so anything injecting an interface receives the injected implementation as is.
 */
package app.deli.com.snapble.ui.main.fr_create_post

import app.deli.com.snapble.ui.main.fr_create_post.interactor.CreatePostInteractor
import app.deli.com.snapble.ui.main.fr_create_post.interactor.ICreatePostInteractor
import app.deli.com.snapble.ui.main.fr_create_post.presenter.CreatePostPresenter
import app.deli.com.snapble.ui.main.fr_create_post.presenter.ICreatePostPresenter
import app.deli.com.snapble.ui.main.fr_create_post.view.ICreatePostView
import dagger.Module
import dagger.Provides

@Module
class CreatePostModule {

    @Provides
    internal fun provideCreatePostInteractor(interactor: CreatePostInteractor)
            : ICreatePostInteractor = interactor

    /**
     * The binding holds only for these exact type arguments; a request with other view or
     * interactor types is not met here.
     */
    @Provides
    internal fun provideCreatePostPresenter(
        presenter: CreatePostPresenter<ICreatePostView, ICreatePostInteractor>
    ): ICreatePostPresenter<ICreatePostView, ICreatePostInteractor> = presenter
}
