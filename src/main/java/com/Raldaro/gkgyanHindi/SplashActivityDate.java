/*
 * Keeps SplashActivity's loading flow and changes only the address; the day goes into it
 * unencoded.
 */
package com.Raldaro.gkgyanHindi;

// Loads the posts of blog "name" published on the day country[position] (yyyy-MM-dd).
public class SplashActivityDate extends SplashActivity {

    @Override
    protected String feedAddress(String name, String date) {
        return getString(R.string.feed_date, name, date);
    }
}
