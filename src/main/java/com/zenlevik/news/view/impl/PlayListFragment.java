/*
 * Lists the user's subscribed channels in a RecyclerView and marks the one playing. The presenter
 * is attached in initView and started in init, and it pushes channel lists, the selected category
 * and device results back through the PlayListView callbacks. selectedCategoryId is the shared
 * state: a tap on a different channel sets it and asks the presenter to have the device play that
 * channel, and each incoming list, selection report or device success applies it to the adapter's
 * playing marker again.
 */
package com.zenlevik.news.view.impl;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenlevik.api.setting.news.UserChannelBean;
import com.zenlevik.news.NewsApplication;
import com.zenlevik.news.R;
import com.zenlevik.news.adapter.MineChannelListAdapter;
import com.zenlevik.news.di.component.ApplicationComponent;
import com.zenlevik.news.di.component.DaggerFragmentComponent;
import com.zenlevik.news.presenter.PlayListPresenter;
import com.zenlevik.news.view.PlayListView;
import com.zenlevik.pluginlib.base.BaseFragment;
import com.zenlevik.pluginlib.view.CommonProgressDialog;
import com.zenlevik.pluginlib.view.TitleView;

import java.util.List;

import javax.inject.Inject;

public class PlayListFragment extends BaseFragment implements PlayListView {

    @Inject
    PlayListPresenter playListPresenter;

    @BindView(R.id.rv_playList_channel)
    RecyclerView rvPlayListChannel;

    private MineChannelListAdapter channelListAdapter;
    /**
     * Stays -1 until a tap or onSelectCategory sets it; until then -1 is what onMineChannelGet and
     * controlDeviceSuccess pass to the adapter.
     */
    private long selectedCategoryId = -1;

    public static PlayListFragment newInstance() {
        Bundle args = new Bundle();
        PlayListFragment fragment = new PlayListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        ApplicationComponent applicationComponent =
                ((NewsApplication) context.getApplicationContext()).getApplicationComponent();
        DaggerFragmentComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_play_list;
    }

    @Override
    protected void bindView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.setVisibility(View.GONE);
        playListPresenter.attachView(this);
        initRv();
    }

    @Override
    protected void init() {
        playListPresenter.init();
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void onMineChannelGet(List<UserChannelBean> mineChannels) {
        channelListAdapter.setNewData(mineChannels);
        // The current selection is applied again after the rows are replaced.
        channelListAdapter.setPlayingCategoryId(selectedCategoryId);
    }

    @Override
    public void onSelectCategory(long categoryId) {
        channelListAdapter.setPlayingCategoryId(categoryId);
        this.selectedCategoryId = categoryId;
    }

    @Override
    public void showProgressDialog(boolean show) {
        if (show) {
            CommonProgressDialog.create(context).show();
        } else {
            CommonProgressDialog.dismiss();
        }
    }

    @Override
    public void controlDeviceSuccess() {
        // The tapped id was stored before the request went out, so success only marks it as
        // playing in the adapter.
        channelListAdapter.setPlayingCategoryId(selectedCategoryId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the bus subscriptions; the view stays attached for a channel answer still on its way.
        playListPresenter.destroy();
    }

    private void initRv() {
        rvPlayListChannel.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Starts with no data; the empty-subscribe layout shows until onMineChannelGet supplies
        // channels.
        channelListAdapter = new MineChannelListAdapter(context, null);
        channelListAdapter.setEmptyView(R.layout.layout_empty_subscribe, rvPlayListChannel);
        rvPlayListChannel.setAdapter(channelListAdapter);
        rvPlayListChannel.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserChannelBean channelBean = (UserChannelBean) adapter.getItem(position);
                long id = channelBean.getCategoryId();
                // Tapping the channel already selected does nothing: with selectedCategoryId 7, a
                // tap on id 7 skips the request, while a tap on id 9 stores 9 and calls the
                // presenter.
                if (selectedCategoryId != id){
                    // Stored before the device answers, so another tap on the same channel while
                    // the request runs is ignored too.
                    selectedCategoryId = id;
                    playListPresenter.tellDevicePlaySubscribe(channelBean);
                }
            }
        });
    }
}
