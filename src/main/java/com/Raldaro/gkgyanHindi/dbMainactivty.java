/*
 * Reads every pinned post once in onCreate, lists their titles and keeps that same RSSFeed, so a
 * tapped row's index is also the post's index in the feed. A tap sends the whole feed and that
 * index to DetailActivity. Posts pinned after this screen was created appear only when the screen
 * is created again.
 */
package com.Raldaro.gkgyanHindi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.Blog.gkgyanHindi.parser.RSSFeed;

// The titles of the pinned posts; a row opens the pinned posts at that post.
public class dbMainactivty extends AppCompatActivity implements AdapterView.OnItemClickListener {
    private RSSFeed feed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        feed = new DatabaseConnector(this).getAllNotes();
        // With no pinned posts the array is empty and the list shows no rows.
        String[] titles = new String[feed.getItemCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = feed.getItem(i).getTitle();
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(this);
        setContentView(listView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("feed", feed);
        intent.putExtra("pos", position);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
