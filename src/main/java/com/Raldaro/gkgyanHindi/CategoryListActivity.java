/*
 * Shows a string-array resource as a plain list; a tap starts SplashActivity with the blog name,
 * the tapped index and the whole array, and SplashActivity picks the label from that array.
 * Subclasses change only labelsId or blogName; by default the name is passed on from the intent
 * that started this screen, or null if that intent had none.
 */
package com.Raldaro.gkgyanHindi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

// The labels of blog "name"; a row opens that label's posts.
public class CategoryListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Kept from onCreate so that a tap sends the same array its index refers to.
     */
    private String[] labels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        labels = getResources().getStringArray(labelsId());
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener(this);
        setContentView(listView);
    }

    protected int labelsId() {
        return R.array.categories;
    }

    protected String blogName() {
        return getIntent().getStringExtra("name");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("name", blogName());
        intent.putExtra("position", position);
        intent.putExtra("country", labels);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
