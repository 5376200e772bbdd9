/*
 * Shows the saved card files one per page in a ViewPager and shares the file on the current page
 * through a FileProvider URI. The page array and the pager adapter come from one folder listing,
 * so a page index is also an index into file. A banner ad is requested at start and made visible
 * once it loads. An interstitial is also requested at start and is shown on back press only if it
 * has finished loading by then.
 */
package galratia.businesscardmaker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class MyCardsSlider extends Activity implements View.OnClickListener {

    ViewPager pager;
    File[] file;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.slider_layout);

        pager = findViewById(R.id.viewPager);

        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        // onClick picks from this same array by pager position, so the adapter must be built from
        // this listing and not a fresh one.
        file = new File(path+File.separator+"Business Card").listFiles();
        pager.setAdapter(new SliderPagerAdapter(MyCardsSlider.this, file));

        // The index is the grid position from MyCards. It falls back to 0 when the extra is
        // absent.
        pager.setCurrentItem(getIntent().getIntExtra("EXTRA_ITEM", 0));

        findViewById(R.id.share).setOnClickListener(this);


        // Ads

        loadAd();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());

    }

    private void loadAd() {
        AdView adview = findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        adview.loadAd(request);
        // The listener keeps a reference to this banner so it can reveal it after a successful
        // load.
        adview.setAdListener(new AdVisibilityListener(adview));
    }

    @Override
    public void onBackPressed() {
        // If the ad has not loaded yet, back proceeds with no ad. Either way super.onBackPressed
        // runs afterwards.
        if(interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/png");

        // The authority is the package name plus ".provider". FileProvider only resolves it if a
        // provider is registered under exactly that authority.
        Uri cardUri = FileProvider.getUriForFile(
                getApplicationContext(),
                getApplicationContext().getPackageName() + ".provider", file[pager.getCurrentItem()]);
        shareIntent.putExtra(Intent.EXTRA_STREAM, cardUri);
        startActivity(shareIntent);
    }

    /**
     * A failed ad load leaves the banner's visibility unchanged, because only onAdLoaded is
     * overridden.
     */
    class AdVisibilityListener extends AdListener {

        final AdView adView;

        AdVisibilityListener(AdView adView) {
            this.adView = adView;
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            adView.setVisibility(View.VISIBLE);
        }
    }

}
