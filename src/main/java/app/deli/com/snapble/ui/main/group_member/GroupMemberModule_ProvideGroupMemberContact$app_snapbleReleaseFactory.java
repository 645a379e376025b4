/*
 * Supplies an IGroupMemberContact by passing a GroupMemberContact from its provider into
 * GroupMemberModule's provide method and returning that result. A call to get goes through
 * provideInstance and then the proxy method. The static methods let callers use this path without
 * holding a factory instance.
 */
package app.deli.com.snapble.ui.main.group_member;

import app.deli.com.snapble.ui.main.group_member.contact.GroupMemberContact;
import app.deli.com.snapble.ui.main.group_member.contact.IGroupMemberContact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupMemberModule_ProvideGroupMemberContact$app_snapbleReleaseFactory
    implements Factory<IGroupMemberContact> {
  private final GroupMemberModule module;

  private final Provider<GroupMemberContact> contactProvider;

  public GroupMemberModule_ProvideGroupMemberContact$app_snapbleReleaseFactory(
      GroupMemberModule module, Provider<GroupMemberContact> contactProvider) {
    this.module = module;
    this.contactProvider = contactProvider;
  }

  @Override
  public IGroupMemberContact get() {
    return provideInstance(module, contactProvider);
  }

  public static IGroupMemberContact provideInstance(
      GroupMemberModule module, Provider<GroupMemberContact> contactProvider) {
    // The GroupMemberContact is read from its provider on each call, before it is handed to the
    // module.
    return proxyProvideGroupMemberContact$app_snapbleRelease(module, contactProvider.get());
  }

  public static GroupMemberModule_ProvideGroupMemberContact$app_snapbleReleaseFactory create(
      GroupMemberModule module, Provider<GroupMemberContact> contactProvider) {
    return new GroupMemberModule_ProvideGroupMemberContact$app_snapbleReleaseFactory(
        module, contactProvider);
  }

  public static IGroupMemberContact proxyProvideGroupMemberContact$app_snapbleRelease(
      GroupMemberModule instance, GroupMemberContact contact) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so get never returns null.
    return Preconditions.checkNotNull(
        instance.provideGroupMemberContact$app_snapbleRelease(contact),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
