/*
 * Edits or deletes one status row whose id, type and time arrive as string extras from the list
 * screen. onCreate parses the id to a long, fills both fields and records their starting text. The
 * activity itself handles the update and delete buttons in onClick, while anonymous listeners
 * navigate to the add form, the list, or LoginActivity. An update is written only when a field
 * changed and neither field is empty, and then the list is reopened. A delete asks for
 * confirmation and is refused when checkinuserstatuswork returns true for the id. The DBAdapter
 * opened here stays open until onDestroy.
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

public class Statuswork_ModifyActivity extends Activity implements View.OnClickListener {
    DBAdapter dbcon;
    /**
     * The id is kept both as text, for checkinuserstatuswork, and as the parsed long status_id,
     * for updateStatus and deleteStatus.
     */
    String statuswork_id;
    long status_id;
    BootstrapButton btnAddStatus_modify, btnListStatus_modify, btnBackStatus_modify;
    BootstrapButton btnUpdate_modify , btnDeleteStatus_modify;
    BootstrapEditText StatusWork_modify, TimeWork_modify ;
    /**
     * The old values are set once in onCreate; the new ones are overwritten on every update click.
     */
    String setStatusWorkold, setStatusWorknew,setTimeworkold, setTimeworknew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statuswork_modify);
        dbcon=new DBAdapter(this);
        dbcon.open();
        btnAddStatus_modify=(BootstrapButton) findViewById(R.id.btnStatusadd_modify);
        btnListStatus_modify=(BootstrapButton) findViewById(R.id.btnStatuslist_modify);
        btnBackStatus_modify=(BootstrapButton) findViewById(R.id.btnStatusback_modify);

        btnUpdate_modify=(BootstrapButton) findViewById(R.id.update_bt_status);
        btnDeleteStatus_modify=(BootstrapButton) findViewById(R.id.delete_bt_status);

        StatusWork_modify=(BootstrapEditText) findViewById(R.id.edit_status_statustype);
        TimeWork_modify=(BootstrapEditText) findViewById(R.id.edit_status_timework);

        Intent i = getIntent();

        statuswork_id = i.getStringExtra("statuswork_id");
        String statuswork = i.getStringExtra("statuswork_type");
        String statustimework= i.getStringExtra("timework");
        // The screen requires a numeric statuswork_id extra; a missing or non-numeric value makes
        // Long.parseLong throw NumberFormatException, and onCreate does not finish.
        status_id = Long.parseLong(statuswork_id);

        StatusWork_modify.setText(statuswork);
        TimeWork_modify.setText(statustimework);

        // Remember the original values to detect whether anything was edited
        setStatusWorkold = StatusWork_modify.getText().toString();
        setTimeworkold =TimeWork_modify.getText().toString();
        // Update and delete share this activity's onClick, which picks the action by view id.
        btnUpdate_modify.setOnClickListener(this);
        btnDeleteStatus_modify.setOnClickListener(this);


        btnAddStatus_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentMain = new Intent(Statuswork_ModifyActivity.this.getApplicationContext(), StatusworkActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        });

        btnListStatus_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentMain = new Intent(Statuswork_ModifyActivity.this.getApplicationContext(), Statuswork_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        });

        btnBackStatus_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentMain = new Intent(Statuswork_ModifyActivity.this.getApplicationContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        });
    }
    @Override
    public void onClick(View v) {
        // Any view id other than the two cases falls through and does nothing.
        switch (v.getId()){
            case R.id.update_bt_status:
                // statustype_upd and setStatusWorknew, and likewise the two time strings, read the
                // same field text, so each pair holds equal values.
                String statustype_upd = StatusWork_modify.getText().toString();
                String timework_upd = TimeWork_modify.getText().toString();
                setStatusWorknew = StatusWork_modify.getText().toString();
                setTimeworknew = TimeWork_modify.getText().toString();
                        // Example: the screen opens with "Morning" and "8". Changing the time to
                        // "9" passes this check and the empty check, so the row is updated.
                        // Changing nothing shows the toast in the outer else. Clearing the status
                        // counts as a change but fails the empty check and shows the inner toast.
                        // The comparison is exact, so adding a trailing space also counts as a
                        // change.
                        if (!(setStatusWorknew.equals(setStatusWorkold)) || !(setTimeworknew.equals(setTimeworkold))) {
                            if (!(setTimeworknew.equals("")) && (!setStatusWorknew.equals(""))) {
                                // If a list activity is already in the task, CLEAR_TOP finishes
                                // this screen as one of the activities above it; otherwise this
                                // screen stays under the new list.
                                dbcon.updateStatus(status_id, statustype_upd, timework_upd);
                                Intent intentMain = new Intent(getApplicationContext(), Statuswork_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intentMain);
                            } else {
                                Toast.makeText(getApplicationContext(), "\u178f\u17d2\u179a\u17bc\u179c\u178f\u17c2\u1798\u17b6\u1793\u1791\u17b7\u1793\u17d2\u1793\u17b7\u1793\u17d0\u1799!", Toast.LENGTH_LONG).show();
                            }
                        } else {
                                Toast.makeText(getApplicationContext(), "\u1796\u17bb\u17c6\u1798\u17b6\u1793\u1791\u17b7\u1793\u17d2\u1793\u1793\u17d0\u1799\u178e\u17b6\u1798\u17bd\u1799\u1794\u17b6\u1793\u1780\u17c2\u1794\u17d2\u179a\u17c2\u1791\u17c1!", Toast.LENGTH_LONG).show();
                        }
                break;
            case R.id.delete_bt_status:
                // Building and showing the dialog changes no data; a row is deleted only from the
                // positive button.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("ការសំរេចចិត្តលុបចោល៖");
                builder.setMessage("តើអ្នកចង់លុប ប្រភេទម៉ោងការងារនេះ?");
                builder.setPositiveButton("យល់ព្រម", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When the id is reported in use, the row is kept and the toast is the
                        // only result; the AlertDialog button still dismisses the dialog on its
                        // own.
                        if (dbcon.checkinuserstatuswork(statuswork_id)){
                            Toast.makeText(getApplicationContext(),"កំពុងប្រើប្រាស់!!! ", Toast.LENGTH_LONG).show();
                        }else{
                        dbcon.deleteStatus(status_id);
                        dialog.dismiss();
                        // Finishing before starting the list removes this screen from the back
                        // stack even when there is no list instance for CLEAR_TOP to clear.
                        Statuswork_ModifyActivity.this.finish();
                        Intent intentMain = new Intent(Statuswork_ModifyActivity.this.getApplicationContext(), Statuswork_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intentMain);
                    }}
                });
                builder.setNegativeButton("បោះបង់", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                break;
        }

    }
    public void returnHome() {
        // Starts MainActivity with CLEAR_TOP without finishing this activity explicitly.
        Intent home_intent = new Intent(getApplicationContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(home_intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the adapter opened in onCreate, which no other path in this screen closes.
        dbcon.close();
    }

}
