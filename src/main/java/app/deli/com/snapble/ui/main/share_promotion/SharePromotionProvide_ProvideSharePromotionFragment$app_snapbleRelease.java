/*
 * Registers a subcomponent that injects SharePromotionFragment and is built with
 * SharePromotionModule. The abstract binding places that subcomponent's Builder into a map keyed
 * by SharePromotionFragment.class as an AndroidInjector.Factory, so a lookup by the fragment's
 * class finds this builder.
 */
package app.deli.com.snapble.ui.main.share_promotion;

import app.deli.com.snapble.ui.main.share_promotion.view.SharePromotionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      SharePromotionProvide_ProvideSharePromotionFragment$app_snapbleRelease
          .SharePromotionFragmentSubcomponent.class
)
public abstract class SharePromotionProvide_ProvideSharePromotionFragment$app_snapbleRelease {
  /**
   * The private constructor means no instance can be made outside this class; the class only
   * carries the module and binding declarations.
   */
  private SharePromotionProvide_ProvideSharePromotionFragment$app_snapbleRelease() {}

  @Binds
  @IntoMap
  @ClassKey(SharePromotionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SharePromotionFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = SharePromotionModule.class)
  public interface SharePromotionFragmentSubcomponent
      extends AndroidInjector<SharePromotionFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SharePromotionFragment> {}
  }
}
