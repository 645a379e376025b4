/*
 * Assigns a GroupMemberPresenter, typed with IGroupMemberView and IGroupMemberContact, to the
 * presenter field of a GroupMemberFragment. injectMembers reads the held provider and delegates to
 * the static injectPresenter, which other code can also call with a presenter it already has.
 */
package app.deli.com.snapble.ui.main.group_member.view;

import app.deli.com.snapble.ui.main.group_member.contact.IGroupMemberContact;
import app.deli.com.snapble.ui.main.group_member.presenter.GroupMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupMemberFragment_MembersInjector implements MembersInjector<GroupMemberFragment> {
  private final Provider<GroupMemberPresenter<IGroupMemberView, IGroupMemberContact>> presenterProvider;

  public GroupMemberFragment_MembersInjector(
      Provider<GroupMemberPresenter<IGroupMemberView, IGroupMemberContact>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GroupMemberFragment> create(
      Provider<GroupMemberPresenter<IGroupMemberView, IGroupMemberContact>> presenterProvider) {
    return new GroupMemberFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GroupMemberFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      GroupMemberFragment instance,
      GroupMemberPresenter<IGroupMemberView, IGroupMemberContact> presenter) {
    // This is a direct field assignment, so the fragment's presenter field must be visible from
    // this package, and any earlier value is overwritten.
    instance.presenter = presenter;
  }
}
