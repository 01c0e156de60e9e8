/*
 * Binds the step layout's LinearLayout root and fourteen required child views, among them the
 * step's number, title, subtitle and done icon, an error container with icon and message, and the
 * next-step button with its container. inflate loads the layout and passes its root to bind. bind
 * resolves the children in a fixed order, so a returned binding always has every field set. Any
 * absent id aborts the whole binding with a NullPointerException that carries that id's resource
 * name.
 */
package com.bratenex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.core.R;

/**
 * Base layout for a step, with header, content, error and next-step button.
 */
public final class StepLayoutBinding implements ViewBinding {
  /**
   * Private top-level view exposed only through getRoot. The fields below are final and assigned
   * once, from views bind has already checked.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout. A view with this id but another class makes bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout circle;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorMessage;

  /**
   * Bound as AppCompatButton; the layout's next_step view must be of that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final AppCompatButton nextStep;

  @NonNull
  public final LinearLayout nextStepButtonContainer;

  /**
   * stepContent and stepHeader are both typed RelativeLayout, so a layout change to either view's
   * class needs a matching change in this field and in bind.
   */
  @NonNull
  public final RelativeLayout stepContent;

  @NonNull
  public final ImageView stepDone;

  @NonNull
  public final RelativeLayout stepHeader;

  @NonNull
  public final TextView stepNumber;

  @NonNull
  public final TextView stepSubtitle;

  @NonNull
  public final TextView stepTitle;

  @NonNull
  public final LinearLayout verticalLine;

  @NonNull
  public final LinearLayout verticalLineSubtitle;

  private StepLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout circle,
      @NonNull LinearLayout errorContainer, @NonNull ImageView errorIcon,
      @NonNull TextView errorMessage, @NonNull AppCompatButton nextStep,
      @NonNull LinearLayout nextStepButtonContainer, @NonNull RelativeLayout stepContent,
      @NonNull ImageView stepDone, @NonNull RelativeLayout stepHeader,
      @NonNull TextView stepNumber, @NonNull TextView stepSubtitle, @NonNull TextView stepTitle,
      @NonNull LinearLayout verticalLine, @NonNull LinearLayout verticalLineSubtitle) {
    this.rootView = rootView;
    this.circle = circle;
    this.errorContainer = errorContainer;
    this.errorIcon = errorIcon;
    this.errorMessage = errorMessage;
    this.nextStep = nextStep;
    this.nextStepButtonContainer = nextStepButtonContainer;
    this.stepContent = stepContent;
    this.stepDone = stepDone;
    this.stepHeader = stepHeader;
    this.stepNumber = stepNumber;
    this.stepSubtitle = stepSubtitle;
    this.stepTitle = stepTitle;
    this.verticalLine = verticalLine;
    this.verticalLineSubtitle = verticalLineSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: inflates with no parent, so the root gets no parent-derived layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, and parent only provides layout params.
    // When attachToParent is true the code calls addView itself, which needs a non-null parent.
    View root = inflater.inflate(R.layout.step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found. The order matters for the message: if both error_icon and step_title are absent,
    // error_icon is reported, because it is checked first and no later lookup runs.
    missingId: {
      id = R.id.circle;
      LinearLayout circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.error_container;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.next_step;
      AppCompatButton nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.next_step_button_container;
      LinearLayout nextStepButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButtonContainer == null) {
        break missingId;
      }

      id = R.id.step_content;
      RelativeLayout stepContent = ViewBindings.findChildViewById(rootView, id);
      if (stepContent == null) {
        break missingId;
      }

      id = R.id.step_done;
      ImageView stepDone = ViewBindings.findChildViewById(rootView, id);
      if (stepDone == null) {
        break missingId;
      }

      id = R.id.step_header;
      RelativeLayout stepHeader = ViewBindings.findChildViewById(rootView, id);
      if (stepHeader == null) {
        break missingId;
      }

      id = R.id.step_number;
      TextView stepNumber = ViewBindings.findChildViewById(rootView, id);
      if (stepNumber == null) {
        break missingId;
      }

      id = R.id.step_subtitle;
      TextView stepSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (stepSubtitle == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      LinearLayout verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      id = R.id.vertical_line_subtitle;
      LinearLayout verticalLineSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineSubtitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all fourteen lookups succeed, so missing views
      // are always reported ahead of a wrong root type.
      return new StepLayoutBinding((LinearLayout) rootView, circle, errorContainer, errorIcon,
          errorMessage, nextStep, nextStepButtonContainer, stepContent, stepDone, stepHeader,
          stepNumber, stepSubtitle, stepTitle, verticalLine, verticalLineSubtitle);
    }
    // Reached only by break. getResourceName maps the stored int id to its resource name so the
    // exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
