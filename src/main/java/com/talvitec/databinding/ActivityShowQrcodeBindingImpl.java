/*
 * Concrete binding for activity_show_qrcode with no variables or expressions. Construction maps
 * the root and five id-tagged views into a six-slot array, passes five of them to the abstract
 * parent and keeps the root ConstraintLayout. mDirtyFlags tracks whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, and executeBindings only clears it.
 */
package com.talvitec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvitec.AppResourceIds;

public class ActivityShowQrcodeBindingImpl extends ActivityShowQrcodeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 5 are given here, and slot 0
     * holds the root view.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(AppResourceIds.id.layout_toolbar, 1);
        sparseIntArray.put(AppResourceIds.id.btn_back, 2);
        sparseIntArray.put(AppResourceIds.id.gatepass_id, 3);
        sparseIntArray.put(AppResourceIds.id.layout_webview, 4);
        sparseIntArray.put(AppResourceIds.id.qr_code, 5);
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

    public ActivityShowQrcodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at index 0 plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityShowQrcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow sViewsWithIds: 2 is the back button, 3 the pass id text, 1 the
        // toolbar, 4 the web-view container and 5 the QR image.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[1], (LinearLayoutCompat) bindings[4], (ImageView) bindings[5]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // The root's ordinary tag is cleared here; setRootTag then attaches this binding to the
        // root view.
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing, yet reports every variable id as accepted.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running the bindings only clears the dirty flags, under the
            // same lock used by invalidateAll and hasPendingBindings.
            this.mDirtyFlags = 0L;
        }
    }
}
