/*
 * Maps layout resource ids and root-view tags to this app's binding classes for the androidx data
 * binding runtime. getDataBinder first turns a layout resource id into a local id from 1 to 23
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that id, checks the root view's tag
 * against the expected "layout/<name>_0" string and builds the matching binding. getLayoutId goes
 * the other way, from such a tag to the resource id, through InnerLayoutIdLookup.
 * convertBrIdToString turns a variable id into its name through InnerBrLookup. Every table is
 * static, filled once in a static initializer and shared by all instances.
 */
package com.lordator.medicine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordator.medicine.databinding.ActivityAboutUsBindingImpl;
import com.lordator.medicine.databinding.ActivityApplyBindingImpl;
import com.lordator.medicine.databinding.ActivityBaseRecBindingImpl;
import com.lordator.medicine.databinding.ActivityCourierDetailBindingImpl;
import com.lordator.medicine.databinding.ActivityLoginBindingImpl;
import com.lordator.medicine.databinding.ActivityMainBindingImpl;
import com.lordator.medicine.databinding.ActivityProfileBindingImpl;
import com.lordator.medicine.databinding.ActivitySearchHouseBindingImpl;
import com.lordator.medicine.databinding.ActivitySplashBindingImpl;
import com.lordator.medicine.databinding.ActivitySuppliesInBindingImpl;
import com.lordator.medicine.databinding.ActivitySuppliesInWebBindingImpl;
import com.lordator.medicine.databinding.ActivitySuppliesOutBindingImpl;
import com.lordator.medicine.databinding.ActivitySuppliesOutWebBindingImpl;
import com.lordator.medicine.databinding.FgMessageBindingImpl;
import com.lordator.medicine.databinding.FgMyBindingImpl;
import com.lordator.medicine.databinding.FgProgamBindingImpl;
import com.lordator.medicine.databinding.ItemSuppliesChildViewBindingImpl;
import com.lordator.medicine.databinding.ItemSuppliesGroupViewBindingImpl;
import com.lordator.medicine.databinding.ItemSuppliesInChildViewBindingImpl;
import com.lordator.medicine.databinding.ItemSuppliesInViewBindingImpl;
import com.lordator.medicine.databinding.ItemSuppliesOutChildViewBindingImpl;
import com.lordator.medicine.databinding.LayoutModifyPasswordBindingImpl;
import com.lordator.medicine.databinding.LayoutRecViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of this module's layouts"; a constant of 0 would make its
   * layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYAPPLY = 2;

  private static final int LAYOUT_ACTIVITYBASEREC = 3;

  private static final int LAYOUT_ACTIVITYCOURIERDETAIL = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYPROFILE = 7;

  private static final int LAYOUT_ACTIVITYSEARCHHOUSE = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  private static final int LAYOUT_ACTIVITYSUPPLIESIN = 10;

  private static final int LAYOUT_ACTIVITYSUPPLIESINWEB = 11;

  private static final int LAYOUT_ACTIVITYSUPPLIESOUT = 12;

  private static final int LAYOUT_ACTIVITYSUPPLIESOUTWEB = 13;

  private static final int LAYOUT_FGMESSAGE = 14;

  private static final int LAYOUT_FGMY = 15;

  private static final int LAYOUT_FGPROGAM = 16;

  private static final int LAYOUT_ITEMSUPPLIESCHILDVIEW = 17;

  private static final int LAYOUT_ITEMSUPPLIESGROUPVIEW = 18;

  private static final int LAYOUT_ITEMSUPPLIESINCHILDVIEW = 19;

  private static final int LAYOUT_ITEMSUPPLIESINVIEW = 20;

  private static final int LAYOUT_ITEMSUPPLIESOUTCHILDVIEW = 21;

  private static final int LAYOUT_LAYOUTMODIFYPASSWORD = 22;

  private static final int LAYOUT_LAYOUTRECVIEW = 23;

  /**
   * Sized for the 23 layouts below; each R.layout id maps to exactly one local id, and the switch
   * in getDataBinder has one case per local id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // A layout added here also needs its own LAYOUT_ constant, a case in the view-based
    // getDataBinder and a tag entry in InnerLayoutIdLookup, or the paths from tag to binding stop
    // matching.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply, LAYOUT_ACTIVITYAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_rec, LAYOUT_ACTIVITYBASEREC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_courier_detail, LAYOUT_ACTIVITYCOURIERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_house, LAYOUT_ACTIVITYSEARCHHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supplies_in, LAYOUT_ACTIVITYSUPPLIESIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supplies_in_web, LAYOUT_ACTIVITYSUPPLIESINWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supplies_out, LAYOUT_ACTIVITYSUPPLIESOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supplies_out_web, LAYOUT_ACTIVITYSUPPLIESOUTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_message, LAYOUT_FGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_my, LAYOUT_FGMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_progam, LAYOUT_FGPROGAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_supplies_child_view, LAYOUT_ITEMSUPPLIESCHILDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_supplies_group_view, LAYOUT_ITEMSUPPLIESGROUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_supplies_in_child_view, LAYOUT_ITEMSUPPLIESINCHILDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_supplies_in_view, LAYOUT_ITEMSUPPLIESINVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_supplies_out_child_view, LAYOUT_ITEMSUPPLIESOUTCHILDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_modify_password, LAYOUT_LAYOUTMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rec_view, LAYOUT_LAYOUTRECVIEW);
  }

  /**
   * Returns the mapper from the androidx baseAdapters library, so lookups this class does not
   * answer can also be tried against that library's layouts and ids.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one inflated root view to its binding object, or returns null when the layout id is
   * not one of the 23 registered here. Example: for R.layout.fg_my the lookup yields 15, the
   * LAYOUT_FGMY case runs, and a view tagged "layout/fg_my_0" gets a new FgMyBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table, including 0 or another module's layout, comes back as 0 and skips
    // straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered here, so views from
      // unknown layouts may carry any tag or none.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root has no tag cannot be checked against its expected name,
        // so this throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the single "_0" tag for its layout; any other tag, such as one with
      // a different suffix, reaches the IllegalArgumentException in that case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // Comparing with the constant string on the left keeps the check working whatever type
          // the tag object has; a non-String tag simply fails to match.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The message repeats the tag that was received, so a view inflated from the wrong
          // layout, or one whose tag was overwritten, can be told apart in logs.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLY: {
          if ("layout/activity_apply_0".equals(tag)) {
            return new ActivityApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASEREC: {
          if ("layout/activity_base_rec_0".equals(tag)) {
            return new ActivityBaseRecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_rec is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURIERDETAIL: {
          if ("layout/activity_courier_detail_0".equals(tag)) {
            return new ActivityCourierDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_courier_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHHOUSE: {
          if ("layout/activity_search_house_0".equals(tag)) {
            return new ActivitySearchHouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_house is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPLIESIN: {
          if ("layout/activity_supplies_in_0".equals(tag)) {
            return new ActivitySuppliesInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_supplies_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPLIESINWEB: {
          if ("layout/activity_supplies_in_web_0".equals(tag)) {
            return new ActivitySuppliesInWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_supplies_in_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPLIESOUT: {
          if ("layout/activity_supplies_out_0".equals(tag)) {
            return new ActivitySuppliesOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_supplies_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPLIESOUTWEB: {
          if ("layout/activity_supplies_out_web_0".equals(tag)) {
            return new ActivitySuppliesOutWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_supplies_out_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FGMESSAGE: {
          if ("layout/fg_message_0".equals(tag)) {
            return new FgMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FGMY: {
          if ("layout/fg_my_0".equals(tag)) {
            return new FgMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FGPROGAM: {
          if ("layout/fg_progam_0".equals(tag)) {
            return new FgProgamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_progam is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUPPLIESCHILDVIEW: {
          if ("layout/item_supplies_child_view_0".equals(tag)) {
            return new ItemSuppliesChildViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_supplies_child_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUPPLIESGROUPVIEW: {
          if ("layout/item_supplies_group_view_0".equals(tag)) {
            return new ItemSuppliesGroupViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_supplies_group_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUPPLIESINCHILDVIEW: {
          if ("layout/item_supplies_in_child_view_0".equals(tag)) {
            return new ItemSuppliesInChildViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_supplies_in_child_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUPPLIESINVIEW: {
          if ("layout/item_supplies_in_view_0".equals(tag)) {
            return new ItemSuppliesInViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_supplies_in_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUPPLIESOUTCHILDVIEW: {
          if ("layout/item_supplies_out_child_view_0".equals(tag)) {
            return new ItemSuppliesOutChildViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_supplies_out_child_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMODIFYPASSWORD: {
          if ("layout/layout_modify_password_0".equals(tag)) {
            return new LayoutModifyPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_modify_password is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECVIEW: {
          if ("layout/layout_rec_view_0".equals(tag)) {
            return new LayoutRecViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rec_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0, that is when the layout is not registered here; every
    // registered id either returns a binding or throws above.
    return null;
  }

  /**
   * Variant for a layout that inflates into several root views. For a registered layout it checks
   * the tag of the first view, throwing when that tag is null, and returns null in every other
   * case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so null is returned before the
    // lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; the tags of the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a root tag such as "layout/fg_my_0" back into its R.layout id, returning 0 for a null
   * tag or a tag not listed in InnerLayoutIdLookup, so callers can treat 0 as "unknown".
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so without this check a null tag would be looked up rather than
    // reported as 0 straight away.
    if (tag == null) {
      return 0;
    }
    // The value is kept boxed so that a missing key, which HashMap.get reports as null, can become
    // 0 instead of failing while unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable id from InnerBrLookup; an id outside 0 to 20 is not in
   * the SparseArray, so null is returned.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table from variable id to variable name, with ids 0 to 20 used in order and id 0 reserved for
   * "_all"; the sizing argument of 21 matches that count.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutUsId");
      sKeys.put(2, "applyId");
      sKeys.put(3, "courierDetailId");
      sKeys.put(4, "loginId");
      sKeys.put(5, "mainId");
      sKeys.put(6, "messageId");
      sKeys.put(7, "modifyPassId");
      sKeys.put(8, "myId");
      sKeys.put(9, "profileId");
      sKeys.put(10, "programId");
      sKeys.put(11, "searchHouseId");
      sKeys.put(12, "splashId");
      sKeys.put(13, "suppliesBatchModelId");
      sKeys.put(14, "suppliesInChildDataId");
      sKeys.put(15, "suppliesInDataId");
      sKeys.put(16, "suppliesInId");
      sKeys.put(17, "suppliesInWebId");
      sKeys.put(18, "suppliesOutChildId");
      sKeys.put(19, "suppliesOutId");
      sKeys.put(20, "suppliesOutWebId");
    }

    /**
     * Private constructor: the class exists only for its static table and is never instantiated.
     */
    private InnerBrLookup() {}
  }

  /**
   * Reverse of the tag check in getDataBinder. Each key here must be the same string that the
   * matching case there compares against, and each value the same R.layout id listed in
   * INTERNAL_LAYOUT_ID_LOOKUP. Then a tag passed through getLayoutId and then getDataBinder lands
   * in the right case; for example, "layout/activity_login_0" gives R.layout.activity_login, which
   * maps to 5 and builds ActivityLoginBindingImpl.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      sKeys.put("layout/activity_about_us_0", com.lordator.medicine.R.layout.activity_about_us);
      sKeys.put("layout/activity_apply_0", com.lordator.medicine.R.layout.activity_apply);
      sKeys.put("layout/activity_base_rec_0", com.lordator.medicine.R.layout.activity_base_rec);
      sKeys.put("layout/activity_courier_detail_0", com.lordator.medicine.R.layout.activity_courier_detail);
      sKeys.put("layout/activity_login_0", com.lordator.medicine.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.lordator.medicine.R.layout.activity_main);
      sKeys.put("layout/activity_profile_0", com.lordator.medicine.R.layout.activity_profile);
      sKeys.put("layout/activity_search_house_0", com.lordator.medicine.R.layout.activity_search_house);
      sKeys.put("layout/activity_splash_0", com.lordator.medicine.R.layout.activity_splash);
      sKeys.put("layout/activity_supplies_in_0", com.lordator.medicine.R.layout.activity_supplies_in);
      sKeys.put("layout/activity_supplies_in_web_0", com.lordator.medicine.R.layout.activity_supplies_in_web);
      sKeys.put("layout/activity_supplies_out_0", com.lordator.medicine.R.layout.activity_supplies_out);
      sKeys.put("layout/activity_supplies_out_web_0", com.lordator.medicine.R.layout.activity_supplies_out_web);
      sKeys.put("layout/fg_message_0", com.lordator.medicine.R.layout.fg_message);
      sKeys.put("layout/fg_my_0", com.lordator.medicine.R.layout.fg_my);
      sKeys.put("layout/fg_progam_0", com.lordator.medicine.R.layout.fg_progam);
      sKeys.put("layout/item_supplies_child_view_0", com.lordator.medicine.R.layout.item_supplies_child_view);
      sKeys.put("layout/item_supplies_group_view_0", com.lordator.medicine.R.layout.item_supplies_group_view);
      sKeys.put("layout/item_supplies_in_child_view_0", com.lordator.medicine.R.layout.item_supplies_in_child_view);
      sKeys.put("layout/item_supplies_in_view_0", com.lordator.medicine.R.layout.item_supplies_in_view);
      sKeys.put("layout/item_supplies_out_child_view_0", com.lordator.medicine.R.layout.item_supplies_out_child_view);
      sKeys.put("layout/layout_modify_password_0", com.lordator.medicine.R.layout.layout_modify_password);
      sKeys.put("layout/layout_rec_view_0", com.lordator.medicine.R.layout.layout_rec_view);
    }

    /**
     * Private constructor: the class exists only for its static sKeys map and is never
     * instantiated.
     */
    private InnerLayoutIdLookup() {}
  }
}
