/*
 * Renders one feed item as a page: the title goes in a TextView, and the description, wrapped in a
 * small HTML document with justified medium text, goes in a JavaScript-enabled WebView inside a
 * scroll view. The feed and index come from the arguments set by DetailActivity's adapter. They
 * are read in onCreate before onCreateView uses them, and each view creation logs the title to
 * analytics.
 */
package com.Raldaro.gkgyanHindi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.Blog.gkgyanHindi.parser.RSSFeed;
import com.Raldaro.gkgyanHindi.FireBaseAnalyticsEventLogger.FireBaseEventLogger;

public class DetailFragment extends Fragment {

    String country;
    RSSFeed fFeed;
    private int fPos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold "feed" and "pos"; the adapter always sets both.
        fFeed = (RSSFeed) getArguments().getSerializable("feed");
        fPos = getArguments().getInt("pos");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.detail_fragment, container, false);

        TextView titleView = view.findViewById(R.id.title);

        WebView descView = view.findViewById(R.id.desc);

        ScrollView sw=view.findViewById(R.id.sv);
        // Removes the scroll view's fading edges by setting their length to zero and turning them
        // off.
        sw.setFadingEdgeLength(0);
        sw.setVerticalFadingEdgeEnabled(false);
        descView.getSettings().setJavaScriptEnabled(true);
        titleView.setText(fFeed.getItem(fPos).getTitle());
        new FireBaseEventLogger().analyticssender(getActivity(), "changespeed ", "DetailFragment", fFeed.getItem(fPos).getTitle());

        try {
            String text = "<html><head>"
                    + "<style type=\"text/css\">body {font-size: medium;"
                    + "text-align: justify;}"
                    + "</style></head>"
                    + "<body>"
                    + fFeed.getItem(fPos).getDescription()
                    + "</body></html>";

            // With a null base URL, relative links and images in the description have no base to
            // resolve against; any exception while building or loading the page is ignored,
            // leaving the WebView empty.
            descView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);


        } catch (Exception e) {
        }
        /*End webView*/

        return view;
    }

}
