/*
 * Registers a subcomponent that injects GroupMemberFragment with GroupMemberModule installed. It
 * does this by binding the subcomponent's builder into a map of AndroidInjector factories keyed by
 * the fragment's class.
 */
package app.deli.com.snapble.ui.main.group_member;

import app.deli.com.snapble.ui.main.group_member.view.GroupMemberFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GroupMemberProvide_ProvideGroupMemberFragment.GroupMemberFragmentSubcomponent.class)
public abstract class GroupMemberProvide_ProvideGroupMemberFragment {
    private GroupMemberProvide_ProvideGroupMemberFragment() {
    }

    /**
     * The ClassKey of GroupMemberFragment lets the dagger.android map lookup find this builder
     * when that fragment type is injected. Binds accepts the builder because
     * AndroidInjector.Builder implements AndroidInjector.Factory.
     */
    @Binds
    @ClassKey(GroupMemberFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GroupMemberFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = GroupMemberModule.class)
    public interface GroupMemberFragmentSubcomponent extends AndroidInjector<GroupMemberFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GroupMemberFragment> {
        }
    }
}
