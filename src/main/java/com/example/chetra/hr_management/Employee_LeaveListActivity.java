package com.example.chetra.hr_management;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;

/**
 * Lists employees. Tapping one opens Employee_LeaveActivity to add a leave for that employee.
 */
public class Employee_LeaveListActivity extends Activity {
    BootstrapButton btnHome;
    ListView EmployeeList;
    TextView EmployeeID_tv, EmployeeFname_tv, EmployeeLname_tv;

    DBAdapter dbAdapter;

    String useridemp, userpermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_leave);

        //get string data form main activity
        Intent i = getIntent();
        // This screen reads the keys user_id and permission_id, not the employee_id key that the
        // other screens pass.
        useridemp = i.getStringExtra("user_id");
        userpermission = i.getStringExtra("permission_id");

        dbAdapter = new DBAdapter(this);
        //open database
        dbAdapter.open();
        // asign values to UI element
        EmployeeList = (ListView) findViewById(R.id.listEmployeeleave);
        btnHome = (BootstrapButton) findViewById(R.id.btnEmployeeback_modify);

        // get data from list view
        listemployee();

        // for back button
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        EmployeeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // create object from UI components
                EmployeeID_tv = (TextView) view.findViewById(R.id.listofemployee_id);
                // Names are read from the row's text views, so they are passed on exactly as
                // displayed.
                EmployeeFname_tv = (TextView) view.findViewById(R.id.listofemployees_fname);
                EmployeeLname_tv = (TextView) view.findViewById(R.id.listofemployees_lname);

                // create variable to store value from model
                String EmployeeID_val = EmployeeID_tv.getText().toString();
                String EmployeeFname_val = EmployeeFname_tv.getText().toString();
                String EmployeeLname_val = EmployeeLname_tv.getText().toString();


                // create intent with name and destination
                Intent modify_intent = new Intent(getApplicationContext(), Employee_LeaveActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // put value on intent
                modify_intent.putExtra("employee_id", EmployeeID_val);
                modify_intent.putExtra("fName", EmployeeFname_val);
                modify_intent.putExtra("lName", EmployeeLname_val);
                // leave_id must always be sent. Employee_LeaveActivity calls equals on it, and an
                // empty value selects its new-leave branch.
                modify_intent.putExtra("leave_id","");

                // start activity with name
                startActivity(modify_intent);

            }
        });

    }

    // get data from database and store to list view

    public void listemployee() {
        dbAdapter.open();
        // No search text is passed here, unlike the contract list. The column names must exist in
        // this cursor, including _id.
        Cursor cursor = dbAdapter.readEmployees();
        // create variable to store field values
        String[] from = new String[]{"_id", "fName", "lName", "gender", "tel", "image"};
        // create variable ti store UI element value
        int[] to = new int[]{R.id.listofemployee_id, R.id.listofemployees_fname, R.id.listofemployees_lname,
                R.id.listofemployees_gender, R.id.listofemployees_tel, R.id.imageView};
        // create object for store data to list view
        SimpleCursorAdapter adapter1 = new SimpleCursorAdapter(this, R.layout.employee_item, cursor,
                from, to);
        adapter1.notifyDataSetChanged();
        EmployeeList.setAdapter(adapter1);
        dbAdapter.close();

    }
}
