/*
 * Shows a profile loaded by ProfileViewModel. onResume calls loadData, and afterViewCreated
 * observes profileData, event and userLevelResponse with viewLifecycleOwner, so updates stop once
 * the view is destroyed. The status of profileData shows or hides the loading overlay, fills the
 * text fields on success and shows an alert on error. The edit button opens ProfileEditActivity,
 * and the reload on resume refreshes the fields when the user comes back.
 */
package com.pelleren.sunvending.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.pelleren.base.repository.base.Status
import com.pelleren.sunvending.App
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.FragmentProfileBinding
import com.pelleren.sunvending.ui.MainViewModel
import com.pelleren.sunvending.ui.base.BaseViewPagerFragment
import com.pelleren.sunvending.ui.common.AppAlertDialog
import com.pelleren.sunvending.ui.profile_edit.ProfileEditActivity
import com.pelleren.sunvending.utils.isThai
import com.pelleren.utils.event.EventObserver
import com.pelleren.utils.utils.formatPhone
import com.pelleren.utils.utils.getDate
import com.pelleren.utils.utils.value

class ProfileFragment : BaseViewPagerFragment<FragmentProfileBinding>() {
    private var mainViewModel: MainViewModel? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentProfileBinding.inflate(inflater, container, false)

    private val viewModel: ProfileViewModel by viewModel()

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {

        // mainViewModel is scoped to the owner held by App, so it stays null when
        // App.mainViewModelStoreOwner is null.
        App.mainViewModelStoreOwner?.let { viewModelStoreOwner ->
            mainViewModel = ViewModelProvider(viewModelStoreOwner).get(MainViewModel::class.java)
        }

        // Asks the window to keep the soft keyboard hidden while this screen is shown.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        binding.toolbar.setOnNavigationClickListener {
            requireActivity().finish()
        }

        binding.btnEdit.setOnClickListener {
            requireContext().let {
                startActivity(ProfileEditActivity.newIntent(it))
            }
        }
        viewModel.profileData.observe(viewLifecycleOwner) {
            if (it?.status == Status.SUCCESS) {
                binding.loadingView.root.visibility = View.GONE
                it?.data?.let { profile ->
                    binding.tvDisplayName.text = profile.name
                    // Birth date is stored in seconds
                    binding.tvBirthDate.text = profile.birthDate?.let { birthdate ->
                        getDate(
                            birthdate * 1000,
                            7,
                            thai = isThai()
                        )
                    } ?: "-"
                    // Each text field passes "-" to value, matching the "-" shown for a missing
                    // birth date.
                    binding.tvPhone.text = profile.contactNumber.value("-").formatPhone()
                    binding.tvEmail.text = profile.email.value("-")
                    binding.tvAddress.text = profile.address.value("-")
                    binding.userLevel.setProfilePage(profile)
                    binding.userLevel.setProfile(profile)
                }
            } else if (it?.status == Status.ERROR) {
                binding.loadingView.root.visibility = View.GONE
                AppAlertDialog(requireContext()).onBind(
                    title = getString(R.string.notification_title),
                    content = it?.message?.resolve(this.requireContext()).value(),
                    positive = getString(R.string.action_ok)
                ).show()
            } else if (it?.status == Status.LOADING) {
                // A null value or any other status leaves the overlay as it is.
                binding.loadingView.root.visibility = View.VISIBLE
            }
        }
        viewModel.event.observe(
            viewLifecycleOwner, EventObserver {
                when (it) {
                    is ProfileViewModelEvent.Failure -> {
                        // Failure events show an alert with only the resolved message, without the
                        // title and OK text of the error alert above.
                        AppAlertDialog(requireActivity()).onBind(
                            content =it.message.resolve(this.requireContext())
                        ).show()

                    }
                }
            }
        )

        // Level data arrives apart from the profile, so userLevel is updated by both observers.
        viewModel.userLevelResponse.observe(viewLifecycleOwner) {
            binding.userLevel.setUserLevelData(it)
        }
    }
    /**
     * Reloads on every resume, the first one included, so coming back from ProfileEditActivity
     * fetches fresh data.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadData()
    }
    override fun onFirstEnterFragment() {
    }


}
