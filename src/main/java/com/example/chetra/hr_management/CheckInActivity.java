/*
 * Activity that builds a DBAdapter without opening it and then shows the R.layout.checkin screen;
 * onCreate does nothing else.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;

public class CheckInActivity extends Activity {

    BootstrapButton btnCheckin, btnListCheckIN;
    TextView set_date,checktime;
    DBAdapter dbAdapter;
    String useridemp, selectionEmpId,check,Checkin;
    String check_time,check_day,checkin,st3;

    @Override
    protected void onCreate(Bundle savedInstanceState){

        dbAdapter=new DBAdapter(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkin);
    }
}
