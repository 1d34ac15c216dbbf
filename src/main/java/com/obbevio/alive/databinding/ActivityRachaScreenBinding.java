/*
 * Gives typed access to the activity_racha_screen layout: its root ConstraintLayout, the
 * continueButton Button and the TextViews dias and dias2. The inflate overloads inflate the layout
 * without attaching it, add it to the parent only when attachToParent is true, and hand the root
 * to bind. bind looks the three views up by ID and either builds the binding or throws
 * NullPointerException with the resource name of the first ID it failed to find.
 */
package com.obbevio.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbevio.alive.R;

/**
 * Typed, non-null references to the streak labels and the Continue button of activity_racha_screen.
 */
public final class ActivityRachaScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView dias;

  @NonNull
  public final TextView dias2;

  private ActivityRachaScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton,
      @NonNull TextView dias,
      @NonNull TextView dias2) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.dias = dias;
    this.dias2 = dias2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRachaScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRachaScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root that parent's layout parameters while
    // returning the root itself.
    View root = inflater.inflate(R.layout.activity_racha_screen, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRachaScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in field order, so if continueButton and dias2 are both absent, the error
      // names continueButton.
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.dias;
      TextView dias = ViewBindings.findChildViewById(rootView, id);
      if (dias == null) {
        break missingId;
      }

      id = R.id.dias2;
      TextView dias2 = ViewBindings.findChildViewById(rootView, id);
      if (dias2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ActivityRachaScreenBinding((ConstraintLayout) rootView, continueButton, dias, dias2);
    }
    // id still holds the failed lookup's ID when the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
