/*
 * Binding for fg_progam whose root LinearLayout includes the layout_rec_view layout, held as a
 * child binding. Invalidation, pending-binding checks, the lifecycle owner and execution are each
 * passed on to that child, so the two refresh together. The model is stored but not handed to the
 * child, and this layout has no bound expressions of its own.
 */
package com.lordator.medicine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FgProgamBindingImpl extends FgProgamBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: 0 for the root and 1 for the included child. setIncludes on slot 0 records
        // that the layout_rec_view include sits inside the root and that its binding goes to slot
        // 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_rec_view"},
            new int[] {1},
            new int[] {com.lordator.medicine.R.layout.layout_rec_view});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @Nullable
    private final com.lordator.medicine.databinding.LayoutRecViewBinding recViewBinding;

    public FgProgamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FgProgamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.recViewBinding = (com.lordator.medicine.databinding.LayoutRecViewBinding) bindings[1];
        // Registers the child so that its bindings run as part of this binding's passes.
        setContainedBinding(this.recViewBinding);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag before setRootTag ties this binding to the root view.
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh reaches the included views.
        recViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending child work counts as pending here even when this binding's own flags are clear.
        if (recViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setProgramViewModel((com.lordator.medicine.ui.main.viewModel.ProgramViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgramViewModel(@Nullable com.lordator.medicine.ui.main.viewModel.ProgramViewModel ProgramViewModel) {
            // Only stores the model; no flag is set and no rebind is requested.
            this.mProgramViewModel = ProgramViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that any LiveData bound in the child observes the same lifecycle as this
        // binding.
        recViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With nothing of its own to bind, a pass clears the flags and then runs the child's
        // pending bindings.
        executeBindingsOn(recViewBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
