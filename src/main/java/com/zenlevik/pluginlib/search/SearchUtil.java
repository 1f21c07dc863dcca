/*
 * Switches between a title bar with a placeholder search box and the real search input, using a
 * Context for resources and the soft keyboard. init must supply all three views before
 * showSearchView or dismissSearchView runs, because both dereference them without null checks.
 * Each transition starts three parallel 200 ms animators on the shared views, and
 * dismissSearchView reverses the height, title and input alpha changes that showSearchView makes.
 */
package com.zenlevik.pluginlib.search;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import com.zenlevik.pluginlib.R;
import com.zenlevik.pluginlib.util.CommonUtils;
import com.zenlevik.pluginlib.view.TitleView;

import javax.inject.Inject;

/**
 * search搜索view工具
 */
public class SearchUtil {
    private Context context;
    private TitleView titleView;
    private SearchView searchView;
    private SearchFakerView searchFakerView;

    /**
     * Injectable; the Context is used for the dimension lookup and for opening the keyboard.
     */
    @Inject
    public SearchUtil(Context context) {
        this.context = context;
    }

    /**
     * 初始化view对象
     */
    public void init(TitleView titleView, SearchFakerView searchFakerView, SearchView searchView) {
        this.titleView = titleView;
        this.searchFakerView = searchFakerView;
        this.searchView = searchView;
    }

    /**
     * Starts three parallel 200 ms animators: the fake box text shrinking from search_fake_height
     * to 0, the title fading out and the search input fading in. It then focuses the input and
     * opens the soft keyboard.
     */
    public void showSearchView() {
        int dimensionPixelOffset = context.getResources().getDimensionPixelOffset(R.dimen.search_fake_height);

        ValueAnimator animator = ValueAnimator.ofInt(dimensionPixelOffset, 0);
        animator.setDuration(200);
        // The animated value is cast to Integer because the animator was built with ofInt.
        animator.addUpdateListener(animation -> searchFakerView.tvSearch.setHeight((Integer) animation.getAnimatedValue()));
        animator.start();

        ValueAnimator alphaAnim = ValueAnimator.ofFloat(1, 0);
        alphaAnim.setDuration(200);
        alphaAnim.addUpdateListener(animation -> {
            Float alpha = (Float) animation.getAnimatedValue();
            titleView.setAlpha(alpha);
            // Hidden only once the fade-out ends.
            if (alpha == 0) titleView.setVisibility(View.GONE);
        });
        alphaAnim.start();

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(animation -> {
            Float alpha = (Float) animation.getAnimatedValue();
            searchView.layoutSearchInput.setAlpha(alpha);
        });
        valueAnimator.start();

        searchView.etSearch.requestEditFocus();
        // The search view becomes visible at once, so the 0 to 1 alpha animation on its input is
        // what appears as the fade-in.
        searchView.setVisibility(View.VISIBLE);
        CommonUtils.showSoftInputKeyboard(context);
    }

    public void dismissSearchView() {
        // Grows the fake text back from 0 to a fixed 100 pixels, not to the search_fake_height
        // dimension that showSearchView shrinks it from.
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            Integer height = (Integer) animation.getAnimatedValue();
            searchFakerView.tvSearch.setHeight(height);
        });
        animator.start();

        ValueAnimator alphaAnim = ValueAnimator.ofFloat(0, 1);
        alphaAnim.setDuration(200);
        alphaAnim.addUpdateListener(animation -> {
            Float alpha = (Float) animation.getAnimatedValue();
            titleView.setAlpha(alpha);
            // VISIBLE is set on every frame, so the title reappears on the first update.
            titleView.setVisibility(View.VISIBLE);
        });
        alphaAnim.start();

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(animation -> {
            Float alpha = (Float) animation.getAnimatedValue();
            searchView.layoutSearchInput.setAlpha(alpha);
        });
        valueAnimator.start();

        // The search view is hidden at once, before the animators reach their first frame, while
        // its input alpha still ends at 0 when they finish.
        searchView.setVisibility(View.GONE);
    }

}
