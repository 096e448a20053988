/*
 * Backs a sticky expandable list of help topics: each ProblemData is a group whose title and arrow
 * fill a header row, and its ItemData entries are child rows with a title and a description.
 * setProblems replaces the data and tells the view to redraw; the view then calls the count,
 * getter and view methods, which return null or zero for group positions past the end of the list.
 * The StickyExpandListview passed to the constructor is asked for expansion state both when
 * drawing group rows and when filling the pinned header, so it should be the view this adapter is
 * attached to. Child descriptions pass through buildClickableText, which makes a login mark
 * tappable.
 */
package com.talvitia.sports.user.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.StickyExpandListview;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.ProblemData;
import com.talvitia.sports.user.ui.account.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class ProblemListAdapter extends BaseExpandableListAdapter implements StickyExpandListview.StickyHeaderListener {

    /**
     * Null until setProblems is first called, which is why every accessor checks for null.
     */
    private List<ProblemData> problems;

    /**
     * Used only to ask whether a group is expanded, which sets the arrow rotation.
     */
    private StickyExpandListview listView;

    public ProblemListAdapter(StickyExpandListview listView) {
        this.listView = listView;
    }

    /**
     * A null argument becomes an empty list, so getGroupCount returns 0 instead of failing; a
     * non-null list is stored by reference, not copied.
     */
    public void setProblems(List<ProblemData> problems) {
        if (problems == null) {
            this.problems = new ArrayList<>();
        } else {
            this.problems = problems;
        }
        notifyDataSetChanged();
    }

    /**
     * Fills the pinned header with the group at groupPosition; a position of -1 means no group is
     * under the header, and then nothing is changed. The arrow turns 180 degrees for an expanded
     * group and 0 for a collapsed one, the same as in getGroupView.
     */
    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
        if (groupPosition > -1) {
            if (header == null) {
                return;
            }
            TextView groupTextView = header.findViewById(R.id.sys);
            ImageView imageView = header.findViewById(R.id.sy0);
            if (listView.isGroupExpanded(groupPosition)) {
                imageView.setRotation(180);
            } else {
                imageView.setRotation(0);
            }
            ProblemData problemData = (ProblemData) getGroup(groupPosition);
            if (problemData != null) {
                groupTextView.setText(problemData.getProblemTitle());
            }
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Out-of-range groups give null; only the upper bound of childPosition is checked, so
        // callers pass a position of 0 or more.
        if (problems == null || problems.size() <= groupPosition || groupPosition < 0) {
            return null;
        }
        List<ProblemData.ItemData> itemData = problems.get(groupPosition).getItemData();
        if (itemData == null || itemData.size() <= childPosition) {
            return null;
        }
        return itemData.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so they identify a row only within the current list.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A recycled row is reused when given; only a null convertView inflates a new layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zdl, parent, false);
        }
        TextView titleTv = convertView.findViewById(R.id.sya);
        TextView descTv = convertView.findViewById(R.id.syc);
        ProblemData.ItemData itemData = (ProblemData.ItemData) getChild(groupPosition, childPosition);
        if (itemData != null) {
            titleTv.setText(itemData.getTitle());
            // The movement method is what lets the ClickableSpan inside the description receive
            // taps.
            descTv.setMovementMethod(LinkMovementMethod.getInstance());
            // getDesc must return a non-null string, since buildClickableText calls contains on
            // it.
            descTv.setText(buildClickableText(itemData.getDesc()));
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Negative position, no list, empty list, position past the end and a null group each give
        // 0 children.
        if (groupPosition < 0 || problems == null || problems.isEmpty())
            return 0;
        if (problems.size() <= groupPosition || problems.get(groupPosition) == null)
            return 0;
        List<ProblemData.ItemData> itemData = problems.get(groupPosition).getItemData();
        return itemData == null ? 0 : itemData.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Only the upper bound is checked here, so callers pass a non-negative groupPosition.
        if (problems == null || problems.size() <= groupPosition)
            return null;
        return problems.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return problems == null ? 0 : problems.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zd2, parent, false);
        }
        TextView groupTextView = convertView.findViewById(R.id.sys);
        ImageView imageView = convertView.findViewById(R.id.sy0);
        if (listView.isGroupExpanded(groupPosition)) {
            imageView.setRotation(180);
        } else {
            imageView.setRotation(0);
        }
        ProblemData problemData = (ProblemData) getGroup(groupPosition);
        if (problemData != null) {
            groupTextView.setText(problemData.getProblemTitle());
        }
        return convertView;
    }

    /**
     * Tells the sticky list how to draw its header for the row at the top: 0 when no group is
     * there or the top is a collapsed group's own row, 2 when the top row is the last child of its
     * group, and 1 otherwise. For a group with 3 children, childPosition 2 gives 2 and
     * childPosition 1 gives 1. A group with no children gives childCount - 1 = -1, so its own row
     * (childPosition -1) returns 2 even when collapsed, because that test comes first.
     */
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // getChildrenCount returns 0 for a negative position, so it is valid to compute this
        // before the -1 check.
        final int childCount = getChildrenCount(groupPosition);
        if (groupPosition == -1) {
            return 0;
        } else if (childPosition == childCount - 1) {
            return 2;
        } else if (childPosition == -1
                && !listView.isGroupExpanded(groupPosition)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // Turns the login mark inside the text into a colored, clickable span that opens the login screen.
    private SpannableStringBuilder buildClickableText(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // text must be non-null. The mark is looked up in its app-name formatted form. The span
        // then carries that formatted text and handles only the first occurrence.
        String loginMarkStr = AppUtils.getFormattedString(R.string.zl2, AppUtils.getAppName());
        if (text.contains(loginMarkStr)) {
            // part1 is everything before the first match and part2 everything after it; if the
            // mark starts at index 5 and is 4 characters long, part2 starts at index 9.
            String part1 = text.substring(0, text.indexOf(loginMarkStr));
            String part2 = text.substring(part1.length() + loginMarkStr.length());
            builder.append(part1);
            SpannableString loginSpan = new SpannableString(loginMarkStr);
            loginSpan.setSpan(new LoginClickableSpan(), 0, loginMarkStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The mark's color is a fixed value, not one taken from the theme or skin resources.
            loginSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#CC9E01")), 0, loginMarkStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(loginSpan);
            builder.append(part2);
            return builder;
        }
        // Without the mark, the text is shown unchanged and carries no span.
        builder.append(text);
        return builder;
    }

    /**
     * Keeps no state of its own; a tap opens the login screen using the context of the tapped
     * view.
     */
    private class LoginClickableSpan extends ClickableSpan {

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // super applies the default link look, including an underline; this turns the
            // underline off again.
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            LoginActivity.toActivity(widget.getContext());
        }
    }
}
