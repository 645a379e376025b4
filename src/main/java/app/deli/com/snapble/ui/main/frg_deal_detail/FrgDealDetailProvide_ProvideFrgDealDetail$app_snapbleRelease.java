/*
 * Declares a Dagger module that registers FrgDealDetail with dagger-android. The subcomponent's
 * Builder is bound into a map keyed by FrgDealDetail.class, so an injector lookup for that class
 * yields a FrgDealDetailSubcomponent, which takes its bindings from FrgDealDetailModule.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail;

import app.deli.com.snapble.ui.main.frg_deal_detail.view.FrgDealDetail;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      FrgDealDetailProvide_ProvideFrgDealDetail$app_snapbleRelease.FrgDealDetailSubcomponent.class
)
public abstract class FrgDealDetailProvide_ProvideFrgDealDetail$app_snapbleRelease {
  /**
   * The class is never instantiated; Dagger only reads its annotations.
   */
  private FrgDealDetailProvide_ProvideFrgDealDetail$app_snapbleRelease() {}

  @Binds
  @IntoMap
  @ClassKey(FrgDealDetail.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FrgDealDetailSubcomponent.Builder builder);

  @Subcomponent(modules = FrgDealDetailModule.class)
  public interface FrgDealDetailSubcomponent extends AndroidInjector<FrgDealDetail> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FrgDealDetail> {}
  }
}
