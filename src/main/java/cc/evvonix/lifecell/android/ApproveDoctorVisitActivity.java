/*
 * Shows the doctor meetings returned by getDoctorMeetingApprovalPendingList and lets the user
 * accept or reject each one. onCreate sets up the list and starts GetApprovalDoctorVisitList,
 * which fetches in the background and then either binds a RecyclerViewAdapter or shows textEmpty.
 * Each card's buttons open statusUpdateDialog, whose Update button runs UpdateDoctorVisitStatus.
 * When that returns "Ok", a new fetch is started so the list reflects the change. Both tasks share
 * the ProgressDialog pd, showing it in onPreExecute and dismissing it in onPostExecute, and the
 * fetch task's result reaches the UI through the doctorVisitList field.
 */
package cc.evvonix.lifecell.android;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.evvonix.lifecell.android.domain.REManagerDoctorMeeting;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;

import java.util.LinkedList;
import java.util.List;

public class ApproveDoctorVisitActivity extends AppCompatActivity {

    private RecyclerView approveDoctorVisitRecyclerView;
    private TextView textEmpty;
    private int dataPostResult = 5;

    /**
     * Starts as an empty list so the size check after a fetch has something to test. If a fetch
     * throws before assigning, the previous list is kept, or this empty one, which leads to the
     * empty text.
     */
    private List<REManagerDoctorMeeting> doctorVisitList = new LinkedList<>();

    private int reId;
    private ProgressDialog pd;
    private int userId;
    private int dataFetchResult = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_doctor_visit);
        setTitle("Approve Doctor Visit");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // One dialog serves both tasks. It is not cancelable, so the user cannot dismiss it while
        // a request is running.
        pd = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        pd.setMessage("Please wait...");
        pd.setCancelable(false);
        approveDoctorVisitRecyclerView = findViewById(R.id.approveDoctorVisitRecyclerView);
        textEmpty = findViewById(R.id.textEmpty);
        // If the stored value is not a decimal integer string, parseInt throws
        // NumberFormatException here and onCreate fails.
        this.userId = Integer.parseInt(CommonUtilities.getUserIdFromSharedPreferences(this));
        this.reId = Integer.parseInt(CommonUtilities.getReIdFromSharedPreferences(this));
        approveDoctorVisitRecyclerView.setHasFixedSize(true);
        approveDoctorVisitRecyclerView.setFocusable(false);
        approveDoctorVisitRecyclerView.setNestedScrollingEnabled(false);
        approveDoctorVisitRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starts the first fetch. An AsyncTask runs onPreExecute and onPostExecute on the main
        // thread and doInBackground on a worker thread.
        new GetApprovalDoctorVisitList().execute();

    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog a task left showing, so the window is not leaked when the activity
        // goes away mid-request.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives with this id and is handled like the Back
            // button.
            case android.R.id.home:
                // app icon in action bar clicked; go home
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Nothing is sent until Update is pressed. The message says "Reject" only for status id 4; any
     * other id, such as 3, reads "Accept".
     */
    public void statusUpdateDialog(int doctorMeetingStatusId, int doctorMeetingId) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Update Doctor Meeting Status");
        builder.setMessage("Are you sure you want to " + ((doctorMeetingStatusId == 4) ? "Reject" : "Accept") +
                " the doctor meeting details ?");
        builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.out.println("inside btn click===>");
                // A new task is created on each press because an AsyncTask instance can be
                // executed only once.
                new UpdateDoctorVisitStatus(doctorMeetingStatusId, doctorMeetingId).execute();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Takes the status and meeting ids to the background call. response is written in
     * doInBackground and read in onPostExecute.
     */
    class UpdateDoctorVisitStatus extends AsyncTask<Void, Void, Void> {

        String response;
        int doctorMeetingStatusId;
        int doctorMeetingId;

        public UpdateDoctorVisitStatus(int doctorMeetingStatusId, int doctorMeetingId) {
            this.doctorMeetingStatusId = doctorMeetingStatusId;
            this.doctorMeetingId = doctorMeetingId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                System.out.println("doctorMeetingStatusId===> " + doctorMeetingStatusId + "doctorMeetingId===> " + doctorMeetingId);
                REManagerWebService webService = new REManagerWebService();
                // If this call throws, response stays null, and onPostExecute then takes the
                // generic failure branch.
                response = webService.updateDoctorMeetingApprovalStatus(userId, doctorMeetingStatusId, doctorMeetingId, "API_TOKEN_PLACEHOLDER");

                System.out.println("doctor visit response===> " + response);

            } catch (Exception e) {
                e.printStackTrace();
                dataPostResult = 5;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
            pd.dismiss();
            // The response string decides the outcome. "Ok" means success and triggers a refetch,
            // and "0" shows the invalid-token message. Anything else, including null after an
            // exception, shows "Unable to Update Doctor Visit Status".
            if ("Ok".equals(response)) {
                Toast.makeText(ApproveDoctorVisitActivity.this,"Doctor Visit Status Updated Successfully",Toast.LENGTH_LONG).show();
                // The refetch shows pd again from its own onPreExecute, so the dialog reappears
                // just after being dismissed above.
                new GetApprovalDoctorVisitList().execute();
            } else if ("0".equals(response)) {
                Toast.makeText(ApproveDoctorVisitActivity.this,R.string.msgInvalidToken,Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(ApproveDoctorVisitActivity.this,"Unable to Update Doctor Visit Status",Toast.LENGTH_LONG).show();
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Replaces the "Please wait..." text set in onCreate with the connecting message.
            pd.setMessage("" + getString(R.string.msgConnecting));
            pd.show();
            dataFetchResult = 0;
        }


    }

    class GetApprovalDoctorVisitList extends AsyncTask<Void,Void,Void>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(pd!=null){
                pd.setMessage(""+getString(R.string.msgConnecting));
                pd.show();
            }
            // Setting dataPostResult to 5 here matches the value it has in both catch blocks.
            dataPostResult = 5;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                REManagerWebService webService = new REManagerWebService();
                int reID = Integer.parseInt(CommonUtilities.getReIdFromSharedPreferences(ApproveDoctorVisitActivity.this));
                int userId = Integer.parseInt(CommonUtilities.getUserIdFromSharedPreferences(ApproveDoctorVisitActivity.this));
                System.out.println("Calling api: "+reID);
                // The field is pointed at the returned list, and onPostExecute reads this
                // reference on the main thread once the background work finishes.
                doctorVisitList = webService.getDoctorMeetingApprovalPendingList(userId, "API_TOKEN_PLACEHOLDER");
                System.out.println(" doctorVisitList: "+doctorVisitList);

            } catch (Exception e) {
                Log.e("REMANAGERCELLAPP", "Could not connect to Server :" + e.toString());
                e.printStackTrace();
                dataPostResult = 5;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if(pd!=null)
                pd.dismiss();
            // A non-empty list shows the RecyclerView and hides textEmpty, and an empty list does
            // the reverse. For example, after accepting the last remaining meeting, the refetch
            // returns size 0 and only the empty text is shown.
            if(doctorVisitList.size()>0) {

                approveDoctorVisitRecyclerView.setVisibility(View.VISIBLE);
                textEmpty.setVisibility(View.GONE);
                Log.d("REMANAGERCELLAPP-124", "" + doctorVisitList.size());
                // A new adapter is built on every fetch instead of updating the old one, so all
                // rows are rebound from the fresh response.
                RecyclerViewAdapter adapter = new RecyclerViewAdapter(doctorVisitList);

                approveDoctorVisitRecyclerView.setAdapter(adapter);
            }
            else
            {
                approveDoctorVisitRecyclerView.setVisibility(View.GONE);
                textEmpty.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Keeps its own reference to the list it was given, and positions index directly into it.
     */
    class RecyclerViewAdapter extends RecyclerView.Adapter<MyViewHolder> {

        private List<REManagerDoctorMeeting> doctorVisitList;

        public RecyclerViewAdapter(List<REManagerDoctorMeeting> stationList) {
            this.doctorVisitList = stationList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.doctor_visit_approval_card, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {

            // Both click listeners capture dv, so each button acts on the meeting bound at this
            // position. Rebinding a recycled holder replaces the listeners with ones for the new
            // meeting.
            REManagerDoctorMeeting dv = doctorVisitList.get(position);
            System.out.println("Inside visit Adapter===>" + dv);
            holder.visitDateTime.setText(dv.getVisitDate());
            holder.hospitalName.setText(dv.getHospital());
            // The doctor name and creator are shown with fixed labels, while the date, hospital
            // and status name are set as they are.
            holder.doctorName.setText("Doctor Name - "+dv.getDoctor());
            holder.meetingWithUsername.setText("Meeting Created By - "+dv.getCreatedBy());
            holder.visitStatus.setText(dv.getDoctorMeetingStatusName());

            holder.rejectBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping Reject sends status id 4 through the dialog, which also sets its
                    // wording to "Reject".
                    int doctorMeetingStatusId = 4; // 4 for Reject Meeting Don't change this ID
                    statusUpdateDialog(doctorMeetingStatusId , dv.getDoctorMeetingId());

                }
            });

            holder.acceptBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping Accept sends status id 3, which the dialog words as "Accept".
                    int doctorMeetingStatusId = 3; // 3 for Accept Meeting Don't change this ID
                    statusUpdateDialog(doctorMeetingStatusId, dv.getDoctorMeetingId());

                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes from the adapter's own list, so it matches the list that
            // onBindViewHolder indexes.
            System.out.println("List Size:" + doctorVisitList.size());
            return doctorVisitList.size();
        }
    }

    /**
     * Looks up the card's views once, when the holder is created, so onBindViewHolder only sets
     * text and listeners on them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView visitDateTime;
        TextView hospitalName;
        TextView doctorName;
        TextView visitStatus;
        Button rejectBtn;
        Button acceptBtn;
        LinearLayout approvalBtnLayout;
        TextView meetingWithUsername;

        public MyViewHolder( View itemView) {
            super(itemView);
            visitDateTime = itemView.findViewById(R.id.visitDateTime);
            hospitalName = itemView.findViewById(R.id.hospitalName);
            doctorName = itemView.findViewById(R.id.doctorName);
            visitStatus = itemView.findViewById(R.id.visitStatus);
            rejectBtn = itemView.findViewById(R.id.rejectBtn);
            acceptBtn = itemView.findViewById(R.id.acceptBtn);
            approvalBtnLayout = itemView.findViewById(R.id.approvalBtnLayout);
            meetingWithUsername = itemView.findViewById(R.id.meetingWithUsername);
        }
    }

}
