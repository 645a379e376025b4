/*
 * Has Dagger generate an injector for SharePromotionFragment that uses SharePromotionModule to
 * resolve the fragment's interface-typed fields.
 */
package app.deli.com.snapble.ui.main.share_promotion

import app.deli.com.snapble.ui.main.share_promotion.view.SharePromotionFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SharePromotionProvide {
    @ContributesAndroidInjector(modules = [SharePromotionModule::class])
    internal abstract fun provideSharePromotionFragment(): SharePromotionFragment
}
