/*
 * Binds the splash screen layout, a RelativeLayout with one logo image, to typed fields. inflate
 * builds the tree and hands it to bind, which requires the logo to be present before constructing
 * the binding. A missing logo produces a NullPointerException carrying the logo's resource name.
 */
package com.solraria.contidriveeurope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solraria.contidriveeurope.R;

public final class SplashscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Final and non-null: bind constructs the binding only after the lookup has returned a view.
   */
  @NonNull
  public final ImageView logoId;

  private SplashscreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logoId) {
    this.rootView = rootView;
    this.logoId = logoId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splashscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashscreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The root itself is not searched, so the logo must be a descendant of the RelativeLayout.
      id = R.id.logo_id;
      ImageView logoId = ViewBindings.findChildViewById(rootView, id);
      if (logoId == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind receives a root of another type.
      return new SplashscreenBinding((RelativeLayout) rootView, logoId);
    }
    // With a single lookup, this path always reports logo_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
