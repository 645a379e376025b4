/*
 * Registers how PreviewImageFragment is injected under dagger.android: a subcomponent that
 * installs PreviewImageModule, plus a map entry keyed by the fragment class that points at that
 * subcomponent's builder.
 */
package app.deli.com.snapble.ui.main.fr_preview_image;

import app.deli.com.snapble.ui.main.fr_preview_image.view.PreviewImageFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      PreviewImageProvide_ProvidePreviewImageFragment$app_snapbleRelease.PreviewImageFragmentSubcomponent.class
)
public abstract class PreviewImageProvide_ProvidePreviewImageFragment$app_snapbleRelease {
  /**
   * The class only declares bindings, so construction is blocked.
   */
  private PreviewImageProvide_ProvidePreviewImageFragment$app_snapbleRelease() {}

  /**
   * The builder is bound as AndroidInjector.Factory into a map keyed by
   * PreviewImageFragment.class, and a dispatching injector looks up a fragment's factory there at
   * injection time.
   */
  @Binds
  @IntoMap
  @ClassKey(PreviewImageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PreviewImageFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = PreviewImageModule.class)
  public interface PreviewImageFragmentSubcomponent extends AndroidInjector<PreviewImageFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<PreviewImageFragment> {}
  }
}
