/*
 * Receives plugin broadcasts, drops any meant for another package and maps two known actions to
 * push_action codes for NewsPushMessageService. A media-state sync becomes 2, a record refresh,
 * and a system-config sync becomes 1, a config event.
 */
package com.zenlevik.news.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenlevik.news.NewsApplication;
import com.zenlevik.news.di.component.ApplicationComponent;
import com.zenlevik.news.di.component.DaggerReceiverComponent;
import com.zenlevik.pluginlib.Constant;

public class NewsPushReceiver extends BroadcastReceiver {


    public NewsPushReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection runs on every broadcast before the package filter, including broadcasts that
        // are then dropped.
        ApplicationComponent applicationComponent = ((NewsApplication) context.getApplicationContext()).getApplicationComponent();
        DaggerReceiverComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);
        String localPackage = context.getPackageName();
        String pkgName = intent.getStringExtra(Constant.KEY_PACKAGE_NAME);
        // A missing package extra yields null, which never equals the local package name, so such
        // broadcasts are dropped.
        if (!localPackage.equals(pkgName)) return;
        // Any other action falls through and starts no service.
        if (intent.getAction().equals("action.stockholm.plugin.sync.media.state")) {
            Intent service = new Intent(context, NewsPushMessageService.class);
            service.putExtra("push_action", 2);
            context.startService(service);
        } else if (intent.getAction().equals("action.stockholm.plugin.sync.system.config")) {
            Intent service = new Intent(context, NewsPushMessageService.class);
            service.putExtra("push_action", 1);
            context.startService(service);
        }
    }
}
