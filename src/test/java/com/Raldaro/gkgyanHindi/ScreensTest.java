/*
 * Each check runs on a fresh Datepicker and a fresh DetailActivity from screens(), both built and
 * resumed directly rather than reached by navigation. detail() opens DetailActivity at its first
 * post on a two-post feed held in memory, so no network is involved. Started activities are read
 * back from the shadows, and each getNextStartedActivity call pops one.
 */
package com.Raldaro.gkgyanHindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.Blog.gkgyanHindi.parser.RSSFeed;
import com.Blog.gkgyanHindi.parser.RSSItem;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// Datepicker and DetailActivity: date, drawer, options menu, back and pinning.
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static DetailActivity detail() {
        // Two posts, so that paging to index 1 and pinning a post other than the first can be
        // checked.
        RSSFeed feed = new RSSFeed();
        feed.addItem(new RSSItem("पहला प्रश्न", "<p>एक</p>"));
        feed.addItem(new RSSItem("दूसरा प्रश्न", "<p>दो</p>"));
        return Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("feed", feed).putExtra("pos", 0)).setup().get();
    }

    private static List<AppCompatActivity> screens() {
        return Arrays.asList(Robolectric.buildActivity(Datepicker.class).setup().get(), detail());
    }

    @Test
    public void datepickerShowsYesterdayAndKeepsThePickedDateInRange() {
        Datepicker picker = Robolectric.buildActivity(Datepicker.class).setup().get();
        TextView shown = picker.findViewById(R.id.tvDate);
        // LocalDate.toString gives the ISO form, which the shown text is expected to match.
        String yesterday = LocalDate.now().minusDays(1).toString();
        assertEquals(yesterday, shown.getText().toString());

        picker.findViewById(R.id.btnChangeDate).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // After a day next year is picked, the shown date is expected to stay at yesterday.
        dialog.updateDate(LocalDate.now().getYear() + 1, 0, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(yesterday, shown.getText().toString());

        // Months count from zero in updateDate, so month 2 shows as 03 in the text.
        dialog.updateDate(2021, 2, 7);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2021-03-07", shown.getText().toString());
    }

    @Test
    public void drawerRowsOpenWhatTheyName() {
        // Expected target screen for each of the first eleven drawer rows, by row index; names
        // holds the name extra each should carry, with null for the pinned list.
        Class<?>[] opens = { CategoryListActivity.class, StateListActivity.class, CategoryListActivity.class,
                StateListActivity.class, Datepicker.class, Datepicker.class, ExamListActivity.class,
                ExamListActivity.class, dbMainactivty.class, SplashActivity.class, SplashActivity.class };
        String[] names = { "gkgyanhindi", "gkgyanhindi", "currentaffairsgyanhindi", "currentaffairsgyanhindi",
                "81382566415969730", "3916394326746100094", "gkgyanhindi", "currentaffairsgyanhindi", null,
                "gkgyanhindi", "gkgyanhindi" };
        for (AppCompatActivity screen : screens()) {
            ListView rows = screen.findViewById(R.id.drawerlist);
            // Both screens have fourteen rows, and rows from index 11 on are expected to start a
            // view intent instead of a screen of the app.
            assertEquals(14, rows.getCount());
            for (int row = 0; row < 14; row++) {
                rows.performItemClick(null, row, row);
                // Each click's intent is popped here, so the next row's check never sees an
                // earlier one.
                Intent started = shadowOf(screen).getNextStartedActivity();
                if (row < opens.length) {
                    assertEquals(opens[row].getName(), started.getComponent().getClassName());
                    assertEquals(names[row], started.getStringExtra("name"));
                    // For rows 9 and 10 only the first entry of the sent array is checked: Quiz
                    // for row 9 and ExamDate for row 10.
                    if (row >= 9) {
                        assertEquals(row == 9 ? "Quiz" : "ExamDate", started.getStringArrayExtra("country")[0]);
                    }
                } else {
                    assertEquals(Intent.ACTION_VIEW, started.getAction());
                }
            }
            // No row click finishes the screen while the drawer is closed; once the drawer is
            // open, clicking row 0 is expected to finish it.
            assertFalse(screen.isFinishing());
            ((DrawerLayout) screen.findViewById(R.id.drawer_layout)).openDrawer(Gravity.LEFT, false);
            rows.performItemClick(null, 0, 0);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void menuSharesRatesGoesHomeAndMails() {
        for (AppCompatActivity screen : screens()) {
            // onCreateOptionsMenu needs a menu to inflate into before item visibility can be read.
            RoboMenu menu = new RoboMenu(screen);
            screen.onCreateOptionsMenu(menu);
            assertTrue(menu.findItem(R.id.action_maila).isVisible());
            ShadowActivity shadow = shadowOf(screen);
            shadow.clickMenuItem(R.id.action_share);
            // On both screens the share text must contain the package id, and on DetailActivity it
            // must also start with the current post's title.
            String text = shadow.getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text.contains("id=com.Raldaro.gkgyanHindi"));
            assertEquals(screen instanceof DetailActivity, text.startsWith("पहला प्रश्न"));
            shadow.clickMenuItem(R.id.action_rate);
            assertEquals("http://play.google.com/store/apps/details?id=com.Raldaro.gkgyanHindi",
                    shadow.getNextStartedActivity().getDataString());
            shadow.clickMenuItem(R.id.action_home);
            assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
            shadow.clickMenuItem(R.id.action_maila);
            assertEquals(Intent.ACTION_CHOOSER, shadow.getNextStartedActivity().getAction());
            // With the check on, startActivity throws when nothing resolves the intent, so the
            // second mail click is expected to fall back to the toast.
            shadowOf(screen.getApplication()).checkActivities(true);
            shadow.clickMenuItem(R.id.action_maila);
            assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
            // Turned off again so the next screen in the loop starts normally.
            shadowOf(screen.getApplication()).checkActivities(false);
        }
    }

    @Test
    public void backClosesTheDrawerThenLeaves() {
        for (AppCompatActivity screen : screens()) {
            DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
            drawer.openDrawer(Gravity.LEFT, false);
            screen.onBackPressed();
            // The slide advances only when drawn: let its time pass, draw its end, run its close.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
            assertFalse(screen.isFinishing());
            // On DetailActivity this shows the interstitial, whose close finishes the screen.
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        }
        // A fresh DetailActivity is needed because the one from screens() has already finished.
        DetailActivity detail = detail();
        detail.onBackPressed();
        detail.onBackPressed();
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.contains("item_name=backbutton")));
    }

    @Test
    public void pinnedPostIsListedAndOpens() {
        DetailActivity detail = detail();
        ((ViewPager) detail.findViewById(R.id.pager)).setCurrentItem(1);
        shadowOf(detail).clickMenuItem(R.id.action_pin);
        assertEquals("Successfully pinnedदूसरा प्रश्न", ShadowToast.getTextOfLatestToast());

        // Robolectric gives each test fresh app storage, so the pinned list is expected to hold
        // exactly this one row.
        dbMainactivty pinned = Robolectric.buildActivity(dbMainactivty.class).setup().get();
        ListView titles = FeedTest.list(pinned);
        assertEquals(1, titles.getCount());
        assertEquals("दूसरा प्रश्न", titles.getItemAtPosition(0));
        titles.performItemClick(null, 0, 0);
        Intent opened = shadowOf(pinned).getNextStartedActivity();
        RSSFeed feed = (RSSFeed) opened.getSerializableExtra("feed");
        // The started feed is the pinned list's own, so the sent position selects the pinned
        // post's stored HTML body.
        assertEquals("<p>दो</p>", feed.getItem(opened.getIntExtra("pos", -1)).getDescription());
    }
}
