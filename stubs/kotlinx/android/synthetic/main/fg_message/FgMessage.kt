// Stand-in for the view accessors the kotlin-android-extensions plugin generates for
// layout/fg_message.xml (the plugin does not run in this build). Only the ids the code uses.
package kotlinx.android.synthetic.main.fg_message

import android.app.Activity
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.cache.ViewProvider
import com.google.android.material.tabs.TabLayout
import com.lordator.medicine.R
import com.lordator.medicine.ui.main.weight.MenuView

/**
 * Each accessor here throws through !! on a missing view or id, where the plugin's generated one
 * gives null, and searches anew without its view cache.
 */
val Activity.tab_fg: TabLayout
    get() = findViewById<TabLayout>(R.id.tab_fg)!!

val Fragment.tab_fg: TabLayout
    get() = view!!.findViewById<TabLayout>(R.id.tab_fg)!!

val ViewProvider.tab_fg: TabLayout
    get() = getView()!!.findViewById<TabLayout>(R.id.tab_fg)!!

val Activity.ll_menu: LinearLayout
    get() = findViewById<LinearLayout>(R.id.ll_menu)!!

val Fragment.ll_menu: LinearLayout
    get() = view!!.findViewById<LinearLayout>(R.id.ll_menu)!!

val ViewProvider.ll_menu: LinearLayout
    get() = getView()!!.findViewById<LinearLayout>(R.id.ll_menu)!!

val Activity.menu_type: MenuView
    get() = findViewById<MenuView>(R.id.menu_type)!!

val Fragment.menu_type: MenuView
    get() = view!!.findViewById<MenuView>(R.id.menu_type)!!

val ViewProvider.menu_type: MenuView
    get() = getView()!!.findViewById<MenuView>(R.id.menu_type)!!

val Activity.menu_project: MenuView
    get() = findViewById<MenuView>(R.id.menu_project)!!

val Fragment.menu_project: MenuView
    get() = view!!.findViewById<MenuView>(R.id.menu_project)!!

val ViewProvider.menu_project: MenuView
    get() = getView()!!.findViewById<MenuView>(R.id.menu_project)!!

val Activity.vp_msg: ViewPager
    get() = findViewById<ViewPager>(R.id.vp_msg)!!

val Fragment.vp_msg: ViewPager
    get() = view!!.findViewById<ViewPager>(R.id.vp_msg)!!

val ViewProvider.vp_msg: ViewPager
    get() = getView()!!.findViewById<ViewPager>(R.id.vp_msg)!!
