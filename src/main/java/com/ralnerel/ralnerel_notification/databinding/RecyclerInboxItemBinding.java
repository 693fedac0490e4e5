/*
 * Abstract binding for one inbox list row, exposing its container, date, image, more, selection,
 * title and detail views as seven final fields. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the ones that take a component. Those pass
 * R.layout.recycler_inbox_item to ViewDataBinding, which resolves the RecyclerInboxItemBindingImpl
 * through DataBinderMapperImpl. Because the fields are final, a row's views cannot be swapped
 * after binding, only reconfigured.
 */
package com.ralnerel.ralnerel_notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnerel.ralnerel_notification.R;

public abstract class RecyclerInboxItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout inboxContainer;

    @NonNull
    public final AppCompatTextView inboxDate;

    @NonNull
    public final AppCompatImageView inboxImage;

    @NonNull
    public final AppCompatTextView inboxMore;

    @NonNull
    public final AppCompatTextView inboxSelectedIcon;

    @NonNull
    public final AppCompatTextView inboxTitle;

    @NonNull
    public final AppCompatTextView inboxTitleDetails;

    /**
     * Every view is supplied at construction. The fields are assigned after super, which Java
     * requires to run first.
     */
    protected RecyclerInboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout inboxContainer, AppCompatTextView inboxDate,
            AppCompatImageView inboxImage, AppCompatTextView inboxMore,
            AppCompatTextView inboxSelectedIcon, AppCompatTextView inboxTitle,
            AppCompatTextView inboxTitleDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inboxContainer = inboxContainer;
        this.inboxDate = inboxDate;
        this.inboxImage = inboxImage;
        this.inboxMore = inboxMore;
        this.inboxSelectedIcon = inboxSelectedIcon;
        this.inboxTitle = inboxTitle;
        this.inboxTitleDetails = inboxTitleDetails;
    }

    @NonNull
    public static RecyclerInboxItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The usual list-row path passes the parent and false, so the row takes the parent's
        // layout params without being attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerInboxItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the mapper returns RecyclerInboxItemBindingImpl for this layout
        // id.
        return (RecyclerInboxItemBinding)ViewDataBinding.<RecyclerInboxItemBinding>inflateInternal(inflater, R.layout.recycler_inbox_item, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerInboxItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerInboxItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, layout params declared on the row's root are not applied.
        return (RecyclerInboxItemBinding)ViewDataBinding.<RecyclerInboxItemBinding>inflateInternal(inflater, R.layout.recycler_inbox_item, null, false, component);
    }

    public static RecyclerInboxItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerInboxItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Goes through getDataBinder, which throws IllegalArgumentException unless the view's tag
        // is "layout/recycler_inbox_item_0".
        return (RecyclerInboxItemBinding)bind(component, view, R.layout.recycler_inbox_item);
    }
}
