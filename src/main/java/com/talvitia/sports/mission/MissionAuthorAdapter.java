/*
 * Shows one MissionAuthorBean's content strings as rows of a TableListAdapter, under a header row
 * and with an empty view for when there are no rows. setAuthor stores the bean only when its
 * content list has entries. Otherwise it clears the bean, so getCount, getItem and getView all
 * depend on that stored bean. A tap on the header opens one of two activities, which are loaded by
 * class name. pwLinkEnabled picks between them at the moment of the tap. setHeadText and
 * setPwLinkEnabled do not notify the adapter, so new header text appears only the next time
 * getHeadView runs.
 */
package com.talvitia.sports.mission;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.data.bean.MissionAuthorBean;
import com.talvitia.sports.common.widget.TableListAdapter;

public class MissionAuthorAdapter extends TableListAdapter {
    private Activity activity;
    private MissionAuthorBean author;
    private SpannableStringBuilder headText;
    private boolean pwLinkEnabled;

    /**
     * Resolves the activity class by name at runtime. If the class is absent, the stack trace is
     * printed and nothing opens.
     */
    private void startSpPwActivity() {
        try {
            Class c = Class.forName("com.talvitia.sports.gsb1.ui.home.view.SpPwActivity");
            Intent intent = new Intent(activity, c);
            activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void startCirDetailActivity() {
        try {
            Class c = Class.forName("com.talvitia.sports.gsb1.ui.auth.CirDetailActivity");
            Intent intent = new Intent(activity, c);
            activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public MissionAuthorAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View getEmptyView(View view, ViewGroup viewGroup) {
        // Inflated fresh on every call, and never reuses the passed view.
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ep, viewGroup, false);
    }

    @Override
    public int getCount() {
        MissionAuthorBean missionAuthorBean = this.author;
        // A bean that was never set, or one with null content, gives zero rows, so the empty view
        // shows instead.
        if (missionAuthorBean == null || missionAuthorBean.getContent() == null) {
            return 0;
        }
        return this.author.getContent().size();
    }

    @Override
    public View getHeadView(View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pu, viewGroup, false);
            // The listener is attached only when a new header is inflated, and a recycled header
            // keeps it. pwLinkEnabled is read at click time, so a later setPwLinkEnabled call
            // takes effect without rebinding.
            view.findViewById(R.id.br).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (MissionAuthorAdapter.this.pwLinkEnabled) {
                        MissionAuthorAdapter.this.startSpPwActivity();
                    } else {
                        MissionAuthorAdapter.this.startCirDetailActivity();
                    }
                }
            });
        }

        ((TextView) view.findViewById(R.id.bk)).setText(this.headText);
        return view;
    }

    @Override
    public Object getItem(int i) {
        // Valid only while getCount is positive, because author is null otherwise.
        return this.author.getContent().get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Only a null convertView is inflated. A recycled row is reused and only its text is
            // replaced.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.po, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.bu)).setText((CharSequence) this.author.getContent().get(i));
        return view;
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }

    /**
     * The argument must be non-null, since getContent is called on it. A null or empty content
     * list leaves author null, so the list falls back to zero rows.
     */
    public void setAuthor(MissionAuthorBean missionAuthorBean) {

        this.author = null;
        if (missionAuthorBean.getContent() != null && !missionAuthorBean.getContent().isEmpty()) {
            this.author = missionAuthorBean;
        }

        // Runs in both cases, so clearing the data also refreshes the list.
        notifyDataSetChanged();
    }

    public void setPwLinkEnabled(boolean enabled) {
        this.pwLinkEnabled = enabled;
    }

    public void setHeadText(SpannableStringBuilder spannableStringBuilder) {
        this.headText = spannableStringBuilder;
    }
}
