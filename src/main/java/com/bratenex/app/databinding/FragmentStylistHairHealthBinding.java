/*
 * Gives typed references to the views of the fragment_stylist_hair_health layout, whose root is a
 * RelativeLayout: eight EditText fields, seven RecyclerViews, two SeekBars and a save Button. Both
 * inflate overloads create the tree and delegate to bind. bind looks up each child by ID in a
 * fixed order and only then calls the private constructor. Because bind either returns a fully
 * filled binding or throws, every public field of an instance is non-null and belongs to the same
 * view tree.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class FragmentStylistHairHealthBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out only through getRoot, which returns it as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText eComments;

  @NonNull
  public final EditText eFormula;

  @NonNull
  public final EditText eHairCondition;

  @NonNull
  public final EditText eProductColor;

  @NonNull
  public final EditText eProductLastTime;

  @NonNull
  public final EditText eProductName;

  @NonNull
  public final EditText eProductNo;

  @NonNull
  public final EditText eScalpCondition;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final RecyclerView rvDeveloper;

  @NonNull
  public final RecyclerView rvFormula;

  @NonNull
  public final RecyclerView rvHairTexture;

  @NonNull
  public final RecyclerView rvHeat;

  @NonNull
  public final RecyclerView rvPerms;

  @NonNull
  public final RecyclerView rvPorosity;

  /**
   * sHairCondition and sScalpCondition are SeekBars, separate from the EditTexts eHairCondition
   * and eScalpCondition; each has its own ID, so bind looks up and stores all four separately.
   */
  @NonNull
  public final SeekBar sHairCondition;

  @NonNull
  public final SeekBar sScalpCondition;

  @NonNull
  public final Button saveButton;

  private FragmentStylistHairHealthBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText eComments, @NonNull EditText eFormula, @NonNull EditText eHairCondition,
      @NonNull EditText eProductColor, @NonNull EditText eProductLastTime,
      @NonNull EditText eProductName, @NonNull EditText eProductNo, @NonNull EditText eScalpCondition,
      @NonNull RecyclerView rvColor, @NonNull RecyclerView rvDeveloper,
      @NonNull RecyclerView rvFormula, @NonNull RecyclerView rvHairTexture,
      @NonNull RecyclerView rvHeat, @NonNull RecyclerView rvPerms, @NonNull RecyclerView rvPorosity,
      @NonNull SeekBar sHairCondition, @NonNull SeekBar sScalpCondition,
      @NonNull Button saveButton) {
    // Stores each argument unchanged with no checks of its own, which is why the constructor is
    // private and reached only through bind after every lookup has returned a view.
    this.rootView = rootView;
    this.eComments = eComments;
    this.eFormula = eFormula;
    this.eHairCondition = eHairCondition;
    this.eProductColor = eProductColor;
    this.eProductLastTime = eProductLastTime;
    this.eProductName = eProductName;
    this.eProductNo = eProductNo;
    this.eScalpCondition = eScalpCondition;
    this.rvColor = rvColor;
    this.rvDeveloper = rvDeveloper;
    this.rvFormula = rvFormula;
    this.rvHairTexture = rvHairTexture;
    this.rvHeat = rvHeat;
    this.rvPerms = rvPerms;
    this.rvPorosity = rvPorosity;
    this.sHairCondition = sHairCondition;
    this.sScalpCondition = sScalpCondition;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStylistHairHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without layout params
    // from a container; the caller attaches getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStylistHairHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params suited to that
    // parent. Attaching is always false here and is done by addView below when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stylist_hair_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStylistHairHealthBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every break from this block leaves id holding the ID whose lookup returned null; the code
    // after the block is reached only that way, because the return inside runs once all eighteen
    // lookups succeed. Since the EditTexts are checked before the RecyclerViews, a layout missing
    // both eFormula and rvHeat reports eFormula.
    missingId: {
      id = R.id.eComments;
      EditText eComments = ViewBindings.findChildViewById(rootView, id);
      if (eComments == null) {
        break missingId;
      }

      id = R.id.eFormula;
      EditText eFormula = ViewBindings.findChildViewById(rootView, id);
      if (eFormula == null) {
        break missingId;
      }

      id = R.id.eHairCondition;
      EditText eHairCondition = ViewBindings.findChildViewById(rootView, id);
      if (eHairCondition == null) {
        break missingId;
      }

      id = R.id.eProductColor;
      EditText eProductColor = ViewBindings.findChildViewById(rootView, id);
      if (eProductColor == null) {
        break missingId;
      }

      id = R.id.eProductLastTime;
      EditText eProductLastTime = ViewBindings.findChildViewById(rootView, id);
      if (eProductLastTime == null) {
        break missingId;
      }

      id = R.id.eProductName;
      EditText eProductName = ViewBindings.findChildViewById(rootView, id);
      if (eProductName == null) {
        break missingId;
      }

      id = R.id.eProductNo;
      EditText eProductNo = ViewBindings.findChildViewById(rootView, id);
      if (eProductNo == null) {
        break missingId;
      }

      id = R.id.eScalpCondition;
      EditText eScalpCondition = ViewBindings.findChildViewById(rootView, id);
      if (eScalpCondition == null) {
        break missingId;
      }

      id = R.id.rvColor;
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.rvDeveloper;
      RecyclerView rvDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (rvDeveloper == null) {
        break missingId;
      }

      id = R.id.rvFormula;
      RecyclerView rvFormula = ViewBindings.findChildViewById(rootView, id);
      if (rvFormula == null) {
        break missingId;
      }

      id = R.id.rvHairTexture;
      RecyclerView rvHairTexture = ViewBindings.findChildViewById(rootView, id);
      if (rvHairTexture == null) {
        break missingId;
      }

      id = R.id.rvHeat;
      RecyclerView rvHeat = ViewBindings.findChildViewById(rootView, id);
      if (rvHeat == null) {
        break missingId;
      }

      id = R.id.rvPerms;
      RecyclerView rvPerms = ViewBindings.findChildViewById(rootView, id);
      if (rvPerms == null) {
        break missingId;
      }

      id = R.id.rvPorosity;
      RecyclerView rvPorosity = ViewBindings.findChildViewById(rootView, id);
      if (rvPorosity == null) {
        break missingId;
      }

      id = R.id.sHairCondition;
      SeekBar sHairCondition = ViewBindings.findChildViewById(rootView, id);
      if (sHairCondition == null) {
        break missingId;
      }

      id = R.id.sScalpCondition;
      SeekBar sScalpCondition = ViewBindings.findChildViewById(rootView, id);
      if (sScalpCondition == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Casting to RelativeLayout fixes the layout's root type; a root of another type throws
      // ClassCastException here, after all eighteen lookups have passed.
      return new FragmentStylistHairHealthBinding((RelativeLayout) rootView, eComments, eFormula,
          eHairCondition, eProductColor, eProductLastTime, eProductName, eProductNo,
          eScalpCondition, rvColor, rvDeveloper, rvFormula, rvHairTexture, rvHeat, rvPerms,
          rvPorosity, sHairCondition, sScalpCondition, saveButton);
    }
    // getResourceName turns the recorded ID back into its full resource name, so the exception
    // text names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
