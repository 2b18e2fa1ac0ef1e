/*
 * A form that creates a login account from a username, a password typed twice, and a permission
 * chosen in a spinner. The spinner is filled from DBHelper.getAllLabels. Each selection stores the
 * chosen label and a derived id in fields that the save handler reads later. On Save, the label is
 * turned into a permission value through getlevelpermission. The handler then requires all three
 * text fields to be filled, the two passwords to match, and checkname to report the username as
 * absent before it calls insertUser. The database adapter is opened when the view is created and
 * closed in onDestroyView.
 */
package com.example.chetra.hr_management;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

import java.util.List;

public class SettingAdmin_UserFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {
    BootstrapButton btnBackUser, btnListUser, btnAddUser, btnCancelUser, btnDonceUser;
    Spinner spinneruserpermission;
    BootstrapEditText username, password, repassword;
    DBAdapter dbAdapter;
    /**
     * Set by onItemSelected: label holds the selected spinner text and idper the derived id as a
     * string. Both stay null until the spinner reports a selection.
     */
    String label,idper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        dbAdapter = new DBAdapter(getActivity());

        dbAdapter.open();

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.userlogin,container,false);

        spinneruserpermission = (Spinner) rootView.findViewById(R.id.spinner_userpermission);


        // Lets the selection callbacks below keep label and idper in step with the spinner.
        spinneruserpermission.setOnItemSelectedListener(this);
        loadSpinnerData();

        btnAddUser = (BootstrapButton) rootView.findViewById(R.id.btnUserloginsadd);
        btnListUser = (BootstrapButton) rootView.findViewById(R.id.btnUserloginlist);
        btnBackUser = (BootstrapButton) rootView.findViewById(R.id.btnUserloginback);
        btnCancelUser = (BootstrapButton) rootView.findViewById(R.id.btnUserloginCancel);
        btnDonceUser = (BootstrapButton) rootView.findViewById(R.id.btnUserloginDonce);

        username = (BootstrapEditText) rootView.findViewById(R.id.txtUserlogin_Username);
        password = (BootstrapEditText) rootView.findViewById(R.id.txtUserlogin_Password);
        repassword = (BootstrapEditText) rootView.findViewById(R.id.txtUserlogin_RePassword);


        // Event on user list Button
        btnListUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentList = new Intent(SettingAdmin_UserFragment.this.getActivity(), Userlogin_ListActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentList);
            }
        });

        btnCancelUser.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                clearUserlogin();

            }
        });

        //Button Save on user
        btnDonceUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String user_name = username.getText().toString();
                String user_password = password.getText().toString();
                String user_repassword = repassword.getText().toString();

                // The permission value is looked up from the label selected at the moment Save is
                // clicked, before any validation runs.
                String user_permisstion = dbAdapter.getlevelpermission(label);


                 if (user_name.equals("")) {
                    Toast.makeText(SettingAdmin_UserFragment.this.getActivity(), "សូមបំពេញអោយបានត្រឹមត្រូវ ", Toast.LENGTH_LONG).show();
                }
                // If any of the three fields is empty, the save is blocked.
                if ((user_name.equals("")||user_password.equals("")||user_repassword.equals(""))){
                     Toast.makeText(SettingAdmin_UserFragment.this.getActivity(), "ចូរបំពេញអោយបានត្រឹមត្រូវ!!!", Toast.LENGTH_LONG).show();
                } else {
                     // The password must match the retyped copy exactly, since String.equals is
                     // case-sensitive.
                     if(!user_password.equals(user_repassword)){
                         Toast.makeText(SettingAdmin_UserFragment.this.getActivity(), "\u1795\u17d2\u1791\u17c0\u1784\u1795\u17d2\u1791\u17b6\u178f\u17cb\u179b\u17c1\u1781\u179f\u17c6\u1784\u17b6\u178f\u17cb\u1798\u17d2\u178f\u1784\u1791\u17c0\u178f!!!", Toast.LENGTH_LONG).show();
                     }else{
                         // A true result from checkname means the username is taken, so the form
                         // is cleared and nothing is inserted.
                         if (dbAdapter.checkname(user_name) == true) {
                             Toast.makeText(SettingAdmin_UserFragment.this.getActivity(), "គណនីនេះមានប្រើប្រាស់ហើយ!!! ", Toast.LENGTH_LONG).show();
                             clearUserlogin();
                         } else {
                             // Reached only when all fields are filled, the passwords match and
                             // the name is unused.
                             dbAdapter.insertUser(user_name, user_password, user_permisstion);
                             Toast.makeText(SettingAdmin_UserFragment.this.getActivity(), "គណនីរបស់អ្នកត្រូវបានបង្កើតយោគជ័យ!!! ", Toast.LENGTH_LONG).show();
                             clearUserlogin();
                    }
                }


            }
        }
        });
        return rootView;
    }

    /**
     * Builds the spinner's entries from DBHelper.getAllLabels, using a separate DBHelper rather
     * than the fragment's DBAdapter. The order of the returned list decides the positions later
     * passed to onItemSelected.
     */
    private void loadSpinnerData() {
        // database handler
        DBHelper db = new DBHelper(getActivity());
        // Spinner Drop down elements
        List<String> labels = db.getAllLabels();
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, labels);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinneruserpermission.setAdapter(dataAdapter);

    }

    public void clearUserlogin() {
        username.setText("");
        password.setText("");
        repassword.setText("");
    }

    /**
     * Required by View.OnClickListener. The buttons use their own anonymous listeners, so this
     * method does nothing.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // On selecting a spinner item
        long idp = parent.getItemIdAtPosition(position)+1;
        idper =String.valueOf(idp);
        label = parent.getItemAtPosition(position).toString();
        // Showing selected spinner item
        Toast.makeText(parent.getContext(), "ជ្រើសរើស យក:" + label +" "+idp, Toast.LENGTH_LONG).show();

    }

    /**
     * Leaves label and idper at their last values when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the adapter that onCreateView opened.
        dbAdapter.close();
    }
}
