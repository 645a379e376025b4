/*
 * Dagger bindings that map the notification screen's contract and presenter interfaces to their
 * concrete classes, so anything that injects IProfileNotificationContract or the generic presenter
 * interface gets the concrete instance. Each provider just returns the argument Dagger builds for
 * it.
 */
package app.deli.com.snapble.ui.main.my_profile_notification

import app.deli.com.snapble.ui.main.my_profile_notification.contract.IProfileNotificationContract
import app.deli.com.snapble.ui.main.my_profile_notification.contract.ProfileNotificationContract
import app.deli.com.snapble.ui.main.my_profile_notification.presenter.IProfileNotificationPresenter
import app.deli.com.snapble.ui.main.my_profile_notification.presenter.ProfileNotificationPresenter
import app.deli.com.snapble.ui.main.my_profile_notification.view.IProfileNotificationView
import dagger.Module
import dagger.Provides

@Module
class ProfileNotificationModule {
    @Provides
    internal fun provideProfileNotificationContract(contract: ProfileNotificationContract): IProfileNotificationContract {
        return contract
    }

    /**
     * The type arguments here must match the injected presenter's exactly; a different
     * type-argument pair is a separate Dagger key with no binding.
     */
    @Provides
    internal fun provideProfileNotificationPresenter(presenter: ProfileNotificationPresenter<
            IProfileNotificationView,
            IProfileNotificationContract>)
            : IProfileNotificationPresenter<IProfileNotificationView, IProfileNotificationContract> {
        return presenter
    }
}
