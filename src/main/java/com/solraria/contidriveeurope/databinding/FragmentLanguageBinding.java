/*
 * Binds the language screen's layout, a ScrollView holding sixteen language buttons, to typed
 * fields so callers avoid repeated id lookups. Both inflate overloads build the view tree and pass
 * it to bind, which finds each button and only then calls the private constructor. The resulting
 * object is immutable: the root and every button are fixed at construction. When a button is
 * absent from the layout, bind throws before any binding exists, so a caller never holds a partly
 * filled binding.
 */
package com.solraria.contidriveeurope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solraria.contidriveeurope.R;

public final class FragmentLanguageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the ScrollView type rather than a
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCroatian;

  @NonNull
  public final Button btnCzech;

  @NonNull
  public final Button btnDeutsch;

  @NonNull
  public final Button btnDutch;

  @NonNull
  public final Button btnEnglish;

  @NonNull
  public final Button btnFinnish;

  @NonNull
  public final Button btnFrench;

  @NonNull
  public final Button btnGreek;

  @NonNull
  public final Button btnItalian;

  @NonNull
  public final Button btnPolish;

  @NonNull
  public final Button btnPortuguese;

  @NonNull
  public final Button btnRomanian;

  @NonNull
  public final Button btnRussian;

  @NonNull
  public final Button btnSpanish;

  @NonNull
  public final Button btnSwedish;

  @NonNull
  public final Button btnTurkish;

  /**
   * Private, so every instance comes from bind after all sixteen lookups have succeeded.
   */
  private FragmentLanguageBinding(@NonNull ScrollView rootView, @NonNull Button btnCroatian,
      @NonNull Button btnCzech, @NonNull Button btnDeutsch, @NonNull Button btnDutch,
      @NonNull Button btnEnglish, @NonNull Button btnFinnish, @NonNull Button btnFrench,
      @NonNull Button btnGreek, @NonNull Button btnItalian, @NonNull Button btnPolish,
      @NonNull Button btnPortuguese, @NonNull Button btnRomanian, @NonNull Button btnRussian,
      @NonNull Button btnSpanish, @NonNull Button btnSwedish, @NonNull Button btnTurkish) {
    this.rootView = rootView;
    this.btnCroatian = btnCroatian;
    this.btnCzech = btnCzech;
    this.btnDeutsch = btnDeutsch;
    this.btnDutch = btnDutch;
    this.btnEnglish = btnEnglish;
    this.btnFinnish = btnFinnish;
    this.btnFrench = btnFrench;
    this.btnGreek = btnGreek;
    this.btnItalian = btnItalian;
    this.btnPolish = btnPolish;
    this.btnPortuguese = btnPortuguese;
    this.btnRomanian = btnRomanian;
    this.btnRussian = btnRussian;
    this.btnSpanish = btnSpanish;
    this.btnSwedish = btnSwedish;
    this.btnTurkish = btnTurkish;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until someone
   * adds it to one.
   */
  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is then passed to
   * parent.addView.
   */
  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters for
    // the root; attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches below rootView, so a button whose id is on the root
   * itself would not be found.
   */
  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run from Croatian to Turkish and stop at the first missing button; for example, if
    // btnCzech is absent, id holds R.id.btnCzech and the later buttons are never searched.
    missingId: {
      id = R.id.btnCroatian;
      Button btnCroatian = ViewBindings.findChildViewById(rootView, id);
      if (btnCroatian == null) {
        break missingId;
      }

      id = R.id.btnCzech;
      Button btnCzech = ViewBindings.findChildViewById(rootView, id);
      if (btnCzech == null) {
        break missingId;
      }

      id = R.id.btnDeutsch;
      Button btnDeutsch = ViewBindings.findChildViewById(rootView, id);
      if (btnDeutsch == null) {
        break missingId;
      }

      id = R.id.btnDutch;
      Button btnDutch = ViewBindings.findChildViewById(rootView, id);
      if (btnDutch == null) {
        break missingId;
      }

      id = R.id.btnEnglish;
      Button btnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnEnglish == null) {
        break missingId;
      }

      id = R.id.btnFinnish;
      Button btnFinnish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinnish == null) {
        break missingId;
      }

      id = R.id.btnFrench;
      Button btnFrench = ViewBindings.findChildViewById(rootView, id);
      if (btnFrench == null) {
        break missingId;
      }

      id = R.id.btnGreek;
      Button btnGreek = ViewBindings.findChildViewById(rootView, id);
      if (btnGreek == null) {
        break missingId;
      }

      id = R.id.btnItalian;
      Button btnItalian = ViewBindings.findChildViewById(rootView, id);
      if (btnItalian == null) {
        break missingId;
      }

      id = R.id.btnPolish;
      Button btnPolish = ViewBindings.findChildViewById(rootView, id);
      if (btnPolish == null) {
        break missingId;
      }

      id = R.id.btnPortuguese;
      Button btnPortuguese = ViewBindings.findChildViewById(rootView, id);
      if (btnPortuguese == null) {
        break missingId;
      }

      id = R.id.btnRomanian;
      Button btnRomanian = ViewBindings.findChildViewById(rootView, id);
      if (btnRomanian == null) {
        break missingId;
      }

      id = R.id.btnRussian;
      Button btnRussian = ViewBindings.findChildViewById(rootView, id);
      if (btnRussian == null) {
        break missingId;
      }

      id = R.id.btnSpanish;
      Button btnSpanish = ViewBindings.findChildViewById(rootView, id);
      if (btnSpanish == null) {
        break missingId;
      }

      id = R.id.btnSwedish;
      Button btnSwedish = ViewBindings.findChildViewById(rootView, id);
      if (btnSwedish == null) {
        break missingId;
      }

      id = R.id.btnTurkish;
      Button btnTurkish = ViewBindings.findChildViewById(rootView, id);
      if (btnTurkish == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView, and it throws ClassCastException for
      // any other root passed to bind.
      return new FragmentLanguageBinding((ScrollView) rootView, btnCroatian, btnCzech, btnDeutsch,
          btnDutch, btnEnglish, btnFinnish, btnFrench, btnGreek, btnItalian, btnPolish,
          btnPortuguese, btnRomanian, btnRussian, btnSpanish, btnSwedish, btnTurkish);
    }
    // Reached only through a break, so id holds the first missing button's id; getResourceName
    // turns that number into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
