/*
 * Shows an employee's home screen. It reads the employee_id and permission_id extras and opens a
 * DBAdapter that stays open for the activity's lifetime. It fills the first and last name from the
 * database and sends the check-in button to Employee_CheckInOutActivity with the same id.
 * onDestroy closes the adapter opened in onCreate.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;

public class loginEmployeeActivity extends Activity {
    BootstrapButton btnCheckin;
    DBAdapter dbAdapter;
    String  useridemp,useridpermiss;
    long  id;
    TextView fname,lname,position,status;
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_form);
        dbAdapter=new DBAdapter(this);
        dbAdapter.open();
        Intent intent = getIntent();
        useridemp = intent.getStringExtra("employee_id");
        // The employee_id extra must hold a decimal long, because a missing or non-numeric value
        // makes parseLong throw and the screen fails to start.
        id=Long.parseLong(useridemp);
        useridpermiss=intent.getStringExtra("permission_id");
        fname=(TextView)findViewById(R.id.tvfname);
        lname=(TextView)findViewById(R.id.tvlname);
        position=(TextView)findViewById(R.id.tvposition);
        status=(TextView)findViewById(R.id.tvstatus);
        //============btn employee============
        btnCheckin=(BootstrapButton)findViewById(R.id.checkinout_emp);
        btnCheckin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP finishes any activities above an existing Employee_CheckInOutActivity
                // in the task, and the id is passed on as the original string rather than the
                // parsed long.
                Intent intentMain = new Intent(loginEmployeeActivity.this.getApplicationContext(),Employee_CheckInOutActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentMain.putExtra("employee_id",useridemp);
                startActivity(intentMain);
            }
        });
        // getnameemployee joins first name, last name and the rest with "~".
        String name = dbAdapter.getnameemployee(id);
        String[] parts = name.split("~");
        // Index 1 needs at least one "~" in the result: "A~B~C" gives parts[0]="A" and
        // parts[1]="B", while a string with no separator makes parts[1] throw.
        fname.setText(parts[0]);
        lname.setText(parts[1]);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dbAdapter.close();
    }
}
