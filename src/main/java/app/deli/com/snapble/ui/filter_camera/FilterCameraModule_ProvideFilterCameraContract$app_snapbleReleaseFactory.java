/*
 * Supplies IFilterCameraContract to the Dagger graph by passing a FilterCameraContract through
 * FilterCameraModule's provides method. get() asks contractProvider for a contract on every call
 * and hands it to the static proxy, which calls the module and checks that the result is not null.
 */
package app.deli.com.snapble.ui.filter_camera;

import app.deli.com.snapble.ui.filter_camera.contract.IFilterCameraContract;
import app.deli.com.snapble.ui.filter_camera.contract.FilterCameraContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterCameraModule_ProvideFilterCameraContract$app_snapbleReleaseFactory implements Factory<IFilterCameraContract> {
  private final FilterCameraModule module;

  private final Provider<FilterCameraContract> contractProvider;

  public FilterCameraModule_ProvideFilterCameraContract$app_snapbleReleaseFactory(
      FilterCameraModule module, Provider<FilterCameraContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IFilterCameraContract get() {
    // contractProvider is asked again on each call, so whether consumers share one contract
    // depends only on how that provider is scoped.
    return provideInstance(module, contractProvider);
  }

  public static IFilterCameraContract provideInstance(
      FilterCameraModule module, Provider<FilterCameraContract> contractProvider) {
    return proxyProvideFilterCameraContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static FilterCameraModule_ProvideFilterCameraContract$app_snapbleReleaseFactory create(
      FilterCameraModule module, Provider<FilterCameraContract> contractProvider) {
    return new FilterCameraModule_ProvideFilterCameraContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  public static IFilterCameraContract proxyProvideFilterCameraContract$app_snapbleRelease(FilterCameraModule instance, FilterCameraContract contract) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so a null contract never reaches whatever injects it.
    return Preconditions.checkNotNull(
        instance.provideFilterCameraContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
