/*
 * Binds the fragment_catalogue layout to fifteen typed child views under a FrameLayout root: a
 * LinearLayout, a WebView, a ScrollView, a Button, two CheckBoxes and nine TextViews. inflate
 * builds the tree and passes it to bind, which finds every child by id in a fixed order and only
 * then constructs the binding. The first id not found stops the search and becomes the name in the
 * thrown NullPointerException, so a binding either holds every view or is never created.
 */
package com.solraria.contidriveeurope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solraria.contidriveeurope.R;

public final class FragmentCatalogueBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so that getRoot needs no cast; bind casts the given root to this type
   * only after every child has been found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout catalogueContainer;

  @NonNull
  public final TextView catalogueLoading;

  @NonNull
  public final TextView catalogueNoHost;

  @NonNull
  public final TextView catalogueNoInternet;

  @NonNull
  public final WebView catalogueWeb;

  @NonNull
  public final CheckBox dataProtectionCheckbox;

  @NonNull
  public final TextView dataProtectionContent;

  @NonNull
  public final TextView dataProtectionHint;

  @NonNull
  public final TextView dataProtectionTitle;

  @NonNull
  public final ScrollView legalDocuments;

  @NonNull
  public final Button legalSubmit;

  @NonNull
  public final CheckBox termsOfUseCheckbox;

  @NonNull
  public final TextView termsOfUseContent;

  @NonNull
  public final TextView termsOfUseHint;

  @NonNull
  public final TextView termsOfUseTitle;

  private FragmentCatalogueBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout catalogueContainer, @NonNull TextView catalogueLoading,
      @NonNull TextView catalogueNoHost, @NonNull TextView catalogueNoInternet,
      @NonNull WebView catalogueWeb, @NonNull CheckBox dataProtectionCheckbox,
      @NonNull TextView dataProtectionContent, @NonNull TextView dataProtectionHint,
      @NonNull TextView dataProtectionTitle, @NonNull ScrollView legalDocuments,
      @NonNull Button legalSubmit, @NonNull CheckBox termsOfUseCheckbox,
      @NonNull TextView termsOfUseContent, @NonNull TextView termsOfUseHint,
      @NonNull TextView termsOfUseTitle) {
    this.rootView = rootView;
    this.catalogueContainer = catalogueContainer;
    this.catalogueLoading = catalogueLoading;
    this.catalogueNoHost = catalogueNoHost;
    this.catalogueNoInternet = catalogueNoInternet;
    this.catalogueWeb = catalogueWeb;
    this.dataProtectionCheckbox = dataProtectionCheckbox;
    this.dataProtectionContent = dataProtectionContent;
    this.dataProtectionHint = dataProtectionHint;
    this.dataProtectionTitle = dataProtectionTitle;
    this.legalDocuments = legalDocuments;
    this.legalSubmit = legalSubmit;
    this.termsOfUseCheckbox = termsOfUseCheckbox;
    this.termsOfUseContent = termsOfUseContent;
    this.termsOfUseHint = termsOfUseHint;
    this.termsOfUseTitle = termsOfUseTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params in the XML are not applied by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root, while a non-null parent
    // still supplies layout params; addView attaches the view afterwards when asked, which
    // requires that parent.
    View root = inflater.inflate(R.layout.fragment_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as its root is a FrameLayout and all
   * fifteen ids appear in it.
   */
  @NonNull
  public static FragmentCatalogueBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of lookups matters only for reporting: with both catalogue_web and legal_submit
      // missing, the web view is named because it is checked first.
      id = R.id.catalogue_container;
      LinearLayout catalogueContainer = ViewBindings.findChildViewById(rootView, id);
      if (catalogueContainer == null) {
        break missingId;
      }

      id = R.id.catalogue_loading;
      TextView catalogueLoading = ViewBindings.findChildViewById(rootView, id);
      if (catalogueLoading == null) {
        break missingId;
      }

      id = R.id.catalogue_no_host;
      TextView catalogueNoHost = ViewBindings.findChildViewById(rootView, id);
      if (catalogueNoHost == null) {
        break missingId;
      }

      id = R.id.catalogue_no_internet;
      TextView catalogueNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (catalogueNoInternet == null) {
        break missingId;
      }

      id = R.id.catalogue_web;
      // findChildViewById is generic, so the result is cast to WebView at this assignment, and a
      // view of another class under this id throws a ClassCastException rather than breaking out.
      WebView catalogueWeb = ViewBindings.findChildViewById(rootView, id);
      if (catalogueWeb == null) {
        break missingId;
      }

      id = R.id.data_protection_checkbox;
      CheckBox dataProtectionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dataProtectionCheckbox == null) {
        break missingId;
      }

      id = R.id.data_protection_content;
      TextView dataProtectionContent = ViewBindings.findChildViewById(rootView, id);
      if (dataProtectionContent == null) {
        break missingId;
      }

      id = R.id.data_protection_hint;
      TextView dataProtectionHint = ViewBindings.findChildViewById(rootView, id);
      if (dataProtectionHint == null) {
        break missingId;
      }

      id = R.id.data_protection_title;
      TextView dataProtectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataProtectionTitle == null) {
        break missingId;
      }

      id = R.id.legal_documents;
      ScrollView legalDocuments = ViewBindings.findChildViewById(rootView, id);
      if (legalDocuments == null) {
        break missingId;
      }

      id = R.id.legal_submit;
      Button legalSubmit = ViewBindings.findChildViewById(rootView, id);
      if (legalSubmit == null) {
        break missingId;
      }

      id = R.id.terms_of_use_checkbox;
      CheckBox termsOfUseCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseCheckbox == null) {
        break missingId;
      }

      id = R.id.terms_of_use_content;
      TextView termsOfUseContent = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseContent == null) {
        break missingId;
      }

      id = R.id.terms_of_use_hint;
      TextView termsOfUseHint = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseHint == null) {
        break missingId;
      }

      id = R.id.terms_of_use_title;
      TextView termsOfUseTitle = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the FrameLayout cast on the root can
      // still fail if the layout root is another type.
      return new FragmentCatalogueBinding((FrameLayout) rootView, catalogueContainer,
          catalogueLoading, catalogueNoHost, catalogueNoInternet, catalogueWeb, dataProtectionCheckbox,
          dataProtectionContent, dataProtectionHint, dataProtectionTitle, legalDocuments, legalSubmit,
          termsOfUseCheckbox, termsOfUseContent, termsOfUseHint, termsOfUseTitle);
    }
    // id still holds the lookup that failed, such as R.id.legal_submit when the button is absent,
    // so the message ends with a resource name of the form package:id/legal_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
