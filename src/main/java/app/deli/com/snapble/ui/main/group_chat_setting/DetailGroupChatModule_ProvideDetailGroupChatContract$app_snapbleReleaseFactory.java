/*
 * Supplies an IDetailGroupChatContract by asking DetailGroupChatModule to turn a concrete
 * DetailGroupChatContract into the interface type. get pulls the concrete contract from its
 * provider, hands it to the module method, and rejects a null result. create and the static
 * methods let other Dagger code repeat these steps without holding a factory instance.
 */
package app.deli.com.snapble.ui.main.group_chat_setting;

import app.deli.com.snapble.ui.main.group_chat_setting.contract.DetailGroupChatContract;
import app.deli.com.snapble.ui.main.group_chat_setting.contract.IDetailGroupChatContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailGroupChatModule_ProvideDetailGroupChatContract$app_snapbleReleaseFactory
    implements Factory<IDetailGroupChatContract> {
  private final DetailGroupChatModule module;

  private final Provider<DetailGroupChatContract> contractProvider;

  public DetailGroupChatModule_ProvideDetailGroupChatContract$app_snapbleReleaseFactory(
      DetailGroupChatModule module, Provider<DetailGroupChatContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IDetailGroupChatContract get() {
    // Every get call fetches a value from contractProvider again, so any scoping lives in that
    // provider rather than here.
    return provideInstance(module, contractProvider);
  }

  public static IDetailGroupChatContract provideInstance(
      DetailGroupChatModule module, Provider<DetailGroupChatContract> contractProvider) {
    return proxyProvideDetailGroupChatContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static DetailGroupChatModule_ProvideDetailGroupChatContract$app_snapbleReleaseFactory create(
      DetailGroupChatModule module, Provider<DetailGroupChatContract> contractProvider) {
    return new DetailGroupChatModule_ProvideDetailGroupChatContract$app_snapbleReleaseFactory(
        module, contractProvider);
  }

  public static IDetailGroupChatContract proxyProvideDetailGroupChatContract$app_snapbleRelease(
      DetailGroupChatModule instance, DetailGroupChatContract contract) {
    // The module method is not marked @Nullable, so a null return throws a NullPointerException
    // with this message instead of letting null reach the injection site.
    return Preconditions.checkNotNull(
        instance.provideDetailGroupChatContract$app_snapbleRelease(contract),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
