/*
 * Records a leave for one employee whose id and names arrive as intent extras from the list
 * screen. The spinner is filled with leave-type labels, and the chosen label is kept in
 * stLeaveType until save turns it into a type id. The two date buttons share one click handler
 * that opens a date picker and writes the picked day into a text field. Save requires both date
 * fields, inserts on the first press and updates on later ones. The DBAdapter is opened in
 * onCreate and closed in onDestroy.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

import java.util.Calendar;
import java.util.List;

/**
 * The activity is its own click listener for both date buttons and its own selection listener for
 * the leave-type spinner.
 */
public class Employee_LeaveActivity extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    BootstrapButton btnStartDate, btnEndDate, btnleaveHistory, btnleaveback, btnSave;
    BootstrapEditText txtendleave, txtstartleave;
    TextView  EmpName;
    DBAdapter dbAdapter;
    /**
     * These are refilled with today's date on each date-button press and only seed the picker
     * dialog.
     */
    private int mYear, mMonth, mDay;
    Spinner spLeaveType;
    /**
     * Last label reported by onItemSelected; save passes it to getIDLeaveType, so it must be set
     * before save is pressed.
     */
    String  stLeaveType;
    String useridemp, fnameemp, lnameemp;
    String selectleave,leaveid;
    String leaveTypeid, startdateLeave, enddateLeave;
    // Set once this screen has saved a leave; later saves edit that leave.
    boolean saved;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_leave_add);
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();

        //show data from listview
        Intent i = getIntent();
        useridemp = i.getStringExtra("employee_id");
        fnameemp = i.getStringExtra("fName");
        lnameemp = i.getStringExtra("lName");
        // Employee_LeaveListActivity always sends an empty string here.
        leaveid = i.getStringExtra("leave_id");

        // An empty leave_id shows one toast and any other value shows the other; this check is the
        // only place leaveid is read.
        if(leaveid.equals("")){
            Toast.makeText(getApplicationContext(), "Original!!!", Toast.LENGTH_LONG).show();
        }else
        {
            Toast.makeText(getApplicationContext(), "Edit!!!", Toast.LENGTH_LONG).show();
        }

        // get elements from activity
        spLeaveType = (Spinner) findViewById(R.id.spLeavetype);
        // The listener is set before loadSpinnerData attaches the adapter, so the selection the
        // spinner reports once it has items fills stLeaveType.
        spLeaveType.setOnItemSelectedListener(this);
        EmpName=(TextView)findViewById(R.id.tvEmpName);
        EmpName.setText(fnameemp+" "+lnameemp);

        txtendleave = (BootstrapEditText) findViewById(R.id.txtaddendleave);
        txtstartleave = (BootstrapEditText) findViewById(R.id.txtaddstatleave);
        btnEndDate = (BootstrapButton) findViewById(R.id.btnaddEnd);
        btnStartDate = (BootstrapButton) findViewById(R.id.btnaddStart);

        btnStartDate.setOnClickListener(this);
        btnEndDate.setOnClickListener(this);


        btnleaveHistory = (BootstrapButton) findViewById(R.id.btn_LeaveHistory);
        btnleaveback = (BootstrapButton) findViewById(R.id.btnleave_back);
        btnSave = (BootstrapButton) findViewById(R.id.btnSave_leave);
        // Runs after useridemp is read, because loadSpinnerData passes it to checkLeave.
        loadSpinnerData();
        btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The type id is looked up on every press from the label selected now, so changing
                // the spinner between saves changes what the update writes.
                leaveTypeid = dbAdapter.getIDLeaveType(stLeaveType);
                startdateLeave = txtstartleave.getText().toString();
                enddateLeave = txtendleave.getText().toString();
                // Only emptiness is checked; the fields normally hold the padded day/month/year
                // text written by the pickers.
                if (startdateLeave.equals("") || enddateLeave.equals("")) {
                    Toast.makeText(getApplicationContext(), "ចូរបំពេញអោយបានត្រឹមត្រូវ!!!", Toast.LENGTH_LONG).show();
                } else {
                    // The first save inserts the leave. Once the button reads as an edit, later
                    // saves update that leave.
                    if (saved) {
                        dbAdapter.updateLeave(useridemp, leaveTypeid, startdateLeave, enddateLeave);
                    } else {
                        dbAdapter.insertLeave(useridemp, leaveTypeid, startdateLeave, enddateLeave);
                    }
                    // Set after either branch, so every press after the first successful one goes
                    // to updateLeave, for as long as this activity instance lives.
                    saved = true;
                    Toast.makeText(getApplicationContext(), "ត្រូវបានបង្កើតយោគជ័យ!!! ", Toast.LENGTH_LONG).show();
                    // The new caption marks that further presses edit the saved leave.
                    btnSave.setText("កែប្រែការសុំច្បាប់");

                }
            }
        });


        btnleaveHistory.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The history screen receives the same three extras this screen was started with.
                Intent intentHistory = new Intent(getApplicationContext(), Leave_HistoryActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentHistory.putExtra("employee_id", useridemp);
                intentHistory.putExtra("fName", fnameemp);
                intentHistory.putExtra("lName", lnameemp);
                startActivity(intentHistory);
            }
        });

        // create action when user click back button
        btnleaveback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Both buttons are matched by reference, so any other view passed in does nothing.
        if (v == btnStartDate) {

            // Get Current Date
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);


            DatePickerDialog dpd = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // The picker's month is zero-based, hence the +1; day 9 with
                            // monthOfYear 11 gives 09/12/ followed by the year.
                            txtstartleave.setText(String.format("%02d", dayOfMonth)
                                    + "/" + String.format("%02d", (monthOfYear + 1)) + "/" + year);
                        }
                    }, mYear, mMonth, mDay);
            dpd.show();
        }

        if (v == btnEndDate) {

            // Get Current Date
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);


            DatePickerDialog dpd = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // Padded like the start date: the same pick gives 05/03/ followed by
                            // the year.
                            txtendleave.setText(String.format("%02d", dayOfMonth)
                                    + "/" + String.format("%02d", (monthOfYear + 1)) + "/" + year);

                        }
                    }, mYear, mMonth, mDay);
            dpd.show();
        }

    }


    /**
     * Leave-type labels come from a separate DBHelper, and the spinner shows them in the order the
     * list returns them.
     */
    private void loadSpinnerData() {

        DBHelper db=new DBHelper(getApplicationContext());
        // Spinner Drop down elements
        List<String> labels = db.getAllLeaveType();

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, labels);

        // Drop down layout style - list view with radio button
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spLeaveType.setAdapter(dataAdapter);
        // When the employee already has a leave, its type is read into selectleave; the spinner
        // selection is left unchanged.
        if(dbAdapter.checkLeave(useridemp)){

            selectleave= dbAdapter.getLeavetype(useridemp);
            selectleave.split(" ");


        }

    }
    @Override
    public  void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The label is read from the adapter by position, so it is one of the strings returned by
        // getAllLeaveType.
        stLeaveType = parent.getItemAtPosition(position).toString();

        // Showing selected spinner item
        Toast.makeText(parent.getContext(), "បានជ្រើសរើស  ៖ " + stLeaveType, Toast.LENGTH_LONG).show();

    }

    /**
     * With nothing selected, stLeaveType keeps its previous value, or null if no item was ever
     * selected.
     */
    @Override
    public  void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the adapter opened in onCreate; the spinner data came from DBHelper, which is not
        // closed here.
        dbAdapter.close();
    }
}
