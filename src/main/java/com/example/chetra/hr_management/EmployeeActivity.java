/*
 * Collects a new employee's details from eight text fields and stores them through a DBAdapter
 * that is opened in onCreate and closed in onDestroy. The save button builds a username from the
 * first and last names, inserts the record with a fixed permission id and password, shows a toast
 * and empties the form. The cancel button only empties the form. Two other buttons leave for the
 * employee list or the login screen and finish this activity.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

public class EmployeeActivity extends Activity {
    DBAdapter dbAdapter;
    BootstrapButton btnAddEmployee, btnListEmployee, btnAddEmployees, btnBackEmployee, btnCancel;
    BootstrapEditText fName, lName, gender, dob, pob, tel, email, address;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The adapter is opened before any listener is attached, so every button handler can use
        // it, and it stays open until onDestroy closes it.
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee);
        btnAddEmployee = (BootstrapButton) findViewById(R.id.btnAddsEmployee);
        btnListEmployee = (BootstrapButton) findViewById(R.id.btnListsEmployee);
        btnBackEmployee = (BootstrapButton) findViewById(R.id.btnBacksEmployee);
        btnCancel = (BootstrapButton) findViewById(R.id.btnCancel);
        btnAddEmployees = (BootstrapButton) findViewById(R.id.btnDonce);

        fName = (BootstrapEditText) findViewById(R.id.fnametxt);
        lName = (BootstrapEditText) findViewById(R.id.lnametxt);
        gender = (BootstrapEditText) findViewById(R.id.gendertxt);
        dob = (BootstrapEditText) findViewById(R.id.dobtxt);
        pob = (BootstrapEditText) findViewById(R.id.pobtxt);
        tel = (BootstrapEditText) findViewById(R.id.teltxt);
        email = (BootstrapEditText) findViewById(R.id.emailtxt);
        address = (BootstrapEditText) findViewById(R.id.addresstxt);


        btnListEmployee.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // CLEAR_TOP removes any activities above an existing list screen in the task, and
                // the finish call drops this form so that back does not return to it.
                Intent intentList = new Intent(EmployeeActivity.this, Employee_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentList);
                finish();
            }
        });

        btnBackEmployee.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intentBack = new Intent(EmployeeActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentBack);
                finish();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
              clearEmployee();
            }
        });

        btnAddEmployees.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                String fNames = fName.getText().toString();
                String lNames = lName.getText().toString();
                // The username is the two names joined with no separator, so "Ann" and "Lee" give
                // "AnnLee", and two employees with the same names get the same username.
                String username = fNames+lNames;

                String Gender = gender.getText().toString();
                String Dob = dob.getText().toString();
                String Pob = pob.getText().toString();
                String Tel = tel.getText().toString();
                String Email = email.getText().toString();
                String Address = address.getText().toString();
                int permissionid=2;
                String password="12345";
                // Only the first name is checked; every other field, including the last name, may
                // be saved empty.
                if(fNames.equals(""))
                {
                    Toast.makeText(getApplicationContext(), "សូមបំពេញអោយបានគ្រប់ចំនុច !!!",
                            Toast.LENGTH_LONG).show();
                }
                else{
                    // The permission id and password are the same for every employee added here,
                    // and the last argument is passed as an empty string.
                    dbAdapter.insertEmployees(username,fNames,lNames,Gender,Dob,Pob,Tel,Email,Address,permissionid,password, "");
                    Toast.makeText(getApplicationContext(), "ការបន្ថែមបុគ្គលិកបានជោគជ័យ!!! ",
                            Toast.LENGTH_LONG).show();
                    // Clearing after a successful insert readies the form for the next employee,
                    // and pressing save again on the emptied form only shows the warning toast.
                    clearEmployee();
                }
            }
        });


    }  // end onCreate
    /**
     * Resets all eight input fields to empty text; the cancel button and the successful save path
     * both call it.
     */
    public void clearEmployee()
    {
        fName.setText("");
        lName.setText("");
        gender.setText("");
        dob.setText("");
        pob.setText("");
        tel.setText("");
        email.setText("");
        address.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the open in onCreate, so the adapter lives exactly as long as this activity.
        dbAdapter.close();
    }
}
