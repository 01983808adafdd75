/*
 * Wires two clicks in a result layout to a PractiseResultVM. The constructor creates two
 * ClickListenerImpl callbacks with ids 1 and 2, and the first binding pass, scheduled by
 * invalidateAll, attaches them to the back and share views. On a click, onCallbackClick reads the
 * current view model and calls back() or share() according to the id. Setting the view model only
 * stores it and flags a rebind.
 */
package com.valmefen.home.databinding;

import app.res.BR;
import app.resource.ViewIds;
import app.resource.generated.callback.ClickListenerImpl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.home.result.vm.PractiseResultVM;

public class ActivityPractiseResultBindingImpl extends ActivityPractiseResultBinding implements ClickListenerImpl.Listener {

        @Nullable
        public static final ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        public static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
            // Only the list needs an id entry. The back and share views are found by their tags in
            // slots 1 and 2, and the root is in slot 0.
            sViewsWithIds.put(ViewIds.recycler_view, 3);
        }
        // views
        @NonNull
        public final ConstraintLayout rootLayout;
        // listeners
        @Nullable
        public final View.OnClickListener mCallback1;
        @Nullable
        public final View.OnClickListener mCallback2;

        public ActivityPractiseResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
        }
        public ActivityPractiseResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Local field count 0 means nothing is observed, since the view model is only read
            // when a click happens.
            super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            );
            this.backView.setTag(null);
            this.rootLayout = (ConstraintLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.shareView.setTag(null);
            setRootTag(root);
            // listeners
            mCallback1 = new ClickListenerImpl(this, 1);
            // Created before invalidateAll, so they exist when the scheduled pass attaches them.
            // Ids 1 and 2 are the sourceId values that onCallbackClick switches on.
            mCallback2 = new ClickListenerImpl(this, 2);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Bit 0x2 is the only bit that makes executeBindings attach the listeners.
                    mDirtyFlags = 0x2L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
                if (BR.practiseResultVm == variableId) {
                    setViewModel((PractiseResultVM) variable);
                }
                else {
                    variableSet = false;
                }
            return variableSet;
        }

        @Override
        public void setViewModel(@Nullable PractiseResultVM ViewModel) {
            this.mViewModel = ViewModel;
            synchronized(this) {
                // Bit 0x1 alone does not re-attach the listeners. This is not needed, because the
                // callbacks read mViewModel at click time.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.practiseResultVm);
            super.requestRebind();
        }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                default:
            }
            return false;
        }

        @Override
        public void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // Example: a first pass with flags 0x2 attaches both listeners, while a later pass
            // after setViewModel has flags 0x1 and changes no view.
            if ((dirtyFlags & 0x2L) != 0) {

                this.backView.setOnClickListener(mCallback1);
                this.shareView.setOnClickListener(mCallback2);
            }
        }
        // Listener Stub Implementations
        @Override
        public final void onCallbackClick(int sourceId , View callbackArg_0) {
            // viewModel
            PractiseResultVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // The view model is read when the click occurs, so one set after binding is still
            // used. With no view model set, the click does nothing, and unknown ids fall through.
            switch(sourceId) {
                case 1: {
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // viewModel != null
                    if (viewModelJavaLangObjectNull) {



                        // Id 1 is mCallback1, which is attached to backView.
                        viewModel.back();
                    }
                    break;
                }
                case 2: {
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // viewModel != null
                    if (viewModelJavaLangObjectNull) {



                        // Id 2 is mCallback2, which is attached to shareView.
                        viewModel.share();
                    }
                    break;
                }
            }
        }
        // dirty flag
        public  long mDirtyFlags = 0xffffffffffffffffL;
}
