/*
 * Shows the posts of an RSS feed passed in the intent as swipeable pages, one DetailFragment per
 * item, opening at the index the caller chose, beside a navigation drawer of sections, a banner ad
 * and an interstitial ad. onCreate reads the feed and start index, then builds the drawer, the
 * pager and the ads. The shared feed field backs both the DescAdapter pages and the action bar
 * handlers, and those handlers reread the pager's current item so they act on the post on screen.
 * Back first closes the drawer, then shows a loaded interstitial, whose close listener finishes
 * the activity, and only otherwise goes back normally and logs the press.
 */
package com.Raldaro.gkgyanHindi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.legacy.app.ActionBarDrawerToggle;
import androidx.viewpager.widget.ViewPager;

import com.Blog.gkgyanHindi.parser.RSSFeed;
import com.Raldaro.gkgyanHindi.FireBaseAnalyticsEventLogger.FireBaseEventLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Also acts as the drawer list's click listener, so onItemClick below receives taps on the section
 * entries.
 */
public class DetailActivity extends AppCompatActivity implements AdapterView.OnItemClickListener{
    private ActionBarDrawerToggle drawerListener;
    private DrawerLayout drawerLayout;

    private ViewPager pager;
    private DescAdapter adapter;
    /**
     * Set once in onCreate from the intent and read by the adapter's page count and pages and by
     * the Share and Pin actions.
     */
    RSSFeed feed;
    /**
     * Starts as the index passed in the intent, but every handled menu item overwrites it from
     * pager.getCurrentItem(), so after swiping it tracks the shown page rather than the original
     * choice.
     */
    int pos;
    /**
     * Loaded once in onCreate and never reloaded; onBackPressed shows it only when isLoaded() is
     * true, so a back press before loading finishes just goes back.
     */
    InterstitialAd interstitialAd = null;


    //navigation drawer
    private String[] planets;
    private ListView listView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail);

        drawerLayout = findViewById(R.id.drawer_layout);
        // The open and close callbacks are empty; the toggle is used for syncState, configuration
        // changes and claiming menu taps in onOptionsItemSelected.
        drawerListener = new ActionBarDrawerToggle(this, drawerLayout,
                R.drawable.ic_drawer,
                R.string.drawer_open,
                R.string.drawer_close)
        {
			@Override
            public void onDrawerClosed(View view) {

            }
            @Override
            public void onDrawerOpened(View drawerView) {

            }
        };
        drawerLayout.setDrawerListener(drawerListener);
        // The action bar shows neither the title nor a home or up button.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
      //drawer

        listView=findViewById(R.id.drawerlist);
        planets =getResources().getStringArray(R.array.planets);
        listView.setAdapter(new ArrayAdapter<String>(
                this,
                android.R.layout.simple_list_item_1, planets
        ));
        listView.setOnItemClickListener(this);

        // Pull intent data
        feed = (RSSFeed) getIntent().getExtras().get("feed");
        pos =  getIntent().getExtras().getInt("pos");
        adapter = new DescAdapter(getSupportFragmentManager());
        // Set the ViewPager adapter
        pager = findViewById(R.id.pager);
        // The adapter is set before setCurrentItem so the pager has pages to select; with pos 5
        // and ten items the pager opens the sixth post.
        pager.setAdapter(adapter);
        // Set the current item (fragement) based on what user selected
        pager.setCurrentItem(pos);
//admob
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest =new AdRequest.Builder().build();
        adView.loadAd(adRequest);
//Interstitial Ad
        interstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest ad = new AdRequest.Builder().build();
        interstitialAd.loadAd(ad);
        // Closing the interstitial ends the activity, so once shown it takes the place of the
        // normal back navigation that onBackPressed skipped.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();

            }
        });
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes to the toggle so its indicator stays consistent with the
        // new configuration.
        drawerListener.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The main1 menu supplies the share, mail, pin, rate and home items handled below.
        getMenuInflater().inflate(R.menu.main1, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (drawerListener.onOptionsItemSelected(item)) {
            return true;
        }
        // Handle your other action bar items...
        // Share and Pin act on the post shown, which swipes may have changed
        pos = pager.getCurrentItem();
        Toast pinToast;
        switch(item.getItemId()){
            case R.id.action_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the visible post's title followed by a fixed promotional
                // line; pos comes from the pager, so it is always a valid page index.
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        feed.getItem(pos).getTitle().toString()+"\n Improve your Gk and Current Affairs Knowledge download the Latest app! Gk Gyan And Current Affairs here http://play.google.com/store/apps/details?id=com.Raldaro.gkgyanHindi");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
                return true;
            case R.id.action_maila:
                // The message/rfc822 type limits the chooser to mail apps; when none can handle
                // it, the catch shows a centered toast, and the transition runs either way.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "subject of email");
                intent.putExtra(Intent.EXTRA_TEXT, "body of email");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast toast = Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                overridePendingTransition(R.anim.slide_in,R.anim.slide_out);

                return true;
            case R.id.action_pin:
                // Stores the visible post's title and description with the fixed labels "quiz" and
                // "test" through DatabaseConnector.InsertNote, then confirms with a centered long
                // toast.
                DatabaseConnector dc=new DatabaseConnector(this);
                dc.InsertNote(feed.getItem(pos).getTitle().toString(), feed.getItem(pos).getDescription()
                        .toString(), "quiz", "test");
                 pinToast =Toast.makeText(this, "Successfully pinned" +
                    feed.getItem(pos).getTitle().toString(), Toast.LENGTH_LONG);
                pinToast.setGravity(Gravity.CENTER, 0, 0);
                pinToast.show();
                return true;

            case R.id.action_rate:
                Intent rateIntent=new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.Raldaro.gkgyanHindi"));
				startActivity(rateIntent);
                overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
                return true;

            case R.id.action_home:
                 // Starts MainActivity on top without finishing this activity or setting intent
                 // flags, so this screen stays on the back stack.
                 Intent homeIntent =new Intent(this, MainActivity.class);
                startActivity(homeIntent);
                overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
                return true;
            default:
                // Items not listed above fall through to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }



    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after restoration makes the toggle indicator match whether the drawer was left
        // open.
        drawerListener.syncState();
    }//Drawer list
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            Intent intent = new Intent(DetailActivity.this, CategoryListActivity.class);
            intent.putExtra("name", "gkgyanhindi");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                finish();
            }
        } else if (position == 1) {
            Intent intent = new Intent(DetailActivity.this, StateListActivity.class);
            intent.putExtra("name", "gkgyanhindi");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                finish();
            }
        }
        else if (position == 2) {
            Intent intent = new Intent(DetailActivity.this, CategoryListActivity.class);
            intent.putExtra("name", "currentaffairsgyanhindi");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                finish();
            }
        } else if (position == 3) {
            Intent intent = new Intent(DetailActivity.this, StateListActivity.class);
            intent.putExtra("name", "currentaffairsgyanhindi");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                finish();
            }
        }
        else if (position == 4) {
            Intent intent = new Intent(DetailActivity.this, Datepicker.class);
            intent.putExtra("name", "81382566415969730");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                finish();
            }
        }
        else if (position == 5) {
            Intent intent = new Intent(DetailActivity.this, Datepicker.class);
            intent.putExtra("name", "3916394326746100094");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                finish();
            }
        } else if (position == 6) {
            Intent intent = new Intent(DetailActivity.this, ExamListActivity.class);
            intent.putExtra("name", "gkgyanhindi");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                finish();
            }
        } else if (position ==7) {

            Intent intent= new Intent(DetailActivity.this, ExamListActivity.class);
            intent.putExtra("name", "currentaffairsgyanhindi");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
            if(drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                finish();
            }
        }
        else if (position == 8) {
            // Unlike the other list screens, dbMainactivty is started with no extras.
            Intent intent = new Intent(DetailActivity.this,dbMainactivty.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
            if(drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                finish();
            }
        }
        else if (position == 9) {

            Intent intent= new Intent(DetailActivity.this, SplashActivity.class);
            intent.putExtra("name", "gkgyanhindi");
            // Positions 9 and 10 send identical extras except for the single "country" entry.
            intent.putExtra("position", 0);
            intent.putExtra("country", new String[] { "Quiz" });
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
            if(drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                finish();
            }
        }
        else if (position == 10) {

            Intent intent= new Intent(DetailActivity.this, SplashActivity.class);
            intent.putExtra("name", "gkgyanhindi");
            intent.putExtra("position", 0);
            intent.putExtra("country", new String[] { "ExamDate" });
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
            if(drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                finish();
            }
        }
        else if (position == 11) {
            Intent  intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:ExamplePublisher"));
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
            if(drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                finish();
            }
        }
        else if (position == 12) {
            Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.Raldaro.gkgyanHindi"));
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
            if(drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                finish();
            }
        }
        else if (position == 13) {

            Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.Raldaro.gkgyan"));
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
            if(drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                finish();
            }
        }


    }

    /**
     * An open drawer is only closed, and the activity stays. A loaded interstitial is shown
     * instead of going back, and its onAdClosed then finishes the activity. Only when neither
     * applies does the normal back run.
     */
    public void onBackPressed() {
        if(drawerLayout.isDrawerOpen(Gravity.LEFT))
            drawerLayout.closeDrawer(Gravity.LEFT);
        else if(interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        else {
            super.onBackPressed();
            // Only this plain back path is logged; presses that close the drawer or show the ad
            // are not recorded.
            new FireBaseEventLogger().analyticssender(DetailActivity.this, "back clicked ", "backbutton", "Main Activity");
        }
    }

    /**
     * These lifecycle overrides add nothing beyond calling the superclass.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /*----------------------------------Adapter class to provide Fragments to ViewPager -------------------*/
    public class DescAdapter extends FragmentStatePagerAdapter {
        public DescAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {

            // The page count equals the feed's item count, so an empty feed gives zero pages.
            return feed.getItemCount();
        }
        @Override
        public Fragment getItem(int position) {

           // Each page receives the whole feed plus its own index instead of only its item, and
           // DetailFragment looks the item up; position 3 makes that page show feed item 3.
           DetailFragment df = new DetailFragment();
            Bundle args = new Bundle();

            args.putSerializable("feed", feed);
            args.putInt("pos", position);
            df.setArguments(args);
            return df;
        }
    }

}
