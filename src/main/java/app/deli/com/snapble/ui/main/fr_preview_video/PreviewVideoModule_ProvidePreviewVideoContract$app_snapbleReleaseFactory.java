/*
 * Supplies IPreviewVideoContract to Dagger by taking a PreviewVideoContract from contractProvider
 * and passing it through PreviewVideoModule's provide method. get() forwards to provideInstance,
 * which pulls the dependency and calls the static proxy, and the proxy rejects a null result.
 * create builds the factory for a component, and the static methods let callers run the same path
 * without an instance.
 */
package app.deli.com.snapble.ui.main.fr_preview_video;

import app.deli.com.snapble.ui.main.fr_preview_video.contract.IPreviewVideoContract;
import app.deli.com.snapble.ui.main.fr_preview_video.contract.PreviewVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreviewVideoModule_ProvidePreviewVideoContract$app_snapbleReleaseFactory
    implements Factory<IPreviewVideoContract> {
  /**
   * Module whose provide method decides which object is handed out as the interface; every get()
   * goes through this one module instance.
   */
  private final PreviewVideoModule module;

  private final Provider<PreviewVideoContract> contractProvider;

  public PreviewVideoModule_ProvidePreviewVideoContract$app_snapbleReleaseFactory(
      PreviewVideoModule module, Provider<PreviewVideoContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IPreviewVideoContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IPreviewVideoContract provideInstance(
      PreviewVideoModule module, Provider<PreviewVideoContract> contractProvider) {
    return proxyProvidePreviewVideoContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static PreviewVideoModule_ProvidePreviewVideoContract$app_snapbleReleaseFactory create(
      PreviewVideoModule module, Provider<PreviewVideoContract> contractProvider) {
    return new PreviewVideoModule_ProvidePreviewVideoContract$app_snapbleReleaseFactory(
        module, contractProvider);
  }

  /**
   * If the module method returns null, Preconditions.checkNotNull throws NullPointerException with
   * this message, so consumers of the interface get no null from this path.
   */
  public static IPreviewVideoContract proxyProvidePreviewVideoContract$app_snapbleRelease(
      PreviewVideoModule instance, PreviewVideoContract contract) {
    return Preconditions.checkNotNull(
        instance.providePreviewVideoContract$app_snapbleRelease(contract),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
