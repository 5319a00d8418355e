/*
 * Shows the stock detail list for one item. BaseRecActivity supplies the list screen, while this
 * class gives a linear layout, a title and a SuppliesLibViewModel obtained lazily from
 * ViewModelProvider, so the same instance survives configuration changes. The three intent extras
 * written by start go to setQueryParams after the base observeData runs. Item clicks do nothing.
 */
package com.lordator.medicine.ui.check.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordator.medicine.ui.base.mvvm.activity.BaseRecActivity
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseViewModel
import com.lordator.medicine.ui.check.viewModel.SuppliesLibViewModel

class SuppliesLibActivity : BaseRecActivity() {

    private val viewModel: SuppliesLibViewModel by lazy {
            ViewModelProvider(this).get(SuppliesLibViewModel::class.java)
        }

    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(this)
    }

    /**
     * Returns the same instance as getRecViewModel, so base-class code and this class share one
     * view model.
     */
    override fun getViewModel(): BaseViewModel {
        return getRecViewModel()
    }

    override fun observeData() {
        super.observeData()
        intent.run {
            getRecViewModel().setQueryParams(intent.getStringExtra(EXTRA_CONVERSION_ID),
                    intent.getStringExtra(EXTRA_MED_ID), intent.getStringExtra(EXTRA_HOUSE_ID))
        }
    }

    override fun onItemClick(position: Int) {  }

    override fun getTitleText(): String {
        return "库存明细"
    }

    override fun getRecViewModel(): SuppliesLibViewModel {
        return viewModel
    }

    companion object {

        /**
         * 药品 id
         */
        const val EXTRA_MED_ID = "med_id"

        const val EXTRA_CONVERSION_ID = "conversion_id"

        /**
         * Private, so only start can write the house id extra; getStringExtra yields null for any
         * extra not supplied.
         */
        private const val EXTRA_HOUSE_ID = "house_id"


        /**
         * 开启库存明细页面
         * @param medId 药品 id
         */
        fun start(context: Context, conversionId: String?, medId: String?, hosId: String?) {
            context.startActivity(Intent(context, SuppliesLibActivity::class.java)
                .putExtra(EXTRA_MED_ID, medId)
                .putExtra(EXTRA_CONVERSION_ID, conversionId)
                .putExtra(EXTRA_HOUSE_ID, hosId))
        }
    }
}
