/*
 * Supplies the group member presenter typed as IGroupMemPresenter. It takes a GroupMemberPresenter
 * from its provider and passes it through GroupMemberModule's provide method. A call to get goes
 * to the static provideInstance, which reads the provider, and then to the proxy method, which
 * calls the module and rejects a null result. Both type arguments are fixed to IGroupMemberView
 * and IGroupMemberContact, so the presenter provider must yield exactly that parameterisation.
 */
package app.deli.com.snapble.ui.main.group_member;

import app.deli.com.snapble.ui.main.group_member.contact.IGroupMemberContact;
import app.deli.com.snapble.ui.main.group_member.presenter.GroupMemberPresenter;
import app.deli.com.snapble.ui.main.group_member.presenter.IGroupMemPresenter;
import app.deli.com.snapble.ui.main.group_member.view.IGroupMemberView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupMemberModule_ProvideGroupMemberPresenter$app_snapbleReleaseFactory
    implements Factory<
        IGroupMemPresenter<IGroupMemberView, IGroupMemberContact>> {
  private final GroupMemberModule module;

  private final Provider<GroupMemberPresenter<IGroupMemberView, IGroupMemberContact>>
      presenterProvider;

  public GroupMemberModule_ProvideGroupMemberPresenter$app_snapbleReleaseFactory(
      GroupMemberModule module,
      Provider<GroupMemberPresenter<IGroupMemberView, IGroupMemberContact>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IGroupMemPresenter<IGroupMemberView, IGroupMemberContact> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IGroupMemPresenter<IGroupMemberView, IGroupMemberContact> provideInstance(
      GroupMemberModule module,
      Provider<GroupMemberPresenter<IGroupMemberView, IGroupMemberContact>> presenterProvider) {
    // The provider is read on every get, so whether callers share one presenter depends only on
    // how that provider is scoped.
    return proxyProvideGroupMemberPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static GroupMemberModule_ProvideGroupMemberPresenter$app_snapbleReleaseFactory create(
      GroupMemberModule module,
      Provider<GroupMemberPresenter<IGroupMemberView, IGroupMemberContact>> presenterProvider) {
    return new GroupMemberModule_ProvideGroupMemberPresenter$app_snapbleReleaseFactory(
        module, presenterProvider);
  }

  public static IGroupMemPresenter<IGroupMemberView, IGroupMemberContact>
      proxyProvideGroupMemberPresenter$app_snapbleRelease(
          GroupMemberModule instance,
          GroupMemberPresenter<IGroupMemberView, IGroupMemberContact> presenter) {
    // If the module method returns null, this throws a NullPointerException with this message
    // instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideGroupMemberPresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
