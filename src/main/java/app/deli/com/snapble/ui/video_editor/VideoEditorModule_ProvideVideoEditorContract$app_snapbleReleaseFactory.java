/*
 * Supplies IVideoEditorContract to Dagger by passing a VideoEditorContract from contractProvider
 * to the module's provide method. get calls provideInstance, which resolves the provider and hands
 * the result to the proxy method. The proxy throws a NullPointerException with the given message
 * if the module returns null. The module instance is kept as given and reused for every get.
 */
package app.deli.com.snapble.ui.video_editor;

import app.deli.com.snapble.ui.video_editor.contract.IVideoEditorContract;
import app.deli.com.snapble.ui.video_editor.contract.VideoEditorContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoEditorModule_ProvideVideoEditorContract$app_snapbleReleaseFactory implements Factory<IVideoEditorContract> {
  private final VideoEditorModule module;

  private final Provider<VideoEditorContract> contractProvider;

  public VideoEditorModule_ProvideVideoEditorContract$app_snapbleReleaseFactory(
      VideoEditorModule module, Provider<VideoEditorContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IVideoEditorContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IVideoEditorContract provideInstance(
      VideoEditorModule module, Provider<VideoEditorContract> contractProvider) {
    // A contract is requested from the provider on every call, and whether it is a new object
    // depends on that provider's binding.
    return proxyProvideVideoEditorContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static VideoEditorModule_ProvideVideoEditorContract$app_snapbleReleaseFactory create(
      VideoEditorModule module, Provider<VideoEditorContract> contractProvider) {
    return new VideoEditorModule_ProvideVideoEditorContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  public static IVideoEditorContract proxyProvideVideoEditorContract$app_snapbleRelease(VideoEditorModule instance, VideoEditorContract contract) {
    return Preconditions.checkNotNull(
        instance.provideVideoEditorContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
