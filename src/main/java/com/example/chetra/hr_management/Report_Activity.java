/*
 * Hosts the report screens. The activity shows a salary report, with name and salary filters,
 * directly in its own layout. It also has a navigation drawer whose seven entries either swap a
 * report fragment into the container, relaunch this activity, or finish it and exit the process.
 * The salary list follows the same pattern as the salary fragment: an initial listing with empty
 * filters, then searches that close the old cursor and set a new adapter. The drawer toggle keeps
 * the action bar title in step with the drawer and is synced in onPostCreate.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

import java.util.ArrayList;

public class Report_Activity extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Drawer titles and icons come from two resource arrays and are paired by index. Each array
     * needs at least seven entries, in matching order.
     */
    private String[] navMenuTitles;
    private TypedArray navMenuIcons;
    private DrawerLayout drawergue;
    private ListView mDrawerList;
    private ArrayList<NavDrawerItem> navDrawerItems;
    private NavDrawerListAdapter adapter;
    /**
     * mTitle is the title shown while the drawer is closed, and setTitle updates it. mDrawerTitle
     * is the activity title captured in onCreate and shown while the drawer is open.
     */
    private CharSequence mTitle;
    private CharSequence mDrawerTitle;
    //nav drawer toggle
    private ActionBarDrawerToggle drawerlistener;
    /**
     * Salary filters. They are empty for the first listing and replaced by the text fields on each
     * search.
     */
    String name, salary;
    ListView reportsalarylist;
    DBAdapter dbAdapter;
    BootstrapButton btnsearchsalary;
    BootstrapEditText empname, empsalary;
    long id;
    /**
     * useridemp and useridpermiss are read from the user_id and permission_id extras of the
     * launching intent.
     */
    String username, useridemp, useridpermiss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_report_fragment);
        dbAdapter = new DBAdapter(this);
        // The adapter is opened here. listsalary and each search then open it again before their
        // query and close it after.
        dbAdapter.open();

        //Declare variable
        name = "";
        salary = "";
        reportsalarylist = (ListView) findViewById(R.id.listreportbonus);
        //find id
        btnsearchsalary = (BootstrapButton) findViewById(R.id.btnSearchBonus);
        empname = (BootstrapEditText) findViewById(R.id.txtempname);
        empsalary = (BootstrapEditText) findViewById(R.id.txtreportsalary);

        //calling fuction
        listsalary();
        // listsalary must have run first, because this handler closes the cursor of the adapter
        // already on the list.
        btnsearchsalary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //get input
                salary = empsalary.getText().toString();
                name = empname.getText().toString();
                dbAdapter.open();
                Cursor c = dbAdapter.readEmployeessalaryreport(name, salary);
                String[] from = {"_id", "fName", "lName", "currency_type", "salary"};
                SimpleCursorAdapter adapter1 = new SimpleCursorAdapter(getApplicationContext(), R.layout.report_salary_item, c, from, new int[]{R.id.txtsalaryempid, R.id.txtempfnamesalary, R.id.txtemplnamesalary, R.id.txtreportcurrency, R.id.txtreportsalary});
                adapter1.notifyDataSetChanged();
                ((SimpleCursorAdapter) reportsalarylist.getAdapter()).getCursor().close();
                // The previous cursor is closed just before its adapter is replaced.
                reportsalarylist.setAdapter(adapter1);
                dbAdapter.close();
            }
        });

        // Both titles start as the activity title. setTitle later changes only mTitle, so the
        // title shown while the drawer is open stays the original one.
        mTitle = mDrawerTitle = getTitle();
        Intent i = getIntent();
        useridemp = i.getStringExtra("user_id");
        useridpermiss = i.getStringExtra("permission_id");
        navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons_report);
        drawergue = (DrawerLayout) findViewById(R.id.drawer_layout);
        navMenuTitles = getResources().getStringArray(R.array.mymenu_report);
        mDrawerList = (ListView) findViewById(R.id.drawer_list);
        navDrawerItems = new ArrayList<NavDrawerItem>();
        // One item is built for each index from 0 to 6. getResourceId returns -1 when an icon slot
        // has no resource. These positions are the ones displyAct switches on.
        navDrawerItems.add(new NavDrawerItem(navMenuTitles[0], navMenuIcons.getResourceId(0, -1)));
        navDrawerItems.add(new NavDrawerItem(navMenuTitles[1], navMenuIcons.getResourceId(1, -1)));
        navDrawerItems.add(new NavDrawerItem(navMenuTitles[2], navMenuIcons.getResourceId(2, -1)));
        navDrawerItems.add(new NavDrawerItem(navMenuTitles[3], navMenuIcons.getResourceId(3, -1)));
        navDrawerItems.add(new NavDrawerItem(navMenuTitles[4], navMenuIcons.getResourceId(4, -1)));
        navDrawerItems.add(new NavDrawerItem(navMenuTitles[5], navMenuIcons.getResourceId(5, -1)));
        navDrawerItems.add(new NavDrawerItem(navMenuTitles[6], navMenuIcons.getResourceId(6, -1)));
        // Recycle the typed array
        navMenuIcons.recycle();
        // setting the nav drawer list item click listener
        mDrawerList.setOnItemClickListener(this);
        adapter = new NavDrawerListAdapter(getApplicationContext(), navDrawerItems);
        mDrawerList.setAdapter(adapter);

        // add action drawer
        drawerlistener = new ActionBarDrawerToggle(this, drawergue, R.drawable.ic_drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_open) {
            @Override
            public void onDrawerClosed(View view) {
                // When the drawer closes, this restores the page title and rebuilds the options
                // menu. Opening the drawer does the reverse, using the drawer title.
                getActionBar().setTitle(mTitle);
                // calling onPrepareOptionsMenu() to show action bar icons
                invalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                getActionBar().setTitle(mDrawerTitle);
                // calling onPrepareOptionsMenu() to hide action bar icons
                invalidateOptionsMenu();
            }
        };
        drawergue.setDrawerListener(drawerlistener);

        // add code to support action bar
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The toggle gets the first chance at the item, so the home button opens and closes the
     * drawer. action_settings is consumed without any action, and all other items fall back to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Activate the navigation drawer toggle
        if (drawerlistener.onOptionsItemSelected(item)) {
            return true;
        }

        //handle action bar item clicks here
        int id = item.getItemId();
        switch (id) {
            case R.id.action_settings:
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // sync the toggle state after onRestoreInstanceState has occurred.
        drawerlistener.syncState();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        displyAct(position);
    }


    /**
     * Maps a drawer position to an action. Positions 0 to 4 each create a report fragment: salary,
     * leave, attendant, bonus or overtime. Position 5 relaunches this activity with
     * FLAG_ACTIVITY_CLEAR_TOP and finishes the current one, leaving fragment null so the log
     * branch runs. Position 6 finishes and exits the process.
     */
    private void displyAct(int position) {
        // update the main content by replacing fragments
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new ReportSalary_Fragment();
                break;
            case 1:
                fragment = new ReportLeave_Fragment();
                break;
            case 2:
                fragment = new ReportAttendant_Fragment();
                break;
            case 3:
                fragment = new ReportBonus_Fragment();
                break;
            case 4:
                fragment = new ReportOvertime_Fragment();
                break;
            case 5:
                Intent intent = new Intent(getApplicationContext(), Report_Activity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(intent);
                this.finish();
                break;
            case 6:
                this.finish();
                System.exit(0);
        }

        if (fragment != null) {
            FragmentManager fragmentManager = getFragmentManager();
            // replace swaps any fragment already in R.id.container for the chosen one. commit
            // schedules the change rather than applying it at once.
            fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
            // update selected item and title, then close the drawer
            mDrawerList.setItemChecked(position, true);
            mDrawerList.setSelection(position);
            // The title uses the same index as the drawer item. For example, position 4 shows the
            // fifth title above the overtime report.
            setTitle(navMenuTitles[position]);
            drawergue.closeDrawer(mDrawerList);
        } else {
            // error in creating fragment
            Log.e("Activity", "Error");
        }
    }


    /**
     * Runs from onCreate, before the search listener is attached and while both filters are empty.
     * It binds the first salary adapter to the list and leaves the database adapter closed
     * afterwards.
     */
    public void listsalary() {
        dbAdapter.open();
        Cursor c = dbAdapter.readEmployeessalaryreport(name, salary);
        String[] from = {"_id", "fName", "lName", "currency_type", "salary"};
        SimpleCursorAdapter adapter1 = new SimpleCursorAdapter(getApplicationContext(), R.layout.report_salary_item, c, from, new int[]{R.id.txtsalaryempid, R.id.txtempfnamesalary, R.id.txtemplnamesalary, R.id.txtreportcurrency, R.id.txtreportsalary});
        adapter1.notifyDataSetChanged();
        reportsalarylist.setAdapter(adapter1);
        dbAdapter.close();

    }

    @Override
    public void setTitle(CharSequence title) {
        // Stored in mTitle so that the drawer-close callback can restore it.
        mTitle = title;
        getActionBar().setTitle(mTitle);
    }

    @Override
    protected void onDestroy() {
        // Closes the cursor of whichever salary adapter is current when the activity is destroyed.
        super.onDestroy();
        ((SimpleCursorAdapter) reportsalarylist.getAdapter()).getCursor().close();
    }

}
