/*
 * Registers FrgEditPost with Dagger-Android so the fragment is injected using the
 * FrgEditPostModule bindings.
 */
package app.deli.com.snapble.ui.main.frg_edit_post

import app.deli.com.snapble.ui.main.frg_edit_post.view.FrgEditPost
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FrgEditPostProvide {
    @ContributesAndroidInjector(modules = arrayOf(FrgEditPostModule::class))
    internal abstract fun provideFrgEditPost(): FrgEditPost
}
