/*
 * Binds each gift request in the list to a row of gift_request_row showing the gift reason, the RE
 * name and a details line, plus Approve and Reject buttons. Both buttons go through send, which
 * adds the appointment id and the current time and hands the decision to the hosting
 * ApproveGiftActivity. The adapter holds only the list and the activity and keeps no other state.
 */
package cc.evvonix.lifecell.android.approve_gift.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.evvonix.lifecell.android.approve_gift.activity.ApproveGiftActivity;
import cc.evvonix.lifecell.android.approve_gift.model.RequestedGiftDTO;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import java.util.List;

/**
 * Rows of the gift requests awaiting approval. Approve sends flag 1; Reject sends flag 2 with the
 * typed reason, which must not be empty. Both go through ApproveGiftActivity.makeServerCall.
 */
public class GiftListAdapter extends RecyclerView.Adapter<GiftListAdapter.Holder> {

    public static final int FLAG_APPROVE = 1;
    public static final int FLAG_REJECT = 2;

    /**
     * Must be an ApproveGiftActivity: send casts it, so any other host throws ClassCastException
     * on the first button press.
     */
    private Activity context;
    /**
     * Kept as passed rather than copied, so changes to the caller's list show once the adapter is
     * notified.
     */
    private List<RequestedGiftDTO> list;

    public GiftListAdapter(Activity context, List<RequestedGiftDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gift_request_row, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int i) {
        // Listeners are set on every bind, replacing those of the row's previous item, and they
        // capture this dto.
        final RequestedGiftDTO dto = list.get(i);
        // A missing nested gift or RE shows as empty text instead of throwing.
        holder.gift.setText(dto.getGiftDTO() == null ? "" : dto.getGiftDTO().getReasonForGift());
        holder.re.setText(dto.getRe() == null ? "" : dto.getRe().getReName());
        // The parts are separated by two spaces, so two gifts give a details line ending in
        // "Gifts: 2".
        holder.details.setText(dto.getGiftRequestedDate() + "  " + dto.getAppointmentStatus() + "  Gifts: " + dto.getNoOFgifts());
        holder.approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(dto, FLAG_APPROVE, "");
            }
        });
        holder.reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is trimmed first, so a reason of only spaces counts as empty and
                // nothing is sent.
                String reason = holder.reason.getText().toString().trim();
                if (reason.isEmpty()) {
                    CommonUtilities.showToast(context, "Enter the reason for rejection.");
                } else {
                    send(dto, FLAG_REJECT, reason);
                }
            }
        });
    }

    private void send(RequestedGiftDTO dto, int flag, String reason) {
        // A null appointment id is sent as 0.
        int apptId = dto.getAppointmentId() == null ? 0 : dto.getAppointmentId();
        ((ApproveGiftActivity) context).makeServerCall(ApproveGiftActivity.ACCEPT_OR_REJECT_GIFT_REQUEST, dto.getId(), flag,
                CommonUtilities.getCurrentDateTime(), reason, apptId, dto.getDeduction(), dto.getNoOFgifts());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once per holder, so each bind only sets text and listeners.
     */
    public class Holder extends RecyclerView.ViewHolder {

        TextView gift, re, details;
        EditText reason;
        Button approve, reject;

        public Holder(@NonNull View itemView) {
            super(itemView);
            gift = itemView.findViewById(R.id.requestedGiftName);
            re = itemView.findViewById(R.id.requestedGiftRe);
            details = itemView.findViewById(R.id.requestedGiftDetails);
            reason = itemView.findViewById(R.id.requestedGiftRejectReason);
            approve = itemView.findViewById(R.id.btnApproveGift);
            reject = itemView.findViewById(R.id.btnRejectGift);
        }
    }
}
