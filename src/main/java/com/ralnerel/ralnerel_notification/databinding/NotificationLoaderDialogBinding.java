/*
 * Abstract binding for the loader dialog layout, exposing its CustomFormLoader and logo image view
 * as final fields. The static inflate and bind overloads fill in the default component where none
 * is given. They pass R.layout.notification_loader_dialog to ViewDataBinding, which obtains a
 * NotificationLoaderDialogBindingImpl through the mapper.
 */
package com.ralnerel.ralnerel_notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnerel.ralnerel_notification.R;
import com.ralnerel.ralnerel_notification.ui.CustomFormLoader;

public abstract class NotificationLoaderDialogBinding extends ViewDataBinding {
    @NonNull
    public final CustomFormLoader formLoadLoader;

    @NonNull
    public final AppCompatImageView formLoadLogo;

    /**
     * Both views are fixed at construction, and _localFieldCount is 0 in the subclass shown.
     */
    protected NotificationLoaderDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CustomFormLoader formLoadLoader, AppCompatImageView formLoadLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.formLoadLoader = formLoadLoader;
        this.formLoadLogo = formLoadLogo;
    }

    @NonNull
    public static NotificationLoaderDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationLoaderDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the dialog layout is added to root as well as bound.
        return (NotificationLoaderDialogBinding)ViewDataBinding.<NotificationLoaderDialogBinding>inflateInternal(inflater, R.layout.notification_loader_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static NotificationLoaderDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationLoaderDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so layout params declared on the layout's root are not applied.
        return (NotificationLoaderDialogBinding)ViewDataBinding.<NotificationLoaderDialogBinding>inflateInternal(inflater, R.layout.notification_loader_dialog, null, false, component);
    }

    public static NotificationLoaderDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationLoaderDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws IllegalArgumentException through the mapper unless the view's tag is
        // "layout/notification_loader_dialog_0".
        return (NotificationLoaderDialogBinding)bind(component, view, R.layout.notification_loader_dialog);
    }
}
