/*
 * Shows a list of roles to pick from. Taps go to RoleListViewModel.selectRole, and when the model
 * sets selectionDone to true the screen opens the program detail page and closes itself.
 */
package com.lordator.medicine.ui.terms.activity

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityNavigator
import com.lordator.medicine.ui.base.mvvm.activity.BaseRecActivity
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseViewModel
import com.lordator.medicine.ui.terms.viewModel.RoleListViewModel

class RoleListActivity : BaseRecActivity() {

    private val viewModel: RoleListViewModel by lazy {
        ViewModelProvider(this).get(RoleListViewModel::class.java)
    }

    /**
     * Pull-to-refresh and load-more are both turned off for this list.
     */
    override fun isRefreshEnabled() = false

    override fun isLoadMoreEnabled() = false

    override fun getTitleText(): String = "请选择"

    override fun getRecViewModel(): RoleListViewModel = viewModel

    override fun getViewModel(): BaseViewModel = getRecViewModel()

    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(this)
    }

    override fun onItemClick(position: Int) {
        getRecViewModel().selectRole(position)
    }

    override fun observeData() {
        super.observeData()
        getRecViewModel().selectionDone.observe(this, Observer { done ->
            if (done != null && done) {
                ActivityNavigator.navigate(this, ProgramDetailActivity::class.java)
                finish()
            }
        })
    }
}
