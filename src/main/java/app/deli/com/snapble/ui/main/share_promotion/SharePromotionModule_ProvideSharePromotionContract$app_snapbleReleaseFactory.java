/*
 * Supplies the ISharePromotionContract binding declared by SharePromotionModule. get() passes the
 * stored module, together with a contract taken from contractProvider, to the proxy method. The
 * proxy calls the module's provide method and returns the result as the interface type. create
 * builds a factory from the module and the provider. The proxy can also be used on its own with a
 * SharePromotionContract that is already built.
 */
package app.deli.com.snapble.ui.main.share_promotion;

import app.deli.com.snapble.ui.main.share_promotion.contract.ISharePromotionContract;
import app.deli.com.snapble.ui.main.share_promotion.contract.SharePromotionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharePromotionModule_ProvideSharePromotionContract$app_snapbleReleaseFactory
    implements Factory<ISharePromotionContract> {
  private final SharePromotionModule module;

  private final Provider<SharePromotionContract> contractProvider;

  public SharePromotionModule_ProvideSharePromotionContract$app_snapbleReleaseFactory(
      SharePromotionModule module, Provider<SharePromotionContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public ISharePromotionContract get() {
    return provideInstance(module, contractProvider);
  }

  public static ISharePromotionContract provideInstance(
      SharePromotionModule module, Provider<SharePromotionContract> contractProvider) {
    return proxyProvideSharePromotionContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static SharePromotionModule_ProvideSharePromotionContract$app_snapbleReleaseFactory create(
      SharePromotionModule module, Provider<SharePromotionContract> contractProvider) {
    return new SharePromotionModule_ProvideSharePromotionContract$app_snapbleReleaseFactory(
        module, contractProvider);
  }

  public static ISharePromotionContract proxyProvideSharePromotionContract$app_snapbleRelease(
      SharePromotionModule instance, SharePromotionContract contract) {
    // A null from the module's method is rejected here with a NullPointerException that carries
    // this message. This is how every path through get() avoids returning null.
    return Preconditions.checkNotNull(
        instance.provideSharePromotionContract$app_snapbleRelease(contract),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
