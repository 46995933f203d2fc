/*
 * Shows a list of festive discounts fetched from a web service, and copies a discount code when
 * its card is tapped. onCreate first checks the login: a logged-out user is sent to LoginActivity,
 * while a logged-in, online user gets a progress dialog and a FetchFestiveDiscountFromServer run.
 * That task fills the shared festiveDiscountList on a worker thread and records an outcome in
 * dataFetchResult. Its UI-thread finish then hides the dialog and either attaches a
 * FestiveAdapter, shows an error popup or shows a "no records" toast. The adapter and its card
 * click listener both read the same list field.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cc.evvonix.lifecell.android.domain.FestiveDiscountDTO;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.FensaLio.WebService.REManagerWebService.VectorreFestiveDiscount;

public class FestivDiscountActivity extends Activity{

	private String reId,userId;
	
	/**
	 * Null until the background task assigns it. It is read by the adapter and the click listener,
	 * and each position in it maps to one card.
	 */
	VectorreFestiveDiscount festiveDiscountList;
	/**
	 * Outcome code written by the worker thread and read on the UI thread: 0 is the reset value, 3
	 * means rows were received, 4 means an empty list and 5 means an exception was thrown.
	 */
	private int dataFetchResult=0;
	private ProgressDialog pd;
	private RecyclerView recyclerFestive;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festiv_discount);
        if(CommonUtilities.validateLogin(getApplicationContext())){
			Log.i("REMANAGERCELLAPP","Logged in so proceed");
			reId=CommonUtilities.getReIdFromSharedPreferences(getApplicationContext());
			userId=CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
			String loginType = CommonUtilities.getRoleIdFromSharedPreferences(this.getApplicationContext());
			// Only the national head role changes the action bar title. The role is compared
			// ignoring case, so "role_national_head" matches too.
			if(loginType.equalsIgnoreCase("ROLE_NATIONAL_HEAD")){
				getActionBar().setTitle("National Head Manager App");
			}
			if(CommonUtilities.isInternetPresent(this.getApplicationContext())){
				// The dialog has to exist before execute(), because onPreExecute calls setMessage
				// and show on it straight away.
				pd=new ProgressDialog(this);
				Log.i("REMANAGERCELLAPP","Going to webservice call");
				System.out.println("GetFestiveList=======>");
				new FetchFestiveDiscountFromServer().execute();
			}else{
				CommonUtilities.showErrorPopup(this, getString(R.string.errorInternet));
			}
		}else{
			Log.i("REMANAGERCELLAPP","Not logged in so sending to LoginActivity");
			Intent newIntent=new Intent(this,LoginActivity.class);
			startActivity(newIntent);
			// Finishing removes this screen from the back stack, so pressing Back on the login
			// screen does not come back here.
			finish();
		}
    }

    @Override
    protected void onDestroy() {
        // A task still running when the activity is destroyed would leave the dialog showing, so
        // it is dismissed here before teardown.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroy();
    }
	
	class FestiveAdapter extends RecyclerView.Adapter<FestiveAdapter.FestiveHolder>{

		@Override
		public FestiveHolder onCreateViewHolder(ViewGroup parent, int arg1) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			View view = inflater.inflate(R.layout.festive_data_card, parent,false);
			FestiveHolder holder = new FestiveHolder(view);
			return holder;
		}

		@Override
		public void onBindViewHolder(FestiveHolder holder, int pos) {
			// pos indexes the shared list directly. The adapter is only attached once the list has
			// at least one row.
			FestiveDiscountDTO festiveDisc = festiveDiscountList.get(pos);
			holder.code.setText("Discount Code: "+festiveDisc.getCODE());
			holder.states.setText("States : "+festiveDisc.getStates());
			holder.clinics.setText("Clinics : "+festiveDisc.getClinics());
			holder.discount.setText("Discount : "+festiveDisc.getDISCOUNT()+" Rs.");
			holder.planType.setText("Plan Types: "+festiveDisc.getPlan_type_names());
			holder.discLocation.setText("Discount Location: "+festiveDisc.getDiscountLocation());
			// For example, start "01-10" and stop "05-10" give "Discount Available From 01-10 To
			// 05-10.".
			holder.date.setText("Discount Available From "+festiveDisc.getDISCOUNT_START_DATE()+" To "+festiveDisc.getDISCOUNT_STOP_DATE()+".");
			holder.reason.setText("Reason: "+festiveDisc.getREASON_FOR_DISCOUNT());
			holder.discountType.setText("Type of Discount: "+festiveDisc.getDiscountTypeStr());
		}

		@Override
		public int getItemCount() {
			// The null check makes the adapter report zero items if the list has never been set.
			return (festiveDiscountList==null)?0:festiveDiscountList.size();
		}
		
		class FestiveHolder extends RecyclerView.ViewHolder{
			
			TextView code,states,clinics,discount,reason,date,planType,discLocation,discountType;

			public FestiveHolder(View view){
				super(view);
				this.code = (TextView) view.findViewById(R.id.txt_code);
				this.states = (TextView) view.findViewById(R.id.txt_states);
				this.clinics = (TextView) view.findViewById(R.id.txt_clinics);
				this.discount = (TextView) view.findViewById(R.id.txt_discount);
				this.planType = (TextView) view.findViewById(R.id.txt_plane_types);
				this.discLocation = (TextView) view.findViewById(R.id.txt_discount_location);
				this.reason = (TextView) view.findViewById(R.id.txt_reason);
				this.date = (TextView) view.findViewById(R.id.txt_discount_date);
				this.discountType = (TextView) view.findViewById(R.id.txt_discount_type);

				// Tapping a card copies its discount code to the clipboard
				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						try{
							// getAdapterPosition gives the holder's current position, so the click
							// picks the row the card is showing now rather than the one it was
							// first bound to.
							FestiveDiscountDTO festiveDisc = festiveDiscountList.get(getAdapterPosition());
							ClipboardManager clipboard;
							clipboard=(ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
							ClipData code=ClipData.newPlainText("DISCOUNT_CODE", festiveDisc.getCODE());
							clipboard.setPrimaryClip(code);
							// The clip is read back after it is set, so the toast shows the text
							// as stored on the clipboard.
							ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
							String pasteData=item.getText().toString();
							Toast.makeText(FestivDiscountActivity.this,"Copied: "+pasteData+" Discount Code.", Toast.LENGTH_SHORT).show();
						}catch(NullPointerException ex){
							Toast.makeText(FestivDiscountActivity.this,"Unable to copy discount code.", Toast.LENGTH_LONG).show();
						}
					}
				});
			}
		}

	}

	
/**
 * Runs in three steps: onPreExecute on the UI thread, doInBackground on a worker thread, then
 * onPostExecute back on the UI thread. It talks to the activity only through the pd,
 * festiveDiscountList and dataFetchResult fields.
 */
class FetchFestiveDiscountFromServer extends AsyncTask<Void,Void,Void>{
		
		@Override
		protected void onPreExecute(){
			super.onPreExecute();
			pd.setMessage(getString(R.string.msgConnecting));
            pd.show();
			// The code is reset so a previous run's result cannot carry into this one.
			dataFetchResult=0;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try{
				REManagerWebService service=new REManagerWebService();
				Log.i("REMANAGERCELLAPP", "UserId :"+userId);
				
				festiveDiscountList = service.getFestiveDiscountList("YOUR_SERVICE_TOKEN");
                System.out.println("Festive Discount List: "+festiveDiscountList);
				// If the service returns null, isEmpty throws here and the catch below records 5.
				if(festiveDiscountList.isEmpty()){
					dataFetchResult=4;
					Log.i("REMANAGERCELLAPP","No Data fetched from server");
				}else{
					dataFetchResult=3;
					Log.i("REMANAGERCELLAPP","Got "+festiveDiscountList.size()+" rows from server.");
				}
			}catch(Exception ex){
				Log.e("REMANAGERCELLAPP","Could not connect to Server");
				ex.printStackTrace();
				dataFetchResult=5;
			}
			Log.i("REMANAGERCELLAPP","DataFetch="+dataFetchResult);
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result){
			super.onPostExecute(result);
			// The dialog is dismissed before branching, so it is hidden whatever the outcome.
			pd.dismiss();
			Log.i("REMANAGERCELLAPP","Reached OnPostExecute");
			if(dataFetchResult==3){
				Log.i("REMANAGERCELLAPP","Data receive successfully");
				if(festiveDiscountList.size()>0){
					
					recyclerFestive=(RecyclerView) findViewById(R.id.recyclerFestive);
					// This tells the RecyclerView that item changes will not change its own size.
					recyclerFestive.setHasFixedSize(true);
					recyclerFestive.setAdapter(new FestiveAdapter());
					
				}
			}else if(dataFetchResult==5){
				CommonUtilities.showErrorPopup(FestivDiscountActivity.this, getString(R.string.errorNetworkError));
			}
			else{
				Log.i("REMANAGERCELLAPP","Could not receive data");
				if(dataFetchResult==4){
					Toast.makeText(FestivDiscountActivity.this, R.string.msgNoRecordsFounds, Toast.LENGTH_SHORT).show();
				}
			}
		}
		
	}

	
}
