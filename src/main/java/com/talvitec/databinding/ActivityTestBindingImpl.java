/*
 * Concrete binding for activity_test with no bound data. The constructor maps six slots from the
 * root, hands five views to ActivityTestBinding, keeps the root ConstraintLayout and marks itself
 * for a rebind. The dirty-flag methods share one lock, and executeBindings has nothing to apply
 * beyond resetting the flag.
 */
package com.talvitec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvitec.AppResourceIds;

public class ActivityTestBindingImpl extends ActivityTestBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot index for the five child views; index 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(AppResourceIds.id.scrollView, 1);
        sparseIntArray.put(AppResourceIds.id.imageView, 2);
        sparseIntArray.put(AppResourceIds.id.bottom_buttons, 3);
        sparseIntArray.put(AppResourceIds.id.btn_print, 4);
        sparseIntArray.put(AppResourceIds.id.btn_share, 5);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public ActivityTestBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot count 6 covers the root and the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: 3 bottom buttons, 4 print button, 5 share image,
        // 2 image view, 1 scroll view, matching the parent's parameter order.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (Button) bindings[4], (ImageView) bindings[5], (ImageView) bindings[2], (ScrollView) bindings[1]);
        // -1 sets every bit dirty; invalidateAll below replaces it with 1 and requests the first
        // rebind.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
