/*
 * Maps layout resource ids and view tags to binding classes for six notification layouts.
 * getDataBinder turns a resource id into a local code through INTERNAL_LAYOUT_ID_LOOKUP, checks
 * the root view's tag against the expected "layout/<name>_0" string, and constructs the matching
 * BindingImpl. getLayoutId goes the other way, from tag string to resource id, through
 * InnerLayoutIdLookup. The two tables must stay in step: a layout present in only one can be bound
 * by id but not found by tag, or the reverse. collectDependencies returns the base-adapters mapper
 * as its only dependency.
 */
package com.ralnerel.ralnerel_notification;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnerel.ralnerel_notification.databinding.FragmentInboxNotificationBindingImpl;
import com.ralnerel.ralnerel_notification.databinding.NotificationDialogActionBindingImpl;
import com.ralnerel.ralnerel_notification.databinding.NotificationDialogNoActionBindingImpl;
import com.ralnerel.ralnerel_notification.databinding.NotificationLoaderDialogBindingImpl;
import com.ralnerel.ralnerel_notification.databinding.NotificationPopupBindingImpl;
import com.ralnerel.ralnerel_notification.databinding.RecyclerInboxItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is free
     * to mean "not one of these layouts".
     */
    private static final int LAYOUT_FRAGMENTINBOXNOTIFICATION = 1;

    private static final int LAYOUT_NOTIFICATIONDIALOGACTION = 2;

    private static final int LAYOUT_NOTIFICATIONDIALOGNOACTION = 3;

    private static final int LAYOUT_NOTIFICATIONLOADERDIALOG = 4;

    private static final int LAYOUT_NOTIFICATIONPOPUP = 5;

    private static final int LAYOUT_RECYCLERINBOXITEM = 6;

    /**
     * Sized for its six entries, one per layout handled below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inbox_notification, LAYOUT_FRAGMENTINBOXNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_dialog_action, LAYOUT_NOTIFICATIONDIALOGACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_dialog_no_action, LAYOUT_NOTIFICATIONDIALOGNOACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_loader_dialog, LAYOUT_NOTIFICATIONLOADERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_popup, LAYOUT_NOTIFICATIONPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_inbox_item, LAYOUT_RECYCLERINBOXITEM);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A resource id outside the table yields 0, skips the whole block and reaches the null
        // return at the end.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is the only thing that identifies which layout the view was inflated from,
            // so a view without one cannot be bound at all.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTINBOXNOTIFICATION: {
                    // The tag must match exactly, including the _0 suffix. A known layout carrying
                    // any other tag throws IllegalArgumentException instead of returning null.
                    if ("layout/fragment_inbox_notification_0".equals(tag)) {
                        return new FragmentInboxNotificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_inbox_notification is invalid. Received: " + tag);
                }
                case  LAYOUT_NOTIFICATIONDIALOGACTION: {
                    if ("layout/notification_dialog_action_0".equals(tag)) {
                        return new NotificationDialogActionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for notification_dialog_action is invalid. Received: " + tag);
                }
                case  LAYOUT_NOTIFICATIONDIALOGNOACTION: {
                    if ("layout/notification_dialog_no_action_0".equals(tag)) {
                        return new NotificationDialogNoActionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for notification_dialog_no_action is invalid. Received: " + tag);
                }
                case  LAYOUT_NOTIFICATIONLOADERDIALOG: {
                    if ("layout/notification_loader_dialog_0".equals(tag)) {
                        return new NotificationLoaderDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for notification_loader_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_NOTIFICATIONPOPUP: {
                    if ("layout/notification_popup_0".equals(tag)) {
                        return new NotificationPopupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for notification_popup is invalid. Received: " + tag);
                }
                case  LAYOUT_RECYCLERINBOXITEM: {
                    if ("layout/recycler_inbox_item_0".equals(tag)) {
                        return new RecyclerInboxItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_inbox_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids this mapper does not know.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always
        // present.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Each path past here either throws for an untagged first view or returns null. None of
        // the six layouts is built from a multi-root view array.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered with 0, the same value as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check avoids unboxing a missing entry. For example,
        // "layout/notification_popup_0" yields R.layout.notification_popup, and any unlisted
        // string yields 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, so every other id, such as balance at 1, returns null from
        // SparseArray.get.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A fresh base-adapters mapper is created on every call.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * These nested holders are initialised on first access, so each table is filled only when its
     * lookup method first runs.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Keys must match the tag strings tested in getDataBinder. A mismatch makes getLayoutId
         * return 0 for a layout that getDataBinder would accept.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

        static {
            sKeys.put("layout/fragment_inbox_notification_0", R.layout.fragment_inbox_notification);
            sKeys.put("layout/notification_dialog_action_0", R.layout.notification_dialog_action);
            sKeys.put("layout/notification_dialog_no_action_0", R.layout.notification_dialog_no_action);
            sKeys.put("layout/notification_loader_dialog_0", R.layout.notification_loader_dialog);
            sKeys.put("layout/notification_popup_0", R.layout.notification_popup);
            sKeys.put("layout/recycler_inbox_item_0", R.layout.recycler_inbox_item);
        }
    }
}
