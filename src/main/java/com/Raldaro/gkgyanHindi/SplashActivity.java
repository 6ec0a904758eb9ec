/*
 * Puts up a progress spinner and builds the feed address from the intent's name, position and
 * country extras. It then downloads and parses that feed on a new thread. The result, which is
 * null if parsing threw an exception, goes back to the main thread. There it opens DetailActivity
 * at post 0 or shows a toast, and the screen finishes either way.
 */
package com.Raldaro.gkgyanHindi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Blog.gkgyanHindi.parser.DOMParser;
import com.Blog.gkgyanHindi.parser.RSSFeed;

// Loads the posts of blog "name" for country[position] and opens them in DetailActivity.
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));

        Intent intent = getIntent();
        final String address = feedAddress(intent.getStringExtra("name"),
                intent.getStringArrayExtra("country")[intent.getIntExtra("position", 0)]);
        new Thread(new Runnable() {
            @Override
            public void run() {
                RSSFeed feed = null;
                try {
                    feed = new DOMParser().parseXml(address);
                } catch (Exception e) {
                    Log.w("SplashActivity", "can't load " + address, e);
                }
                // feed is reassigned inside the try, so the Runnable below needs this final copy
                // in order to capture it.
                final RSSFeed loaded = feed;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        show(loaded);
                    }
                });
            }
        }).start();
    }

    // The feed address of a blog's posts under a label.
    protected String feedAddress(String name, String label) {
        // The label is percent-encoded as one path segment, so a space becomes %20; the blog name
        // goes in as given.
        return getString(R.string.feed_label, name, Uri.encode(label));
    }

    private void show(RSSFeed feed) {
        if (feed == null || feed.getItemCount() == 0) {
            Toast.makeText(this, R.string.no_posts, Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(this, DetailActivity.class);
            intent.putExtra("feed", feed);
            intent.putExtra("pos", 0);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }
        finish();
    }
}
