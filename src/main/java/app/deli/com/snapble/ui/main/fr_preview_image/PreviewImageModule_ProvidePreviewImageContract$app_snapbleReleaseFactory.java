/*
 * Supplies IPreviewImageContract to Dagger by taking a PreviewImageContract from contractProvider
 * and passing it through PreviewImageModule's provide method. get() forwards to provideInstance,
 * which pulls the dependency and calls the static proxy, and the proxy rejects a null result.
 * create builds the factory for a component, and the static methods let callers run the same path
 * without an instance.
 */
package app.deli.com.snapble.ui.main.fr_preview_image;

import app.deli.com.snapble.ui.main.fr_preview_image.contract.IPreviewImageContract;
import app.deli.com.snapble.ui.main.fr_preview_image.contract.PreviewImageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreviewImageModule_ProvidePreviewImageContract$app_snapbleReleaseFactory
    implements Factory<IPreviewImageContract> {
  /**
   * Module whose provide method decides which object is handed out as the interface; every get()
   * goes through this one module instance.
   */
  private final PreviewImageModule module;

  private final Provider<PreviewImageContract> contractProvider;

  public PreviewImageModule_ProvidePreviewImageContract$app_snapbleReleaseFactory(
      PreviewImageModule module, Provider<PreviewImageContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IPreviewImageContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IPreviewImageContract provideInstance(
      PreviewImageModule module, Provider<PreviewImageContract> contractProvider) {
    return proxyProvidePreviewImageContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static PreviewImageModule_ProvidePreviewImageContract$app_snapbleReleaseFactory create(
      PreviewImageModule module, Provider<PreviewImageContract> contractProvider) {
    return new PreviewImageModule_ProvidePreviewImageContract$app_snapbleReleaseFactory(
        module, contractProvider);
  }

  /**
   * If the module method returns null, Preconditions.checkNotNull throws NullPointerException with
   * this message, so consumers of the interface get no null from this path.
   */
  public static IPreviewImageContract proxyProvidePreviewImageContract$app_snapbleRelease(
      PreviewImageModule instance, PreviewImageContract contract) {
    return Preconditions.checkNotNull(
        instance.providePreviewImageContract$app_snapbleRelease(contract),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
