/*
 * Holds typed, non-null references to the views of the activity_finished layout so callers can
 * reach them without doing their own lookups. An instance can only be made through bind, called
 * directly or through either inflate overload. inflate builds the view tree from
 * R.layout.activity_finished and hands its root to bind. bind looks up each required child by ID
 * and calls the private constructor only after all are found; the constructor stores them in final
 * fields. The root view is kept privately and exposed through getRoot, and every field is final,
 * so an instance stays tied to the one tree it was bound to.
 */
package com.obbevio.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Implements ViewBinding so generic code can take any binding and reach its root through getRoot;
 * the class is final and its constructor private, so bind is the only path to an instance.
 */
public final class ActivityFinishedBinding implements ViewBinding {
  /**
   * Reached from outside only through getRoot; it is the same object that bind also stores in
   * contraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, set once by the constructor from a lookup that bind has already
   * checked, so it is never null on a built instance. Fields follow the same case-sensitive order
   * bind uses, which is why the capitalised Frases and Logros come before badges.
   */
  @NonNull
  public final LinearLayout Frases;

  @NonNull
  public final LinearLayout Logros;

  @NonNull
  public final LinearLayout badges;

  @NonNull
  public final LinearLayout botonesAbajo;

  @NonNull
  public final Button cancel;

  /**
   * Not looked up by ID: bind assigns the root view itself, so this field and getRoot() return the
   * same ConstraintLayout instance.
   */
  @NonNull
  public final ConstraintLayout contraintLayout;

  @NonNull
  public final TextView dinero;

  /**
   * Typed as plain View rather than a widget subclass, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView f1;

  /**
   * Sits between f1 and f2 because names are ordered as strings, and "f10" sorts before "f2" since
   * its second character '1' precedes '2'; the same holds for i10 to i12 and t10 to t12.
   */
  @NonNull
  public final TextView f10;

  @NonNull
  public final TextView f2;

  @NonNull
  public final TextView f3;

  @NonNull
  public final TextView f4;

  @NonNull
  public final TextView f5;

  @NonNull
  public final TextView f6;

  @NonNull
  public final TextView f7;

  @NonNull
  public final TextView f8;

  @NonNull
  public final TextView f9;

  @NonNull
  public final ImageView i1;

  @NonNull
  public final ImageView i10;

  @NonNull
  public final ImageView i11;

  @NonNull
  public final ImageView i12;

  @NonNull
  public final ImageView i2;

  @NonNull
  public final ImageView i3;

  @NonNull
  public final ImageView i4;

  @NonNull
  public final ImageView i5;

  @NonNull
  public final ImageView i6;

  @NonNull
  public final ImageView i7;

  @NonNull
  public final ImageView i8;

  @NonNull
  public final ImageView i9;

  /**
   * Like the week and weeks groups further down, these four LinearLayouts are ordered with the
   * unsuffixed name first and then suffixes 1 to 3, and bind checks them in that same order.
   */
  @NonNull
  public final LinearLayout iQuit;

  @NonNull
  public final LinearLayout iQuit1;

  @NonNull
  public final LinearLayout iQuit2;

  @NonNull
  public final LinearLayout iQuit3;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final Button mas;

  @NonNull
  public final TextView nextOneIn;

  @NonNull
  public final TextView nextOneIn3;

  @NonNull
  public final TextView nextOneIn4;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout renglon1;

  @NonNull
  public final LinearLayout renglon2;

  @NonNull
  public final LinearLayout renglon3;

  @NonNull
  public final LinearLayout renglon4;

  @NonNull
  public final Button reset;

  @NonNull
  public final Button resetCount;

  @NonNull
  public final TextView reviewAsk;

  @NonNull
  public final LinearLayout reviewButton;

  @NonNull
  public final TextView savedCigarettes1;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout stackCongrats;

  @NonNull
  public final LinearLayout stackFall;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t10;

  @NonNull
  public final TextView t11;

  @NonNull
  public final TextView t12;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t4;

  @NonNull
  public final TextView t5;

  @NonNull
  public final TextView t6;

  @NonNull
  public final TextView t7;

  @NonNull
  public final TextView t8;

  @NonNull
  public final TextView t9;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView textView85;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final TextView timeWithoutSmoking;

  @NonNull
  public final LinearLayout week;

  @NonNull
  public final LinearLayout week1;

  @NonNull
  public final LinearLayout week2;

  @NonNull
  public final LinearLayout week3;

  @NonNull
  public final LinearLayout weeks;

  @NonNull
  public final LinearLayout weeks1;

  @NonNull
  public final LinearLayout weeks2;

  @NonNull
  public final LinearLayout weeks3;

  /**
   * Only stores its arguments; it performs no lookup or null check of its own and relies on bind
   * having confirmed every argument is non-null, so its parameter order must stay in step with the
   * argument list built at the end of bind.
   */
  private ActivityFinishedBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout Frases,
      @NonNull LinearLayout Logros, @NonNull LinearLayout badges, @NonNull LinearLayout botonesAbajo,
      @NonNull Button cancel, @NonNull ConstraintLayout contraintLayout, @NonNull TextView dinero,
      @NonNull View divider, @NonNull TextView f1, @NonNull TextView f10, @NonNull TextView f2,
      @NonNull TextView f3, @NonNull TextView f4, @NonNull TextView f5, @NonNull TextView f6,
      @NonNull TextView f7, @NonNull TextView f8, @NonNull TextView f9, @NonNull ImageView i1,
      @NonNull ImageView i10, @NonNull ImageView i11, @NonNull ImageView i12, @NonNull ImageView i2,
      @NonNull ImageView i3, @NonNull ImageView i4, @NonNull ImageView i5, @NonNull ImageView i6,
      @NonNull ImageView i7, @NonNull ImageView i8, @NonNull ImageView i9,
      @NonNull LinearLayout iQuit, @NonNull LinearLayout iQuit1, @NonNull LinearLayout iQuit2,
      @NonNull LinearLayout iQuit3, @NonNull ImageView imageView13, @NonNull Button mas,
      @NonNull TextView nextOneIn, @NonNull TextView nextOneIn3, @NonNull TextView nextOneIn4,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout renglon1,
      @NonNull LinearLayout renglon2, @NonNull LinearLayout renglon3,
      @NonNull LinearLayout renglon4, @NonNull Button reset, @NonNull Button resetCount,
      @NonNull TextView reviewAsk, @NonNull LinearLayout reviewButton,
      @NonNull TextView savedCigarettes1, @NonNull ScrollView scrollView,
      @NonNull LinearLayout stackCongrats, @NonNull LinearLayout stackFall, @NonNull TextView t1,
      @NonNull TextView t10, @NonNull TextView t11, @NonNull TextView t12, @NonNull TextView t2,
      @NonNull TextView t3, @NonNull TextView t4, @NonNull TextView t5, @NonNull TextView t6,
      @NonNull TextView t7, @NonNull TextView t8, @NonNull TextView t9,
      @NonNull TextView textView12, @NonNull TextView textView16, @NonNull TextView textView18,
      @NonNull TextView textView19, @NonNull TextView textView21, @NonNull TextView textView84,
      @NonNull TextView textView85, @NonNull TextView textView86,
      @NonNull TextView timeWithoutSmoking, @NonNull LinearLayout week,
      @NonNull LinearLayout week1, @NonNull LinearLayout week2, @NonNull LinearLayout week3,
      @NonNull LinearLayout weeks, @NonNull LinearLayout weeks1, @NonNull LinearLayout weeks2,
      @NonNull LinearLayout weeks3) {
    // Parameters are assigned one to one by name; many neighbouring parameters share a type, so a
    // swap between two TextViews, for example, would still compile and would bind one field to the
    // other's view.
    this.rootView = rootView;
    this.Frases = Frases;
    this.Logros = Logros;
    this.badges = badges;
    this.botonesAbajo = botonesAbajo;
    this.cancel = cancel;
    this.contraintLayout = contraintLayout;
    this.dinero = dinero;
    this.divider = divider;
    this.f1 = f1;
    this.f10 = f10;
    this.f2 = f2;
    this.f3 = f3;
    this.f4 = f4;
    this.f5 = f5;
    this.f6 = f6;
    this.f7 = f7;
    this.f8 = f8;
    this.f9 = f9;
    this.i1 = i1;
    this.i10 = i10;
    this.i11 = i11;
    this.i12 = i12;
    this.i2 = i2;
    this.i3 = i3;
    this.i4 = i4;
    this.i5 = i5;
    this.i6 = i6;
    this.i7 = i7;
    this.i8 = i8;
    this.i9 = i9;
    this.iQuit = iQuit;
    this.iQuit1 = iQuit1;
    this.iQuit2 = iQuit2;
    this.iQuit3 = iQuit3;
    this.imageView13 = imageView13;
    this.mas = mas;
    this.nextOneIn = nextOneIn;
    this.nextOneIn3 = nextOneIn3;
    this.nextOneIn4 = nextOneIn4;
    this.progressBar = progressBar;
    this.renglon1 = renglon1;
    this.renglon2 = renglon2;
    this.renglon3 = renglon3;
    this.renglon4 = renglon4;
    this.reset = reset;
    this.resetCount = resetCount;
    this.reviewAsk = reviewAsk;
    this.reviewButton = reviewButton;
    this.savedCigarettes1 = savedCigarettes1;
    this.scrollView = scrollView;
    this.stackCongrats = stackCongrats;
    this.stackFall = stackFall;
    this.t1 = t1;
    this.t10 = t10;
    this.t11 = t11;
    this.t12 = t12;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
    this.t5 = t5;
    this.t6 = t6;
    this.t7 = t7;
    this.t8 = t8;
    this.t9 = t9;
    this.textView12 = textView12;
    this.textView16 = textView16;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView21 = textView21;
    this.textView84 = textView84;
    this.textView85 = textView85;
    this.textView86 = textView86;
    this.timeWithoutSmoking = timeWithoutSmoking;
    this.week = week;
    this.week1 = week1;
    this.week2 = week2;
    this.week3 = week3;
    this.weeks = weeks;
    this.weeks1 = weeks1;
    this.weeks2 = weeks2;
    this.weeks3 = weeks3;
  }

  /**
   * Satisfies ViewBinding by returning the tree root that bind received, the single view to attach
   * or hand to the host that shows this layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for when there is no parent: it delegates with a null parent and
   * attachToParent false, so the returned root is detached and the inflater has no parent to
   * resolve the root element's layout attributes against.
   */
  @NonNull
  public static ActivityFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true the caller must supply a
   * non-null parent, because the root is then added with parent.addView.
   */
  @NonNull
  public static ActivityFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is requested, so inflate returns the new
    // layout root rather than parent; passing parent still lets the inflater build layout params
    // for the root from the parent's type.
    View root = inflater.inflate(R.layout.activity_finished, parent, false);
    // Attaching is done here after inflation, which gives the same placement as letting the
    // inflater attach while keeping root pointing at the layout's own top view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing ID still throws after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by ID in the fixed order below and builds the
   * binding only when all are found; the first absent one stops the search and is reported by
   * name. rootView must be a ConstraintLayout that contains views with all of these IDs, such as
   * the root of an inflated activity_finished tree.
   */
  @NonNull
  public static ActivityFinishedBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Labeled block used as a single exit for every failed lookup: each break jumps past the
    // return straight to the error path at the end of the method, so no lookup needs its own
    // throw.
    missingId: {
      // id is set before each lookup rather than after, so the value the error path reads is
      // always the ID of the view just found missing.
      id = R.id.Frases;
      // findChildViewById searches the views under rootView and returns null when none has the ID.
      // The result is assigned to the declared type without an explicit cast, so a view of a
      // different type under this ID fails with ClassCastException rather than the missing-ID
      // error.
      LinearLayout Frases = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if no view with ID Frases existed, this break would run with id still equal
      // to R.id.Frases. No further lookup would run, and the exception message would name the
      // Frases ID.
      if (Frases == null) {
        break missingId;
      }

      id = R.id.Logros;
      LinearLayout Logros = ViewBindings.findChildViewById(rootView, id);
      if (Logros == null) {
        break missingId;
      }

      id = R.id.badges;
      LinearLayout badges = ViewBindings.findChildViewById(rootView, id);
      if (badges == null) {
        break missingId;
      }

      id = R.id.botonesAbajo;
      LinearLayout botonesAbajo = ViewBindings.findChildViewById(rootView, id);
      if (botonesAbajo == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The root is not searched for but cast directly, and the cast runs only after the five
      // lookups above succeed. A root that is not a ConstraintLayout therefore surfaces here as
      // ClassCastException, unless an earlier ID was already missing.
      ConstraintLayout contraintLayout = (ConstraintLayout) rootView;

      // The root step above left id unchanged; it needs no new value because that step has no null
      // check and cannot reach the error path.
      id = R.id.dinero;
      TextView dinero = ViewBindings.findChildViewById(rootView, id);
      if (dinero == null) {
        break missingId;
      }

      // Requested as plain View, so any view type carrying this ID is accepted.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Lookups follow the same string order as the fields, so f10 is checked before f2; when
      // several IDs are missing, the one reported is the first in this order, not the first in the
      // layout.
      id = R.id.f1;
      TextView f1 = ViewBindings.findChildViewById(rootView, id);
      if (f1 == null) {
        break missingId;
      }

      id = R.id.f10;
      TextView f10 = ViewBindings.findChildViewById(rootView, id);
      if (f10 == null) {
        break missingId;
      }

      id = R.id.f2;
      TextView f2 = ViewBindings.findChildViewById(rootView, id);
      if (f2 == null) {
        break missingId;
      }

      id = R.id.f3;
      TextView f3 = ViewBindings.findChildViewById(rootView, id);
      if (f3 == null) {
        break missingId;
      }

      id = R.id.f4;
      TextView f4 = ViewBindings.findChildViewById(rootView, id);
      if (f4 == null) {
        break missingId;
      }

      id = R.id.f5;
      TextView f5 = ViewBindings.findChildViewById(rootView, id);
      if (f5 == null) {
        break missingId;
      }

      id = R.id.f6;
      TextView f6 = ViewBindings.findChildViewById(rootView, id);
      if (f6 == null) {
        break missingId;
      }

      id = R.id.f7;
      TextView f7 = ViewBindings.findChildViewById(rootView, id);
      if (f7 == null) {
        break missingId;
      }

      id = R.id.f8;
      TextView f8 = ViewBindings.findChildViewById(rootView, id);
      if (f8 == null) {
        break missingId;
      }

      id = R.id.f9;
      TextView f9 = ViewBindings.findChildViewById(rootView, id);
      if (f9 == null) {
        break missingId;
      }

      id = R.id.i1;
      ImageView i1 = ViewBindings.findChildViewById(rootView, id);
      if (i1 == null) {
        break missingId;
      }

      id = R.id.i10;
      ImageView i10 = ViewBindings.findChildViewById(rootView, id);
      if (i10 == null) {
        break missingId;
      }

      id = R.id.i11;
      ImageView i11 = ViewBindings.findChildViewById(rootView, id);
      if (i11 == null) {
        break missingId;
      }

      id = R.id.i12;
      ImageView i12 = ViewBindings.findChildViewById(rootView, id);
      if (i12 == null) {
        break missingId;
      }

      id = R.id.i2;
      ImageView i2 = ViewBindings.findChildViewById(rootView, id);
      if (i2 == null) {
        break missingId;
      }

      id = R.id.i3;
      ImageView i3 = ViewBindings.findChildViewById(rootView, id);
      if (i3 == null) {
        break missingId;
      }

      id = R.id.i4;
      ImageView i4 = ViewBindings.findChildViewById(rootView, id);
      if (i4 == null) {
        break missingId;
      }

      id = R.id.i5;
      ImageView i5 = ViewBindings.findChildViewById(rootView, id);
      if (i5 == null) {
        break missingId;
      }

      id = R.id.i6;
      ImageView i6 = ViewBindings.findChildViewById(rootView, id);
      if (i6 == null) {
        break missingId;
      }

      id = R.id.i7;
      ImageView i7 = ViewBindings.findChildViewById(rootView, id);
      if (i7 == null) {
        break missingId;
      }

      id = R.id.i8;
      ImageView i8 = ViewBindings.findChildViewById(rootView, id);
      if (i8 == null) {
        break missingId;
      }

      id = R.id.i9;
      ImageView i9 = ViewBindings.findChildViewById(rootView, id);
      if (i9 == null) {
        break missingId;
      }

      id = R.id.iQuit;
      LinearLayout iQuit = ViewBindings.findChildViewById(rootView, id);
      if (iQuit == null) {
        break missingId;
      }

      id = R.id.iQuit1;
      LinearLayout iQuit1 = ViewBindings.findChildViewById(rootView, id);
      if (iQuit1 == null) {
        break missingId;
      }

      id = R.id.iQuit2;
      LinearLayout iQuit2 = ViewBindings.findChildViewById(rootView, id);
      if (iQuit2 == null) {
        break missingId;
      }

      id = R.id.iQuit3;
      LinearLayout iQuit3 = ViewBindings.findChildViewById(rootView, id);
      if (iQuit3 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      // Each remaining step repeats the same pattern of setting id, searching, then breaking on
      // null, so the cost of bind grows with one search per required view.
      id = R.id.mas;
      Button mas = ViewBindings.findChildViewById(rootView, id);
      if (mas == null) {
        break missingId;
      }

      id = R.id.nextOneIn;
      TextView nextOneIn = ViewBindings.findChildViewById(rootView, id);
      if (nextOneIn == null) {
        break missingId;
      }

      id = R.id.nextOneIn3;
      TextView nextOneIn3 = ViewBindings.findChildViewById(rootView, id);
      if (nextOneIn3 == null) {
        break missingId;
      }

      id = R.id.nextOneIn4;
      TextView nextOneIn4 = ViewBindings.findChildViewById(rootView, id);
      if (nextOneIn4 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.renglon1;
      LinearLayout renglon1 = ViewBindings.findChildViewById(rootView, id);
      if (renglon1 == null) {
        break missingId;
      }

      id = R.id.renglon2;
      LinearLayout renglon2 = ViewBindings.findChildViewById(rootView, id);
      if (renglon2 == null) {
        break missingId;
      }

      id = R.id.renglon3;
      LinearLayout renglon3 = ViewBindings.findChildViewById(rootView, id);
      if (renglon3 == null) {
        break missingId;
      }

      id = R.id.renglon4;
      LinearLayout renglon4 = ViewBindings.findChildViewById(rootView, id);
      if (renglon4 == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.resetCount;
      Button resetCount = ViewBindings.findChildViewById(rootView, id);
      if (resetCount == null) {
        break missingId;
      }

      id = R.id.reviewAsk;
      TextView reviewAsk = ViewBindings.findChildViewById(rootView, id);
      if (reviewAsk == null) {
        break missingId;
      }

      id = R.id.reviewButton;
      LinearLayout reviewButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton == null) {
        break missingId;
      }

      id = R.id.savedCigarettes1;
      TextView savedCigarettes1 = ViewBindings.findChildViewById(rootView, id);
      if (savedCigarettes1 == null) {
        break missingId;
      }

      // Finding this ScrollView only shows that a view with this ID exists under the root; bind
      // does not check which of the other views sit inside it.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stackCongrats;
      LinearLayout stackCongrats = ViewBindings.findChildViewById(rootView, id);
      if (stackCongrats == null) {
        break missingId;
      }

      id = R.id.stackFall;
      LinearLayout stackFall = ViewBindings.findChildViewById(rootView, id);
      if (stackFall == null) {
        break missingId;
      }

      // The t group is checked as t1, t10, t11, t12 and then t2 to t9, matching the field order,
      // just as the i group was.
      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t10;
      TextView t10 = ViewBindings.findChildViewById(rootView, id);
      if (t10 == null) {
        break missingId;
      }

      id = R.id.t11;
      TextView t11 = ViewBindings.findChildViewById(rootView, id);
      if (t11 == null) {
        break missingId;
      }

      id = R.id.t12;
      TextView t12 = ViewBindings.findChildViewById(rootView, id);
      if (t12 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.t4;
      TextView t4 = ViewBindings.findChildViewById(rootView, id);
      if (t4 == null) {
        break missingId;
      }

      id = R.id.t5;
      TextView t5 = ViewBindings.findChildViewById(rootView, id);
      if (t5 == null) {
        break missingId;
      }

      id = R.id.t6;
      TextView t6 = ViewBindings.findChildViewById(rootView, id);
      if (t6 == null) {
        break missingId;
      }

      id = R.id.t7;
      TextView t7 = ViewBindings.findChildViewById(rootView, id);
      if (t7 == null) {
        break missingId;
      }

      id = R.id.t8;
      TextView t8 = ViewBindings.findChildViewById(rootView, id);
      if (t8 == null) {
        break missingId;
      }

      id = R.id.t9;
      TextView t9 = ViewBindings.findChildViewById(rootView, id);
      if (t9 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView84;
      TextView textView84 = ViewBindings.findChildViewById(rootView, id);
      if (textView84 == null) {
        break missingId;
      }

      id = R.id.textView85;
      TextView textView85 = ViewBindings.findChildViewById(rootView, id);
      if (textView85 == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView textView86 = ViewBindings.findChildViewById(rootView, id);
      if (textView86 == null) {
        break missingId;
      }

      id = R.id.timeWithoutSmoking;
      TextView timeWithoutSmoking = ViewBindings.findChildViewById(rootView, id);
      if (timeWithoutSmoking == null) {
        break missingId;
      }

      id = R.id.week;
      LinearLayout week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      id = R.id.week1;
      LinearLayout week1 = ViewBindings.findChildViewById(rootView, id);
      if (week1 == null) {
        break missingId;
      }

      id = R.id.week2;
      LinearLayout week2 = ViewBindings.findChildViewById(rootView, id);
      if (week2 == null) {
        break missingId;
      }

      id = R.id.week3;
      LinearLayout week3 = ViewBindings.findChildViewById(rootView, id);
      if (week3 == null) {
        break missingId;
      }

      id = R.id.weeks;
      LinearLayout weeks = ViewBindings.findChildViewById(rootView, id);
      if (weeks == null) {
        break missingId;
      }

      id = R.id.weeks1;
      LinearLayout weeks1 = ViewBindings.findChildViewById(rootView, id);
      if (weeks1 == null) {
        break missingId;
      }

      id = R.id.weeks2;
      LinearLayout weeks2 = ViewBindings.findChildViewById(rootView, id);
      if (weeks2 == null) {
        break missingId;
      }

      // Last lookup; getting past this check means every required ID resolved to a non-null view.
      id = R.id.weeks3;
      LinearLayout weeks3 = ViewBindings.findChildViewById(rootView, id);
      if (weeks3 == null) {
        break missingId;
      }

      // The root is cast again here rather than reusing contraintLayout; both casts yield the same
      // object, which becomes rootView and contraintLayout alike.
      return new ActivityFinishedBinding((ConstraintLayout) rootView, Frases, Logros, badges,
          botonesAbajo, cancel, contraintLayout, dinero, divider, f1, f10, f2, f3, f4, f5, f6, f7,
          f8, f9, i1, i10, i11, i12, i2, i3, i4, i5, i6, i7, i8, i9, iQuit, iQuit1, iQuit2, iQuit3,
          imageView13, mas, nextOneIn, nextOneIn3, nextOneIn4, progressBar, renglon1, renglon2,
          renglon3, renglon4, reset, resetCount, reviewAsk, reviewButton, savedCigarettes1,
          scrollView, stackCongrats, stackFall, t1, t10, t11, t12, t2, t3, t4, t5, t6, t7, t8, t9,
          textView12, textView16, textView18, textView19, textView21, textView84, textView85,
          textView86, timeWithoutSmoking, week, week1, week2, week3, weeks, weeks1, weeks2,
          weeks3);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name of
    // the form package:type/entry, which is easier to trace than the raw integer, and it throws
    // Resources.NotFoundException itself if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the missing view, in line with the non-null promise of every
    // field; callers that need to recover must catch it around bind or either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
