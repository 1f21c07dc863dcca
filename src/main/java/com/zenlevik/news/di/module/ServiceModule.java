/*
 * Empty Dagger module that contributes no bindings to any component.
 */
package com.zenlevik.news.di.module;

import dagger.Module;

@Module
public class ServiceModule {
}
