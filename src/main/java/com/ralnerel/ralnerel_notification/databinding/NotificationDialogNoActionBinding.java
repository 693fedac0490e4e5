/*
 * Gives typed access to the title, message and close button of the notification_dialog_no_action
 * layout. Every inflate and bind overload ends in a ViewDataBinding call keyed by that layout id,
 * and the library builds the concrete binding. That binding's constructor fills the three fields
 * in the order close button, message, title. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), which is null unless the app set one.
 */
package com.ralnerel.ralnerel_notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnerel.ralnerel_notification.R;

/**
 * Holds every view in notification_dialog_no_action that has an id. Each field is final and set
 * once by the constructor.
 */
public abstract class NotificationDialogNoActionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton noActionClose;

    @NonNull
    public final AppCompatTextView noActionMessage;

    @NonNull
    public final AppCompatTextView noActionTitle;

    /**
     * The superclass receives the observed field count; the generated subclass passes 0, as
     * nothing is observed.
     */
    protected NotificationDialogNoActionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton noActionClose, AppCompatTextView noActionMessage,
            AppCompatTextView noActionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noActionClose = noActionClose;
        this.noActionMessage = noActionMessage;
        this.noActionTitle = noActionTitle;
    }

    @NonNull
    public static NotificationDialogNoActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root or whether root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationDialogNoActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NotificationDialogNoActionBinding)ViewDataBinding.<NotificationDialogNoActionBinding>inflateInternal(inflater, R.layout.notification_dialog_no_action, root, attachToRoot, component);
    }

    @NonNull
    public static NotificationDialogNoActionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, for callers that place the view themselves.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationDialogNoActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (NotificationDialogNoActionBinding)ViewDataBinding.<NotificationDialogNoActionBinding>inflateInternal(inflater, R.layout.notification_dialog_no_action, null, false, component);
    }

    public static NotificationDialogNoActionBinding bind(@NonNull View view) {
        // Binds an existing view, which must be the root of a notification_dialog_no_action
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationDialogNoActionBinding bind(@NonNull View view, @Nullable Object component) {
        return (NotificationDialogNoActionBinding)bind(component, view, R.layout.notification_dialog_no_action);
    }
}
