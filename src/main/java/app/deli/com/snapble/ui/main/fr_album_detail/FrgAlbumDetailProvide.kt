/*
 * Declares a Dagger-Android injector for FrgAlbumDetail that installs FrgAlbumDetailModule, so
 * those bindings are available when the fragment is injected.
 */
package app.deli.com.snapble.ui.main.fr_album_detail

import app.deli.com.snapble.ui.main.fr_album_detail.view.FrgAlbumDetail

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FrgAlbumDetailProvide {

    @ContributesAndroidInjector(modules = [FrgAlbumDetailModule::class])
    internal abstract fun providerFrgAlbumDetail(): FrgAlbumDetail
}
