/*
 * Entry screen for choosing whose calendar to view, shown only after a login check. selfCalender
 * looks up the logged-in user's own RE record in the local database and opens ViewCalendarActivity
 * with its id and name. reCalender opens ViewCalenderStepOneActivity to pick an RE by clinic
 * instead. Setup and both actions check for internet first and otherwise show an error popup.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import cc.evvonix.lifecell.android.domain.RE;
import cc.evvonix.lifecell.android.sql.REDataSource;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

public class ViewCalenderInitialActivity extends Activity {
	private REDataSource reDatasource;
	public int selectedReId;
	public String selectedReName="Dummy Re";
	String roleId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_calender_initial_step);
		if(CommonUtilities.validateLogin(getApplicationContext()) == true) {
			roleId = CommonUtilities.getRoleIdFromSharedPreferences(getApplicationContext());
			if(CommonUtilities.isInternetPresent(getApplicationContext())) {
				Button selfCalBtn = (Button)findViewById(R.id.selfCalender);
				// The own-calendar button is hidden unless roleId equals "ROLE_CENTER_HEAD"
				// ignoring case; when offline this check is skipped and the button stays visible.
				if(!roleId.equalsIgnoreCase("ROLE_CENTER_HEAD")) {
					selfCalBtn.setVisibility(View.GONE);
				}
			} else {
				CommonUtilities.showErrorPopup(this, getString(R.string.errorInternet));
			}

		} else {
			Log.i("REMANAGERCELLAPP","Not logged in so sending to LoginActivity");
			Intent loginIntent = new Intent(this,LoginActivity.class);
			startActivity(loginIntent);
			finish();
		}
	}

	public void selfCalender(View view){
		if(CommonUtilities.isInternetPresent(getApplicationContext())) {
			// The stored RE id is parsed as an int, so a non-numeric stored value throws here; the
			// data source is opened only around the single lookup.
			selectedReId = Integer.parseInt(CommonUtilities.getReIdFromSharedPreferences(getApplicationContext()));
			reDatasource = new REDataSource(this.getApplicationContext());
			reDatasource.open();
			RE selectedReObject = reDatasource.getReByReId(selectedReId);
			reDatasource.close();
			
			Toast.makeText(getApplicationContext(), "Calender for "+selectedReObject.getReName()+" with ReId -"+selectedReId, Toast.LENGTH_SHORT).show();
			Intent  calenderIntent = new Intent(this,ViewCalendarActivity.class);
			Bundle b = new Bundle();
			// These "reId" and "reName" extras use the same keys as next() in
			// ViewCalenderStepOneActivity, so ViewCalendarActivity gets the same input from either
			// path.
			b.putInt("reId",selectedReObject.getReId());
			b.putString("reName", selectedReObject.getReName());
			calenderIntent.putExtras(b);
			startActivity(calenderIntent);
		} else {
			CommonUtilities.showErrorPopup(this, getString(R.string.errorInternet));
		}

	}

	public void reCalender(View view){
		if(CommonUtilities.isInternetPresent(getApplicationContext())) {
			Intent  calenderIntent = new Intent(this,ViewCalenderStepOneActivity.class);
			startActivity(calenderIntent);
		} else {
			CommonUtilities.showErrorPopup(this, getString(R.string.errorInternet));
		}
	}
	

}
