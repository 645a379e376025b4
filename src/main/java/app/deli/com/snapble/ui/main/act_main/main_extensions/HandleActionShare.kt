/*
 * Shows option pickers on MainActivity and passes the chosen option, as an integer code, to
 * whichever fragment is currently shown. Each public extension builds a BottomSheetDialog or an
 * ActionSheet and wires every item to dismiss the sheet and then call a private dispatcher. Each
 * dispatcher goes through handleCurrentFragment and forwards the code only when the fragment is of
 * an expected type. If no type matches, the choice is ignored.
 */
package app.deli.com.snapble.ui.main.act_main.main_extensions

import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.custom.CustomItemMenuProfile
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.fr_create_post.view.CreatePostNewDesignFragment
import app.deli.com.snapble.ui.main.fr_register_info.view.RegisterUpdateInfoFragment
import app.deli.com.snapble.ui.main.fr_register_select_avatar.view.RegisterSelectAvatarFragment
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.view.RegisterSelectBackgroundFragment
import app.deli.com.snapble.ui.main.share_challenge.view.ShareChallengeFragment
import app.deli.com.snapble.ui.main.share_event.view.ShareEventFragment
import app.deli.com.snapble.ui.main.share_partner.view.SharePartnerFragment
import app.deli.com.snapble.ui.main.share_post.view.SharePostFragment
import app.deli.com.snapble.ui.main.share_promotion.view.SharePromotionFragment
import app.deli.com.snapble.util.toGone
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.khoiron.actionsheets.ActionSheet
import com.khoiron.actionsheets.callback.ActionSheetCallBack

/**
 * Offers two post actions, sent as codes 0 and 1. The dialog is shown before its child views are
 * looked up and wired, so the handlers are attached to views already on screen.
 */
fun MainActivity.handleShowModifiedPostLayout() {
    val mBottomSheetDialog = BottomSheetDialog(this)
    // Inflating with a null root attaches the view to no parent. setContentView then gives it its
    // place in the dialog.
    val sheetView = layoutInflater.inflate(R.layout.layout_bottom_sheet_modified_post, null)
    sheetView?.let {
        mBottomSheetDialog.setContentView(it)
        mBottomSheetDialog.show()
        // This setting only affects later dismiss calls, so setting it after show still animates
        // the dismissals in the handlers below.
        mBottomSheetDialog.setDismissWithAnimation(true)

        val tvTitle = it.findViewById<AppCompatTextView>(R.id.tvTitle)
        val cipAction1 = it.findViewById<CustomItemMenuProfile>(R.id.cipAction1)
        val cipAction2 = it.findViewById<CustomItemMenuProfile>(R.id.cipAction2)
        val cipCancel = it.findViewById<CustomItemMenuProfile>(R.id.cipCancel)

        // The shared sheet layout has a title, which this picker hides. The safe calls skip any
        // view the layout does not contain.
        tvTitle?.toGone()
        cipAction1?.defineActionClickItemMenuProfile {
            // Dismissing before dispatching closes the sheet before the fragment reacts to the
            // choice.
            mBottomSheetDialog.dismiss()
            doingActionModifiedPost(this, 0)
        }
        cipAction2?.defineActionClickItemMenuProfile {
            mBottomSheetDialog.dismiss()
            doingActionModifiedPost(this@handleShowModifiedPostLayout, 1)
        }
        cipCancel?.defineActionClickItemMenuProfile {
            mBottomSheetDialog.dismiss()
        }
    }
}

private fun doingActionModifiedPost(mainActivity: MainActivity, type: Int) {
    mainActivity.handleCurrentFragment {

    }
}

/**
 * The gender codes are not in item order. The first item sends 2, the second sends 1 and the third
 * sends 3.
 */
fun MainActivity.handleShowChooseGenderOption() {
    val mBottomSheetDialog = BottomSheetDialog(this)
    val sheetView = layoutInflater.inflate(R.layout.layout_bottom_sheet_modified_gender, null)
    sheetView?.let {
        mBottomSheetDialog.setContentView(it)
        mBottomSheetDialog.show()
        mBottomSheetDialog.setDismissWithAnimation(true)

        val tvTitle = it.findViewById<AppCompatTextView>(R.id.tvTitle)
        val cipAction1 = it.findViewById<CustomItemMenuProfile>(R.id.cipAction1)
        val cipAction2 = it.findViewById<CustomItemMenuProfile>(R.id.cipAction2)
        val cipAction3 = it.findViewById<CustomItemMenuProfile>(R.id.cipAction3)
        val cipCancel = it.findViewById<CustomItemMenuProfile>(R.id.cipCancel)

        tvTitle?.toGone()
        // With the cancel item hidden, the user can only leave without choosing by dismissing the
        // sheet itself.
        cipCancel?.toGone()
        cipAction1?.defineActionClickItemMenuProfile {
            mBottomSheetDialog.dismiss()
            doingActionWithChosenGender(this, 2)
        }
        cipAction2?.defineActionClickItemMenuProfile {
            mBottomSheetDialog.dismiss()
            doingActionWithChosenGender(this@handleShowChooseGenderOption, 1)
        }
        cipAction3?.defineActionClickItemMenuProfile {
            mBottomSheetDialog.dismiss()
            doingActionWithChosenGender(this@handleShowChooseGenderOption, 3)
        }
        cipCancel?.defineActionClickItemMenuProfile {
            mBottomSheetDialog.dismiss()
        }
    }
}

/**
 * Only RegisterUpdateInfoFragment receives the gender code. The choice is ignored if any other
 * fragment is current.
 */
private fun doingActionWithChosenGender(mainActivity: MainActivity, type: Int) {
    mainActivity.handleCurrentFragment {
        if (it is RegisterUpdateInfoFragment) {
            it.refreshChosenGender(type)
        }
    }
}

/**
 * Offers two image sources, sent as codes 0 and 1, to the registration image screens.
 */
fun MainActivity.handleChooseOptionUploadImageUser() {
    val mBottomSheetDialog = BottomSheetDialog(this)
    val sheetView = layoutInflater.inflate(R.layout.layout_bottom_sheet_choose_option_camer, null)
    sheetView?.let {
        mBottomSheetDialog.setContentView(it)
        mBottomSheetDialog.show()
        mBottomSheetDialog.setDismissWithAnimation(true)

        val tvTitle = it.findViewById<AppCompatTextView>(R.id.tvTitle)
        val cipAction1 = it.findViewById<CustomItemMenuProfile>(R.id.cipAction1)
        val cipAction2 = it.findViewById<CustomItemMenuProfile>(R.id.cipAction2)
        val cipCancel = it.findViewById<CustomItemMenuProfile>(R.id.cipCancel)

        tvTitle?.toGone()
        cipAction1?.defineActionClickItemMenuProfile {
            mBottomSheetDialog.dismiss()
            doingActionWithChosenUploadImageUser(this, 0)
        }
        cipAction2?.defineActionClickItemMenuProfile {
            mBottomSheetDialog.dismiss()
            doingActionWithChosenUploadImageUser(this@handleChooseOptionUploadImageUser, 1)
        }
        cipCancel?.defineActionClickItemMenuProfile {
            mBottomSheetDialog.dismiss()
        }
    }
}

/**
 * The avatar and background screens get the same code through methods of the same name. Any other
 * current fragment ignores the choice.
 */
private fun doingActionWithChosenUploadImageUser(mainActivity: MainActivity, type: Int) {
    mainActivity.handleCurrentFragment {
        when (it) {
            is RegisterSelectAvatarFragment -> {
                it.chooseOptionUploadImageUser(type)
            }
            is RegisterSelectBackgroundFragment -> {
                it.chooseOptionUploadImageUser(type)
            }
        }
    }
}

fun MainActivity.handleChooseOptionUploadImageGroup() {
    // The picker entries come from a string array resource. The callback position is the index
    // into that list, so choosing the second entry sends 1.
    val options = resources.getStringArray(R.array.dialog_option_chosing_camera).toMutableList()
    val actionSheet = ActionSheet(this, options)
            .setFontTitle(R.font.roboto_light)
            .setFontCancelTitle(R.font.roboto)
            .setFontData(R.font.roboto)
            .hideTitle()
            .setCancelTitle(resources.getString(R.string.lb_cancel))
    // This path has no explicit dismiss call. Closing the sheet is left to the ActionSheet
    // library, and the cancel label comes from a string resource.
    actionSheet.create(object : ActionSheetCallBack {
        override fun data(data: String, position: Int) {
            doingActionWithChosenUploadImageGroup(this@handleChooseOptionUploadImageGroup, position)
        }
    })
}

private fun doingActionWithChosenUploadImageGroup(mainActivity: MainActivity, type: Int) {
    mainActivity.handleCurrentFragment {

    }
}

/**
 * Offers three visibility modes: public sends 0, followers sends 1 and private sends 2. This
 * layout has no title or cancel item to hide.
 */
fun MainActivity.handleShowChooseViewMost() {
    val mBottomSheetDialog = BottomSheetDialog(this)
    val sheetView = layoutInflater.inflate(R.layout.layout_bottom_sheet_modified_view_mode, null)
    sheetView?.let {
        mBottomSheetDialog.setContentView(it)
        mBottomSheetDialog.show()
        mBottomSheetDialog.setDismissWithAnimation(true)

        val cipPublic = it.findViewById<CustomItemMenuProfile>(R.id.cipPublic)
        val cipFollowers = it.findViewById<CustomItemMenuProfile>(R.id.cipFollowers)
        val cipPrivate = it.findViewById<CustomItemMenuProfile>(R.id.cipPrivate)

        cipPublic?.defineActionClickItemMenuProfile {
            mBottomSheetDialog.dismiss()
            doingActionWithChosenViewMode(this, 0)
        }
        cipFollowers?.defineActionClickItemMenuProfile {
            mBottomSheetDialog.dismiss()
            doingActionWithChosenViewMode(this@handleShowChooseViewMost, 1)
        }
        cipPrivate?.defineActionClickItemMenuProfile {
            mBottomSheetDialog.dismiss()
            doingActionWithChosenViewMode(this@handleShowChooseViewMost, 2)
        }
    }
}

/**
 * One mode code is shared by the post-creation screen and the five share screens.
 */
private fun doingActionWithChosenViewMode(mainActivity: MainActivity, type: Int) {
    mainActivity.handleCurrentFragment {
        // Several is-checks in one branch give no smart cast to a shared type. The explicit cast
        // works only because each listed fragment type is a CoreFragment; a type that is not would
        // throw at the cast.
        when (it) {
            is CreatePostNewDesignFragment, is SharePromotionFragment, is ShareEventFragment, is ShareChallengeFragment,
            is SharePartnerFragment, is SharePostFragment -> {
                (it as CoreFragment).updateSelectViewMode(type)
            }
        }
    }
}
