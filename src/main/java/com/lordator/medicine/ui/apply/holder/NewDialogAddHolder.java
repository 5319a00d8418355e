/*
 * Shows one material group in the add dialog as a title plus a nested list of child entries. The
 * constructor builds that child list once, with a layout manager, a divider and a
 * NewChildAddAdapter. bindData then only swaps the title and the adapter's data. setItemListener
 * passes a click listener down to the child adapter, so taps on child rows reach the caller.
 */
package com.lordator.medicine.ui.apply.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.apply.ApplyMaterData;
import com.lordator.medicine.ui.apply.adapter.NewChildAddAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class NewDialogAddHolder  extends BaseRecHolder<ApplyMaterData> {
  @BindView(com.lordator.scanner.R.id.tv_name)
  public TextView tvName;
  @BindView(R.id.rec_child_data)
  public RecyclerView recStayChild;
  private NewChildAddAdapter childAdapter;
  private Context context;



  public NewDialogAddHolder(@NonNull View itemView) {
    super(itemView,itemView.getContext());
    context=itemView.getContext();
    // setupRecycler uses recStayChild, so it relies on that field already being set when the
    // constructor reaches this line.
    setupRecycler();

  }

  private void setupRecycler(){
    recStayChild.setLayoutManager(new LinearLayoutManager(context));
    childAdapter = new NewChildAddAdapter();
    // The divider is a 0.5dp light-grey line between child rows.
    recStayChild.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).
        color(Color.parseColor("#ECECEC")).sizeResId(R.dimen.dp_0_5).
           build());
    recStayChild.setAdapter(childAdapter);

  }

  @Override
  public void bindData(ApplyMaterData data,int position) {
    if (data ==null){
      return;
    }
    // An empty MaterialType clears tvName.
    if (!TextUtils.isEmpty(data.MaterialType)){
      tvName.setText(data.MaterialType);
    } else {
      tvName.setText("");
    }
    if (childAdapter!=null){
      // Reusing the single adapter and replacing its data avoids building a new adapter on every
      // bind.
      childAdapter.setData(data.materialTypes);
    }
  }
  /**
   * The listener is held by this holder's child adapter, so each holder needs its own call.
   */
  public void setItemListener(NewChildAddAdapter.OnChildClickListener onItemClickListener){
    if (childAdapter!=null){
      childAdapter.setOnItemClickListener3(onItemClickListener);
    }
  }

}
