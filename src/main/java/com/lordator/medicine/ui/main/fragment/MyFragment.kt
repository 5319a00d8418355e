/*
 * Shows the user's profile page, with entries that open the profile and about screens or run an
 * update check. The user is reloaded through MyViewModel each time the fragment starts. The five
 * entry views share one debounced click handler that dispatches by view id.
 */
package com.lordator.medicine.ui.main.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityNavigator
import app.binding.AppUpdater
import app.binding.ToastUtils
import app.binding.setOnDebounceClickListener
import com.lordator.medicine.R
import com.lordator.medicine.ui.base.mvvm.fragment.BaseFragment
import com.lordator.medicine.ui.main.viewModel.MyViewModel
import com.lordator.medicine.ui.me.activity.AboutUsActivity
import com.lordator.medicine.ui.me.activity.ProfileActivity
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseViewModel
import kotlinx.android.synthetic.main.fg_my.*

class MyFragment : BaseFragment(), View.OnClickListener {

    override fun getLayoutId() = R.layout.fg_my

    override fun getVariableId() = 8


    override fun getViewModel(): BaseViewModel = viewModel
    private val viewModel by lazy {
        ViewModelProvider(this).get(MyViewModel::class.java)
    }

    override fun initListeners() {
        // Safe calls skip any of these views that is null.
        tv_view_profile?.setOnDebounceClickListener(this)
        tv_clear?.setOnDebounceClickListener(this)
        tv_feedback?.setOnDebounceClickListener(this)
        tv_about?.setOnDebounceClickListener(this)
        tv_update?.setOnDebounceClickListener(this)
    }

    // Ids come from com.lordator.scanner.R. Any id not listed here does nothing.
    override fun onClick(v: View?) {
        when (v?.id) {
            com.lordator.scanner.R.id.tv_view_profile -> ActivityNavigator.navigate(requireContext(), ProfileActivity::class.java)
            com.lordator.scanner.R.id.tv_clear -> {
            }
            com.lordator.scanner.R.id.tv_feedback -> {
            }
            com.lordator.scanner.R.id.tv_about -> ActivityNavigator.navigate(requireContext(), AboutUsActivity::class.java)
            com.lordator.scanner.R.id.tv_update -> checkUpdate()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from ProfileActivity reloads the user.
        viewModel.loadUser()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The loading indicator shown here is dismissed first in both callbacks, so every outcome
    // hides it. The update prompt appears only when a version comes back with a non-empty apk URL;
    // otherwise the no_version message is shown. On failure the error text is shown, or
    // version_info when that text is null or empty.
    private fun checkUpdate() {
        toggleLoading()
        // Runs in lifecycleScope, so the check is tied to this fragment's lifecycle.
        AppUpdater.getInstance()
            .checkUpgrade(
                lifecycleScope,
                { version, apkUrl ->
                    dismissLoading()
                    if (version != null && !apkUrl.isNullOrEmpty()) {
                        AppUpdater.getInstance().showUpdateTips(requireActivity(), version, apkUrl)
                    } else {
                        ToastUtils.showSuccess(getString(R.string.no_version))
                    }
                },
                {
                    dismissLoading()
                    ToastUtils.showSuccess(
                        if (it.isNullOrEmpty()) {
                            getString(R.string.version_info)
                        } else {
                            it
                        }
                    )
                }
            )
    }
}
