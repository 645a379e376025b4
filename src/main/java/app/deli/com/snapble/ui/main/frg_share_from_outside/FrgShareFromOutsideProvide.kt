/*
 * Dagger module whose ContributesAndroidInjector method generates an injector subcomponent for
 * FrgShareFromOutside, with FrgShareFromOutsideModule installed.
 */
package app.deli.com.snapble.ui.main.frg_share_from_outside

import app.deli.com.snapble.ui.main.frg_share_from_outside.view.FrgShareFromOutside
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FrgShareFromOutsideProvide {

    @ContributesAndroidInjector(modules = [FrgShareFromOutsideModule::class])
    internal abstract fun provideFrgShareFromOutside(): FrgShareFromOutside
}
