/*
 * Concrete binding for the statistics total list fragment. mapBindings fills a five-slot array
 * holding the root scroll view, an inner LinearLayout, the included title binding and two
 * RecyclerViews, and the constructor hands those slots to the parent class. No expressions are
 * evaluated here: executeBindings clears the dirty flags and runs the included title binding,
 * which sets any bound text. invalidateAll, hasPendingBindings and setLifecycleOwner each forward
 * to includeTitle, so the title stays in step with this binding.
 */
package com.valmefen.statistics.databinding;

import com.valmefen.xiang.R;
import app.res.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentStatisticsTotalListBindingImpl extends FragmentStatisticsTotalListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the scroll view, 1 the LinearLayout that hosts the include, 2 the
        // include's binding, and 3 and 4 the RecyclerViews keyed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"include_statistics_total_list_title"},
            new int[] {2},
            new int[] {R.layout.include_statistics_total_list_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.graph_recycler_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentStatisticsTotalListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentStatisticsTotalListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] (R.id.graph_recycler_view) becomes graphRecyclerView and bindings[4] becomes
        // recyclerView. The 1 reserves local field 0 for the title binding.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.valmefen.statistics.databinding.IncludeStatisticsTotalListTitleBinding) bindings[2]
            );
        // Slots 0 and 1 have no id entry; clearing their tags removes the markers mapBindings used
        // to find them.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // setRootTag lets the binding be looked up from the root view. invalidateAll replaces the
        // all-ones value from the field initializer with 0x4 and schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the title as well makes a full refresh also rebind the counts and title
        // text.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title's pending work counts here, because this binding's executeBindings is what
        // runs it.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than BR.totalListModel return false, telling the caller the variable does not
        // belong to this layout.
        if (BR.totalListModel == variableId) {
            setModel((com.valmefen.statistics.totallist.StatisticsTotalListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.valmefen.statistics.totallist.StatisticsTotalListViewModel Model) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title gets the same lifecycle owner as the fragment's binding.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.valmefen.statistics.databinding.IncludeStatisticsTotalListTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeTitle(com.valmefen.statistics.databinding.IncludeStatisticsTotalListTitleBinding IncludeTitle, int fieldId) {
        // Only BR._all, a whole-object change of the nested binding, sets flag 0x1 and returns
        // true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing first means a change raised while the title rebinds stays flagged for the
            // next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
