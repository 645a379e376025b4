/*
 * Turns ChoosePeopleModule's presenter-providing method into a Dagger Factory that hands out the
 * presenter under its interface type, IChoosePeoplePresenter. Each get() draws a concrete
 * ChoosePeoplePresenter from the stored provider and passes it, with the module, to the proxy
 * method. It then returns whatever the module method gives back, after a null check. The module
 * instance and the presenter provider are both fixed at construction and shared by every get()
 * call.
 */
package app.deli.com.snapble.ui.main_chat.choose_people_chat;

import app.deli.com.snapble.ui.main_chat.choose_people_chat.contract.IChoosePeopleContract;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.presenter.ChoosePeoplePresenter;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.presenter.IChoosePeoplePresenter;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.view.IChoosePeopleView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChoosePeopleModule_ProvideChoosePeoplePresenter$app_snapbleReleaseFactory
    implements Factory<IChoosePeoplePresenter<IChoosePeopleView, IChoosePeopleContract>> {
  private final ChoosePeopleModule module;

  private final Provider<ChoosePeoplePresenter<IChoosePeopleView, IChoosePeopleContract>>
      presenterProvider;

  public ChoosePeopleModule_ProvideChoosePeoplePresenter$app_snapbleReleaseFactory(
      ChoosePeopleModule module,
      Provider<ChoosePeoplePresenter<IChoosePeopleView, IChoosePeopleContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IChoosePeoplePresenter<IChoosePeopleView, IChoosePeopleContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IChoosePeoplePresenter<IChoosePeopleView, IChoosePeopleContract> provideInstance(
      ChoosePeopleModule module,
      Provider<ChoosePeoplePresenter<IChoosePeopleView, IChoosePeopleContract>> presenterProvider) {
    // The concrete presenter is obtained first and only then offered to the module, so the module
    // decides which object is exposed for the interface type.
    return proxyProvideChoosePeoplePresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static ChoosePeopleModule_ProvideChoosePeoplePresenter$app_snapbleReleaseFactory create(
      ChoosePeopleModule module,
      Provider<ChoosePeoplePresenter<IChoosePeopleView, IChoosePeopleContract>> presenterProvider) {
    return new ChoosePeopleModule_ProvideChoosePeoplePresenter$app_snapbleReleaseFactory(
        module, presenterProvider);
  }

  public static IChoosePeoplePresenter<IChoosePeopleView, IChoosePeopleContract>
      proxyProvideChoosePeoplePresenter$app_snapbleRelease(
          ChoosePeopleModule instance,
          ChoosePeoplePresenter<IChoosePeopleView, IChoosePeopleContract> presenter) {
    // A null from the module method raises a NullPointerException carrying this message instead of
    // returning null.
    return Preconditions.checkNotNull(
        instance.provideChoosePeoplePresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
