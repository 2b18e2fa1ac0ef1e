/*
 * Records check-in and check-out punches for the employee whose id arrives as the "employee_id"
 * extra, shows the current date and time, and toggles one button. When the screen opens, loadchek
 * sets the button caption from the employee's last punch. Each press reads the last punch's date
 * and status through DBAdapter and inserts a new punch with the opposite status. It inserts "in"
 * when there is no punch yet or when the last punch has another date. Dates are kept as M/d/yyyy
 * text and compared as strings with the stored punch date, and a second button opens the punch
 * list for the same employee.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class Employee_CheckInOutActivity extends Activity {
    DBAdapter dbAdapter;
    BootstrapButton btnCheckin,btnListCheckIN;
    String useridemp,get_date,get_time,status,id,check_date,check_status;
    TextView set_date,set_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The adapter is only created here; loadchek and the check-in handler each open it before
        // use.
        dbAdapter = new DBAdapter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkin);
        Intent i = getIntent();
        useridemp = i.getStringExtra("employee_id");
        set_date=(TextView)findViewById(R.id.txtdateshow);
        set_time=(TextView)findViewById(R.id.txttimeshow);
        btnCheckin=(BootstrapButton)findViewById(R.id.btncheckinDonce);
        btnListCheckIN=(BootstrapButton)findViewById(R.id.btncheckinlist_list);
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        SimpleDateFormat sdft = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        // There is no zero padding, so day 5 of the third month formats as 3/5/ followed by the
        // year, and a stored date matches only if it was written in this same format.
        SimpleDateFormat sdfd = new SimpleDateFormat("M/d/yyyy", Locale.getDefault());
        set_date.setText(sdfd.format(cal.getTime()));
        set_time.setText(sdft.format(cal.getTime()));
        // These opening values feed loadchek's comparison, and the click handler replaces them
        // with a fresh clock reading.
        get_time=set_time.getText().toString();
        get_date=set_date.getText().toString();
        loadchek();

        btnCheckin.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Each press stores its own date and time, which the screen then shows.
                Calendar now = Calendar.getInstance(TimeZone.getDefault());
                get_date=sdfd.format(now.getTime());
                get_time=sdft.format(now.getTime());
                set_date.setText(get_date);
                set_time.setText(get_time);
                dbAdapter.open();
                // This check picks one of three cases: no earlier punch gives "in", a last punch
                // on a different date gives "in", and a last punch on today's date flips its
                // status.
                if(dbAdapter.Datepunch(useridemp)){
                    check_date=dbAdapter.checkdatepunch(useridemp);
                    // The comparison is on text, so a stored date in any other format counts as a
                    // new day.
                    if(check_date.equals(get_date)){
                        //check status
                        check_status=dbAdapter.checkstatus(useridemp);
                        if(check_status.equals("out")){
                            // for check in
                            status="in";
                            btnCheckin.setText("Check Out");
                            dbAdapter.InsertCheckIN(useridemp, get_date, get_time, status);
                            Toast.makeText(getApplicationContext(),
                                    "Check "+ status+", user "+useridemp,
                                    Toast.LENGTH_LONG).show();
                        }else if(check_status.equals("in")){
                            //check out
                            status="out";
                            btnCheckin.setText("Check In");
                            dbAdapter.InsertCheckIN(useridemp, get_date, get_time, status);
                            Toast.makeText(getApplicationContext(),
                                    "Check "+ status+", user "+useridemp,
                                    Toast.LENGTH_LONG).show();
                        }else{
                            Toast.makeText(getApplicationContext(),
                                    "Sorry Status",
                                    Toast.LENGTH_LONG).show();
                        }
                    }else{
                        // new day
                        status="in";
                        btnCheckin.setText("Check Out");
                        dbAdapter.InsertCheckIN(useridemp, get_date, get_time, status);
                        Toast.makeText(getApplicationContext(),
                                "Check "+ status+", user "+useridemp,
                                Toast.LENGTH_LONG).show();
                        Toast.makeText(getApplicationContext(),"New Day",
                                Toast.LENGTH_LONG).show();
                    }
                }else{
                    //first Day
                    status="in";
                    btnCheckin.setText("Out");
                    dbAdapter.InsertCheckIN(useridemp, get_date, get_time, status);
                    Toast.makeText(getApplicationContext(),
                            "Check "+ status+", user "+useridemp,
                            Toast.LENGTH_LONG).show();
                    Toast.makeText(getApplicationContext(),"First Check In",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        btnListCheckIN.setOnClickListener( new View.OnClickListener(){
            public void onClick(View v)
            {
                // Forwards the employee id under the same key this screen received it with.
                Intent intentMain = new Intent(getApplicationContext(), CheckIn_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentMain.putExtra("employee_id", useridemp);
                startActivity(intentMain);
            }
        } );
    }

    /**
     * Sets the caption to the next action without inserting anything: "Out" after a same-day "in",
     * and "In" after a same-day "out" or when there is no punch. A last punch on another date, or
     * an unknown status, leaves the layout's caption as it is.
     */
    public  void loadchek()
    {
        dbAdapter.open();
        if(dbAdapter.Datepunch(useridemp)){
            check_date=dbAdapter.checkdatepunch(useridemp);
            // get_date here is the date formatted in onCreate, so the caption reflects the moment
            // the screen opened.
            if(check_date.equals(get_date)){
                //check status
                check_status=dbAdapter.checkstatus(useridemp);
                if(check_status.equals("in")){
                    // already checked in
                    btnCheckin.setText("Out");
                }else if(check_status.equals("out")){
                    // already checked out
                    btnCheckin.setText("In");
                }

            }
        }else{
            //first Day
            btnCheckin.setText("In");
        }

    }
}
