/*
 * Shows a profile form, fills it from the profile the presenter loads, and sends the edited values
 * back through the presenter. The presenter is attached in initPresenter and detached in
 * removePresenter. initApi starts the load, and onGetUserProfile stores the result in currentUser
 * and copies it into the fields. Gender and birthday are picked through a chooser on the main
 * activity and a spinner date dialog, and both are written into currentUser rather than read back
 * from text. Pressing done builds the request from the text fields plus currentUser's gender,
 * birthday and join date, and onUpdateUserDone hands control to the main activity.
 */
package app.deli.com.snapble.ui.main.fr_register_info.view

import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.LoginData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.fr_register_info.contract.IRegisterUpdateInfoContract
import app.deli.com.snapble.ui.main.fr_register_info.presenter.RegisterUpdateInfoPresenter
import app.deli.com.snapble.util.CommonStringUtils
import app.deli.com.snapble.util.CommonUtils

import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder

import java.util.Calendar

import javax.inject.Inject

class RegisterUpdateInfoFragment: CoreFragment(), IRegisterUpdateInfoView {

	companion object {

		val TAG: String = RegisterUpdateInfoFragment::class.java.simpleName

		fun newInstance(): RegisterUpdateInfoFragment {
			return RegisterUpdateInfoFragment()
		}

	}

	/**
	 * Null until onGetUserProfile runs, which also fills the fields. Until then a chosen gender or
	 * birthday is not kept, and updateUser sends null gender, birthday and join date.
	 */
	private var currentUser: LoginData? = null

	/**
	 * lateinit, so any use before injection throws.
	 */
	@Inject
	lateinit var presenter: RegisterUpdateInfoPresenter<IRegisterUpdateInfoView, IRegisterUpdateInfoContract>

	override suspend fun initApi() {
		presenter.pGetUserInfo()
	}

	override fun initListener() {
		// Each view!! lookup throws if the fragment has no view, so listeners and field updates
		// need the view to exist.
		view!!.findViewById<CustomTouchableView>(R.id.btnRegisterUpdateInfoBack).setOnClickListener {
			vOnClickedBack()
		}

		view!!.findViewById<AppCompatTextView>(R.id.btnRegisterUpdateIfoDone).setOnClickListener {
			updateUser()
		}

		// The gender chooser lives in MainActivity; under any other activity the safe cast gives
		// null and nothing opens.
		view!!.findViewById<EditText>(R.id.edRegisterGender).setOnClickListener {
			vHideKeyboard()
			(activity as? MainActivity)?.showChoosenGenderOption()
		}
		view!!.findViewById<EditText>(R.id.edRegisterGender).setOnFocusChangeListener { _, hasFocus ->
			vHideKeyboard()
			// The keyboard is hidden whether focus is gained or lost, but the chooser opens only
			// on gaining focus, so moving focus into the field opens it without a click.
			if(hasFocus) {
				(activity as? MainActivity)?.showChoosenGenderOption()
			}
		}

		view!!.findViewById<EditText>(R.id.edRegisterBirthday).setOnClickListener {
			vHideKeyboard()
			displayChooseDob()
		}
		view!!.findViewById<EditText>(R.id.edRegisterBirthday).setOnFocusChangeListener { _, hasFocus ->
			vHideKeyboard()
			if(hasFocus) {
				displayChooseDob()
			}
		}
	}

	override fun initData() {
		// With no soft keyboard on focus, these two fields get their values only from the pickers.
		view!!.findViewById<EditText>(R.id.edRegisterBirthday).showSoftInputOnFocus = false
		view!!.findViewById<EditText>(R.id.edRegisterGender).showSoftInputOnFocus = false
		Toast.makeText(context, resources.getString(R.string.lb_register_update_info_fill_personal_info), Toast.LENGTH_SHORT).show()
	}

	override fun removePresenter() {
		presenter.onDetach()
	}

	override fun initPresenter() {
		presenter.onAttach(this)
	}

	override fun getTagFragment(): String {
		return TAG
	}

	override fun getInflateView(): Int {
		return R.layout.layout_register_info
	}

	override fun initMenuTop() {

	}

	override fun initShrinkClick() {

	}

	override fun refreshLayout() {

	}

	override fun onGetUserProfile(user: LoginData) {
		currentUser = user
		updateViewWithDate(user)
	}

	override fun onUpdateUserDone() {
		(activity as? MainActivity)?.vOnDoneUpdateUserFromRegister()
	}

	/**
	 * For a chosen code such as 1, the field shows convertGender's text and currentUser stores
	 * "1", which updateUser turns back into 1. If no profile has loaded yet, only the text
	 * changes.
	 */
	fun refreshChosenGender(gender: Int) {
		view!!.findViewById<EditText>(R.id.edRegisterGender).setText(CommonStringUtils.convertGender(context, gender.toString()))
		currentUser?.gender = gender.toString()
	}

	private fun displayChooseDob() {
		SpinnerDatePickerDialogBuilder()
				.context(activity)
				.callback { _, year, monthOfYear, dayOfMonth ->
					val tempCalendar = Calendar.getInstance()
					// Calendar.getInstance starts at the current moment, so only the date is
					// replaced and the current time of day stays in the stored value. monthOfYear
					// goes straight into Calendar.MONTH, which counts from 0.
					tempCalendar.set(Calendar.YEAR, year)
					tempCalendar.set(Calendar.MONTH, monthOfYear)
					tempCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
					view!!.findViewById<EditText>(R.id.edRegisterBirthday).setText(CommonUtils.displayDateFromLong(tempCalendar.timeInMillis))
					// Kept in seconds, the unit of the profile's birthday.
					currentUser?.birthday = tempCalendar.timeInMillis / 1000
				}
				.spinnerTheme(R.style.NumberPickerStyle)
				.showTitle(true)
				.showDaySpinner(true)
				.defaultDate(2017, 0, 1)
				.maxDate(2019, 0, 1)
				.minDate(1970, 0, 1)
				.build()
				.show()
	}

	private fun updateViewWithDate(user: LoginData) {
		view!!.findViewById<EditText>(R.id.edRegisterFullName).setText(user.full_name)
		// A null gender leaves the field's existing text in place.
		user.gender?.let { view!!.findViewById<EditText>(R.id.edRegisterGender).setText(CommonStringUtils.convertGender(context, it)) }
		// The username is shown in the phone field and is later sent as the phone value.
		view!!.findViewById<AppCompatTextView>(R.id.edRegisterPhone).text = user.username
		view!!.findViewById<EditText>(R.id.edRegisterEmail).setText(user.email)
		view!!.findViewById<EditText>(R.id.edRegisterAddress).setText(user.address)
		view!!.findViewById<EditText>(R.id.edRegisterAbout).setText(user.about)
	}

	private fun updateUser() {
		// Address, name, email, phone and about are taken from the fields as typed, empty strings
		// included.
		val address = view!!.findViewById<EditText>(R.id.edRegisterAddress).text.toString()
		val fullName = view!!.findViewById<EditText>(R.id.edRegisterFullName).text.toString()
		// Birthday, gender and join date come from currentUser, not from the fields.
		presenter.requestServerUpdateProfile(address, fullName, currentUser?.birthday?.toString(), currentUser?.gender?.toInt(), currentUser?.join_date, null, view!!.findViewById<EditText>(R.id.edRegisterEmail).text.toString(), view!!.findViewById<AppCompatTextView>(R.id.edRegisterPhone).text.toString(), view!!.findViewById<EditText>(R.id.edRegisterAbout).text.toString())
	}
}
