/*
 * Lets the user view and edit their profile: photo, name, birth date, contact number, email and a
 * Thai-style address with province, district, subdistrict and zipcode. Data loads through
 * ProfileEditViewModel, whose profileData LiveData fills the form. Province, district, subdistrict
 * and zipcode are driven by the view model's lists and selection LiveData. The fragment keeps only
 * the picked birth date, the contact number and the display name itself, and sends the rest to
 * updateProfile when saving. Success and failure arrive as one-shot events that show dialogs, and
 * a successful save refreshes the shared MainViewModel and closes the activity.
 */
package com.pelleren.sunvending.ui.profile_edit

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import coil.load
import com.brucetoo.pickview.popwindow.DatePickerPopWin
import com.pelleren.base.repository.base.Status
import com.pelleren.sunvending.App
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.FragmentProfileEditBinding
import com.pelleren.sunvending.databinding.LayoutSelecterBinding
import com.pelleren.sunvending.ui.MainViewModel
import com.pelleren.sunvending.ui.base.BaseViewPagerFragment
import com.pelleren.sunvending.ui.change_mobile.ChangeMobileActivity
import com.pelleren.sunvending.ui.common.AppAlertDialog
import com.pelleren.sunvending.ui.common.AppBottomSheetPhotoDialog
import com.pelleren.sunvending.ui.history.adapter.SelectMonthAdapter
import com.pelleren.sunvending.ui.interfaces.OnItemAdapterClickListener
import com.pelleren.sunvending.utils.filterNoSymbol
import com.pelleren.sunvending.utils.isThai
import com.pelleren.utils.event.EventObserver
import com.pelleren.utils.utils.color
import com.pelleren.utils.utils.formatPhone
import com.pelleren.utils.utils.getDate
import com.pelleren.utils.utils.getMonths
import com.pelleren.utils.utils.isMobile
import com.pelleren.utils.utils.value
import com.pelleren.utils.utils.view.hideOrShow
import com.pelleren.utils.utils.view.setUnderline
import com.pelleren.utils.utils.view.string
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.util.Calendar

class ProfileEditFragment : BaseViewPagerFragment<FragmentProfileEditBinding>() {

    private val viewModel by viewModel<ProfileEditViewModel>()
    /**
     * Only set when App exposes a main ViewModelStoreOwner. While it stays null, the refresh after
     * a successful save is skipped.
     */
    var mainViewModel: MainViewModel? = null
    /**
     * Kept in a field so the same instance can be added and removed as focus changes and detached
     * in onDestroyView.
     */
    private var zipcodeTextWatcher: TextWatcher? = null

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment is started. Any result other than RESULT_OK leaves the form untouched.
     */
    private val changeMobileResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.loadData()
        }
    }

    private var mContactNumber: String? = ""
    /**
     * Birth date in epoch seconds, as loaded from the profile or picked. It stays null when
     * nothing valid is chosen, and null is what updateProfile receives.
     */
    private var appBirthDate: Long? = null
    /**
     * One adapter instance is shared by the province, district and subdistrict popups. Each popup
     * replaces its data and click listener.
     */
    private val adapterZipcode = SelectMonthAdapter()
    /**
     * Built from the loaded first and last name and passed to ChangeMobileActivity.
     */
    private var mName: String = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProfileEditBinding {
        return FragmentProfileEditBinding.inflate(inflater, container, false)
    }

    override fun onFirstEnterFragment() {
        viewModel.loadData()
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // Takes the MainViewModel from the app-level store owner rather than this fragment, so the
        // refresh call after saving reaches the instance the main screen observes.
        App.mainViewModelStoreOwner?.let { mainViewModel = ViewModelProvider(it).get(MainViewModel::class.java) }
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        binding.toolbar.setOnNavigationClickListener { requireActivity().finish() }

        binding.layoutImageProfile.setOnClickListener {
            val dialog = AppBottomSheetPhotoDialog.newInstanceWithCrop(1f, 1f, 400, 400)
            // A null path leaves both the shown image and the file queued in the view model
            // unchanged. Otherwise the picked file is previewed and queued for upload at the same
            // time.
            dialog.setCallback { path ->
                path?.let {
                    val file = File(it)
                    binding.imgProfile.load(file)
                    viewModel.storeFile(file)
                }
            }
            dialog.show(childFragmentManager, "PICKER")
        }

        binding.edtFirstName.filterNoSymbol()
        binding.edtLastName.filterNoSymbol()

        binding.tvEditMobile.setUnderline()
        binding.tvEditMobile.setOnClickListener {
            changeMobileResult.launch(ChangeMobileActivity.newIntent(requireActivity(), mName))
        }

        // Year, month and day all open the same picker, which fills all three fields together.
        binding.edtYear.setOnClickListener {
            setDatePicker()
        }

        binding.edtMonth.setOnClickListener {
            setDatePicker()
        }

        binding.edtDay.setOnClickListener {
            setDatePicker()
        }

        // The first name, last name and phone watchers all re-run checkButtonState, so Save is
        // enabled only while the whole form passes validation.
        binding.edtFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkButtonState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.edtLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkButtonState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.edtPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkButtonState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        zipcodeTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            // Reads the field itself rather than s. Each keystroke is forwarded to the view model,
            // which owns the zipcode lookup.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onZipcodeInputChanged(binding.edtZipcode.string())
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }

        // The zipcode watcher is only active while the field has focus
        binding.edtZipcode.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Adding the watcher only on focus means the setText(zipcode) from the loaded
                // profile, done while the field is unfocused, does not fire a zipcode lookup.
                binding.edtZipcode.addTextChangedListener(zipcodeTextWatcher)
            } else {
                binding.edtZipcode.removeTextChangedListener(zipcodeTextWatcher)
            }
        }

        binding.edtProvince.setOnClickListener {
            selectedMonth(it, province = true)
        }

        binding.edtDistrict.setOnClickListener {
            selectedMonth(it, district = true)
        }

        binding.edtSubDistrict.setOnClickListener {
            selectedMonth(it, subdistrict = true)
        }

        binding.btnSave.setOnClickListener {
            // The birth date comes from appBirthDate, not from the text fields, and the phone
            // number is not sent because it is changed only through ChangeMobileActivity.
            // Province, district, subdistrict and zipcode are not passed here, so they come from
            // selections held by the view model.
            viewModel.updateProfile(
                binding.edtFirstName.string(),
                binding.edtLastName.string(),
                appBirthDate,
                binding.edtEmail.string(),
                binding.edtHomeNo.string(),
                binding.edtMoo.string(),
                binding.edtBuilding.string(),
                binding.edtSoi.string(),
                binding.edtRoad.string()
            )
        }

        viewModel.profileData.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    progress.dismiss()

                    // A SUCCESS with null data only hides the progress dialog and leaves the form
                    // as it was.
                    it.data?.apply {
                        binding.imgProfile.load(viewModel.profileImage(userId))
                        binding.edtFirstName.setText(firstName.value())
                        binding.edtLastName.setText(lastName.value())

                        birthDate?.let { birth ->
                            appBirthDate = birth
                            // Birth date is stored in seconds
                            birth.times(1000).apply {
                                // For example, a stored 946684800 becomes 946684800000 ms before
                                // formatting. Year, month name and day are each formatted
                                // separately, in Thai when isThai() is true.
                                binding.edtYear.setText(getDate(this, 7, "yyyy", isThai()).value())
                                binding.edtMonth.setText(getDate(this, 7, "MMMM", isThai()))
                                binding.edtDay.setText(getDate(this, 7, "dd", isThai()))
                            }

                            // A birth date that already exists on the profile locks the date
                            // fields, so setDatePicker can then be reached only when the profile
                            // has no birth date.
                            binding.tvTitleDateOfBirth.isEnabled = false
                            binding.edtYear.isEnabled = false
                            binding.edtMonth.isEnabled = false
                            binding.edtDay.isEnabled = false
                        }

                        mContactNumber = contactNumber
                        mName = "$firstName $lastName"
                        binding.edtPhoneNumber.setText(contactNumber?.formatPhone())

                        extensionJsonProperty?.let {
                            // The visibility of the edit-mobile link changes only when this key
                            // holds a Boolean. A missing key or any other type leaves the link as
                            // the layout defines it.
                            val canChangeContactNumber = it["CanChangeContactNumber".trim()]

                            if (canChangeContactNumber is Boolean) {
                                binding.tvEditMobile.hideOrShow(canChangeContactNumber)
                            }
                        }

                        binding.edtEmail.setText(email)
                        binding.edtHomeNo.setText(number)
                        binding.edtMoo.setText(moo)
                        binding.edtBuilding.setText(village)
                        binding.edtSoi.setText(soi)
                        binding.edtRoad.setText(road)
                        binding.edtZipcode.setText(zipcode)
                    }
                }

                Status.ERROR -> {
                    progress.dismiss()

                    AppAlertDialog(requireContext()).onBind(getString(R.string.notification_title), it.message?.resolve(requireContext()).value(), positive = "ตกลง").show()
                }

                Status.LOADING -> {
                    progress.show()
                }

                else -> Unit
            }
        }

        viewModel.event.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is ProfileEditViewModelEvent.UploadSuccess -> {
                    AppAlertDialog(requireActivity()).onBind(content = it.message.resolve(requireContext()),
                        positiveCallback = {
                            mainViewModel?.callRefreshMain()
                            requireActivity().finish()
                        }).show()
                }

                is ProfileEditViewModelEvent.Failure -> {
                    AppAlertDialog(requireActivity()).onBind(content = it.message.resolve(requireContext())).show()
                }

                is ProfileEditViewModelEvent.ClearAddress -> Unit
            }
        })

        // Separate from the LOADING status of profileData. This stream drives the same progress
        // dialog for the view model's other operations.
        viewModel.loadingState.observe(viewLifecycleOwner, EventObserver { isShow ->
            if (isShow) {
                progress.show()
            } else {
                progress.dismiss()
            }
        })

        // A null selection clears the field. The view model can use this to reset dependent
        // levels, for example the district and subdistrict after the province changes.
        viewModel.province.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.edtProvince.setText(it.provinceName)
            } else {
                binding.edtProvince.setText("")
            }
        }

        viewModel.district.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.edtDistrict.setText(it.districtName)
            } else {
                binding.edtDistrict.setText("")
            }
        }

        viewModel.subdistrict.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.edtSubDistrict.setText(it.subDistrictName)
            } else {
                binding.edtSubDistrict.setText("")
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the zipcode watcher so the destroyed view's field no longer calls into the view
        // model.
        zipcodeTextWatcher?.let { binding.edtZipcode.removeTextChangedListener(it) }
        zipcodeTextWatcher = null
    }

    private fun setDatePicker() {
        val calendar = Calendar.getInstance()
        val builder = DatePickerPopWin.Builder(requireContext()) { year, month, day, _ ->
            // The picker returns Buddhist era years
            if ((calendar.get(Calendar.YEAR) - (year - 543)) < 20) {
                AppAlertDialog(requireContext()).onBind(getString(R.string.notification_title), getString(R.string.register_underage), positive = "ตกลง").show()
                appBirthDate = null
                binding.edtYear.text.clear()
                binding.edtMonth.text.clear()
                binding.edtDay.text.clear()
            } else {
                // The picked month is shifted down by one to Calendar's zero-based months. The
                // time of day from getInstance is kept, and the result is then truncated to whole
                // seconds to match the stored format.
                calendar.set(year - 543, month - 1, day)
                appBirthDate = calendar.timeInMillis.div(1000)

                binding.edtYear.setText(getDate(calendar.timeInMillis, 7, "yyyy", isThai()))
                binding.edtMonth.setText(getDate(calendar.timeInMillis, 7, "MMMM", isThai()))
                binding.edtDay.setText(getDate(calendar.timeInMillis, 7, "dd", isThai()))
            }
        }
        val currentDate = Calendar.getInstance()

        appBirthDate?.let {
            currentDate.timeInMillis = it.times(1000)
        }

        builder.textConfirm("Confirm")
            .textCancel("Cancel")
            .colorConfirm(requireContext().color(R.color.primary_red))
            .setMonth(getMonths(true).toTypedArray())
            .setEnglishLanguage(false)

        val minDate = Calendar.getInstance()
        // Sets the earliest selectable date near the start of 1900. The latest is the current
        // moment, so future dates cannot be picked.
        minDate.set(Calendar.DAY_OF_YEAR, 1)
        minDate.set(Calendar.MONTH, 0)
        minDate.set(Calendar.YEAR, 1900)

        builder.setMinCalendar(minDate)
        builder.setMaxCalendar(Calendar.getInstance())

        builder.build().showPopWin(requireActivity())
    }

    /**
     * Hyphens are stripped before isMobile, so a formatted value such as 080-123-4567 is checked
     * as 0801234567. Empty first or last names keep Save disabled.
     */
    private fun checkButtonState() {
        val isValidForm =
            binding.edtFirstName.string().isNotEmpty() && binding.edtLastName.string().isNotEmpty() && binding.edtPhoneNumber.string().replace("-",
                "").isMobile()

        binding.btnSave.isEnabled = isValidForm
    }

    /**
     * Exactly one flag is expected. With none set, the list is empty, and a click then does
     * nothing because no branch matches.
     */
    private fun selectedMonth(view: View, province: Boolean = false, district: Boolean = false, subdistrict: Boolean = false) {
        val bindingSelect = LayoutSelecterBinding.inflate(LayoutInflater.from(requireContext()))

        val popupWindow = PopupWindow(requireContext()).also { pw ->
            pw.contentView = bindingSelect.root
            pw.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Uses the anchor's measured width so the dropdown lines up with the field. This
            // relies on the anchor having been laid out already.
            pw.width = view.measuredWidth
            pw.isOutsideTouchable = true
            pw.isFocusable = true
        }

        val list = when {
            province -> {
                // Names are taken in list order, and null names become empty strings below. This
                // keeps adapter positions aligned with the view model lists, since the click
                // handler indexes back into those lists by position.
                viewModel.provinceList.map {
                    it.provinceName
                }
            }

            district -> {
                viewModel.districtList.map {
                    it.districtName
                }
            }

            subdistrict -> {
                viewModel.subDistrictList.map {
                    it.subDistrictName
                }
            }

            else -> arrayListOf()
        }

        bindingSelect.llSelectMonth.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        adapterZipcode.data = list.map { it.orEmpty() }
        bindingSelect.recyclerView.adapter = adapterZipcode
        // The listener is replaced on every open. It captures this call's flags and popupWindow,
        // so a click selects from the list this popup showed and then closes it.
        adapterZipcode.onItemAdapterClickListener = object : OnItemAdapterClickListener {
            override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                // Items that are not Strings are ignored and the popup stays open.
                if (item is String) {
                    when {
                        province -> {
                            viewModel.selectProvince(viewModel.provinceList[position])
                        }

                        district -> {
                            viewModel.selectDistrict(viewModel.districtList[position])
                        }

                        subdistrict -> {
                            viewModel.selectSubDistrict(viewModel.subDistrictList[position])
                        }
                    }
                    popupWindow.dismiss()
                }
            }
        }
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        // The popup is focusable and touchable outside, so a touch outside or back dismisses it
        // without a selection.
        popupWindow.showAsDropDown(view, 0, 0)
    }

}
