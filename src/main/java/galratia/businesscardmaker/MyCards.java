/*
 * Lists the files in the "Business Card" folder on external storage as a grid and opens the slider
 * when a cell is tapped. The tapped position goes in as "EXTRA_ITEM". The slider lists the folder
 * again, so the position points at the same card only while both listings return the files in the
 * same order.
 */
package galratia.businesscardmaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.File;

public class MyCards extends Activity implements AdapterView.OnItemClickListener{

    File[] totalFiles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_selector_layout);

        GridView gridView = findViewById(R.id.base_grid);

        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        totalFiles = new File(path+File.separator+"Business Card").listFiles();
        // Before the first save the folder is missing: the grid then opens empty.
        if (totalFiles == null) totalFiles = new File[0];
        gridView.setAdapter(new GridViewAdapter(this, totalFiles));

        gridView.setOnItemClickListener(MyCards.this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        Intent intent = new Intent(MyCards.this, MyCardsSlider.class);
        // The position indexes totalFiles, and the slider uses it as its starting page.
        intent.putExtra("EXTRA_ITEM", position);
        startActivity(intent);
    }
}
