/*
 * Supplies IAddMemberPresenter parameterised with IAddMemberView and IAddMemberContract. get()
 * asks presenterProvider for a concrete AddMemberPresenter, hands it to the module's provider
 * method, and returns the result after a non-null check. The type arguments are fixed in this
 * class, so the bound presenter always has those two interfaces as its view and contract types.
 * create builds the factory, and the static methods let the whole path run without a factory
 * instance.
 */
package app.deli.com.snapble.ui.main.add_member;

import app.deli.com.snapble.ui.main.add_member.contract.IAddMemberContract;
import app.deli.com.snapble.ui.main.add_member.presenter.AddMemberPresenter;
import app.deli.com.snapble.ui.main.add_member.presenter.IAddMemberPresenter;
import app.deli.com.snapble.ui.main.add_member.view.IAddMemberView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddMemberModule_ProvideAddMemberPresenter$app_snapbleReleaseFactory
    implements Factory<IAddMemberPresenter<IAddMemberView, IAddMemberContract>> {
  private final AddMemberModule module;

  /**
   * Source of the concrete presenter, already parameterised with the same view and contract
   * interfaces that the returned IAddMemberPresenter uses.
   */
  private final Provider<AddMemberPresenter<IAddMemberView, IAddMemberContract>> presenterProvider;

  public AddMemberModule_ProvideAddMemberPresenter$app_snapbleReleaseFactory(
      AddMemberModule module,
      Provider<AddMemberPresenter<IAddMemberView, IAddMemberContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IAddMemberPresenter<IAddMemberView, IAddMemberContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IAddMemberPresenter<IAddMemberView, IAddMemberContract> provideInstance(
      AddMemberModule module,
      Provider<AddMemberPresenter<IAddMemberView, IAddMemberContract>> presenterProvider) {
    // presenterProvider.get() runs before the module method, so any failure while building the
    // presenter happens before the module is called.
    return proxyProvideAddMemberPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static AddMemberModule_ProvideAddMemberPresenter$app_snapbleReleaseFactory create(
      AddMemberModule module,
      Provider<AddMemberPresenter<IAddMemberView, IAddMemberContract>> presenterProvider) {
    return new AddMemberModule_ProvideAddMemberPresenter$app_snapbleReleaseFactory(
        module, presenterProvider);
  }

  /** Proxies {@link AddMemberModule#provideAddMemberPresenter$app_snapbleRelease} */
  public static IAddMemberPresenter<IAddMemberView, IAddMemberContract>
      proxyProvideAddMemberPresenter$app_snapbleRelease(
          AddMemberModule instance,
          AddMemberPresenter<IAddMemberView, IAddMemberContract> presenter) {
    // Throws a NullPointerException with this message when the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideAddMemberPresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
