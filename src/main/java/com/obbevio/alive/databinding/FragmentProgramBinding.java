/*
 * Looks up the views of the layout R.layout.fragment_program and holds them in typed fields, so
 * callers reach each view without their own findViewById calls. The inflate methods inflate that
 * layout and pass its root to bind. bind finds each required child by ID in a fixed order and
 * stops at the first one that is absent, throwing an error that names it. When every child is
 * found, bind passes them all to the private constructor, which only stores the references.
 * getRoot then hands back the root for a fragment or parent to display.
 */
package com.obbevio.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbevio.alive.R;

/**
 * Declared final and built only through bind, so each instance comes from a complete lookup and
 * never holds a null view. Implementing ViewBinding lets code that knows only that interface call
 * getRoot.
 */
public final class FragmentProgramBinding implements ViewBinding {
  /**
   * The view that was passed to bind, already cast to ConstraintLayout. It is private and reached
   * only through getRoot, while every child view is a public final field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView a1;

  @NonNull
  public final TextView a1a;

  @NonNull
  public final TextView a2;

  @NonNull
  public final TextView a3;

  @NonNull
  public final TextView a4;

  @NonNull
  public final TextView a5;

  @NonNull
  public final TextView a6;

  @NonNull
  public final TextView a7;

  @NonNull
  public final TextView a8;

  /**
   * Found under R.id.imageView10 in bind, like every field here. bind throws rather than leave any
   * of them null, which is what makes the NonNull annotations hold.
   */
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView infoa;

  @NonNull
  public final ImageView plus1;

  @NonNull
  public final ImageView plus1a;

  @NonNull
  public final ImageView plus2;

  @NonNull
  public final ImageView plus3;

  @NonNull
  public final ImageView plus4;

  @NonNull
  public final ImageView plus5;

  @NonNull
  public final ImageView plus6;

  @NonNull
  public final ImageView plus7;

  @NonNull
  public final ImageView plus8;

  /**
   * A Button, not a TextView. bind assigns the lookup result to a Button variable, so a view with
   * this ID of another type fails with a ClassCastException there.
   */
  @NonNull
  public final Button privacy;

  @NonNull
  public final LinearLayout q1;

  @NonNull
  public final LinearLayout q1a;

  @NonNull
  public final LinearLayout q2;

  @NonNull
  public final LinearLayout q3;

  @NonNull
  public final LinearLayout q4;

  @NonNull
  public final LinearLayout q5;

  @NonNull
  public final LinearLayout q6;

  @NonNull
  public final LinearLayout q7;

  @NonNull
  public final LinearLayout q8;

  /**
   * The only ScrollView field. Its lookup in bind has the same rule: absent means the whole bind
   * fails, and a wrong type means a ClassCastException.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout stack1;

  @NonNull
  public final LinearLayout stack1a;

  @NonNull
  public final LinearLayout stack2;

  @NonNull
  public final LinearLayout stack3;

  @NonNull
  public final LinearLayout stack4;

  @NonNull
  public final LinearLayout stack5;

  @NonNull
  public final LinearLayout stack6;

  @NonNull
  public final LinearLayout stack7;

  @NonNull
  public final LinearLayout stack8;

  @NonNull
  public final LinearLayout stackFAQs;

  @NonNull
  public final Button terms;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView499;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView53a;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView63;

  /**
   * Private, and called only from the single return in bind. Its parameters follow the same order
   * as the fields and the lookups. Several neighbouring parameters share a type, such as runs of
   * TextView or LinearLayout, so swapping two arguments would still compile but would store the
   * wrong view in a field.
   */
  private FragmentProgramBinding(@NonNull ConstraintLayout rootView, @NonNull TextView a1,
      @NonNull TextView a1a, @NonNull TextView a2, @NonNull TextView a3, @NonNull TextView a4,
      @NonNull TextView a5, @NonNull TextView a6, @NonNull TextView a7, @NonNull TextView a8,
      @NonNull ImageView imageView10, @NonNull TextView info, @NonNull TextView infoa,
      @NonNull ImageView plus1, @NonNull ImageView plus1a, @NonNull ImageView plus2,
      @NonNull ImageView plus3, @NonNull ImageView plus4, @NonNull ImageView plus5,
      @NonNull ImageView plus6, @NonNull ImageView plus7, @NonNull ImageView plus8,
      @NonNull Button privacy, @NonNull LinearLayout q1, @NonNull LinearLayout q1a,
      @NonNull LinearLayout q2, @NonNull LinearLayout q3, @NonNull LinearLayout q4,
      @NonNull LinearLayout q5, @NonNull LinearLayout q6, @NonNull LinearLayout q7,
      @NonNull LinearLayout q8, @NonNull ScrollView scroll, @NonNull LinearLayout stack1,
      @NonNull LinearLayout stack1a, @NonNull LinearLayout stack2, @NonNull LinearLayout stack3,
      @NonNull LinearLayout stack4, @NonNull LinearLayout stack5, @NonNull LinearLayout stack6,
      @NonNull LinearLayout stack7, @NonNull LinearLayout stack8, @NonNull LinearLayout stackFAQs,
      @NonNull Button terms, @NonNull TextView textView15, @NonNull TextView textView25,
      @NonNull TextView textView44, @NonNull TextView textView45, @NonNull TextView textView46,
      @NonNull TextView textView49, @NonNull TextView textView499, @NonNull TextView textView50,
      @NonNull TextView textView51, @NonNull TextView textView52, @NonNull TextView textView53,
      @NonNull TextView textView53a, @NonNull TextView textView54, @NonNull TextView textView55,
      @NonNull TextView textView56, @NonNull TextView textView63) {
    // Each assignment stores the reference it was given. The fields are final, so these references
    // are fixed for the life of the instance.
    this.rootView = rootView;
    this.a1 = a1;
    this.a1a = a1a;
    this.a2 = a2;
    this.a3 = a3;
    this.a4 = a4;
    this.a5 = a5;
    this.a6 = a6;
    this.a7 = a7;
    this.a8 = a8;
    this.imageView10 = imageView10;
    this.info = info;
    this.infoa = infoa;
    this.plus1 = plus1;
    this.plus1a = plus1a;
    this.plus2 = plus2;
    this.plus3 = plus3;
    this.plus4 = plus4;
    this.plus5 = plus5;
    this.plus6 = plus6;
    this.plus7 = plus7;
    this.plus8 = plus8;
    this.privacy = privacy;
    this.q1 = q1;
    this.q1a = q1a;
    this.q2 = q2;
    this.q3 = q3;
    this.q4 = q4;
    this.q5 = q5;
    this.q6 = q6;
    this.q7 = q7;
    this.q8 = q8;
    this.scroll = scroll;
    this.stack1 = stack1;
    this.stack1a = stack1a;
    this.stack2 = stack2;
    this.stack3 = stack3;
    this.stack4 = stack4;
    this.stack5 = stack5;
    this.stack6 = stack6;
    this.stack7 = stack7;
    this.stack8 = stack8;
    this.stackFAQs = stackFAQs;
    this.terms = terms;
    this.textView15 = textView15;
    this.textView25 = textView25;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView49 = textView49;
    this.textView499 = textView499;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.textView53a = textView53a;
    this.textView54 = textView54;
    this.textView55 = textView55;
    this.textView56 = textView56;
    this.textView63 = textView63;
  }

  /**
   * Returns the same stored root on every call. It is declared as ConstraintLayout instead of View
   * because the root was checked against that type in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new root is not added to any parent. With no parent
   * given, the inflater has no parent from which to build layout params for the root.
   */
  @NonNull
  public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for the inflater's own attach flag. With a non-null parent, the inflater
    // still uses that parent to build matching layout params for the root. Adding the root to the
    // parent is done separately, on the next lines.
    View root = inflater.inflate(R.layout.fragment_program, parent, false);
    // attachToParent true needs a non-null parent. With a null parent, the addView call throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the root may have been added to the parent. If a view is missing, the exception
    // comes from here and the root stays attached.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required IDs, not only one just inflated here. The root
   * itself must be a ConstraintLayout for the cast at the end to succeed.
   */
  @NonNull
  public static FragmentProgramBinding bind(@NonNull View rootView) {
    // Set just before each lookup. After a break it therefore holds the ID that was not found,
    // which the error message needs.
    int id;
    // The labeled block is left in only two ways. Either the return at its end runs, or a break
    // jumps to the error code after the block. Control never falls out of the block normally.
    missingId: {
      id = R.id.a1;
      // findChildViewById returns null when no child of rootView has this ID. The result is cast
      // to the declared type of the variable it is assigned to. So a missing view takes the break,
      // while a view of the wrong type throws a ClassCastException instead.
      TextView a1 = ViewBindings.findChildViewById(rootView, id);
      if (a1 == null) {
        // The lookups are sequential, so only the first missing ID in this order is reported. If
        // the views for R.id.a2 and R.id.plus3 are both absent, the message names R.id.a2, because
        // its check comes first, and R.id.plus3 is never looked up.
        break missingId;
      }

      id = R.id.a1a;
      TextView a1a = ViewBindings.findChildViewById(rootView, id);
      if (a1a == null) {
        break missingId;
      }

      id = R.id.a2;
      TextView a2 = ViewBindings.findChildViewById(rootView, id);
      if (a2 == null) {
        break missingId;
      }

      id = R.id.a3;
      TextView a3 = ViewBindings.findChildViewById(rootView, id);
      if (a3 == null) {
        break missingId;
      }

      id = R.id.a4;
      TextView a4 = ViewBindings.findChildViewById(rootView, id);
      if (a4 == null) {
        break missingId;
      }

      id = R.id.a5;
      TextView a5 = ViewBindings.findChildViewById(rootView, id);
      if (a5 == null) {
        break missingId;
      }

      id = R.id.a6;
      TextView a6 = ViewBindings.findChildViewById(rootView, id);
      if (a6 == null) {
        break missingId;
      }

      id = R.id.a7;
      TextView a7 = ViewBindings.findChildViewById(rootView, id);
      if (a7 == null) {
        break missingId;
      }

      id = R.id.a8;
      TextView a8 = ViewBindings.findChildViewById(rootView, id);
      if (a8 == null) {
        break missingId;
      }

      // The ImageView lookups follow the same pattern. The generic result is assigned to an
      // ImageView variable, so the type check happens here and not in the constructor.
      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.infoa;
      TextView infoa = ViewBindings.findChildViewById(rootView, id);
      if (infoa == null) {
        break missingId;
      }

      id = R.id.plus1;
      ImageView plus1 = ViewBindings.findChildViewById(rootView, id);
      if (plus1 == null) {
        break missingId;
      }

      id = R.id.plus1a;
      ImageView plus1a = ViewBindings.findChildViewById(rootView, id);
      if (plus1a == null) {
        break missingId;
      }

      id = R.id.plus2;
      ImageView plus2 = ViewBindings.findChildViewById(rootView, id);
      if (plus2 == null) {
        break missingId;
      }

      id = R.id.plus3;
      ImageView plus3 = ViewBindings.findChildViewById(rootView, id);
      if (plus3 == null) {
        break missingId;
      }

      id = R.id.plus4;
      ImageView plus4 = ViewBindings.findChildViewById(rootView, id);
      if (plus4 == null) {
        break missingId;
      }

      id = R.id.plus5;
      ImageView plus5 = ViewBindings.findChildViewById(rootView, id);
      if (plus5 == null) {
        break missingId;
      }

      id = R.id.plus6;
      ImageView plus6 = ViewBindings.findChildViewById(rootView, id);
      if (plus6 == null) {
        break missingId;
      }

      id = R.id.plus7;
      ImageView plus7 = ViewBindings.findChildViewById(rootView, id);
      if (plus7 == null) {
        break missingId;
      }

      id = R.id.plus8;
      ImageView plus8 = ViewBindings.findChildViewById(rootView, id);
      if (plus8 == null) {
        break missingId;
      }

      // One of two Button lookups in this method; the other is R.id.terms.
      id = R.id.privacy;
      Button privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.q1;
      LinearLayout q1 = ViewBindings.findChildViewById(rootView, id);
      if (q1 == null) {
        break missingId;
      }

      id = R.id.q1a;
      LinearLayout q1a = ViewBindings.findChildViewById(rootView, id);
      if (q1a == null) {
        break missingId;
      }

      id = R.id.q2;
      LinearLayout q2 = ViewBindings.findChildViewById(rootView, id);
      if (q2 == null) {
        break missingId;
      }

      id = R.id.q3;
      LinearLayout q3 = ViewBindings.findChildViewById(rootView, id);
      if (q3 == null) {
        break missingId;
      }

      id = R.id.q4;
      LinearLayout q4 = ViewBindings.findChildViewById(rootView, id);
      if (q4 == null) {
        break missingId;
      }

      id = R.id.q5;
      LinearLayout q5 = ViewBindings.findChildViewById(rootView, id);
      if (q5 == null) {
        break missingId;
      }

      id = R.id.q6;
      LinearLayout q6 = ViewBindings.findChildViewById(rootView, id);
      if (q6 == null) {
        break missingId;
      }

      id = R.id.q7;
      LinearLayout q7 = ViewBindings.findChildViewById(rootView, id);
      if (q7 == null) {
        break missingId;
      }

      id = R.id.q8;
      LinearLayout q8 = ViewBindings.findChildViewById(rootView, id);
      if (q8 == null) {
        break missingId;
      }

      // A ScrollView lookup with the same rules as the others: null means break, and a wrong type
      // means a ClassCastException.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.stack1;
      LinearLayout stack1 = ViewBindings.findChildViewById(rootView, id);
      if (stack1 == null) {
        break missingId;
      }

      id = R.id.stack1a;
      LinearLayout stack1a = ViewBindings.findChildViewById(rootView, id);
      if (stack1a == null) {
        break missingId;
      }

      id = R.id.stack2;
      LinearLayout stack2 = ViewBindings.findChildViewById(rootView, id);
      if (stack2 == null) {
        break missingId;
      }

      id = R.id.stack3;
      LinearLayout stack3 = ViewBindings.findChildViewById(rootView, id);
      if (stack3 == null) {
        break missingId;
      }

      id = R.id.stack4;
      LinearLayout stack4 = ViewBindings.findChildViewById(rootView, id);
      if (stack4 == null) {
        break missingId;
      }

      id = R.id.stack5;
      LinearLayout stack5 = ViewBindings.findChildViewById(rootView, id);
      if (stack5 == null) {
        break missingId;
      }

      id = R.id.stack6;
      LinearLayout stack6 = ViewBindings.findChildViewById(rootView, id);
      if (stack6 == null) {
        break missingId;
      }

      id = R.id.stack7;
      LinearLayout stack7 = ViewBindings.findChildViewById(rootView, id);
      if (stack7 == null) {
        break missingId;
      }

      id = R.id.stack8;
      LinearLayout stack8 = ViewBindings.findChildViewById(rootView, id);
      if (stack8 == null) {
        break missingId;
      }

      // A mixed-case ID. The R.id constant and the field carry the same name, so renaming the
      // view's ID means changing both the lookup and the field.
      id = R.id.stackFAQs;
      LinearLayout stackFAQs = ViewBindings.findChildViewById(rootView, id);
      if (stackFAQs == null) {
        break missingId;
      }

      id = R.id.terms;
      Button terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView499;
      TextView textView499 = ViewBindings.findChildViewById(rootView, id);
      if (textView499 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.textView53a;
      TextView textView53a = ViewBindings.findChildViewById(rootView, id);
      if (textView53a == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      // The last check. Reaching the return below means every one of the lookups before it found a
      // view of the expected type.
      id = R.id.textView63;
      TextView textView63 = ViewBindings.findChildViewById(rootView, id);
      if (textView63 == null) {
        break missingId;
      }

      // The cast is not checked against an instanceof, so a root of another View type throws a
      // ClassCastException here, after all the children were found. The arguments must keep the
      // constructor's parameter order.
      return new FragmentProgramBinding((ConstraintLayout) rootView, a1, a1a, a2, a3, a4, a5, a6,
          a7, a8, imageView10, info, infoa, plus1, plus1a, plus2, plus3, plus4, plus5, plus6, plus7,
          plus8, privacy, q1, q1a, q2, q3, q4, q5, q6, q7, q8, scroll, stack1, stack1a, stack2,
          stack3, stack4, stack5, stack6, stack7, stack8, stackFAQs, terms, textView15, textView25,
          textView44, textView45, textView46, textView49, textView499, textView50, textView51,
          textView52, textView53, textView53a, textView54, textView55, textView56, textView63);
    }
    // Reached only through a break. getResourceName turns the ID into its full resource name in
    // package:type/entry form, for example "com.obbevio.alive:id/a1" when R.id.a1 is the missing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException instead of returning, so no half-filled binding is ever handed
    // out. Callers that want to recover from a missing view must catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
