/*
 * Each test runs against a local feed server, started on port 8765 from the sample data files and
 * stopped afterwards, and lets the app's loading screen fetch from it over HTTP. The download runs
 * on a real background thread, while main-thread work waits in the paused looper. The helpers
 * therefore idle that looper until the loading screen finishes, and load() returns whatever that
 * screen started so later checks can inspect it.
 */
package com.Raldaro.gkgyanHindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.Blog.gkgyanHindi.parser.RSSFeed;
import com.sun.net.httpserver.HttpServer;

import feedserver.FeedServer;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    private HttpServer server;

    @Before
    public void startFeedServer() throws Exception {
        server = FeedServer.start(8765, Paths.get("stubs/feedserver"));
    }

    @After
    public void stopFeedServer() {
        server.stop(0);
    }

    static ListView list(Activity activity) {
        // The list screens set a bare ListView as their content, so it is the content frame's only
        // child.
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    // Runs the loading screen that `from` started until it closes; gives what it started then.
    private static Intent load(Class<? extends SplashActivity> splashClass, Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start
        // that has not been read yet.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(splashClass.getName(), started.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(splashClass, started).setup().get();
        // Polls up to 1000 times at 10 ms each, about ten seconds in all, idling the main looper
        // every time so the posted show() can run and finish the screen.
        for (int i = 0; i < 1000 && !splash.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(splash.isFinishing());
        // Null when the screen finished without starting anything, as happens after the no-posts
        // toast.
        return shadowOf(splash).getNextStartedActivity();
    }

    private static View page(ViewPager pager, int position) {
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    @Test
    public void launcherListsGkCategoriesWhoseRowOpensThePostsOfThatLabel() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.Raldaro.gkgyanHindi");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ListView categories = list(main);
        assertEquals("History", categories.getItemAtPosition(0));
        categories.performItemClick(null, 0, 0);
        // peek leaves the intent queued, so that load below can still take it with
        // getNextStartedActivity.
        Intent started = shadowOf(main).peekNextStartedActivity();
        assertEquals("gkgyanhindi", started.getStringExtra("name"));
        assertEquals(0, started.getIntExtra("position", -1));
        assertEquals("Polity", started.getStringArrayExtra("country")[3]);

        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                load(SplashActivity.class, main)).setup().get();
        ViewPager pager = detail.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        View first = page(pager, 0);
        assertEquals("प्लासी का युद्ध कब हुआ?", ((TextView) first.findViewById(R.id.title)).getText());
        // The server escapes the HTML body into the XML, and the parser's text content restores
        // it, so the WebView receives real markup.
        assertTrue(shadowOf((WebView) first.findViewById(R.id.desc)).getLastLoadDataWithBaseURL().data
                .contains("<b>1757</b>"));
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("संविधान कब लागू हुआ?", ((TextView) page(pager, 1).findViewById(R.id.title)).getText());
        // Analytics events reach the log under this tag as name key=value text, so the check
        // matches substrings of one logged line.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.contains("item_name=DetailFragment") && log.msg.contains("संविधान")));
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("banner loaded")));
    }

    @Test
    public void aDaysPostsOpenAndADayWithoutPostsSaysSo() throws Exception {
        Datepicker picker = Robolectric.buildActivity(Datepicker.class,
                new Intent().putExtra("name", "81382566415969730")).setup().get();
        picker.findViewById(R.id.btnChangeDate).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate counts months from zero.
        dialog.updateDate(2024, 4, 10);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.Button2).performClick();
        RSSFeed feed = (RSSFeed) load(SplashActivityDate.class, picker).getSerializableExtra("feed");
        assertEquals(2, feed.getItemCount());
        assertEquals("भारत की सबसे लंबी नदी", feed.getItem(1).getTitle());

        dialog.updateDate(2024, 4, 12);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.Button2).performClick();
        // This day has no posts, so the loading screen starts nothing, and the toast is checked
        // next.
        assertNull(load(SplashActivityDate.class, picker));
        assertEquals("No posts found", ShadowToast.getTextOfLatestToast());

        // With the server stopped, the same day's request fails; the exception is logged and the
        // same toast appears, bringing the count to two.
        server.stop(0);
        picker.findViewById(R.id.Button2).performClick();
        assertNull(load(SplashActivityDate.class, picker));
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
