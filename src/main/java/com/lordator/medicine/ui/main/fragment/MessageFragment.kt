/*
 * Hosts a tabbed message list under two drop-down filter menus, one for type and one for project.
 * A click passes a 300 ms repeat guard and then opens a BaseListWindow filled from
 * MessageViewModel. Picking an entry makes it the only checked one, passes its value to the view
 * model, shows its text as the menu title and closes the window. Each menu's expanded state is
 * toggled once on opening and once more by the dismiss listener, so the two calls must stay
 * paired.
 */
package com.lordator.medicine.ui.main.fragment

import android.widget.Checkable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.ToastUtils
import app.binding.getLastClickTime
import app.binding.setLastClickTime
import com.lordator.medicine.R
import com.lordator.medicine.bean.login.FilterBean
import com.lordator.medicine.ui.base.mvvm.adapter.BasePagerFgAdapter
import com.lordator.medicine.ui.base.mvvm.fragment.BaseFragment
import com.lordator.medicine.ui.main.adapter.FilterAdapter
import com.lordator.medicine.ui.main.viewModel.MessageViewModel
import com.lordator.medicine.ui.main.weight.BaseListWindow
import com.lordator.medicine.ui.message.fragment.AllMsgFragment
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseViewModel
import kotlinx.android.synthetic.main.fg_message.*
import razerdp.basepopup.BasePopupWindow

class MessageFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.fg_message

    override fun getVariableId() = 6

    override fun getViewModel(): BaseViewModel = viewModel
    /**
     * Created on first access and scoped to this fragment, so the menus and getViewModel share one
     * MessageViewModel instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(MessageViewModel::class.java)
    }
    /**
     * Built on the first open that has filters, then reused on later opens.
     */
    private var menuTypeWindow: BaseListWindow<FilterBean>? = null
    private var menuProjectWindow: BaseListWindow<FilterBean>? = null

    override fun initListeners() {
        // 300ms 内的重复点击不响应
        menu_type.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // A click counts only if more than 300 ms have passed since the last accepted one: a
            // click 250 ms later is dropped, and one 350 ms later opens the menu. If the view
            // implements Checkable, every click passes.
            if (currentTimeMillis - menu_type.getLastClickTime() > 300L || menu_type is Checkable) {
                menu_type.setLastClickTime(currentTimeMillis)
                showTypeMenu()
            }
        }

        menu_project.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - menu_project.getLastClickTime() > 300L || menu_project is Checkable) {
                menu_project.setLastClickTime(currentTimeMillis)
                showProjectMenu()
            }
        }

    }

    override fun initViews() {
        super.initViews()
        initViewPager()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showTypeMenu() {
        var list=viewModel.getTypeFilters()
        // With no filters loaded yet, a reload is started and nothing opens; the user has to click
        // again once the list arrives.
        if (list.isNullOrEmpty()){
            ToastUtils.showSuccess("拉取类型列表失败，"+"重新拉取中..")
            viewModel.loadTypes()
            return
        }
        if (menuTypeWindow == null) {
            menuTypeWindow = BaseListWindow<FilterBean>(this)
            menuTypeWindow?.bindAdapter(FilterAdapter())
        }
        menuTypeWindow?.setItemListener(object : BaseListWindow.ItemClickListener<FilterBean> {
            override fun onItemClick(data: FilterBean?) {
                if (data == null) return

                // Single choice: only entries equal to the clicked one stay checked, and the rest
                // are cleared before the list redraws.
                menuTypeWindow?.getData()?.forEach {
                    it.isChecked = it == data
                }
                menuTypeWindow?.notifyDataChanged()

                viewModel.setTypeFilter(data.value)
                // An entry with empty text still sets the filter but leaves the old title in
                // place.
                if (!data.text.isNullOrEmpty()) {
                    menu_type.setTitle(data.text)
                }
                menuTypeWindow?.dismiss()
            }
        })

        // Reverses the toggle done just before showing, whether the window closes through a pick
        // or otherwise.
        menuTypeWindow?.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                menu_type.toggleExpanded()
            }
        })
        // Reads the filters from the view model again, so a reload since the last open is shown.
        menuTypeWindow?.setData(viewModel.getTypeFilters())

        // Opening while already showing does nothing, which keeps the toggle count even.
        if (!menuTypeWindow!!.isShowing()) {
            menu_type.toggleExpanded()
            menuTypeWindow?.showPopupWindow(ll_menu)
        }
    }

    /**
     * Same flow as showTypeMenu, but for project filters: the choice goes to setNameFilter and the
     * title is shown on menu_project.
     */
    private fun showProjectMenu() {
        var list=viewModel.getProgramFilters()
        if (list.isNullOrEmpty()){
            ToastUtils.showSuccess("拉取项目列表失败，"+"重新拉取中..")
            viewModel.loadPrograms()
            return
        }
        if (menuProjectWindow == null) {
            menuProjectWindow = BaseListWindow<FilterBean>(this)
            menuProjectWindow?.bindAdapter(FilterAdapter())
        }
        menuProjectWindow?.setItemListener(object : BaseListWindow.ItemClickListener<FilterBean> {
            override fun onItemClick(data: FilterBean?) {
                if (data == null) return

                menuProjectWindow?.getData()?.forEach {
                    it.isChecked = it == data
                }
                menuProjectWindow?.notifyDataChanged()

                viewModel.setNameFilter(data.value)
                if (!data.text.isNullOrEmpty()) {
                    menu_project.setTitle(data.text)
                }
                menuProjectWindow?.dismiss()
            }
        })

        menuProjectWindow?.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                menu_project.toggleExpanded()
            }
        })
        menuProjectWindow?.setData(viewModel.getProgramFilters())

        if (!menuProjectWindow!!.isShowing()) {
            menu_project.toggleExpanded()
            menuProjectWindow?.showPopupWindow(ll_menu)
        }
    }

    /**
     * The arguments "", "0" and "1" line up in order with the tab titles All, Unread and Read.
     */
    private fun initViewPager() {
        var adapter = BasePagerFgAdapter(childFragmentManager);
        var fgs = arrayOf<Fragment>(
            AllMsgFragment.newInstance(""),
            AllMsgFragment.newInstance("0"),
            AllMsgFragment.newInstance("1")
        )
        adapter.setFragmentsAndTitles(
            fgs.toMutableList(),
            mutableListOf<String>("全部", "未读", "已读")
        )
        vp_msg.setAdapter(adapter)
        vp_msg.setOffscreenPageLimit(3)
        tab_fg.setupWithViewPager(vp_msg)
    }

}
