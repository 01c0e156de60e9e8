/*
 * Looks up the twelve required child views of the team form once and exposes them as non-null
 * fields. inflate builds the layout without attaching it, adds it to the parent if asked, and
 * hands the root to bind. bind searches for each ID in turn and either builds the binding or stops
 * at the first view that is absent. No state is kept beyond these view references.
 */
package com.bratenex.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.team.R;
import com.google.android.material.chip.ChipGroup;

/**
 * Binds R.layout.team_fragment: a ScrollView root with the team-plan enquiry form.
 */
public final class TeamFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot().
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button sendTeamReqBtn;

  @NonNull
  public final TextView section1;

  @NonNull
  public final TextView section2;

  @NonNull
  public final TextView section3;

  @NonNull
  public final Spinner spPrefTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final EditText tvNotes;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView txtCost;

  @NonNull
  public final TextView txtPrice;

  /**
   * Private: instances come only from bind, which has already null-checked every argument.
   * Arguments follow the same order as the lookups.
   */
  private TeamFragmentBinding(@NonNull ScrollView rootView, @NonNull Button sendTeamReqBtn, @NonNull TextView section1, @NonNull TextView section2, @NonNull TextView section3, @NonNull Spinner spPrefTime, @NonNull TextView tvDate, @NonNull EditText etName, @NonNull EditText etTel, @NonNull EditText tvNotes, @NonNull ChipGroup chipGroup, @NonNull TextView txtCost, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.sendTeamReqBtn = sendTeamReqBtn;
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
    this.spPrefTime = spPrefTime;
    this.tvDate = tvDate;
    this.etName = etName;
    this.etTel = etTel;
    this.tvNotes = tvNotes;
    this.chipGroup = chipGroup;
    this.txtCost = txtCost;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes have no parent to produce LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout's own root rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.team_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so the failure path after the block can name it.
    int id;
    // A labelled block: any break skips the return and reaches the exception, so a binding is
    // built only when all twelve lookups succeed.
    missingId: {
      id = R.id.send_team_req_btn;
      // findChildViewById searches the root's descendants by ID; null means the inflated view has
      // no such child.
      Button sendTeamReqBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendTeamReqBtn == null) {
        break missingId;
      }

      id = R.id.section1;
      TextView section1 = ViewBindings.findChildViewById(rootView, id);
      if (section1 == null) {
        break missingId;
      }

      id = R.id.section2;
      TextView section2 = ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) {
        break missingId;
      }

      id = R.id.section3;
      TextView section3 = ViewBindings.findChildViewById(rootView, id);
      if (section3 == null) {
        break missingId;
      }

      id = R.id.sp_pref_time;
      Spinner spPrefTime = ViewBindings.findChildViewById(rootView, id);
      if (spPrefTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_tel;
      EditText etTel = ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      EditText tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.txt_cost;
      TextView txtCost = ViewBindings.findChildViewById(rootView, id);
      if (txtCost == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; a root of another type throws
      // ClassCastException.
      return new TeamFragmentBinding((ScrollView) rootView, sendTeamReqBtn, section1, section2, section3, spPrefTime, tvDate, etName, etTel, tvNotes, chipGroup, txtCost, txtPrice);
    }
    // getResourceName gives a package:type/entry name. For example, if the first lookup fails, the
    // message ends with id/send_team_req_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull promise of the return type and
    // the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
