/*
 * Builds and schedules interstitial, rewarded and banner ad loads, choosing between two loader
 * generations by the adFormat fixed at construction. Each request method wraps the caller's
 * context and request info, the shared signal collector and adConfig in a loader, then posts it to
 * UiThread inside a DispatchTask, so the load runs from that queue and not on the calling thread.
 * adConfig has to be assigned before any request, and its type has to match adFormat, because
 * every branch casts it.
 */
package app.ads.scar;

import android.content.Context;

import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.d;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

import java.util.concurrent.ConcurrentHashMap;

import config.ConfigParser;

import dispatch.DispatchTask;

import loadersv1.BannerLoaderV1;
import loadersv1.InterstitialListenerV1;
import loadersv1.InterstitialLoaderV1;
import loadersv1.RewardedListenerV1;
import loadersv1.RewardedLoaderV1;

import loadersv2.BannerLoaderV2;
import loadersv2.InterstitialListenerV2;
import loadersv2.InterstitialLoaderV2;
import loadersv2.RewardedListenerV2;
import loadersv2.RewardedLoaderV2;

import mainthread.UiThread;

import requestsv1.AdRequestFactoryV1;
import app.ads.AdRequestFactory;

import scarcore.AdRequestInfo;
import scarcore.ScarListener;

public final class ScarAdLoaderFactory implements d {
   /**
    * 0 selects the V1 loaders with an AdRequestFactoryV1 config; any other value selects the V2
    * loaders with an AdRequestFactory config.
    */
   public final int adFormat;
   public ConfigParser bridge;
   public final ConcurrentHashMap loaders;
   public final c_2 signalCollector;
   public ScarListener listener;
   /**
    * Read and cast on every request, so a value of the wrong type fails with ClassCastException
    * only when a load is requested.
    */
   public Object adConfig;

   public ScarAdLoaderFactory(c_2 signalCollector, int adFormat) {
      this.adFormat = adFormat;
      this.loaders = new ConcurrentHashMap<>();
      this.signalCollector = signalCollector;
   }

   @Override
   public final void b(Context context, AdRequestInfo adRequest, ScarInterstitialAdHandler scarAdHandler) {
      // The arrow form keeps case 0 from falling into the V2 branch, so each request posts exactly
      // one task.
      switch (adFormat) {
         case 0 -> {
            InterstitialLoaderV1 loader = new InterstitialLoaderV1(context, adRequest, (AdRequestFactoryV1)this.adConfig, this.signalCollector, 0);
            loader.adListener = new InterstitialListenerV1();
            // The listener is attached before posting, so it is in place before the loader can
            // run.
            UiThread.post((new DispatchTask(loader, 8)));
         }
         default -> {
            InterstitialLoaderV2 loader = new InterstitialLoaderV2(context, adRequest, (AdRequestFactory)this.adConfig, this.signalCollector, 1);
            loader.adListener = new InterstitialListenerV2();
            UiThread.post(new DispatchTask(loader, 12));
         }
      }
   }

   @Override
   public final void a(Context context, AdRequestInfo adRequest, ScarRewardedAdHandler scarAdHandler) {
      switch (this.adFormat) {
         case 0:
            RewardedLoaderV1 loader = new RewardedLoaderV1(context, adRequest, (AdRequestFactoryV1)this.adConfig, this.signalCollector, 0);
            loader.adListener = new RewardedListenerV1();
            UiThread.post(new DispatchTask(loader, 9));
            // Returns so the V1 path does not fall through into default.
            return;
         default:
            RewardedLoaderV2 loaderV2 = new RewardedLoaderV2(context, adRequest, (AdRequestFactory) this.adConfig, this.signalCollector, 1);
            loaderV2.adListener = new RewardedListenerV2();
            UiThread.post(new DispatchTask(loaderV2, 13));
      }
   }

   @Override
   public final void c(Context context, BannerView bannerView, AdRequestInfo adRequest, int width, int height, ScarBannerAdHandler scarAdHandler) {
      switch (this.adFormat) {
         case 0:
            // Banner loaders get the view and the requested width and height, and unlike the other
            // two formats no listener is assigned here.
            BannerLoaderV1 loader = new BannerLoaderV1(context, bannerView, (AdRequestFactoryV1)this.adConfig, adRequest, width, height, this.signalCollector);
            UiThread.post(new DispatchTask(loader, 10));
            return;
         default:
            BannerLoaderV2 loaderV2 = new BannerLoaderV2(context, bannerView, (AdRequestFactory) this.adConfig, adRequest, width, height, this.signalCollector);
            UiThread.post(new DispatchTask(loaderV2, 14));
      }
   }
}
