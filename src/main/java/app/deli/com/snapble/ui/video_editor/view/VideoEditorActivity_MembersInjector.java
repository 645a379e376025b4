/*
 * Implements Dagger's member injection for VideoEditorActivity by filling its presenter field.
 * create wraps a presenter provider, and injectMembers takes one presenter from it and passes it
 * to the static injectPresenter, which assigns the field. The activity's presenter stays unset
 * until injectMembers runs.
 */
package app.deli.com.snapble.ui.video_editor.view;

import app.deli.com.snapble.ui.video_editor.contract.IVideoEditorContract;
import app.deli.com.snapble.ui.video_editor.presenter.VideoEditorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoEditorActivity_MembersInjector implements MembersInjector<VideoEditorActivity> {
  private final Provider<VideoEditorPresenter<IVideoEditorView, IVideoEditorContract>>
      presenterProvider;

  public VideoEditorActivity_MembersInjector(
      Provider<VideoEditorPresenter<IVideoEditorView, IVideoEditorContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoEditorActivity> create(
      Provider<VideoEditorPresenter<IVideoEditorView, IVideoEditorContract>> presenterProvider) {
    return new VideoEditorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VideoEditorActivity instance) {
    // Each call asks the provider again, so whether activities share a presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      VideoEditorActivity instance,
      VideoEditorPresenter<IVideoEditorView, IVideoEditorContract> presenter) {
    // A direct field write, so presenter must not be private and the activity must stay in this
    // package.
    instance.presenter = presenter;
  }
}
