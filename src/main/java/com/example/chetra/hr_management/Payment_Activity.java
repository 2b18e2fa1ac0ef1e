/*
 * Builds one employee's pay statement for a chosen date range and stores it as a payment record.
 * The employee id and names arrive as intent extras, and the base salary is read once in onCreate.
 * The two date buttons fill the start and end fields through date pickers. Calculate reads those
 * fields, queries the database for leave, bonus, overtime and check-in/check-out totals, and
 * writes the results into the text views and the shared total field. Save takes the dates and
 * total from fields and the other figures from the text views, so it records what the last
 * Calculate displayed.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

import java.util.Calendar;
import java.util.Locale;

public class Payment_Activity extends Activity implements View.OnClickListener {
    BootstrapButton btnStartDate, btnEndDate, btnSave, btnpaymentCaculate,btnbackpayment , btnshowOT;
    BootstrapEditText txtstartpayment, txtendpayment;
    TextView EmployeeName, EmpoyeeSalary, EmployeeLeave, EmployeeBonus, EmployeeOvertime, EmployeeTimework, EmployeeDaywork, EmployeeTotalPayment,EmployeeTotal ;
    /**
     * Shared by the click handlers: startdate and enddate hold the dates last read from the
     * fields, and total holds the formatted pay from the last Calculate, or null before one or
     * after the OT button.
     */
    String  useridemp, fnameemp, lnameemp,total, stSalary, startdate, enddate, stTimework, stTotal ;
    int countleave;
    String stLeave, stBonus,stOvertime;

    double sumOvertime,sumbonus;
    long  daywroktime;
    BootstrapEditText selectStart,selectEnd;

    DBAdapter dbAdapter;// create object name == dbAdapter

    /**
     * Scratch values for the date pickers. Each date-button click resets them to today, so the
     * picker opens on the current date rather than the one chosen before.
     */
    private int mDay;
    private int mMonth;
    private int mYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The adapter is opened before the salary lookup below. The click handlers use it without
        // reopening, and onDestroy closes it.
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_payment_add);

        Intent i = getIntent();
        useridemp = i.getStringExtra("employee_id");
        fnameemp= i.getStringExtra("fName");
        lnameemp= i.getStringExtra("lName");

        btnSave = (BootstrapButton) findViewById(R.id.btnSave_payment);
        btnpaymentCaculate = (BootstrapButton) findViewById(R.id.btnCaculatePayment);

        txtendpayment = (BootstrapEditText) findViewById(R.id.txtaddendpayment);
        txtstartpayment = (BootstrapEditText) findViewById(R.id.txtaddstatpayment);
        btnEndDate = (BootstrapButton) findViewById(R.id.btnaddEnd);
        btnStartDate = (BootstrapButton) findViewById(R.id.btnaddStart);

        btnbackpayment = (BootstrapButton) findViewById(R.id.btnBack_payment);

        btnStartDate.setOnClickListener(this);
        btnEndDate.setOnClickListener(this);


        EmployeeName = (TextView) findViewById(R.id.tvEmployeeName);
        EmployeeName.setText(fnameemp + " " + lnameemp);

        EmpoyeeSalary = (TextView) findViewById(R.id.tvEmloyeeSalary);

        // Kept as a string and parsed again in Calculate, where it is divided into an hourly rate,
        // so it must be text that Double.valueOf accepts.
        stSalary = dbAdapter.getSalary(useridemp);
        EmpoyeeSalary.setText(stSalary);

        // Same view id as txtstartpayment, as selectEnd is for txtendpayment, so the dates the
        // pickers write are what the Calculate and OT handlers read.
        selectStart = (BootstrapEditText) findViewById(R.id.txtaddstatpayment);

        selectEnd = (BootstrapEditText) findViewById(R.id.txtaddendpayment);

        btnshowOT = (BootstrapButton) findViewById(R.id.btnShow_ot);

        btnshowOT.setOnClickListener(new View.OnClickListener() {

           @Override
           public void onClick(View v) {

               // This button only captures the two dates. The figures shown are not for them
               // until Calculate runs, so Save refuses until then.
               startdate = selectStart.getText().toString();
               enddate = selectEnd.getText().toString();
               total = null;

           }
       });


        btnpaymentCaculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // Reread on every click, so Calculate always works on what the fields hold now,
               // even if OT captured other dates earlier.
               startdate = selectStart.getText().toString();
               enddate = selectEnd.getText().toString();

                // When attandantcheck returns false, nothing is computed and only a toast is
                // shown.
                if(dbAdapter.attandantcheck()){

                    // getText().toString() yields a string, so only blank dates need refusing
                    // here.
                    if(!startdate.equals("") && !enddate.equals("")){

                        EmployeeLeave = (TextView) findViewById(R.id.tvEmployeeLeave);
                        countleave = dbAdapter.getcountleave(useridemp,startdate,enddate);
                        stLeave = String.valueOf(countleave);
                        EmployeeLeave.setText(stLeave);

                        EmployeeBonus = (TextView) findViewById(R.id.tvEmployeeBonus);
                        sumbonus = dbAdapter.sumbonus(useridemp,startdate,enddate);
                        // Formatted with Locale.US so the decimal separator is a dot. The total
                        // below parses these strings back, so bonus and overtime are rounded to
                        // two decimals before they are added.
                        stBonus = String.format(Locale.US, "%.2f",sumbonus);
                        EmployeeBonus.setText(stBonus);

                        EmployeeOvertime = (TextView) findViewById(R.id.tvEmployeeOvertime);
                        sumOvertime = dbAdapter.sumovertime(useridemp,startdate,enddate);
                        stOvertime = String.format(Locale.US, "%.2f",sumOvertime);
                        EmployeeOvertime.setText(stOvertime);

                        String statusin = "in" ;
                        // The same query serves both directions, chosen by the status string. Each
                        // result is split on a single space and its first two tokens are parsed
                        // and added. A result with fewer than two tokens, or a token that is not a
                        // number, throws and ends the handler.
                        String SumCheckin = dbAdapter.sumcheckinoout(useridemp,statusin,startdate,enddate);

                        String statusout = "out" ;
                        String SumCheckout = dbAdapter.sumcheckinoout(useridemp,statusout,startdate,enddate);

                       String[] partsin = SumCheckin.split(" ");
                       String[] partsout = SumCheckout.split(" ");

                       Double minuteofhourin = Double.valueOf(partsin[0])  ;
                       Double minuteofminutein = Double.valueOf(partsin[1])  ;
                       Double totalofin = minuteofhourin+minuteofminutein;


                       Double minuteofhourout = Double.valueOf(partsout[0])  ;
                       Double minuteofminuteout = Double.valueOf(partsout[1])  ;

                       Double totalofout = minuteofhourout+minuteofminuteout;
                       // Worked minutes are the out total minus the in total. For example, in "480
                       // 30" gives 510 and out "1020 0" gives 1020, so 510 minutes, 8.50 hours and
                       // a daywork of 1.0625.
                       Double timeworkminute = totalofout-totalofin;

                        Double houroftimework = timeworkminute/60;

                        // Hours are rounded to two decimals and parsed back, so days, pay and the
                        // displayed hours all use the same rounded value.
                        String hourconver = String.format(Locale.US, "%.2f",houroftimework);

                        // A working day is counted as 8 hours.
                        Double daywork = Double.valueOf(hourconver)/8;

                        Double totalover = Double.valueOf(stBonus) + Double.valueOf(stOvertime);

                        // The hourly rate is salary over 26 days of 8 hours. With salary 416 the
                        // rate is 416/26/8 = 2, so 8.50 hours give 17.00. With bonus 5.00 and
                        // overtime 3.00, the total is 25.00.
                        Double showsalaryf = (Double.valueOf(stSalary)/26/8)*Double.valueOf(hourconver);

                        Double showsalary = totalover + showsalaryf;


                        EmployeeTimework = (TextView) findViewById(R.id.tvEmployeeTimework);
                        EmployeeTimework.setText(hourconver);

                    EmployeeDaywork = (TextView) findViewById(R.id.tvEmployeeDaywrok);
                    // %.0f rounds to whole days, so 1.0625 shows as 1. This format uses the
                    // default locale, unlike the others.
                    EmployeeDaywork.setText(String.format("%.0f",daywork));


                    EmployeeTotalPayment = (TextView) findViewById(R.id.tvTotalPayment);
                    EmployeeTotalPayment.setText(String.format(Locale.US, "%.2f",showsalary));

                    // Held apart from the text view so that Save can tell a Calculate has run for
                    // the dates captured last.
                    total = String.format(Locale.US, "%.2f",showsalary);
                        Toast.makeText(Payment_Activity.this, "របាយការណ៍ប្រាក់ខែ!", Toast.LENGTH_LONG).show();
                    }else {
                        Toast.makeText(Payment_Activity.this, "បំពេញថ្ងៃខែជាមុនសិន!", Toast.LENGTH_LONG).show();
                    }

                }else {
                    Toast.makeText(Payment_Activity.this, "បុគ្គលិកមិនទានបានចូលធ្វើការ!", Toast.LENGTH_LONG).show();
                }
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Save repeats the attendance check, so it is refused under the same condition as
                // Calculate.
                if(dbAdapter.attandantcheck()){
                    // dates are only set once the calculate or OT button was pressed, and total only
                    // by a Calculate for the dates last captured
                    if(total != null && startdate != null && enddate != null && !startdate.equals("") && !enddate.equals("")) {
                        TextView tvtimework = (TextView) findViewById(R.id.tvEmployeeTimework);
                        TextView tvdaywork = (TextView) findViewById(R.id.tvEmployeeDaywrok);
                        TextView tvleave = (TextView) findViewById(R.id.tvEmployeeLeave);
                        TextView tvbonus = (TextView) findViewById(R.id.tvEmployeeBonus);
                        TextView tvovertime = (TextView) findViewById(R.id.tvEmployeeOvertime);


                        // The figures are read back from the views Calculate filled, as the
                        // displayed strings, not recomputed.
                        String empid = useridemp;
                        String salary = stSalary;
                        String timework = tvtimework.getText().toString();
                        String daywork = tvdaywork.getText().toString();
                        String leave = tvleave.getText().toString();
                        String bonus = tvbonus.getText().toString();
                        String overtime = tvovertime.getText().toString();

                        // The argument order must match insertPayment's parameters. All ten values
                        // are passed as strings.
                        dbAdapter.insertPayment(empid, salary, startdate, enddate, timework, daywork, leave, bonus, overtime, total);

                        Toast.makeText(Payment_Activity.this, "រក្សាទុកបានសំរេច!", Toast.LENGTH_LONG).show();
                    }else {
                        Toast.makeText(Payment_Activity.this, "បំពេញថ្ងៃខែជាមុនសិន!", Toast.LENGTH_LONG).show();
                    }
                }else {
                    Toast.makeText(Payment_Activity.this, "បុគ្គលិកមិនទានបានចូលធ្វើការ!", Toast.LENGTH_LONG).show();
                }
            }
        });

        btnbackpayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen; onDestroy then closes the shared adapter.
                finish();
            }
        });

    }
    @Override
    public void onClick(View v) {
        // One listener serves both date buttons, told apart by comparing the clicked view.
        if (v == btnStartDate) {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener(){
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // Writes dd/MM/yyyy with day and month padded to two digits. The picker's
                    // month is zero-based, hence the +1, so day 5 of month index 0 becomes
                    // "05/01/" followed by the year.
                    txtstartpayment.setText(String.format("%02d", dayOfMonth)+"/"+ String.format("%02d",(monthOfYear + 1)) +"/"+year);
                }

            }, mYear, mMonth, mDay);
            dpd.show();
        }


        if (v == btnEndDate) {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener(){
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // Same format as the start date, written to the end field that Calculate
                    // reads.
                    txtendpayment.setText(String.format("%02d", dayOfMonth)+"/"+ String.format("%02d",(monthOfYear + 1)) +"/"+year);
                }

            }, mYear, mMonth, mDay);
            dpd.show();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the adapter opened in onCreate, which every handler shares.
        dbAdapter.close();
    }
}
