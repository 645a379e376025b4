/*
 * Supplies the group chat setting contact through the module. It asks a provider for the concrete
 * SettingGroupChatContact, passes that object to the module's provide method, and returns the
 * result as the interface type. get delegates to provideInstance, which delegates to the static
 * proxy, so the same work can also run without a factory instance.
 */
package app.deli.com.snapble.ui.main.chat_setting.group;

import app.deli.com.snapble.ui.main.chat_setting.group.contact.ISettingGroupChatContact;
import app.deli.com.snapble.ui.main.chat_setting.group.contact.SettingGroupChatContact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingGroupChatModule_ProvideSettingGroupChatContact$app_snapbleReleaseFactory implements Factory<ISettingGroupChatContact> {
  private final SettingGroupChatModule module;

  private final Provider<SettingGroupChatContact> contactProvider;

  public SettingGroupChatModule_ProvideSettingGroupChatContact$app_snapbleReleaseFactory(SettingGroupChatModule module, Provider<SettingGroupChatContact> contactProvider) {  
    this.module = module;
    this.contactProvider = contactProvider;
  }

  @Override
  public ISettingGroupChatContact get() {  
    return provideInstance(module, contactProvider);
  }

  public static ISettingGroupChatContact provideInstance(SettingGroupChatModule module, Provider<SettingGroupChatContact> contactProvider) {  
    // The contact provider is asked again on every call, so the result is shared only if that
    // provider returns the same object each time.
    return proxyProvideSettingGroupChatContact$app_snapbleRelease(module, contactProvider.get());
  }

  public static SettingGroupChatModule_ProvideSettingGroupChatContact$app_snapbleReleaseFactory create(SettingGroupChatModule module, Provider<SettingGroupChatContact> contactProvider) {  
    return new SettingGroupChatModule_ProvideSettingGroupChatContact$app_snapbleReleaseFactory(module, contactProvider);
  }

  public static ISettingGroupChatContact proxyProvideSettingGroupChatContact$app_snapbleRelease(SettingGroupChatModule instance, SettingGroupChatContact contact) {  
    // A null from the module's method throws NullPointerException with this message instead of
    // reaching callers.
    return Preconditions.checkNotNull(instance.provideSettingGroupChatContact$app_snapbleRelease(contact), "Cannot return null from a non-@Nullable @Provides method");
  }
}
