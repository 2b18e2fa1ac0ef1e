package com.example.chetra.hr_management;

import android.app.Activity;
import android.content.Context;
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
 * Main employee list with add, reload and back buttons. Tapping a row opens
 * Employee_ModifyActivity.
 */
public class Employee_ListActivity extends Activity {
    final Context context = this;
    BootstrapButton btnAddEmployee_List, btnListEmployee_List, btnBackEmployee_List;
    ListView EmployeeList;
    TextView EmployeeID_tv, EmployeeFname_tv, EmployeeLname_tv, EmployeeEmail_tv, EmployeeDob_tv,
            EmployeeTel_tv, EmployeeGender_tv, EmployeeAddress_tv, EmployeePob_tv;
    DBAdapter dbAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The adapter is created before super.onCreate and before listemployee uses it.
        // listemployee opens it for its query, and onDestroy closes it.
        dbAdapter = new DBAdapter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_list);
        // get elements from activity
        EmployeeList = (ListView) findViewById(R.id.listEmployee);
        btnAddEmployee_List = (BootstrapButton) findViewById(R.id.btnEmployeeadd_list);
        btnListEmployee_List = (BootstrapButton) findViewById(R.id.btnEmployeelist_list);
        btnBackEmployee_List = (BootstrapButton) findViewById(R.id.btnEmployeeback_list);

        // get data from data base and store to list view
        listemployee();

        // open database
        dbAdapter.open();
        // for add new employees
        btnAddEmployee_List.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // create intent with name and destination
                Intent intentMain = new Intent(getApplicationContext(), EmployeeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // start activity with name
                startActivity(intentMain);
            }
        });

        // for listing all data
        btnListEmployee_List.setOnClickListener(new View.OnClickListener() {
            // Starts this same activity with FLAG_ACTIVITY_CLEAR_TOP. In standard launch mode the
            // current instance is finished and recreated, so the query runs again.
            @Override
            public void onClick(View v) {
                // create intent with name and destination
                Intent intentMain = new Intent(getApplicationContext(), Employee_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // start activity with name
                startActivity(intentMain);
            }
        });

        // back button
        btnBackEmployee_List.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // click listener for list view to modify data in database
        EmployeeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Only the id text of the tapped row is passed. The modify screen receives no name
            // extras.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // create object from UI components
                EmployeeID_tv = (TextView) view.findViewById(R.id.listofemployee_id);

                // create variable to store value from model
                String empid = EmployeeID_tv.getText().toString();

                // create intent with name and destination
                Intent intentMain = new Intent(getApplicationContext(), Employee_ModifyActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // put value on intent
                intentMain.putExtra("employee_id", empid);
                // start activity with name
                startActivity(intentMain);

            }
        });


    }

    // get data from database and store to list view


    public void listemployee() {
        dbAdapter.open();
        // Ten columns map to ten views by position. Adding a column needs a view id at the same
        // index in to, and every name must exist in the cursor, including _id.
        Cursor cursor = dbAdapter.readEmployees();
        // create variable to store field values
        String[] from = new String[]{"_id", "fName", "lName", "gender", "dob", "pob", "tel", "email", "address", "image"};
        // create variable ti store UI element value
        int[] to = new int[]{R.id.listofemployee_id, R.id.listofemployees_fname, R.id.listofemployees_lname,
                R.id.listofemployees_gender, R.id.listofemployees_dob, R.id.listofemployees_pob, R.id.listofemployees_tel,
                R.id.listofemployees_email, R.id.listofemployees_address, R.id.imageView};
        // create object for store data to list view
        SimpleCursorAdapter adapter1 = new SimpleCursorAdapter(this, R.layout.employee_item, cursor,
                from, to);
        adapter1.notifyDataSetChanged();
        EmployeeList.setAdapter(adapter1);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((SimpleCursorAdapter) EmployeeList.getAdapter()).getCursor().close();
        dbAdapter.close();
    }
}
