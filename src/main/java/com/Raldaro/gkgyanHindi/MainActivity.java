/*
 * Shows the same categories list as its parent, but the blog name is fixed and any name extra is
 * ignored.
 */
package com.Raldaro.gkgyanHindi;

// The launcher and home: the GK categories.
public class MainActivity extends CategoryListActivity {

    @Override
    protected String blogName() {
        return "gkgyanhindi";
    }
}
