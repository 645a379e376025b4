/*
 * Supplies IShareChatContract: get() takes a ShareChatContract from contractProvider, passes it to
 * ShareChatModule's provide method, and returns the result only if it is non-null. The static
 * create and proxy methods expose the same steps without a factory instance.
 */
package app.deli.com.snapble.ui.main.share_chat;

import app.deli.com.snapble.ui.main.share_chat.contract.IShareChatContract;
import app.deli.com.snapble.ui.main.share_chat.contract.ShareChatContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareChatModule_ProvideShareChatContract$app_snapbleReleaseFactory implements Factory<IShareChatContract> {
  private final ShareChatModule module;

  private final Provider<ShareChatContract> contractProvider;

  public ShareChatModule_ProvideShareChatContract$app_snapbleReleaseFactory(ShareChatModule module,
      Provider<ShareChatContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IShareChatContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IShareChatContract provideInstance(ShareChatModule module,
      Provider<ShareChatContract> contractProvider) {
    // The contract is fetched before the module method runs, so an exception thrown inside
    // contractProvider stops the call before the module is reached.
    return proxyProvideShareChatContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static ShareChatModule_ProvideShareChatContract$app_snapbleReleaseFactory create(
      ShareChatModule module, Provider<ShareChatContract> contractProvider) {
    return new ShareChatModule_ProvideShareChatContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  public static IShareChatContract proxyProvideShareChatContract$app_snapbleRelease(
      ShareChatModule instance, ShareChatContract contract) {
    // Throws NullPointerException with this message when the module method returns null.
    return Preconditions.checkNotNull(instance.provideShareChatContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
