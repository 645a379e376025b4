/*
 * Fills the presenter field of a CreatePostNewDesignFragment: injectMembers takes one presenter
 * from the stored provider and assigns it through the static injectPresenter, which callers
 * holding a presenter can also use directly. The presenter is typed over the ICreatePostView and
 * ICreatePostInteractor interfaces rather than concrete classes.
 */
package app.deli.com.snapble.ui.main.fr_create_post.view;

import app.deli.com.snapble.ui.main.fr_create_post.interactor.ICreatePostInteractor;
import app.deli.com.snapble.ui.main.fr_create_post.presenter.CreatePostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePostNewDesignFragment_MembersInjector implements MembersInjector<CreatePostNewDesignFragment> {
    private final Provider<CreatePostPresenter<ICreatePostView, ICreatePostInteractor>> presenterProvider;

    public CreatePostNewDesignFragment_MembersInjector(Provider<CreatePostPresenter<ICreatePostView, ICreatePostInteractor>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CreatePostNewDesignFragment> create(Provider<CreatePostPresenter<ICreatePostView, ICreatePostInteractor>> presenterProvider) {
        return new CreatePostNewDesignFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CreatePostNewDesignFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(CreatePostNewDesignFragment instance, CreatePostPresenter<ICreatePostView, ICreatePostInteractor> presenter) {
        // The field is written directly, so it must be visible to this package, and each injection
        // overwrites any earlier value.
        instance.presenter = presenter;
    }
}
