/*
 * Sets the presenter on a ShareOutsideFragment: injectMembers takes one presenter from the
 * provider and passes it to the static injectPresenter, which assigns the fragment's field.
 */
package app.deli.com.snapble.ui.main.share_outside.view;

import app.deli.com.snapble.ui.main.share_outside.contract.IShareOutsideContract;
import app.deli.com.snapble.ui.main.share_outside.presenter.ShareOutsidePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareOutsideFragment_MembersInjector implements MembersInjector<ShareOutsideFragment> {
  private final Provider<ShareOutsidePresenter<IShareOutsideView, IShareOutsideContract>> presenterProvider;

  public ShareOutsideFragment_MembersInjector(
      Provider<ShareOutsidePresenter<IShareOutsideView, IShareOutsideContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareOutsideFragment> create(
      Provider<ShareOutsidePresenter<IShareOutsideView, IShareOutsideContract>> presenterProvider) {
    return new ShareOutsideFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShareOutsideFragment instance) {
    // The provider is read on each call, so injecting the same fragment twice replaces its
    // presenter with whatever the provider returns the second time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ShareOutsideFragment instance,
      ShareOutsidePresenter<IShareOutsideView, IShareOutsideContract> presenter) {
    // Overwrites any value already set, and no null check is made.
    instance.presenter = presenter;
  }
}
