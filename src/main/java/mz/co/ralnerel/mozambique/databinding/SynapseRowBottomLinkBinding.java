package mz.co.ralnerel.mozambique.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mz.co.ralnerel.mozambique.R;

/**
 * View binding for synapse_row_bottom_link: one link of the bottom "more" sheet, its icon, title
 * and "new" label. It is a plain view binding, in no data-binding mapper, so it finds its views
 * by id.
 */
public final class SynapseRowBottomLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bottomLink;

  @NonNull
  public final AppCompatImageView bottomLinkIcon;

  @NonNull
  public final AppCompatTextView bottomLinkNew;

  private SynapseRowBottomLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bottomLink, @NonNull AppCompatImageView bottomLinkIcon,
      @NonNull AppCompatTextView bottomLinkNew) {
    this.rootView = rootView;
    this.bottomLink = bottomLink;
    this.bottomLinkIcon = bottomLinkIcon;
    this.bottomLinkNew = bottomLinkNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SynapseRowBottomLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SynapseRowBottomLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params, then added only when asked.
    View root = inflater.inflate(R.layout.synapse_row_bottom_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SynapseRowBottomLinkBinding bind(@NonNull View rootView) {
    // A missing view throws with the name of the id that was not found.
    int id;
    missingId: {
      id = R.id.bottomLink;
      AppCompatTextView bottomLink = rootView.findViewById(id);
      if (bottomLink == null) {
        break missingId;
      }

      id = R.id.bottomLinkIcon;
      AppCompatImageView bottomLinkIcon = rootView.findViewById(id);
      if (bottomLinkIcon == null) {
        break missingId;
      }

      id = R.id.bottomLinkNew;
      AppCompatTextView bottomLinkNew = rootView.findViewById(id);
      if (bottomLinkNew == null) {
        break missingId;
      }

      return new SynapseRowBottomLinkBinding((ConstraintLayout) rootView, bottomLink,
          bottomLinkIcon, bottomLinkNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
