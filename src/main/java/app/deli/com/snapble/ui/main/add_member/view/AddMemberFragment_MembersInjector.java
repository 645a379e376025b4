/*
 * Injects AddMemberFragment's presenter field. injectMembers asks the provider for an
 * AddMemberPresenter and assigns it straight into the fragment instance. No setter is used, so the
 * field has to be reachable from this package.
 */
package app.deli.com.snapble.ui.main.add_member.view;

import app.deli.com.snapble.ui.main.add_member.contract.IAddMemberContract;
import app.deli.com.snapble.ui.main.add_member.presenter.AddMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMemberFragment_MembersInjector implements MembersInjector<AddMemberFragment> {
  private final Provider<AddMemberPresenter<IAddMemberView, IAddMemberContract>> presenterProvider;

  public AddMemberFragment_MembersInjector(
      Provider<AddMemberPresenter<IAddMemberView, IAddMemberContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Wraps a presenter provider into the injector that is used when the fragment is injected.
   */
  public static MembersInjector<AddMemberFragment> create(
      Provider<AddMemberPresenter<IAddMemberView, IAddMemberContract>> presenterProvider) {
    return new AddMemberFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddMemberFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      AddMemberFragment instance,
      AddMemberPresenter<IAddMemberView, IAddMemberContract> presenter) {
    // Writes the field directly and overwrites any presenter already there, so a second injection
    // replaces the first presenter.
    instance.presenter = presenter;
  }
}
