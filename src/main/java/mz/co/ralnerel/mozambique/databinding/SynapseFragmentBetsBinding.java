/*
 * Exposes the web view and loader card of the synapse_fragment_bets layout as typed fields, and
 * offers the ways to obtain them. The overloads without a component fetch DataBindingUtil's
 * default component and delegate to the deprecated ones. Those inflate or bind the
 * synapse_fragment_bets layout through ViewDataBinding. Both fields are set once, in the
 * constructor, from views a subclass has already located.
 */
package mz.co.ralnerel.mozambique.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mz.co.ralnerel.mozambique.R;

/**
 * Binding for synapse_fragment_bets: the sportsbook web view and the loader card shown
 * over it. It declares no variables.
 */
public abstract class SynapseFragmentBetsBinding extends ViewDataBinding {
  /**
   * Visible when inflated; it holds a ProgressBar.
   */
  @NonNull
  public final CardView betsLoader;

  /**
   * Final and non-null, set once from slot 1 of the mapped tree.
   */
  @NonNull
  public final WebView betsWebView;

  /**
   * The arguments come loader first, then web view, and the subclass must cast its slots in that
   * order.
   */
  protected SynapseFragmentBetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView betsLoader, WebView betsWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.betsLoader = betsLoader;
    this.betsWebView = betsWebView;
  }

  @NonNull
  public static SynapseFragmentBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SynapseFragmentBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return ViewDataBinding.<SynapseFragmentBetsBinding>inflateInternal(inflater, R.layout.synapse_fragment_bets, root, attachToRoot, component);
  }

  @NonNull
  public static SynapseFragmentBetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SynapseFragmentBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container.
    return ViewDataBinding.<SynapseFragmentBetsBinding>inflateInternal(inflater, R.layout.synapse_fragment_bets, null, false, component);
  }

  public static SynapseFragmentBetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SynapseFragmentBetsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated synapse_fragment_bets layout, or the cast fails.
    return (SynapseFragmentBetsBinding)bind(component, view, R.layout.synapse_fragment_bets);
  }
}
