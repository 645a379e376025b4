/*
 * Has Dagger generate an Android injector for SharePartnerFragment whose subcomponent includes
 * SharePartnerModule, so the fragment can receive its presenter.
 */
package app.deli.com.snapble.ui.main.share_partner

import app.deli.com.snapble.ui.main.share_partner.view.SharePartnerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SharePartnerProvide {

    @ContributesAndroidInjector(modules = [SharePartnerModule::class])
    internal abstract fun provideSharePartnerFragment(): SharePartnerFragment

}
