/*
 * Shows sample-stock tabs, with a toolbar search icon that opens GeneralSearchActivity and a hint
 * to search by sample or subject number. Users with a program role get only the "库存" tab; others
 * also get "已发出", with the two tabs backed by SampleStockFrag instances for "1" and "2".
 */
package com.lordator.medicine.ui.depSum.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.depSum.fragment.SampleStockFrag;

import role.RoleChecker;

public class SampleStockActivity extends BaseDragActivity {

  @Override
  public void initViews() {
    super.initViews();
    getToolBar().bindView(getToolBar().getRightIm(), R.drawable.search, this::onBackClick);
  }
  private void onBackClick(View view) {
    startActivity(new Intent(this, GeneralSearchActivity.class)
        .putExtra("EXTRA_HINT", "按样本编号或者受试者编号查询"));
  }

  @Override
  public Fragment[] createFragments() {
    if (RoleChecker.instance.hasRoleInProgram()) {
      return new Fragment[] {SampleStockFrag.newInstance("1")};
    } else {
      return new Fragment[] {SampleStockFrag.newInstance("1"), SampleStockFrag.newInstance("2")};
    }
  }

  @Override
  public String[] getTabTitles() {
    if (RoleChecker.instance.hasRoleInProgram()) {
      return new String[] {"库存"};
    } else {
      return new String[] {"库存", "已发出"};
    }
  }
}
