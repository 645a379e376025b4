/*
 * Registers an injector for SharePartnerFragment: the module declares a subcomponent that installs
 * SharePartnerModule, and binds that subcomponent's Builder into a map keyed by the fragment
 * class, so the Android injection lookup can find a factory for this fragment.
 */
package app.deli.com.snapble.ui.main.share_partner;

import app.deli.com.snapble.ui.main.share_partner.view.SharePartnerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = SharePartnerProvide_ProvideSharePartnerFragment$app_snapbleRelease.SharePartnerFragmentSubcomponent.class
)
public abstract class SharePartnerProvide_ProvideSharePartnerFragment$app_snapbleRelease {

    @Subcomponent(modules = SharePartnerModule.class)
    public interface SharePartnerFragmentSubcomponent extends AndroidInjector<SharePartnerFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SharePartnerFragment> {

        }
    }

    private SharePartnerProvide_ProvideSharePartnerFragment$app_snapbleRelease() {}

    @Binds
    @IntoMap
    @ClassKey(SharePartnerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SharePartnerFragmentSubcomponent.Builder builder);
}
