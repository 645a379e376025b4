/*
 * Supplies the profile edit presenter under the IEditInfoPresenter interface type. A concrete
 * EditInfoPresenter, with both type arguments fixed to IEditInfoView and IEditInfoContract, comes
 * from the provider and is passed to EditInfoModule's provide method, whose result is null-checked
 * before it is returned. create builds the factory for a component, while provideInstance and the
 * proxy method let callers take the same path without keeping an instance.
 */
package app.deli.com.snapble.ui.main.my_profile_edit_info;

import app.deli.com.snapble.ui.main.my_profile_edit_info.contract.IEditInfoContract;
import app.deli.com.snapble.ui.main.my_profile_edit_info.presenter.EditInfoPresenter;
import app.deli.com.snapble.ui.main.my_profile_edit_info.presenter.IEditInfoPresenter;
import app.deli.com.snapble.ui.main.my_profile_edit_info.view.IEditInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditInfoModule_ProvideEditInfoPresenter$app_snapbleReleaseFactory implements
        Factory<IEditInfoPresenter<IEditInfoView, IEditInfoContract>> {
  private final EditInfoModule module;

  /**
   * Only this exact parameterisation can be supplied; a presenter bound with other type arguments
   * would not match this provider's type.
   */
  private final Provider<EditInfoPresenter<IEditInfoView, IEditInfoContract>>
      presenterProvider;

  public EditInfoModule_ProvideEditInfoPresenter$app_snapbleReleaseFactory(EditInfoModule module,
      Provider<EditInfoPresenter<IEditInfoView, IEditInfoContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IEditInfoPresenter<IEditInfoView, IEditInfoContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IEditInfoPresenter<IEditInfoView, IEditInfoContract> provideInstance(
      EditInfoModule module,
      Provider<EditInfoPresenter<IEditInfoView, IEditInfoContract>> presenterProvider) {
    return proxyProvideEditInfoPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  /**
   * The module reference is stored, not copied, so every provide call goes to that same
   * EditInfoModule instance and whatever state it holds.
   */
  public static EditInfoModule_ProvideEditInfoPresenter$app_snapbleReleaseFactory create(
      EditInfoModule module,
      Provider<EditInfoPresenter<IEditInfoView, IEditInfoContract>> presenterProvider) {
    return new EditInfoModule_ProvideEditInfoPresenter$app_snapbleReleaseFactory(
        module, presenterProvider);
  }

  public static IEditInfoPresenter<IEditInfoView, IEditInfoContract>
      proxyProvideEditInfoPresenter$app_snapbleRelease(
      EditInfoModule instance,
      EditInfoPresenter<IEditInfoView, IEditInfoContract> presenter) {
    // Rejects a null result with a NullPointerException, since the binding is not declared
    // nullable.
    return Preconditions.checkNotNull(
        instance.provideEditInfoPresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
