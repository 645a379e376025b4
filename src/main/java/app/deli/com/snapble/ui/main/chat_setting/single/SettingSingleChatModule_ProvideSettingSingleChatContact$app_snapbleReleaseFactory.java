/*
 * Supplies an ISettingSingleChatContact to Dagger by taking a SettingSingleChatContact from its
 * provider and passing it through the module's provide method. get hands off to the static
 * provideInstance, which pulls the concrete object and gives it to the proxy method. The proxy
 * calls the module and rejects a null result.
 */
package app.deli.com.snapble.ui.main.chat_setting.single;

import app.deli.com.snapble.ui.main.chat_setting.single.contact.ISettingSingleChatContact;
import app.deli.com.snapble.ui.main.chat_setting.single.contact.SettingSingleChatContact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingSingleChatModule_ProvideSettingSingleChatContact$app_snapbleReleaseFactory implements Factory<ISettingSingleChatContact> {
  private final SettingSingleChatModule module;

  private final Provider<SettingSingleChatContact> contactProvider;

  public SettingSingleChatModule_ProvideSettingSingleChatContact$app_snapbleReleaseFactory(
      SettingSingleChatModule module, Provider<SettingSingleChatContact> contactProvider) {
    this.module = module;
    this.contactProvider = contactProvider;
  }

  @Override
  public ISettingSingleChatContact get() {
    return provideInstance(module, contactProvider);
  }

  public static ISettingSingleChatContact provideInstance(
      SettingSingleChatModule module, Provider<SettingSingleChatContact> contactProvider) {
    // contactProvider is asked for an object on every call, so whether callers share one contact
    // depends on how that provider is scoped.
    return proxyProvideSettingSingleChatContact$app_snapbleRelease(module, contactProvider.get());
  }

  public static SettingSingleChatModule_ProvideSettingSingleChatContact$app_snapbleReleaseFactory
      create(
          SettingSingleChatModule module, Provider<SettingSingleChatContact> contactProvider) {
    return new SettingSingleChatModule_ProvideSettingSingleChatContact$app_snapbleReleaseFactory(
        module, contactProvider);
  }

  public static ISettingSingleChatContact proxyProvideSettingSingleChatContact$app_snapbleRelease(
      SettingSingleChatModule instance, SettingSingleChatContact contact) {
    // checkNotNull throws NullPointerException with this message when the module method returns
    // null, so get never returns null.
    return Preconditions.checkNotNull(
        instance.provideSettingSingleChatContact$app_snapbleRelease(contact),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
