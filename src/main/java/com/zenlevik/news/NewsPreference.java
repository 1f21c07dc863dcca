/*
 * Stored preference holding the current category id, read and written under one shared key.
 */
package com.zenlevik.news;

import net.orange_box.storebox.annotations.method.KeyByString;

public interface NewsPreference {
  @KeyByString("current_categoryId") long getCurrentCategoryId();

  @KeyByString("current_categoryId") void setCurrentCategoryId(long categoryId);
}
