/*
 * Holds typed references to the views of synapse_activity_content, so callers need no
 * findViewById, and offers static inflate and bind entry points. The short overloads fill in
 * DataBindingUtil's default component and forward to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or bind with this layout's id. The library then builds the
 * concrete subclass, which passes the views it found into the protected constructor.
 */
package mz.co.ralnerel.mozambique.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import mz.co.ralnerel.mozambique.R;

/**
 * Binding for synapse_activity_content: the fragment hosts, the potential-return bar and
 * the two included bottom layouts. It declares no variables.
 */
public abstract class SynapseActivityContentBinding extends ViewDataBinding {
  /**
   * The included synapse_bottom_nav. The subclass forwards invalidation, pending checks,
   * the lifecycle owner and rebinds to it.
   */
  @NonNull
  public final SynapseBottomNavBinding bottomNavigationContainer;

  /**
   * The included synapse_bottom_nav_more, handled like bottomNavigationContainer.
   */
  @NonNull
  public final SynapseBottomNavMoreBinding bottomNavigationMoreContainer;

  @NonNull
  public final ConstraintLayout bottomPotentialReturnBar;

  /**
   * Both FragmentContainerView fields host fragments, which are placed in them through a
   * FragmentManager by container id, not through this binding.
   */
  @NonNull
  public final FragmentContainerView contentHost;

  @NonNull
  public final FragmentContainerView navInboxFragment;

  /**
   * This button and the five potential text views are plain references. With no variables
   * declared, any text or click handling is set by the caller in code.
   */
  @NonNull
  public final AppCompatButton potentialBetNow;

  @NonNull
  public final AppCompatTextView potentialCenter;

  @NonNull
  public final AppCompatTextView potentialLeftBottom;

  @NonNull
  public final AppCompatTextView potentialLeftTop;

  @NonNull
  public final AppCompatTextView potentialRightBottom;

  @NonNull
  public final AppCompatTextView potentialRightTop;

  /**
   * The subclass passes views it found in the inflated layout, and _localFieldCount is how many
   * observable fields it tracks for changes.
   */
  protected SynapseActivityContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SynapseBottomNavBinding bottomNavigationContainer,
      SynapseBottomNavMoreBinding bottomNavigationMoreContainer,
      ConstraintLayout bottomPotentialReturnBar, FragmentContainerView contentHost,
      FragmentContainerView navInboxFragment, AppCompatButton potentialBetNow,
      AppCompatTextView potentialCenter, AppCompatTextView potentialLeftBottom,
      AppCompatTextView potentialLeftTop, AppCompatTextView potentialRightBottom,
      AppCompatTextView potentialRightTop) {
    super(_bindingComponent, _root, _localFieldCount);
    // Included layouts arrive as their own bindings rather than as views, so their children are
    // reached through these fields.
    this.bottomNavigationContainer = bottomNavigationContainer;
    this.bottomNavigationMoreContainer = bottomNavigationMoreContainer;
    this.bottomPotentialReturnBar = bottomPotentialReturnBar;
    this.contentHost = contentHost;
    this.navInboxFragment = navInboxFragment;
    this.potentialBetNow = potentialBetNow;
    this.potentialCenter = potentialCenter;
    this.potentialLeftBottom = potentialLeftBottom;
    this.potentialLeftTop = potentialLeftTop;
    this.potentialRightBottom = potentialRightBottom;
    this.potentialRightTop = potentialRightTop;
  }

  /**
   * With attachToRoot true, the inflated root is added to root at once, and the binding is
   * returned either way.
   */
  @NonNull
  public static SynapseActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and is handed unchanged to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static SynapseActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null only when attachToRoot is false.
    return ViewDataBinding.<SynapseActivityContentBinding>inflateInternal(inflater, R.layout.synapse_activity_content, root, attachToRoot, component);
  }

  @NonNull
  public static SynapseActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent still gives this binding type, only detached from any view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SynapseActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params apply only once the caller adds the view.
    return ViewDataBinding.<SynapseActivityContentBinding>inflateInternal(inflater, R.layout.synapse_activity_content, null, false, component);
  }

  public static SynapseActivityContentBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated elsewhere, rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SynapseActivityContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated synapse_activity_content layout, or the cast fails.
    return (SynapseActivityContentBinding)bind(component, view, R.layout.synapse_activity_content);
  }
}
