/*
 * Same list and tap behaviour as CategoryListActivity, but it shows the states array.
 */
package com.Raldaro.gkgyanHindi;

public class StateListActivity extends CategoryListActivity {

    @Override
    protected int labelsId() {
        return R.array.states;
    }
}
