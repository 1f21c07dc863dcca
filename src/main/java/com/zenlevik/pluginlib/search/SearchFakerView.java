/*
 * Shows a placeholder search box that, when tapped, asks a SearchUtil to expand the real search
 * view and then notifies an optional click callback. setSearchUtil must be called first, because
 * without it taps are ignored and the callback never fires.
 */
package com.zenlevik.pluginlib.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlevik.pluginlib.R;

/**
 * 搜索框占位布局，点击后展开搜索view
 */

public class SearchFakerView extends FrameLayout {

    /**
     * Package-private so that SearchUtil can animate its height directly.
     */
    TextView tvSearch;
    private SearchUtil searchUtil;
    private FakerViewClickCallBack fakerViewClickCallBack;

    public SearchFakerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_search_input_faker, this);
        tvSearch = findViewById(R.id.tv_search_fake);
        // The callback fires only after showSearchView has run, and only when a SearchUtil is set.
        findViewById(R.id.layout_search_faker).setOnClickListener(v -> {
            if (searchUtil != null) {
                searchUtil.showSearchView();
                //点击search 回调
                if (fakerViewClickCallBack != null) {
                    fakerViewClickCallBack.onFakerClick();
                }
            }
        });
    }

    public void setInputHint(String hint) {
        tvSearch.setHint(hint);
    }

    /**
     * Takes a string resource id rather than literal text.
     */
    public void setInputHint(int hintRes) {
        tvSearch.setHint(hintRes);
    }

    public void setSearchUtil(SearchUtil searchUtil) {
        this.searchUtil = searchUtil;
    }

    public void setFakerViewClickCallBack(FakerViewClickCallBack fakerViewClickCallBack) {
        this.fakerViewClickCallBack = fakerViewClickCallBack;
    }

    /**
     * 点击
     */
    public interface FakerViewClickCallBack {
        void onFakerClick();
    }
}
