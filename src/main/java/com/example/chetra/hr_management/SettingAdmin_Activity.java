/*
 * Admin settings screen built around a navigation drawer whose five entries come from resource
 * arrays. Choosing an entry either swaps a user, employee or permission settings fragment into the
 * container, or relaunches this activity, or finishes it and exits the process. The drawer toggle
 * handles the home button and is synced after creation. The database adapter stays open for the
 * activity's whole life.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class SettingAdmin_Activity extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Menu titles, paired by index with the icons in setting_icons_admin. Both arrays need at
     * least five entries.
     */
    private String[] menugue;
    private TypedArray navMenuIcons;
    private  DrawerLayout drawergue;
    private ListView mylistview;
    private ArrayList<NavDrawerItem> navDrawerItems;
    private NavDrawerListAdapter adapter;
    private   ActionBarDrawerToggle drawerlistener;
    TextView position,fname,lname,status;
    long id;
    /**
     * useridemp and useridpermiss are sent as the user_id and permission_id extras when the
     * activity relaunches itself.
     */
    String username,useridemp,useridpermiss;

    DBAdapter dbAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_admin_fragment);
        //declare

        dbAdapter=new DBAdapter(this);
        // Opened here and closed in onDestroy.
        dbAdapter.open();
        navMenuIcons=getResources().obtainTypedArray(R.array.setting_icons_admin);
        drawergue=(DrawerLayout)findViewById(R.id.drawer_layout);
        menugue=getResources().getStringArray(R.array.setting_admin);
        mylistview=(ListView)findViewById(R.id.drawer_list);
        navDrawerItems=new ArrayList<NavDrawerItem>();
        // Title i pairs with icon slot i, and getResourceId returns -1 for a slot without a
        // resource. These five positions are the ones displyAct switches on.
        navDrawerItems.add(new NavDrawerItem(menugue[0],navMenuIcons.getResourceId(0,-1)));
        navDrawerItems.add(new NavDrawerItem(menugue[1], navMenuIcons.getResourceId(1, -1)));
        navDrawerItems.add(new NavDrawerItem(menugue[2], navMenuIcons.getResourceId(2, -1)));
        navDrawerItems.add(new NavDrawerItem(menugue[3], navMenuIcons.getResourceId(3, -1)));
        navDrawerItems.add(new NavDrawerItem(menugue[4], navMenuIcons.getResourceId(4, -1)));
        // The typed array is recycled once the icon ids have been copied into the items, and must
        // not be read after this.
        navMenuIcons.recycle();
        //declare setting
        mylistview.setOnItemClickListener(this);
        this.adapter=new NavDrawerListAdapter(getApplicationContext(),navDrawerItems);
        mylistview.setAdapter(adapter);
        // add action bar drawer
        drawerlistener=new ActionBarDrawerToggle(this,drawergue,R.drawable.ic_drawer,R.string.navigation_drawer_open, R.string.navigation_drawer_open){
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        drawergue.setDrawerListener(drawerlistener);
        //code to support action bar
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Activate the navigation drawer toggle
        return drawerlistener.onOptionsItemSelected(item) ? true : super.onOptionsItemSelected(item);

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        //sync the toggle state after onRestoreInstanceState has occurred

        drawerlistener.syncState();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        displyAct(position);
    }
    /**
     * Positions 0 to 2 create the user, employee and permission fragments. Position 3 starts a
     * fresh copy of this activity with CLEAR_TOP and the stored ids, then exits the process.
     * Position 4 finishes and exits. Only a created fragment reaches the replace, check and title
     * steps.
     */
    private void displyAct(int position){
        //update the main content by replacing fragments
        Fragment fragment=null;
        switch(position){
            case 0:
                fragment=new SettingAdmin_UserFragment();
                break;
            case 1:
                fragment=new SettingAdmin_EmployeeFragment();
                break;

            case 2:
                fragment=new SettingAdmin_PermissionFragment();
                break;
            case 3:

                    Intent intents = new Intent(getApplicationContext(), SettingAdmin_Activity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intents.putExtra("user_id",useridemp);
                    intents.putExtra("permission_id",useridpermiss);
                    startActivity(intents);
                    System.exit(0);

            case 4:
                finish();
                System.exit(0);
        }
        if(fragment!=null){
            FragmentManager fragmentManager=getFragmentManager();
            // replace swaps any fragment already in the container for the new one. commit
            // schedules the change rather than running it at once.
            fragmentManager.beginTransaction().replace(R.id.container,fragment).commit();


            //update selected item and title ,then close the drawer

            mylistview.setItemChecked(position,true);
            mylistview.setSelection(position);
            // The title index is the drawer position, so menugue must line up with the switch
            // cases.
            setTitle(menugue[position]);
            drawergue.closeDrawer(mylistview);
        }else{
            //error in a create fragment
            Log.e("Activity","Error");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dbAdapter.close();
    }

}
