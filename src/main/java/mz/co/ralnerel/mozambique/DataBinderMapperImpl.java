/*
 * Turns the root view of an inflated layout into the matching binding object, and resolves layout
 * tags and property ids for the data binding runtime. A static table first maps each R.layout
 * resource id to a local number from 1 to 22, and getDataBinder switches on that number, then
 * checks the root view's tag string before building the binding. getLayoutId goes the other way,
 * from tag string back to resource id, through InnerLayoutIdLookup, while convertBrIdToString
 * turns the numbers from BR back into names. Layout ids outside the table yield null from
 * getDataBinder and 0 from getLayoutId, and collectDependencies hands back four further mappers.
 */
package mz.co.ralnerel.mozambique;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mz.co.ralnerel.mozambique.databinding.BiometricLoginBindingImpl;
import mz.co.ralnerel.mozambique.databinding.RecyclerBottomNavBindingImpl;
import mz.co.ralnerel.mozambique.databinding.RecyclerTopNavBindingImpl;
import mz.co.ralnerel.mozambique.databinding.SynapseActivityContentBindingImpl;
import mz.co.ralnerel.mozambique.databinding.SynapseActivityMainBindingImpl;
import mz.co.ralnerel.mozambique.databinding.SynapseActivityToolBarBindingImpl;
import mz.co.ralnerel.mozambique.databinding.SynapseAppErrorBindingImpl;
import mz.co.ralnerel.mozambique.databinding.SynapseBottomNavBindingImpl;
import mz.co.ralnerel.mozambique.databinding.SynapseBottomNavMoreBindingImpl;
import mz.co.ralnerel.mozambique.databinding.SynapseDialogBalanceBindingImpl;
import mz.co.ralnerel.mozambique.databinding.SynapseDialogLoginBindingImpl;
import mz.co.ralnerel.mozambique.databinding.SynapseDialogSelectBindingImpl;
import mz.co.ralnerel.mozambique.databinding.SynapseErrorBindingImpl;
import mz.co.ralnerel.mozambique.databinding.SynapseExitDialogBindingImpl;
import mz.co.ralnerel.mozambique.databinding.SynapseFragmentBetsBindingImpl;
import mz.co.ralnerel.mozambique.databinding.SynapseLoaderBindingImpl;
import mz.co.ralnerel.mozambique.databinding.SynapseMoreTagBindingImpl;
import mz.co.ralnerel.mozambique.databinding.SynapsePasswordFieldBindingImpl;
import mz.co.ralnerel.mozambique.databinding.SynapseResetPasswordBindingImpl;
import mz.co.ralnerel.mozambique.databinding.SynapseRowLeftNavChildBindingImpl;
import mz.co.ralnerel.mozambique.databinding.SynapseRowLeftNavParentBindingImpl;
import mz.co.ralnerel.mozambique.databinding.SynapseRowSelectBindingImpl;

/**
 * All lookup tables are static and filled once by static initializers, so an instance carries no
 * state of its own and its methods can be called in any order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that the layout is not one of these.
   */
  private static final int LAYOUT_BIOMETRICLOGIN = 1;

  private static final int LAYOUT_RECYCLERBOTTOMNAV = 2;

  private static final int LAYOUT_RECYCLERTOPNAV = 3;

  private static final int LAYOUT_SYNAPSEACTIVITYCONTENT = 4;

  private static final int LAYOUT_SYNAPSEACTIVITYMAIN = 5;

  private static final int LAYOUT_SYNAPSEACTIVITYTOOLBAR = 6;

  private static final int LAYOUT_SYNAPSEAPPERROR = 7;

  private static final int LAYOUT_SYNAPSEBOTTOMNAV = 8;

  private static final int LAYOUT_SYNAPSEBOTTOMNAVMORE = 9;

  private static final int LAYOUT_SYNAPSEDIALOGBALANCE = 10;

  private static final int LAYOUT_SYNAPSEDIALOGLOGIN = 11;

  private static final int LAYOUT_SYNAPSEDIALOGSELECT = 12;

  private static final int LAYOUT_SYNAPSEERROR = 13;

  private static final int LAYOUT_SYNAPSEEXITDIALOG = 14;

  private static final int LAYOUT_SYNAPSEFRAGMENTBETS = 15;

  private static final int LAYOUT_SYNAPSELOADER = 16;

  private static final int LAYOUT_SYNAPSEMORETAG = 17;

  private static final int LAYOUT_SYNAPSEPASSWORDFIELD = 18;

  private static final int LAYOUT_SYNAPSERESETPASSWORD = 19;

  private static final int LAYOUT_SYNAPSEROWLEFTNAVCHILD = 20;

  private static final int LAYOUT_SYNAPSEROWLEFTNAVPARENT = 21;

  /**
   * The highest local number, 22, equals the number of layouts and the capacity given to both
   * lookup tables below.
   */
  private static final int LAYOUT_SYNAPSEROWSELECT = 22;

  /**
   * Translates R.layout resource ids into the local numbers above, which the switch in
   * getDataBinder dispatches on; the initial capacity of 22 matches the entries put in the static
   * block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each layout is registered once here; adding a layout needs a new constant, an entry here, a
    // case in getDataBinder and a tag entry in InnerLayoutIdLookup, or one of the lookups will
    // miss it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biometric_login, LAYOUT_BIOMETRICLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_bottom_nav, LAYOUT_RECYCLERBOTTOMNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_top_nav, LAYOUT_RECYCLERTOPNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.synapse_activity_content, LAYOUT_SYNAPSEACTIVITYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.synapse_activity_main, LAYOUT_SYNAPSEACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.synapse_activity_tool_bar, LAYOUT_SYNAPSEACTIVITYTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.synapse_app_error, LAYOUT_SYNAPSEAPPERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.synapse_bottom_nav, LAYOUT_SYNAPSEBOTTOMNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.synapse_bottom_nav_more, LAYOUT_SYNAPSEBOTTOMNAVMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.synapse_dialog_balance, LAYOUT_SYNAPSEDIALOGBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.synapse_dialog_login, LAYOUT_SYNAPSEDIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.synapse_dialog_select, LAYOUT_SYNAPSEDIALOGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.synapse_error, LAYOUT_SYNAPSEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.synapse_exit_dialog, LAYOUT_SYNAPSEEXITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.synapse_fragment_bets, LAYOUT_SYNAPSEFRAGMENTBETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.synapse_loader, LAYOUT_SYNAPSELOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.synapse_more_tag, LAYOUT_SYNAPSEMORETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.synapse_password_field, LAYOUT_SYNAPSEPASSWORDFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.synapse_reset_password, LAYOUT_SYNAPSERESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.synapse_row_left_nav_child, LAYOUT_SYNAPSEROWLEFTNAVCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.synapse_row_left_nav_parent, LAYOUT_SYNAPSEROWLEFTNAVPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.synapse_row_select, LAYOUT_SYNAPSEROWSELECT);
  }

  /**
   * Builds the binding for a single root view; the layout id decides which class to build and the
   * view's tag must confirm it, otherwise the method throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layoutId never put in the static block reads back as 0, so the if below is
    // skipped, the view is not even looked at, and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a view with no tag is treated as an error and throws RuntimeException
      // rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag string that belongs to its own layout, so a view from
      // another layout, or a tag with another suffix, throws IllegalArgumentException with the
      // received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_BIOMETRICLOGIN: {
          // equals is called on the string constant, so a tag that is not a String just compares
          // unequal and falls to the throw below.
          if ("layout/biometric_login_0".equals(tag)) {
            return new BiometricLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biometric_login is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERBOTTOMNAV: {
          if ("layout/recycler_bottom_nav_0".equals(tag)) {
            return new RecyclerBottomNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_bottom_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERTOPNAV: {
          if ("layout/recycler_top_nav_0".equals(tag)) {
            return new RecyclerTopNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_top_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_SYNAPSEACTIVITYCONTENT: {
          if ("layout/synapse_activity_content_0".equals(tag)) {
            return new SynapseActivityContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for synapse_activity_content is invalid. Received: " + tag);
        }
        case  LAYOUT_SYNAPSEACTIVITYMAIN: {
          if ("layout/synapse_activity_main_0".equals(tag)) {
            return new SynapseActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for synapse_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_SYNAPSEACTIVITYTOOLBAR: {
          if ("layout/synapse_activity_tool_bar_0".equals(tag)) {
            return new SynapseActivityToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for synapse_activity_tool_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_SYNAPSEAPPERROR: {
          if ("layout/synapse_app_error_0".equals(tag)) {
            return new SynapseAppErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for synapse_app_error is invalid. Received: " + tag);
        }
        case  LAYOUT_SYNAPSEBOTTOMNAV: {
          if ("layout/synapse_bottom_nav_0".equals(tag)) {
            return new SynapseBottomNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for synapse_bottom_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_SYNAPSEBOTTOMNAVMORE: {
          if ("layout/synapse_bottom_nav_more_0".equals(tag)) {
            return new SynapseBottomNavMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for synapse_bottom_nav_more is invalid. Received: " + tag);
        }
        case  LAYOUT_SYNAPSEDIALOGBALANCE: {
          if ("layout/synapse_dialog_balance_0".equals(tag)) {
            return new SynapseDialogBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for synapse_dialog_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_SYNAPSEDIALOGLOGIN: {
          if ("layout/synapse_dialog_login_0".equals(tag)) {
            return new SynapseDialogLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for synapse_dialog_login is invalid. Received: " + tag);
        }
        case  LAYOUT_SYNAPSEDIALOGSELECT: {
          if ("layout/synapse_dialog_select_0".equals(tag)) {
            return new SynapseDialogSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for synapse_dialog_select is invalid. Received: " + tag);
        }
        case  LAYOUT_SYNAPSEERROR: {
          if ("layout/synapse_error_0".equals(tag)) {
            return new SynapseErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for synapse_error is invalid. Received: " + tag);
        }
        case  LAYOUT_SYNAPSEEXITDIALOG: {
          if ("layout/synapse_exit_dialog_0".equals(tag)) {
            return new SynapseExitDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for synapse_exit_dialog is invalid. Received: " + tag);
        }
        // Same pattern as every case: on a matching tag the constructor receives the component and
        // the root view, and nothing else is checked here.
        case  LAYOUT_SYNAPSEFRAGMENTBETS: {
          if ("layout/synapse_fragment_bets_0".equals(tag)) {
            return new SynapseFragmentBetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for synapse_fragment_bets is invalid. Received: " + tag);
        }
        case  LAYOUT_SYNAPSELOADER: {
          if ("layout/synapse_loader_0".equals(tag)) {
            return new SynapseLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for synapse_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_SYNAPSEMORETAG: {
          if ("layout/synapse_more_tag_0".equals(tag)) {
            return new SynapseMoreTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for synapse_more_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_SYNAPSEPASSWORDFIELD: {
          if ("layout/synapse_password_field_0".equals(tag)) {
            return new SynapsePasswordFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for synapse_password_field is invalid. Received: " + tag);
        }
        case  LAYOUT_SYNAPSERESETPASSWORD: {
          if ("layout/synapse_reset_password_0".equals(tag)) {
            return new SynapseResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for synapse_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_SYNAPSEROWLEFTNAVCHILD: {
          if ("layout/synapse_row_left_nav_child_0".equals(tag)) {
            return new SynapseRowLeftNavChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for synapse_row_left_nav_child is invalid. Received: " + tag);
        }
        case  LAYOUT_SYNAPSEROWLEFTNAVPARENT: {
          if ("layout/synapse_row_left_nav_parent_0".equals(tag)) {
            return new SynapseRowLeftNavParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for synapse_row_left_nav_parent is invalid. Received: " + tag);
        }
        // Every number the table can hold, 1 to 22, has its own case, so for a known layout the
        // switch either returns a binding or throws and never falls out.
        case  LAYOUT_SYNAPSEROWSELECT: {
          if ("layout/synapse_row_select_0".equals(tag)) {
            return new SynapseRowSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for synapse_row_select is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every known
    // number ends in a return or a throw inside the switch.
    return null;
  }

  /**
   * Variant for a layout with several root views; a null or empty array gives null before any
   * lookup, and only the first view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view must still carry a tag, or RuntimeException is thrown,
    // even though no binding follows.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for all 22 layouts control falls through to return null after
      // the tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout id; for example "layout/synapse_error_0" gives
   * R.layout.synapse_error, while "layout/synapse_error_1" or a null tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because unboxing a missing HashMap entry would throw
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a BR id, such as 2 giving "mainViewModel"; ids outside 0 to 6 get null
   * from SparseArray.get, and that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on every call, holding a new instance of each of four other packages'
   * mappers; the capacity of 4 matches those four adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new co.za.ralnerel.android_ralnerel_update.DataBinderMapperImpl());
    result.add(new com.ralnerel.ralnerel_notification.DataBinderMapperImpl());
    result.add(new com.ralnerel.ralnerel_review.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so its table is filled on the first convertBrIdToString call rather than
   * when the outer class loads; its keys and names must stay in step with the constants in BR, or
   * convertBrIdToString reports the wrong name.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "balance");
      sKeys.put(2, "mainViewModel");
      sKeys.put(3, "platForm");
      sKeys.put(4, "ratingModel");
      sKeys.put(5, "resetViewModel");
      sKeys.put(6, "values");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by tag string, filled on first use by getLayoutId;
   * each key must match, character for character, the string the corresponding case in
   * getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Keys are matched by exact string, so the "_0" suffix is part of the key and a tag
      // differing only there is not found.
      sKeys.put("layout/biometric_login_0", R.layout.biometric_login);
      sKeys.put("layout/recycler_bottom_nav_0", R.layout.recycler_bottom_nav);
      sKeys.put("layout/recycler_top_nav_0", R.layout.recycler_top_nav);
      sKeys.put("layout/synapse_activity_content_0", R.layout.synapse_activity_content);
      sKeys.put("layout/synapse_activity_main_0", R.layout.synapse_activity_main);
      sKeys.put("layout/synapse_activity_tool_bar_0", R.layout.synapse_activity_tool_bar);
      sKeys.put("layout/synapse_app_error_0", R.layout.synapse_app_error);
      sKeys.put("layout/synapse_bottom_nav_0", R.layout.synapse_bottom_nav);
      sKeys.put("layout/synapse_bottom_nav_more_0", R.layout.synapse_bottom_nav_more);
      sKeys.put("layout/synapse_dialog_balance_0", R.layout.synapse_dialog_balance);
      sKeys.put("layout/synapse_dialog_login_0", R.layout.synapse_dialog_login);
      sKeys.put("layout/synapse_dialog_select_0", R.layout.synapse_dialog_select);
      sKeys.put("layout/synapse_error_0", R.layout.synapse_error);
      sKeys.put("layout/synapse_exit_dialog_0", R.layout.synapse_exit_dialog);
      sKeys.put("layout/synapse_fragment_bets_0", R.layout.synapse_fragment_bets);
      sKeys.put("layout/synapse_loader_0", R.layout.synapse_loader);
      sKeys.put("layout/synapse_more_tag_0", R.layout.synapse_more_tag);
      sKeys.put("layout/synapse_password_field_0", R.layout.synapse_password_field);
      sKeys.put("layout/synapse_reset_password_0", R.layout.synapse_reset_password);
      sKeys.put("layout/synapse_row_left_nav_child_0", R.layout.synapse_row_left_nav_child);
      sKeys.put("layout/synapse_row_left_nav_parent_0", R.layout.synapse_row_left_nav_parent);
      sKeys.put("layout/synapse_row_select_0", R.layout.synapse_row_select);
    }
  }
}
