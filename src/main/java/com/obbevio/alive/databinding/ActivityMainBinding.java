/*
 * Binds one layout to a root ConstraintLayout and three children: a progress bar and two text
 * views. inflate builds the tree and always finishes in bind. bind fetches the three ids in order
 * and throws a NullPointerException naming the first one it cannot find. Otherwise it creates the
 * instance, which only holds these references.
 */
package com.obbevio.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbevio.alive.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView textsLabel;

  @NonNull
  public final TextView welcomeLabel;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar2, @NonNull TextView textsLabel,
      @NonNull TextView welcomeLabel) {
    this.rootView = rootView;
    this.progressBar2 = progressBar2;
    this.textsLabel = textsLabel;
    this.welcomeLabel = welcomeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so a break leaves it holding the absent view's id.
    missingId: {
      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.textsLabel;
      TextView textsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textsLabel == null) {
        break missingId;
      }

      id = R.id.welcomeLabel;
      TextView welcomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLabel == null) {
        break missingId;
      }

      // Reached only with all three views found. The root must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, progressBar2, textsLabel,
          welcomeLabel);
    }
    // Resolves id to a package:type/entry name such as com.obbevio.alive:id/textsLabel for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
