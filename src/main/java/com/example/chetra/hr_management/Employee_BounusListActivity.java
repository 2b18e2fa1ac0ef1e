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
 * Lists employees. Tapping a row opens the bonus screen for that employee.
 */
public class Employee_BounusListActivity extends Activity {
	ListView EmployeeList;
	DBAdapter dbAdapter;
	String useridemp;
	BootstrapButton btnBack;
	TextView EmployeeID_tv,EmployeeFname_tv,EmployeeLname_tv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.employee_bounus);
		dbAdapter = new DBAdapter(this);
		dbAdapter.open();
        EmployeeList = (ListView)findViewById(R.id.listEmployeeBounus);
		btnBack = (BootstrapButton)findViewById(R.id.btnEmployeeback_Bonus);
		listemployee();
        // Click event for single list row
		EmployeeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// The id and names are read from the tapped row's TextViews, so the id passed on is
			// the text that SimpleCursorAdapter bound from the "_id" column.
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id)
			{
				// Read the selected row's values from its TextViews
				EmployeeID_tv = (TextView)view.findViewById(R.id.listofemployee_id);
				EmployeeFname_tv = (TextView)view.findViewById(R.id.listofemployees_fname);
				EmployeeLname_tv = (TextView)view.findViewById(R.id.listofemployees_lname);
				String EmployeeID_val = EmployeeID_tv.getText().toString();
				String EmployeeFname_val = EmployeeFname_tv.getText().toString();
				String EmployeeLname_val = EmployeeLname_tv.getText().toString();
				// Open the bonus screen for the selected employee
				Intent modify_intent = new Intent(getApplicationContext(),
						Employee_BounusActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// These extra keys must match the ones Employee_BounusActivity reads with
				// getStringExtra.
				modify_intent.putExtra("employee_id", EmployeeID_val);
				modify_intent.putExtra("fName", EmployeeFname_val);
				modify_intent.putExtra("lName", EmployeeLname_val);
				startActivity(modify_intent);

			}
		});

		btnBack.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				finish();
			}
		});
	}   // End of onCreate method

	//-----listemployee method description-----------//
	// List all of items information from DB to list //
	//----------------------------------------------//
	public void listemployee()
	{
		dbAdapter.open();
		// The from and to arrays below are paired by position: "_id" goes to listofemployee_id,
		// and so on down to "image" going to imageView. Both arrays must keep the same length and
		// order.
		Cursor cursor = dbAdapter.readEmployees();
		// The array of database column name
		String[] from = new String[]{"_id", "fName",
				"lName","gender","tel","image"};
		// The array of list view ID
		int[] to = new int[]{R.id.listofemployee_id, R.id.listofemployees_fname,
				R.id.listofemployees_lname, R.id.listofemployees_gender,
				R.id.listofemployees_tel,R.id.imageView};
		// Preparation to combine the array of column name to list view with the array ID
		SimpleCursorAdapter adapter1 = new SimpleCursorAdapter(Employee_BounusListActivity.this, R.layout.employee_item,
				cursor, from, to);
		adapter1.notifyDataSetChanged();
		//finally bind our list to ListView adapter
		EmployeeList.setAdapter(adapter1);
		dbAdapter.close();
	} // End listemployee method
}
