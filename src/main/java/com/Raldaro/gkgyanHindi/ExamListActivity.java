/*
 * Same list and tap behaviour as CategoryListActivity, but it shows the exams array.
 */
package com.Raldaro.gkgyanHindi;

public class ExamListActivity extends CategoryListActivity {

    @Override
    protected int labelsId() {
        return R.array.exams;
    }
}
