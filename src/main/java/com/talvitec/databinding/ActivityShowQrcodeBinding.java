/*
 * Declares the typed view holder for the activity_show_qrcode layout: its five public fields point
 * to views in the inflated layout and are set once by the constructor. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout's
 * id and cast the result to this type.
 */
package com.talvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.talvitec.AppResourceIds;

public abstract class ActivityShowQrcodeBinding extends ViewDataBinding {
        public final ImageView btnBack;
        public final TextView gatepassId;
        public final LinearLayout layoutToolbar;
        public final LinearLayoutCompat layoutWebview;
        public final ImageView qrCode;

        /**
         * Arguments are stored in order: the first image view as the back button, the text view as
         * the pass id, then toolbar, web-view container and QR image; the int goes to the base as
         * its local field count.
         */
        public ActivityShowQrcodeBinding(Object obj, View view, int i, ImageView imageView, TextView textView,
        LinearLayout linearLayout, LinearLayoutCompat linearLayoutCompat, ImageView imageView2) {
        super(obj, view, i);
        this.btnBack = imageView;
        this.gatepassId = textView;
        this.layoutToolbar = linearLayout;
        this.layoutWebview = linearLayoutCompat;
        this.qrCode = imageView2;
        }

        public static ActivityShowQrcodeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
        boolean z) {
        // Forwards with a null binding component.
        return inflate(layoutInflater, viewGroup, z, null);
        }

        @Deprecated
        public static ActivityShowQrcodeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z,
        Object obj) {
        return (ActivityShowQrcodeBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResourceIds.layout.activity_show_qrcode, viewGroup, z, obj);
        }

        /**
         * No parent is given, so the returned root is not attached to any view group.
         */
        public static ActivityShowQrcodeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
        }

        @Deprecated
        public static ActivityShowQrcodeBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ActivityShowQrcodeBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResourceIds.layout.activity_show_qrcode, null, false, obj);
        }

        public static ActivityShowQrcodeBinding bind(View view) {
        return bind(view, null);
        }

        @Deprecated
        public static ActivityShowQrcodeBinding bind(View view, Object obj) {
        // The view is expected to be the root of an activity_show_qrcode layout; the cast relies
        // on that.
        return (ActivityShowQrcodeBinding) ViewDataBinding.bind(obj, view, AppResourceIds.layout.activity_show_qrcode);
        }
}
