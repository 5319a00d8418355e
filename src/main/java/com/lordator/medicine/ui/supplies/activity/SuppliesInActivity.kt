/*
 * Screen for putting supplies into stock: it hands the supplies id and apply flag from its intent
 * to SuppliesInViewModel, sets up the rec_supplies layout and divider, and lets the user pick an
 * in-date and confirm a save. A save result opens SuppliesInWebActivity with the saved id and
 * order number and then closes this page. The apply-type entry instead opens DrugWebActivity for a
 * result, and this page closes when that returns RESULT_OK. Each click listener ignores a repeat
 * click within 300 ms by storing the last accepted click time on its view.
 */
package com.lordator.medicine.ui.supplies.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Checkable

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.ActivityNavigator
import app.binding.getLastClickTime
import app.binding.setLastClickTime
import app.dialog.DatePickerHelper

import app.binding.SoftKeyboardHelper

import com.lordator.medicine.R
import com.lordator.medicine.bean.supplies.SuppliesSaveResultModel
import com.lordator.medicine.ui.apply.activity.DrugWebActivity
import com.lordator.medicine.ui.base.mvvm.activity.BaseActivity
import com.lordator.medicine.ui.putLibrary.weight.HelpTipsWindow
import com.lordator.medicine.ui.supplies.viewModel.SuppliesInViewModel
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import kotlinx.android.synthetic.main.activity_supplies_in.*

import java.util.Date

/**
 * 耗材入库页
 */
class SuppliesInActivity : BaseActivity() {

    /**
     * ViewModelProvider scopes the model to this activity, so it outlives configuration changes.
     */
    private val inViewModel: SuppliesInViewModel by lazy { ViewModelProvider(this).get(SuppliesInViewModel::class.java) }

    override val layoutId: Int = R.layout.activity_supplies_in

    override val pageId: Int = 16

    override fun getViewModel() = inViewModel

    /**
     * Stays null until initDatePicker runs in initView; the date click uses a safe call, so it
     * does nothing before then.
     */
    private var datePicker: DatePickerHelper? = null

    private var confirmDialog: AlertDialog? = null

    private var helpTipsWindow: HelpTipsWindow? = null

    private fun setupRecycler() {
        rec_supplies.layoutManager = LinearLayoutManager(this@SuppliesInActivity)
        rec_supplies.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.dp_10)
                .colorResId(R.color.transparent)
                .build()
        )
    }


    private fun initDatePicker() {
        datePicker = DatePickerHelper.getInstance()
        // The picked date, possibly null, goes straight to the view model.
        datePicker?.buildPicker(this, object : DatePickerHelper.OnDateSelectListener {
            override fun onSelect(date: Date?) {
                inViewModel.setInDate(date)
            }
        }, false)
    }

    private fun showConfirmDialog() {
        // The dialog is built on first use and reused afterwards. Its confirm button starts
        // saveSupplies, whose outcome comes back through saveResultLiveData.
        if (null == confirmDialog) {
            confirmDialog = AlertDialog.Builder(
                this,
                R.style.Theme_AppCompat_Light_Dialog_Alert
            )
                .setMessage("确认入库数量无误，更新当前库存")
                .setPositiveButton(
                    R.string.confirm
                ) { _: DialogInterface?, _: Int ->
                    inViewModel.saveSupplies()
                }
                .setNegativeButton(R.string.cancel, null)
                .create()
        }
        confirmDialog!!.show()
    }

    /**
     * 显示帮助提示
     */
    private fun showHelpTips(view: View) {
        // The window is created once; a tap while it is still showing does not show it again.
        if (helpTipsWindow == null)
            helpTipsWindow = HelpTipsWindow(this)
        helpTipsWindow?.let {
            if (!it.isShowing) {
                helpTipsWindow?.showPopupWindow(view)
            }
        }
    }


    /**
     * 打开DrugWebActivity，返回结果在onActivityResult中处理
     */
    private fun openApplyWeb() {
        // Returns without navigating while detail data is not loaded yet; otherwise sends type 0
        // and the detail's ApplyId as claimerId.
        val inResultModel = inViewModel.detailResultLiveData.value ?: return
        ActivityNavigator.navigateForResult(
            this,
            DrugWebActivity::class.java,
            REQUEST_CODE_DRUG_WEB,
            "type" to 0,
            "claimerId" to inResultModel.ApplyId //申领单id
        )
    }

    /**
     * GenerateType falls back to -1 when no detail is loaded. finish() closes this form after the
     * web page is opened.
     */
    private fun navigateToWeb(inResultModel: SuppliesSaveResultModel) {
        SuppliesInWebActivity.start(
            this,
            inResultModel.Id,
            inResultModel.OrderNo,
            inViewModel.detailResultLiveData.value?.GenerateType ?: -1
        )
        finish()
    }

    // 每个点击都忽略300ms内的重复点击（Checkable控件除外）
    override fun initListeners() {
        toolbar_left_im?.let { view ->
            view.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // A click is accepted only when more than 300 ms have passed since the last
                // accepted one: with the last at 1000 ms, a tap at 1250 ms is dropped and one at
                // 1301 ms passes. Checkable views are never throttled, and only accepted clicks
                // update the stored time.
                if (currentTimeMillis - view.getLastClickTime() > 300L || view is Checkable) {
                    view.setLastClickTime(currentTimeMillis)
                    finish()
                }
            }
        }
        ig_help?.let { view ->
            view.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - view.getLastClickTime() > 300L || view is Checkable) {
                    view.setLastClickTime(currentTimeMillis)
                    showHelpTips(view)
                }
            }
        }
        tv_put_time?.let { view ->
            view.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - view.getLastClickTime() > 300L || view is Checkable) {
                    view.setLastClickTime(currentTimeMillis)
                    datePicker?.showPicker()
                }
            }
        }
        tv_put_type?.let { view ->
            view.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - view.getLastClickTime() > 300L || view is Checkable) {
                    view.setLastClickTime(currentTimeMillis)
                    openApplyWeb()
                }
            }
        }
        card_save?.let { view ->
            view.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - view.getLastClickTime() > 300L || view is Checkable) {
                    view.setLastClickTime(currentTimeMillis)
                    showConfirmDialog()
                }
            }
        }
    }

    override fun initView() {

        // When the keyboard hides, focus is cleared from whichever child of nest_content holds it.
        SoftKeyboardHelper.setListener(this, object : SoftKeyboardHelper.OnSoftKeyboardChangeListener {
            override fun keyboardHide(visibleHeight: Int) {
                nest_content?.focusedChild?.clearFocus()
            }

            override fun keyboardShow(keyboardHeight: Int) {

            }

        })
        setupRecycler()
        initDatePicker()
    }


    override fun observeData() {
        // Registered before inViewModel.init below; null results are ignored.
        inViewModel.saveResultLiveData.observe(this) { inResultModel ->
            if (null == inResultModel) return@observe
            navigateToWeb(inResultModel)
        }

        // A missing apply flag reads as false; the supplies id may be null.
        inViewModel.init(
            intent.getStringExtra(EXTRA_SUPPLIES_ID),
            intent.getBooleanExtra(EXTRA_IS_APPLY_FROM, false)
        )
    }


    companion object {

        /**
         * Matched in onActivityResult to tell the DrugWebActivity result apart from others.
         */
        const val REQUEST_CODE_DRUG_WEB = 1005

        const val EXTRA_SUPPLIES_ID = "supplies_id"
        const val EXTRA_IS_APPLY_FROM = "is_apply_from"

        /**
         * Puts both values into the intent under the keys that observeData reads; isApplyFrom
         * defaults to false.
         */
        fun start(
            context: Context,
            suppliesId: String?,
            isApplyFrom: Boolean = false
        ) {
            ActivityNavigator.navigate(
                context, SuppliesInActivity::class.java,
                EXTRA_SUPPLIES_ID to suppliesId,
                EXTRA_IS_APPLY_FROM to isApplyFrom
            )
        }
    }

    /**
     * 从web页以RESULT_OK返回时关闭当前页面
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled result, leaves this page open.
        if (requestCode == REQUEST_CODE_DRUG_WEB && resultCode == RESULT_OK) {
            finish()
        }
    }
}
