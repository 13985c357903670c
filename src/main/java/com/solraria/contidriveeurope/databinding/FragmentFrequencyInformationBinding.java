/*
 * Wraps the fragment_frequency_information layout, which has a ScrollView root and no child views
 * referenced by id, so the binding holds only its root.
 */
package com.solraria.contidriveeurope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solraria.contidriveeurope.R;

public final class FragmentFrequencyInformationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private FragmentFrequencyInformationBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFrequencyInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFrequencyInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_frequency_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFrequencyInformationBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation, and a null root fails here
    // with the message rootView instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ScrollView is rejected by this cast with a ClassCastException.
    return new FragmentFrequencyInformationBinding((ScrollView) rootView);
  }
}
