/*
 * Gives typed access to the six views with ids in the notification_popup layout, among them the
 * dynamicButtons container and the notificationOpenLink button. Inflation and binding go through
 * ViewDataBinding with R.layout.notification_popup. The library supplies the concrete binding, and
 * NotificationPopupBindingImpl passes the found views to the protected constructor. Component-free
 * overloads hand DataBindingUtil.getDefaultComponent() to the deprecated ones, so with no default
 * set either path passes a null component.
 */
package com.ralnerel.ralnerel_notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnerel.ralnerel_notification.R;

/**
 * Holds every view in notification_popup that has an id. Each field is final and set once by the
 * constructor.
 */
public abstract class NotificationPopupBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat dynamicButtons;

    @NonNull
    public final AppCompatImageView notificationBell;

    @NonNull
    public final AppCompatTextView notificationBody;

    @NonNull
    public final AppCompatImageView notificationImage;

    @NonNull
    public final AppCompatButton notificationOpenLink;

    @NonNull
    public final AppCompatTextView notificationTitle;

    /**
     * Parameters are in alphabetical field order, so a subclass must map its slots to this order
     * rather than to slot order.
     */
    protected NotificationPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayoutCompat dynamicButtons, AppCompatImageView notificationBell,
            AppCompatTextView notificationBody, AppCompatImageView notificationImage,
            AppCompatButton notificationOpenLink, AppCompatTextView notificationTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dynamicButtons = dynamicButtons;
        this.notificationBell = notificationBell;
        this.notificationBody = notificationBody;
        this.notificationImage = notificationImage;
        this.notificationOpenLink = notificationOpenLink;
        this.notificationTitle = notificationTitle;
    }

    @NonNull
    public static NotificationPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root and attachToRoot behave as in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NotificationPopupBinding)ViewDataBinding.<NotificationPopupBinding>inflateInternal(inflater, R.layout.notification_popup, root, attachToRoot, component);
    }

    @NonNull
    public static NotificationPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached with no parent, leaving the caller to add the view to a window or
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (NotificationPopupBinding)ViewDataBinding.<NotificationPopupBinding>inflateInternal(inflater, R.layout.notification_popup, null, false, component);
    }

    public static NotificationPopupBinding bind(@NonNull View view) {
        // For a view already inflated from notification_popup; the lookup uses that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // The component is typed Object and is passed unchanged to the library lookup.
        return (NotificationPopupBinding)bind(component, view, R.layout.notification_popup);
    }
}
