/*
 * Fragment form for a work-status entry made of a status and a time value, both required, saved
 * through DBAdapter.insertStatus. onCreateView inflates R.layout.statuswork and binds the two
 * fields. The done button validates, inserts, shows a toast and clears the form via clearStatus,
 * and the list button starts Statuswork_ListActivity with FLAG_ACTIVITY_CLEAR_TOP. The DBAdapter
 * is opened on each done click and closed after a successful insert and in onDestroyView.
 */
package com.example.chetra.hr_management;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

public class AddStatuswork_Fragment extends Fragment {
    DBAdapter dbAdapter;
    BootstrapButton btnDonceStatus, btnCancelStatus, btnBackStatus, btnListstatus;
    BootstrapEditText StatusWork, TimeWorks;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dbAdapter = new DBAdapter(getActivity());
        View rootView = inflater.inflate(R.layout.statuswork, container, false);
        btnDonceStatus = (BootstrapButton) rootView.findViewById(R.id.btnStatusDonce);
        btnCancelStatus = (BootstrapButton) rootView.findViewById(R.id.btnStatusCancel);
        btnBackStatus = (BootstrapButton) rootView.findViewById(R.id.btnStatusback);
        btnListstatus = (BootstrapButton) rootView.findViewById(R.id.btnStatuslist);


        StatusWork = (BootstrapEditText) rootView.findViewById(R.id.txtstatusworks);
        TimeWorks = (BootstrapEditText) rootView.findViewById(R.id.txttimeworks);
        btnDonceStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbAdapter.open();

                // get text from Edittext
                String statuswork = StatusWork.getText().toString();
                String timeworks = TimeWorks.getText().toString();

///////////////////////////////////////////  Error Setup ///////////////////////////////////
                if (statuswork.equals("") && timeworks.equals("")) {
                    StatusWork.setError("សូមបំពេញចំនុចនេះអោយបានត្រឹមត្រូវ!");
                    TimeWorks.setError("សូមបំពេញចំនុចនេះអោយបានត្រឹមត្រូវ!");
                } else if (statuswork.equals("")) {
                    StatusWork.setError("សូមបំពេញចំនុចនេះអោយបានត្រឹមត្រូវ!");
                   // Besides the error, an empty status makes its field focusable, while an empty
                   // time field is instead set to select all its text when it gains focus.
                   StatusWork.setFocusable(true);
                }  else if(timeworks.equals("")){
                    TimeWorks.setError("សូមបំពេញចំនុចនេះអោយបានត្រឹមត្រូវ!");
                   TimeWorks.setSelectAllOnFocus(true);
                }
 ////////////////////////////end Error Setup//////////////////////////////////////

                // add to Database
                else {
                    // Both strings are stored exactly as typed; the time value is not parsed or
                    // checked for any format here.
                    dbAdapter.insertStatus(statuswork, timeworks);
                    Toast.makeText(getActivity(), "ការបន្ថែមប្រភេទម៉ោងធ្វើការបានជោគជ័យ!!! ", Toast.LENGTH_LONG).show();
                    // clear fields
                    clearStatus();
                    dbAdapter.close();


                }
            }
        });
        btnListstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing
                // Statuswork_ListActivity in the task instead of stacking another copy on top.
                Intent intentMain = new Intent(getActivity(), Statuswork_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        });


        return rootView;
    }
       //////////////////////////////clear All Data/////////////////////////////////////////
    public void clearStatus() {
        StatusWork.setText("");
        TimeWorks.setText("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the adapter if a done click failed validation and left it open.
        dbAdapter.close();
    }

}
