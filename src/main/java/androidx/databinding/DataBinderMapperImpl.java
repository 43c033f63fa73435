/*
 * Maps each of the two data-binding layouts to its binding class. getDataBinder builds a binding
 * only when the root view's tag matches the layout id, and getLayoutId maps a tag back to its id.
 * Unknown layouts get null or 0 instead of an error.
 */
package androidx.databinding;

import android.view.View;

import com.talvitec.AppResourceIds;
import com.talvitec.databinding.ActivityShowQrcodeBindingImpl;
import com.talvitec.databinding.ActivityTestBindingImpl;

/**
 * The mapper that the data-binding compiler would generate: it picks the binding class for each
 * data-binding layout by its id, checking the root's tag as the generated mapper does.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // A root without a tag fails here, before any layout id is compared, so even unknown
        // layout ids throw for an untagged view.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == AppResourceIds.layout.activity_test) {
            if ("layout/activity_test_0".equals(tag)) {
                return new ActivityTestBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        if (layoutId == AppResourceIds.layout.activity_show_qrcode) {
            if ("layout/activity_show_qrcode_0".equals(tag)) {
                return new ActivityShowQrcodeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_show_qrcode is invalid. Received: " + tag);
        }
        // Any other layout id returns null rather than failing.
        return null;
    }

    /**
     * None of the known layouts resolves through several root views, so this always returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_test_0".equals(tag)) {
            return AppResourceIds.layout.activity_test;
        }
        if ("layout/activity_show_qrcode_0".equals(tag)) {
            return AppResourceIds.layout.activity_show_qrcode;
        }
        // Any unrecognized tag, including null, gives 0, because equals on a string literal
        // accepts a null argument.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only BR id 0 has a name, "_all"; every other id maps to null.
        return localId == 0 ? "_all" : null;
    }
}
