/*
 * Runs the change-password screen: three password fields, each with a show/hide toggle, plus five
 * rule icons that reflect the new password. Each keystroke in any field recomputes whether the
 * confirm button is enabled; the new-password field first refreshes the rule icons, and the button
 * state is then read from those icons. Confirm opens a dialog whose positive action passes all
 * three strings to SettingViewModel.validatePass. The view model answers through event, which
 * shows either a failure alert or a success dialog, and through loadingState, which toggles the
 * loading overlay.
 */
package com.pelleren.sunvending.ui.setting.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.FragmentSettingChangePasswordBinding
import com.pelleren.sunvending.ui.base.BaseFragment
import com.pelleren.sunvending.ui.common.AppAlertDialog
import com.pelleren.sunvending.ui.common.AppConfirmDialog
import com.pelleren.sunvending.ui.setting.SettingViewModel
import com.pelleren.sunvending.ui.setting.SettingViewModelEvent
import com.pelleren.sunvending.utils.toggleView
import com.pelleren.utils.event.EventObserver
import com.pelleren.utils.utils.isSpecialChar
import com.pelleren.utils.utils.view.string
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingChangePasswordFragment :
    BaseFragment<FragmentSettingChangePasswordBinding>() {
    private val settingViewModel : SettingViewModel by viewModel()
    private var confirmDialog: AppConfirmDialog? = null
    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentSettingChangePasswordBinding {
        return FragmentSettingChangePasswordBinding.inflate(layoutInflater)
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            toolbar.setOnNavigationClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            ivHideOldPass.setOnClickListener {
                edtOldPassword.toggleView(
                    requireContext(), ivHideOldPass
                )
            }

            ivHidePass.setOnClickListener {
                edtPassword.toggleView(
                    requireContext(), ivHidePass
                )
            }

            ivHideConfirmPass.setOnClickListener {
                edtConfirmPassword.toggleView(
                    requireContext(), ivHideConfirmPass
                )
            }
            btnConfirm.setOnClickListener {
                // A new dialog is built on every tap and replaces the one held before, reading the
                // three fields only when its positive button is pressed.
                confirmDialog = AppConfirmDialog(requireContext()).onBind(
                    title = getString(R.string.forgot_password_confirm_change_password),
                    content = "",
                    positive = getString(R.string.action_confirm),
                    positiveCallback = {
                        settingViewModel.validatePass(
                            edtOldPassword.string(),
                            edtPassword.string(),
                            edtConfirmPassword.string()
                        )
                    },
                    negative = getString(R.string.action_cancel),
                )

                // Copied to a local so the null check smart-casts; confirmDialog is a mutable
                // property and cannot be smart-cast directly.
                val dialog = confirmDialog
                // Showing is skipped if this dialog is already up or the activity is destroyed,
                // since a dialog cannot be shown on a dead window.
                if (dialog != null && !dialog.isShowing() && !requireActivity().isDestroyed) {
                    confirmDialog?.show()
                }
            }

            // Changes to the old or confirm field do not touch the rule icons, so their content
            // never decides whether the button is enabled; they only re-run the check.
            edtOldPassword.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    setButtonState()
                }

                override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
            edtPassword.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // Order matters: the icons must be updated before setButtonState, which reads
                    // their selected state rather than the text.
                    checkPasswordCondition()
                    setButtonState()
                }

                override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
            edtConfirmPassword.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    setButtonState()
                }

                override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })

            // On ChangePasswordSuccess, the single-button dialog's close action finishes the whole
            // activity, not just this fragment.
            settingViewModel.event.observe(viewLifecycleOwner, EventObserver {
                when (it) {
                    is SettingViewModelEvent.Failure -> {
                        AppAlertDialog(requireActivity()).onBind(
                            content = it.message.resolve(requireContext())
                        ).show()
                    }
                    is SettingViewModelEvent.ChangePasswordSuccess -> {
                        AppConfirmDialog(requireActivity()).onBind(
                            title = getString(R.string.change_password_txt_success),
                            content = "",
                            positive = getString(R.string.action_close),
                            positiveCallback = {
                                requireActivity().finish()
                            }
                        ).apply {
                            hideNegativeButton()
                            show()
                        }
                    }
                }
            })

            // The overlay starts hidden and only appears once loadingState emits true.
            loadingView.root.visibility = View.GONE
            settingViewModel.loadingState.observe(viewLifecycleOwner, EventObserver {
                if (it) {
                    binding.loadingView.root.visibility = View.VISIBLE
                } else {
                    binding.loadingView.root.visibility = View.GONE
                }
            })
        }
    }

    // Marks each password rule icon as met or not for the new password.
    private fun checkPasswordCondition() {
        binding.apply {
            edtPassword.let {
                // Example: "Abcdefg1" has 8 characters, a digit, a lowercase and an uppercase
                // letter, so icons 1–4 are selected; "abc" selects only icon 3.
                binding.icCondition1.isSelected = it.length() >= 8
                binding.icCondition2.isSelected = it.string().contains("[0-9]".toRegex())
                binding.icCondition3.isSelected = it.string().contains("[a-z]".toRegex())
                binding.icCondition4.isSelected = it.string().contains("[A-Z]".toRegex())
                // Negated: this icon is selected when isSpecialChar returns false for the text.
                binding.icCondition5.isSelected = !(it.string().isSpecialChar())
            }
        }
    }

    /**
     * Enables confirm only when all five rule icons are selected, so it is correct only after
     * checkPasswordCondition has run for the current new password.
     */
    private fun setButtonState() {
        binding.apply {
            btnConfirm.isEnabled =
                (icCondition1.isSelected && icCondition2.isSelected && icCondition3.isSelected && icCondition4.isSelected && icCondition5.isSelected)
        }
    }
}
