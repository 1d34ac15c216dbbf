/*
 * Wraps the settings screen's inflated view tree in an object whose public final fields point
 * straight at its buttons, texts, switch, image and layout stacks. Callers get one through
 * inflate, which builds the layout and hands the result to bind, or through bind alone on an
 * already-built tree. bind looks up each required child by id, in declaration order, and throws on
 * the first one that is absent, so a finished instance never holds a null view. The root view does
 * double duty: getRoot returns it and the frameLayout field also points to it.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbevio.alive.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Set once in the constructor and returned by getRoot; after bind it is the same object as
   * frameLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allDay3;

  @NonNull
  public final TextView allDay5;

  @NonNull
  public final Button comprarLifeTime;

  @NonNull
  public final Button finish;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this and getRoot() are one
   * object.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final Button manageSubscription;

  @NonNull
  public final SwitchCompat optionSwitch;

  @NonNull
  public final Button restore;

  @NonNull
  public final Button soporte;

  @NonNull
  public final LinearLayout stackLifeTimeChecked;

  @NonNull
  public final LinearLayout stackUpgrade;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView59;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allDay3,
      @NonNull TextView allDay5, @NonNull Button comprarLifeTime, @NonNull Button finish,
      @NonNull ConstraintLayout frameLayout, @NonNull ImageView imageView3,
      @NonNull Button manageSubscription, @NonNull SwitchCompat optionSwitch,
      @NonNull Button restore, @NonNull Button soporte,
      @NonNull LinearLayout stackLifeTimeChecked, @NonNull LinearLayout stackUpgrade,
      @NonNull TextView textView47, @NonNull TextView textView48, @NonNull TextView textView57,
      @NonNull TextView textView58, @NonNull TextView textView59) {
    this.rootView = rootView;
    this.allDay3 = allDay3;
    this.allDay5 = allDay5;
    this.comprarLifeTime = comprarLifeTime;
    this.finish = finish;
    this.frameLayout = frameLayout;
    this.imageView3 = imageView3;
    this.manageSubscription = manageSubscription;
    this.optionSwitch = optionSwitch;
    this.restore = restore;
    this.soporte = soporte;
    this.stackLifeTimeChecked = stackLifeTimeChecked;
    this.stackUpgrade = stackUpgrade;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.textView57 = textView57;
    this.textView58 = textView58;
    this.textView59 = textView59;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent, which bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every step writes id before its lookup, so a break always leaves the id of the view just
    // checked; for example, if allDay3 is found but allDay5 is not, id holds R.id.allDay5 and
    // later views are never searched.
    missingId: {
      id = R.id.allDay3;
      TextView allDay3 = ViewBindings.findChildViewById(rootView, id);
      if (allDay3 == null) {
        break missingId;
      }

      id = R.id.allDay5;
      TextView allDay5 = ViewBindings.findChildViewById(rootView, id);
      if (allDay5 == null) {
        break missingId;
      }

      id = R.id.comprarLifeTime;
      Button comprarLifeTime = ViewBindings.findChildViewById(rootView, id);
      if (comprarLifeTime == null) {
        break missingId;
      }

      id = R.id.finish;
      Button finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      // The root is cast rather than searched for; if the inflated root is not a ConstraintLayout
      // this throws ClassCastException here, before the lookups from imageView3 on run.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.manageSubscription;
      Button manageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscription == null) {
        break missingId;
      }

      id = R.id.optionSwitch;
      SwitchCompat optionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (optionSwitch == null) {
        break missingId;
      }

      id = R.id.restore;
      Button restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.soporte;
      Button soporte = ViewBindings.findChildViewById(rootView, id);
      if (soporte == null) {
        break missingId;
      }

      id = R.id.stackLifeTimeChecked;
      LinearLayout stackLifeTimeChecked = ViewBindings.findChildViewById(rootView, id);
      if (stackLifeTimeChecked == null) {
        break missingId;
      }

      id = R.id.stackUpgrade;
      LinearLayout stackUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (stackUpgrade == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = ViewBindings.findChildViewById(rootView, id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = ViewBindings.findChildViewById(rootView, id);
      if (textView59 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, allDay3, allDay5,
          comprarLifeTime, finish, frameLayout, imageView3, manageSubscription, optionSwitch, restore,
          soporte, stackLifeTimeChecked, stackUpgrade, textView47, textView48, textView57, textView58,
          textView59);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form, such as
    // com.obbevio.alive:id/restore, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
