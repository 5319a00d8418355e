/*
 * Binds a list of ApplyBean records into rows that show an order number, an optional house name,
 * express details, a status label and, in one branch, a list of drug rows. The adapter keeps a
 * type and a program string. createItemHolder passes them into each new ApplyHolder and records
 * that holder. setTypeAndProgram pushes new values into every recorded holder and then asks for a
 * full rebind. bindData reads the holder's own type and currProgram each time it runs, so labels
 * follow the latest values once the list is rebound.
 */
package com.lordator.medicine.ui.apply.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lordator.medicine.MyApp
import com.lordator.medicine.R
import com.lordator.medicine.bean.apply.ApplyBean
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder
import app.binding.AppGlobals
import role.RoleChecker

class ApplyAdapter : BaseRecAdapter<ApplyBean>() {
    /**
     * Only the value 1 is tested in the holder; 0 and any other value take the non-1 paths for
     * house name and status text.
     */
    private var type = 0
    /**
     * Compared only against "8" and "9"; null, or any other string, leaves the status label as
     * approve_Status chose it.
     */
    private var currProgram: String? = null
    /**
     * Holds every holder created by createItemHolder, on screen or not, so reused holders also
     * pick up values set later through setTypeAndProgram.
     */
    private val holders = ArrayList<ApplyHolder>()
    override fun createItemHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): BaseRecHolder<ApplyBean> {
        // Each holder keeps the type and program it was built with. The adapter remembers its
        // holders so that setTypeAndProgram can update them.
        return ApplyHolder(
            inflateItemView(
                R.layout.item_apply_view,
                viewGroup
            ), type
            , currProgram
        ).also { holders.add(it) }
    }

    /**
     * The adapter fields are set first so that holders created after this call start with the new
     * values. Existing holders are updated before notifyDataSetChanged so that their rebind reads
     * the new type and program, not the ones they were built with.
     */
    fun setTypeAndProgram(type: Int, currProgram: String?) {
        this.type = type
        this.currProgram = currProgram
        holders.forEach { it.type = type; it.currProgram = currProgram }
        notifyDataSetChanged()
    }

    class ApplyHolder(
        private val containerView: View,
        var type: Int,
        var currProgram: String?
    ) : BaseRecHolder<ApplyBean>(
        containerView
    ) {
        /**
         * Every view is set or cleared on each call because a holder is reused for different rows;
         * a field left untouched would show the previous row's value.
         */
        override fun bindData(data: ApplyBean, position: Int) {
            // The header block appears only on the row at position 0 and is hidden on all later
            // rows.
            containerView.findViewById<RelativeLayout>(
                R.id.ll_top
            )?.visibility = if (position == 0) View.VISIBLE else View.GONE
            if (!data.orderno.isNullOrEmpty()) {
                containerView.findViewById<TextView>(R.id.tv_id).text =
                    data.orderno

            } else {
                // Clearing the text matters for a reused holder, which would otherwise keep the
                // last row's order number.
                containerView.findViewById<TextView>(R.id.tv_id).text = ""
            }
            // The name shows only when type is 1 and housename is non-empty. For example, type 0
            // hides it even when housename has text.
            containerView.findViewById<TextView>(R.id.tv_name).visibility =
                if (data.housename.isNullOrEmpty() || type != 1) View.GONE else View.VISIBLE
            if (!data.housename.isNullOrEmpty() && type == 1) containerView.findViewById<TextView>(R.id.tv_name).text =
                data.housename
            // The express block is hidden only when both fields are empty. If just one is present,
            // the block shows and the missing one reads "- -".
            if (data.Express.isNullOrEmpty() && data.ExpressName.isNullOrEmpty()) {
                containerView.findViewById<LinearLayout>(R.id.ll_express).visibility =
                    View.GONE
                containerView.findViewById<View>(R.id.view_line).visibility =
                    View.GONE
            } else {
                containerView.findViewById<LinearLayout>(R.id.ll_express).visibility =
                    View.VISIBLE
                containerView.findViewById<View>(R.id.view_line).visibility =
                    View.VISIBLE
                containerView.findViewById<TextView>(R.id.tv_express_number).text =
                    if (data.ExpressName.isNullOrEmpty()) "- -" else data.ExpressName
                // For example, Express "A" gives "A:", and an empty Express gives "- -:".
                containerView.findViewById<TextView>(R.id.tv_express).text =StringBuffer().append(if (data.Express.isNullOrEmpty()) "- -" else data.Express).append(":").toString()
            }
            // Two branches apply the same status-to-text mapping. Only this one applies the
            // program override, and only the other one builds the drug list.
            if (RoleChecker.isProgramRoleEnabled && AppGlobals.UserSession.appMode != 1) {
                // Status 1 uses the drug_not_put color whatever the type; the other statuses pick
                // their text by type.
                if (data.approve_Status == 1) {
                    containerView.findViewById<TextView>(R.id.tv_type).text = "待申请"
                    containerView.findViewById<TextView>(R.id.tv_type).setTextColor(
                        ContextCompat.getColor(
                            MyApp.application,
                            R.color.drug_not_put
                        )
                    )
                } else if (data.approve_Status == 3) {
                    // With type 1, status 3 reads "待出库" in blue; with any other type it reads
                    // "已申请" in white_99.
                    if (type == 1) {
                        containerView.findViewById<TextView>(R.id.tv_type).text =
                            "待出库"
                        containerView.findViewById<TextView>(R.id.tv_type).setTextColor(
                            Color.parseColor("#3394EA")
                        )
                    } else {
                        containerView.findViewById<TextView>(R.id.tv_type).text =
                            "已申请"
                        containerView.findViewById<TextView>(R.id.tv_type).setTextColor(
                            ContextCompat.getColor(
                                MyApp.application,
                                R.color.white_99
                            )
                        )
                    }

                } else if (data.approve_Status == 4 || data.approve_Status == 6) {
                    // For status 4 or 6, type 1 gets the white_99 color and other types get blue,
                    // the reverse of the colors used for status 3.
                    if (type == 1) {
                        containerView.findViewById<TextView>(R.id.tv_type).text =
                            "已出库"
                        containerView.findViewById<TextView>(R.id.tv_type).setTextColor(
                            ContextCompat.getColor(
                                MyApp.application,
                                R.color.white_99
                            )
                        )
                    } else {
                        containerView.findViewById<TextView>(R.id.tv_type).text =
                            "待入库"
                        containerView.findViewById<TextView>(R.id.tv_type).setTextColor(
                            Color.parseColor("#3394EA")
                        )
                    }
                } else if (data.approve_Status == 5 || data.approve_Status == 7) {
                    // The text for 5 or 7 depends on type, but the color is white_99 either way.
                    if (type == 1) containerView.findViewById<TextView>(R.id.tv_type).text =
                        "分中心已入库" else containerView.findViewById<TextView>(R.id.tv_type).text =
                        "已入库"
                    containerView.findViewById<TextView>(R.id.tv_type).setTextColor(
                        ContextCompat.getColor(MyApp.application, R.color.white_99)
                    )
                } else {
                    // Reached for any status not listed above, such as 0, 2 or values above 7.
                    containerView.findViewById<TextView>(R.id.tv_type).text = "已申请"
                    containerView.findViewById<TextView>(R.id.tv_type).setTextColor(
                        ContextCompat.getColor(
                            MyApp.application,
                            R.color.white_99
                        )
                    )
                }
                // Programs "8" and "9" replace the status label
                if (currProgram == "8") {
                    // Only the text is replaced, so the color set by the status mapping above
                    // stays in effect.
                    containerView.findViewById<TextView>(R.id.tv_type).text = "待审核"
                } else if (currProgram == "9") {
                    containerView.findViewById<TextView>(R.id.tv_type).text = "不通过"
                }
            } else {
                // The same mapping as the first branch, used when the program role is disabled or
                // appMode is 1.
                if (data.approve_Status == 1) {
                    containerView.findViewById<TextView>(R.id.tv_type).text = "待申请"
                    containerView.findViewById<TextView>(R.id.tv_type).setTextColor(
                        ContextCompat.getColor(
                            MyApp.application,
                            R.color.drug_not_put
                        )
                    )
                } else if (data.approve_Status == 3) {
                    if (type == 1) {
                        containerView.findViewById<TextView>(R.id.tv_type).text =
                            "待出库"
                        containerView.findViewById<TextView>(R.id.tv_type).setTextColor(
                            Color.parseColor("#3394EA")
                        )
                    } else {
                        containerView.findViewById<TextView>(R.id.tv_type).text =
                            "已申请"
                        containerView.findViewById<TextView>(R.id.tv_type).setTextColor(
                            ContextCompat.getColor(
                                MyApp.application,
                                R.color.white_99
                            )
                        )
                    }

                } else if (data.approve_Status == 4 || data.approve_Status == 6) {
                    if (type == 1) {
                        containerView.findViewById<TextView>(R.id.tv_type).text =
                            "已出库"
                        containerView.findViewById<TextView>(R.id.tv_type).setTextColor(
                            ContextCompat.getColor(
                                MyApp.application,
                                R.color.white_99
                            )
                        )
                    } else {
                        containerView.findViewById<TextView>(R.id.tv_type).text =
                            "待入库"
                        containerView.findViewById<TextView>(R.id.tv_type).setTextColor(
                            Color.parseColor("#3394EA")
                        )
                    }
                } else if (data.approve_Status == 5 || data.approve_Status == 7) {
                    if (type == 1) containerView.findViewById<TextView>(R.id.tv_type).text =
                        "分中心已入库" else containerView.findViewById<TextView>(R.id.tv_type).text =
                        "已入库"
                    containerView.findViewById<TextView>(R.id.tv_type).setTextColor(
                        ContextCompat.getColor(MyApp.application, R.color.white_99)
                    )
                } else {
                    containerView.findViewById<TextView>(R.id.tv_type).text = "已申请"
                    containerView.findViewById<TextView>(R.id.tv_type).setTextColor(
                        ContextCompat.getColor(
                            MyApp.application,
                            R.color.white_99
                        )
                    )
                }
                // The drug list is rebuilt only in this branch, after the status label is set.
                bindDrugs(data)
            }
        }

        /**
         * Removes any rows already added to ll_drug, so a reused holder shows only this record's
         * drugs and not an appended copy. A null undetials leaves the list empty.
         */
        private fun bindDrugs(data: ApplyBean) {
            containerView.findViewById<LinearLayout>(R.id.ll_drug).removeAllViews()
            if (data.undetials != null) {
                for (drug in data.undetials) {
                    addDrugRow(drug)
                }
            }
        }

        private fun addDrugRow(drug: ApplyBean.ClaimerDetail) {
            // Inflating with ll_drug as parent but attachToRoot false gives the row layout params
            // matching ll_drug without adding it yet. The row is added explicitly below.
            val view = LayoutInflater.from(getContext()).inflate(
                R.layout.item_drug_view,
                containerView.findViewById(R.id.ll_drug),
                false
            )
            // The !! throws at bind time if item_drug_view lacks any of these three ids.
            val tv_drug_name = view.findViewById<TextView>(R.id.tv_drug_name)!!
            val tv_drug_size = view.findViewById<TextView>(R.id.tv_drug_size)!!
            val tv_drug_unit_size = view.findViewById<TextView>(R.id.tv_drug_unit_size)!!
            tv_drug_name.text = if (drug.medicineName.isNullOrEmpty()) "- -" else drug.medicineName
            tv_drug_size.text = if (drug.conversion.isNullOrEmpty()) "- -" else drug.conversion
            // When the count is empty, the freshly inflated row keeps the layout's own text for
            // this field. A count of "3" shows as "x3".
            if (!drug.display_Total_Count.isNullOrEmpty()) {
                tv_drug_unit_size.text = StringBuffer().append("x").append( drug.display_Total_Count ).toString()
            }
            // -1 appends the row at the end; the width and height values are the LayoutParams
            // constants for match-parent width and wrap-content height.
            containerView.findViewById<LinearLayout>(R.id.ll_drug)
                ?.addView(view, -1, -2)
        }

    }
}
