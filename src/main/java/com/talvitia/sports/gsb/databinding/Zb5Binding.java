/*
 * Binds the views of the zb5 layout, whose root is a ScrollView, to typed fields so callers can
 * reach them without their own lookups. The inflate methods build the view tree and pass its root
 * to bind. bind finds twenty-four required children in a fixed order, wraps ten of them in other
 * binding classes, and hands everything to the private constructor. A binding is returned only if
 * every lookup succeeded; otherwise the first missing view stops binding with a
 * NullPointerException naming that view's resource. Each instance holds only the final references
 * set at construction.
 */
package com.talvitia.sports.gsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvitia.sports.common.widget.TableList;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.component.widget.IntegralProgress;

public final class Zb5Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ZjxBinding header;

  @NonNull
  public final TableList tableTop;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ZjxBinding footerHeader;

  @NonNull
  public final TableList tableMiddle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TableList tableBottom;

  @NonNull
  public final Zj7Binding statsBlock;

  @NonNull
  public final TableList tableSummary;

  @NonNull
  public final IntegralProgress progressFirst;

  @NonNull
  public final ZteBinding rowPanel;

  @NonNull
  public final Zj7Binding panelBlock;

  @NonNull
  public final LinearLayout containerBottom;

  @NonNull
  public final TableList tableExtra;

  @NonNull
  public final IntegralProgress progressSecond;

  @NonNull
  public final ZjvBinding sectionFirst;

  @NonNull
  public final TableList tableSecond;

  @NonNull
  public final TableList tableThird;

  @NonNull
  public final ZjvBinding sectionSecond;

  @NonNull
  public final TableList tableFourth;

  @NonNull
  public final ZjvBinding sectionThird;

  @NonNull
  public final IntegralProgress progressThird;

  @NonNull
  public final ZjgBinding footerBlock;

  @NonNull
  public final Zj7Binding panelBlockSecond;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the argument order must match the order used in the call at the end of bind.
   */
  private Zb5Binding(@NonNull ScrollView rootView, @NonNull ZjxBinding header,
      @NonNull TableList tableTop, @NonNull LinearLayout container, @NonNull ZjxBinding footerHeader,
      @NonNull TableList tableMiddle, @NonNull RecyclerView recyclerView,
      @NonNull TableList tableBottom, @NonNull Zj7Binding statsBlock,
      @NonNull TableList tableSummary, @NonNull IntegralProgress progressFirst,
      @NonNull ZteBinding rowPanel, @NonNull Zj7Binding panelBlock,
      @NonNull LinearLayout containerBottom, @NonNull TableList tableExtra,
      @NonNull IntegralProgress progressSecond, @NonNull ZjvBinding sectionFirst,
      @NonNull TableList tableSecond, @NonNull TableList tableThird, @NonNull ZjvBinding sectionSecond,
      @NonNull TableList tableFourth, @NonNull ZjvBinding sectionThird,
      @NonNull IntegralProgress progressThird, @NonNull ZjgBinding footerBlock,
      @NonNull Zj7Binding panelBlockSecond) {
    this.rootView = rootView;
    this.header = header;
    this.tableTop = tableTop;
    this.container = container;
    this.footerHeader = footerHeader;
    this.tableMiddle = tableMiddle;
    this.recyclerView = recyclerView;
    this.tableBottom = tableBottom;
    this.statsBlock = statsBlock;
    this.tableSummary = tableSummary;
    this.progressFirst = progressFirst;
    this.rowPanel = rowPanel;
    this.panelBlock = panelBlock;
    this.containerBottom = containerBottom;
    this.tableExtra = tableExtra;
    this.progressSecond = progressSecond;
    this.sectionFirst = sectionFirst;
    this.tableSecond = tableSecond;
    this.tableThird = tableThird;
    this.sectionSecond = sectionSecond;
    this.tableFourth = tableFourth;
    this.sectionThird = sectionThird;
    this.progressThird = progressThird;
    this.footerBlock = footerBlock;
    this.panelBlockSecond = panelBlockSecond;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Zb5Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout parameters declared on the layout's root have nothing to be
    // resolved against, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Zb5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false and attaches by hand below, so the returned view is the inflated root
    // rather than the parent that LayoutInflater returns when it attaches; parent still supplies
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.zb5, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Zb5Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below,
    // with id still set to the lookup that failed, so later lookups are never tried. For example,
    // if the header and top table are found but the R.id.lw8 lookup returns null, the exception
    // names that resource.
    missingId: {
      id = R.id.lw0;
      // findChildViewById searches rootView's descendants for the id and yields null when none
      // matches, which is what the check below relies on.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // A nested section is bound through its own binding class only after its root view is known
      // to exist; the field then stores that binding object.
      ZjxBinding headerBinding = ZjxBinding.bind(header);

      id = R.id.lw4;
      TableList tableTop = ViewBindings.findChildViewById(rootView, id);
      if (tableTop == null) {
        break missingId;
      }

      id = R.id.lw8;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lwa;
      View footerHeader = ViewBindings.findChildViewById(rootView, id);
      if (footerHeader == null) {
        break missingId;
      }
      ZjxBinding footerHeaderBinding = ZjxBinding.bind(footerHeader);

      id = R.id.lwe;
      TableList tableMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tableMiddle == null) {
        break missingId;
      }

      id = R.id.lwm;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.lwp;
      TableList tableBottom = ViewBindings.findChildViewById(rootView, id);
      if (tableBottom == null) {
        break missingId;
      }

      id = R.id.lws;
      View statsBlock = ViewBindings.findChildViewById(rootView, id);
      if (statsBlock == null) {
        break missingId;
      }
      Zj7Binding statsBlockBinding = Zj7Binding.bind(statsBlock);

      id = R.id.lwt;
      TableList tableSummary = ViewBindings.findChildViewById(rootView, id);
      if (tableSummary == null) {
        break missingId;
      }

      id = R.id.lz3;
      IntegralProgress progressFirst = ViewBindings.findChildViewById(rootView, id);
      if (progressFirst == null) {
        break missingId;
      }

      id = R.id.lz5;
      View rowPanel = ViewBindings.findChildViewById(rootView, id);
      if (rowPanel == null) {
        break missingId;
      }
      ZteBinding rowPanelBinding = ZteBinding.bind(rowPanel);

      id = R.id.lz9;
      View panelBlock = ViewBindings.findChildViewById(rootView, id);
      if (panelBlock == null) {
        break missingId;
      }
      Zj7Binding panelBlockBinding = Zj7Binding.bind(panelBlock);

      id = R.id.lzc;
      LinearLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.lzd;
      TableList tableExtra = ViewBindings.findChildViewById(rootView, id);
      if (tableExtra == null) {
        break missingId;
      }

      id = R.id.lzf;
      IntegralProgress progressSecond = ViewBindings.findChildViewById(rootView, id);
      if (progressSecond == null) {
        break missingId;
      }

      id = R.id.lzh;
      View sectionFirst = ViewBindings.findChildViewById(rootView, id);
      if (sectionFirst == null) {
        break missingId;
      }
      ZjvBinding sectionFirstBinding = ZjvBinding.bind(sectionFirst);

      id = R.id.lzi;
      TableList tableSecond = ViewBindings.findChildViewById(rootView, id);
      if (tableSecond == null) {
        break missingId;
      }

      id = R.id.lzk;
      TableList tableThird = ViewBindings.findChildViewById(rootView, id);
      if (tableThird == null) {
        break missingId;
      }

      id = R.id.lzn;
      View sectionSecond = ViewBindings.findChildViewById(rootView, id);
      if (sectionSecond == null) {
        break missingId;
      }
      ZjvBinding sectionSecondBinding = ZjvBinding.bind(sectionSecond);

      id = R.id.lzo;
      TableList tableFourth = ViewBindings.findChildViewById(rootView, id);
      if (tableFourth == null) {
        break missingId;
      }

      id = R.id.lzr;
      View sectionThird = ViewBindings.findChildViewById(rootView, id);
      if (sectionThird == null) {
        break missingId;
      }
      ZjvBinding sectionThirdBinding = ZjvBinding.bind(sectionThird);

      id = R.id.lzu;
      IntegralProgress progressThird = ViewBindings.findChildViewById(rootView, id);
      if (progressThird == null) {
        break missingId;
      }

      id = R.id.lzx;
      View footerBlock = ViewBindings.findChildViewById(rootView, id);
      if (footerBlock == null) {
        break missingId;
      }
      ZjgBinding footerBlockBinding = ZjgBinding.bind(footerBlock);

      id = R.id.lzz;
      View panelBlockSecond = ViewBindings.findChildViewById(rootView, id);
      if (panelBlockSecond == null) {
        break missingId;
      }
      Zj7Binding panelBlockSecondBinding = Zj7Binding.bind(panelBlockSecond);

      // The cast expects the inflated root to be a ScrollView and throws ClassCastException for
      // any other root type.
      return new Zb5Binding((ScrollView) rootView, headerBinding, tableTop, container,
          footerHeaderBinding, tableMiddle, recyclerView, tableBottom, statsBlockBinding,
          tableSummary, progressFirst, rowPanelBinding, panelBlockBinding, containerBottom,
          tableExtra, progressSecond, sectionFirstBinding, tableSecond, tableThird,
          sectionSecondBinding, tableFourth, sectionThirdBinding, progressThird, footerBlockBinding,
          panelBlockSecondBinding);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
