/*
 * ButterKnife binding for PlayCoverFragment: the constructor finds four views by id under source
 * and casts each to its field type, failing with an exception that names the field if one is
 * missing. unbind nulls those fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.zenlevik.news.view.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlevik.news.R;

public class PlayCoverFragment_ViewBinding<T extends PlayCoverFragment> implements Unbinder {
  protected T target;

  public PlayCoverFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNewsName = Utils.findRequiredViewAsType(source, R.id.tv_news_name, "field 'tvNewsName'", TextView.class);
    // The ImageView field is bound from the id tv_news_cover.
    target.ivNewsCover = Utils.findRequiredViewAsType(source, R.id.tv_news_cover, "field 'ivNewsCover'", ImageView.class);
    target.tvNewsUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_news_update_time, "field 'tvNewsUpdateTime'", TextView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_news_category, "field 'tvCategoryName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNewsName = null;
    target.ivNewsCover = null;
    target.tvNewsUpdateTime = null;
    target.tvCategoryName = null;

    this.target = null;
  }
}
