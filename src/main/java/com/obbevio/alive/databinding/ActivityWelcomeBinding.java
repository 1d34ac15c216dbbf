/*
 * Gives typed access to the activity_welcome layout: its root ConstraintLayout, two Buttons
 * (nextScreen, toDattaEntry) and two LinearLayouts (stack1, stack2). Either inflate overload
 * inflates the layout unattached, attaches it only on request, and passes the root to bind. bind
 * resolves the four views by ID in a fixed order; the first that is absent stops the search and is
 * named in a NullPointerException, otherwise all four go into the private constructor.
 */
package com.obbevio.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbevio.alive.R;

/**
 * Typed, non-null references to the views of activity_welcome that Welcome fades and clicks.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button nextScreen;

  @NonNull
  public final LinearLayout stack1;

  @NonNull
  public final LinearLayout stack2;

  @NonNull
  public final Button toDattaEntry;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button nextScreen,
      @NonNull LinearLayout stack1,
      @NonNull LinearLayout stack2,
      @NonNull Button toDattaEntry) {
    this.rootView = rootView;
    this.nextScreen = nextScreen;
    this.stack1 = stack1;
    this.stack2 = stack2;
    this.toDattaEntry = toDattaEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than parent, and that root is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run nextScreen, stack1, stack2, toDattaEntry; with stack2 and toDattaEntry both
      // missing, only stack2 is reported.
      id = R.id.nextScreen;
      Button nextScreen = ViewBindings.findChildViewById(rootView, id);
      if (nextScreen == null) {
        break missingId;
      }

      id = R.id.stack1;
      LinearLayout stack1 = ViewBindings.findChildViewById(rootView, id);
      if (stack1 == null) {
        break missingId;
      }

      id = R.id.stack2;
      LinearLayout stack2 = ViewBindings.findChildViewById(rootView, id);
      if (stack2 == null) {
        break missingId;
      }

      id = R.id.toDattaEntry;
      Button toDattaEntry = ViewBindings.findChildViewById(rootView, id);
      if (toDattaEntry == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, nextScreen, stack1, stack2, toDattaEntry);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
