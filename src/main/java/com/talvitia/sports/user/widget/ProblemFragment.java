package com.talvitia.sports.user.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvitia.sports.baselib.widget.StickyExpandListview;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.adapter.ProblemListAdapter;
import com.talvitia.sports.user.data.ProblemData;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题: the FAQ as an expandable list, one group per topic, whose header sticks to the top
 * while its answers scroll. The questions ship with the app as the JSON list of ProblemData in
 * the asset problem.json; without that asset the list is empty.
 */
public class ProblemFragment extends Fragment {

    static final String PROBLEM_ASSET = "problem.json";

    private StickyExpandListview listView;
    private ProblemListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listView = new StickyExpandListview(inflater.getContext());
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setGroupIndicator(null);
        adapter = new ProblemListAdapter(listView);
        listView.setAdapter(adapter);
        // The sticky header is drawn from the same row as the groups.
        listView.setHeaderView(inflater.inflate(R.layout.zd2, listView, false));
        return listView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter.setProblems(loadProblems(requireContext()));
    }

    static List<ProblemData> loadProblems(Context context) {
        try (InputStream in = context.getAssets().open(PROBLEM_ASSET);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            List<ProblemData> problems = new Gson().fromJson(reader, new TypeToken<List<ProblemData>>() {
            }.getType());
            return problems == null ? new ArrayList<>() : problems;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
