/*
 * Shows the record now playing as the cover page of the play-control pager: grayscale cover image,
 * title, subtitle and posting time. After injection, initView hides the shared title bar and
 * attaches the presenter, init starts it, and the presenter pushes records into showAudioDetail.
 * Presenter teardown is tied to the fragment's onDestroy rather than to its view.
 */
package com.zenlevik.news.view.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenlevik.api.setting.news.NewsExtraBean;
import com.zenlevik.news.NewsApplication;
import com.zenlevik.news.R;
import com.zenlevik.news.db.NewsRecordModel;
import com.zenlevik.news.di.component.ApplicationComponent;
import com.zenlevik.news.di.component.DaggerFragmentComponent;
import com.zenlevik.news.presenter.PlayCoverPresenter;
import com.zenlevik.news.view.PlayCoverView;
import com.zenlevik.pluginlib.base.BaseFragment;
import com.zenlevik.pluginlib.util.TimeUtils;
import com.zenlevik.pluginlib.view.TitleView;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

import org.joda.time.LocalDateTime;

/**
 * 供播放控制页面使用的播放封面页
 */
public class PlayCoverFragment extends BaseFragment implements PlayCoverView {

    @Inject
    PlayCoverPresenter playCoverPresenter;

    @BindView(R.id.tv_news_name)
    TextView tvNewsName;
    @BindView(R.id.tv_news_cover)
    ImageView ivNewsCover;
    @BindView(R.id.tv_news_update_time)
    TextView tvNewsUpdateTime;
    @BindView(R.id.tv_news_category)
    TextView tvCategoryName;

    public static PlayCoverFragment newInstance() {
        Bundle args = new Bundle();
        PlayCoverFragment fragment = new PlayCoverFragment();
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
        return R.layout.fragment_play_cover;
    }

    @Override
    protected void bindView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.setVisibility(View.GONE);
        playCoverPresenter.attachView(this);
    }

    @Override
    protected void init() {
        playCoverPresenter.init();
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showAudioDetail(NewsRecordModel recordModel) {
        // Glide.with(activity) ties the load to the activity's lifecycle, and the grayscale
        // transform reuses bitmaps from Glide's pool. recordModel must be non-null, as its fields
        // are read without a check.
        Glide.with(activity)
                .load(recordModel.coverImg)
                .bitmapTransform(new GrayscaleTransformation(Glide.get(activity).getBitmapPool()))
                .into(ivNewsCover);

        tvCategoryName.setText(recordModel.subTitle);
        // Selecting the title lets it scroll when its layout uses marquee ellipsizing.
        tvNewsName.setSelected(true);
        tvNewsName.setText(recordModel.title);
        String extra = recordModel.extra;
        // With an empty or null extra the update time keeps whatever text it already had, possibly
        // from an earlier record.
        if (!TextUtils.isEmpty(extra)) {
            NewsExtraBean extraBean = NewsExtraBean.get(extra);
            String postDate = extraBean.getPostDate();
            // postDate is parsed by Joda's ISO local date-time parser, so a missing or malformed
            // value throws here; friendlyTime then formats the parsed value with this context.
            tvNewsUpdateTime.setText(TimeUtils.friendlyTime(context, LocalDateTime.parse(postDate)));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        playCoverPresenter.onDestroy();
    }
}
