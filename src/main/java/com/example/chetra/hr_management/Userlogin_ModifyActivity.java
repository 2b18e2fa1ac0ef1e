/*
 * Lets a user edit or delete one login record whose values arrive as extras on the launching
 * intent. onCreate opens the shared DBAdapter, fills the permission spinner from DBHelper labels,
 * copies the extras into fields and wires the buttons. onClick reads those fields for the update
 * and delete buttons, while onItemSelected rewrites the permission string idper that an update
 * passes on. Each action first re-checks the stored username and password with DBAdapter.Login
 * and, if that fails, with LoginEmployee, and the one that succeeds picks which of two update or
 * delete methods runs. The adapter stays open for the activity's life and is closed in onDestroy.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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

public class Userlogin_ModifyActivity extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * The username box is prefilled from the extras, the current password must equal the password
     * extra, and the last two must be non-empty and equal to each other before an update is
     * written.
     */
    BootstrapEditText LoginuserUserName_modify, LoginuserCurrencPassword_modify,LoginuserNewPassword_modify, LoginuserReNewPassword_modify;

    BootstrapButton btnUpdateLoginuser_modify, btnDeleteLoginuser_modify,
            btnAddLoginuser_modify, btnListLoginuser_modify, btnBackLoginuser_modify;

    /**
     * setUsernameold snapshots the prefilled username in onCreate and setUsernamenew takes the
     * box's text at each update click.
     */
    String setUsernamenew, setUsernameold;
    /**
     * Parsed from the user_id extra on the Login path; kept as a field so the delete dialog's
     * listener can read it after onClick returns.
     */
    long userlogin_id;
    /**
     * Parsed from the employee_id extra on the LoginEmployee path, read later by the employee
     * delete listener.
     */
    long userlogine_id;
    Spinner spinneruserpermission_modify;
    DBAdapter dbAdapter;
    /**
     * idp is the permission number chosen in the spinner; idper is its string form and is the
     * value both update methods receive.
     */
    long idp;
    String idper,label;
    /**
     * Raw extras from the launching intent; username and password serve both as the credentials
     * for the Login checks and as the value the typed current password is compared against.
     */
    String userloings_id, userloings_username, userloings_passowrd,userloings_permission,userloingse_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userlogin_modify);
        dbAdapter=new DBAdapter(this);
        // Opened before any click can query it and kept open until onDestroy.
        dbAdapter.open();

        // Spinner Drop down elements
        spinneruserpermission_modify = (Spinner) findViewById(R.id.spinner_userpermission_modify);
        spinneruserpermission_modify.setOnItemSelectedListener(this);
        // Labels are loaded in DBHelper's order, and onItemSelected turns a list position into a
        // permission number, so that order decides which number is stored.
        loadSpinnerData();

        btnAddLoginuser_modify = (BootstrapButton) findViewById(R.id.btnUserloginadd_modify);
        btnListLoginuser_modify = (BootstrapButton) findViewById(R.id.btnUserloginlist_modify);
        btnBackLoginuser_modify = (BootstrapButton) findViewById(R.id.btnUserloginback_modify);
        btnUpdateLoginuser_modify = (BootstrapButton) findViewById(R.id.update_bt_userlogin);
        btnDeleteLoginuser_modify = (BootstrapButton) findViewById(R.id.delete_bt_userlogin);

        LoginuserUserName_modify = (BootstrapEditText) findViewById(R.id.edit_Userlogin_name);

        LoginuserCurrencPassword_modify = (BootstrapEditText) findViewById(R.id.edit_Userlogin_oldpassword);
        LoginuserNewPassword_modify = (BootstrapEditText) findViewById(R.id.edit_Userlogin_newpassword);
        LoginuserReNewPassword_modify = (BootstrapEditText) findViewById(R.id.edit_Userlogin_renewpassword);



        // get value from previous intent :
        Intent i = getIntent();

        userloings_id = i.getStringExtra("user_id");
        userloingse_id = i.getStringExtra("employee_id");
        userloings_username = i.getStringExtra("username");
        userloings_passowrd = i.getStringExtra("password");
        userloings_permission = i.getStringExtra("permission_id");
        // Seeded with the extra so an update keeps the existing permission unless a spinner
        // selection replaces it.
        idper = userloings_permission;

        // A plain string comparison: only the exact text "1" keeps the spinner visible; "2", "01"
        // or " 1" all hide it.
        if (!userloings_permission.equals("1")){

            spinneruserpermission_modify.setVisibility(View.GONE);


        }



        LoginuserUserName_modify.setText(userloings_username);
        setUsernameold=LoginuserUserName_modify.getText().toString();



        // handle click on buttons
        btnUpdateLoginuser_modify.setOnClickListener(this);
        btnDeleteLoginuser_modify.setOnClickListener(this);

        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of the target in the back stack and
        // drops the activities above it instead of stacking another copy.
        btnAddLoginuser_modify.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starting a new Intent
                Intent intentMain = new Intent(Userlogin_ModifyActivity.this.getApplicationContext(),
                        UserloginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intentMain);

            }
        });

        btnListLoginuser_modify.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starting a new Intent
                Intent intentMain = new Intent(Userlogin_ModifyActivity.this.getApplicationContext(),
                        Userlogin_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intentMain);

            }
        });

        // Back goes to MainActivity the same way, clearing whatever sits above it.
        btnBackLoginuser_modify.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starting a new Intent
                Intent intentMain = new Intent(
                        Userlogin_ModifyActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intentMain);

            }
        });
    }

    /**
     * Only the update and delete buttons are bound to this listener; the other buttons have their
     * own anonymous listeners.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.update_bt_userlogin:
                 String userloingUserName_upd = LoginuserUserName_modify.getText().toString();
                 String userloingOldPassword_upd = LoginuserCurrencPassword_modify.getText().toString();
                 String userloingNewPassword_upd = LoginuserNewPassword_modify.getText().toString();
                 String userloingReNewPassword_upd = LoginuserReNewPassword_modify.getText().toString();

                setUsernamenew=LoginuserUserName_modify.getText().toString();

                // The credentials checked are the stored ones from the intent, not what was typed.
                // If Login fails the employee check runs next, and if both fail the update click
                // does nothing visible.
                if(dbAdapter.Login(userloings_username, userloings_passowrd)){

                    userlogin_id = Long.parseLong(userloings_id);


                    // Checks run in a fixed order and stop at the first failure: empty username,
                    // wrong current password, an empty new or re-entered password, then a
                    // mismatch. Each failure marks the field with setError, shows a toast and
                    // leaves the screen open; for example an empty new password flags both
                    // new-password boxes even when the re-entry is filled.
                    if(!userloingUserName_upd.equals("")){
                        if(userloingOldPassword_upd.equals(userloings_passowrd)){
                            if((!userloingNewPassword_upd.equals("")) && (!userloingReNewPassword_upd.equals(""))){

                                if(userloingNewPassword_upd.equals(userloingReNewPassword_upd)){


                                    // Writes the new username and password with idper, then finish
                                    // returns to whichever screen launched this one.
                                    dbAdapter.updateUserlogin(userlogin_id,userloingUserName_upd, userloingNewPassword_upd, idper);
                                    Toast.makeText(getApplicationContext(), "កែប្រែបានជោគជ័យ!", Toast.LENGTH_LONG).show();
                                    finish();

                                }else{
                                    LoginuserNewPassword_modify.setError("ពិនិត្យលេខសំងាត់ម្តងទៀត!");
                                    LoginuserReNewPassword_modify.setError("ពិនិត្យលេខសំងាត់ម្តងទៀត!");
                                    Toast.makeText(getApplicationContext(), "លេខសំងាត់ថ្មីមិនត្រឹមត្រូវ!", Toast.LENGTH_LONG).show();
                                }

                            }else{
                                LoginuserNewPassword_modify.setError("ពិនិត្យលេខសំងាត់ម្តងទៀត!");
                                LoginuserReNewPassword_modify.setError("ពិនិត្យលេខសំងាត់ម្តងទៀត!");
                                Toast.makeText(getApplicationContext(), "លេខសំងាត់ថ្មីមិនត្រឹមត្រូវ!", Toast.LENGTH_LONG).show();
                            }


                        }else{
                            LoginuserCurrencPassword_modify.setError("ពិនិត្យលេខសំងាត់ម្តងទៀត!");
                            Toast.makeText(getApplicationContext(), "លេខសំងាត់ចាស់មិនត្រឹមត្រូវ!", Toast.LENGTH_LONG).show();
                        }


                    }else{
                        LoginuserUserName_modify.setError("បំពេញគណនីរបស់អ្នក!");
                        Toast.makeText(getApplicationContext(), "សូមបញ្ចូលគណនីជាមុនសិន!", Toast.LENGTH_LONG).show();
                    }


                }else if(dbAdapter.LoginEmployee(userloings_username, userloings_passowrd)){
                    // The employee path parses employee_id rather than user_id and then repeats
                    // the same four checks in the same order.
                    userlogine_id = Long.parseLong(userloingse_id);
                    if(!userloingUserName_upd.equals("")){
                        if(userloingOldPassword_upd.equals(userloings_passowrd)){
                            if((!userloingNewPassword_upd.equals("")) && (!userloingReNewPassword_upd.equals(""))){

                                if(userloingNewPassword_upd.equals(userloingReNewPassword_upd)){


                                    // Same write as the Login path but through the employee
                                    // update, keyed by the employee id.
                                    dbAdapter.updateEmployeelogin(userlogine_id,userloingUserName_upd, userloingNewPassword_upd, idper);
                                    Toast.makeText(getApplicationContext(), "កែប្រែបានជោគជ័យ!", Toast.LENGTH_LONG).show();
                                    finish();

                                }else{
                                    LoginuserNewPassword_modify.setError("ពិនិត្យលេខសំងាត់ម្តងទៀត!");
                                    LoginuserReNewPassword_modify.setError("ពិនិត្យលេខសំងាត់ម្តងទៀត!");
                                    Toast.makeText(getApplicationContext(), "លេខសំងាត់ថ្មីមិនត្រឹមត្រូវ!", Toast.LENGTH_LONG).show();
                                }

                            }else{
                                LoginuserNewPassword_modify.setError("ពិនិត្យលេខសំងាត់ម្តងទៀត!");
                                LoginuserReNewPassword_modify.setError("ពិនិត្យលេខសំងាត់ម្តងទៀត!");
                                Toast.makeText(getApplicationContext(), "លេខសំងាត់ថ្មីមិនត្រឹមត្រូវ!", Toast.LENGTH_LONG).show();
                            }


                        }else{
                            LoginuserCurrencPassword_modify.setError("ពិនិត្យលេខសំងាត់ម្តងទៀត!");
                            Toast.makeText(getApplicationContext(), "លេខសំងាត់ចាស់មិនត្រឹមត្រូវ!", Toast.LENGTH_LONG).show();
                        }


                    }else{
                        LoginuserUserName_modify.setError("បំពេញគណនីរបស់អ្នក!");
                        Toast.makeText(getApplicationContext(), "សូមបញ្ចូលគណនីជាមុនសិន!", Toast.LENGTH_LONG).show();
                    }




                }


                break;

            case R.id.delete_bt_userlogin:

                // Delete uses the same credential check to choose between the two record kinds.
                if(dbAdapter.Login(userloings_username, userloings_passowrd)){
                    userlogin_id = Long.parseLong(userloings_id);

                    // Nothing is removed until the positive button is pressed; the negative button
                    // only dismisses the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("ការសំរេចចិត្តលុបចោល៖");
                    builder.setMessage("តើអ្នកចង់លុប គណនីមួយនេះ?");

                    builder.setPositiveButton("យល់ព្រម",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dbAdapter.deleteUserloing(userlogin_id);
                                    Toast.makeText(getApplicationContext(), "ការលុបចោលបានសំរេច!!", Toast.LENGTH_LONG).show();
                                    dialog.dismiss();
                                    // After a login delete the list screen is started with
                                    // CLEAR_TOP, whereas the employee path below simply finishes.
                                    returnHome();
                                }


                            });

                    builder.setNegativeButton("បោះបង់",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    AlertDialog alert = builder.create();
                    alert.show();
                }else if(dbAdapter.LoginEmployee(userloings_username, userloings_passowrd)){
                    userlogine_id = Long.parseLong(userloingse_id);

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("ការសំរេចចិត្តលុបចោល៖");
                    builder.setMessage("តើអ្នកចង់លុប គណនីមួយនេះ?");

                    builder.setPositiveButton("យល់ព្រម",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The employee delete takes three extra string arguments, all
                                    // passed as empty strings here.
                                    dbAdapter.deleteEmployeesLogin(userlogine_id,"","","");
                                    Toast.makeText(getApplicationContext(), "ការលុបចោលបានសំរេច!!", Toast.LENGTH_LONG).show();
                                    dialog.dismiss();

                                    finish();

                                }


                            });

                    builder.setNegativeButton("បោះបង់",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    AlertDialog alert = builder.create();
                    alert.show();

                }
                else{
                    // Reached only when neither Login nor LoginEmployee accepts the stored
                    // credentials, so no dialog is shown.
                    Toast.makeText(getApplicationContext(), "ប្រព័ន្ធមានបញ្ហា!!", Toast.LENGTH_LONG).show();
                }




                break;
        }

    }


    /**
     * Starts Userlogin_ListActivity with CLEAR_TOP so an existing list instance comes forward and
     * this screen is cleared off above it.
     */
    public void returnHome() {
        Intent home_intent = new Intent(getApplicationContext(), Userlogin_ListActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(home_intent);

    }

    /**
     * Builds the spinner from a fresh DBHelper rather than dbAdapter; an empty label list leaves
     * the spinner with no items and no selection.
     */
    private void loadSpinnerData() {
        // database handler
        DBHelper db = new DBHelper(
                getApplicationContext());

        // Spinner Drop down elements
        List<String> labels = db.getAllLabels();

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, labels);

        // Drop down layout style - list view with radio button
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spinneruserpermission_modify.setAdapter(dataAdapter);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the connection opened in onCreate after the framework teardown.
        dbAdapter.close();
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // On selecting a spinner item
        idp = parent.getItemIdAtPosition(position)+1;
        idper = String.valueOf(idp);

        // Showing selected spinner item
        label = parent.getItemAtPosition(position).toString();

        // Shows the chosen label with its computed number on every selection.
        Toast.makeText(parent.getContext(), "ជ្រើសរើសយក:" + label+" "+idp, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
