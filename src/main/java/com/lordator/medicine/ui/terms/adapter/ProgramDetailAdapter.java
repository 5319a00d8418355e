/*
 * Drives a sectioned program page built from ProgramViewBean rows, where each row's item type
 * picks the holder: 0 title, 1 bottom, 2 recommended menus, 3 a single drug, 4 and 5 top menus.
 * Sections are keyed by id: the menu setters create a section on first call or replace its data,
 * addItem keeps a bottom row last, and addDrugs replaces all drug rows after the id-9 section.
 * onItemBound hands menu and drug holders their position and the listener from setListener, and
 * getMenuId, getMission and getIdAt map a section and position back to data.
 */
package com.lordator.medicine.ui.terms.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import listener.ActivityInitializer;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.program.MenuBean;
import com.lordator.medicine.bean.program.MenuTopBean;
import com.lordator.medicine.bean.program.ProgramDetailBean;
import com.lordator.medicine.bean.program.ProgramViewBean;
import com.lordator.medicine.bean.terms.DrugMainDetailBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.medicine.ui.terms.holder.ProgramBottomHolder;
import com.lordator.medicine.ui.terms.holder.ProgramDrugHolder;
import com.lordator.medicine.ui.terms.holder.ProgramRecHolder;
import com.lordator.medicine.ui.terms.holder.ProgramTitleHolder;
import com.lordator.medicine.ui.terms.holder.ProgramTopNewRecHolder;
import com.lordator.medicine.ui.terms.holder.ProgramTopRecHolder;

import app.binding.AppGlobals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.annotation.NonNull;

public class ProgramDetailAdapter extends BaseRecAdapter<ProgramViewBean> {


    private Activity activity;

    public ProgramDetailAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Linear scan returning the first row with the id, or -1 when none matches or there is no
     * list.
     */
    private int indexOfId(int id) {
        List<ProgramViewBean> currentList = getItems();
        if (currentList == null)
            return -1;
        for (int i = 0; i < currentList.size(); i++) {
            if (currentList.get(i).id == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same scan as indexOfId with the id fixed at 9, the section that drug rows follow.
     */
    private int indexOfDrugSection() {
        List<ProgramViewBean> currentList = getItems();
        if (currentList == null)
            return -1;
        for (int i = 0; i < currentList.size(); i++) {
            if (currentList.get(i).id == 9) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Removes every item type 3 row from list in place; the iterator's remove avoids the exception
     * a list remove inside the loop would raise.
     */
    private void removeDrugItems(List<ProgramViewBean> list) {
        Iterator<ProgramViewBean> it = list.iterator();
        while (it.hasNext()) {
            ProgramViewBean bean = it.next();
            if (bean.getItemType() == 3) {
                it.remove();
            }
        }
    }

    /**
     * Null until setListener runs; onItemBound reads it on each bind, so rows bound earlier keep a
     * null listener until bound again.
     */
    private ActivityInitializer listener;

    /**
     * Null menus only refresh the list. A new section uses item type 4, the row type that shows
     * menus, and returns early because addItem already notifies.
     */
    public void setMenus(List<MenuBean> menus, int id) {
        ProgramViewBean programView = findById(id);
        if (menus != null) {
            if (programView == null) {
                programView = new ProgramViewBean(4, id);
                programView.menus = menus;
                addItem(programView);
                return;
            } else {
                programView.menus = menus;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Same pattern as setMenus, but builds an item type 5 row holding menuTopBeans.
     */
    public void setTopMenus(List<MenuTopBean> menus, int id) {
        ProgramViewBean programView = findById(id);
        if (menus != null) {
            if (programView == null) {
                programView = new ProgramViewBean(5, id);
                programView.menuTopBeans = menus;
                addItem(programView);
                return;
            } else {
                programView.menuTopBeans = menus;
            }

        }
        notifyDataSetChanged();
    }

    public void setProgramDetail(ProgramDetailBean programDetailBeans, int id) {
        // When no row has the id, indexOfId gives -1 and the null check guards whatever getItem
        // returns for it; the list is refreshed in every case.
        ProgramViewBean programView = getItem(indexOfId(id));
        if (programView != null) {
            programView.programDetailBeans = programDetailBeans;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onItemBound(@NonNull BaseRecHolder<ProgramViewBean> holder, int position) {
        // Menu and drug holders get the adapter position; the two top-menu holders receive it
        // through setTypeId. Title and bottom holders get nothing here.
        if (holder instanceof ProgramRecHolder) {
            ((ProgramRecHolder) holder).setPosition(position);
            ((ProgramRecHolder) holder).setListener(listener);
        } else if (holder instanceof ProgramDrugHolder) {
            ((ProgramDrugHolder) holder).setPosition(position);
            ((ProgramDrugHolder) holder).setListener(listener);
        } else if (holder instanceof ProgramTopRecHolder) {
            ((ProgramTopRecHolder) holder).setTypeId(position);
            ((ProgramTopRecHolder) holder).setListener(listener);
        } else if (holder instanceof ProgramTopNewRecHolder) {
            ((ProgramTopNewRecHolder) holder).setTypeId(position);
            ((ProgramTopNewRecHolder) holder).setListener(listener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A missing bean falls back to 0, the title layout.
        ProgramViewBean bean = getItem(position);
        if (bean == null)
            return 0;
        return bean.getItemType();
    }

    @NonNull
    @Override
    public BaseRecHolder<ProgramViewBean> createItemHolder(@NonNull ViewGroup parent, int style) {
        // Types 4 and 5 inflate the same item_program_top_rec layout but bind through different
        // holders; types 2, 4 and 5 also receive the Activity.
        switch (style) {
            case 2:
                return new ProgramRecHolder(inflateItemView(R.layout.item_program_rec, parent), activity);
            case 0:
                return new ProgramTitleHolder(inflateItemView(R.layout.item_program_title, parent));
            case 1:
                return new ProgramBottomHolder(inflateItemView(R.layout.item_program_bottom, parent));
            case 3:
                return new ProgramDrugHolder(inflateItemView(R.layout.item_program_drug, parent));
            case 4:
                return new ProgramTopRecHolder(inflateItemView(R.layout.item_program_top_rec, parent), activity);
            case 5:
                return new ProgramTopNewRecHolder(inflateItemView(R.layout.item_program_top_rec, parent), activity);
            default:
                break;
        }
        return null;
    }

    /**
     * A null list changes nothing and does not refresh, while an empty one still removes the old
     * drug rows. Every new row is item type 3 with id 4, so findById(4) cannot tell drug rows
     * apart.
     */
    public void addDrugs(List<DrugMainDetailBean> drugs) {
        if (drugs == null)
            return;
        List<ProgramViewBean> beans = new ArrayList<>();
        for (DrugMainDetailBean drugDetailBean : drugs) {
            ProgramViewBean programView = new ProgramViewBean(3, 4);
            // programType 2 picks wuzi_icon for every row; any other value picks drug_icon.
            if (AppGlobals.UserSession.programType == 2) {
                programView.iconResId = R.drawable.wuzi_icon;
            } else {
                programView.iconResId = R.drawable.drug_icon;
            }
            programView.title = drugDetailBean.MedicineName;
            programView.drugDetailBean = drugDetailBean;
            beans.add(programView);
        }
        List<ProgramViewBean> currentList = getItems();
        if (currentList == null)
            currentList = new ArrayList<>();
        // Old drug rows go first, so repeated calls replace rather than stack, and the id-9 index
        // is looked up afterwards.
        removeDrugItems(currentList);
        int drugSectionIndex = indexOfDrugSection();
        // Example: for [A, X(id 9), bottom], the drugs go in at index 2. Without an id-9 row they
        // go in at index 1, or at index 0 when the list is empty.
        if (drugSectionIndex >= 0) {
            currentList.addAll(drugSectionIndex + 1, beans);
        } else {
            currentList.addAll(Math.min(1, currentList.size()), beans);
        }
        notifyDataSetChanged();
    }

    @Override
    public void addItem(ProgramViewBean item) {
        List<ProgramViewBean> list = getItems();
        if (list == null)
            list = new ArrayList<>();
        if (list.size() > 0) {
            ProgramViewBean lastItem = list.get(list.size() - 1);
            // Keep the bottom item last
            if (lastItem.getItemType() == 1) {
                if (item != null)
                    list.add(list.size() - 1, item);
                notifyDataSetChanged();
                return;
            }
        }
        if (item != null) {
            list.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first row with the id, or null; setMenus, setTopMenus and setRecommendMenus use
     * it to choose between creating and updating a section.
     */
    public ProgramViewBean findById(int id) {
        List<ProgramViewBean> list = getItems();
        if (list == null)
            return null;
        for (int i = 0; i < list.size(); i++) {
            ProgramViewBean programView = list.get(i);
            if (programView.id == id) {
                return programView;
            }
        }
        return null;
    }

    /**
     * position must be within the section's menus, since menus.get is called without a range
     * check; a null bean, menu list or entry gives null.
     */
    public AppGlobals.MenuType getMenuId(int section, int position) {
        ProgramViewBean programViewBean = getItem(section);
        if (programViewBean != null) {
            List<MenuBean> menus = programViewBean.menus;
            if (menus != null) {
                MenuBean bean = menus.get(position);
                if (bean != null)
                    return bean.menuId;
            }
        }
        return null;
    }

    /**
     * Returns null for a missing section, detail or mission list and for a position past the end,
     * e.g. two missions and position 2; position must not be negative.
     */
    public ProgramDetailBean.MissionsBean getMission(int section, int position) {
        ProgramViewBean programViewBean = getItem(section);
        if (programViewBean != null) {
            ProgramDetailBean programDetailBeans = programViewBean.programDetailBeans;
            if (programDetailBeans != null) {
                List<ProgramDetailBean.MissionsBean> missions = programDetailBeans.Missions;
                if (missions != null && missions.size() > 0) {
                    if (programViewBean.programDetailBeans.Missions.size() > position) {
                        return programViewBean.programDetailBeans.Missions.get(position);
                    }
                }
            }
        }
        return null;
    }

    /**
     * -1 means no row at section, the same miss value indexOfId uses.
     */
    public int getIdAt(int section) {
        ProgramViewBean programViewBean = getItem(section);
        if (programViewBean != null) {
            return programViewBean.id;
        }
        return -1;
    }

    public void setListener(ActivityInitializer listener) {
        this.listener = listener;
    }

    /**
     * Same create-or-update pattern as setMenus, building an item type 2 row for the
     * ProgramRecHolder layout.
     */
    public void setRecommendMenus(List<MenuBean> menus, int id) {
        ProgramViewBean programView = findById(id);
        if (menus != null) {
            if (programView == null) {
                programView = new ProgramViewBean(2, id);
                programView.menus = menus;
                addItem(programView);
                return;
            } else {
                programView.menus = menus;
            }

        }
        notifyDataSetChanged();
    }
}
