/*
 * Typed view holder for the activity_test layout, exposing five views as final fields: a scroll
 * view, an image, a bottom button row, a print button and a share image. The constructor is filled
 * by a subclass, and the static factories inflate or bind the layout by its resource id and cast
 * the result.
 */
package com.talvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.talvitec.AppResourceIds;

public abstract class ActivityTestBinding extends ViewDataBinding {
    public final LinearLayout bottomButtons;
    public final Button btnPrint;
    public final ImageView btnShare;
    public final ImageView imageView;
    public final ScrollView scrollView;

    /**
     * Parameters are named after the fields they fill, so the subclass must pass the views in
     * exactly this order.
     */
    public ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomButtons, Button btnPrint, ImageView btnShare, ImageView imageView, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomButtons = bottomButtons;
        this.btnPrint = btnPrint;
        this.btnShare = btnShare;
        this.imageView = imageView;
        this.scrollView = scrollView;
    }

    /**
     * With attachToRoot true, the inflated root is added to the given parent; the component is
     * null in this overload.
     */
    public static ActivityTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActivityTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityTestBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.layout.activity_test, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and a null component through the deprecated two-argument overload.
     */
    public static ActivityTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityTestBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityTestBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.layout.activity_test, null, false, component);
    }

    public static ActivityTestBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ActivityTestBinding bind(View view, Object component) {
        return (ActivityTestBinding) ViewDataBinding.bind(component, view, AppResourceIds.layout.activity_test);
    }
}
