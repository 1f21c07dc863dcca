/*
 * Declares the single injection entry point for NewsPushMessageService.
 */
package com.zenlevik.news.di.component;

import com.zenlevik.news.push.NewsPushMessageService;

public interface ServiceComponent {
  void inject(NewsPushMessageService newsPushMessageService);
}
