/*
 * Card editor locked to landscape: text, shapes, icons and a picked logo become children of the
 * card layout, each with a MultiTouchListener built on this activity, and the view passed to
 * viewSelected becomes selectedView. One onClick routes the card and each toolbar button, showing
 * panels or refilling the shared fontlayout strip with fonts, colors, shapes or icons that act on
 * selectedView or on the card. Seek bars change the selected item's size, shadow or alpha, or the
 * card background's alpha. If Constants.urlimage is set at start, an AsyncTask fetches it over
 * HTTP as the card background; Save receives the card layout.
 */
package galratia.businesscardmaker;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import galratia.businesscardmaker.collageviews.MultiTouchListener;
import galratia.businesscardmaker.interfaces.OnViewTouched;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class CreateCard extends AppCompatActivity implements View.OnClickListener, OnViewTouched,SeekBar.OnSeekBarChangeListener {
    ImageView add_text, addfont,addcolor,bgcolor,addlogo,addshape,addicon,save,share,done,zoom,shading,bgop,iconop,clear;
    EditText usertext;
    /**
     * Item that the color, font, size, shadow and alpha controls act on; null means nothing is
     * selected, and color swatch taps then set Constants.shadowcolor instead. While selected it
     * carries a highlight background, cleared later with color 0.
     */
    View selectedView = null;
    RelativeLayout cardlayout;
    /**
     * Palette read from resources in onCreate; both swatch strips index into it, so it must be
     * loaded before either strip is built.
     */
    int[] allcolors;
    /**
     * size scales the selected item, shadowdown and shadowup cast text shadows in opposite
     * directions, bgoperacity sets the card background's alpha and iconopeacity the selected
     * item's alpha; all five report to onProgressChanged.
     */
    SeekBar size,shadowup,shadowdown,bgoperacity,iconopeacity;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_card);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        cardlayout = findViewById(R.id.draw_layout);
        cardlayout.invalidate();
        cardlayout.setGravity(13);
        cardlayout.setOnClickListener(this);
        allcolors = getResources().getIntArray(R.array.allcolors);
        // The download starts before the buttons are wired; its result arrives later on the UI
        // thread and replaces whatever background the card has by then.
        if (Constants.urlimage != null){
            Toast.makeText(this, "Loading Image", Toast.LENGTH_SHORT).show();
            new DownloadImageTask().execute(Constants.urlimage);
        }

        add_text = findViewById(R.id.addtext);
        add_text.setOnClickListener(this);
        addcolor = findViewById(R.id.addcolor);
        addcolor.setOnClickListener(this);
        addfont = findViewById(R.id.addfont);
        addfont.setOnClickListener(this);
        bgcolor = findViewById(R.id.bgcolor);
        bgcolor.setOnClickListener(this);
        addlogo = findViewById(R.id.addlogo);
        addlogo.setOnClickListener(this);
        addshape = findViewById(R.id.addshape);
        addshape.setOnClickListener(this);
        addicon = findViewById(R.id.addicon);
        addicon.setOnClickListener(this);
        save = findViewById(R.id.save);
        save.setOnClickListener(this);
        share = findViewById(R.id.share);
        share.setOnClickListener(this);
        done = findViewById(R.id.done);
        done.setOnClickListener(this);
        usertext = findViewById(R.id.editText);
        zoom = findViewById(R.id.zoom);
        zoom.setOnClickListener(this);
        shading = findViewById(R.id.shadow);
        shading.setOnClickListener(this);
        bgop = findViewById(R.id.bgbright);
        bgop.setOnClickListener(this);
        iconop = findViewById(R.id.brighticon);
        iconop.setOnClickListener(this);
        clear = findViewById(R.id.clear);
        clear.setOnClickListener(this);
        size  = findViewById(R.id.size_bar);
        // Progress is used directly in pixels, as text size or as the side of an image item, so
        // 512 px is the largest either can reach through this bar.
        size.setMax(512);
        shadowdown = findViewById(R.id.shadowdown);
        shadowup  = findViewById(R.id.shadowbar);
        bgoperacity = findViewById(R.id.backshade);
        iconopeacity = findViewById(R.id.brightness);
        size.setOnSeekBarChangeListener(this);
        shadowdown.setOnSeekBarChangeListener(this);
        shadowup.setOnSeekBarChangeListener(this);
        bgoperacity.setOnSeekBarChangeListener(this);
        iconopeacity.setOnSeekBarChangeListener(this);
        loadInterstitialAd();

    }
    /**
     * One interstitial is requested per activity instance; the save button shows it only if
     * loading has finished by then.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(adRequest);
    }
    /**
     * Text items are a TextView wrapped in a LinearLayout, so the touch listener and selection
     * highlight attach to the wrapper; the rest of the class tells text from images by instanceof
     * LinearLayout and reaches the TextView as child 0. Empty input still adds an empty item,
     * centered on the card.
     */
    private void addTextInDraw() {
        String text = usertext.getText().toString();
        TextView textView = new TextView(this);
        textView.setText(text);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        LinearLayout layout = new LinearLayout(this);
        layout.addView(textView, 0);
        layout.setOnTouchListener(new MultiTouchListener(this));
        // setTextSize(float) is in sp, while the size bar later reads and writes the size in
        // pixels.
        textView.setTextSize(20);
        ((ViewGroup)findViewById(R.id.draw_layout)).addView(layout,layoutParams);
        findViewById(R.id.textlayout).setVisibility(View.INVISIBLE);
    }
    /**
     * Clears the shared strip and adds one sample label per entry of Constants.fonts, each drawn
     * in its own typeface, which is created once here and captured by that label's click listener.
     */
    private void loadAllFonts() {
        ((LinearLayout) findViewById(R.id.fontlayout)).removeAllViews();
        for (int j=0;j<Constants.fonts.length;j++) {
            TextView textView = new TextView(this);
            textView.setText(" Business  ");
            textView.setTextSize(20);
            final Typeface typeface = Typeface.createFromAsset(getAssets(), Constants.fonts[j]);
            textView.setTypeface(typeface);
            textView.setPadding(0,0,0,0);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Fonts apply only to a selected text item; a selected image or no selection
                    // leaves the tap without effect.
                    if (selectedView != null && selectedView instanceof LinearLayout){
                        ((TextView)(((ViewGroup)selectedView).getChildAt(0))).setTypeface(typeface);
                    }
                }
            });
            ((LinearLayout) findViewById(R.id.fontlayout)).addView(textView);
        }
    }
    /**
     * Fills the shared strip with 50 by 50 px swatches, one per palette entry; each listener
     * captures its index in the final copy img, since the changing loop variable cannot be
     * captured.
     */
    public void loadAllColor() {
        ((LinearLayout) findViewById(R.id.fontlayout)).removeAllViews();
        for (int j=0;j<allcolors.length;j++) {
            final int img = j;
            ImageView imageView = new ImageView(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(50,50);
            imageView.setBackgroundColor(allcolors[j]);
            imageView.setLayoutParams(layoutParams);
            imageView.setPadding(5,0,5,0);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A selected text item gets the text color and a selected image a color filter
                    // tint; with nothing selected the color is kept in Constants.shadowcolor,
                    // which the shadow bars read on each progress change.
                    if (selectedView != null){
                        if(selectedView instanceof LinearLayout){
                            ((TextView)(((ViewGroup)selectedView).getChildAt(0))).setTextColor(allcolors[img]);
                        }else{
                            ((ImageView)selectedView).setColorFilter(allcolors[img]);
                        }
                    }else{
                        Constants.shadowcolor = allcolors[img];
                    }
                }
            });
            ((LinearLayout) findViewById(R.id.fontlayout)).addView(imageView);
        }
    }
    /**
     * Same swatch strip as loadAllColor, but a tap always recolors the card layout itself,
     * replacing any downloaded image background; the background alpha bar then acts on that new
     * background.
     */
    public void loadBgColor() {
        ((LinearLayout) findViewById(R.id.fontlayout)).removeAllViews();
        for (int j=0;j<allcolors.length;j++) {
            final int img = j;
            ImageView imageView = new ImageView(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(50,50);
            imageView.setBackgroundColor(allcolors[j]);
            imageView.setLayoutParams(layoutParams);
            imageView.setPadding(5,0,5,0);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cardlayout.setBackgroundColor(allcolors[img]);
                }
            });
            ((LinearLayout) findViewById(R.id.fontlayout)).addView(imageView);
        }
    }
    /**
     * Thumbnails come from scaled bitmaps, but a tap adds a new ImageView with the full drawable
     * resource; it gets default layout params with no placement rule, so it appears at the card's
     * top-left until dragged.
     */
    public void loadAllshapes() {
        ((LinearLayout) findViewById(R.id.fontlayout)).removeAllViews();
        for (int j=0;j<Constants.shapes.length;j++) {
            final int img = j;
            ImageView imageView = new ImageView(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(50,50);
            imageView.setImageBitmap(UtilitiesFunction.getScaledBitmap(getResources(),Constants.shapes[j]));
            imageView.setLayoutParams(layoutParams);
            imageView.setPadding(5,0,5,0);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageView shapeView = new ImageView(CreateCard.this);
                    shapeView.setImageResource(Constants.shapes[img]);
                    shapeView.setOnTouchListener(new MultiTouchListener(CreateCard.this));
                    cardlayout.addView(shapeView);
                }
            });
            ((LinearLayout) findViewById(R.id.fontlayout)).addView(imageView);
        }
    }
    /**
     * Works like loadAllshapes, drawing from Constants.icons instead.
     */
    public void loadAllIcons() {
        ((LinearLayout) findViewById(R.id.fontlayout)).removeAllViews();
        for (int j=0;j<Constants.icons.length;j++) {
            final int img = j;
            ImageView imageView = new ImageView(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(50,50);
            imageView.setImageBitmap(UtilitiesFunction.getScaledBitmap(getResources(),Constants.icons[j]));
            imageView.setLayoutParams(layoutParams);
            imageView.setPadding(5,0,5,0);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageView iconView = new ImageView(CreateCard.this);
                    iconView.setImageResource(Constants.icons[img]);
                    iconView.setOnTouchListener(new MultiTouchListener(CreateCard.this));
                    cardlayout.addView(iconView);
                }
            });
            ((LinearLayout) findViewById(R.id.fontlayout)).addView(imageView);
        }
    }
    /**
     * One dispatcher for the card and every toolbar button: the clicked view is compared with each
     * field in turn, and only the first match runs.
     */
    @Override
    public void onClick(View view) {
        // A tap on bare card area deselects: the highlight is cleared with transparent color 0,
        // and the item strip and all seek bars are hidden until a button reveals them again.
        if (view.equals(cardlayout)){
            findViewById(R.id.itemview).setVisibility(View.INVISIBLE);
            if (selectedView != null){selectedView.setBackgroundColor(0);selectedView=null;}
            size.setVisibility(View.INVISIBLE);
            shadowdown.setVisibility(View.INVISIBLE);
            shadowup.setVisibility(View.INVISIBLE);
            bgoperacity.setVisibility(View.INVISIBLE);
            iconopeacity.setVisibility(View.INVISIBLE);
        }
        else if (view.equals(add_text)){
            findViewById(R.id.textlayout).setVisibility(View.VISIBLE);
        }
        else if (view.equals(done)){
            // Adds the typed text as a new item and closes the text panel.
            addTextInDraw();
            findViewById(R.id.textlayout).setVisibility(View.INVISIBLE);
        }
        else if (view.equals(addfont)){
            findViewById(R.id.itemview).setVisibility(View.VISIBLE);
            loadAllFonts();
        }
        else if (view.equals(addcolor)){
            findViewById(R.id.itemview).setVisibility(View.VISIBLE);
            loadAllColor();
        }
        else if (view.equals(bgcolor)){
            findViewById(R.id.itemview).setVisibility(View.VISIBLE);
            loadBgColor();
        }
        else if (view.equals(addlogo)){
            openGallery();
        }
        else if (view.equals(addshape)){
            findViewById(R.id.itemview).setVisibility(View.VISIBLE);
            loadAllshapes();
        }
        else if (view.equals(addicon)){
            findViewById(R.id.itemview).setVisibility(View.VISIBLE);
            loadAllIcons();
        }
        else if (view.equals(save)){
            // Save runs on the card layout first; the interstitial appears only if it already
            // finished loading.
            new Save(findViewById(R.id.draw_layout)).execute();
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
        else if (view.equals(share)){
            // Shares Constants.filetosave as a file URI through the system chooser; when no file
            // is recorded yet, a save is started first.
            if (Constants.filetosave == null){
                new Save(findViewById(R.id.draw_layout)).execute();
            }
            File file = new File(Constants.filetosave+"");
            Uri uri = Uri.parse("file://"+ file.getAbsolutePath());
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share image File"));
        }
        else if (view.equals(zoom)){
            // These buttons only reveal their bars; the changes themselves happen in
            // onProgressChanged.
            size.setVisibility(View.VISIBLE);
        }
        else if (view.equals(shading)){
            shadowup.setVisibility(View.VISIBLE);
            shadowdown.setVisibility(View.VISIBLE);
        }
        else if (view.equals(bgop)){
            bgoperacity.setVisibility(View.VISIBLE);
        }
        else if (view.equals(iconop)){
            iconopeacity.setVisibility(View.VISIBLE);
        }
        else if (view.equals(clear)){
            removeSelectedItem();
        }
    }

    /**
     * Removes the selected item from the card; selectedView is cleared even when nothing was
     * selected, so later bar moves report no selection.
     */
    private void removeSelectedItem() {
        if (selectedView != null){
            ((ViewGroup)findViewById(R.id.draw_layout)).removeView(selectedView);
        }
        selectedView  = null;
    }

    /**
     * Asks the picker to crop and write the result into the temp file rather than return it;
     * onActivityResult reads that file back under the same request code 1001, not the returned
     * intent.
     */
    private void openGallery(){
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("output", getTempFileUri());
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 1001);
    }

    private Uri getTempFileUri() {
        return Uri.fromFile(getTempFile());
    }

    private File getTempFile() {
        // Always the same name in the external storage root: createNewFile leaves an existing file
        // alone, so every pick reuses one file, and an IOException is only logged while the File
        // is returned anyway.
        File file = new File(Environment.getExternalStorageDirectory(), "temp_file.png");
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with request code 1001 adds a logo; every result still reaches
        // super.
        if (resultCode == RESULT_OK){
            if (requestCode == 1001){
                // New logo view, centered and inserted at child index 0 so it sits beneath all
                // existing items.
                ImageView logoView = new ImageView(this);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                // Decoded from the temp file the picker wrote; if decoding fails the view gets no
                // bitmap and shows nothing.
                logoView.setImageBitmap(BitmapFactory.decodeFile(getTempFile().getAbsolutePath()));
                logoView.setOnTouchListener(new MultiTouchListener(this));
                ((ViewGroup)findViewById(R.id.draw_layout)).addView(logoView,0);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives the touched item; the old selection's highlight is cleared before the new one is
     * marked.
     */
    @Override
    public void viewSelected(View view) {
        if (selectedView != null){
            selectedView.setBackgroundColor(0);
        }
        selectedView = view;
        // The view is removed and re-added with its own layout params, which keeps its placement
        // rules but makes it the last child, drawn on top of the others.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ((ViewGroup)view.getParent()).removeView(view);
        ((ViewGroup)findViewById(R.id.draw_layout)).addView(view,layoutParams);
        view.setBackgroundResource(R.drawable.selected);
        // The bar follows the selection. onProgressChanged applies only the user's moves, so
        // selecting leaves the item's size as it is.
        if(selectedView instanceof LinearLayout) {
            ((SeekBar) findViewById(R.id.size_bar)).setProgress((int)((TextView)(((ViewGroup) selectedView).getChildAt(0))).getTextSize());
        }
        else{
            ((SeekBar) findViewById(R.id.size_bar)).setProgress(selectedView.getWidth());
        }
    }
    /**
     * The size bar acts only when fromUser is set, so the setProgress in viewSelected changes
     * nothing. The other bars also act on setProgress calls made in code.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.equals(size)){
            // Text takes progress as its pixel size, e.g. 48 gives 48 px text; an image becomes a
            // progress by progress square, e.g. 200 gives 200 by 200 px whatever its aspect ratio.
            if (selectedView != null && fromUser){
                if(selectedView instanceof LinearLayout) {
                    ((TextView) (((ViewGroup) selectedView).getChildAt(0))).setTextSize(TypedValue.COMPLEX_UNIT_PX, progress);
                }
                else{
                    ViewGroup.LayoutParams layoutParams = selectedView.getLayoutParams();
                    layoutParams.width = progress;
                    layoutParams.height = progress;
                    selectedView.setLayoutParams(layoutParams);
                }
            }
        }
        else if (seekBar.equals(shadowdown)){
            // shadowdown uses progress as blur radius and both offsets, e.g. 10 gives radius 10
            // with the shadow 10 px right and 10 px down; image items are ignored silently, and
            // only an empty selection is reported.
            if (selectedView != null){
                if(selectedView instanceof LinearLayout) {
                    ((TextView) (((ViewGroup) selectedView).getChildAt(0))).setShadowLayer(progress,progress,progress,Constants.shadowcolor);
                }
            }
            else{
                Toast.makeText(this, "No item selected", Toast.LENGTH_SHORT).show();
            }
        }
        else if (seekBar.equals(shadowup)){
            // shadowup mirrors shadowdown with negated offsets, e.g. 10 puts the shadow 10 px left
            // and 10 px up.
            if (selectedView != null){
                if(selectedView instanceof LinearLayout) {
                    ((TextView) (((ViewGroup) selectedView).getChildAt(0))).setShadowLayer(progress,-progress,-progress,Constants.shadowcolor);
                }
            }
            else{
                Toast.makeText(this, "No item selected", Toast.LENGTH_SHORT).show();
            }
        }
        else if (seekBar.equals(bgoperacity)){
            // getBackground is null while the card has no background, and the resulting exception
            // becomes this toast.
            try {
                findViewById(R.id.draw_layout).getBackground().setAlpha(progress);
            }catch (Exception e){
                Toast.makeText(this, "No Background Available", Toast.LENGTH_SHORT).show();
            }
        }
        else if (seekBar.equals(iconopeacity)){
            if (selectedView != null){
                // View alpha runs from 0 to 1, so progress is divided by 255, e.g. 128 gives about
                // 0.5.
                selectedView.setAlpha(progress/255.0f);
            }
            else{
                Toast.makeText(this, "No Item Selected", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
    /**
     * Runs downloadImage off the UI thread and applies the result in onPostExecute, which runs on
     * the UI thread where views may be changed.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... urls) {
            Bitmap map = null;
            // Given several URLs, each is fetched but only the last bitmap is returned; onCreate
            // passes one.
            for (String url : urls) {
                map = downloadImage(url);
            }
            return map;
        }

        // Sets the Bitmap returned by doInBackground
        @Override
        protected void onPostExecute(Bitmap result) {
            cardlayout.setBackground(new BitmapDrawable(getResources(), result));
        }
    }
    // Creates Bitmap from InputStream and returns it
    private Bitmap downloadImage(String url) {
        Bitmap bitmap = null;
        InputStream stream = null;
        // inSampleSize 1 decodes at full resolution.
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inSampleSize = 1;

        try {
            // The stream is null when the server did not answer 200 or the connection failed; it
            // is closed only when one was opened, and an IOException is logged with a null bitmap
            // returned.
            stream = getHttpConnection(url);
            bitmap = BitmapFactory.decodeStream(stream, null, bmOptions);
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return bitmap;
    }

    // Makes HttpURLConnection and returns InputStream
    private InputStream getHttpConnection(String urlString)  throws IOException {
        InputStream stream = null;
        // A malformed URL throws here, outside the try, and reaches the IOException handler in
        // downloadImage.
        URL url = new URL(urlString);
        URLConnection connection = url.openConnection();
        try {
            // A non-HTTP URL fails this cast and, like a failed connect, is logged with a null
            // stream returned; only a 200 response yields the input stream.
            HttpURLConnection httpConnection = (HttpURLConnection) connection;
            httpConnection.setRequestMethod("GET");
            httpConnection.connect();
            if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                stream = httpConnection.getInputStream();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return stream;
    }


}
