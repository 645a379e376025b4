/*
 * Supplies an INewChatContract by taking a NewChatContract from its Provider and passing it
 * through the module's provideNewChatContract$app_snapbleRelease method. A null result is
 * rejected. get hands off to provideInstance, which resolves the dependency and calls the proxy
 * method. create builds the factory from a module and a provider.
 */
package app.deli.com.snapble.ui.main_chat.new_chat;

import app.deli.com.snapble.ui.main_chat.new_chat.contract.INewChatContract;
import app.deli.com.snapble.ui.main_chat.new_chat.contract.NewChatContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewChatModule_ProvideNewChatContract$app_snapbleReleaseFactory implements Factory<INewChatContract> {
  private final NewChatModule module;

  private final Provider<NewChatContract> contractProvider;

  public NewChatModule_ProvideNewChatContract$app_snapbleReleaseFactory(NewChatModule module,
      Provider<NewChatContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public INewChatContract get() {
    return provideInstance(module, contractProvider);
  }

  public static INewChatContract provideInstance(NewChatModule module,
      Provider<NewChatContract> contractProvider) {
    // The contract is fetched from the Provider on each get, so whether the module sees a fresh
    // NewChatContract depends on that Provider's binding.
    return proxyProvideNewChatContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static NewChatModule_ProvideNewChatContract$app_snapbleReleaseFactory create(
      NewChatModule module, Provider<NewChatContract> contractProvider) {
    return new NewChatModule_ProvideNewChatContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  public static INewChatContract proxyProvideNewChatContract$app_snapbleRelease(NewChatModule instance,
      NewChatContract contract) {
    // checkNotNull throws NullPointerException with this message when the module method returns
    // null, so callers never get null from this path.
    return Preconditions.checkNotNull(
        instance.provideNewChatContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
