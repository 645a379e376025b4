/*
 * Binds the request-following screen's concrete interactor and presenter to the interfaces other
 * classes ask for. Dagger builds each concrete class through its @Inject constructor and passes it
 * to these methods, which return it unchanged, so injecting IRequestFollowingContract or
 * IRequestFollowingPresenter yields those instances.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.request_following

import app.deli.com.snapble.ui.main.my_profile_setting.request_following.contract.IRequestFollowingContract
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.contract.RequestFollowingContract
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.presenter.IRequestFollowingPresenter
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.presenter.RequestFollowingPresenter
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.view.IRequestFollowingView

import dagger.Module
import dagger.Provides

@Module
class RequestFollowingModule {


    @Provides
    internal fun provideRequestFollowingContract(contract: RequestFollowingContract)
            : IRequestFollowingContract = contract

    /**
     * The type arguments are fixed to the two interfaces here, so only this exact parameterised
     * presenter type is bound.
     */
    @Provides
    internal fun provideRequestFollowingPresenter(presenter: RequestFollowingPresenter<IRequestFollowingView, IRequestFollowingContract>)
            : IRequestFollowingPresenter<IRequestFollowingView, IRequestFollowingContract> = presenter

}
