/*
 * Gives typed access to the fragment_to_read layout: its root ConstraintLayout, a plain View named
 * background, two ImageViews and a ScrollView. The inflate overloads inflate without attaching,
 * add the root to parent only when attachToParent is true, and call bind with it. bind finds
 * background, photo1, photo2 and scroll by ID in that order and either builds the binding or
 * throws NullPointerException naming the first missing ID.
 */
package com.obbevio.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbevio.alive.R;

/**
 * Typed, non-null references to the scrolling page of fragment_to_read, its fading background and its two photos.
 */
public final class FragmentToReadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so only View members are available without a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ImageView photo1;

  @NonNull
  public final ImageView photo2;

  @NonNull
  public final ScrollView scroll;

  private FragmentToReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background,
      @NonNull ImageView photo1,
      @NonNull ImageView photo2,
      @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.background = background;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root, not parent.
    View root = inflater.inflate(R.layout.fragment_to_read, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToReadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // background is resolved first, so if it and scroll are both absent the exception names
      // background.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.photo1;
      ImageView photo1 = ViewBindings.findChildViewById(rootView, id);
      if (photo1 == null) {
        break missingId;
      }

      id = R.id.photo2;
      ImageView photo2 = ViewBindings.findChildViewById(rootView, id);
      if (photo2 == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; the cast throws otherwise.
      return new FragmentToReadBinding((ConstraintLayout) rootView, background, photo1, photo2, scroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
