/*
 * Exposes the concrete GoldenBallContact under the IGoldenBallContact interface by routing it
 * through GoldenBallResultModule's providerFrgGoldenBallResultContact$app_snapbleRelease method.
 * get() calls provideInstance, which resolves one GoldenBallContact from the provider and passes
 * it, with the module, to the proxy method. The proxy invokes the module method and throws if it
 * returns null.
 */
package app.deli.com.snapble.ui.main.frg_golden_ball_result;

import app.deli.com.snapble.ui.main.frg_golden_ball_result.contact.GoldenBallContact;
import app.deli.com.snapble.ui.main.frg_golden_ball_result.contact.IGoldenBallContact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoldenBallResultModule_ProviderFrgGoldenBallResultContact$app_snapbleReleaseFactory implements Factory<IGoldenBallContact> {
  private final GoldenBallResultModule module;

  private final Provider<GoldenBallContact> contactProvider;

  public GoldenBallResultModule_ProviderFrgGoldenBallResultContact$app_snapbleReleaseFactory(
      GoldenBallResultModule module, Provider<GoldenBallContact> contactProvider) {
    this.module = module;
    this.contactProvider = contactProvider;
  }

  @Override
  public IGoldenBallContact get() {
    return provideInstance(module, contactProvider);
  }

  public static IGoldenBallContact provideInstance(GoldenBallResultModule module,
      Provider<GoldenBallContact> contactProvider) {
    // The contact is resolved before the module method runs, so a failure while building
    // GoldenBallContact surfaces here, before any module code executes.
    return proxyProviderFrgGoldenBallResultContact$app_snapbleRelease(module, contactProvider.get());
  }

  public static GoldenBallResultModule_ProviderFrgGoldenBallResultContact$app_snapbleReleaseFactory create(
      GoldenBallResultModule module, Provider<GoldenBallContact> contactProvider) {
    return new GoldenBallResultModule_ProviderFrgGoldenBallResultContact$app_snapbleReleaseFactory(module, contactProvider);
  }

  public static IGoldenBallContact proxyProviderFrgGoldenBallResultContact$app_snapbleRelease(
      GoldenBallResultModule instance, GoldenBallContact contact) {
    return Preconditions.checkNotNull(instance.providerFrgGoldenBallResultContact$app_snapbleRelease(contact), "Cannot return null from a non-@Nullable @Provides method");
  }
}
