/*
 * Binds each ChannelBean to a subscribe row: the channel name beside a checkbox that shows and
 * toggles the subscription. Available channels get an active checkbox whose clicks are reported
 * through the adapter's child-click callback. Unavailable channels show a marked name in grey and
 * a disabled button.
 */
package com.zenlevik.news.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlevik.api.setting.news.ChannelBean;
import com.zenlevik.news.R;

import java.util.List;

public class AddMoreChannelAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {

  private Context context;

  public AddMoreChannelAdapter(Context context, List<ChannelBean> data) {
    super(R.layout.layout_item_channel, data);
    this.context = context;
  }

  @Override protected void convert(BaseViewHolder helper, ChannelBean channelsBean) {
    CheckBox channelItem = helper.getView(R.id.cbk_item_channel_name);
    TextView tvChannel = helper.getView(R.id.tv_channel_name);

    // Only the last row shows the big divider and every other row shows the small one; with five
    // items, positions 0 to 3 get the small divider and position 4 gets the big one.
    helper.setVisible(R.id.more_channel_divider, helper.getLayoutPosition() != getItemCount() - 1);
    helper.setVisible(R.id.more_channel_divider_big, helper
        .getLayoutPosition() == getItemCount() - 1);

    if (channelsBean.isAvailable()) {
      tvChannel.setText(channelsBean.getCategoryName());
      tvChannel.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
      channelItem.setBackground(
          ContextCompat.getDrawable(context, R.drawable.selector_subscribe_btn));
      // A recycled row may come from a disabled one, whose state and text colour it would keep.
      channelItem.setEnabled(true);
      channelItem.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
      // The checked state and the label both follow isSubscribed, so a subscribed channel is
      // ticked and labelled as subscribed.
      channelItem.setChecked(channelsBean.isSubscribed());
      channelItem.setText(channelsBean.isSubscribed() ? R.string.news_subscribed : R.string.news_subscribe);
      helper.addOnClickListener(R.id.cbk_item_channel_name);
    } else {
      tvChannel.setTextColor(ContextCompat.getColor(context, R.color.colorBlackMiddle));
      tvChannel.setText(context.getString(R.string.news_channel_disabled,channelsBean.getCategoryName()));
      channelItem.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_btn_disable));
      channelItem.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
      channelItem.setText(R.string.news_subscribe);
      // Once disabled, the checkbox cannot be toggled by touch.
      channelItem.setEnabled(false);
    }
  }
}
