/*
 * Dagger module that binds the verify phone screen's concrete contract and presenter to their
 * interfaces, so injection points asking for the interfaces get the @Inject-constructed classes.
 */
package app.deli.com.snapble.ui.main.verify_phone_number

import app.deli.com.snapble.ui.main.verify_phone_number.contract.IVerifyPhoneContract
import app.deli.com.snapble.ui.main.verify_phone_number.contract.VerifyPhoneContract
import app.deli.com.snapble.ui.main.verify_phone_number.presenter.IVerifyPhonePresenter
import app.deli.com.snapble.ui.main.verify_phone_number.presenter.VerifyPhonePresenter
import app.deli.com.snapble.ui.main.verify_phone_number.view.IVerifyPhoneView

import dagger.Module
import dagger.Provides

@Module
class VerifyPhoneModule {

    @Provides
    internal fun provideVerifyPhoneContract(contract: VerifyPhoneContract): IVerifyPhoneContract {
        return contract
    }

    /**
     * Fixes the presenter's type parameters to IVerifyPhoneView and IVerifyPhoneContract; its
     * contract argument is then resolved through provideVerifyPhoneContract above.
     */
    @Provides
    internal fun provideVerifyPhonePresenter(presenter: VerifyPhonePresenter<IVerifyPhoneView, IVerifyPhoneContract>)
            : IVerifyPhonePresenter<IVerifyPhoneView, IVerifyPhoneContract> {
        return presenter
    }
}
