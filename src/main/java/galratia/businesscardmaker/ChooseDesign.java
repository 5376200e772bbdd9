/*
 * Shows the bundled design thumbnails in a grid. On a tap, it turns the tapped position into a
 * download address and leaves it in Constants.urlimage before starting CreateCard. CreateCard
 * reads that shared field rather than an intent extra.
 */
package galratia.businesscardmaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Grid of the ready designs. A tap makes that design's full image on the design server the
 * background that CreateCard downloads.
 */
public class ChooseDesign extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Grid positions index this array, so position 1 is design2 and yields "design2.png";
     * reordering it changes which image each tap fetches.
     */
    int[] designs = {R.drawable.design1, R.drawable.design2, R.drawable.design3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_selector_layout);
        GridView gridView = findViewById(R.id.base_grid);
        gridView.setAdapter(new GridViewAdapter(this, designs));
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The full image has the thumbnail's name on the server.
        Constants.urlimage = getString(R.string.design_server) + getResources().getResourceEntryName(designs[position]) + ".png";
        startActivity(new Intent(this, CreateCard.class));
    }
}
