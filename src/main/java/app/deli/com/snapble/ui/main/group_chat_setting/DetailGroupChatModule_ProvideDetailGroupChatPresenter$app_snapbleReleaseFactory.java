/*
 * Supplies the detail-group-chat presenter, typed as the IDetailGroupChatPresenter interface bound
 * to IDetailGroupChatView and IDetailGroupChatContract. On get, it takes a concrete
 * DetailGroupChatPresenter from presenterProvider. It then passes that presenter through the
 * module's provide method and returns the module's result after a null check. The static
 * provideInstance and proxy methods let other Dagger code do the same steps without building a
 * factory instance.
 */
package app.deli.com.snapble.ui.main.group_chat_setting;

import app.deli.com.snapble.ui.main.group_chat_setting.contract.IDetailGroupChatContract;
import app.deli.com.snapble.ui.main.group_chat_setting.presenter.DetailGroupChatPresenter;
import app.deli.com.snapble.ui.main.group_chat_setting.presenter.IDetailGroupChatPresenter;
import app.deli.com.snapble.ui.main.group_chat_setting.view.IDetailGroupChatView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailGroupChatModule_ProvideDetailGroupChatPresenter$app_snapbleReleaseFactory
    implements Factory<IDetailGroupChatPresenter<IDetailGroupChatView, IDetailGroupChatContract>> {
  private final DetailGroupChatModule module;

  /**
   * Yields the concrete presenter already parameterised with the same view and contract types that
   * the returned interface uses.
   */
  private final Provider<DetailGroupChatPresenter<IDetailGroupChatView, IDetailGroupChatContract>>
      presenterProvider;

  public DetailGroupChatModule_ProvideDetailGroupChatPresenter$app_snapbleReleaseFactory(
      DetailGroupChatModule module,
      Provider<DetailGroupChatPresenter<IDetailGroupChatView, IDetailGroupChatContract>>
          presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IDetailGroupChatPresenter<IDetailGroupChatView, IDetailGroupChatContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IDetailGroupChatPresenter<IDetailGroupChatView, IDetailGroupChatContract>
      provideInstance(
          DetailGroupChatModule module,
          Provider<DetailGroupChatPresenter<IDetailGroupChatView, IDetailGroupChatContract>>
              presenterProvider) {
    // The presenter is obtained first and then given to the module, so a failure in
    // presenterProvider.get propagates before the module method is ever called.
    return proxyProvideDetailGroupChatPresenter$app_snapbleRelease(
        module, presenterProvider.get());
  }

  public static DetailGroupChatModule_ProvideDetailGroupChatPresenter$app_snapbleReleaseFactory create(
      DetailGroupChatModule module,
      Provider<DetailGroupChatPresenter<IDetailGroupChatView, IDetailGroupChatContract>>
          presenterProvider) {
    return new DetailGroupChatModule_ProvideDetailGroupChatPresenter$app_snapbleReleaseFactory(
        module, presenterProvider);
  }

  public static IDetailGroupChatPresenter<IDetailGroupChatView, IDetailGroupChatContract>
      proxyProvideDetailGroupChatPresenter$app_snapbleRelease(
          DetailGroupChatModule instance,
          DetailGroupChatPresenter<IDetailGroupChatView, IDetailGroupChatContract> presenter) {
    // A null from the module method triggers a NullPointerException with this message, because the
    // method is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideDetailGroupChatPresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
