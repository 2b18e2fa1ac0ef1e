/*
 * Shows the same status-entry form on the statuswork layout as StatusworkActivity, but marks each
 * empty field with setError instead of showing a toast. On confirm, it reopens DBAdapter,
 * validates both texts, inserts them, clears the form and closes the adapter. The list button
 * opens Statuswork_ListActivity with CLEAR_TOP.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

public class Statuswork_Activity extends Activity {
    BootstrapButton btnDonceStatus, btnCancelStatus, btnBackStatus, btnListstatus;
    BootstrapEditText StatusWork, TimeWorks;
    DBAdapter dbAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statuswork);
        dbAdapter=new DBAdapter(this);
        dbAdapter.open();

        btnDonceStatus=(BootstrapButton) findViewById(R.id.btnStatusDonce);
        btnCancelStatus=(BootstrapButton) findViewById(R.id.btnStatusCancel);
        btnBackStatus=(BootstrapButton) findViewById(R.id.btnStatusback);
        btnListstatus=(BootstrapButton) findViewById(R.id.btnStatuslist);

        StatusWork=(BootstrapEditText) findViewById(R.id.txtstatusworks);
        TimeWorks=(BootstrapEditText) findViewById(R.id.txttimeworks);

        btnDonceStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click reopens the adapter, since a successful insert closes it at the end
                // of the else branch.
                dbAdapter.open();
                String statuswork =StatusWork.getText().toString();
                String timeworks =TimeWorks.getText().toString();

                // The branches are tested in order. Example: status "" with time "8" skips this
                // branch, takes the next one, and marks only the status field. Text made only of
                // spaces counts as filled in every branch.
                if (statuswork.equals("") && timeworks.equals("")){
                    StatusWork.setError("សូមបំពេញចំនុចនេះអោយបានត្រឹមត្រូវ!");
                    TimeWorks.setError("សូមបំពេញចំនុចនេះអោយបានត្រឹមត្រូវ!");
                }
                else if (statuswork.equals("")){
                    StatusWork.setError("សូមបំពេញចំនុចនេះអោយបានត្រឹមត្រូវ!");
                    // setFocusable(true) only lets the field take focus; it does not move focus to
                    // it.
                    StatusWork.setFocusable(true);
                }
                else if (timeworks.equals("")){
                    TimeWorks.setError("សូមបំពេញចំនុចនេះអោយបានត្រឹមត្រូវ!");
                    // From now on, the field selects all of its text whenever it gains focus.
                    TimeWorks.setSelectAllOnFocus(true);
                }
                else {
                    // The values are inserted exactly as typed; only a completely empty string is
                    // refused above.
                    dbAdapter.insertStatus(statuswork, timeworks);
                    Toast.makeText(getApplicationContext(),"ការបន្ថែមប្រភេទម៉ោងធ្វើការបានជោគជ័យ!!! ", Toast.LENGTH_LONG).show();
                    clearStatus() ;
                    dbAdapter.close();
                }
            }
        });

        btnListstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentMain = new Intent(Statuswork_Activity.this.getApplicationContext(), Statuswork_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        });
    }
    /**
     * Empties both fields after a successful insert.
     */
    public void clearStatus( ) {
        StatusWork.setText("");
        TimeWorks.setText("");
    }
}
