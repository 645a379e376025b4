/*
 * Has Dagger-Android generate an injector for RegisterSelectAvatarFragment, with a subcomponent
 * that includes RegisterSelectAvatarModule's bindings.
 */
package app.deli.com.snapble.ui.main.fr_register_select_avatar

import app.deli.com.snapble.ui.main.fr_register_select_avatar.view.RegisterSelectAvatarFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class RegisterSelectAvatarProvide {

	@ContributesAndroidInjector(modules = [(RegisterSelectAvatarModule::class)])
	internal abstract fun provideRegisterSelectAvatarFragment(): RegisterSelectAvatarFragment

}
