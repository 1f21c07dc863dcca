/*
 * Lists the user's channels and highlights the one whose category id equals playingCategoryId with
 * an animated icon, bold orange text and a tinted background. Unavailable channels get grey text
 * and a marked name. Each branch sets typeface, background and icon visibility both ways, so a
 * reused row does not keep another row's look.
 */
package com.zenlevik.news.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlevik.api.setting.news.UserChannelBean;
import com.zenlevik.news.R;

import java.util.List;

public class MineChannelListAdapter extends BaseQuickAdapter<UserChannelBean, BaseViewHolder> {

  private Context context;

  /**
   * At -1, no channel is highlighted until setPlayingCategoryId is called, unless some category id
   * is itself -1.
   */
  private long    playingCategoryId = -1;

  public MineChannelListAdapter(Context context, List<UserChannelBean> data) {
    super(R.layout.item_mine_channel, data);
    this.context = context;
  }

  public void setPlayingCategoryId(long id){
    this.playingCategoryId = id;
    // All rows are rebound, so the old playing row and the new one both update.
    notifyDataSetChanged();
  }

  @Override protected void convert(BaseViewHolder helper, UserChannelBean channelsBean) {

    // The GIF is loaded into the icon on every bind, whether the icon ends up visible or not;
    // visibility is decided below.
    Glide.with(context)
         .load(R.drawable.ic_now_playing)
         .asGif()
         .into((ImageView) helper.getView(R.id.iv_channel_playing));

    helper.setText(R.id.tv_mine_channel_name, channelsBean.getCategoryName());

    helper.setVisible(R.id.mine_channel_divider, helper.getLayoutPosition() != getItemCount() - 1);
    helper.setVisible(R.id.mine_channel_divider_big, helper
        .getLayoutPosition() == getItemCount() - 1);

    LinearLayout layoutRoot = helper.getView(R.id.layout_root);
    TextView tvChannel = helper.getView(R.id.tv_mine_channel_name);

    if (channelsBean.isAvailable()) {
      helper.setTextColor(R.id.tv_mine_channel_name,
        ContextCompat.getColor(context, R.color.colorBlack));
    } else {
      helper.setTextColor(R.id.tv_mine_channel_name,
          ContextCompat.getColor(context, R.color.colorBlackMiddle));
      helper.setText(R.id.tv_mine_channel_name, context.getString(R.string.news_channel_disabled,channelsBean.getCategoryName()));
    }

    // This runs after the availability colour is set, so the playing row turns orange even when
    // the channel is unavailable.
    if(channelsBean.getCategoryId() == this.playingCategoryId){
      helper.setVisible(R.id.iv_channel_playing,true);
      tvChannel.setTypeface(Typeface.DEFAULT_BOLD);
      layoutRoot.setBackgroundColor(ContextCompat.getColor(context,R.color.colorSpan));
      helper.setTextColor(R.id.tv_mine_channel_name,
          ContextCompat.getColor(context, R.color.colorOrange));
    }else{
      helper.setVisible(R.id.iv_channel_playing,false);
      tvChannel.setTypeface(Typeface.DEFAULT);
      layoutRoot.setBackgroundColor(ContextCompat.getColor(context,R.color.colorWhite));
    }

  }
}
