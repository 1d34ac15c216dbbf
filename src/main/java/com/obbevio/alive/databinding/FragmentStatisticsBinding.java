/*
 * Gives typed, non-null access to every named view of the statistics screen: progress bar, scroll
 * container, layout stacks, labels and images. A caller either inflates the layout through
 * inflate, which passes the new tree to bind, or calls bind on a tree it already has. bind
 * searches for each required child by id in the order the fields are declared and stops at the
 * first missing one with a NullPointerException that names its id. Only after all lookups succeed
 * does it cast the root to ConstraintLayout and pass everything to the private constructor, so the
 * object is either complete or never built.
 */
package com.obbevio.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbevio.alive.R;

/**
 * The fields are public and final, so callers read views directly and can never swap them for
 * others after bind.
 */
public final class FragmentStatisticsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Capitalised field names are kept as they are because they follow the ids in the layout; bind
   * looks them up with the same spelling.
   */
  @NonNull
  public final ProgressBar ProgressDias;

  /**
   * The field shares its name with the android.widget.ScrollView class; inside this class a bare
   * ScrollView in an expression means this field, while in a declaration it still means the type.
   */
  @NonNull
  public final ScrollView ScrollView;

  @NonNull
  public final LinearLayout cigarettes;

  @NonNull
  public final TextView cigarrosAhorrados;

  @NonNull
  public final LinearLayout colors;

  @NonNull
  public final TextView currentPhase;

  @NonNull
  public final TextView currentPhase3;

  @NonNull
  public final TextView dia;

  @NonNull
  public final TextView dinero1;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final TextView emptyLabel3;

  @NonNull
  public final TextView emptyLabel4;

  @NonNull
  public final LinearLayout final1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView2a;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout infoTiempo;

  @NonNull
  public final LinearLayout money;

  @NonNull
  public final LinearLayout parentStack;

  @NonNull
  public final TextView rachaNumber;

  @NonNull
  public final LinearLayout saved;

  @NonNull
  public final TextView smokeOnlySomeDaysLabel;

  @NonNull
  public final TextView space;

  @NonNull
  public final TextView space12;

  @NonNull
  public final TextView space13;

  @NonNull
  public final LinearLayout stackExtras;

  @NonNull
  public final LinearLayout stackRacha;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView622;

  @NonNull
  public final TextView textView6222;

  @NonNull
  public final TextView textView62a;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textView71;

  /**
   * Private and reachable only from bind, which passes views found in the layout, so no public
   * path can build an instance with a null field.
   */
  private FragmentStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar ProgressDias, @NonNull ScrollView ScrollView,
      @NonNull LinearLayout cigarettes, @NonNull TextView cigarrosAhorrados,
      @NonNull LinearLayout colors, @NonNull TextView currentPhase, @NonNull TextView currentPhase3,
      @NonNull TextView dia, @NonNull TextView dinero1, @NonNull LinearLayout empty,
      @NonNull TextView emptyLabel, @NonNull TextView emptyLabel3, @NonNull TextView emptyLabel4,
      @NonNull LinearLayout final1, @NonNull ImageView imageView2, @NonNull ImageView imageView2a,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView9,
      @NonNull LinearLayout infoTiempo, @NonNull LinearLayout money,
      @NonNull LinearLayout parentStack, @NonNull TextView rachaNumber,
      @NonNull LinearLayout saved, @NonNull TextView smokeOnlySomeDaysLabel,
      @NonNull TextView space, @NonNull TextView space12, @NonNull TextView space13,
      @NonNull LinearLayout stackExtras, @NonNull LinearLayout stackRacha,
      @NonNull TextView textView24, @NonNull TextView textView62, @NonNull TextView textView622,
      @NonNull TextView textView6222, @NonNull TextView textView62a, @NonNull TextView textView70,
      @NonNull TextView textView71) {
    // Each argument is stored under its own name; the long argument list is positional, so adding
    // or reordering a view means changing this list, the field list and the call at the end of
    // bind together.
    this.rootView = rootView;
    this.ProgressDias = ProgressDias;
    this.ScrollView = ScrollView;
    this.cigarettes = cigarettes;
    this.cigarrosAhorrados = cigarrosAhorrados;
    this.colors = colors;
    this.currentPhase = currentPhase;
    this.currentPhase3 = currentPhase3;
    this.dia = dia;
    this.dinero1 = dinero1;
    this.empty = empty;
    this.emptyLabel = emptyLabel;
    this.emptyLabel3 = emptyLabel3;
    this.emptyLabel4 = emptyLabel4;
    this.final1 = final1;
    this.imageView2 = imageView2;
    this.imageView2a = imageView2a;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView9 = imageView9;
    this.infoTiempo = infoTiempo;
    this.money = money;
    this.parentStack = parentStack;
    this.rachaNumber = rachaNumber;
    this.saved = saved;
    this.smokeOnlySomeDaysLabel = smokeOnlySomeDaysLabel;
    this.space = space;
    this.space12 = space12;
    this.space13 = space13;
    this.stackExtras = stackExtras;
    this.stackRacha = stackRacha;
    this.textView24 = textView24;
    this.textView62 = textView62;
    this.textView622 = textView622;
    this.textView6222 = textView6222;
    this.textView62a = textView62a;
    this.textView70 = textView70;
    this.textView71 = textView71;
  }

  /**
   * Returns the root view unchanged; this is the view a fragment hands back as its content.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout is measured without a container's layout parameters and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so inflate returns the layout's own root, not the parent; with
    // true it would return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    // Attaching afterwards gives the same result as inflating with attach true, but keeps the
    // return value pointing at the layout root; parent must be non-null in this case or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block has one normal exit, the return at its end; every break jumps past it to
    // the error path, carrying the id last assigned.
    missingId: {
      // Order of checks decides which id is reported: if several views are missing, only the first
      // in this sequence appears in the exception.
      id = R.id.ProgressDias;
      ProgressBar ProgressDias = ViewBindings.findChildViewById(rootView, id);
      if (ProgressDias == null) {
        break missingId;
      }

      // The declaration reads the first ScrollView as the type and the second as the new local;
      // afterwards ScrollView in this block means the local.
      id = R.id.ScrollView;
      ScrollView ScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ScrollView == null) {
        break missingId;
      }

      id = R.id.cigarettes;
      // findChildViewById is generic, so the requested class comes from the variable type; if the
      // view with this id were some other class, the assignment would throw ClassCastException
      // instead of reaching the null check.
      LinearLayout cigarettes = ViewBindings.findChildViewById(rootView, id);
      if (cigarettes == null) {
        break missingId;
      }

      id = R.id.cigarrosAhorrados;
      TextView cigarrosAhorrados = ViewBindings.findChildViewById(rootView, id);
      if (cigarrosAhorrados == null) {
        break missingId;
      }

      id = R.id.colors;
      LinearLayout colors = ViewBindings.findChildViewById(rootView, id);
      if (colors == null) {
        break missingId;
      }

      id = R.id.currentPhase;
      TextView currentPhase = ViewBindings.findChildViewById(rootView, id);
      if (currentPhase == null) {
        break missingId;
      }

      id = R.id.currentPhase3;
      TextView currentPhase3 = ViewBindings.findChildViewById(rootView, id);
      if (currentPhase3 == null) {
        break missingId;
      }

      id = R.id.dia;
      TextView dia = ViewBindings.findChildViewById(rootView, id);
      if (dia == null) {
        break missingId;
      }

      id = R.id.dinero1;
      TextView dinero1 = ViewBindings.findChildViewById(rootView, id);
      if (dinero1 == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.emptyLabel;
      TextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyLabel == null) {
        break missingId;
      }

      id = R.id.emptyLabel3;
      TextView emptyLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (emptyLabel3 == null) {
        break missingId;
      }

      id = R.id.emptyLabel4;
      TextView emptyLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (emptyLabel4 == null) {
        break missingId;
      }

      id = R.id.final1;
      LinearLayout final1 = ViewBindings.findChildViewById(rootView, id);
      if (final1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView2a;
      ImageView imageView2a = ViewBindings.findChildViewById(rootView, id);
      if (imageView2a == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.infoTiempo;
      LinearLayout infoTiempo = ViewBindings.findChildViewById(rootView, id);
      if (infoTiempo == null) {
        break missingId;
      }

      id = R.id.money;
      LinearLayout money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.parentStack;
      LinearLayout parentStack = ViewBindings.findChildViewById(rootView, id);
      if (parentStack == null) {
        break missingId;
      }

      id = R.id.rachaNumber;
      TextView rachaNumber = ViewBindings.findChildViewById(rootView, id);
      if (rachaNumber == null) {
        break missingId;
      }

      id = R.id.saved;
      LinearLayout saved = ViewBindings.findChildViewById(rootView, id);
      if (saved == null) {
        break missingId;
      }

      id = R.id.smokeOnlySomeDaysLabel;
      TextView smokeOnlySomeDaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (smokeOnlySomeDaysLabel == null) {
        break missingId;
      }

      // Declared as TextView, so the view with this id in the layout must be a TextView or a
      // subclass for this assignment to succeed.
      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space12;
      TextView space12 = ViewBindings.findChildViewById(rootView, id);
      if (space12 == null) {
        break missingId;
      }

      id = R.id.space13;
      TextView space13 = ViewBindings.findChildViewById(rootView, id);
      if (space13 == null) {
        break missingId;
      }

      id = R.id.stackExtras;
      LinearLayout stackExtras = ViewBindings.findChildViewById(rootView, id);
      if (stackExtras == null) {
        break missingId;
      }

      id = R.id.stackRacha;
      LinearLayout stackRacha = ViewBindings.findChildViewById(rootView, id);
      if (stackRacha == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.textView622;
      TextView textView622 = ViewBindings.findChildViewById(rootView, id);
      if (textView622 == null) {
        break missingId;
      }

      // textView62, textView622, textView6222 and textView62a are separate ids, each checked on
      // its own; a typo among them surfaces as a missing-view error for that exact id.
      id = R.id.textView6222;
      TextView textView6222 = ViewBindings.findChildViewById(rootView, id);
      if (textView6222 == null) {
        break missingId;
      }

      id = R.id.textView62a;
      TextView textView62a = ViewBindings.findChildViewById(rootView, id);
      if (textView62a == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found; a root that is not a
      // ConstraintLayout therefore fails with ClassCastException even when every child is present.
      return new FragmentStatisticsBinding((ConstraintLayout) rootView, ProgressDias, ScrollView,
          cigarettes, cigarrosAhorrados, colors, currentPhase, currentPhase3, dia, dinero1, empty,
          emptyLabel, emptyLabel3, emptyLabel4, final1, imageView2, imageView2a, imageView6,
          imageView7, imageView9, infoTiempo, money, parentStack, rachaNumber, saved,
          smokeOnlySomeDaysLabel, space, space12, space13, stackExtras, stackRacha, textView24,
          textView62, textView622, textView6222, textView62a, textView70, textView71);
    }
    // getResourceName maps the stored id to a readable name such as com.obbevio.alive:id/dia, so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers that do not catch it fail where the binding is
    // created, before any field could be used as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
