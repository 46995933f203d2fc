/*
 * Lists one user's doctor visits for a single date filter, fetched from a web service in the
 * background and shown as cards. getInstance records the filter in both a field and the arguments
 * Bundle; onCreateView reads it back and starts an AsyncTask. The task shows a progress dialog,
 * replaces the shared visit list from the service, then on the UI thread either attaches a card
 * adapter or shows the empty-state text. onDestroyView cancels the task and drops the dialog,
 * which is why the task checks the dialog for null before using it.
 */
package cc.evvonix.lifecell.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.evvonix.lifecell.android.domain.REManagerDoctorMeeting;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;

public class DoctorVisitListFragment extends Fragment {
    /**
     * These values are passed unchanged as the service's date filter; the hosting screen pairs 0,
     * 1, 7 and 15 with the today, yesterday, last 7 days and last 15 days tabs.
     */
    public static final int LIST_TODAYS = 0;
    public static final int LIST_YESTERDAYS = 1;
    public static final int LIST_LAST_WEEK = 7;
    public static final int LIST_LAST_FIFTEEN_DAYS = 15;
    private RecyclerView doctorVisitRecyclerView;
    private ProgressDialog pd;
    private int dataPostResult = 5;
    /**
     * Written by doInBackground and read in onPostExecute; because it starts empty, a first fetch
     * that fails ends in the empty-state text.
     */
    private List<REManagerDoctorMeeting> doctorVisitList = new LinkedList<>();
    private SimpleDateFormat sdfRegularWithTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private TextView textEmpty;
    private int type;
    /**
     * Kept so onDestroyView can cancel the fetch started by the current view.
     */
    private GetDoctorVisitList visitListTask;

    /**
     * The type is also kept in the arguments Bundle, so a fragment re-created by the system keeps
     * its own filter.
     */
    public static Fragment getInstance(int type) {
        DoctorVisitListFragment doctorVisitList = new DoctorVisitListFragment();
        doctorVisitList.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        doctorVisitList.setArguments(args);
        return doctorVisitList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doctor_visit_list, container, false);
        // A new dialog is made for each view, and onDestroyView sets it to null, so later uses
        // check for null.
        pd = new ProgressDialog(getContext(), ProgressDialog.THEME_HOLO_DARK);
        pd.setMessage("Please wait...");
        pd.setCancelable(false);
        textEmpty = view.findViewById(R.id.textEmpty);
        doctorVisitRecyclerView = view.findViewById(R.id.doctorVisitRecyclerView);
        doctorVisitRecyclerView.setHasFixedSize(true);
        doctorVisitRecyclerView.setFocusable(false);
        doctorVisitRecyclerView.setNestedScrollingEnabled(false);
        doctorVisitRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // A fragment re-created by the system has the field at its default 0; reading the Bundle
        // restores the filter given to getInstance, with the field as fallback.
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
        visitListTask = new GetDoctorVisitList(type);
        // Each time the view is created, a new fetch runs, so returning to a destroyed page
        // reloads its list.
        visitListTask.execute();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (visitListTask != null) {
            // AsyncTask does not call onPostExecute on a cancelled task, so the released views are
            // not touched.
            visitListTask.cancel(true);
            visitListTask = null;
        }
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        pd = null;
        super.onDestroyView();
    }

    class GetDoctorVisitList extends AsyncTask<Void, Void, Void> {
        int dateFilterFlag;

        GetDoctorVisitList(int dateFilterFlag) {
            this.dateFilterFlag = dateFilterFlag;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd != null) {
                // Replaces the "Please wait..." message set in onCreateView.
                pd.setMessage(getString(R.string.msgConnecting));
                pd.show();
            }
            dataPostResult = 5;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                REManagerWebService service = new REManagerWebService();
                // Both IDs come from shared preferences as strings; a non-numeric value throws
                // NumberFormatException, caught below, and the list keeps its earlier contents.
                int reId = Integer.parseInt(CommonUtilities.getReIdFromSharedPreferences(getContext()));
                int userId = Integer.parseInt(CommonUtilities.getUserIdFromSharedPreferences(getContext()));
                System.out.println("Calling api: " + reId + " and Filter " + dateFilterFlag);
                // Replaces the shared list wholesale, not appending, so a refetch shows only the
                // latest results.
                doctorVisitList = service.getDoctorMeetingList(userId, dateFilterFlag, "managerAppUpgradeLive1sep");
                System.out.println(dateFilterFlag + " doctorVisitList: " + doctorVisitList);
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
            if (pd != null) {
                pd.dismiss();
            }
            // For example, 3 meetings show the list and hide the empty text; 0 meetings hide the
            // list and show the text instead.
            if (doctorVisitList.size() > 0) {
                doctorVisitRecyclerView.setVisibility(View.VISIBLE);
                textEmpty.setVisibility(View.GONE);
                Log.d("REMANAGERCELLAPP-124", doctorVisitList.size() + "");
                // Each successful fetch gets a new adapter instead of updating the old one.
                RecyclerViewAdapter adapter = new RecyclerViewAdapter(doctorVisitList);
                doctorVisitRecyclerView.setAdapter(adapter);
            } else {
                doctorVisitRecyclerView.setVisibility(View.GONE);
                textEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Binds the list object it was built with; later reassignments of the fragment's field do not
     * reach this adapter.
     */
    class RecyclerViewAdapter extends RecyclerView.Adapter<MyViewHolder> {
        private List<REManagerDoctorMeeting> doctorVisitList;

        public RecyclerViewAdapter(List<REManagerDoctorMeeting> doctorVisitList) {
            this.doctorVisitList = doctorVisitList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.doctor_visit_card, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            System.out.println("Inside visit Adapter===>");
            REManagerDoctorMeeting rm = doctorVisitList.get(position);
            holder.visitDateTime.setText(rm.getVisitDate());
            holder.hospitalName.setText(rm.getHospital());
            holder.doctorName.setText("Doctor Name - " + rm.getDoctor());
            // Only a joint-visit value of 1 shows the two "Meeting With" lines; both texts are
            // still set, so a reused holder shows correct text if made visible.
            holder.meetingWithUsername.setVisibility(rm.getJointVisit() == 1 ? View.VISIBLE : View.GONE);
            holder.meetingWithUsername.setText("Meeting With Username - " + rm.getDoctorMeetingWithUserName());
            holder.meetingWith.setVisibility(rm.getJointVisit() == 1 ? View.VISIBLE : View.GONE);
            holder.meetingWith.setText("Meeting With - " + rm.getDoctorMeetingWithDesc());
            holder.visitStatus.setText(rm.getDoctorMeetingStatusName());
            // Colour picks by status ID: 4 gives red, 2 gives yellow, any other value gives green;
            // every branch uses the activity as context.
            holder.visitStatus.setTextColor(ContextCompat.getColor(rm.getDoctorMeetingStatusId() == 4 ? getActivity() :
                    rm.getDoctorMeetingStatusId() == 2 ? getActivity() : getActivity(),
                    rm.getDoctorMeetingStatusId() == 4 ? R.color.red : rm.getDoctorMeetingStatusId() == 2 ? R.color.yellow : R.color.greenColor));
        }

        @Override
        public int getItemCount() {
            System.out.println("List Size:" + doctorVisitList.size());
            return doctorVisitList.size();
        }
    }

    /**
     * Looks up each card's text views once when the holder is created, so binding only sets text,
     * colour and visibility.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView visitDateTime;
        TextView hospitalName;
        TextView meetingWithUsername;
        TextView meetingWith;
        TextView doctorName;
        TextView visitStatus;

        public MyViewHolder(View itemView) {
            super(itemView);
            visitDateTime = itemView.findViewById(R.id.visitDateTime);
            hospitalName = itemView.findViewById(R.id.hospitalName);
            doctorName = itemView.findViewById(R.id.doctorName);
            visitStatus = itemView.findViewById(R.id.visitStatus);
            meetingWithUsername = itemView.findViewById(R.id.meetingWithUsername);
            meetingWith = itemView.findViewById(R.id.meetingWith);
        }
    }
}
