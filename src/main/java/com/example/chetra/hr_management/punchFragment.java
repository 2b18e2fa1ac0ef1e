/*
 * Lets an employee punch in and out with one button, alternating a stored status between "in" and
 * "out" each day. On creation it shows the current date and time, and loadchek then reads the
 * employee's latest punch to pick the button label. Each press asks DBAdapter whether any punch
 * exists, compares that punch's date with today's, and reads the last status. It then inserts a
 * record with the opposite status, or with "in" for a first punch or a new day. The label shown
 * before the press goes into a toast as the action just taken, and the list button opens
 * CheckIn_ListActivity with the same id.
 */
package com.example.chetra.hr_management;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class punchFragment extends Fragment {
    DBAdapter dbAdapter;
    TextView set_date, set_time,set_today,checktime;
    BootstrapButton btnCheckin,btnListCheckIN,btnBackCheck;
    /**
     * get_date and get_time hold the formatted date and time of the current punch, check_date and
     * check_status hold what the database returned, and status is the value written by
     * InsertCheckIN.
     */
    String  get_date, get_time,useridemp,check_action,status,check_date,check_status;
    public punchFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        dbAdapter = new DBAdapter(getActivity());
        View rootView = inflater.inflate(R.layout.checkin, container, false);
        set_date=(TextView)rootView.findViewById(R.id.txtdateshow);
        set_time=(TextView)rootView.findViewById(R.id.txttimeshow);
        btnCheckin=(BootstrapButton)rootView.findViewById(R.id.btncheckinDonce);
        btnListCheckIN=(BootstrapButton)rootView.findViewById(R.id.btncheckinlist_list);
        btnBackCheck=(BootstrapButton)rootView.findViewById(R.id.btncheckinback_list);
        Intent intent = getActivity().getIntent();
        useridemp=intent.getStringExtra("employee_id");
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        SimpleDateFormat sdft = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());//12:43:51
        // Days are matched by plain string equality against the stored date, so that stored date
        // must use this exact dd/MM/yyyy form with leading zeros; any other form of the same day
        // counts as a new day.
        SimpleDateFormat sdfd = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        set_date.setText(sdfd.format(cal.getTime()));     //get time and date system
        set_time.setText(sdft.format(cal.getTime()));
        get_time=set_time.getText().toString();
        get_date=set_date.getText().toString();
        // This call must come after get_date is set, because loadchek compares the stored punch
        // date with it.
        loadchek();
        btnBackCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        btnCheckin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press stores its own date and time, which the screen then shows.
                Calendar now = Calendar.getInstance(TimeZone.getDefault());
                // Re-reading the clock on each press keeps the same-day check correct when the
                // screen stays open past midnight.
                get_date=sdfd.format(now.getTime());
                get_time=sdft.format(now.getTime());
                set_date.setText(get_date);
                set_time.setText(get_time);
                dbAdapter.open();
                // Datepunch false means the employee has no punch at all, which leads to the
                // first-punch branch below.
                if(dbAdapter.Datepunch(useridemp)){
                    check_date=dbAdapter.checkdatepunch(useridemp);
                    if(check_date.equals(get_date)){      //check date of datebase and date system  //if date true
                        check_status=dbAdapter.checkstatus(useridemp);
                        // A last status of "out" today means the next punch is "in", and the label
                        // switches to the check-out wording.
                        if(check_status.equals("out")) {
                            status = "in";
                            // The label is read before it is replaced, so the toast names the
                            // action just recorded rather than the next one.
                            check_action = btnCheckin.getText().toString();
                            btnCheckin.setText("ចេញធ្វើការ");
                            dbAdapter.InsertCheckIN(useridemp, get_date, get_time, status);
                            Toast.makeText(getActivity(), "បុគ្គលិកឈ្មោះ  " + useridemp + " បាន " + check_action, Toast.LENGTH_LONG).show();
                        }else if(check_status.equals("in")){
                            status = "out";
                            check_action=btnCheckin.getText().toString();
                            btnCheckin.setText("ចូលធ្វើការ");
                            dbAdapter.InsertCheckIN(useridemp, get_date,get_time, status);
                            Toast.makeText(getActivity(), "បុគ្គលិកឈ្មោះ  "+useridemp+" បាន "+check_action, Toast.LENGTH_LONG).show();
                        }else{
                            Toast.makeText(getActivity(), "ប្រព័ន្ធមានបញ្ហា", Toast.LENGTH_LONG).show();
                        }
                    }else{
                        // The last punch was on another day, so the day starts with "in" whatever
                        // that earlier status was.
                        status = "in";
                        check_action = btnCheckin.getText().toString();
                        btnCheckin.setText("ចេញធ្វើការ");
                        dbAdapter.InsertCheckIN(useridemp, get_date, get_time, status);
                        Toast.makeText(getActivity(), "បុគ្គលិកឈ្មោះ "+useridemp+" បាន "+check_action, Toast.LENGTH_LONG).show();
                        Toast.makeText(getActivity(), "វត្តមានថ្ងៃថ្មី", Toast.LENGTH_LONG).show();
                    }
                }else{
                    // With no earlier punch, the first record is always "in".
                    status = "in";
                    check_action = btnCheckin.getText().toString();
                    btnCheckin.setText("ចេញធ្វើការ");
                    dbAdapter.InsertCheckIN(useridemp, get_date, get_time, status);
                    Toast.makeText(getActivity(), "បុគ្គលិកឈ្មោះ  " + useridemp + " បាន " + check_action, Toast.LENGTH_LONG).show();
                    Toast.makeText(getActivity(), "វត្តមានដំបូង", Toast.LENGTH_LONG).show();
                }
            }
        });
        btnListCheckIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMain = new Intent(getActivity(),CheckIn_ListActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentMain.putExtra("employee_id",useridemp);
                startActivity(intentMain);
            }
        });
        return rootView;
    }
    /**
     * Sets the button label from the latest punch, using the check-out wording after an "in" today
     * and the check-in wording after an "out" today or when no punch exists. If the last punch is
     * from another day, or today's status is neither value, the label set by the layout stays.
     */
    public void loadchek(){
        dbAdapter.open();
        if(dbAdapter.Datepunch(useridemp)){
            check_date=dbAdapter.checkdatepunch(useridemp);
            if(check_date.equals(get_date)){
                check_status=dbAdapter.checkstatus(useridemp);
                if(check_status.equals("in")) {
                    btnCheckin.setText("ចេញធ្វើការ");
                }
                else if(check_status.equals("out")){
                     btnCheckin.setText("ចូលធ្វើការ");
                }
            }
        }
        else{
            btnCheckin.setText("ចូលធ្វើការ");
        }
    }
}
