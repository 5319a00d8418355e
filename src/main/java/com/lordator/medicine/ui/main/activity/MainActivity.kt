package com.lordator.medicine.ui.main.activity

import androidx.lifecycle.ViewModelProvider
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.ashokvarma.bottomnavigation.TextBadgeItem
import com.lordator.medicine.R
import com.lordator.medicine.ui.base.mvvm.activity.BaseActivity
import com.lordator.medicine.ui.base.mvvm.adapter.BasePagerFgAdapter
import com.lordator.medicine.ui.main.viewModel.MainViewModel
import com.lordator.medicine.ui.main.weight.NoScrollViewPager
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseViewModel

/**
 * 主页：底部导航切换项目、消息、我的三页；消息页带未读数角标
 */
class MainActivity : BaseActivity() {

    override val layoutId = R.layout.activity_main
    override val pageId = 5

    private val viewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }
    override fun getViewModel(): BaseViewModel = viewModel

    private val unreadBadge = TextBadgeItem()

    override fun initView() {
        // The pager's adapter must exist before the binding hands it the fragments.
        val viewPager = findViewById<NoScrollViewPager>(R.id.view_pager)
        viewPager.adapter = BasePagerFgAdapter(supportFragmentManager)
        viewPager.offscreenPageLimit = 3
        findViewById<BottomNavigationBar>(R.id.navigation_bar)
            .addItem(BottomNavigationItem(R.drawable.box, getString(R.string.start_tab_program)))
            .addItem(BottomNavigationItem(R.drawable.msg_unread, getString(R.string.start_tab_message)).setBadgeItem(unreadBadge))
            .addItem(BottomNavigationItem(R.drawable.avatar, getString(R.string.start_tab_my)))
            .setFirstSelectedPosition(0)
            .initialise()
        // Hidden once bound, without the animation a hidden badge gets when bound: a count arriving
        // during that animation would end hidden.
        unreadBadge.hide(false)
    }

    override fun initListeners() {
        findViewById<BottomNavigationBar>(R.id.navigation_bar).setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener {
            override fun onTabSelected(position: Int) {
                findViewById<NoScrollViewPager>(R.id.view_pager).currentItem = position
            }

            override fun onTabUnselected(position: Int) {}

            override fun onTabReselected(position: Int) {}
        })
    }

    override fun observeData() {
        viewModel.unreadCount.observe(this) {
            if (it == null || it <= 0) {
                unreadBadge.hide()
            } else {
                unreadBadge.setText(it.toString())
                unreadBadge.show()
            }
        }
    }

    override fun afterInit() {
        // A pushed message opens the messages tab, once the binding has put the pages in (on start).
        if (intent.getIntExtra("type", 0) == 1) {
            val navigationBar = findViewById<BottomNavigationBar>(R.id.navigation_bar)
            navigationBar.post { navigationBar.selectTab(1) }
        }
    }

    fun refreshUnreadCount() {
        viewModel.loadUnreadCount()
    }
}
