/*
 * Builds the main screen once consent is settled: InitRunnable passes this runnable to initSdk,
 * and run sets the content view, spins the logo, fills the track list, and attaches the scroll
 * listener and banner, then calls AdInitRunnable's run. Every access to the activity goes through
 * initRunnable.
 */
package com.dorsalio.pianokeyboardmagictilesmastergame;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdSize;
import com.dorsalio.pianokeyboardmagictilesmastergame.support.AdapterWrapper;

class SetupContentRunnable extends BaseAdActivity.AdInitRunnable {
    final InitRunnable initRunnable;

    SetupContentRunnable(InitRunnable initRunnable) {

        // This qualified superclass constructor call gives the inner AdInitRunnable the
        // MainActivity as its enclosing instance.
        initRunnable.activity.super();
        this.initRunnable = initRunnable;
    }

    @Override
    public void run() {

        MainActivity activity = this.initRunnable.activity;
        // The content view has to be set first, because the binding's views are used by every step
        // below.
        initRunnable.activity.binding = DataBindingUtil.setContentView(initRunnable.activity, R.layout.activity_main);

        activity.logoImage = initRunnable.activity.binding.logo;
        initRunnable.activity.startLogoSpin();
        activity.musicAdapter = new MusicListAdapter(this, R.layout.holder_item, initRunnable.activity.loadTracks());
        // Only taps on this id are passed on to MusicListAdapter.onItemClick.
        activity.musicAdapter.addClickId(R.id.play);

        initRunnable.activity.adapterWrapper = new AdapterWrapper();
        initRunnable.activity.adapterWrapper.addAdapter(initRunnable.activity.musicAdapter);

        initRunnable.activity.binding.recyclerView.setLayoutManager(new LinearLayoutManager(initRunnable.activity));
        initRunnable.activity.binding.recyclerView.setHasFixedSize(true);
        initRunnable.activity.binding.recyclerView.setAdapter(initRunnable.activity.adapterWrapper);
        initRunnable.activity.binding.recyclerView.addOnScrollListener(new ScrollAlphaListener(this, initRunnable.activity.binding.toolbar, false));

        initRunnable.activity.bannerAdView = initRunnable.activity.createBannerAd(AdSize.SMART_BANNER, initRunnable.activity.binding.adContainer);

        // The inherited run is called last, after the whole screen is built.
        super.run();
    }
}
