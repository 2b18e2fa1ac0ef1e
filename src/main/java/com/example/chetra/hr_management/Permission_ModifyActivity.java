/*
 * Edits or deletes one permission record whose id and type arrive as string intent extras, using a
 * DBAdapter opened in onCreate and closed in onDestroy. The type text shown at load time is kept
 * as a baseline, so the update button writes only a changed, non-empty value, then finishes this
 * screen and opens the permission list. Delete first asks for confirmation in a dialog and asks
 * the adapter whether the permission is in use before removing it. The add, list and back buttons
 * navigate with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

public class Permission_ModifyActivity extends Activity implements View.OnClickListener{

    BootstrapButton btnAddPermission_modify,btnListPermission_modify,btnBackPermission_modify,
            btnUpdatePermission_modify,btnDeletePermission_modify;
     /**
      * permissions_id keeps the raw string id for the in-use check, while permission_id holds its
      * parsed long for update and delete; setold is the field text at load time and setnew the
      * text when update is pressed.
      */
     String permissions_id,setnew,setold;
    DBAdapter dbcon;
    BootstrapEditText PermissionType_modif;
    long permission_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_modify);
        dbcon=new DBAdapter(this);
        // Opened once here and kept open for the activity's whole life, because update and delete
        // both use it later from click handlers; onDestroy closes it.
        dbcon.open();


        // Find views
        btnAddPermission_modify=(BootstrapButton)findViewById(R.id.btnPermissionAdd_modify);
        btnListPermission_modify=(BootstrapButton)findViewById(R.id.btnPermissionList_modify);
        btnBackPermission_modify=(BootstrapButton)findViewById(R.id.btnPermissionBack_modify);
        btnUpdatePermission_modify=(BootstrapButton)findViewById(R.id.update_bt_permission);
        btnDeletePermission_modify=(BootstrapButton)findViewById(R.id.delete_bt_permission);

        PermissionType_modif=(BootstrapEditText)findViewById(R.id.edit_permission_type);


        Intent i = getIntent();

        // getting permission id and type from intent
        permissions_id = i.getStringExtra("permission_id");
        String permission_type = i.getStringExtra("permission_type");
        // Long.parseLong throws NumberFormatException when the "permission_id" extra is absent or
        // not a decimal number, so every caller must pass the id as a numeric string.
        permission_id=Long.parseLong(permissions_id);
        PermissionType_modif.setText(permission_type);
        // Read back from the field after setText, so the baseline is exactly what the user starts
        // editing from.
        setold=PermissionType_modif.getText().toString();

        // Update and delete go through this activity's own onClick, which switches on view id; the
        // other three buttons use anonymous listeners.
        btnUpdatePermission_modify.setOnClickListener(this);
        btnDeletePermission_modify.setOnClickListener(this);


        //add permission
        btnAddPermission_modify.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With CLEAR_TOP, if PermissionActivity is already in the task, the activities
                // above it are removed instead of a second copy being stacked.
                Intent intentMain = new Intent(
                        Permission_ModifyActivity.this
                                .getApplicationContext(),
                        PermissionActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Permission_ModifyActivity.this
                        .startActivity(intentMain);

            }
        });

        // List permission
        btnListPermission_modify.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intentMain = new Intent(
                        Permission_ModifyActivity.this
                                .getApplicationContext(),
                        Permission_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Permission_ModifyActivity.this
                        .startActivity(intentMain);
            }
        });

        // back button click Event
        btnBackPermission_modify.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intentMain = new Intent(
                        Permission_ModifyActivity.this
                                .getApplicationContext(),
                        LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Permission_ModifyActivity.this
                        .startActivity(intentMain);
            }
        });




    }

    /**
     * Handles only the update and delete ids; any other view id matches no case and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_bt_permission:

                String permissiontype_upd = PermissionType_modif.getText().toString();
                setnew=PermissionType_modif.getText().toString();
                // The unchanged check runs before the empty check, so an originally empty type
                // that is left empty gets the "no change" toast rather than the "required" one;
                // for example, loading "Sick" and saving "Sick" shows a toast and writes nothing.
                if(setnew.equals(setold)){
                    Toast.makeText(
                            getApplicationContext(),
                            "ពុំមានទិន្ននន័យណាមួយបានកែប្រែទេ!", Toast.LENGTH_LONG).show();
                }else if(setnew.equals("")){
                    Toast.makeText(
                            getApplicationContext(),
                            "ត្រូវតែមានទិន្និន័យ!", Toast.LENGTH_LONG).show();
                }else {
                    // permissiontype_upd and setnew hold the same text; the row is chosen by the
                    // long id parsed in onCreate.
                    dbcon.updatePermission(permission_id, permissiontype_upd);
                    // Finishing before starting the list keeps this edit screen out of the back
                    // stack once the change is saved.
                    this.finish();
                    Intent intentMain = new Intent(getApplicationContext(),Permission_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intentMain);
                }
                break;

            case R.id.delete_bt_permission:
                // The dialog's positive button does the real delete; the negative button only
                // closes the dialog.
                AlertDialog.Builder builder=new AlertDialog.Builder(this);
                builder.setTitle("ការសំរេចចិត្តលុបចោល៖");
                builder.setMessage("តើអ្នកចង់លុប ប្រភេទឈប់នេះ?");

                builder.setPositiveButton("យល់ព្រម", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The in-use check takes the string id, not the parsed long; when it
                        // returns true the record stays and only a toast is shown.
                        if(dbcon.checkinusepermission(permissions_id)){
                            Toast.makeText(getApplicationContext(),"កំពុងប្រើប្រាស់!!! ",Toast.LENGTH_LONG).show();

                        }else {
                            // if delete button is clicked, delete permission
                            dbcon.deletePermission(permission_id);
                            // Dismisses the dialog and finishes this screen before opening the
                            // list, so the deleted record's edit screen cannot be returned to.
                            dialog.dismiss();
                            Permission_ModifyActivity.this.finish();
                            Intent intentMain = new Intent(
                                    Permission_ModifyActivity.this.getApplicationContext(),
                                    Permission_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            Permission_ModifyActivity.this
                                    .startActivity(intentMain);
                        }

                    }
                });
                // Cancelling touches no data.
                builder.setNegativeButton("បោះបង់", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                break;
        }

    }
    /**
     * Opens MainActivity, removing any activities above it if it is already in the task.
     */
    public void returnHome() {
        Intent home_intent = new Intent(getApplicationContext(),
                MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(home_intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the adapter opened in onCreate after the framework's own teardown.
        dbcon.close();
    }
}
