/*
 * Shows a form for a leave type's name, number of days and optional remark, and stores it with
 * DBAdapter.insertLeavetype. Each Done click opens the DBAdapter made in onCreateView, checks that
 * the name and day count are filled in, then inserts, closes the adapter and clears the form.
 * onDestroyView closes the adapter again, which also covers clicks that stopped at the blank
 * check. The list button opens LeaveType_ListActivity.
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

public class AddLeaveType_Fragment extends Fragment {
    //for database.
    DBAdapter dbAdapter;

    //for View
    BootstrapEditText leavetypeName,leavetypeRemark,leavetypenumber;
    BootstrapButton btnDonceleavetype,btnCancelleavetype,btnListviewleavetype,btnBackleavetype;


    @Override
    public View  onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        dbAdapter = new DBAdapter(getActivity());

        // attachToRoot is false because the framework attaches the returned view to container.
        View rootView = inflater.inflate(R.layout.leavetype, container, false);


        //buttons
        btnDonceleavetype = (BootstrapButton) rootView.findViewById(R.id.btnleavetypedonce);
        btnCancelleavetype = (BootstrapButton) rootView.findViewById(R.id.btnleavetypecance);
        btnBackleavetype = (BootstrapButton) rootView.findViewById(R.id.btnleavetypeback);
        btnListviewleavetype = (BootstrapButton) rootView.findViewById(R.id.btnLeaveTypelist);


        //EditTexts
        leavetypeName = (BootstrapEditText) rootView.findViewById(R.id.txtleavetypename);
        leavetypeRemark = (BootstrapEditText) rootView.findViewById(R.id.txtleavetyperemark);
        leavetypenumber = (BootstrapEditText) rootView.findViewById(R.id.txtnumberofday);



        btnDonceleavetype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is opened on every click and closed after a successful insert and
                // when the view is destroyed.
                dbAdapter.open();
                String leavetype;
                leavetype = leavetypeName.getText().toString();
                String leaveremark;
                leaveremark = leavetypeRemark.getText().toString();
                String leavenumber;
                leavenumber = leavetypenumber.getText().toString();
                // The remark is optional. With name and days both empty, both fields are marked;
                // otherwise only the empty one is. For example, name "Annual" with no day count
                // marks only the days field.
                if (leavetype.equals("") && leavenumber.equals("")) {
                    leavetypeName.setError("សូមបំពេញអោយបានគ្រប់ចំនុច!!!");
                    leavetypenumber.setError("សូមបំពេញអោយបានគ្រប់ចំនុច!!!");
                } else if (leavetype.equals("")) {
                    leavetypeName.setError("សូមបំពេញអោយបានគ្រប់ចំនុច!!!");
                } else if (leavenumber.equals("")) {
                    leavetypenumber.setError("សូមបំពេញអោយបានគ្រប់ចំនុច!!!");
                }
                else {
                    // The day count is passed as typed text, without being parsed into a number,
                    // and the argument order is name, days, remark.
                    dbAdapter.insertLeavetype(leavetype, leavenumber, leaveremark);
                    Toast.makeText(getActivity(), "ការបន្ថែមប្រភេទសុំច្បាប់បានជោគជ័យ!!! ", Toast.LENGTH_LONG).show();
                    dbAdapter.close();
                    // Clearing only touches the views, so it does not depend on the adapter being
                    // open.
                    clearLeavetype();
                }
            }
        });

        // Set button list leave type
        btnListviewleavetype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMain = new Intent(getActivity(), LeaveType_ListActivity.class).setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        });

        return rootView;
    }
    //Clear elements
    public void clearLeavetype(){
        leavetypeName.setText("");
        leavetypeRemark.setText("");
        leavetypenumber.setText("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dbAdapter.close();
    }
}
