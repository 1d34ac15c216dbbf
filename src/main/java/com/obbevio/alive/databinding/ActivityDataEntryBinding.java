/*
 * Inflates or wraps one layout and hands callers typed references to its root ConstraintLayout and
 * eighteen child views, held in public final fields. Both inflate overloads end in bind. bind
 * looks up each child id under the root in a fixed order and calls the private constructor only
 * after every lookup has succeeded. When a child is absent, the lookup stops and throws a
 * NullPointerException that names that id, so the layout must keep every id listed here. The class
 * keeps no state beyond these references.
 */
package com.obbevio.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbevio.alive.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Final, and built only from bind, so every instance it returns has all nineteen references
 * non-null.
 */
public final class ActivityDataEntryBinding implements ViewBinding {
  /**
   * Private, and read only through getRoot, which returns it already typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView CurrencyLabel;

  @NonNull
  public final EditText cost;

  @NonNull
  public final TextView everyDayLabel;

  @NonNull
  public final EditText name;

  @NonNull
  public final Button noButton;

  @NonNull
  public final TextView noQuestion;

  @NonNull
  public final TextView noQuestion2;

  @NonNull
  public final EditText number;

  @NonNull
  public final EditText numberPack;

  @NonNull
  public final TextView packLabel;

  @NonNull
  public final Button save;

  /**
   * The one child type here that comes from the material library and not from android.widget. The
   * generic lookup result is cast on assignment, so a view of another type under this id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final TabLayout specificDays;

  @NonNull
  public final LinearLayout stackCost;

  @NonNull
  public final LinearLayout stackPack;

  @NonNull
  public final LinearLayout stackYesOrNo;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Button yesButton;

  @NonNull
  public final TextView yesQuestion;

  /**
   * Only stores its arguments and checks nothing itself, so the non-null promise of the fields
   * rests entirely on bind having tested each one first.
   */
  private ActivityDataEntryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView CurrencyLabel,
      @NonNull EditText cost, @NonNull TextView everyDayLabel, @NonNull EditText name,
      @NonNull Button noButton, @NonNull TextView noQuestion, @NonNull TextView noQuestion2,
      @NonNull EditText number, @NonNull EditText numberPack, @NonNull TextView packLabel,
      @NonNull Button save, @NonNull TabLayout specificDays, @NonNull LinearLayout stackCost,
      @NonNull LinearLayout stackPack, @NonNull LinearLayout stackYesOrNo,
      @NonNull TextView textView3, @NonNull Button yesButton, @NonNull TextView yesQuestion) {
    this.rootView = rootView;
    this.CurrencyLabel = CurrencyLabel;
    this.cost = cost;
    this.everyDayLabel = everyDayLabel;
    this.name = name;
    this.noButton = noButton;
    this.noQuestion = noQuestion;
    this.noQuestion2 = noQuestion2;
    this.number = number;
    this.numberPack = numberPack;
    this.packLabel = packLabel;
    this.save = save;
    this.specificDays = specificDays;
    this.stackCost = stackCost;
    this.stackPack = stackPack;
    this.stackYesOrNo = stackYesOrNo;
    this.textView3 = textView3;
    this.yesButton = yesButton;
    this.yesQuestion = yesQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object bind received, whether or not it has been added to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityDataEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root from, and
    // nothing is attached, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // the root. Attaching then happens only on request below. attachToParent true needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_data_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so a missing-view exception leaves the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDataEntryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so at a break it still holds the id that failed, and the
      // message below reports it.
      id = R.id.CurrencyLabel;
      // Searches the views below rootView for this id. A null result takes the break, and the
      // remaining lookups are skipped.
      TextView CurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (CurrencyLabel == null) {
        break missingId;
      }

      id = R.id.cost;
      EditText cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.everyDayLabel;
      TextView everyDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (everyDayLabel == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.noButton;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.noQuestion;
      TextView noQuestion = ViewBindings.findChildViewById(rootView, id);
      if (noQuestion == null) {
        break missingId;
      }

      id = R.id.noQuestion2;
      TextView noQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (noQuestion2 == null) {
        break missingId;
      }

      id = R.id.number;
      EditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.numberPack;
      EditText numberPack = ViewBindings.findChildViewById(rootView, id);
      if (numberPack == null) {
        break missingId;
      }

      id = R.id.packLabel;
      TextView packLabel = ViewBindings.findChildViewById(rootView, id);
      if (packLabel == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.specificDays;
      TabLayout specificDays = ViewBindings.findChildViewById(rootView, id);
      if (specificDays == null) {
        break missingId;
      }

      id = R.id.stackCost;
      LinearLayout stackCost = ViewBindings.findChildViewById(rootView, id);
      if (stackCost == null) {
        break missingId;
      }

      id = R.id.stackPack;
      LinearLayout stackPack = ViewBindings.findChildViewById(rootView, id);
      if (stackPack == null) {
        break missingId;
      }

      id = R.id.stackYesOrNo;
      LinearLayout stackYesOrNo = ViewBindings.findChildViewById(rootView, id);
      if (stackYesOrNo == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.yesButton;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      id = R.id.yesQuestion;
      TextView yesQuestion = ViewBindings.findChildViewById(rootView, id);
      if (yesQuestion == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views. rootView must itself be a
      // ConstraintLayout, or this cast throws ClassCastException. The check order decides which id
      // is reported: if both cost and save are absent, cost is named because it is checked first.
      return new ActivityDataEntryBinding((ConstraintLayout) rootView, CurrencyLabel, cost,
          everyDayLabel, name, noButton, noQuestion, noQuestion2, number, numberPack, packLabel,
          save, specificDays, stackCost, stackPack, stackYesOrNo, textView3, yesButton,
          yesQuestion);
    }
    // Reached only by a break. The name has the form package:type/entry, for example
    // com.obbevio.alive:id/cost.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also leaves both inflate overloads, since they return bind's result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
