/*
 * Collects a status text and a time text from the statuswork layout. On confirm, it inserts them
 * as a row through DBAdapter and empties both fields. The adapter is opened in onCreate and again
 * at the start of each confirm click, and it is closed after a successful insert and in onDestroy.
 * The other buttons empty the fields, open the status list, or return to LoginActivity, each using
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

/**
 * Form for adding a status-work entry. It shares the statuswork layout with Statuswork_Activity
 * but reports an empty field with a toast.
 */
public class StatusworkActivity extends Activity {
    BootstrapButton btnDonceStatus, btnCancelStatus, btnBackStatus, btnListstatus;
    BootstrapEditText StatusWork, TimeWorks;
    DBAdapter dbAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The adapter is opened before the layout is set, so it is ready before any listener below
        // can fire.
        dbAdapter=new DBAdapter(this);
        dbAdapter.open();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statuswork);

        btnDonceStatus=(BootstrapButton) findViewById(R.id.btnStatusDonce);
        btnCancelStatus=(BootstrapButton) findViewById(R.id.btnStatusCancel);
        btnBackStatus=(BootstrapButton) findViewById(R.id.btnStatusback);
        btnListstatus=(BootstrapButton) findViewById(R.id.btnStatuslist);

        StatusWork=(BootstrapEditText) findViewById(R.id.txtstatusworks);
        TimeWorks=(BootstrapEditText) findViewById(R.id.txttimeworks);


        // Cancel only empties the two fields and writes nothing.
        btnCancelStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearStatus() ;
            }
        });
        btnListstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // With CLEAR_TOP, if a list activity is already in the task, the activities above
               // it are finished instead of a new copy being stacked on top.
               Intent intentMain = new Intent(StatusworkActivity.this.getApplicationContext(), Statuswork_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intentMain);
                }
        });
        btnBackStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentMain = new Intent(StatusworkActivity.this.getApplicationContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        });
        btnDonceStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click reopens the adapter, because the previous successful save closed it
                // at the end of the else branch.
                dbAdapter.open();
            String statuswork =StatusWork.getText().toString();
            String timeworks =TimeWorks.getText().toString();
            // An empty status or time blocks the save; whitespace-only input passes.
            if (statuswork.equals("") || timeworks.equals("")) {
                Toast.makeText(getApplicationContext(),"សូមបំពេញអោយបានគ្រប់ចំនុច !!!", Toast.LENGTH_LONG).show();
            }else {
                // Both strings go to insertStatus exactly as typed, with no trimming and no format
                // check on the time text.
                dbAdapter.insertStatus(statuswork, timeworks);
                Toast.makeText(getApplicationContext(),"ការបន្ថែមប្រភេទម៉ោងធ្វើការបានជោគជ័យ!!! ", Toast.LENGTH_LONG).show();
                clearStatus() ;
                // The close runs only after a save, so the refused branch leaves the adapter
                // open.
                dbAdapter.close();
            }
            }
        });
    }

    /**
     * Sets both fields back to empty text; Cancel calls it, and so does a successful save.
     */
    public void clearStatus( ) {
        StatusWork.setText("");
        TimeWorks.setText("");
    }

    /**
     * The adapter is closed here even if a save already closed it, so close can run twice over the
     * life of the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dbAdapter.close();
    }
}
