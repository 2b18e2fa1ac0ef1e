/*
 * Adds a permission type typed by the user to the database. The save button rejects blank input;
 * otherwise it inserts the text through insertPermission and clears the field. The cancel button
 * only clears the field. The other buttons go to the permission list or back to LoginActivity,
 * each with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

public class PermissionActivity extends Activity {
    BootstrapButton btnDoncePermission, btnCancelPermission, btnBackPermission,btnListPermission;
    BootstrapEditText PermissionType;


    DBAdapter dbAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission);
        btnDoncePermission = (BootstrapButton) findViewById(R.id.btnPermissionDonce);
        btnCancelPermission = (BootstrapButton) findViewById(R.id.btnPermissionCancel);
        btnBackPermission = (BootstrapButton) findViewById(R.id.btnPermissionback);
        btnListPermission = (BootstrapButton) findViewById(R.id.btnPermissionlist);

        PermissionType = (BootstrapEditText) findViewById(R.id.txtpermission);


        btnCancelPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearPermission();
            }
        }); //end btnCancel

        btnListPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With FLAG_ACTIVITY_CLEAR_TOP, if the list screen is already in the task, the
                // activities above it are finished rather than a copy being stacked on top.
                Intent intentMain = new Intent(getApplicationContext(), Permission_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        }); //end btnListPermission

        btnBackPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMain = new Intent(getApplicationContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        }); //end btnBackPermission

        btnDoncePermission.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reopened on every click because a successful save below closes the adapter. A
                // blank entry leaves it open.
                dbAdapter.open();
                String permissiontype = PermissionType.getText().toString();

                // Only an empty string is refused; text made only of spaces is inserted as is.
                if (permissiontype.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Instert ", Toast.LENGTH_LONG).show();
                }else{
                    dbAdapter.insertPermission(permissiontype);
                    Toast.makeText(getApplicationContext(), "Successfully Created ", Toast.LENGTH_LONG).show();
                    clearPermission();
                    // After this the adapter stays closed until the next save click reopens it,
                    // and onDestroy closes it again.
                    dbAdapter.close();
                }
            }
        }); //end btnDoncePermission

    }//end oncreate

    /**
     * Shared by the cancel button and by a successful save.
     */
    public void clearPermission(){
        PermissionType.setText("");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dbAdapter.close();
    }
}
