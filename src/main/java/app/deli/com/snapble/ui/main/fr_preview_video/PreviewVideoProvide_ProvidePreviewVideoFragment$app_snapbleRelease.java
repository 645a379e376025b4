/*
 * Registers how PreviewVideoFragment is injected under dagger.android: a subcomponent that
 * installs PreviewVideoModule, plus a map entry keyed by the fragment class that points at that
 * subcomponent's builder.
 */
package app.deli.com.snapble.ui.main.fr_preview_video;

import app.deli.com.snapble.ui.main.fr_preview_video.view.PreviewVideoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      PreviewVideoProvide_ProvidePreviewVideoFragment$app_snapbleRelease.PreviewVideoFragmentSubcomponent.class
)
public abstract class PreviewVideoProvide_ProvidePreviewVideoFragment$app_snapbleRelease {
  /**
   * The class only declares bindings, so construction is blocked.
   */
  private PreviewVideoProvide_ProvidePreviewVideoFragment$app_snapbleRelease() {}

  /**
   * The builder is bound as AndroidInjector.Factory into a map keyed by
   * PreviewVideoFragment.class, and a dispatching injector looks up a fragment's factory there at
   * injection time.
   */
  @Binds
  @IntoMap
  @ClassKey(PreviewVideoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PreviewVideoFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = PreviewVideoModule.class)
  public interface PreviewVideoFragmentSubcomponent extends AndroidInjector<PreviewVideoFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<PreviewVideoFragment> {}
  }
}
