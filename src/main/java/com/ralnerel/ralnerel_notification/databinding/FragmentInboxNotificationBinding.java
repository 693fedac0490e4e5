/*
 * Abstract binding for the inbox notification layout, exposing its ten views as final fields and
 * offering static factories to inflate or bind it. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one. That
 * overload passes R.layout.fragment_inbox_notification to ViewDataBinding, which reaches
 * DataBinderMapperImpl and yields a FragmentInboxNotificationBindingImpl. The fields are assigned
 * once in the constructor, so a subclass must supply every view when it is built.
 */
package com.ralnerel.ralnerel_notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnerel.ralnerel_notification.R;

public abstract class FragmentInboxNotificationBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView inboxClose;

    @NonNull
    public final AppCompatImageView inboxDeleteSelected;

    @NonNull
    public final AppCompatImageView inboxHomeIcon;

    @NonNull
    public final AppCompatImageView inboxMarkAsReadSelected;

    @NonNull
    public final NestedScrollView inboxNestedScroll;

    @NonNull
    public final RecyclerView inboxNotificationRecyclerview;

    @NonNull
    public final ProgressBar inboxProgressBar;

    @NonNull
    public final AppCompatImageView inboxSelectAll;

    @NonNull
    public final AppCompatTextView inboxTitle;

    @NonNull
    public final AppCompatTextView noNotification;

    /**
     * _localFieldCount sizes the set of observed fields. The subclass in this package passes 0
     * because it observes nothing.
     */
    protected FragmentInboxNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView inboxClose, AppCompatImageView inboxDeleteSelected,
            AppCompatImageView inboxHomeIcon, AppCompatImageView inboxMarkAsReadSelected,
            NestedScrollView inboxNestedScroll, RecyclerView inboxNotificationRecyclerview,
            ProgressBar inboxProgressBar, AppCompatImageView inboxSelectAll, AppCompatTextView inboxTitle,
            AppCompatTextView noNotification) {
        // Java requires the super call first, so the view fields are set only after the base
        // binding holds the root.
        super(_bindingComponent, _root, _localFieldCount);
        this.inboxClose = inboxClose;
        this.inboxDeleteSelected = inboxDeleteSelected;
        this.inboxHomeIcon = inboxHomeIcon;
        this.inboxMarkAsReadSelected = inboxMarkAsReadSelected;
        this.inboxNestedScroll = inboxNestedScroll;
        this.inboxNotificationRecyclerview = inboxNotificationRecyclerview;
        this.inboxProgressBar = inboxProgressBar;
        this.inboxSelectAll = inboxSelectAll;
        this.inboxTitle = inboxTitle;
        this.noNotification = noNotification;
    }

    @NonNull
    public static FragmentInboxNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers that need no custom adapters can skip choosing
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInboxNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects both the XML to inflate and the mapper case. With attachToRoot
        // true, the inflated view is added to root.
        return (FragmentInboxNotificationBinding)ViewDataBinding.<FragmentInboxNotificationBinding>inflateInternal(inflater, R.layout.fragment_inbox_notification, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentInboxNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInboxNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false means the layout params declared on the layout's
        // root are not applied to any parent.
        return (FragmentInboxNotificationBinding)ViewDataBinding.<FragmentInboxNotificationBinding>inflateInternal(inflater, R.layout.fragment_inbox_notification, null, false, component);
    }

    public static FragmentInboxNotificationBinding bind(@NonNull View view) {
        // Wraps a view that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentInboxNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        // Goes through the mapper's getDataBinder. A view whose tag is not
        // "layout/fragment_inbox_notification_0" makes it throw IllegalArgumentException.
        return (FragmentInboxNotificationBinding)bind(component, view, R.layout.fragment_inbox_notification);
    }
}
