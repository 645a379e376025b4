/*
 * Dagger members injector for VerifyCodeActivity: create wraps a presenter provider, and each
 * injectMembers call takes one presenter from it and stores it in the activity's presenter field.
 */
package app.deli.com.snapble.ui.verify_code.view;

import app.deli.com.snapble.ui.verify_code.interactor.IVerifyCodeInteractor;
import app.deli.com.snapble.ui.verify_code.presenter.VerifyCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on an already existing VerifyCodeActivity. The field must be reachable from this
 * package for the assignment below to compile.
 */
public final class VerifyCodeActivity_MembersInjector implements MembersInjector<VerifyCodeActivity> {
  /**
   * Asked once per injectMembers call, so whether activities share a presenter depends on this
   * provider.
   */
  private final Provider<VerifyCodePresenter<IVerifyCodeView, IVerifyCodeInteractor>> presenterProvider;

  public VerifyCodeActivity_MembersInjector(
      Provider<VerifyCodePresenter<IVerifyCodeView, IVerifyCodeInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VerifyCodeActivity> create(
      Provider<VerifyCodePresenter<IVerifyCodeView, IVerifyCodeInteractor>> presenterProvider) {
    return new VerifyCodeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VerifyCodeActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      VerifyCodeActivity instance, VerifyCodePresenter<IVerifyCodeView, IVerifyCodeInteractor> presenter) {
    // Replaces any presenter the activity already holds; a null presenter is stored as given.
    instance.presenter = presenter;
  }
}
