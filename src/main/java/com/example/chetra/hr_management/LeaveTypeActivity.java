/*
 * Hosts the add-leave-type form so that it fills the whole window.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.os.Bundle;

/**
 * The add-leave-type screen: it shows the form of AddLeaveType_Fragment.
 */
public class LeaveTypeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the form by itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new AddLeaveType_Fragment()).commit();
        }
    }
}
