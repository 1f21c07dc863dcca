/*
 * Shows the user's subscribed news channels with a header, an empty-state layout and an audio
 * control bar, and forwards user actions to MineChannelPresenter. BaseFragment hooks drive setup:
 * initView attaches this view to the presenter and builds the list, and init starts the presenter
 * and audio controller. Two fields carry state across asynchronous presenter calls:
 * selectedCategoryId, the category last asked to play, and unSubscribePosition, the row awaiting
 * unsubscribe. A tap on a new channel asks the device to play it. A long press offers to
 * unsubscribe unless that channel is the current category.
 */
package com.zenlevik.news.view.impl;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenlevik.api.setting.news.UserChannelBean;
import com.zenlevik.news.NewsApplication;
import com.zenlevik.news.NewsPreference;
import com.zenlevik.news.R;
import com.zenlevik.news.adapter.MineChannelListAdapter;
import com.zenlevik.news.di.component.ApplicationComponent;
import com.zenlevik.news.di.component.DaggerFragmentComponent;
import com.zenlevik.news.presenter.MineChannelPresenter;
import com.zenlevik.news.view.MineChannelView;
import com.zenlevik.pluginlib.audio.AudioContent;
import com.zenlevik.pluginlib.base.BaseFragment;
import com.zenlevik.pluginlib.util.AudioController;
import com.zenlevik.pluginlib.util.DialogUtils;
import com.zenlevik.pluginlib.util.ToastUtil;
import com.zenlevik.pluginlib.view.AudioControlBar;
import com.zenlevik.pluginlib.view.CommonProgressDialog;
import com.zenlevik.pluginlib.view.TitleView;

import java.util.List;

import javax.inject.Inject;

public class MineChannelFragment extends BaseFragment implements MineChannelView {
    @BindView(R.id.rv_mews_mine_channel)
    RecyclerView rvNewsMineChannel;
    @BindView(R.id.audio_control_bar)
    AudioControlBar controlBar;

    @Inject
    MineChannelPresenter mineChannelPresenter;
    @Inject
    AudioController audioController;
    @Inject
    NewsPreference newsPreference;

    private MineChannelListAdapter mineChannelListAdapter;
    /**
     * -1 means no unsubscribe is pending; it is set only when the user confirms the delete dialog,
     * and unSubscribeSuccess reads it to know which row to remove.
     */
    private int unSubscribePosition = -1;
    /**
     * -1L means nothing is selected yet; a tap compares against it so the same channel is not
     * requested twice, and onSelectCategory overwrites it when the presenter reports the current
     * category.
     */
    private long selectedCategoryId = -1L;

    public static MineChannelFragment newInstance() {
        Bundle args = new Bundle();
        MineChannelFragment fragment = new MineChannelFragment();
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
        return R.layout.fragment_mine_channel;
    }

    @Override
    protected void bindView(View contentView) {
        ButterKnife.bind(this, contentView);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.rightImage(R.drawable.ic_title_add);
        // The right title button opens the list of all channels for subscribing more.
        titleView.clickRight(view -> start(MoreChannelFragment.newInstance()));
        titleView.centerTitle(R.string.news_title);
        mineChannelPresenter.attachView(this);
        initRv();
    }

    @Override
    protected void init() {
        mineChannelPresenter.init();
        audioController.init(controlBar);
        // Tapping into the control bar opens the play control screen.
        audioController.setEnterPlayControlListener(() ->
                start(PlayControlFragment.newInstance()));
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(context, msg);
    }

    @Override
    public void onMineChannelGet(List<UserChannelBean> mineList) {
        mineChannelListAdapter.setNewData(mineList);
    }

    @Override
    public void onSelectCategory(long categoryId) {
        // Updating both the adapter highlight and the local field makes a later tap on this
        // category count as already selected.
        this.mineChannelListAdapter.setPlayingCategoryId(categoryId);
        this.selectedCategoryId = categoryId;

    }

    @Override
    public void unSubscribeSuccess() {
        // Skips removal when no confirmed row is recorded; the stored value is the adapter
        // position the long-press listener received.
        if (unSubscribePosition != -1) {
            mineChannelListAdapter.remove(unSubscribePosition);
            mineChannelListAdapter.notifyDataSetChanged();
        }
    }

    private void initRv() {
        rvNewsMineChannel.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        View headerView = View.inflate(context, R.layout.layout_header, null);
        // The adapter starts with no data; the list arrives later through onMineChannelGet.
        mineChannelListAdapter = new MineChannelListAdapter(context, null);
        mineChannelListAdapter.addHeaderView(headerView);
        mineChannelListAdapter.setEmptyView(R.layout.layout_empty_subscribe, rvNewsMineChannel);
        rvNewsMineChannel.setAdapter(mineChannelListAdapter);
        rvNewsMineChannel.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserChannelBean channelBean = (UserChannelBean) adapter.getItem(position);
                long id = channelBean.getCategoryId();
                // Example: with selectedCategoryId 7, tapping channel 7 does nothing, while
                // tapping channel 9 sets the field to 9 before asking the presenter to play it.
                if (selectedCategoryId != id) {
                    selectedCategoryId = id;
                    mineChannelPresenter.tellDevicePlaySubscribe(channelBean);
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                UserChannelBean channelBean = (UserChannelBean) adapter.getItem(position);
                // The channel matching the stored current category cannot be unsubscribed; the
                // user gets a tip instead of the dialog.
                if (channelBean.getCategoryId() == newsPreference.getCurrentCategoryId()) {
                    showMsg(context.getString(R.string.news_unSubscribe_illegal_tip));
                    return;
                }
                DialogUtils.createDeleteDialog(context, getString(R.string.news_unSubscribe_channel), iDialog -> {
                    // The position is recorded only on confirmation, so cancelling the dialog
                    // leaves the pending position as it was.
                    unSubscribePosition = position;
                    mineChannelPresenter.unSubscribeChannel(channelBean);
                }).show();
            }
        });
    }

    @Override
    public void showLoading() {
        CommonProgressDialog.create(context).show();
    }

    @Override
    public void dismissLoading() {
        CommonProgressDialog.dismiss();
    }

    @Override
    public void enterPlayControlView() {
        // The highlighted row is synced to the selected category before the play control screen
        // opens.
        mineChannelListAdapter.setPlayingCategoryId(selectedCategoryId);
        start(PlayControlFragment.newInstance());
    }

    @Override
    public void updateAudioRecord(AudioContent audioContent) {
        audioController.provideContent(audioContent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("MineChannelFragment", "onDestroyView");
        // The presenter is released together with the view here, not in onDestroy.
        mineChannelPresenter.destroy();
    }
}
