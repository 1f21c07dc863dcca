/*
 * Lists every available news channel so the user can subscribe, backed by ChannelPresenter. The
 * presenter delivers the list through getAllChannelsSuccess, which stores it in channelList and
 * hands it to the adapter. A child-view click then takes the channel at that position from
 * channelList and asks the presenter to subscribe to it. refreshList and onSubscribeFailed both
 * redisplay the stored channelList, and onDestroy detaches and destroys the presenter.
 */
package com.zenlevik.news.view.impl;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zenlevik.api.setting.news.ChannelBean;
import com.zenlevik.news.NewsApplication;
import com.zenlevik.news.R;
import com.zenlevik.news.adapter.AddMoreChannelAdapter;
import com.zenlevik.news.di.component.ApplicationComponent;
import com.zenlevik.news.di.component.DaggerFragmentComponent;
import com.zenlevik.news.presenter.ChannelPresenter;
import com.zenlevik.news.view.ChannelView;
import com.zenlevik.pluginlib.base.BaseFragment;
import com.zenlevik.pluginlib.util.ToastUtil;
import com.zenlevik.pluginlib.view.CommonProgressDialog;
import com.zenlevik.pluginlib.view.TitleView;

import java.util.List;

import javax.inject.Inject;

public class MoreChannelFragment extends BaseFragment implements ChannelView {
    @BindView(R.id.rv_channels)
    RecyclerView rvChannels;
    @Inject
    ChannelPresenter channelPresenter;

    private AddMoreChannelAdapter addMoreChannelAdapter;

    /**
     * Holds the list the presenter last delivered; click handling indexes into it, so it must
     * match what the adapter shows for positions to line up.
     */
    private List<ChannelBean> channelList;

    public static MoreChannelFragment newInstance() {
        Bundle args = new Bundle();
        MoreChannelFragment fragment = new MoreChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_channel;
    }

    @Override
    protected void bindView(View contentView) {
        ButterKnife.bind(this, contentView);
    }

    @Override
    protected void initInject() {
        ApplicationComponent applicationComponent = ((NewsApplication) context.getApplicationContext()).getApplicationComponent();
        DaggerFragmentComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.centerTitle(R.string.news_title);
        rvChannels.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // channelList is null here until the presenter calls getAllChannelsSuccess, which later
        // supplies the data through setNewData.
        addMoreChannelAdapter = new AddMoreChannelAdapter(context, channelList);
        rvChannels.setAdapter(addMoreChannelAdapter);
        rvChannels.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes channelList directly; no header is added to this adapter,
                // so row positions match list indices.
                ChannelBean channelBean = channelList.get(position);
                channelPresenter.subscribeChannel(channelBean);
            }
        });
    }

    @Override
    protected void init() {
        channelPresenter.attachView(this);
        channelPresenter.init();
    }


    @Override
    public void getAllChannelsSuccess(List<ChannelBean> channelBeans) {
        this.channelList = channelBeans;
        addMoreChannelAdapter.setNewData(channelList);
    }


    @Override
    public void refreshList(List<ChannelBean> channelBeans) {
        addMoreChannelAdapter.setNewData(channelList);
    }

    @Override
    public void showLoading() {
        CommonProgressDialog.create(activity).show();
    }

    @Override
    public void dismissLoading() {
        CommonProgressDialog.dismiss();
    }

    @Override
    public void onSubscribeFailed() {
        // Resetting the adapter to the stored list redraws every row from channelList.
        addMoreChannelAdapter.setNewData(channelList);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(context, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        channelPresenter.detachView();
        channelPresenter.destroy();
    }
}
