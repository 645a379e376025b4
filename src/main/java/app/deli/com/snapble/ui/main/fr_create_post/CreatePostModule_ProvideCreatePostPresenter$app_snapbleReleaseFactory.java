/*
 * Produces the ICreatePostPresenter binding from CreatePostModule: get() fetches a
 * CreatePostPresenter typed over ICreatePostView and ICreatePostInteractor, passes it through the
 * module's provide method, and returns the result typed as the presenter interface. The
 * constructor and create store the module and provider, while the static provideInstance and proxy
 * methods carry out the same two steps without needing a factory instance.
 */
package app.deli.com.snapble.ui.main.fr_create_post;

import app.deli.com.snapble.ui.main.fr_create_post.interactor.ICreatePostInteractor;
import app.deli.com.snapble.ui.main.fr_create_post.presenter.CreatePostPresenter;
import app.deli.com.snapble.ui.main.fr_create_post.presenter.ICreatePostPresenter;
import app.deli.com.snapble.ui.main.fr_create_post.view.ICreatePostView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreatePostModule_ProvideCreatePostPresenter$app_snapbleReleaseFactory implements Factory<ICreatePostPresenter<ICreatePostView, ICreatePostInteractor>> {
  private final CreatePostModule module;
  private final Provider<CreatePostPresenter<ICreatePostView, ICreatePostInteractor>> presenterProvider;

  public CreatePostModule_ProvideCreatePostPresenter$app_snapbleReleaseFactory(CreatePostModule module, Provider<CreatePostPresenter<ICreatePostView, ICreatePostInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ICreatePostPresenter<ICreatePostView, ICreatePostInteractor> get() {
    // Every call delegates to provideInstance with the stored fields, so repeated calls yield
    // whatever the provider and module return each time.
    return provideInstance(module, presenterProvider);
  }

  public static ICreatePostPresenter<ICreatePostView, ICreatePostInteractor> provideInstance(CreatePostModule module, Provider<CreatePostPresenter<ICreatePostView, ICreatePostInteractor>> presenterProvider) {
    return proxyProvideCreatePostPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static CreatePostModule_ProvideCreatePostPresenter$app_snapbleReleaseFactory create(CreatePostModule module, Provider<CreatePostPresenter<ICreatePostView, ICreatePostInteractor>> presenterProvider) {
    return new CreatePostModule_ProvideCreatePostPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static ICreatePostPresenter<ICreatePostView, ICreatePostInteractor> proxyProvideCreatePostPresenter$app_snapbleRelease(CreatePostModule instance, CreatePostPresenter<ICreatePostView, ICreatePostInteractor> presenter) {
    // If the module method returns null, checkNotNull throws with this message, so get() never
    // hands out a null presenter.
    return Preconditions.checkNotNull(instance.provideCreatePostPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
