/*
 * Supplies a CompositeDisposable from AppModule. Each get() asks the module again, so whether
 * callers share one instance depends on the module method or a scoping wrapper around this
 * factory, not on this class.
 */
package app.deli.com.snapble.di.module;

import io.reactivex.disposables.CompositeDisposable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory implements Factory<CompositeDisposable> {
  private final AppModule module;

  public AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(AppModule module) {
    return proxyProvideCompositeDisposable$app_snapbleRelease(module);
  }

  public static AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory create(AppModule module) {
    return new AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory(module);
  }

  public static CompositeDisposable proxyProvideCompositeDisposable$app_snapbleRelease(AppModule instance) {
    // The module must not return null; if it does, this throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        instance.provideCompositeDisposable$app_snapbleRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
