// Stand-in for the QMUI arch module's QMUIActivity (the arch AAR is not served here):
// an AppCompatActivity whose back press goes through doOnBackPressed().
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public abstract class QMUIActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    /** Default back handling; subclasses override and call super to go back normally. */
    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
