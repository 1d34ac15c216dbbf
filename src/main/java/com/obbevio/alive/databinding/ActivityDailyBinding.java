/*
 * Binds the views of the activity_daily layout to typed, final fields so callers can reach each
 * widget without their own lookups. Either inflate overload inflates the layout and passes its
 * root to bind, which looks up every required child by id in a fixed order. If all lookups
 * succeed, bind calls the private constructor, which stores each view once. If any lookup returns
 * null, the lookup loop stops and bind throws a NullPointerException naming the first missing id.
 * The root view must be a ConstraintLayout, because bind casts it to that type.
 */
package com.obbevio.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbevio.alive.R;

/**
 * Holds one reference per bound view plus the root. The constructor is private, so callers can
 * only get an instance through inflate or bind. The fields are final and the class keeps no other
 * state, so a binding always points at the views found when it was built.
 */
public final class ActivityDailyBinding implements ViewBinding {
  /**
   * The same view that was handed to bind, cast to ConstraintLayout; getRoot returns this field on
   * every call, so repeated calls give one instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the other capitalised fields are separate from the lower-case fields. For example,
   * SavedCigarettes here and savedCigarettes further down differ only in the case of the first
   * letter, and each is bound to its own id.
   */
  @NonNull
  public final LinearLayout MetricsStack;

  /**
   * Bound to R.id.SavedCigarettes, which is not the same id as R.id.savedCigarettes; swapping the
   * two fields would address a different TextView.
   */
  @NonNull
  public final TextView SavedCigarettes;

  @NonNull
  public final LinearLayout Screens;

  @NonNull
  public final TextView Youaremoking;

  @NonNull
  public final TextView Youusedtosmoke;

  @NonNull
  public final Button advancePhase;

  @NonNull
  public final Button ahead;

  @NonNull
  public final TextView areYouReady;

  @NonNull
  public final TextView averageReduction;

  @NonNull
  public final TextView congratulations;

  @NonNull
  public final TextView currentSmokingLabel;

  @NonNull
  public final TextView goodJobLabel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final LinearLayout infoCigarettes;

  @NonNull
  public final TextView justWaitTitleLabel;

  @NonNull
  public final TextView limite;

  @NonNull
  public final Button more;

  @NonNull
  public final LinearLayout moveOnButtonsStack;

  @NonNull
  public final LinearLayout newPhaseStack;

  @NonNull
  public final TextView onAverageLabel;

  @NonNull
  public final TextView phase;

  @NonNull
  public final TextView phaseLabel;

  @NonNull
  public final TextView phaseReduction;

  @NonNull
  public final ProgressBar progressPhase;

  @NonNull
  public final ProgressBar progressReduction;

  @NonNull
  public final Button reaffirmPhase;

  @NonNull
  public final TextView reductionLabel;

  /**
   * Differs from SavedCigarettes only by letter case; the two are looked up separately in bind and
   * hold distinct views.
   */
  @NonNull
  public final TextView savedCigarettes;

  @NonNull
  public final TextView sienceTitleLabel;

  @NonNull
  public final Button sign;

  @NonNull
  public final TextView smokeAgainTitleLabel;

  @NonNull
  public final Button smokeButton;

  @NonNull
  public final TextView smokeTodayNumberLabel;

  @NonNull
  public final TextView smokedCigarettesLabel;

  /**
   * Typed as FrameLayout rather than TextView, so text is set on smokedTodayLabel or another
   * label, not on this container.
   */
  @NonNull
  public final FrameLayout smokedToday;

  @NonNull
  public final TextView smokedTodayLabel;

  @NonNull
  public final TextView special1label;

  @NonNull
  public final TextView special2Label1;

  @NonNull
  public final TextView special2Label2;

  @NonNull
  public final TextView special2Label3;

  @NonNull
  public final TextView special3label;

  @NonNull
  public final TextView specialFirstTimeLabel;

  @NonNull
  public final LinearLayout specialStack;

  @NonNull
  public final LinearLayout stackNumberOfCigarettes;

  @NonNull
  public final LinearLayout stackPhase;

  @NonNull
  public final LinearLayout stackPhaseReduction;

  @NonNull
  public final LinearLayout stackSaved;

  @NonNull
  public final LinearLayout stackSmoke;

  @NonNull
  public final LinearLayout stackSmoking;

  @NonNull
  public final LinearLayout stackUsedToSmoke;

  @NonNull
  public final LinearLayout stackWaiting;

  @NonNull
  public final TextView timerLabel;

  @NonNull
  public final TextView timerSienceLabel;

  /**
   * Typed as plain View, so bind does no cast to a more specific widget class for this id, and
   * callers get only the View API without casting.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TextView youAreAbout;

  /**
   * Parameter order must match the argument order in the call at the end of bind. Many parameters
   * share a type, such as TextView or LinearLayout, so the compiler will not catch two swapped
   * arguments of the same type.
   */
  private ActivityDailyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout MetricsStack, @NonNull TextView SavedCigarettes,
      @NonNull LinearLayout Screens, @NonNull TextView Youaremoking, @NonNull TextView Youusedtosmoke,
      @NonNull Button advancePhase, @NonNull Button ahead, @NonNull TextView areYouReady,
      @NonNull TextView averageReduction, @NonNull TextView congratulations,
      @NonNull TextView currentSmokingLabel, @NonNull TextView goodJobLabel,
      @NonNull ImageView imageView, @NonNull ImageView imageView12,
      @NonNull LinearLayout infoCigarettes, @NonNull TextView justWaitTitleLabel,
      @NonNull TextView limite, @NonNull Button more, @NonNull LinearLayout moveOnButtonsStack,
      @NonNull LinearLayout newPhaseStack, @NonNull TextView onAverageLabel, @NonNull TextView phase,
      @NonNull TextView phaseLabel, @NonNull TextView phaseReduction,
      @NonNull ProgressBar progressPhase, @NonNull ProgressBar progressReduction,
      @NonNull Button reaffirmPhase, @NonNull TextView reductionLabel,
      @NonNull TextView savedCigarettes, @NonNull TextView sienceTitleLabel, @NonNull Button sign,
      @NonNull TextView smokeAgainTitleLabel, @NonNull Button smokeButton,
      @NonNull TextView smokeTodayNumberLabel, @NonNull TextView smokedCigarettesLabel,
      @NonNull FrameLayout smokedToday, @NonNull TextView smokedTodayLabel,
      @NonNull TextView special1label, @NonNull TextView special2Label1,
      @NonNull TextView special2Label2, @NonNull TextView special2Label3,
      @NonNull TextView special3label, @NonNull TextView specialFirstTimeLabel,
      @NonNull LinearLayout specialStack, @NonNull LinearLayout stackNumberOfCigarettes,
      @NonNull LinearLayout stackPhase, @NonNull LinearLayout stackPhaseReduction,
      @NonNull LinearLayout stackSaved, @NonNull LinearLayout stackSmoke,
      @NonNull LinearLayout stackSmoking, @NonNull LinearLayout stackUsedToSmoke,
      @NonNull LinearLayout stackWaiting, @NonNull TextView timerLabel,
      @NonNull TextView timerSienceLabel, @NonNull View view, @NonNull TextView youAreAbout) {
    // Each assignment only copies a reference. The constructor does no null checks of its own; the
    // non-null guarantee comes from bind, which returns early with an exception before calling it
    // if any view is missing.
    this.rootView = rootView;
    this.MetricsStack = MetricsStack;
    this.SavedCigarettes = SavedCigarettes;
    this.Screens = Screens;
    this.Youaremoking = Youaremoking;
    this.Youusedtosmoke = Youusedtosmoke;
    this.advancePhase = advancePhase;
    this.ahead = ahead;
    this.areYouReady = areYouReady;
    this.averageReduction = averageReduction;
    this.congratulations = congratulations;
    this.currentSmokingLabel = currentSmokingLabel;
    this.goodJobLabel = goodJobLabel;
    this.imageView = imageView;
    this.imageView12 = imageView12;
    this.infoCigarettes = infoCigarettes;
    this.justWaitTitleLabel = justWaitTitleLabel;
    this.limite = limite;
    this.more = more;
    this.moveOnButtonsStack = moveOnButtonsStack;
    this.newPhaseStack = newPhaseStack;
    this.onAverageLabel = onAverageLabel;
    this.phase = phase;
    this.phaseLabel = phaseLabel;
    this.phaseReduction = phaseReduction;
    this.progressPhase = progressPhase;
    this.progressReduction = progressReduction;
    this.reaffirmPhase = reaffirmPhase;
    this.reductionLabel = reductionLabel;
    this.savedCigarettes = savedCigarettes;
    this.sienceTitleLabel = sienceTitleLabel;
    this.sign = sign;
    this.smokeAgainTitleLabel = smokeAgainTitleLabel;
    this.smokeButton = smokeButton;
    this.smokeTodayNumberLabel = smokeTodayNumberLabel;
    this.smokedCigarettesLabel = smokedCigarettesLabel;
    this.smokedToday = smokedToday;
    this.smokedTodayLabel = smokedTodayLabel;
    this.special1label = special1label;
    this.special2Label1 = special2Label1;
    this.special2Label2 = special2Label2;
    this.special2Label3 = special2Label3;
    this.special3label = special3label;
    this.specialFirstTimeLabel = specialFirstTimeLabel;
    this.specialStack = specialStack;
    this.stackNumberOfCigarettes = stackNumberOfCigarettes;
    this.stackPhase = stackPhase;
    this.stackPhaseReduction = stackPhaseReduction;
    this.stackSaved = stackSaved;
    this.stackSmoke = stackSmoke;
    this.stackSmoking = stackSmoking;
    this.stackUsedToSmoke = stackUsedToSmoke;
    this.stackWaiting = stackWaiting;
    this.timerLabel = timerLabel;
    this.timerSienceLabel = timerSienceLabel;
    this.view = view;
    this.youAreAbout = youAreAbout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // No lookup happens here; the root was fixed when bind built the binding.
    return rootView;
  }

  @NonNull
  public static ActivityDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is not attached anywhere. With no
    // parent, LayoutInflater cannot build layout params for the root, so the root's layout_*
    // attributes are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. Passing
    // parent still lets the inflater create matching layout params for the root, and the root
    // stays as the returned view, so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_daily, parent, false);
    // Attaching is done by hand after inflation. attachToParent true therefore requires a non-null
    // parent; with a null parent, the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDailyBinding bind(@NonNull View rootView) {
    // Set before each lookup. After a break it still holds the id that failed, which the code
    // after the block uses to build the error message.
    int id;
    // A labelled block acts as a single exit for failures: each break skips the remaining lookups
    // and the return, and continues at the error path below the block.
    missingId: {
      id = R.id.MetricsStack;
      // findChildViewById searches the children of rootView, not rootView itself. The result type
      // is inferred from the variable, so a view of another class under this id fails with a
      // ClassCastException rather than being reported as missing.
      LinearLayout MetricsStack = ViewBindings.findChildViewById(rootView, id);
      // Checks run in declaration order, so only the first absent id is reported. For example, if
      // both Screens and timerLabel were missing, the message would name Screens, because its
      // lookup comes earlier.
      if (MetricsStack == null) {
        break missingId;
      }

      id = R.id.SavedCigarettes;
      TextView SavedCigarettes = ViewBindings.findChildViewById(rootView, id);
      if (SavedCigarettes == null) {
        break missingId;
      }

      // Each step repeats the same pattern: set id, look up, and break on null. A new view added
      // to the layout needs all three lines plus a field, a constructor parameter and a
      // constructor argument.
      id = R.id.Screens;
      LinearLayout Screens = ViewBindings.findChildViewById(rootView, id);
      if (Screens == null) {
        break missingId;
      }

      id = R.id.Youaremoking;
      TextView Youaremoking = ViewBindings.findChildViewById(rootView, id);
      if (Youaremoking == null) {
        break missingId;
      }

      id = R.id.Youusedtosmoke;
      TextView Youusedtosmoke = ViewBindings.findChildViewById(rootView, id);
      if (Youusedtosmoke == null) {
        break missingId;
      }

      // Button lookups work the same as TextView ones. The only difference is the inferred cast,
      // which must match the widget class used in the layout for this id.
      id = R.id.advancePhase;
      Button advancePhase = ViewBindings.findChildViewById(rootView, id);
      if (advancePhase == null) {
        break missingId;
      }

      id = R.id.ahead;
      Button ahead = ViewBindings.findChildViewById(rootView, id);
      if (ahead == null) {
        break missingId;
      }

      id = R.id.areYouReady;
      TextView areYouReady = ViewBindings.findChildViewById(rootView, id);
      if (areYouReady == null) {
        break missingId;
      }

      id = R.id.averageReduction;
      TextView averageReduction = ViewBindings.findChildViewById(rootView, id);
      if (averageReduction == null) {
        break missingId;
      }

      id = R.id.congratulations;
      TextView congratulations = ViewBindings.findChildViewById(rootView, id);
      if (congratulations == null) {
        break missingId;
      }

      id = R.id.currentSmokingLabel;
      TextView currentSmokingLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentSmokingLabel == null) {
        break missingId;
      }

      id = R.id.goodJobLabel;
      TextView goodJobLabel = ViewBindings.findChildViewById(rootView, id);
      if (goodJobLabel == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.infoCigarettes;
      LinearLayout infoCigarettes = ViewBindings.findChildViewById(rootView, id);
      if (infoCigarettes == null) {
        break missingId;
      }

      id = R.id.justWaitTitleLabel;
      TextView justWaitTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (justWaitTitleLabel == null) {
        break missingId;
      }

      id = R.id.limite;
      TextView limite = ViewBindings.findChildViewById(rootView, id);
      if (limite == null) {
        break missingId;
      }

      id = R.id.more;
      Button more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.moveOnButtonsStack;
      LinearLayout moveOnButtonsStack = ViewBindings.findChildViewById(rootView, id);
      if (moveOnButtonsStack == null) {
        break missingId;
      }

      id = R.id.newPhaseStack;
      LinearLayout newPhaseStack = ViewBindings.findChildViewById(rootView, id);
      if (newPhaseStack == null) {
        break missingId;
      }

      id = R.id.onAverageLabel;
      TextView onAverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (onAverageLabel == null) {
        break missingId;
      }

      id = R.id.phase;
      TextView phase = ViewBindings.findChildViewById(rootView, id);
      if (phase == null) {
        break missingId;
      }

      id = R.id.phaseLabel;
      TextView phaseLabel = ViewBindings.findChildViewById(rootView, id);
      if (phaseLabel == null) {
        break missingId;
      }

      id = R.id.phaseReduction;
      TextView phaseReduction = ViewBindings.findChildViewById(rootView, id);
      if (phaseReduction == null) {
        break missingId;
      }

      // Typed as ProgressBar, so the layout must declare a ProgressBar or a subclass under this
      // id, or the implicit cast fails.
      id = R.id.progressPhase;
      ProgressBar progressPhase = ViewBindings.findChildViewById(rootView, id);
      if (progressPhase == null) {
        break missingId;
      }

      id = R.id.progressReduction;
      ProgressBar progressReduction = ViewBindings.findChildViewById(rootView, id);
      if (progressReduction == null) {
        break missingId;
      }

      id = R.id.reaffirmPhase;
      Button reaffirmPhase = ViewBindings.findChildViewById(rootView, id);
      if (reaffirmPhase == null) {
        break missingId;
      }

      id = R.id.reductionLabel;
      TextView reductionLabel = ViewBindings.findChildViewById(rootView, id);
      if (reductionLabel == null) {
        break missingId;
      }

      id = R.id.savedCigarettes;
      TextView savedCigarettes = ViewBindings.findChildViewById(rootView, id);
      if (savedCigarettes == null) {
        break missingId;
      }

      id = R.id.sienceTitleLabel;
      TextView sienceTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (sienceTitleLabel == null) {
        break missingId;
      }

      id = R.id.sign;
      Button sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.smokeAgainTitleLabel;
      TextView smokeAgainTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (smokeAgainTitleLabel == null) {
        break missingId;
      }

      id = R.id.smokeButton;
      Button smokeButton = ViewBindings.findChildViewById(rootView, id);
      if (smokeButton == null) {
        break missingId;
      }

      id = R.id.smokeTodayNumberLabel;
      TextView smokeTodayNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (smokeTodayNumberLabel == null) {
        break missingId;
      }

      id = R.id.smokedCigarettesLabel;
      TextView smokedCigarettesLabel = ViewBindings.findChildViewById(rootView, id);
      if (smokedCigarettesLabel == null) {
        break missingId;
      }

      // The inferred type is FrameLayout, so the layout element with this id must be a FrameLayout
      // or a subclass.
      id = R.id.smokedToday;
      FrameLayout smokedToday = ViewBindings.findChildViewById(rootView, id);
      if (smokedToday == null) {
        break missingId;
      }

      id = R.id.smokedTodayLabel;
      TextView smokedTodayLabel = ViewBindings.findChildViewById(rootView, id);
      if (smokedTodayLabel == null) {
        break missingId;
      }

      id = R.id.special1label;
      TextView special1label = ViewBindings.findChildViewById(rootView, id);
      if (special1label == null) {
        break missingId;
      }

      id = R.id.special2Label1;
      TextView special2Label1 = ViewBindings.findChildViewById(rootView, id);
      if (special2Label1 == null) {
        break missingId;
      }

      id = R.id.special2Label2;
      TextView special2Label2 = ViewBindings.findChildViewById(rootView, id);
      if (special2Label2 == null) {
        break missingId;
      }

      id = R.id.special2Label3;
      TextView special2Label3 = ViewBindings.findChildViewById(rootView, id);
      if (special2Label3 == null) {
        break missingId;
      }

      id = R.id.special3label;
      TextView special3label = ViewBindings.findChildViewById(rootView, id);
      if (special3label == null) {
        break missingId;
      }

      id = R.id.specialFirstTimeLabel;
      TextView specialFirstTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (specialFirstTimeLabel == null) {
        break missingId;
      }

      id = R.id.specialStack;
      LinearLayout specialStack = ViewBindings.findChildViewById(rootView, id);
      if (specialStack == null) {
        break missingId;
      }

      id = R.id.stackNumberOfCigarettes;
      LinearLayout stackNumberOfCigarettes = ViewBindings.findChildViewById(rootView, id);
      if (stackNumberOfCigarettes == null) {
        break missingId;
      }

      id = R.id.stackPhase;
      LinearLayout stackPhase = ViewBindings.findChildViewById(rootView, id);
      if (stackPhase == null) {
        break missingId;
      }

      id = R.id.stackPhaseReduction;
      LinearLayout stackPhaseReduction = ViewBindings.findChildViewById(rootView, id);
      if (stackPhaseReduction == null) {
        break missingId;
      }

      id = R.id.stackSaved;
      LinearLayout stackSaved = ViewBindings.findChildViewById(rootView, id);
      if (stackSaved == null) {
        break missingId;
      }

      id = R.id.stackSmoke;
      LinearLayout stackSmoke = ViewBindings.findChildViewById(rootView, id);
      if (stackSmoke == null) {
        break missingId;
      }

      id = R.id.stackSmoking;
      LinearLayout stackSmoking = ViewBindings.findChildViewById(rootView, id);
      if (stackSmoking == null) {
        break missingId;
      }

      id = R.id.stackUsedToSmoke;
      LinearLayout stackUsedToSmoke = ViewBindings.findChildViewById(rootView, id);
      if (stackUsedToSmoke == null) {
        break missingId;
      }

      id = R.id.stackWaiting;
      LinearLayout stackWaiting = ViewBindings.findChildViewById(rootView, id);
      if (stackWaiting == null) {
        break missingId;
      }

      id = R.id.timerLabel;
      TextView timerLabel = ViewBindings.findChildViewById(rootView, id);
      if (timerLabel == null) {
        break missingId;
      }

      id = R.id.timerSienceLabel;
      TextView timerSienceLabel = ViewBindings.findChildViewById(rootView, id);
      if (timerSienceLabel == null) {
        break missingId;
      }

      // Any view class satisfies this lookup because the target type is View, so only absence can
      // fail here.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The final lookup; passing this check means every required child was found.
      id = R.id.youAreAbout;
      TextView youAreAbout = ViewBindings.findChildViewById(rootView, id);
      if (youAreAbout == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast of rootView is the one check not covered by the
      // null tests: a root that is not a ConstraintLayout throws ClassCastException here, after
      // all child lookups have passed.
      return new ActivityDailyBinding((ConstraintLayout) rootView, MetricsStack, SavedCigarettes,
          Screens, Youaremoking, Youusedtosmoke, advancePhase, ahead, areYouReady, averageReduction,
          congratulations, currentSmokingLabel, goodJobLabel, imageView, imageView12, infoCigarettes,
          justWaitTitleLabel, limite, more, moveOnButtonsStack, newPhaseStack, onAverageLabel, phase,
          phaseLabel, phaseReduction, progressPhase, progressReduction, reaffirmPhase, reductionLabel,
          savedCigarettes, sienceTitleLabel, sign, smokeAgainTitleLabel, smokeButton,
          smokeTodayNumberLabel, smokedCigarettesLabel, smokedToday, smokedTodayLabel, special1label,
          special2Label1, special2Label2, special2Label3, special3label, specialFirstTimeLabel,
          specialStack, stackNumberOfCigarettes, stackPhase, stackPhaseReduction, stackSaved,
          stackSmoke, stackSmoking, stackUsedToSmoke, stackWaiting, timerLabel, timerSienceLabel,
          view, youAreAbout);
    }
    // Only reached by a break. It turns the numeric id into its resource name, in the
    // package:type/entry form Resources uses, so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see the same exception type for any missing
    // view. For example, if the youAreAbout lookup returned null, id would still equal
    // R.id.youAreAbout, and the message would end with that resource's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
