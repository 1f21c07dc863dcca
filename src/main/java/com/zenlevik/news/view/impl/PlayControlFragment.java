/*
 * Drives the news play-control screen: it builds its presenter through a Dagger component taken
 * from the application's component, binds views with ButterKnife and attaches itself as the
 * presenter's view in initView. On lazy init it starts the presenter and fills a two-page
 * ViewPager with the channel list at page 0 and the cover at page 1. Transport button taps go to
 * the presenter, and presenter callbacks update the toggle icon, the progress dialog and the
 * volume guide. onDestroyView tears the presenter down before detaching it.
 */
package com.zenlevik.news.view.impl;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlevik.news.NewsApplication;
import com.zenlevik.news.R;
import com.zenlevik.news.adapter.PlayControlPagerAdapter;
import com.zenlevik.news.db.NewsRecordModel;
import com.zenlevik.news.di.component.ApplicationComponent;
import com.zenlevik.news.di.component.DaggerFragmentComponent;
import com.zenlevik.news.presenter.NewsPlayControlPresenter;
import com.zenlevik.news.view.PlayControlView;
import com.zenlevik.news.widget.VolumeEditDialog;
import com.zenlevik.pluginlib.base.BaseFragment;
import com.zenlevik.pluginlib.view.CommonProgressDialog;
import com.zenlevik.pluginlib.view.TitleView;
import com.zenlevik.pluginlib.view.VolumeGuideFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PlayControlFragment extends BaseFragment implements PlayControlView {

    /**
     * Package-private so PlayControlFragment_MembersInjector can assign it; it stays null until
     * initInject has run.
     */
    @Inject
    NewsPlayControlPresenter newsPlayControlPresenter;

    @BindView(R.id.ib_news_toggle)
    ImageButton ibNewsToggle;
    @BindView(R.id.vp_newsControlPager)
    ViewPager vpNewsControlPager;

    public static PlayControlFragment newInstance() {
        Bundle args = new Bundle();
        PlayControlFragment fragment = new PlayControlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        // The cast requires the application context to be a NewsApplication, otherwise it throws
        // ClassCastException.
        ApplicationComponent applicationComponent =
                ((NewsApplication) context.getApplicationContext()).getApplicationComponent();
        DaggerFragmentComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_play_contorl;
    }

    @Override
    protected void bindView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.centerTitle(R.string.news_title);
        newsPlayControlPresenter.attachView(this);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        newsPlayControlPresenter.init();
        initPager();
    }

    @Override
    public void onResume() {
        super.onResume();
        newsPlayControlPresenter.onResume();
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showAudioDetail(NewsRecordModel recordModel) {
        // A null record leaves the icon as it was. A playState of 0 selects the pause drawable and
        // any other value the play drawable, so playState 1 shows ic_news_play.
        if (recordModel != null) {
            ibNewsToggle.setBackground(recordModel.playState == 0 ? ContextCompat.getDrawable(context,
                    R.drawable.ic_news_pause)
                    : ContextCompat.getDrawable(context, R.drawable.ic_news_play));
        }
    }

    @Override
    public void showProgressDialog(boolean show) {
        // The dialog is shown through a fresh create call but closed through a static dismiss, so
        // this fragment keeps no handle to it.
        if (show) {
            CommonProgressDialog.create(context).show();
        } else {
            CommonProgressDialog.dismiss();
        }
    }

    @Override
    public void showVolumeGuide() {
        VolumeGuideFragment volumeGuideFragment = VolumeGuideFragment.newInstance();
        // The guide is non-cancelable; the click callback below and onBackPressedSupport both go
        // to the presenter's closeVolumeGuide.
        volumeGuideFragment.setCancelable(false);
        volumeGuideFragment.show(activity.getFragmentManager(), "VolumeGuideFragment");
        volumeGuideFragment.setClickCallback(
                ()-> newsPlayControlPresenter.closeVolumeGuide());
    }

    @OnClick({R.id.ib_news_pre_track, R.id.ib_news_toggle, R.id.ib_news_next_track,
            R.id.iv_volume, R.id.iv_play_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //上一首
            case R.id.ib_news_pre_track:
                newsPlayControlPresenter.playPre();
                break;
            //play or pause
            case R.id.ib_news_toggle:
                newsPlayControlPresenter.togglePlayState();
                break;
            //下一首
            case R.id.ib_news_next_track:
                newsPlayControlPresenter.playNext();
                break;
            //设置音量
            case R.id.iv_volume:
                // Each tap creates and shows a new VolumeEditDialog on the activity's fragment
                // manager, tagged with its simple class name.
                VolumeEditDialog.newInstance().show(activity.getFragmentManager(),
                        VolumeEditDialog.class.getSimpleName());
                break;
            //播放列表
            case R.id.iv_play_list:
                // Page 0 is the play list because initPager adds it first; from the cover page (1)
                // this animates back to it, and on page 0 the tap does nothing.
                if (vpNewsControlPager.getCurrentItem() != 0) {
                    vpNewsControlPager.setCurrentItem(0, true);
                }
                break;
            default:
                break;
        }
    }

    private void initPager() {
        //分类播放列表
        PlayListFragment playListFragment = PlayListFragment.newInstance();
        //设备当前播放封面
        PlayCoverFragment playCoverFragment = PlayCoverFragment.newInstance();
        // Order in this list fixes page indexes, list at 0 and cover at 1, which onViewClicked and
        // the setCurrentItem call below rely on.
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(playListFragment);
        fragmentList.add(playCoverFragment);
        PlayControlPagerAdapter playControlPagerAdapter = new PlayControlPagerAdapter(
                getChildFragmentManager(), fragmentList);
        vpNewsControlPager.setAdapter(playControlPagerAdapter);
        // Opens on the cover page, so the list is reached by swiping or by the play-list button.
        vpNewsControlPager.setCurrentItem(1, true);
    }

    /**
     * Every back press closes the volume guide and returns false, so the press still leaves this
     * page. While the guide shows, its dialog takes the press.
     */
    @Override public boolean onBackPressedSupport() {
        newsPlayControlPresenter.closeVolumeGuide();
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onDestroy runs while this fragment is still the presenter's view; detachView comes
        // after, so presenter teardown happens before the view is dropped.
        newsPlayControlPresenter.onDestroy();
        newsPlayControlPresenter.detachView();
    }
}
