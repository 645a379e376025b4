/*
 * Dagger bindings that let injection sites ask for the group-member interfaces and get the
 * concrete contact and presenter, each built through its own @Inject constructor.
 */
package app.deli.com.snapble.ui.main.group_member

import app.deli.com.snapble.ui.main.group_member.contact.GroupMemberContact
import app.deli.com.snapble.ui.main.group_member.contact.IGroupMemberContact
import app.deli.com.snapble.ui.main.group_member.presenter.GroupMemberPresenter
import app.deli.com.snapble.ui.main.group_member.presenter.IGroupMemPresenter
import app.deli.com.snapble.ui.main.group_member.view.IGroupMemberView
import dagger.Module
import dagger.Provides

@Module
class GroupMemberModule {
    @Provides
    internal fun provideGroupMemberContact(contact: GroupMemberContact): IGroupMemberContact = contact

    /**
     * The key fixes both type arguments, so a request must name exactly
     * IGroupMemPresenter<IGroupMemberView, IGroupMemberContact> to match.
     */
    @Provides
    internal fun provideGroupMemberPresenter(presenter: GroupMemberPresenter<IGroupMemberView, IGroupMemberContact>): IGroupMemPresenter<IGroupMemberView, IGroupMemberContact> = presenter

}
