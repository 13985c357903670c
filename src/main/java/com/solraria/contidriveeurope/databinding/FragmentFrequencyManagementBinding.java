/*
 * Binds the fragment_frequency_management layout, a ConstraintLayout root with thirteen child
 * views: a button, a Guideline, a ProgressBar, a SpectrumView, two ImageViews, six TextViews and a
 * plain View. Both inflate overloads build the tree and call bind, which resolves the thirteen ids
 * one after another and constructs the binding only when all of them are present. Any missing id
 * aborts with a NullPointerException naming it, so code holding a binding can use every field
 * without null checks.
 */
package com.solraria.contidriveeurope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solraria.contidriveeurope.R;
import com.solraria.contidriveeurope.ui.frequency.custom.SpectrumView;

public final class FragmentFrequencyManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btStartRecord;

  /**
   * A Guideline is itself a View, so bind finds and casts it like the other children.
   */
  @NonNull
  public final Guideline guidelineHowToUser;

  @NonNull
  public final ImageView infoFrequency;

  @NonNull
  public final ProgressBar pbStarting;

  @NonNull
  public final SpectrumView spectrumView;

  @NonNull
  public final TextView tvElapsedTime;

  @NonNull
  public final TextView tvFrequency;

  /**
   * Bound as an ImageView, so a view of another class under this id fails the cast at its
   * assignment in bind.
   */
  @NonNull
  public final ImageView tvFrequencyBackground;

  @NonNull
  public final TextView tvFrequencyValue;

  @NonNull
  public final TextView tvHowToUseDescription;

  @NonNull
  public final TextView tvHowToUseTitle;

  @NonNull
  public final TextView tvStarting;

  @NonNull
  public final View vSeparator;

  private FragmentFrequencyManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btStartRecord, @NonNull Guideline guidelineHowToUser,
      @NonNull ImageView infoFrequency, @NonNull ProgressBar pbStarting,
      @NonNull SpectrumView spectrumView, @NonNull TextView tvElapsedTime,
      @NonNull TextView tvFrequency, @NonNull ImageView tvFrequencyBackground,
      @NonNull TextView tvFrequencyValue, @NonNull TextView tvHowToUseDescription,
      @NonNull TextView tvHowToUseTitle, @NonNull TextView tvStarting, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.btStartRecord = btStartRecord;
    this.guidelineHowToUser = guidelineHowToUser;
    this.infoFrequency = infoFrequency;
    this.pbStarting = pbStarting;
    this.spectrumView = spectrumView;
    this.tvElapsedTime = tvElapsedTime;
    this.tvFrequency = tvFrequency;
    this.tvFrequencyBackground = tvFrequencyBackground;
    this.tvFrequencyValue = tvFrequencyValue;
    this.tvHowToUseDescription = tvHowToUseDescription;
    this.tvHowToUseTitle = tvHowToUseTitle;
    this.tvStarting = tvStarting;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFrequencyManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFrequencyManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root; the parent, if any,
    // only supplies layout params until addView attaches the view, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_frequency_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere, provided its root is a ConstraintLayout and all thirteen
   * ids appear in it.
   */
  @NonNull
  public static FragmentFrequencyManagementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: if both bt_start_record and vSeparator are
      // missing, only bt_start_record is named.
      id = R.id.bt_start_record;
      Button btStartRecord = ViewBindings.findChildViewById(rootView, id);
      if (btStartRecord == null) {
        break missingId;
      }

      id = R.id.guideline_how_to_user;
      Guideline guidelineHowToUser = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHowToUser == null) {
        break missingId;
      }

      id = R.id.infoFrequency;
      ImageView infoFrequency = ViewBindings.findChildViewById(rootView, id);
      if (infoFrequency == null) {
        break missingId;
      }

      id = R.id.pbStarting;
      ProgressBar pbStarting = ViewBindings.findChildViewById(rootView, id);
      if (pbStarting == null) {
        break missingId;
      }

      id = R.id.spectrumView;
      // The found view must be a SpectrumView, which is checked by the cast at this assignment; a
      // view of any other class under this id throws a ClassCastException.
      SpectrumView spectrumView = ViewBindings.findChildViewById(rootView, id);
      if (spectrumView == null) {
        break missingId;
      }

      id = R.id.tvElapsedTime;
      TextView tvElapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvElapsedTime == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvFrequencyBackground;
      ImageView tvFrequencyBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyBackground == null) {
        break missingId;
      }

      id = R.id.tvFrequencyValue;
      TextView tvFrequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyValue == null) {
        break missingId;
      }

      id = R.id.tvHowToUseDescription;
      TextView tvHowToUseDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToUseDescription == null) {
        break missingId;
      }

      id = R.id.tvHowToUseTitle;
      TextView tvHowToUseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToUseTitle == null) {
        break missingId;
      }

      id = R.id.tvStarting;
      TextView tvStarting = ViewBindings.findChildViewById(rootView, id);
      if (tvStarting == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      // Because the target type is plain View, this lookup can fail only when the id is absent,
      // never through a class mismatch.
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the ConstraintLayout cast on the root is
      // the last check.
      return new FragmentFrequencyManagementBinding((ConstraintLayout) rootView, btStartRecord,
          guidelineHowToUser, infoFrequency, pbStarting, spectrumView, tvElapsedTime, tvFrequency,
          tvFrequencyBackground, tvFrequencyValue, tvHowToUseDescription, tvHowToUseTitle,
          tvStarting, vSeparator);
    }
    // With every view present except vSeparator, id is still R.id.vSeparator, and the message
    // names it in the form package:id/vSeparator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
