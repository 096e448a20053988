/*
 * Binds a layout with a placeholder, a radio-button selector, three BestPlayerView entries and a
 * SmartRefreshLayout into one object with typed, non-null fields. The inflate overloads build the
 * view tree from the layout resource and pass its root to bind; bind can also be used on a root
 * inflated elsewhere. bind resolves sixteen child ids one after another. The first missing id
 * aborts the whole binding with a NullPointerException that names it. The root itself must be a
 * RelativeLayout, because it is cast just before the constructor runs.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.component.widget.BestPlayerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BestPlayersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final LinearLayout containerFirst;

  @NonNull
  public final LinearLayout containerSecond;

  @NonNull
  public final BestPlayerView bestPlayerOne;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final BestPlayerView bestPlayerTwo;

  /**
   * Unlike in ActionCardBinding, this RelativeLayout is a child found by its own id, so it is a
   * different view from getRoot().
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RadioButton radioButtonFirst;

  @NonNull
  public final BestPlayerView bestPlayerThree;

  @NonNull
  public final RadioButton radioButtonSecond;

  @NonNull
  public final LinearLayout lowerContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only bind calls this, and only once every lookup has succeeded. The parameter order follows
   * the order of the lookups in bind.
   */
  private BestPlayersBinding(@NonNull RelativeLayout rootView, @NonNull PlaceholderView placeholder,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond, @NonNull TextView textFirst,
      @NonNull TextView textSecond, @NonNull LinearLayout containerFirst,
      @NonNull LinearLayout containerSecond, @NonNull BestPlayerView bestPlayerOne,
      @NonNull RadioGroup radioGroup, @NonNull BestPlayerView bestPlayerTwo,
      @NonNull RelativeLayout container, @NonNull RadioButton radioButtonFirst,
      @NonNull BestPlayerView bestPlayerThree, @NonNull RadioButton radioButtonSecond,
      @NonNull LinearLayout lowerContainer, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.containerFirst = containerFirst;
    this.containerSecond = containerSecond;
    this.bestPlayerOne = bestPlayerOne;
    this.radioGroup = radioGroup;
    this.bestPlayerTwo = bestPlayerTwo;
    this.container = container;
    this.radioButtonFirst = radioButtonFirst;
    this.bestPlayerThree = bestPlayerThree;
    this.radioButtonSecond = radioButtonSecond;
    this.lowerContainer = lowerContainer;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the returned root goes
    // and when it gets layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestPlayersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand so the inflated root, not
    // the parent, is what reaches bind. If attachToParent is true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.zby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestPlayersBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id left at that lookup's value. For
    // example, if lya is missing, the nine lookups before it have passed, id holds lya, and the
    // break skips the six remaining lookups and the constructor.
    missingId: {
      id = R.id.l9;
      // findChildViewById looks among the root's descendants and returns the view typed as the
      // declared variable, so a view of another class under this id fails with ClassCastException
      // at the assignment.
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.lfm;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.lfp;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.lhd;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.lhh;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.ly0;
      LinearLayout containerFirst = ViewBindings.findChildViewById(rootView, id);
      if (containerFirst == null) {
        break missingId;
      }

      id = R.id.ly3;
      LinearLayout containerSecond = ViewBindings.findChildViewById(rootView, id);
      if (containerSecond == null) {
        break missingId;
      }

      id = R.id.ly4;
      BestPlayerView bestPlayerOne = ViewBindings.findChildViewById(rootView, id);
      if (bestPlayerOne == null) {
        break missingId;
      }

      id = R.id.ly5;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.lya;
      BestPlayerView bestPlayerTwo = ViewBindings.findChildViewById(rootView, id);
      if (bestPlayerTwo == null) {
        break missingId;
      }

      id = R.id.lyc;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lyd;
      RadioButton radioButtonFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFirst == null) {
        break missingId;
      }

      id = R.id.lye;
      BestPlayerView bestPlayerThree = ViewBindings.findChildViewById(rootView, id);
      if (bestPlayerThree == null) {
        break missingId;
      }

      id = R.id.lyh;
      RadioButton radioButtonSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSecond == null) {
        break missingId;
      }

      id = R.id.lyk;
      LinearLayout lowerContainer = ViewBindings.findChildViewById(rootView, id);
      if (lowerContainer == null) {
        break missingId;
      }

      id = R.id.zb1;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException only after all sixteen lookups have passed.
      return new BestPlayersBinding((RelativeLayout) rootView, placeholder, imageFirst, imageSecond,
          textFirst, textSecond, containerFirst, containerSecond, bestPlayerOne, radioGroup,
          bestPlayerTwo, container, radioButtonFirst, bestPlayerThree, radioButtonSecond,
          lowerContainer, refreshLayout);
    }
    // The message carries the resource name of the first id that failed, not a list of every
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
