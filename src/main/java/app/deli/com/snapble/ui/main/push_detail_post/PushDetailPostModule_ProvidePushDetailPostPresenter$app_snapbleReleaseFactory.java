/*
 * Supplies the IPushDetailPostPresenter binding, typed for IPushDetailPostView and
 * IPushDetailPostContract, by passing a concrete PushDetailPostPresenter through
 * PushDetailPostModule's provide method. get delegates to provideInstance, which pulls one
 * presenter from the provider and hands it to the proxy helper. The helper calls the module and
 * fails on a null result. create wraps a module and a provider in a new factory, and the static
 * helpers can be called without one.
 */
package app.deli.com.snapble.ui.main.push_detail_post;

import app.deli.com.snapble.ui.main.push_detail_post.contract.IPushDetailPostContract;
import app.deli.com.snapble.ui.main.push_detail_post.presenter.IPushDetailPostPresenter;
import app.deli.com.snapble.ui.main.push_detail_post.presenter.PushDetailPostPresenter;
import app.deli.com.snapble.ui.main.push_detail_post.view.IPushDetailPostView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushDetailPostModule_ProvidePushDetailPostPresenter$app_snapbleReleaseFactory
    implements
        Factory<IPushDetailPostPresenter<IPushDetailPostView, IPushDetailPostContract>> {
  private final PushDetailPostModule module;

  /**
   * Both type arguments are fixed to the interfaces, so the concrete presenter offered here is
   * already parameterised the same way as the interface binding it becomes.
   */
  private final Provider<
          PushDetailPostPresenter<IPushDetailPostView, IPushDetailPostContract>>
      presenterProvider;

  public PushDetailPostModule_ProvidePushDetailPostPresenter$app_snapbleReleaseFactory(
      PushDetailPostModule module,
      Provider<PushDetailPostPresenter<IPushDetailPostView, IPushDetailPostContract>>
          presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IPushDetailPostPresenter<IPushDetailPostView, IPushDetailPostContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IPushDetailPostPresenter<IPushDetailPostView, IPushDetailPostContract> provideInstance(
      PushDetailPostModule module,
      Provider<PushDetailPostPresenter<IPushDetailPostView, IPushDetailPostContract>>
          presenterProvider) {
    // Each get asks the provider for a presenter again. If the provider is unscoped, separate
    // injections receive separate presenters.
    return proxyProvidePushDetailPostPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static PushDetailPostModule_ProvidePushDetailPostPresenter$app_snapbleReleaseFactory
      create(
          PushDetailPostModule module,
          Provider<PushDetailPostPresenter<IPushDetailPostView, IPushDetailPostContract>>
              presenterProvider) {
    return new PushDetailPostModule_ProvidePushDetailPostPresenter$app_snapbleReleaseFactory(
        module, presenterProvider);
  }

  public static IPushDetailPostPresenter<IPushDetailPostView, IPushDetailPostContract> proxyProvidePushDetailPostPresenter$app_snapbleRelease(
      PushDetailPostModule instance,
      PushDetailPostPresenter<IPushDetailPostView, IPushDetailPostContract> presenter) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providePushDetailPostPresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
