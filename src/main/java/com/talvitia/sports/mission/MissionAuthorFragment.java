/*
 * Shows creator tasks. dataChanged, called from the activity, stores the list and switches between
 * the task list and the empty layout. It also sets the hint text and the visibility of the apply
 * section from the first item's author flag. The apply button opens an authentication screen that
 * is looked up by class name.
 */
package com.talvitia.sports.mission;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.base.BaseFragment;
import com.talvitia.sports.common.data.bean.MissionAuthorBean;

import java.util.ArrayList;
import java.util.List;

public class MissionAuthorFragment extends BaseFragment {

  private List<MissionAuthorBean> missionAuthorBeans;
  private MissionAuthorRecyclerAdapter adapter;
  private RecyclerView rvMissionsView;
  private RelativeLayout rlEmptyLayout;
  private LinearLayout llHasAuthorData;
  private TextView tvApply;

  /**
   * The activity class is resolved by name at run time. If it is absent, the click only prints the
   * stack trace.
   */
  private void launchSpecialAuth() {
    try {
      Class<?> clazz = Class.forName("com.talvitia.sports.gsb1.ui.auth.CirDetailActivity");
      Intent intent = new Intent(getContext(), clazz);
      startActivity(intent);
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    }
  }

  /**
   * A null list hides one section, while an empty list keeps that section visible but shows the
   * empty layout. Only the first item's author flag decides the sponsor state. With no data, the
   * user counts as not yet a creator and the apply section shows.
   */
  private void setupViews() {
    boolean isHasData =
            missionAuthorBeans != null && !missionAuthorBeans.isEmpty();

    findViewById(R.id.cr).setVisibility(missionAuthorBeans ==null?View.GONE:View.VISIBLE);

    if (isHasData) {
      showDataLayout();
    } else {
      showEmpty();
    }

    boolean isSponsor = isHasData && missionAuthorBeans.get(0).getAuthor();
    findViewById(R.id.cf).setVisibility(isSponsor ? View.GONE : View.VISIBLE);
    TextView textView = (TextView) findViewById(R.id.co);
    if (isSponsor) {
      textView.setText(
              "只有签约专家可以完成【创作者】任务，你已经是创作者了，赶紧创作内容赚取更多奖励！");
    } else {
      textView.setText(
              "只有签约专家可以完成【创作者】任务，可以点击下面按钮申请成为创作者。");
    }
  }

  /**
   * Called by the activity's creatorNewsData observer. initView must already have run, since
   * setupViews uses the fields found there.
   */
  public void dataChanged(List<MissionAuthorBean> list) {
    this.missionAuthorBeans = list;
    setupViews();
  }

  @Override
  protected void initView() {
    llHasAuthorData = (LinearLayout) findView(R.id.ck);
    tvApply = (TextView) findView(R.id.ci);
    rlEmptyLayout = (RelativeLayout) findView(R.id.cn);
    rvMissionsView = (RecyclerView) findView(R.id.cu);

    adapter = new MissionAuthorRecyclerAdapter(new ArrayList<>());
    adapter.setActivity(getActivity());
    rvMissionsView.setAdapter(adapter);
  }

  /**
   * Gives the adapter whatever list dataChanged stored last.
   */
  public void showDataLayout() {
    rlEmptyLayout.setVisibility(View.GONE);
    llHasAuthorData.setVisibility(View.VISIBLE);
    adapter.setNewData(missionAuthorBeans);
  }

  public void showEmpty() {
    llHasAuthorData.setVisibility(View.GONE);
    rlEmptyLayout.setVisibility(View.VISIBLE);
  }

  @Override
  protected void bindEvent() {
    tvApply.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                launchSpecialAuth();
              }
            });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.ex;
  }

  @Override
  protected void initData() {}
}
