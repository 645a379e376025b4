/*
 * Has Dagger generate an injector for SelectAdminFragment whose graph includes the
 * SelectAdminModule bindings.
 */
package app.deli.com.snapble.ui.main.select_admin

import app.deli.com.snapble.ui.main.select_admin.view.SelectAdminFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SelectAdminProvide {
    @ContributesAndroidInjector(modules = [SelectAdminModule::class])
    abstract fun provideSelectAdminFragment(): SelectAdminFragment
}
