/*
 * Shows the screen for taking items out of stock, with data and actions held by
 * SuppliesOutViewModel. initView sets up the toolbar, the list and the date picker. observeData
 * subscribes to the save result first and then passes the intent extras to setSource. Adapter
 * callbacks open a BatchSelectDialog, which reports the chosen batches back through selectBatch.
 * When a non-null save result arrives, the screen sums up the items, opens CourierDetailActivity
 * and finishes itself.
 */
package com.lordator.medicine.ui.supplies.activity

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordator.medicine.R
import com.lordator.medicine.bean.check.SaveCheckResultBean
import com.lordator.medicine.bean.supplies.SuppliesBatchModel
import com.lordator.medicine.bean.supplies.SuppliesOutDataModel
import com.lordator.medicine.ui.base.mvvm.activity.BaseActivity
import com.lordator.medicine.ui.courier.CourierDetailActivity
import com.lordator.medicine.ui.main.weight.ToolBar
import com.lordator.medicine.ui.supplies.adapter.SuppliesModelAdapter
import com.lordator.medicine.ui.supplies.viewModel.SuppliesOutViewModel
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import app.dialog.BatchSelectDialog
import app.dialog.DatePickerHelper
import app.binding.ActivityNavigator
import java.math.BigDecimal
import java.util.Date

/**
 * @functional : 物品出库
 */
class SuppliesOutActivity : BaseActivity(), SuppliesModelAdapter.ItemChildListener{
    /**
     * ViewModelProvider scopes the instance to this activity, so it outlives configuration
     * changes; lazy delays creating it until first use.
     */
    private val outViewModel by lazy {
        ViewModelProvider(this).get(SuppliesOutViewModel::class.java)
    }

    /**
     * Created on first use in showBatchDialog and then reused, so one dialog instance serves every
     * item.
     */
    private var batchDialog: BatchSelectDialog? = null
    private var timePicker: DatePickerHelper? = null
    companion object {
        const val EXTRA_SUPPLIES_ID = "supplies_id"
        const val EXTRA_IS_APPLY_FROM= "is_apply_from"

        /**
         * suppliesId may be null, and isApplyFrom defaults to false; observeData reads both back
         * with the same keys.
         */
        fun start(context: Context, suppliesId: String?, isApplyFrom: Boolean = false) {
            ActivityNavigator.navigate(
                context, SuppliesOutActivity::class.java,
                EXTRA_SUPPLIES_ID to suppliesId,
                EXTRA_IS_APPLY_FROM to isApplyFrom
            )
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_supplies_out
    override fun getViewModel(): SuppliesOutViewModel = outViewModel
    override val pageId: Int
        get() = 19

    override fun initView() {
        initToolbar()
        initRecyclerView()
        initDatePicker()
    }

    override fun initListeners() {
        findViewById<TextView>(R.id.tv_put_time)?.setOnClickListener {
            timePicker?.showPicker()
        }
    }

    override fun observeData() {
        // Null emissions are ignored, so only a real save result leads on to the courier screen.
        outViewModel.getSaveResultLiveData().observe(this){
            if (it ==null){
                return@observe
            }
            goToCourierDetail(it)
        }
        // A missing is_apply_from extra is read as false.
        outViewModel.setSource(intent.getStringExtra(EXTRA_SUPPLIES_ID), intent.getBooleanExtra(
            EXTRA_IS_APPLY_FROM, false))
    }

    /**
     * 易耗品的领取列表
     */
    private fun initRecyclerView(){
        findViewById<RecyclerView>(R.id.rec_supplies).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rec_supplies).addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.dp_10).colorResId( R.color.transparent ).build()
        )
        // Registering this activity routes the adapter's item callbacks to onChildActualChanged
        // and onGroupItemClicked below.
        outViewModel.adapter.setItemChildDataListener(this)
    }

    /**
     * 初始化选择时间
     */
    private fun initDatePicker(){
        timePicker = DatePickerHelper.getInstance()
        timePicker?.buildPicker(this, object : DatePickerHelper.OnDateSelectListener  {
            override fun onSelect(date: Date?) {
                // The picked date, which may be null, is stored in the view model as the out date.
                outViewModel.setOutDate(date)
            }
        },false)
    }

    private fun initToolbar(){
        val titleView = findViewById<ToolBar>(R.id.toolbar)
        with(titleView){
            leftIm.setOnClickListener {
                finish()
            }
        }
    }

    /**
     * 点击批号弹窗
     */
    private fun showBatchDialog(b : SuppliesOutDataModel?, c: SuppliesOutDataModel){
        if (batchDialog ==null){
            batchDialog = BatchSelectDialog(this)
        }
        // A second call while the dialog is still showing only closes it, so the call works as a
        // toggle.
        if (batchDialog!!.isShowing){
            batchDialog?.dismiss()
            return
        }

        // 设置弹窗功能
        batchDialog?.setOnSelectListener(object : BatchSelectDialog.OnSelectListener {
            override fun onSelect(selectSize: Double, selectData: List<SuppliesBatchModel>) {
                outViewModel.selectBatch(b, c, selectSize, selectData)
            }
        })
        batchDialog?.show()
        batchDialog?.setShouldCount(c.ShouldCount)
        batchDialog?.setUnitName(c.UnitName)
        batchDialog?.setBatchInfo(c.BatchNoInStock,c.MaterialBatchNumber)
    }


    /**
     * 保存成功之后跳转到快递信息
     */
    private fun goToCourierDetail(checkResultBean: SaveCheckResultBean) {
        // Joins every non-empty MedicineName with commas; empty names are skipped and so add no
        // stray separator.
        val names = StringBuffer()
        val items = outViewModel.getDataList()
        var total = 0.0
        items.forEach {
            if (!it.MedicineName.isNullOrEmpty()){
                names.append(it.MedicineName).append(",")
            }
            // Summing through BigDecimal.valueOf keeps decimal results exact, e.g. 0.1 + 0.2 gives
            // 0.3 rather than 0.30000000000000004.
            total = BigDecimal.valueOf(total).add(BigDecimal.valueOf(it.actualCount)).toDouble()
        }

        var namesStr = names.toString()
        // Strips the last separator, e.g. "A,B," becomes "A,B"; an empty string stays empty.
        if (namesStr.isNotEmpty() && namesStr.endsWith(",")) {
            namesStr = namesStr.substring(0, namesStr.length -1)
        }
        // If no detail has loaded yet, the house name passed on is null.
        val detailBean =outViewModel.getDetailLiveData().value
       // total.toInt() cuts off the fraction, so a total of 2.7 is passed as 2.
       CourierDetailActivity.start(
           this@SuppliesOutActivity,
           checkResultBean.Id,
           checkResultBean.OrderNo,
           detailBean?.InHouseName,
           namesStr,
           total.toInt(),
           0
       )
       // Finishing here means going back from the courier screen skips this screen.
       finish()
   }

    /**
     * Looks up the group and then its detail entry; if either is missing, nothing happens,
     * otherwise both go to the batch dialog.
     */
    override fun onChildActualChanged(
        groupPosition: Int,
        groupDataPosition: Int,
        childPosition: Int
    ) {
        val data = outViewModel.getItemAt(groupPosition)
        if (data == null){
            return
        }
        val finalData = outViewModel.getGroupDetail(data, groupDataPosition)?: return
        // 弹窗
        showBatchDialog(data, finalData)
    }

    /**
     * Passes null as the parent, so selectBatch gets only the group item itself.
     */
    override fun onGroupItemClicked(groupPosition: Int, groupDataPosition: Int) {
        val groupItem = outViewModel.getItemAt(groupPosition)?: return
        showBatchDialog(null, groupItem)
    }
}
