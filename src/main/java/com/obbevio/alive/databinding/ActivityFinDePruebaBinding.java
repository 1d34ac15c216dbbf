/*
 * Turns one layout into a holder of its root ConstraintLayout and twenty-one typed child
 * references: text, image, container and button views. The inflate overloads build the view tree
 * and always finish in bind. bind fetches each child by id in the order the fields are declared
 * and creates the instance through the private constructor only when none is missing. The first id
 * that cannot be found ends the search with a NullPointerException carrying that resource name.
 * Each instance only stores references and adds no state or listeners.
 */
package com.obbevio.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbevio.alive.R;

/**
 * Final with a private constructor, so bind is the only way to get an instance, and any instance
 * it returns has every field filled.
 */
public final class ActivityFinDePruebaBinding implements ViewBinding {
  /**
   * Returned by getRoot. Kept private so the root is reached through the ViewBinding method like
   * other bindings.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView LabelOther;

  @NonNull
  public final TextView cigarrosAhorrados1;

  @NonNull
  public final TextView cigarrosLabel;

  @NonNull
  public final TextView continueLabel;

  @NonNull
  public final TextView dinero2;

  @NonNull
  public final TextView dinero6meses1;

  /**
   * The only image view in this binding. Like every other field, it must exist under its id with a
   * matching type, or bind fails.
   */
  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView moneyLabel;

  /**
   * A LinearLayout that is bound on its own, next to the buttons. Any views inside it that have
   * ids listed here are still found by bind, because the lookup is not limited to direct children
   * of the root.
   */
  @NonNull
  public final LinearLayout moveOnButtons;

  @NonNull
  public final Button priceButton;

  @NonNull
  public final Button priceButton3months;

  @NonNull
  public final Button priceButtonLifetime;

  @NonNull
  public final Button restaurar;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView65a;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TextView textView72a;

  @NonNull
  public final TextView textView73;

  /**
   * Assigns twenty-two arguments in order and does no lookup or null check. Adding a field means
   * adding it here, in bind's lookup and in the final constructor call.
   */
  private ActivityFinDePruebaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView LabelOther, @NonNull TextView cigarrosAhorrados1,
      @NonNull TextView cigarrosLabel, @NonNull TextView continueLabel, @NonNull TextView dinero2,
      @NonNull TextView dinero6meses1, @NonNull ImageView imageView4,
      @NonNull TextView moneyLabel, @NonNull LinearLayout moveOnButtons,
      @NonNull Button priceButton, @NonNull Button priceButton3months,
      @NonNull Button priceButtonLifetime, @NonNull Button restaurar, @NonNull TextView textView60,
      @NonNull TextView textView61, @NonNull TextView textView65, @NonNull TextView textView65a,
      @NonNull TextView textView66, @NonNull TextView textView72, @NonNull TextView textView72a,
      @NonNull TextView textView73) {
    this.rootView = rootView;
    this.LabelOther = LabelOther;
    this.cigarrosAhorrados1 = cigarrosAhorrados1;
    this.cigarrosLabel = cigarrosLabel;
    this.continueLabel = continueLabel;
    this.dinero2 = dinero2;
    this.dinero6meses1 = dinero6meses1;
    this.imageView4 = imageView4;
    this.moneyLabel = moneyLabel;
    this.moveOnButtons = moveOnButtons;
    this.priceButton = priceButton;
    this.priceButton3months = priceButton3months;
    this.priceButtonLifetime = priceButtonLifetime;
    this.restaurar = restaurar;
    this.textView60 = textView60;
    this.textView61 = textView61;
    this.textView65 = textView65;
    this.textView65a = textView65a;
    this.textView66 = textView66;
    this.textView72 = textView72;
    this.textView72a = textView72a;
    this.textView73 = textView73;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed into bind, not a new lookup.
    return rootView;
  }

  @NonNull
  public static ActivityFinDePruebaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, which suits callers that set the root as a whole screen
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinDePruebaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here stops the inflater from attaching. The parent is used only for layout params of
    // the root, and the attaching below happens only when requested. With attachToParent true,
    // parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_fin_de_prueba, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception comes after the root has
    // already joined parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFinDePruebaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Writing id before each lookup keeps the failing id in it when a break leaves the block.
      // The message after the block reads it from there.
      id = R.id.LabelOther;
      // Generic lookup below rootView. The result is cast to the declared type on assignment, so a
      // view of another class under this id throws ClassCastException instead of breaking out.
      TextView LabelOther = ViewBindings.findChildViewById(rootView, id);
      if (LabelOther == null) {
        break missingId;
      }

      id = R.id.cigarrosAhorrados1;
      TextView cigarrosAhorrados1 = ViewBindings.findChildViewById(rootView, id);
      if (cigarrosAhorrados1 == null) {
        break missingId;
      }

      id = R.id.cigarrosLabel;
      TextView cigarrosLabel = ViewBindings.findChildViewById(rootView, id);
      if (cigarrosLabel == null) {
        break missingId;
      }

      id = R.id.continueLabel;
      TextView continueLabel = ViewBindings.findChildViewById(rootView, id);
      if (continueLabel == null) {
        break missingId;
      }

      id = R.id.dinero2;
      TextView dinero2 = ViewBindings.findChildViewById(rootView, id);
      if (dinero2 == null) {
        break missingId;
      }

      id = R.id.dinero6meses1;
      TextView dinero6meses1 = ViewBindings.findChildViewById(rootView, id);
      if (dinero6meses1 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.moneyLabel;
      TextView moneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (moneyLabel == null) {
        break missingId;
      }

      id = R.id.moveOnButtons;
      LinearLayout moveOnButtons = ViewBindings.findChildViewById(rootView, id);
      if (moveOnButtons == null) {
        break missingId;
      }

      id = R.id.priceButton;
      Button priceButton = ViewBindings.findChildViewById(rootView, id);
      if (priceButton == null) {
        break missingId;
      }

      id = R.id.priceButton3months;
      Button priceButton3months = ViewBindings.findChildViewById(rootView, id);
      if (priceButton3months == null) {
        break missingId;
      }

      id = R.id.priceButtonLifetime;
      Button priceButtonLifetime = ViewBindings.findChildViewById(rootView, id);
      if (priceButtonLifetime == null) {
        break missingId;
      }

      id = R.id.restaurar;
      Button restaurar = ViewBindings.findChildViewById(rootView, id);
      if (restaurar == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView textView60 = ViewBindings.findChildViewById(rootView, id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = ViewBindings.findChildViewById(rootView, id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.textView65a;
      TextView textView65a = ViewBindings.findChildViewById(rootView, id);
      if (textView65a == null) {
        break missingId;
      }

      id = R.id.textView66;
      TextView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView72 = ViewBindings.findChildViewById(rootView, id);
      if (textView72 == null) {
        break missingId;
      }

      id = R.id.textView72a;
      TextView textView72a = ViewBindings.findChildViewById(rootView, id);
      if (textView72a == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      // Only reached after twenty-one non-null lookups. The root must itself be a
      // ConstraintLayout, or this cast throws ClassCastException. For example, if priceButton and
      // textView73 are both absent, the exception names priceButton, the earlier check.
      return new ActivityFinDePruebaBinding((ConstraintLayout) rootView, LabelOther,
          cigarrosAhorrados1, cigarrosLabel, continueLabel, dinero2, dinero6meses1, imageView4,
          moneyLabel, moveOnButtons, priceButton, priceButton3months, priceButtonLifetime, restaurar,
          textView60, textView61, textView65, textView65a, textView66, textView72, textView72a,
          textView73);
    }
    // Only reached through a break. It turns id into a package:type/entry name, e.g.
    // com.obbevio.alive:id/restaurar, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix and the resource name into the message. Both inflate overloads
    // pass this exception on to their callers unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
