/*
 * Wraps the fragment_manage_categories layout, a LinearLayout root with a title, a category-name
 * input, a colors list, an add button and a categories list. bind looks up the five child ids in
 * order and builds the binding only when all are present. The first missing id ends the search and
 * is reported by resource name in a NullPointerException.
 */
package com.bratenex.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.service.R;

public final class FragmentManageCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextInputEditText etCategoryName;

  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final Button btnAddCategory;

  @NonNull
  public final RecyclerView rvCategories;

  /**
   * Private, so bind is the only creator, and each argument has been null-checked before it
   * arrives here.
   */
  private FragmentManageCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull TextInputEditText etCategoryName,
      @NonNull RecyclerView rvColors,
      @NonNull Button btnAddCategory,
      @NonNull RecyclerView rvCategories) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.etCategoryName = etCategoryName;
    this.rvColors = rvColors;
    this.btnAddCategory = btnAddCategory;
    this.rvCategories = rvCategories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left out of inflate so the layout root comes back for bind; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_manage_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so on a break it names the absent view. Example: if
    // et_category_name is missing, tv_title is found, id becomes R.id.et_category_name, and the
    // message gives that resource name.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.et_category_name;
      TextInputEditText etCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (etCategoryName == null) {
        break missingId;
      }

      // The same rv_colors id is also used in FragmentAddServiceBinding. Each binding searches
      // only under its own root, so the shared id does not mix the two layouts.
      id = R.id.rv_colors;
      RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
      if (rvColors == null) {
        break missingId;
      }

      id = R.id.btn_add_category;
      Button btnAddCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCategory == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. rvColors and
      // rvCategories share a type, so their positional order must match the constructor.
      return new FragmentManageCategoriesBinding((LinearLayout) rootView, tvTitle, etCategoryName, rvColors, btnAddCategory, rvCategories);
    }
    // Converts the failing id to its resource name only on the error path, so a successful bind
    // never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
