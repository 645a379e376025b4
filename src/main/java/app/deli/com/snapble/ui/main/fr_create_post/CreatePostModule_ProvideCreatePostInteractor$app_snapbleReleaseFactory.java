/*
 * Supplies the ICreatePostInteractor binding for CreatePostModule: get() pulls a concrete
 * CreatePostInteractor from its provider, passes it to the module's provide method, and returns
 * that method's result. The module and provider are fixed at construction, and each get() call
 * repeats the whole chain with nothing cached.
 */
package app.deli.com.snapble.ui.main.fr_create_post;

import app.deli.com.snapble.ui.main.fr_create_post.interactor.CreatePostInteractor;
import app.deli.com.snapble.ui.main.fr_create_post.interactor.ICreatePostInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreatePostModule_ProvideCreatePostInteractor$app_snapbleReleaseFactory implements Factory<ICreatePostInteractor> {
  private final CreatePostModule module;
  private final Provider<CreatePostInteractor> interactorProvider;

  public CreatePostModule_ProvideCreatePostInteractor$app_snapbleReleaseFactory(CreatePostModule module, Provider<CreatePostInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ICreatePostInteractor get() {
    return provideInstance(module, interactorProvider);
  }

  public static ICreatePostInteractor provideInstance(CreatePostModule module, Provider<CreatePostInteractor> interactorProvider) {
    // The interactor is obtained before the module method runs, so a failure in the provider
    // surfaces here before the module is consulted.
    return proxyProvideCreatePostInteractor$app_snapbleRelease(module, interactorProvider.get());
  }

  public static CreatePostModule_ProvideCreatePostInteractor$app_snapbleReleaseFactory create(CreatePostModule module, Provider<CreatePostInteractor> interactorProvider) {
    return new CreatePostModule_ProvideCreatePostInteractor$app_snapbleReleaseFactory(module, interactorProvider);
  }

  public static ICreatePostInteractor proxyProvideCreatePostInteractor$app_snapbleRelease(CreatePostModule instance, CreatePostInteractor interactor) {
    // A null result from the module method makes checkNotNull throw a NullPointerException with
    // this message, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideCreatePostInteractor$app_snapbleRelease(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
