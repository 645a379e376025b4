/*
 * Supplies the request-following screen's contract under its IRequestFollowingContract interface.
 * A RequestFollowingContract from the injected provider is passed to the module's provide method,
 * and that method's return value is checked for null and handed back. The call chain runs get(),
 * then provideInstance, then the proxy. The module instance held here is the one whose method is
 * invoked.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.request_following;

import app.deli.com.snapble.ui.main.my_profile_setting.request_following.contract.IRequestFollowingContract;
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.contract.RequestFollowingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestFollowingModule_ProvideRequestFollowingContract$app_snapbleReleaseFactory implements Factory<IRequestFollowingContract> {
  /**
   * The module object whose provide method turns the concrete contract into the interface value;
   * it is used on every get().
   */
  private final RequestFollowingModule module;

  private final Provider<RequestFollowingContract> contractProvider;

  public RequestFollowingModule_ProvideRequestFollowingContract$app_snapbleReleaseFactory(
      RequestFollowingModule module, Provider<RequestFollowingContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IRequestFollowingContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IRequestFollowingContract provideInstance(RequestFollowingModule module,
      Provider<RequestFollowingContract> contractProvider) {
    return proxyProvideRequestFollowingContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static RequestFollowingModule_ProvideRequestFollowingContract$app_snapbleReleaseFactory create(
      RequestFollowingModule module, Provider<RequestFollowingContract> contractProvider) {
    return new RequestFollowingModule_ProvideRequestFollowingContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  /**
   * If the module returns null, this throws NullPointerException carrying the message below.
   */
  public static IRequestFollowingContract proxyProvideRequestFollowingContract$app_snapbleRelease(
      RequestFollowingModule instance, RequestFollowingContract contract) {
    return Preconditions.checkNotNull(
        instance.provideRequestFollowingContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
