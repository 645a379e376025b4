/*
 * Dagger module that binds the verify-code interactor and presenter implementations to their
 * interfaces, so injection sites ask only for the interface types. Each implementation arrives as
 * a Dagger-built parameter, so it must itself be injectable.
 */
package app.deli.com.snapble.ui.verify_code

import app.deli.com.snapble.ui.verify_code.interactor.IVerifyCodeInteractor
import app.deli.com.snapble.ui.verify_code.interactor.VerifyCodeInteractor
import app.deli.com.snapble.ui.verify_code.presenter.IVerifyCodePresenter
import app.deli.com.snapble.ui.verify_code.presenter.VerifyCodePresenter
import app.deli.com.snapble.ui.verify_code.view.IVerifyCodeView
import dagger.Module
import dagger.Provides

@Module
class VerifyCodeModule {

    @Provides
    internal fun provideVerifyCodeInteractor(interactor: VerifyCodeInteractor): IVerifyCodeInteractor {
        return interactor
    }

    @Provides
    internal fun provdeiVerifyCodePresenter(presenter: VerifyCodePresenter<IVerifyCodeView, IVerifyCodeInteractor>): IVerifyCodePresenter<IVerifyCodeView, IVerifyCodeInteractor> {
        return presenter
    }

}
