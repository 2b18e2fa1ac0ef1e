/*
 * Registers a new login account: onCreate opens the shared DBAdapter, fills the permission
 * dropdown from DBHelper and wires five buttons, and the spinner callback stores the chosen
 * permission label in a field for the Done handler to read. Done checks the three text fields,
 * compares the password with its repeat, asks the database whether the name already exists and
 * only then inserts the user with the permission looked up from that label. The adapter opened in
 * onCreate is the one every handler uses, and onDestroy closes it.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

import java.util.List;

public class UserloginActivity extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    Spinner spinneruserpermission;
    BootstrapButton btnAddUser, btnListUser, btnBackUser, btnCancelUser, btnDonceUser;
    BootstrapEditText username, password, repassword;
    String idper; //permission id
    DBAdapter dbAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        /*create database*/
        dbAdapter=new DBAdapter(this);
        // The adapter is opened before any listener is attached, so every later call in the Done
        // handler runs against an open database.
        dbAdapter.open();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userlogin);

        //dropdown permission
        spinneruserpermission=(Spinner) findViewById(R.id.spinner_userpermission);
        // The listener is set before the adapter is attached in loadSpinnerData, so the spinner's
        // first automatic selection already reaches onItemSelected and fills label.
        spinneruserpermission.setOnItemSelectedListener(this);
        loadSpinnerData();

        btnAddUser = (BootstrapButton) findViewById(R.id.btnUserloginsadd);
        btnListUser = (BootstrapButton) findViewById(R.id.btnUserloginlist);
        btnBackUser = (BootstrapButton) findViewById(R.id.btnUserloginback);
        btnCancelUser = (BootstrapButton) findViewById(R.id.btnUserloginCancel);
        btnDonceUser = (BootstrapButton) findViewById(R.id.btnUserloginDonce);
        username= (BootstrapEditText) findViewById(R.id.txtUserlogin_Username);
        password= (BootstrapEditText) findViewById(R.id.txtUserlogin_Password);
        repassword=(BootstrapEditText) findViewById(R.id.txtUserlogin_RePassword);

        btnAddUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts this same screen as a fresh instance with empty fields; finish()
                // removes the current one so only one copy stays on the stack.
                Intent intentAdd = new Intent(UserloginActivity.this, UserloginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentAdd);
                finish();
            }
        });

        btnListUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentList = new Intent(UserloginActivity.this, Userlogin_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentList);
                finish();
            }
        });

        btnBackUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No finish() here; if MainActivity is already in the task,
                // FLAG_ACTIVITY_CLEAR_TOP closes the activities above it, including this one.
                Intent intentmain = new Intent(UserloginActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentmain);
            }
        });

        btnCancelUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearUserlogin();
            }
        });

        btnDonceUser.setOnClickListener(new View.OnClickListener() {
            // perform action if a button is clicked
            @Override
            public void onClick(View v) {

               String user_name= username.getText().toString();
               String user_password=password.getText().toString();
               String user_repassword=repassword.getText().toString();
               // The permission level comes from the label last stored by onItemSelected; it is
               // looked up before any validation, even when the input is later rejected.
               String user_permisstion= dbAdapter.getlevelpermission(label);

               // This check is separate from the one below, so an empty name sets the error here
               // and the else branch also runs, which shows a second toast.
               if (user_name.equals("")){
                   username.setError("សូមបំពេញអោយបានត្រឹមត្រូវ ");
                   Toast.makeText(getApplicationContext(),"សូមបំពេញអោយបានត្រឹមត្រូវ ",Toast.LENGTH_LONG).show();
               }
               // The account is created only when all three fields are non-empty, the two
               // passwords match and checkname reports no existing user with that name.
               if (!user_name.equals("")&&!user_password.equals("") &&!user_repassword.equals("")){

                   if(!user_password.equals(user_repassword)){
                       Toast.makeText(getApplicationContext(),"ផ្ទៀងផ្ទាត់លេខសំងាត់ម្តងទៀត!!!",Toast.LENGTH_LONG).show();
                   }
                   else if(dbAdapter.checkname(user_name)) {
                       Toast.makeText(getApplicationContext(), "គណនីនេះមានប្រើប្រាស់ហើយ!!! ", Toast.LENGTH_LONG).show();
                       // On a duplicate name all three fields are cleared, not just the name.
                       clearUserlogin();
                   }
                    else {
                       dbAdapter.insertUser(user_name, user_password, user_permisstion);
                       Toast.makeText(getApplicationContext(), "គណនីរបស់អ្នកត្រូវបានបង្កើតយោគជ័យ!!! ", Toast.LENGTH_LONG).show();
                       clearUserlogin();
                   }

               }else {
                   username.setError("សូមបំពេញអោយបានត្រឹមត្រូវ ");
                   password.setError("សូមបំពេញអោយបានត្រឹមត្រូវ ");
                   repassword.setError("សូមបំពេញអោយបានត្រឹមត្រូវ ");
                   Toast.makeText(getApplicationContext(),"ចូរបំពេញអោយបានត្រឹមត្រូវ!!!",Toast.LENGTH_LONG).show();
               }
            }
        });
    }

    /*clear value*/
    public void clearUserlogin(){
        username.setText("");
        password.setText("");
        repassword.setText("");
    }

    /*dropdown permission stage*/
    private void loadSpinnerData() {
        // Labels are read through a separate DBHelper rather than the open dbAdapter, and the list
        // order sets the spinner positions that onItemSelected turns into ids.
        DBHelper db = new DBHelper(getApplicationContext());
        List<String> labels = db.getAllLabels();

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, labels);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinneruserpermission.setAdapter(dataAdapter);
    }
    /**
     * Holds the text of the selected spinner item; it stays null until onItemSelected has run
     * once.
     */
    String label;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // An ArrayAdapter uses the position as the item id, so this gives a 1-based number:
        // picking the first label yields 1, the third yields 3.
        long idp=parent.getItemIdAtPosition(position)+1;
        idper=String.valueOf(idp);
        label = parent.getItemAtPosition(position).toString();
        Toast.makeText(parent.getContext(), "ជ្រើសរើស យក:" + label+" "+idp, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the adapter opened in onCreate, after super.onDestroy().
        dbAdapter.close();
    }
}
