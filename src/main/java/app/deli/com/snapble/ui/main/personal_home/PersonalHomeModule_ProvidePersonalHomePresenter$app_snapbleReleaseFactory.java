/*
 * Provides the IPersonalHomePresenter binding for the personal home screen. It asks its provider
 * for a concrete PersonalHomePresenter and lets the module's
 * providePersonalHomePresenter$app_snapbleRelease method return it under the interface type. get()
 * forwards to provideInstance, which resolves the presenter and calls the proxy method. The proxy
 * method invokes the module and fails on a null result.
 */
package app.deli.com.snapble.ui.main.personal_home;

import app.deli.com.snapble.ui.main.personal_home.contract.IPersonalHomeContract;
import app.deli.com.snapble.ui.main.personal_home.presenter.IPersonalHomePresenter;
import app.deli.com.snapble.ui.main.personal_home.presenter.PersonalHomePresenter;
import app.deli.com.snapble.ui.main.personal_home.view.IPersonalHomeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalHomeModule_ProvidePersonalHomePresenter$app_snapbleReleaseFactory
    implements Factory<
        IPersonalHomePresenter<
            IPersonalHomeView, IPersonalHomeContract>> {
  private final PersonalHomeModule module;

  /**
   * The concrete presenter comes from this provider, and the module only maps it to
   * IPersonalHomePresenter. Construction details therefore live with the provider, not in the
   * module call.
   */
  private final Provider<
          PersonalHomePresenter<IPersonalHomeView, IPersonalHomeContract>>
      presenterProvider;

  public PersonalHomeModule_ProvidePersonalHomePresenter$app_snapbleReleaseFactory(
      PersonalHomeModule module,
      Provider<
              PersonalHomePresenter<
                  IPersonalHomeView, IPersonalHomeContract>>
          presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IPersonalHomePresenter<IPersonalHomeView, IPersonalHomeContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IPersonalHomePresenter<IPersonalHomeView, IPersonalHomeContract> provideInstance(
      PersonalHomeModule module,
      Provider<PersonalHomePresenter<IPersonalHomeView, IPersonalHomeContract>>
          presenterProvider) {
    // The presenter is resolved before the module is called. An exception from the presenter
    // provider means the module method is never reached.
    return proxyProvidePersonalHomePresenter$app_snapbleRelease(
        module, presenterProvider.get());
  }

  public static PersonalHomeModule_ProvidePersonalHomePresenter$app_snapbleReleaseFactory
      create(
          PersonalHomeModule module,
          Provider<PersonalHomePresenter<IPersonalHomeView, IPersonalHomeContract>>
              presenterProvider) {
    return new PersonalHomeModule_ProvidePersonalHomePresenter$app_snapbleReleaseFactory(
        module, presenterProvider);
  }

  public static IPersonalHomePresenter<IPersonalHomeView, IPersonalHomeContract>
      proxyProvidePersonalHomePresenter$app_snapbleRelease(
          PersonalHomeModule instance,
          PersonalHomePresenter<IPersonalHomeView, IPersonalHomeContract> presenter) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null. This keeps the non-null guarantee for anything depending on
    // IPersonalHomePresenter.
    return Preconditions.checkNotNull(
        instance.providePersonalHomePresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
