/*
 * Binds one layout to typed fields: a root ConstraintLayout plus eighteen children, including two
 * spinners, a SwitchCompat toggle, a button, text views and linear containers. inflate builds the
 * tree and delegates to bind. bind looks up each id below the root, stopping at the first one it
 * cannot find with a NullPointerException that names it. Only when all lookups succeed does it
 * build an instance through the private constructor. The class keeps references only and does not
 * read or change what the views show.
 */
package com.obbevio.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbevio.alive.R;

/**
 * Instances come only from bind, which has checked every child, so none of the fields below can be
 * null.
 */
public final class ActivityHoursBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which keeps the ConstraintLayout type for callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields, constructor arguments and lookups follow character-code order. This puts First and
   * Last ahead of allDay, and textView11 ahead of textView6.
   */
  @NonNull
  public final Spinner First;

  @NonNull
  public final Spinner Last;

  @NonNull
  public final TextView allDay;

  @NonNull
  public final LinearLayout control;

  @NonNull
  public final TextView customSchedule;

  @NonNull
  public final LinearLayout firstStack;

  @NonNull
  public final LinearLayout lastStack;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout nextday;

  @NonNull
  public final TextView onlyRecomendedLabel;

  @NonNull
  public final LinearLayout respuestas;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView schedule;

  /**
   * Comes from appcompat, not android.widget. The lookup result is cast on assignment, so another
   * view type under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Stores the nineteen arguments as given and checks none of them. Only bind calls it, after its
   * own null tests.
   */
  private ActivityHoursBinding(@NonNull ConstraintLayout rootView, @NonNull Spinner First,
      @NonNull Spinner Last, @NonNull TextView allDay, @NonNull LinearLayout control,
      @NonNull TextView customSchedule, @NonNull LinearLayout firstStack,
      @NonNull LinearLayout lastStack, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout nextday, @NonNull TextView onlyRecomendedLabel,
      @NonNull LinearLayout respuestas, @NonNull Button save, @NonNull TextView schedule,
      @NonNull SwitchCompat switch1, @NonNull TextView textView11, @NonNull TextView textView6,
      @NonNull TextView textView8, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.First = First;
    this.Last = Last;
    this.allDay = allDay;
    this.control = control;
    this.customSchedule = customSchedule;
    this.firstStack = firstStack;
    this.lastStack = lastStack;
    this.linearLayout = linearLayout;
    this.nextday = nextday;
    this.onlyRecomendedLabel = onlyRecomendedLabel;
    this.respuestas = respuestas;
    this.save = save;
    this.schedule = schedule;
    this.switch1 = switch1;
    this.textView11 = textView11;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The ConstraintLayout handed to bind, attached or not.
    return rootView;
  }

  @NonNull
  public static ActivityHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root's layout params are not resolved against a container,
    // and the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies layout params. Attaching is
    // left to the check below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view is reported only after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHoursBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Each lookup first stores its id, so after a break id names the view that was not found.
      id = R.id.First;
      // Searches below rootView. Null means the id is absent from this tree, and the block is left
      // at once.
      Spinner First = ViewBindings.findChildViewById(rootView, id);
      if (First == null) {
        break missingId;
      }

      id = R.id.Last;
      Spinner Last = ViewBindings.findChildViewById(rootView, id);
      if (Last == null) {
        break missingId;
      }

      id = R.id.allDay;
      TextView allDay = ViewBindings.findChildViewById(rootView, id);
      if (allDay == null) {
        break missingId;
      }

      id = R.id.control;
      LinearLayout control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.customSchedule;
      TextView customSchedule = ViewBindings.findChildViewById(rootView, id);
      if (customSchedule == null) {
        break missingId;
      }

      id = R.id.firstStack;
      LinearLayout firstStack = ViewBindings.findChildViewById(rootView, id);
      if (firstStack == null) {
        break missingId;
      }

      id = R.id.lastStack;
      LinearLayout lastStack = ViewBindings.findChildViewById(rootView, id);
      if (lastStack == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nextday;
      LinearLayout nextday = ViewBindings.findChildViewById(rootView, id);
      if (nextday == null) {
        break missingId;
      }

      id = R.id.onlyRecomendedLabel;
      TextView onlyRecomendedLabel = ViewBindings.findChildViewById(rootView, id);
      if (onlyRecomendedLabel == null) {
        break missingId;
      }

      id = R.id.respuestas;
      LinearLayout respuestas = ViewBindings.findChildViewById(rootView, id);
      if (respuestas == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.schedule;
      TextView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.switch1;
      SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. rootView must be a ConstraintLayout, or this
      // cast throws ClassCastException. With both Last and save absent, Last is reported, since it
      // is checked earlier.
      return new ActivityHoursBinding((ConstraintLayout) rootView, First, Last, allDay, control,
          customSchedule, firstStack, lastStack, linearLayout, nextday, onlyRecomendedLabel,
          respuestas, save, schedule, switch1, textView11, textView6, textView8, textView9);
    }
    // Reached only via a break. It produces a name like com.obbevio.alive:id/switch1 for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception passes out of both inflate overloads unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
