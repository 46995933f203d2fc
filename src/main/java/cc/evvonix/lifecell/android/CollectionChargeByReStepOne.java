/*
 * Lets the user pick a clinic and then one of its REs from two spinners, and opens
 * CollectionChargeByRe for that RE. Clinics come from the local BranchDataSource when the screen
 * opens. Each clinic selection queries REDataSource for that clinic's REs and swaps a new adapter
 * into the RE spinner. The RE listener stores the chosen id and name in fields that next() later
 * passes on as intent extras.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import cc.evvonix.lifecell.android.domain.Clinic;
import cc.evvonix.lifecell.android.domain.RE;
import cc.evvonix.lifecell.android.sql.BranchDataSource;
import cc.evvonix.lifecell.android.sql.REDataSource;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import java.util.LinkedList;
import java.util.List;

public class CollectionChargeByReStepOne extends Activity {

    String userId, reId;
    private BranchDataSource clinicDatasource;
    private REDataSource reDatasource;
    private Spinner spinnerClinic, spinnerRe;
    /**
     * selectedReId stays 0 and selectedReName stays null until the RE spinner reports a selection.
     */
    private int selectedClinicId, selectedReId;
    private String selectedReName;
    /**
     * Both lists start empty, so buildSpinner and next() can run before any database data is
     * loaded.
     */
    List<Clinic> clinicList = new LinkedList<Clinic>();
    List<RE> reList = new LinkedList<RE>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_charge_by_re_step_one);
        if (CommonUtilities.validateLogin(getApplicationContext())) {
            userId = CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
            if (!CommonUtilities.isInternetPresent(getApplicationContext())) {
                CommonUtilities.showErrorPopup(CollectionChargeByReStepOne.this, getString(R.string.errorInternet));
            } else {
                clinicDatasource = new BranchDataSource(getApplicationContext());
                // The data source is opened only for this one query and closed at once, as is done
                // for REDataSource below.
                clinicDatasource.open();
                clinicList = clinicDatasource.getAllClinic();
                clinicDatasource.close();
                // The spinners are built only when the user is logged in and a network is present;
                // otherwise they keep no adapters.
                buildSpinner();
            }
        } else {
            Log.i("REMANAGERCELLAPP", "Not logged in so sending to LoginActivity");
            Intent login = new Intent(this, LoginActivity.class);
            startActivity(login);
            finish();
        }
    }

    /* Set Clinic Spinner*/
    public void buildSpinner() {

        spinnerClinic = (Spinner) findViewById(R.id.spinnerClinic);
        spinnerRe = (Spinner) findViewById(R.id.spinnerRe);
        ArrayAdapter<Clinic> spinnerArrayAdapter = new ArrayAdapter<Clinic>(getApplicationContext(),
                R.layout.spinner_row, clinicList);

        spinnerClinic.setAdapter(spinnerArrayAdapter);

        spinnerClinic.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, final long l) {
                // For an ArrayAdapter the row id equals the position, so l indexes clinicList; for
                // example, picking the third clinic gives l = 2.
                selectedClinicId = clinicList.get((int) l).getClinicId();
                Log.i("REMANAGERCELLAPP", "selectedClinicId :" + selectedClinicId);
                // Removes the old RE adapter before the new clinic's list is loaded.
                spinnerRe.setAdapter(null);
                reDatasource = new REDataSource(getApplicationContext());
                reDatasource.open();
                reList = null;
                // reList is replaced, not changed in place; the RE listener and next() read
                // whichever list was loaded last.
                reList = reDatasource.getReListByClinicId(selectedClinicId);
                reDatasource.close();
                ArrayAdapter<RE> spinnerArrayAdapter = new ArrayAdapter<RE>(getApplicationContext(),
                        R.layout.spinner_row, reList);

                spinnerRe.setAdapter(spinnerArrayAdapter);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // This first adapter wraps the empty starting list and is replaced on the first clinic
        // selection.
        ArrayAdapter<RE> reArrayAdapter = new ArrayAdapter<RE>(getApplicationContext(),
                R.layout.spinner_row, reList);

        spinnerRe.setAdapter(reArrayAdapter);

        spinnerRe.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, final long l) {
                // l indexes the current reList, the same list that backs the RE spinner's adapter.
                selectedReId = reList.get((int) l).getReId();
                selectedReName = reList.get((int) l).getReName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    public void next(View v) {
        if (CommonUtilities.isInternetPresent(getApplicationContext())) {

            // An empty RE list (no clinic selected yet, or a clinic with no REs) shows an error
            // toast and does not navigate.
            if (reList.size() == 0) {
                Context context = getApplicationContext();
                CharSequence text = getString(R.string.errorrename);
                int duration = Toast.LENGTH_LONG;
                Toast toast = Toast.makeText(context, text, duration);
                toast.show();

            } else {
                Context context = getApplicationContext();
                CharSequence text = "Collection Charge by re " + selectedReName;
                int duration = Toast.LENGTH_SHORT;
                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
                // CollectionChargeByRe reads "reId" with getIntExtra, so it must be put as an int.
                Intent intent = new Intent(this, CollectionChargeByRe.class);
                Bundle data = new Bundle();
                data.putInt("reId", selectedReId);
                data.putString("reName", selectedReName);
                intent.putExtras(data);
                startActivity(intent);
            }

        } else {

            // Without a network, no list check or navigation happens; an error popup is shown
            // instead.
            CommonUtilities.showErrorPopup(CollectionChargeByReStepOne.this, getString(R.string.errorInternet));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_only_back, menu);
        return true;
    }
// Handle Menu at top right

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            // Only a back item is handled here; other items go to the default handling.
            case R.id.options_back:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
