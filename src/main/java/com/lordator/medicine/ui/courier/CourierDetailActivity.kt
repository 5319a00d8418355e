/*
 * Shows the courier-detail page for a claim: the launch extras are handed to
 * CourierDetailViewModel, the user picks an express company from ExpressDialog and can fill the
 * tracking number by scanning a code. The view model's LiveData drives the page. fromTypeData
 * decides whether the toolbar's right text appears, and a true savingData hands the claim data on
 * to SuppliesOutWebActivity and closes this page. Every click handler drops repeat taps that come
 * within 300 ms of the last accepted tap on the same view.
 */
package com.lordator.medicine.ui.courier

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import app.binding.ActivityNavigator
import app.binding.getLastClickTime
import app.binding.setLastClickTime
import com.lordator.medicine.R
import com.lordator.medicine.bean.scan.ExpressBean
import com.lordator.medicine.ui.base.mvvm.activity.BaseActivity
import com.lordator.medicine.ui.courier.viewModel.CourierDetailViewModel
import com.lordator.medicine.ui.main.weight.ToolBar
import com.lordator.medicine.ui.scan.QRCodeScanActivity
import com.lordator.medicine.ui.supplies.activity.SuppliesOutWebActivity
import app.dialog.ExpressDialog

class CourierDetailActivity : BaseActivity() {
    companion object Launcher {
        /**
         * Each argument goes out as an extra under a fixed key, and observeData reads the same
         * keys back. suppliesId travels under "claimerId" and ends up as the view model's
         * claimerId.
         */
        fun start(
            context: Context,
            suppliesId: String?,
            ordId: String?,
            houseName: String?,
            drugName: String?,
            drugSize: Int,
            fromType:Int
        ) {
            ActivityNavigator.navigate(
                context, CourierDetailActivity::class.java,
                ("claimerId" to suppliesId),
                ("claimerOrdId" to ordId),
                ("InHouseName" to houseName),
                ("drugName" to drugName),
                ("drugSize" to drugSize),
                ("fromType" to fromType)
            )
        }
    }
    override val layoutId = R.layout.activity_courier_detail
    /**
     * The view model comes from ViewModelProvider with this activity as owner, so it is created
     * only on first use through getViewModel.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this)[CourierDetailViewModel::class.java]
    }

    /**
     * The dialog is built on the first picker open and reused after that.
     */
    private var expressDialog: ExpressDialog? = null
    override val pageId: Int
        get() = 3

    override fun getViewModel(): CourierDetailViewModel {
        return viewModelLazy.value
    }

    override fun initView() {
        super.initView()
        initToolBar()
    }
    //初始化toolbar
    private fun initToolBar(){
        findViewById<ToolBar>(R.id.toolbar).rightTv?.let { rightTv ->
            rightTv.setTextColor(Color.parseColor("#3394EA"))
            rightTv.setOnClickListener {
                // 300ms 内的重复点击不处理
                val currentTimeMillis = System.currentTimeMillis()
                // A tap counts only if more than 300 ms have passed since the last accepted one.
                // For example, taps at 1000 and 1200 ms open the page once, while a third tap at
                // 1400 passes (400 > 300). Checkable views skip this check.
                if (currentTimeMillis - rightTv.getLastClickTime() > 300L || rightTv is Checkable) {
                    rightTv.setLastClickTime(currentTimeMillis)
                    openSuppliesOutWeb()
                }
            }
        }

        // The back arrow uses the same 300 ms guard and closes the page without saving anything.
        findViewById<ToolBar>(R.id.toolbar).leftIm.let { leftIm ->
            leftIm.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - leftIm.getLastClickTime() > 300L || leftIm is Checkable) {
                    leftIm.setLastClickTime(currentTimeMillis)
                    finish()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code 0x80 matches the one used to start the scanner. Cancelled scans and
        // other request codes are ignored.
        if (requestCode == 0x80 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // 获取返回值处理
                val scannedText = data.getStringExtra("scanStr")
                // A result with no "scanStr" extra sets the tracking number to an empty string,
                // which clears any earlier value.
                getViewModel().expressNumberData.value = scannedText ?: ""
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        
        // The views are looked up as nullable, so a layout that lacks either view simply gets no
        // listener for it.
        findViewById<RelativeLayout?>(R.id.rl_select_courier)?.let { selectCourier ->
            selectCourier.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - selectCourier.getLastClickTime() > 300L || selectCourier is Checkable) {
                    selectCourier.setLastClickTime(currentTimeMillis)
                    showExpressPicker()
                }
            }
        }
        findViewById<ImageView?>(R.id.ig_scan)?.let { scan ->
            scan.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - scan.getLastClickTime() > 300L || scan is Checkable) {
                    scan.setLastClickTime(currentTimeMillis)
                    val intent = Intent(this, QRCodeScanActivity::class.java)
                    startActivityForResult(intent, 0x80)
                }
            }
        }
    }

    /**
     * 显示快递公司选择弹窗
     */
    private fun showExpressPicker() {
        expressDialog = expressDialog ?: ExpressDialog(this)

        // The list is handed over at every open because the view model fills it asynchronously.
        // Opening the picker before loading finishes shows whatever the list holds at that moment.
        expressDialog?.setExpressList(getViewModel().expressList)
        expressDialog?.setOnSelectListener(object : ExpressDialog.OnSelectListener {
            override fun onSelect(selectExpress: ExpressBean?) {
                // A null selection returns early and leaves the dialog open.
                if (selectExpress == null) return

                val expressName = selectExpress.ExpressName
                getViewModel().selectExpress(selectExpress)
                expressDialog?.dismiss()
            }
        })
        expressDialog?.setOnCloseListener {
            expressDialog?.dismiss()
        }
        expressDialog?.show()
    }

    override fun observeData() {
        super.observeData()
        // The right text is shown only when fromType is non-null and not 1. The launch default of
        // 0 therefore shows it, and 1 hides it.
        getViewModel().fromTypeData.observe(this){ fromType->
            findViewById<ToolBar>(R.id.toolbar).rightTv?.let { rightTv ->
                rightTv.visibility = if (fromType != null && fromType != 1) View.VISIBLE else View.GONE
            }
        }
        // Only true triggers navigation. A false result after a failed save leaves the page as it
        // is.
        getViewModel().savingData.observe(this){ isSave ->
            if (isSave==true){
                openSuppliesOutWeb()
            }
        }
        // These keys must match the ones written in start. A missing drugSize or fromType reads as
        // 0.
        val claimerOrdId = intent.getStringExtra("claimerId")
        val ordId = intent.getStringExtra("claimerOrdId")
        val inHouseName = intent.getStringExtra("InHouseName")
        val drugName = intent.getStringExtra("drugName")
        val drugSize = intent.getIntExtra("drugSize", 0)
        val fromType = intent.getIntExtra("fromType", 0)
        // The observers are registered before the claim info is pushed into the view model.
        getViewModel().setClaimInfo(claimerOrdId,ordId,
            inHouseName,drugName,drugSize,fromType)
    }


    /**
     * 打开货品外领界面
     */
    private fun openSuppliesOutWeb(){
        // claimerId comes from a plain field, while the other values come from LiveData. A null
        // drug size is sent as 0.
        SuppliesOutWebActivity.start(
            this,
            getViewModel().claimerId,
            getViewModel().ordIdData.value,
            getViewModel().inHouseNameData.value,
            getViewModel().drugNameData.value,
            getViewModel().drugSizeData.value?:0
        )
        // This page finishes after launching the next one, so it does not stay on the back stack.
        finish()
    }

}
