/*
 * Gives typed access to the five views with ids in the notification_dialog_action layout. The
 * static inflate and bind methods pass that layout id to the data binding library, which returns
 * the concrete binding; NotificationDialogActionBindingImpl then fills the fields through the
 * protected constructor. The overloads without a component argument delegate to the deprecated
 * ones with DataBindingUtil.getDefaultComponent(), which stays null unless the app set one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnerel.ralnerel_notification.R;

/**
 * Holds every view in notification_dialog_action that has an id. Each field is final and set once
 * by the constructor.
 */
public abstract class NotificationDialogActionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView actionClose;

    @NonNull
    public final AppCompatButton actionCloseButton;

    @NonNull
    public final AppCompatButton actionExecuteButton;

    @NonNull
    public final AppCompatTextView actionMessage;

    @NonNull
    public final AppCompatTextView actionTitle;

    /**
     * _localFieldCount is how many observable fields the binding may watch; the generated subclass
     * passes 0.
     */
    protected NotificationDialogActionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView actionClose, AppCompatButton actionCloseButton,
            AppCompatButton actionExecuteButton, AppCompatTextView actionMessage,
            AppCompatTextView actionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionClose = actionClose;
        this.actionCloseButton = actionCloseButton;
        this.actionExecuteButton = actionExecuteButton;
        this.actionMessage = actionMessage;
        this.actionTitle = actionTitle;
    }

    @NonNull
    public static NotificationDialogActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationDialogActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.notification_dialog_action and returns the binding the
        // library created for it.
        return (NotificationDialogActionBinding)ViewDataBinding.<NotificationDialogActionBinding>inflateInternal(inflater, R.layout.notification_dialog_action, root, attachToRoot, component);
    }

    @NonNull
    public static NotificationDialogActionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root element's layout parameters are not resolved and the
        // view is left unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationDialogActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (NotificationDialogActionBinding)ViewDataBinding.<NotificationDialogActionBinding>inflateInternal(inflater, R.layout.notification_dialog_action, null, false, component);
    }

    public static NotificationDialogActionBinding bind(@NonNull View view) {
        // view must be the root of an already inflated notification_dialog_action layout, since
        // the lookup is by this layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationDialogActionBinding bind(@NonNull View view, @Nullable Object component) {
        return (NotificationDialogActionBinding)bind(component, view, R.layout.notification_dialog_action);
    }
}
