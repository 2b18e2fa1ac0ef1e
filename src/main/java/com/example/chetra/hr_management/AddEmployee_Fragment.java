/*
 * Collects an employee's names, gender, date of birth, province, phone, email, address and photo,
 * and saves them with DBAdapter.insertEmployees. State is shared between callbacks: the spinner
 * listener sets item, onActivityResult sets picturePath, and the Done handler reads both. The
 * adapter is opened once in onCreateView and closed in onDestroyView, so every insert relies on
 * that order. Each new employee gets a username built from the names, permission id 2 and a fixed
 * default password. The ids taken from the host activity's intent are handed back unchanged when
 * the back button opens LoginActivity.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

import java.util.Calendar;

public class AddEmployee_Fragment extends Fragment {
    //for database
    DBAdapter dbAdapter;

    //for views
    BootstrapEditText fName, lName, gender, dob, pob, tel, email, address;
    BootstrapButton btnAddEmployee, btnListEmployee, btnBackEmployee, btnAddEmployees, btnDOBEmployees,btnImg,btnCancel;

    //for gender
    private RadioGroup radioSexGroup;
    /**
     * Reassigned on each Done click to whichever radio button is checked at that moment.
     */
    private RadioButton radioSexButton;

    //for date of birth get user clendar
    private int mYear, mMonth, mDay;

    //for image
    private static int RESULT_LOAD_IMAGE = 1;
    ImageView imageView;
    /**
     * File path of the chosen image. It is null until a pick succeeds, and clearEmployee sets it
     * back to null so the next employee does not reuse the photo.
     */
    String picturePath;

    //ids received from the launching intent
    String useridemp;
    String useridpermiss;

    // for province spinner
    Spinner spProvince;
    ArrayAdapter<String> adapterBusinessType;
    /**
     * Text of the last spinner selection, saved as the province; it is null until onItemSelected
     * fires.
     */
    String item;

@Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //database
        dbAdapter = new DBAdapter(getActivity());
        // Opened once per view creation and closed in onDestroyView. Every Done click reuses this
        // connection.
        dbAdapter.open();


        View rootView = inflater.inflate(R.layout.employee, container, false);
        
        //receive user id
        Intent i = getActivity().getIntent();
        useridemp = i.getStringExtra("user_id");
        useridpermiss = i.getStringExtra("permission_id");
        

        //spinner in employee interface
        spProvince = (Spinner) rootView.findViewById(R.id.spProvince);


        //Set event
        spProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                //get selected item from spiner
                item = adapter.getItemAtPosition(position).toString();
                Toast.makeText(getActivity(), "ជ្រើសរើសយកខេត្ត : " + item, Toast.LENGTH_LONG).show();
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });


        //button
        btnAddEmployee = (BootstrapButton) rootView.findViewById(R.id.btnAddsEmployee);
        btnListEmployee = (BootstrapButton) rootView.findViewById(R.id.btnListsEmployee);
        btnBackEmployee = (BootstrapButton) rootView.findViewById(R.id.btnBacksEmployee);
        btnCancel = (BootstrapButton) rootView.findViewById(R.id.btnCancel);
        btnAddEmployees = (BootstrapButton) rootView.findViewById(R.id.btnDonce);
        btnDOBEmployees = (BootstrapButton) rootView.findViewById(R.id.btnDateOfBirth);
        btnImg = (BootstrapButton) rootView.findViewById(R.id.btnAddImage);
        imageView = (ImageView) rootView.findViewById(R.id.imgEmployee);


        //EditText
        fName = (BootstrapEditText) rootView.findViewById(R.id.fnametxt);
        lName = (BootstrapEditText) rootView.findViewById(R.id.lnametxt);
        gender = (BootstrapEditText) rootView.findViewById(R.id.gendertxt);
        dob = (BootstrapEditText) rootView.findViewById(R.id.dobtxt);
        pob = (BootstrapEditText) rootView.findViewById(R.id.pobtxt);
        tel = (BootstrapEditText) rootView.findViewById(R.id.teltxt);
        email = (BootstrapEditText) rootView.findViewById(R.id.emailtxt);
        address = (BootstrapEditText) rootView.findViewById(R.id.addresstxt);
        radioSexGroup = (RadioGroup) rootView.findViewById(R.id.radioSex);

        // Set button Date of Birth Employee
        btnDOBEmployees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Calendar.getInstance gives the current date in the default time zone.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // set day of month , month and year value in the edit text
                        dob.setText(String.format("%02d", dayOfMonth) + "/"
                                + String.format("%02d", monthOfYear + 1) + "/" + year);
                    }
                }, mYear, mMonth, mDay);
                dpd.show();
            }
        });
        btnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Opens a picker over the shared image store, and the chosen item comes back
                // through onActivityResult.
                Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, RESULT_LOAD_IMAGE);

            }
        });

        //button Add Employee
        btnAddEmployees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //for username
                String username;


                //for permission
                int permissionid = 2;
                //for password
                String password = "12345";


                //receive datatype
                String fNames, lNames, Gender, Dob, Tel, Email, Address;
                fNames = fName.getText().toString();
                lNames = lName.getText().toString();
                // Names are joined without a separator, so "Ann" and "Lee" give "AnnLee".
                username = fNames + lNames;
                Dob = dob.getText().toString();
                Tel = tel.getText().toString();
                Email = email.getText().toString();
                Address = address.getText().toString();

                //get selected radio button from radio group
                int selectedId = radioSexGroup.getCheckedRadioButtonId();
                // find the radiobutton by returned id
                radioSexButton = (RadioButton) rootView.findViewById(selectedId);
                Gender = radioSexButton.getText().toString();


                //check blank
                if (fNames.equals("") && lNames.equals("") && Tel.equals("")) {
                    fName.setError("សូមបំពេញអោយបានគ្រប់ចំនុច!!!");
                    lName.setError("សូមបំពេញអោយបានគ្រប់ចំនុច!!!");
                    tel.setError("សូមបំពេញអោយបានគ្រប់ចំនុច!!!");
                } else if (fNames.equals("")) {
                    fName.setError("សូមបំពេញអោយបានគ្រប់ចំនុច!!!");
                } else if (lNames.equals("")) {
                    lName.setError("សូមបំពេញអោយបានគ្រប់ចំនុច!!!");
                } else if (Tel.equals("")) {
                    tel.setError("សូមបំពេញអោយបានគ្រប់ចំនុច!!!");
                    Toast.makeText(getActivity(), "សូមបំពេញអោយបានគ្រប់ចំនុច\u200b !!!", Toast.LENGTH_LONG).show();
                } else {
                    // picturePath is null if no image has been picked since the fragment was
                    // created or the form was last cleared. item is null if the spinner never
                    // reported a selection.
                    dbAdapter.insertEmployees(username, fNames, lNames, Gender, Dob, item, Tel, Email, Address, permissionid, password,picturePath);
                    Toast.makeText(getActivity(), "ការបន្ថែមបុគ្គលិកបានជោគជ័យ!!! ", Toast.LENGTH_LONG).show();
                    // Reset after a successful insert so the photo path and fields start empty for
                    // the next entry.
                    clearEmployee();

                }
            }
        });
        // Set button list employee
        btnListEmployee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing
                // Employee_ListActivity in the task instead of stacking another copy.
                Intent intentlist = new Intent(getActivity(), Employee_ListActivity.class).setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentlist);
            }
        });

        // Set button back employee
        btnBackEmployee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intents = new Intent(getActivity(), LoginActivity.class).setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Returns the ids this fragment received so LoginActivity gets the same values.
                intents.putExtra("user_id",useridemp);
                intents.putExtra("permission_id",useridpermiss);
                startActivity(intents);
            }
        });
        return rootView;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks, other request codes and results without data are ignored, so
        // picturePath keeps its previous value.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // Asks the content resolver for the DATA column of the chosen URI and reads the file
            // path from the first row.
            Cursor cursor = getActivity().getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            picturePath = cursor.getString(columnIndex);
            cursor.close();

            // Decodes the file at that path for the preview and shows the path in a toast.
            imageView.setImageBitmap(BitmapFactory.decodeFile(picturePath));
            Toast.makeText(getActivity(),picturePath,Toast.LENGTH_LONG).show();

        }
    }

    //Clear elements
    public void clearEmployee() {
        fName.setText("");
        lName.setText("");
        gender.setText("");
        dob.setText("");
        pob.setText("");
        tel.setText("");
        email.setText("");
        address.setText("");
        // Moves the spinner back to its first entry; item changes only if the selection callback
        // fires.
        spProvince.setSelection(0);
        imageView.setImageBitmap(null);
        picturePath = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the connection opened in onCreateView.
        dbAdapter.close();
    }
}
