/*
 * One display item tagged with an item type and id. Every constructor sets both, through the
 * inherited setItemType, and may add an icon, a title and a visibility flag. The lists and the two
 * detail beans stay null until callers fill them.
 */
package com.lordator.medicine.bean.program;

import androidx.annotation.DrawableRes;

import com.lordator.medicine.bean.BaseBean;
import com.lordator.medicine.bean.terms.DrugMainDetailBean;

import java.util.List;

public class ProgramViewBean extends BaseBean {

    //是否显示
    public boolean isShow;


    public int id;
    /**
     * DrawableRes lets lint flag values that are not drawable resource ids, but at runtime any int
     * is accepted.
     */
    @DrawableRes
    public int iconResId;
    public String title;

    public List<MenuTopBean> menuTopBeans;
    public List<MenuBean> menus;
    public List<RecentBean> recentBeans;

    public ProgramDetailBean programDetailBeans;

    public DrugMainDetailBean drugDetailBean;


    /**
     * Fields not passed keep their defaults: iconResId 0, title null, isShow false.
     */
    public ProgramViewBean(int itemType, int id) {
        setItemType(itemType);
        this.id = id;

    }

    public ProgramViewBean(int itemType, int id, int iconResId) {
        this.iconResId = iconResId;
        setItemType(itemType);
        this.id = id;

    }

    public ProgramViewBean(int itemType, int id, int iconResId, String title) {


        setItemType(itemType);
        this.id = id;
        this.title = title;
        this.iconResId = iconResId;

    }

    public ProgramViewBean(int itemType, int id, int iconResId, String title, boolean isShow) {
        this.iconResId = iconResId;
        setItemType(itemType);
        this.id = id;
        this.title = title;
        this.isShow = isShow;

    }


}
