/*
 * Edits or deletes one leave type whose id, name, number of days and remark arrive as string
 * extras. onCreate opens a DBAdapter connection that is held until onDestroy, fills the three edit
 * fields and records their starting text. The shared onClick compares the current text with that
 * starting text before it calls updateLeaveType. Delete goes through a confirmation dialog and
 * calls deleteLeaveType only when checkinuserleavetype reports the type unused. Both successful
 * paths return to LeaveType_ListActivity, which requeries its list.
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

public class LeaveType_ModifyActivity extends Activity implements View.OnClickListener {


    BootstrapEditText LeavetypeType_modify;
    BootstrapEditText LeavetypeNumberofday_modify;
    BootstrapEditText LeavetypeRemark_modify;

    BootstrapButton btnAddLeavetype_modify,btnListLeavetype_modify,btnBackLeavetype_modify;
    BootstrapButton btnUpdateLeavetypen_modify,btnDeleteLeavetype_modify;

    DBAdapter dbcon;
    /**
     * The *old fields hold the text shown when the screen opened and the *new fields hold the text
     * at the moment of an update click; equality across all three pairs means nothing was edited.
     */
    String setleaveTypenew,setleaveTypeold;
   String setleaveTypenumberofdaynew,setleaveTypeRemarknew,setleaveTypeRemarkold,setleaveTypenumberofdayold;
    /**
     * leavetypes_id is the raw extra; leavetype_id is its parsed form, used by update and delete.
     */
    String leavetypes_id;
    long leavetype_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.leavetype_modify);
        dbcon = new DBAdapter(this);
        dbcon.open();
        btnAddLeavetype_modify = (BootstrapButton) findViewById(R.id.btnLeavetypeadd_modify);
        btnListLeavetype_modify = (BootstrapButton) findViewById(R.id.btnLeavetypelist_modify);
        btnBackLeavetype_modify = (BootstrapButton) findViewById(R.id.btnLeavetypeback_modify);

        btnUpdateLeavetypen_modify = (BootstrapButton) findViewById(R.id.update_bt_Leavetype);
        btnDeleteLeavetype_modify = (BootstrapButton) findViewById(R.id.delete_bt_Leavetype);

        //initial edittext
        LeavetypeType_modify=(BootstrapEditText)findViewById(R.id.edit_Leavetype_type);
        LeavetypeNumberofday_modify=(BootstrapEditText)findViewById(R.id.edit_Leavetype_numberofday);
        LeavetypeRemark_modify=(BootstrapEditText)findViewById(R.id.edit_Leavetype_remark);

        //get intent extra
        Intent i = getIntent();
        // The id extra is parsed with Long.parseLong just below, which throws
        // NumberFormatException if it is missing or not numeric, so this screen must be started
        // with a numeric leavetype_id.
        leavetypes_id = i.getStringExtra("leavetype_id");
        String leavetypes_type = i.getStringExtra("leavtype_name");
        String leavetypes_numberofday = i.getStringExtra("numberOfDay");
        String leavetypes_remark = i.getStringExtra("leavetype_remark");

        //set id in long from id string to set query updateleavetyp
        leavetype_id = Long.parseLong(leavetypes_id);

        //set value in field of  editText
        LeavetypeType_modify.setText(leavetypes_type);
        LeavetypeNumberofday_modify.setText(leavetypes_numberofday);
        LeavetypeRemark_modify.setText(leavetypes_remark);

        // The baselines are read back from the fields after setText rather than taken from the
        // extras, so onClick compares against exactly what the fields displayed.
        setleaveTypeold= LeavetypeType_modify.getText().toString();
        setleaveTypenumberofdayold=LeavetypeNumberofday_modify.getText().toString();
        setleaveTypeRemarkold     =LeavetypeRemark_modify.getText().toString();

        btnUpdateLeavetypen_modify.setOnClickListener(this);
        btnDeleteLeavetype_modify.setOnClickListener(this);
        btnAddLeavetype_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMain = new Intent(getApplicationContext(),LeaveTypeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        });
        btnListLeavetype_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMain = new Intent(getApplicationContext(),LeaveType_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        });
        btnBackLeavetype_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMain = new Intent(getApplicationContext(),LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.update_bt_Leavetype:
                //get value from edittext
                String leavetype_upd =LeavetypeType_modify.getText().toString();
                String leavetypenumberofday_upd=LeavetypeNumberofday_modify.getText().toString();
                String leavetyperemark_upd=LeavetypeRemark_modify.getText().toString();

                setleaveTypenew     = LeavetypeType_modify.getText().toString();
                setleaveTypenumberofdaynew     = LeavetypeNumberofday_modify.getText().toString();
                setleaveTypeRemarknew     = LeavetypeRemark_modify.getText().toString();

                // The order of the checks matters: an unchanged form takes this branch and stops
                // before the empty check, so an untouched form with an empty name gets this toast
                // rather than the required-field one.
                if (setleaveTypenew.equals(setleaveTypeold) && setleaveTypenumberofdaynew.equals(setleaveTypenumberofdayold) && setleaveTypeRemarknew.equals(setleaveTypeRemarkold))
                {
                    Toast.makeText(getApplicationContext(), "ពុំមានទិន្នន័យណាមួយបានកែប្រែទេ!", Toast.LENGTH_LONG).show();
                    break;
                }
                // Only the name and number of days are required, so an empty remark passes. The
                // number of days is sent as text and is not checked to be numeric here.
                if (setleaveTypenew.equals("") ||setleaveTypenumberofdaynew.equals("") )
                {
                    Toast.makeText(getApplicationContext(), "ត្រូវតែមានទិន្និន័យ!", Toast.LENGTH_LONG).show();
                    break;
                }
                // Example: a form opened with name Sick and 3 days, with the days changed to 5,
                // fails the equality test, passes the empty test and writes Sick, 5 and the
                // unchanged remark under the same id.
                dbcon.updateLeaveType(leavetype_id,leavetype_upd,leavetypenumberofday_upd,leavetyperemark_upd);

                // CLEAR_TOP finishes any list instance further down the task, along with
                // everything above it, and starts a new one, so the list shows the updated row.
                Intent intentMain = new Intent(getApplicationContext(),LeaveType_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
                break;
            case R.id.delete_bt_Leavetype:

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("ការសំរេចចិត្តលុបចោល៖");
                builder.setMessage("តើអ្នកចង់លុប ប្រភេទឈប់នេះ?");
                builder.setPositiveButton("យល់ព្រម", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion is blocked while the leave type is still referenced. The check
                        // takes the id string, but deleteLeaveType takes the parsed long.
                        boolean checkleave = dbcon.checkinuserleavetype(leavetypes_id);
                        // When the type is in use, only a toast is shown and no row is deleted.
                        if (checkleave) {
                            Toast.makeText(getApplicationContext(), "កំពុងប្រើប្រាស់!!! ", Toast.LENGTH_LONG).show();

                        } else{dbcon.deleteLeaveType(leavetype_id);
                            dialog.dismiss();
                            // finish takes this screen off the back stack, so pressing back from
                            // the list does not return to the deleted record; startActivity still
                            // works after finish in the same callback.
                            finish();
                            Intent intentMain = new Intent(getApplicationContext(),LeaveType_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intentMain);}
                    }
                });
                // Cancel only closes the dialog and writes nothing.
                builder.setNegativeButton("បោះបង់",new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                break;
        }

    }
    public void returnHome(){
        Intent home_intent = new Intent(getApplicationContext(), MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(home_intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the connection opened in onCreate, which the update and delete paths above
        // share.
        dbcon.close();
    }
}
