/*
 * Has Dagger generate an injector for ShareLocationMapFragment that installs ShareLocationModule,
 * which supplies the fragment's presenter bindings.
 */
package app.deli.com.snapble.ui.main.share_location

import app.deli.com.snapble.ui.main.share_location.view.ShareLocationMapFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ShareLocationProvide {

    @ContributesAndroidInjector(modules = [ShareLocationModule::class])
    internal abstract fun provideShareLocationFragment(): ShareLocationMapFragment
}
