/*
 * Home screen: five image buttons share one onClick that opens the card editor, the design
 * chooser, saved cards, this app's store page or the logo order screen. A banner ad loads at
 * start, and a single interstitial is requested once in onCreate and shown after opening the
 * editor, designs or saved cards, but only when loading has finished.
 */
package galratia.businesscardmaker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView create,designs,saved,rate,order;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        create = findViewById(R.id.create);
        create.setOnClickListener(this);
        designs = findViewById(R.id.designs);
        designs.setOnClickListener(this);
        saved = findViewById(R.id.saved);
        saved.setOnClickListener(this);
        rate = findViewById(R.id.rate);
        rate.setOnClickListener(this);
        order = findViewById(R.id.order);
        order.setOnClickListener(this);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        loadInterstitialAd();
    }
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(adRequest);
    }
    @Override
    public void onClick(View view) {
        // Each of these branches starts its screen first and then shows the interstitial over it
        // if loaded; no new interstitial is requested anywhere after onCreate.
        if (view.equals(create)){
            startActivity(new Intent(this,CreateCard.class));
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
        else if(view.equals(designs)){
            startActivity(new Intent(this,ChooseDesign.class));
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
        else if (view.equals(saved)){
            // A failure to start the saved-cards screen is caught and shown as a toast, and the ad
            // check still runs after it.
            try {
                startActivity(new Intent(this, MyCards.class));
            } catch (Exception e) {
                Toast.makeText(this, "No Meterial Found", Toast.LENGTH_SHORT).show();
            }
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
        else if (view.equals(rate)){
            // The store listing is addressed by this app's package name, so it follows whatever id
            // the build uses.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName())));
        }
        else if (view.equals(order)){
            startActivity(new Intent(this,OrderLogo.class));
        }
    }

}
