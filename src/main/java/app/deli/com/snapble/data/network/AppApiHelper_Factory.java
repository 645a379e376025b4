/*
 * Lets Dagger build AppApiHelper from an ApiHeader and an Android Context; get() reads both
 * providers on each call and passes the results to the constructor.
 */
package app.deli.com.snapble.data.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppApiHelper_Factory implements Factory<AppApiHelper> {
  private final Provider<ApiHeader> apiHeaderProvider;

  private final Provider<Context> contextProvider;

  public AppApiHelper_Factory(Provider<ApiHeader> apiHeaderProvider,
      Provider<Context> contextProvider) {
    this.apiHeaderProvider = apiHeaderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppApiHelper get() {
    return provideInstance(apiHeaderProvider, contextProvider);
  }

  public static AppApiHelper provideInstance(Provider<ApiHeader> apiHeaderProvider,
      Provider<Context> contextProvider) {
    // The header is fetched before the context, matching the constructor's parameter order; each
    // call returns a new helper unless a scope wraps this factory.
    return new AppApiHelper(apiHeaderProvider.get(), contextProvider.get());
  }

  public static AppApiHelper_Factory create(Provider<ApiHeader> apiHeaderProvider,
      Provider<Context> contextProvider) {
    return new AppApiHelper_Factory(apiHeaderProvider, contextProvider);
  }

  public static AppApiHelper newAppApiHelper(ApiHeader apiHeader, Context context) {
    return new AppApiHelper(apiHeader, context);
  }
}
