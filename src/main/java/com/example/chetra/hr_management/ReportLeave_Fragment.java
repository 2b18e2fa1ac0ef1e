/*
 * Lists leave rows from readEmployeeleavereport in a ListView, filtered by an employee name and a
 * date that is typed or picked. listLeave fills the list once on view creation using the
 * still-empty filter fields. The search button reruns the query with the current text and installs
 * a new SimpleCursorAdapter after closing the old cursor. Each query opens and closes the
 * database, while the current cursor lives until the next search or onDestroyView.
 */
package com.example.chetra.hr_management;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

import java.util.Calendar;

public class ReportLeave_Fragment extends Fragment implements View.OnClickListener {
	DBAdapter dbAdapter;
	private ListView reportleaveslist;
	private BootstrapButton btnsearchleave;
	private BootstrapEditText empname;
	private BootstrapEditText empleavedate;
	/**
	 * Filter strings for the report query; set to empty in onCreateView and replaced from the edit
	 * fields on every search.
	 */
	private String name, leavedate;
	private BootstrapButton btndateleave;
	private int mYear, mMonth, mDay;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		name = "";
		leavedate = "";
		dbAdapter = new DBAdapter(getActivity());
		View rootView = inflater.inflate(R.layout.report_leave_fragment,
				container, false);
		reportleaveslist = (ListView) rootView.findViewById(R.id.listreportLeave);
		btndateleave = (BootstrapButton) rootView
				.findViewById(R.id.btnDateLeave);
		btnsearchleave = (BootstrapButton) rootView
				.findViewById(R.id.btnSearchLeave);
		empname = (BootstrapEditText) rootView.findViewById(R.id.txtempname);
		empleavedate = (BootstrapEditText) rootView
				.findViewById(R.id.txtreportleave);

		// Runs after the list view is found and gives it an adapter, so the search handler and
		// onDestroyView can always cast it and take its cursor.
		listLeave();
		btndateleave.setOnClickListener(this);
		btnsearchleave.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				name = empname.getText().toString();
				leavedate = empleavedate.getText().toString();
				dbAdapter.open();
				Cursor cursor = dbAdapter.readEmployeeleavereport(name,
						leavedate);
				// The five names map in order to the five view ids below; the leave type and end
				// date go to the last two, and the cursor must also carry _id.
				String[] from = new String[] { "_id",
						"fName", "lName",
						"leavtype_name", "leave_enddate" };
				SimpleCursorAdapter adapter1 = new SimpleCursorAdapter(
						getActivity(), R.layout.report_leave_item, cursor,
						from, new int[] { R.id.txtleaveempid,
								R.id.txtempfnameLeave, R.id.txtemplnameLeave,
								R.id.txtreportLeavetype,
								R.id.txtreportLeaveEnddate });
				adapter1.notifyDataSetChanged();
				((SimpleCursorAdapter) reportleaveslist.getAdapter()).getCursor().close();
				// The previous cursor was closed on the line above, so each search keeps only one
				// cursor open.
				reportleaveslist.setAdapter(adapter1);
				// close database
				dbAdapter.close();
			}
		});
		return rootView;
	}

	@Override
	public void onClick(View v) {
		if (v == btndateleave) {
			// Process to get Current Date
			final Calendar c = Calendar.getInstance();
			// Starts the picker on today's date; Calendar.MONTH is zero-based, which matches
			// DatePickerDialog.
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH);
			mDay = c.get(Calendar.DAY_OF_MONTH);

			// Launch Date Picker Dialog
			DatePickerDialog dpd = new DatePickerDialog(getActivity(),
					new DatePickerDialog.OnDateSetListener() {

						@Override
						public void onDateSet(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {
							// Builds dd/MM/yyyy with two-digit day and month; monthOfYear counts
							// from zero, so dayOfMonth 5 with monthOfYear 2 gives "05/03/"
							// followed by the year.
							empleavedate.setText(String.format("%02d",
									dayOfMonth)
									+ "/"
									+ String.format("%02d", (monthOfYear + 1))
									+ "/" + year);

						}
					}, mYear, mMonth, mDay);
			dpd.show();
		}
	}

	public void listLeave() {
		dbAdapter.open();

		// Queries with the name and leavedate fields, which are still empty strings when this runs
		// from onCreateView.
		Cursor cursor = dbAdapter.readEmployeeleavereport(name,
				leavedate);
		String[] from = new String[] { "_id",
				"fName", "lName",
				"leavtype_name", "leave_enddate" };
		SimpleCursorAdapter adapter1 = new SimpleCursorAdapter(getActivity(),
				R.layout.report_leave_item, cursor, from, new int[] {
						R.id.txtleaveempid,
						R.id.txtempfnameLeave, R.id.txtemplnameLeave,
						R.id.txtreportLeavetype, R.id.txtreportLeaveEnddate });

		reportleaveslist.setAdapter(adapter1);
		dbAdapter.close();
	}

	@Override
	public void onDestroyView() {
		// Closes the cursor of the adapter currently on the list, either the initial one or the
		// last search result.
		super.onDestroyView();
		((SimpleCursorAdapter) reportleaveslist.getAdapter()).getCursor().close();
	}
}
