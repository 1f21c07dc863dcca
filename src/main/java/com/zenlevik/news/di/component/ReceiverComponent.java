/*
 * Declares the single injection entry point for NewsPushReceiver.
 */
package com.zenlevik.news.di.component;

import com.zenlevik.news.push.NewsPushReceiver;

public interface ReceiverComponent {
  void inject(NewsPushReceiver newsPushReceiver);
}
