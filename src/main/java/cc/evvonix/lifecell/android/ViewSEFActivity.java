/*
 * Shows one enrollment record for a manager as four swipeable tabs: customer details, plan and
 * finance, payments and discounts, and a summary. onCreate checks the login and the appointment id
 * passed in the intent, then starts GetEnrollmentData, which fetches the record off the main
 * thread into the static reEnrollment field. Only after a successful fetch does onPostExecute set
 * the layout, build the SectionsPagerAdapter and add the action bar tabs. Each section fragment
 * then reads reEnrollment directly in onCreateView, so no fragment may be created before the fetch
 * has stored a record.
 */
package cc.evvonix.lifecell.android;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.FensaLio.WebService.REManagerWebService.ReEnrollment;
import com.FensaLio.WebService.REManagerWebService.ReEnrollmentDiscount;
import com.FensaLio.WebService.REManagerWebService.ReEnrollmentPayment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Activity that hosts the pager and also serves as the tab listener, so that tab taps move the
 * ViewPager and page swipes move the selected tab.
 */
public class ViewSEFActivity extends FragmentActivity implements 
	ActionBar.TabListener {

	/**
	 * Argument key read by DummySectionFragment; it holds the same string as the keys declared in
	 * each section fragment, so one bundle layout works for all of them.
	 */
	static final String ARG_SECTION_NUMBER = "section_number";

	/**
	 * Stays null until a fetch succeeds, because onPostExecute is the only place the adapter is
	 * built.
	 */
	SectionsPagerAdapter mSectionsPagerAdapter;
	/**
	 * Set from the inflated layout in onPostExecute; onTabSelected uses it, and tabs only exist
	 * once it is set.
	 */
	ViewPager mViewPager;
	private String reId;
	private String userId;
	/**
	 * Appointment id taken from the "apptId" intent extra; doInBackground parses it as an int for
	 * the service call.
	 */
	private String apptId;
	/**
	 * Static so the static nested fragments can read the fetched record without holding a
	 * reference to the activity. It keeps the last record fetched, and a new fetch replaces it.
	 */
	private static ReEnrollment reEnrollment = null;
	/**
	 * Progress dialog shown while the fetch runs; created in onCreate only when the user is logged
	 * in, so it can be null in onDestroy.
	 */
	private ProgressDialog pd;
	/**
	 * Kept so onDestroy can cancel the fetch if the screen goes away before it ends.
	 */
	private GetEnrollmentData enrollmentTask;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// Saved fragments are not restored: the pager and its data only exist after a fresh fetch.
		super.onCreate(null);
		
		// Users who are not logged in are sent to LoginActivity and this screen finishes, so
		// nothing below runs for them.
		if (CommonUtilities.validateLogin(getApplicationContext())) {
			
			Log.i("REMANAGERCELLAPP", "Logged in so proceed");
			// Read from shared preferences.
			userId = CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
			pd = new ProgressDialog(this);
			
			// Extras may be absent entirely, in which case apptId stays null and the screen goes
			// back.
			if (getIntent().getExtras() != null) {
				apptId = getIntent().getExtras().getString("apptId");
			}

			Log.i("REMANAGERCELLAPP", "apptId=" + apptId);
			if (apptId == null) {
				//Can't be null so exit back to previous screen
				Log.i("REMANAGERCELLAPP", "No apptId so going back to CompletedAppointmentActivity");
				// Leaves before any fetch starts; no dialog or task has been made at this point.
				onBackPressed();
			}
			else {
				// The fetch starts only with a connection; without one the user sees an error
				// popup and the pager is never built.
				if (CommonUtilities.isInternetPresent(getApplicationContext())) {
					//AsyncTask only if internet is present
					enrollmentTask = new GetEnrollmentData();
					enrollmentTask.execute();
				}
				else {
					CommonUtilities.showErrorPopup(this, getString(R.string.errorInternet));
				}
			}
			
		} else {
			Log.i("REMANAGERCELLAPP", "Not logged in so sending to LoginActivity");
			// finish() stops the user from coming back to this screen with Back while logged out.
			startActivity(new Intent(this, LoginActivity.class));
			finish();
		}
		

	}
	
	
	/**
	 * Cleans up the task and the dialog so neither outlives the activity.
	 */
	@Override
	protected void onDestroy() {
		// cancel(false) does not interrupt a running doInBackground, but AsyncTask then calls
		// onCancelled instead of onPostExecute, so the layout and tabs are not built on a
		// destroyed activity.
		if (enrollmentTask != null) {
			enrollmentTask.cancel(false);
		}
		// Dismissing here avoids Android's leaked window error when the activity dies while the
		// dialog is still shown.
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		super.onDestroy();
	}
	
	/**
	 * Inflates the refresh, help and back items handled in onOptionsItemSelected.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		MenuInflater mi = getMenuInflater();
		mi.inflate(R.menu.menu_refresh_help_back, menu);
		return true;
	}

	
	/*
	 * Implementation of Menu Item Option Selected                                  
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		
		// Each handled item returns true to mark the event as used; any other id goes to the
		// superclass.
		switch (item.getItemId()) 
		{
			case R.id.options_refresh:
				// Refresh relaunches the same intent, so the apptId extra is kept and the whole
				// login check and fetch run again from onCreate.
				Intent intent = getIntent();
			    finish();
			    startActivity(intent);
				return true;

			// Help opens HelpActivity on top of this screen, which stays on the back stack.
			case R.id.options_help:
				Intent intent1 = new Intent(this,HelpActivity.class);
				startActivity(intent1);
				return true;
				
			// Back behaves the same as the hardware back button.
			case R.id.options_back: 
				onBackPressed();
				return true;
				
			// Ids not handled here go to the superclass, which returns false for items it does not
			// know.
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Tab positions match pager positions because tabs are added in adapter order, 0 to 3.
	 */
	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
		// When the given tab is selected, switch to the corresponding page in
		// the ViewPager.
		mViewPager.setCurrentItem(tab.getPosition());
	}

	/**
	 * Unselecting or reselecting a tab needs no action; the pager follows only selections.
	 */
	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
	}

	/**
	 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to one of the
	 * sections/tabs/pages.
	 */
	public class SectionsPagerAdapter
	extends FragmentPagerAdapter 
	{

		/**
		 * Fragments are created on demand by getItem and kept by the FragmentManager passed in.
		 */
		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		/**
		 * Positions 0 to 3 map to the customer, plan, payment and summary fragments, each given
		 * its 1-based position as an argument, so position 2 gets PaymentSectionFragment with
		 * section number 3. Any other position gets a DummySectionFragment showing its own number.
		 */
		@Override
		public Fragment getItem(int position) {
			// getItem is called to instantiate the fragment for the given page.
			Bundle arguments = new Bundle();
			arguments.clear();
			
			Fragment fragment;
			// Each known case returns at once; only the default case falls through to the final
			// return.
			switch (position) {
			case 0:
				fragment = new CustomerSectionFragment(); 
				arguments.putInt(CustomerSectionFragment.ARG_SECTION_NUMBER, position+1);
				fragment.setArguments(arguments);
				return fragment;
			
			case 1:
				fragment = new PlanSectionFragment(); 
				arguments.putInt(PlanSectionFragment.ARG_SECTION_NUMBER, position+1);
				fragment.setArguments(arguments);
				return fragment;
				
			case 2:
				fragment = new PaymentSectionFragment(); 
				arguments.putInt(PaymentSectionFragment.ARG_SECTION_NUMBER, position+1);
				fragment.setArguments(arguments);
				return fragment;
				
			case 3:
				fragment = new SummarySectionFragment(); 
				arguments.putInt(SummarySectionFragment.ARG_SECTION_NUMBER, position+1);
				fragment.setArguments(arguments);
				return fragment;
				
			default:
				fragment = new DummySectionFragment(); 
				arguments.putInt(ARG_SECTION_NUMBER, position+1);
				fragment.setArguments(arguments);
				break;
			}
			
			return fragment;
		}

		/**
		 * Must match the number of cases in getItem and getPageTitle, and the tab loop in
		 * onPostExecute uses it to decide how many tabs to add.
		 */
		@Override
		public int getCount() {
			// Show 4 total pages.
			return 4;
		}

		/**
		 * Titles are upper-cased with the device's default locale, so casing follows the user's
		 * language rules.
		 */
		@Override
		public CharSequence getPageTitle(int position) {
			Locale l = Locale.getDefault();
			switch (position) {
			case 0:
				return getString(R.string.title_customer).toUpperCase(l);
			case 1:
				return getString(R.string.title_plan).toUpperCase(l);
			case 2:
				return getString(R.string.title_payments).toUpperCase(l);
			case 3:
				return getString(R.string.title_summary).toUpperCase(l);
				
			}
			
			// Positions outside 0 to 3 have no title.
			return null;
		}
	}


	/*
	 * Using AsyncTask class to call the web service asynchronously
	 */
	class GetEnrollmentData extends AsyncTask <Void, Void, Void>
	{
		// 5 = could not connect, 3 = data received
		private int dataPostResult = 5;

		/**
		 * Shows a modal progress dialog before the background work starts, and sets dataPostResult
		 * back to "could not connect" so only a successful fetch can change it.
		 */
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			pd.setMessage(getString(R.string.msgConnecting));
			// Not cancelable, so the user cannot dismiss the dialog and use the screen before the
			// data arrives.
			pd.setCancelable(false);
			pd.show();
			// initialize objects and variables
			dataPostResult = 5;
		}
		
		/**
		 * Runs on a worker thread. It makes the service call and records the outcome in
		 * dataPostResult for onPostExecute, and it must not touch views.
		 */
		@Override
		protected Void doInBackground(Void... params) 
		{
			try
			{
				// A non-numeric apptId makes Integer.parseInt throw, which the catch below treats
				// the same as a failed connection.
				reEnrollment = new REManagerWebService().getEnrollmentDataForManager(Integer.parseInt(apptId), "YOUR_WEB_SERVICE_KEY", getApplicationContext());

				Log.i("REMANAGERCELLAPP", "doIn backgroupd reEnrollment=" + reEnrollment.toString());
				
				// Only a non-null result marks success, value 3.
				if (reEnrollment != null) {
					dataPostResult = 3;
				}

				
			}
			catch(Exception ex)
			{
				// Any exception, whether network, parsing or otherwise, leaves the result at 5, so
				// onPostExecute shows the network error popup.
				Log.e("REMANAGERCELLAPP", "Could not connect to Server :" + ex.toString());
				ex.printStackTrace();
				dataPostResult = 5;
			}

			return null;
		}

		/**
		 * Runs on the main thread after doInBackground. On success it builds the whole tabbed UI;
		 * on failure it only shows an error, and no layout is set.
		 */
		@Override
		protected void onPostExecute(Void result) 
		{
			// Dismissed first so the dialog is gone before the success or the error view appears.
			pd.dismiss();
			// Any value other than 5 counts as success; doInBackground only ever sets 3 or 5.
			if(dataPostResult != 5)
			{
				//Set content
				setContentView(R.layout.activity_view_sef);
				
				// Requires a window with an action bar; the tabs are attached there rather than in
				// the layout.
				final ActionBar actionBar = getActionBar();
				actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		
				// Create the adapter that will return a fragment for each section of the app.
				mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
				
				// Set up the ViewPager with the sections adapter.
				mViewPager = (ViewPager) findViewById(R.id.viewSef_pager);
				// The adapter is set only now, after reEnrollment is stored, because the fragments
				// it creates read that field at once.
				mViewPager.setAdapter(mSectionsPagerAdapter);
				// Keeps the selected tab in step with swipes, just as onTabSelected keeps the
				// pager in step with tab taps.
				mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
				
					@Override
					public void onPageSelected(int position) {
						// When swiping between different sections, select the corresponding tab.
						actionBar.setSelectedNavigationItem(position);
					}		
				});
		

				// For each of the sections in the app, add a tab to the action bar.
				for (int i = 0; i < mSectionsPagerAdapter.getCount(); i++) {
					// Create a tab with text corresponding to the page title defined by the adapter.
					// Also specify this Activity object, which implements the TabListener interface, as the
					// listener for when this tab is selected.
					
					actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.darkSkyGreen)));
					// One tab per adapter page, titled by getPageTitle, with this activity as
					// listener; for the 4 pages that is CUSTOMER, PLAN, PAYMENTS and SUMMARY in
					// the default locale's casing.
					actionBar.addTab(actionBar.newTab()
							.setText(mSectionsPagerAdapter.getPageTitle(i))
							.setTabListener(ViewSEFActivity.this));
				}
			
		
				Log.i("REMANAGERCELLAPP", "inside do in background - reEnrollment :" + String.valueOf(ViewSEFActivity.reEnrollment));
				// The discount and payment lists logged here are the same ones
				// PaymentSectionFragment walks to build its tables.
				Log.i("REMANAGERCELLAPP", "Size of DiscountListFromServer :" + reEnrollment.getDiscountList().size());
				Log.i("REMANAGERCELLAPP", "Size of PaymentListFromServer :" + reEnrollment.getPaymentList().size());
			}
			else
			{
				// Failure leaves the screen without a content view; refresh from the menu is the
				// way to retry.
				CommonUtilities.showErrorPopup(ViewSEFActivity.this, getString(R.string.errorNetworkError));
			}
		}
	}








	
	/**
	 * A dummy fragment representing a section of the app, but that simply displays dummy text.
	 */
	public static class DummySectionFragment extends Fragment 
	{
		
		/**
		 * An empty public constructor is needed because the framework recreates fragments by
		 * reflection.
		 */
		public DummySectionFragment() {
		}

		/**
		 * Inflates a plain layout and shows the section number passed in by getItem.
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_view_se_dummy, container, false);
			TextView dummyTextView = (TextView) rootView.findViewById(R.id.section_label);
			// getArguments() must be non-null here, which holds because getItem always calls
			// setArguments.
			dummyTextView.setText(Integer.toString(getArguments().getInt(ARG_SECTION_NUMBER)));
			return rootView;
		}
	}

	
	
	
	
	
	
	
	/*
	 ***********************************************************************************
	 * Customer Section Fragment - Begins
	 */
	public static class CustomerSectionFragment extends Fragment 
	{
		/**
		 * Same key string as the activity's ARG_SECTION_NUMBER.
		 */
		public static final String ARG_SECTION_NUMBER = "section_number";

		public CustomerSectionFragment() {
		}

		/**
		 * Populate the page with data contained in fields which have already been populated
		 * @param inflater
		 * @param container
		 * @param savedInstanceState
		 * @return View
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
		{
			// Fills the customer page from the shared static record; reEnrollment must already be
			// set when this runs.
			View rootView = inflater.inflate(
					R.layout.fragment_viewsef_section_customer, container, false);
			
			// Add data from objects
			Log.i("REMANAGERCELLAPP", "doIn backgroupd reEnrollment=" + reEnrollment.toString());
			
			((TextView) rootView.findViewById(R.id.enrolmentFormNo)).setText(reEnrollment.getEnrolmentFormNo());
			((TextView) rootView.findViewById(R.id.firstName)).setText(reEnrollment.getFname());
			((TextView) rootView.findViewById(R.id.lastName)).setText(reEnrollment.getLname());
			((TextView) rootView.findViewById(R.id.street1)).setText(reEnrollment.getStreet1());
			((TextView) rootView.findViewById(R.id.street2)).setText(reEnrollment.getStreet2());
			((TextView) rootView.findViewById(R.id.lastName)).setText(reEnrollment.getLname());
			((TextView) rootView.findViewById(R.id.city)).setText(reEnrollment.getCity());
			// State, delivery state, hospital and doctor are nested objects that may be missing,
			// so each is checked for null and its label is left as inflated when absent.
			if( reEnrollment.getState() != null) {
				((TextView) rootView.findViewById(R.id.state)).setText(reEnrollment.getState().getStateDesc());
			}
			((TextView) rootView.findViewById(R.id.mobile)).setText(reEnrollment.getMobile());
			((TextView) rootView.findViewById(R.id.phone)).setText(reEnrollment.getPhone1());
			((TextView) rootView.findViewById(R.id.altPhone)).setText(reEnrollment.getPhone2());
			((TextView) rootView.findViewById(R.id.emailId)).setText(reEnrollment.getEmail());
			// The expected date comes as yyyy-MM-dd text and is shown as dd/MM/yyyy.
			if (reEnrollment.getEdd() != null)
            {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                
                try
                {
                    // If parsing fails, the exception is swallowed and the edd label keeps its
                    // inflated text.
                    Date edd = sdf.parse(reEnrollment.getEdd());
                    
                    ((TextView) rootView.findViewById(R.id.edd)).setText(sdf1.format(edd));
                }
                catch(Exception ex)
                {
                    //Do nothing
                }
            }
			// The delivery state label is filled only when that nested state is present.
			if(reEnrollment.getdState() != null) {
				((TextView) rootView.findViewById(R.id.dState)).setText(reEnrollment.getdState().getStateDesc());
			}
			((TextView) rootView.findViewById(R.id.dCity)).setText(reEnrollment.getdCity());
			// For hospital and doctor the shown text is the vendor name.
			if(reEnrollment.getHospital() != null) {
				((TextView) rootView.findViewById(R.id.hospital)).setText(reEnrollment.getHospital().getVendorName());
			}
			if(reEnrollment.getDoctor() != null) {
				((TextView) rootView.findViewById(R.id.doctor)).setText(reEnrollment.getDoctor().getVendorName());
			}
			
			// Returns the filled view; the pager attaches it to the container.
			return rootView;
		}
	}

	/*
	 * 	Customer Section Fragment - Ends
	 ***********************************************************************************
	 */
	

	
	
	
	
	
	
	
	
	
	
	
	/*
	 ***********************************************************************************
	 * Plan Section Fragment - Begins
	 */
	public static class PlanSectionFragment extends Fragment 
	{
		/**
		 * Same key string as the activity's ARG_SECTION_NUMBER.
		 */
		public static final String ARG_SECTION_NUMBER = "section_number";

		public PlanSectionFragment() {
		}

		/**
		 * Populate the page with data contained in fields which have already been populated
		 * @param inflater
		 * @param container
		 * @param savedInstanceState
		 * @return View
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
		{
			// Fills the plan page: product, plan options, one table row per plan slot that is
			// present, then a total row and the finance details.
			View rootView = inflater.inflate(
					R.layout.fragment_viewsef_section_plan, container, false);

			// Populate Plan data
			int totalPlanAmount = 0;
			
			// Product and plan type are nested objects shown only when present.
			if(reEnrollment.getProduct() != null) {
				((TextView) rootView.findViewById(R.id.product)).setText(reEnrollment.getProduct().getProductName());
			}
			((TextView) rootView.findViewById(R.id.noOfDeliveries)).setText(Integer.toString(reEnrollment.getNoOfChild().intValue()));
			if(reEnrollment.getPlanType() != null) {
				((TextView) rootView.findViewById(R.id.planType)).setText(reEnrollment.getPlanType().getPlanType());
			}
			// Baby shield shows "Yes" only for the value 1; any other value, 0 included, shows
			// "No".
			if(reEnrollment.getBabyshield() == 1) 
			{
				((TextView) rootView.findViewById(R.id.babyShield)).setText("Yes");
			} else {
				((TextView) rootView.findViewById(R.id.babyShield)).setText("No");
			}
			
			// The dual storage code is mapped to a label: 0 is No, 1 is Dual Storage, 2 is Free
			// Dual Storage, 3 is Single Storage - Chennai, and any other value falls to Single
			// Storage - Delhi.
			if(reEnrollment.getDualstorage() == 0) 
			{
				((TextView) rootView.findViewById(R.id.dualStorage)).setText("No");
			}
			else if(reEnrollment.getDualstorage()==1)
			{
				((TextView) rootView.findViewById(R.id.dualStorage)).setText("Dual Storage");
			}
			else if(reEnrollment.getDualstorage()==2)
			{
				((TextView) rootView.findViewById(R.id.dualStorage)).setText("Free Dual Storage");
			}
			else if(reEnrollment.getDualstorage()==3)
			{
				((TextView) rootView.findViewById(R.id.dualStorage)).setText("Single Storage - Chennai");
			}
			else 
			{
				((TextView) rootView.findViewById(R.id.dualStorage)).setText("Single Storage - Delhi");
			}
			
			TableLayout planTable = (TableLayout) rootView.findViewById(R.id.planTable);
			// Clears whatever the layout put in the table so that only the rows added below
			// appear.
			planTable.removeAllViews();
			
			// Each of the four plan slots adds a row only when it is set, so missing slots leave
			// no gap and add nothing to the total.
			if( reEnrollment.getPlan1() != null )
			{
				TableRow planTableRow = (TableRow) getLayoutInflater(savedInstanceState).inflate(R.layout.table_row_3col_layout, null);
				((TextView) planTableRow.findViewById(R.id.column1)).setText("Plan 1");
				((TextView) planTableRow.findViewById(R.id.column2)).setText(reEnrollment.getPlan1().getPlanCode());
				((TextView) planTableRow.findViewById(R.id.columnAmt)).setText(Long.toString(reEnrollment.getPlan1().getPlanAmount()));
				planTable.addView(planTableRow);
				
				Log.i("REMANAGERCELLAPP", "Plan1 amt=" + reEnrollment.getPlan1().getPlanAmount());
				// The long plan amount goes into an int through compound assignment, which narrows
				// it; with Plan 1 at 30000 and Plan 3 at 15000, only those two rows appear and the
				// total is 45000.
				totalPlanAmount += reEnrollment.getPlan1().getPlanAmount();
			}

			if( reEnrollment.getPlan2()  != null)
			{
				TableRow planTableRow = (TableRow) getLayoutInflater(savedInstanceState).inflate(R.layout.table_row_3col_layout, null);
				((TextView) planTableRow.findViewById(R.id.column1)).setText("Plan 2");
				((TextView) planTableRow.findViewById(R.id.column2)).setText(reEnrollment.getPlan2().getPlanCode());
				((TextView) planTableRow.findViewById(R.id.columnAmt)).setText(Long.toString(reEnrollment.getPlan2().getPlanAmount()));
				planTable.addView(planTableRow);
				
				Log.i("REMANAGERCELLAPP", "Plan1 amt=" + reEnrollment.getPlan2().getPlanAmount());
				totalPlanAmount += reEnrollment.getPlan2().getPlanAmount();
			}

			if( reEnrollment.getPlan3() !=null )
			{
				TableRow planTableRow = (TableRow) getLayoutInflater(savedInstanceState).inflate(R.layout.table_row_3col_layout, null);
				((TextView) planTableRow.findViewById(R.id.column1)).setText("Plan 3");
				((TextView) planTableRow.findViewById(R.id.column2)).setText(reEnrollment.getPlan3().getPlanCode());
				((TextView) planTableRow.findViewById(R.id.columnAmt)).setText(Long.toString(reEnrollment.getPlan3().getPlanAmount()));
				planTable.addView(planTableRow);

				Log.i("REMANAGERCELLAPP", "Plan1 amt=" + reEnrollment.getPlan3().getPlanAmount());
				totalPlanAmount += reEnrollment.getPlan3().getPlanAmount();
			}
			
			if( reEnrollment.getPlan4() !=null )
			{
				TableRow planTableRow = (TableRow) getLayoutInflater(savedInstanceState).inflate(R.layout.table_row_3col_layout, null);
				((TextView) planTableRow.findViewById(R.id.column1)).setText("Plan 4");
				((TextView) planTableRow.findViewById(R.id.column2)).setText(reEnrollment.getPlan4().getPlanCode());
				((TextView) planTableRow.findViewById(R.id.columnAmt)).setText(Long.toString(reEnrollment.getPlan4().getPlanAmount()));
				planTable.addView(planTableRow);

				Log.i("REMANAGERCELLAPP", "Plan1 amt=" + reEnrollment.getPlan4().getPlanAmount());
				totalPlanAmount += reEnrollment.getPlan4().getPlanAmount();
			}

			// The total row leaves column1 as inflated and writes "Total" in column2, so it lines
			// up under the plan codes.
			TableRow finTableRow = (TableRow) getLayoutInflater(savedInstanceState).inflate(R.layout.table_row_3col_layout, null);
			((TextView) finTableRow.findViewById(R.id.column2)).setText("Total");
			((TextView) finTableRow.findViewById(R.id.column2)).setTextColor(getResources().getColor(R.color.black));
			((TextView) finTableRow.findViewById(R.id.columnAmt)).setText(Long.toString(totalPlanAmount));
			((TextView) finTableRow.findViewById(R.id.columnAmt)).setTextColor(getResources().getColor(R.color.darkSkyGreen));
			planTable.addView(finTableRow);
			
			// Populate financing data
			((TextView) rootView.findViewById(R.id.finance)).setText(reEnrollment.getFinance().getFinanceName());
			((TextView) rootView.findViewById(R.id.emi)).setText(reEnrollment.getEmi().getEmiDescription());
			Log.i("REMANAGERCELLAPP", "application fee = "+reEnrollment.getFinance().getApplicationFee());
			// The application fee and number rows are shown only when the fee is above zero;
			// otherwise both rows are hidden with GONE so they take no space. getFinance() and
			// getEmi() must be non-null here.
			if( reEnrollment.getFinance().getApplicationFee() > 0 )
			{
				((TextView) rootView.findViewById(R.id.financeCharge)).setText(Long.toString(reEnrollment.getFinance().getApplicationFee()));
				((TextView) rootView.findViewById(R.id.applicationNo)).setText(reEnrollment.getApplicationNo());
				((TextView) rootView.findViewById(R.id.financeCharge)).setTextColor(getResources().getColor(R.color.darkSkyGreen));
			}
			else
			{
				((TableRow) rootView.findViewById(R.id.financeChargeRow)).setVisibility(View.GONE);
				((TableRow) rootView.findViewById(R.id.applicationNoRow)).setVisibility(View.GONE);
			}
		
			
			return rootView;
		}
	}

	/*
	 * 	Plan Section Fragment - Ends
	 ***********************************************************************************
	 */






	
	
	
	
	
	
	
	/*
	 ***********************************************************************************
	 * Payment Section Fragment - Begins
	 */
	public static class PaymentSectionFragment extends Fragment 
	{
		/**
		 * Same key string as the activity's ARG_SECTION_NUMBER.
		 */
		public static final String ARG_SECTION_NUMBER = "section_number";

		public PaymentSectionFragment() {
		}

		/**
		 * Populate the page with data contained in fields which have already been populated
		 * @param inflater
		 * @param container
		 * @param savedInstanceState
		 * @return View
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
		{
			// Fills two tables, payments and discounts, each with one row per list entry and a
			// closing total row.
			View rootView = inflater.inflate(
					R.layout.fragment_viewsef_section_payment, container, false);
			
			TableLayout paymentTable = (TableLayout) rootView.findViewById(R.id.paymentTable);
			paymentTable.removeAllViews();
			
			// The payment total comes from the record's own total, not from summing the rows
			// below, so the two can differ if the server's lists and totals disagree.
			int totalAmt = reEnrollment.getTotalPayment();
			
			// An empty payment list gives a table with only the total row.
			for( ReEnrollmentPayment p : reEnrollment.getPaymentList())
			{
				TableRow paymentTableRow = (TableRow) getLayoutInflater(savedInstanceState).inflate(R.layout.table_row_3col_layout, null);
				
				((TextView) paymentTableRow.findViewById(R.id.column1)).setText(p.getDescription());
				((TextView) paymentTableRow.findViewById(R.id.column1)).setTextColor(getResources().getColor(R.color.black));
				((TextView) paymentTableRow.findViewById(R.id.columnAmt)).setText(Long.toString(p.getAmount()));
				((TextView) paymentTableRow.findViewById(R.id.columnAmt)).setTextColor(getResources().getColor(R.color.darkSkyGreen));
				paymentTable.addView(paymentTableRow);
			}
			
			// The total rows use the two-column row layout, while the payment rows above use the
			// three-column one.
			TableRow paymentTableFinRow = (TableRow) getLayoutInflater(savedInstanceState).inflate(R.layout.table_row_2col_layout, null);
			((TextView) paymentTableFinRow.findViewById(R.id.column1)).setText("Total");
			((TextView) paymentTableFinRow.findViewById(R.id.column1)).setTextColor(getResources().getColor(R.color.black));
			((TextView) paymentTableFinRow.findViewById(R.id.columnAmt)).setText(Long.toString(totalAmt));
			((TextView) paymentTableFinRow.findViewById(R.id.columnAmt)).setTextColor(getResources().getColor(R.color.darkSkyGreen));
			paymentTable.addView(paymentTableFinRow);
			
			
			
			// Unlike payments, the discount total is summed here from the listed entries.
			TableLayout discountTable = (TableLayout) rootView.findViewById(R.id.discountTable);
			discountTable.removeAllViews();
			int totalDiscount = 0;
			
			// Each discount is labelled with its code; with discounts of 500 and 250 the rows show
			// those amounts and the total shows 750.
			for(  ReEnrollmentDiscount d : reEnrollment.getDiscountList() )
			{
				TableRow discountTableRow = (TableRow) getLayoutInflater(savedInstanceState).inflate(R.layout.table_row_2col_layout, null);
				
				((TextView) discountTableRow.findViewById(R.id.column1)).setText("Discount Code : " + d.getCode());
				((TextView) discountTableRow.findViewById(R.id.column1)).setTextColor(getResources().getColor(R.color.black));
				((TextView) discountTableRow.findViewById(R.id.columnAmt)).setText(Long.toString(d.getDiscount()));
				((TextView) discountTableRow.findViewById(R.id.columnAmt)).setTextColor(getResources().getColor(R.color.darkSkyGreen));
				discountTable.addView(discountTableRow);

				// The long discount is added into the int total through compound assignment, which
				// narrows it.
				totalDiscount += d.getDiscount();
			}
			
			// With no discounts, this row shows Total 0.
			TableRow discountTableFinRow = (TableRow) getLayoutInflater(savedInstanceState).inflate(R.layout.table_row_2col_layout, null);
			((TextView) discountTableFinRow.findViewById(R.id.column1)).setText("Total");
			((TextView) discountTableFinRow.findViewById(R.id.column1)).setTextColor(getResources().getColor(R.color.black));
			((TextView) discountTableFinRow.findViewById(R.id.columnAmt)).setText(Long.toString(totalDiscount));
			((TextView) discountTableFinRow.findViewById(R.id.columnAmt)).setTextColor(getResources().getColor(R.color.darkSkyGreen));
			discountTable.addView(discountTableFinRow);
			
			
			return rootView;
		}
	}

	/*
	 * 	Payment Section Fragment - Ends
	 ***********************************************************************************
	 */
	




	
	
	
	
	
	
	/*
	 ***********************************************************************************
	 * Summary Section Fragment - Begins
	 */
	public static class SummarySectionFragment extends Fragment 
	{
		/**
		 * Same key string as the activity's ARG_SECTION_NUMBER.
		 */
		public static final String ARG_SECTION_NUMBER = "section_number";

		public SummarySectionFragment() {
		}

		/**
		 * Populate the page with data contained in fields which have already been populated
		 * @param inflater
		 * @param container
		 * @param savedInstanceState
		 * @return View
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
		{
			// Builds the summary table of charges and the customer and CRM codes.
			View rootView = inflater.inflate(
					R.layout.fragment_viewsef_section_summary, container, false);

			// Populate data for Summary table
			int planAmount, singleEnrolCharges;
			// noOfChild comes from the same number-of-children value that later decides how many
			// CRM rows are shown.
			long discountAmt, noOfChild, collectionCharge;
			
			planAmount = reEnrollment.getTotalPlanCost();
			singleEnrolCharges = reEnrollment.getSingleEnrolmentCharge();
			noOfChild = reEnrollment.getNoOfChild().intValue();
			discountAmt = reEnrollment.getTotalDiscount();

			// Cleared so that only the rows added below appear, in order: plan cost, collection
			// charge, an optional discount, invoice amount, initial cost, payment received and
			// balance due.
			TableLayout summaryTable = (TableLayout) rootView.findViewById(R.id.summaryTable);
			summaryTable.removeAllViews();
			
			TableRow summaryTableRow1 = (TableRow) getLayoutInflater(savedInstanceState).inflate(R.layout.table_row_2col_layout, null);
			((TextView) summaryTableRow1.findViewById(R.id.column1)).setText("Plan cost");
			((TextView) summaryTableRow1.findViewById(R.id.columnAmt)).setText(Integer.toString(planAmount));
			((TextView) summaryTableRow1.findViewById(R.id.column1)).setTextColor(getResources().getColor(R.color.black));
			((TextView) summaryTableRow1.findViewById(R.id.columnAmt)).setTextColor(getResources().getColor(R.color.darkSkyGreen));
			summaryTable.addView(summaryTableRow1);
			
			// The boxed collection charge is unboxed with intValue, so getCollectionCharges() must
			// be non-null.
			collectionCharge = reEnrollment.getCollectionCharges().intValue();
			
			TableRow summaryTableRow3 = (TableRow) getLayoutInflater(savedInstanceState).inflate(R.layout.table_row_2col_layout, null);
			((TextView) summaryTableRow3.findViewById(R.id.column1)).setText("Collection charge");
			((TextView) summaryTableRow3.findViewById(R.id.columnAmt)).setText(Long.toString(collectionCharge));
			((TextView) summaryTableRow3.findViewById(R.id.column1)).setTextColor(getResources().getColor(R.color.black));
			((TextView) summaryTableRow3.findViewById(R.id.columnAmt)).setTextColor(getResources().getColor(R.color.darkSkyGreen));
			summaryTable.addView(summaryTableRow3);
			
			// The discount row appears only for a positive total discount and is shown with a
			// leading minus, so 750 appears as -750.
			if( discountAmt > 0 )
			{
				TableRow summaryTableRow4 = (TableRow) getLayoutInflater(savedInstanceState).inflate(R.layout.table_row_2col_layout, null);
				((TextView) summaryTableRow4.findViewById(R.id.column1)).setText("Discount");
				((TextView) summaryTableRow4.findViewById(R.id.columnAmt)).setText("-" + Long.toString(discountAmt));
				((TextView) summaryTableRow4.findViewById(R.id.column1)).setTextColor(getResources().getColor(R.color.black));
				((TextView) summaryTableRow4.findViewById(R.id.columnAmt)).setTextColor(getResources().getColor(R.color.darkSkyGreen));
				summaryTable.addView(summaryTableRow4);
			}
			
			// The service tax row is built but not added to the table
			TableRow summaryTableRow5 = (TableRow) getLayoutInflater(savedInstanceState).inflate(R.layout.table_row_2col_layout, null);
			((TextView) summaryTableRow5.findViewById(R.id.column1)).setText("Service Tax");
			System.out.println("Service Tax :" + reEnrollment.getServiceTaxAmount());
			((TextView) summaryTableRow5.findViewById(R.id.columnAmt)).setText(Integer.toString(reEnrollment.getServiceTaxAmount().intValue()));
			((TextView) summaryTableRow5.findViewById(R.id.column1)).setTextColor(getResources().getColor(R.color.black));
			((TextView) summaryTableRow5.findViewById(R.id.columnAmt)).setTextColor(getResources().getColor(R.color.darkSkyGreen));
			
			
			// Invoice and initial amounts are cut to int with intValue before display, so any
			// fractional part is dropped.
			TableRow summaryTableRow6 = (TableRow) getLayoutInflater(savedInstanceState).inflate(R.layout.table_row_2col_layout, null);
			((TextView) summaryTableRow6.findViewById(R.id.column1)).setText("Invoice amt");
			((TextView) summaryTableRow6.findViewById(R.id.columnAmt)).setText(Long.toString(reEnrollment.getInvoiceValue().intValue()));
			((TextView) summaryTableRow6.findViewById(R.id.column1)).setTextColor(getResources().getColor(R.color.black));
			((TextView) summaryTableRow6.findViewById(R.id.columnAmt)).setTextColor(getResources().getColor(R.color.darkSkyGreen));
			summaryTable.addView(summaryTableRow6);
			
			
			TableRow summaryTableRow7 = (TableRow) getLayoutInflater(savedInstanceState).inflate(R.layout.table_row_2col_layout, null);
			((TextView) summaryTableRow7.findViewById(R.id.column1)).setText("Initial cost");
			((TextView) summaryTableRow7.findViewById(R.id.columnAmt)).setText(Long.toString(reEnrollment.getInitialAmount().intValue()));
			((TextView) summaryTableRow7.findViewById(R.id.column1)).setTextColor(getResources().getColor(R.color.black));
			((TextView) summaryTableRow7.findViewById(R.id.columnAmt)).setTextColor(getResources().getColor(R.color.darkSkyGreen));
			summaryTable.addView(summaryTableRow7);
			

			// Payment received uses the same record total that PaymentSectionFragment shows in its
			// payment total row.
			TableRow summaryTableRow8 = (TableRow) getLayoutInflater(savedInstanceState).inflate(R.layout.table_row_2col_layout, null);
			((TextView) summaryTableRow8.findViewById(R.id.column1)).setText("Payment received");
			((TextView) summaryTableRow8.findViewById(R.id.columnAmt)).setText(Long.toString(reEnrollment.getTotalPayment()));
			((TextView) summaryTableRow8.findViewById(R.id.column1)).setTextColor(getResources().getColor(R.color.black));
			((TextView) summaryTableRow8.findViewById(R.id.columnAmt)).setTextColor(getResources().getColor(R.color.darkSkyGreen));
			summaryTable.addView(summaryTableRow8);

			// Balance due is the initial amount minus the total payment; an initial amount of
			// 50000 with 20000 paid shows 30000, and an overpayment shows a negative number.
			TableRow summaryTableRow9 = (TableRow) getLayoutInflater(savedInstanceState).inflate(R.layout.table_row_2col_layout, null);
			((TextView) summaryTableRow9.findViewById(R.id.column1)).setText("Balance due");
			((TextView) summaryTableRow9.findViewById(R.id.column1)).setTextColor(getResources().getColor(R.color.black));
			((TextView) summaryTableRow9.findViewById(R.id.columnAmt)).setText(Long.toString(reEnrollment.getInitialAmount().intValue()-reEnrollment.getTotalPayment()));
			((TextView) summaryTableRow9.findViewById(R.id.columnAmt)).setTextColor(getResources().getColor(R.color.darkSkyGreen));
			summaryTable.addView(summaryTableRow9);
			
			
			((TextView) rootView.findViewById(R.id.customerCode)).setText(reEnrollment.getCustomerCode());
			((TextView) rootView.findViewById(R.id.customerCode)).setTextColor(getResources().getColor(R.color.darkSkyGreen));

			// The number of children, 1 to 4, decides how many CRM numbers appear: the first
			// always fills the crmNo1 label, and each further one gets a new row in the customer
			// code table. Any other count writes no CRM number.
			if( reEnrollment.getNoOfChild().intValue() == 1 ) 
			{
				((TextView) rootView.findViewById(R.id.crmNo1)).setText(reEnrollment.getCrmNo1());
				((TextView) rootView.findViewById(R.id.crmNo1)).setTextColor(getResources().getColor(R.color.darkSkyGreen));
			}
			else if( reEnrollment.getNoOfChild().intValue() == 2 ) 
			{
				// With two children, the second CRM number is added as a new row after the
				// layout's existing rows.
				TableLayout crmNoTable = (TableLayout) rootView.findViewById(R.id.customerCodeTable);
				((TextView) rootView.findViewById(R.id.crmNo1)).setText(reEnrollment.getCrmNo1());

				TableRow crmNoTableRow2 = (TableRow) getLayoutInflater(savedInstanceState).inflate(R.layout.table_row_2col_layout, null);
				((TextView) crmNoTableRow2.findViewById(R.id.column1)).setText("CRM no 2");
				((TextView) crmNoTableRow2.findViewById(R.id.columnAmt)).setText(reEnrollment.getCrmNo2());
				((TextView) crmNoTableRow2.findViewById(R.id.column1)).setTextColor(getResources().getColor(R.color.black));
				((TextView) rootView.findViewById(R.id.crmNo1)).setTextColor(getResources().getColor(R.color.darkSkyGreen));
				((TextView) crmNoTableRow2.findViewById(R.id.columnAmt)).setTextColor(getResources().getColor(R.color.darkSkyGreen));
				crmNoTable.addView(crmNoTableRow2);
			}
			else if( reEnrollment.getNoOfChild().intValue() == 3 ) 
			{
				TableLayout crmNoTable = (TableLayout) rootView.findViewById(R.id.customerCodeTable);
				((TextView) rootView.findViewById(R.id.crmNo1)).setText(reEnrollment.getCrmNo1());

				TableRow crmNoTableRow2 = (TableRow) getLayoutInflater(savedInstanceState).inflate(R.layout.table_row_2col_layout, null);
				((TextView) crmNoTableRow2.findViewById(R.id.column1)).setText("CRM no 2");
				((TextView) crmNoTableRow2.findViewById(R.id.columnAmt)).setText(reEnrollment.getCrmNo2());
				((TextView) rootView.findViewById(R.id.crmNo1)).setTextColor(getResources().getColor(R.color.darkSkyGreen));
				((TextView) crmNoTableRow2.findViewById(R.id.columnAmt)).setTextColor(getResources().getColor(R.color.darkSkyGreen));
				crmNoTable.addView(crmNoTableRow2);
				
				TableRow crmNoTableRow3 = (TableRow) getLayoutInflater(savedInstanceState).inflate(R.layout.table_row_2col_layout, null);
				((TextView) crmNoTableRow3.findViewById(R.id.column1)).setText("CRM no 3");
				((TextView) crmNoTableRow3.findViewById(R.id.columnAmt)).setText(reEnrollment.getCrmNo3());
				((TextView) crmNoTableRow3.findViewById(R.id.column1)).setTextColor(getResources().getColor(R.color.black));
				((TextView) crmNoTableRow3.findViewById(R.id.columnAmt)).setTextColor(getResources().getColor(R.color.darkSkyGreen));
				crmNoTable.addView(crmNoTableRow3);
			}
			else if( reEnrollment.getNoOfChild().intValue() == 4 )
			{
				// With four children, rows for CRM numbers 2 to 4 are appended in order.
				TableLayout crmNoTable = (TableLayout) rootView.findViewById(R.id.customerCodeTable);
				((TextView) rootView.findViewById(R.id.crmNo1)).setText(reEnrollment.getCrmNo1());

				TableRow crmNoTableRow2 = (TableRow) getLayoutInflater(savedInstanceState).inflate(R.layout.table_row_2col_layout, null);
				((TextView) crmNoTableRow2.findViewById(R.id.column1)).setText("CRM no 2");
				((TextView) crmNoTableRow2.findViewById(R.id.columnAmt)).setText(reEnrollment.getCrmNo2());
				crmNoTable.addView(crmNoTableRow2);
				
				TableRow crmNoTableRow3 = (TableRow) getLayoutInflater(savedInstanceState).inflate(R.layout.table_row_2col_layout, null);
				((TextView) crmNoTableRow3.findViewById(R.id.column1)).setText("CRM no 3");
				((TextView) crmNoTableRow3.findViewById(R.id.columnAmt)).setText(reEnrollment.getCrmNo3());
				crmNoTable.addView(crmNoTableRow3);
				
				TableRow crmNoTableRow4 = (TableRow) getLayoutInflater(savedInstanceState).inflate(R.layout.table_row_2col_layout, null);
				((TextView) crmNoTableRow4.findViewById(R.id.column1)).setText("CRM no 4");
				((TextView) crmNoTableRow4.findViewById(R.id.columnAmt)).setText(reEnrollment.getCrmNo4());
				((TextView) crmNoTableRow4.findViewById(R.id.column1)).setTextColor(getResources().getColor(R.color.black));
				((TextView) crmNoTableRow4.findViewById(R.id.columnAmt)).setTextColor(getResources().getColor(R.color.darkSkyGreen));
				crmNoTable.addView(crmNoTableRow4);
			}

			
			
			return rootView;
		}
	}



	
	/*
	 * 	Summary Section Fragment - Ends
	 ***********************************************************************************
	 */
}
