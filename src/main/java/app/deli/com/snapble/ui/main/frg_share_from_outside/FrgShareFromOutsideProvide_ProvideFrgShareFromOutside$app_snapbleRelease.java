/*
 * Registers a subcomponent builder in the Android injector map under FrgShareFromOutside.class, so
 * injecting that fragment goes through a subcomponent built from FrgShareFromOutsideModule.
 */
package app.deli.com.snapble.ui.main.frg_share_from_outside;

import app.deli.com.snapble.ui.main.frg_share_from_outside.view.FrgShareFromOutside;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FrgShareFromOutsideProvide_ProvideFrgShareFromOutside$app_snapbleRelease.FrgShareFromOutsideSubcomponent.class)
public abstract class FrgShareFromOutsideProvide_ProvideFrgShareFromOutside$app_snapbleRelease {
    private FrgShareFromOutsideProvide_ProvideFrgShareFromOutside$app_snapbleRelease(){}
    @Binds
    @IntoMap
    @ClassKey(FrgShareFromOutside.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FrgShareFromOutsideSubcomponent.Builder builder);

    @Subcomponent(modules = FrgShareFromOutsideModule.class)
    public interface FrgShareFromOutsideSubcomponent extends AndroidInjector<FrgShareFromOutside> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FrgShareFromOutside> {
        }
    }

}
