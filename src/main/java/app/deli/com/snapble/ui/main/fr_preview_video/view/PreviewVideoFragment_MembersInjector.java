/*
 * Injects a PreviewVideoPresenter into a PreviewVideoFragment by writing the fragment's presenter
 * field directly, so that field cannot be private. injectMembers fetches a presenter from the
 * provider on every call and hands it to injectPresenter.
 */
package app.deli.com.snapble.ui.main.fr_preview_video.view;

import app.deli.com.snapble.ui.main.fr_preview_video.contract.IPreviewVideoContract;
import app.deli.com.snapble.ui.main.fr_preview_video.presenter.PreviewVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewVideoFragment_MembersInjector implements MembersInjector<PreviewVideoFragment> {
  private final Provider<PreviewVideoPresenter<IPreviewVideoView, IPreviewVideoContract>> presenterProvider;

  public PreviewVideoFragment_MembersInjector(Provider<PreviewVideoPresenter<IPreviewVideoView, IPreviewVideoContract>> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PreviewVideoFragment> create(Provider<PreviewVideoPresenter<IPreviewVideoView, IPreviewVideoContract>> presenterProvider) {  
    return new PreviewVideoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PreviewVideoFragment instance) {  
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A second call replaces whatever presenter the fragment already held, and a null instance fails
   * with a NullPointerException.
   */
  public static void injectPresenter(PreviewVideoFragment instance, PreviewVideoPresenter<IPreviewVideoView, IPreviewVideoContract> presenter) {  
    instance.presenter = presenter;
  }
}
