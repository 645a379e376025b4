/*
 * Puts a presenter into a PushDetailPostFragment's presenter field, taking it from a Provider each
 * time a fragment is injected. injectMembers fetches one presenter and passes it to the static
 * injectPresenter, which writes the field; create only wraps the provider.
 */
package app.deli.com.snapble.ui.main.push_detail_post.view;

import app.deli.com.snapble.ui.main.push_detail_post.contract.IPushDetailPostContract;
import app.deli.com.snapble.ui.main.push_detail_post.presenter.PushDetailPostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushDetailPostFragment_MembersInjector implements MembersInjector<PushDetailPostFragment> {
  private final Provider<PushDetailPostPresenter<IPushDetailPostView, IPushDetailPostContract>> presenterProvider;

  public PushDetailPostFragment_MembersInjector(Provider<PushDetailPostPresenter<IPushDetailPostView, IPushDetailPostContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PushDetailPostFragment> create(Provider<PushDetailPostPresenter<IPushDetailPostView, IPushDetailPostContract>> presenterProvider) {
    return new PushDetailPostFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PushDetailPostFragment instance) {
    // Calls get() separately for each injection, so injecting two fragments asks the provider
    // twice.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PushDetailPostFragment instance,
      PushDetailPostPresenter<IPushDetailPostView, IPushDetailPostContract> presenter) {
    // Replaces any presenter the fragment already holds; the field must be visible from this
    // package.
    instance.presenter = presenter;
  }
}
