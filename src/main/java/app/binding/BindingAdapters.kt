/*
 * Binding adapters that let layout XML drive view setup: Glide loads round avatars, TextViews get
 * fallback or formatted text and coloured type labels, ViewPager adapters receive new fragment
 * lists, and views are shown or hidden. Each method is @JvmStatic on an object, so data binding
 * can call it as a static method with the view first and the bound value second. The pager methods
 * only update an adapter already attached to the ViewPager, so the layout must set that adapter
 * before these values bind.
 */
package app.binding

import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lordator.medicine.MyApp
import com.lordator.medicine.ui.base.mvvm.adapter.BasePagerFgAdapter
import com.lordator.scanner.R
import com.flyco.tablayout.SlidingTabLayout
import app.image.CircleBorderTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * For DataBinding
 */
object BindingAdapters {

    @BindingAdapter("adapter")
    @JvmStatic
    fun bindRecyclerAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        view.adapter = adapter
    }

    @BindingAdapter("circleImagePath")
    @JvmStatic
    fun loadCircleImage(view: ImageView, path: String?) {
        // Any exception thrown while building or starting the Glide request is caught and dropped,
        // leaving the ImageView as it was. A non-empty path loads from the path, with the avatar
        // drawable as placeholder and error image. A null or empty path loads that drawable
        // itself. Both branches request circleCropTransform and a CircleBorderTransform built with
        // 2 and a white colour.
        runCatching {
            //路径为空时加载本地默认图片
            if (path?.isNotEmpty() == true) {
                //使用正常加载圆角图片
                Glide.with(view.context)
                    .load(path)
                    .placeholder(R.drawable.avatar)
                    .apply(RequestOptions.circleCropTransform())
                    .transform(CircleBorderTransform(MyApp.application, 2, Color.parseColor("#ffffff")))
                    .error(R.drawable.avatar)
                    .into(view)
            } else {
                //使用默认加载方式
                Glide.with(view.context)
                    .load(R.drawable.avatar)
                    .apply(RequestOptions.circleCropTransform())
                    .transform(CircleBorderTransform(MyApp.application, 2, Color.parseColor("#ffffff")))//绘制一个带白边的圆
                    .into(view)
            }
        }
    }

    @BindingAdapter("loadUrl")
    @JvmStatic
    fun bindWebViewUrl(webView: WebView, url: String?) {
        LogUtils.log("webLoadTag", "setLoadUrl-url:$url")
        // A null or empty url is ignored, so the WebView keeps whatever page it already shows.
        url?.let { if (it.isNotEmpty()) webView.loadUrl(it) }
    }

    //设置转换单位的名称
    @BindingAdapter("textConversionStr")
    @JvmStatic
    fun setConversionText(view: TextView, str: String?) {
        val nameStr: String = if (str.isNullOrEmpty()) {
            ""
        } else {
            // Inserts str into the conversion_unit_name string resource as its format argument; a
            // null or empty str clears the text instead.
            String.format(view.context.resources.getString(R.string.conversion_unit_name), str)
        }
        view.text = nameStr
    }

    //设置普通字体
    @BindingAdapter("textNormalStr")
    @JvmStatic
    fun setNormalText(view: TextView, str: String?) {
        // Null or empty input shows the dash placeholder, so a missing value is visible rather
        // than blank.
        val nameStr: String = if (str.isNullOrEmpty()) {
            "- -"
        } else {
            str
        }
        view.text = nameStr
    }

    @BindingAdapter("textStr")
    @JvmStatic
    fun setTextOrEmpty(view: TextView, str: String?) {
        // Null becomes an empty string, so rebinding with no value clears text left over from an
        // earlier bind.
        val nameStr: String = if (str.isNullOrEmpty()) {
            ""
        } else {
            str
        }
        view.text = nameStr
    }

    //设置出入库等类型标签的显示和数据
    @BindingAdapter("titleTypeShow")
    @JvmStatic
    fun setTitleTypeLabel(view: TextView, type: Int) {
        // Made visible first because the else branch may have hidden this view on an earlier bind;
        // without this, a reused view would stay GONE after a known type arrives. Codes 2, 5 and 8
        // share one text colour and the shape_put_type_pro background, while codes 1, 3, 4, 6, 7
        // and 9 use shape_put_type_gc. Codes 4 and 9 share one label, and any other code, for
        // example 0, hides the view.
        view.visibility = View.VISIBLE
        when (type) {
            1 -> {
                view.text = "分发"
                view.setTextColor(Color.parseColor("#36C6D3"))
                view.setBackgroundResource(R.drawable.shape_put_type_gc)
            }
            2 -> {
                view.text = "申请"
                view.setTextColor(Color.parseColor("#3394EA"))
                view.setBackgroundResource(R.drawable.shape_put_type_pro)
            }
            //采购
            3 -> {
                view.text = "采购"
                view.setTextColor(Color.parseColor("#36C6D3"))
                view.setBackgroundResource(R.drawable.shape_put_type_gc)
            }
            4, 9 -> {
                view.text = "回收"
                view.setTextColor(Color.parseColor("#36C6D3"))
                view.setBackgroundResource(R.drawable.shape_put_type_gc)
            }
            //入库
            5 -> {
                view.text = "入库"
                view.setTextColor(Color.parseColor("#3394EA"))
                view.setBackgroundResource(R.drawable.shape_put_type_pro)
            }
            //出库
            6 -> {
                view.text = "出库"
                view.setTextColor(Color.parseColor("#36C6D3"))
                view.setBackgroundResource(R.drawable.shape_put_type_gc)
            }
            //过期
            7 -> {
                view.text = "过期"
                view.setTextColor(Color.parseColor("#36C6D3"))
                view.setBackgroundResource(R.drawable.shape_put_type_gc)
            }
            8 -> {
                view.text = "换药"
                view.setTextColor(Color.parseColor("#3394EA"))
                view.setBackgroundResource(R.drawable.shape_put_type_pro)
            }
            else -> view.visibility = View.GONE
        }
    }

    //设置数量字体
    @BindingAdapter("numberXStr")
    @JvmStatic
    fun setNumberXText(view: TextView, number: Int) {
        // Builds "x" followed by the integer, so 3 shows as x3.
        view.text = StringBuffer().apply {
            append("x")
            append(number)
        }
    }

    //设置数量字体+浮点型
    @BindingAdapter("numberAddStr")
    @JvmStatic
    fun setNumberAddText(view: TextView, number: Double) {
        view.text = StringBuffer().apply {
            append("x")
            append(AppUtils.formatNonNegative(number))
        }
    }

    @BindingAdapter("textIdColor")
    @JvmStatic
    fun setTextColorById(view: TextView, colorId: Int) {
        // colorId must be a colour resource id, not a colour value, because it is resolved through
        // ContextCompat.getColor against the view's context.
        view.setTextColor(ContextCompat.getColor(view.context, colorId))
    }

    /**
     * 分页接口绑定
     */
    @BindingAdapter(value = ["pagerList", "pagerTitle"])
    @JvmStatic
    fun setPagerListsAndTitle(
        view: ViewPager,
        lists: List<Fragment>?,
        title: List<String>?
    ) {
        // Does nothing unless the ViewPager already holds a BasePagerFgAdapter. toMutableList
        // hands the adapter new list instances, and a null list is passed on as null.
        val adapter = view.adapter
        if (adapter == null) return
        if (adapter is BasePagerFgAdapter) {
            adapter.setFragmentsAndTitles(lists?.toMutableList(), title?.toMutableList())
        }
    }

    @BindingAdapter(value = ["pagerList", "pagerTitle"])
    @JvmStatic
    fun setPagerListsWithTitles(
        view: ViewPager,
        pagerLists: List<Fragment>?,
        pagerTitles: List<String>
    ) {
        val adapter = view.adapter
        if (adapter == null) return
        if (adapter is BasePagerFgAdapter) {
            // The title list here is non-null, so the adapter's title copy is never null.
            adapter.setFragmentsAndTitles(pagerLists?.toMutableList(), pagerTitles.toMutableList())
        }
    }

    @BindingAdapter("pagerListData")
    @JvmStatic
    fun setPagerListData(view: ViewPager, pagerLists: List<Fragment>?) {
        val adapter = view.adapter
        if (adapter == null) return
        if (adapter is BasePagerFgAdapter) {
            // Passes only the fragments, as a fresh mutable copy or null, under the same adapter
            // check as the pager methods above.
            adapter.setFragments(pagerLists?.toMutableList())
        }
    }

    /**
     * ViewPager 切换tab颜色
     */
    @BindingAdapter("updateTabIndicatorColor")
    @JvmStatic
    fun setTabIndicatorColor(view: SlidingTabLayout, tabIndicatorColor: Int) {
        // Takes a colour value directly, unlike textIdColor, which expects a resource id.
        view.setIndicatorColor(tabIndicatorColor)
    }

    @BindingAdapter(value = ["singClick"])
    @JvmStatic
    fun setSingleClick(view: View, clickListener: View.OnClickListener) {
        // Routes the listener through setOnDebounceClickListener instead of setOnClickListener.
        view.setOnDebounceClickListener(clickListener)
    }

    @BindingAdapter("viewShow")
    @JvmStatic
    fun setViewShown(view: View, isShowRec:Boolean){
        val message = "view:$view,isShowRec:$isShowRec"
        // false uses GONE rather than INVISIBLE, so the hidden view also gives up its layout
        // space.
        view.visibility = if(isShowRec) View.VISIBLE else View.GONE
    }
}
