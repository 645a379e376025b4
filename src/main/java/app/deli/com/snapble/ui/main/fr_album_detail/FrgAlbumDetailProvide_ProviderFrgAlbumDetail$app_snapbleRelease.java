/*
 * Declares a Dagger subcomponent for injecting FrgAlbumDetail and installs FrgAlbumDetailModule
 * into it, so the album-detail bindings exist only inside that subcomponent.
 */
package app.deli.com.snapble.ui.main.fr_album_detail;

import app.deli.com.snapble.ui.main.fr_album_detail.view.FrgAlbumDetail;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = FrgAlbumDetailProvide_ProviderFrgAlbumDetail$app_snapbleRelease.FrgAlbumDetailSubcomponent.class
)
public abstract class FrgAlbumDetailProvide_ProviderFrgAlbumDetail$app_snapbleRelease {
  private FrgAlbumDetailProvide_ProviderFrgAlbumDetail$app_snapbleRelease() {
  }

  /**
   * Puts the subcomponent builder into a map keyed by FrgAlbumDetail.class, letting an
   * AndroidInjector lookup for that class find the builder.
   */
  @Binds
  @IntoMap
  @ClassKey(FrgAlbumDetail.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
          FrgAlbumDetailSubcomponent.Builder builder);

  @Subcomponent(
          modules = FrgAlbumDetailModule.class
  )
  public interface FrgAlbumDetailSubcomponent extends AndroidInjector<FrgAlbumDetail> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FrgAlbumDetail> {
    }
  }
}
