// Stand-in for the REManagerWebService server, written for this project's tests and start:
// kitbox tracking and the kitbox-assignment calls of the web-service client.
package stubserver;

import static stubserver.StubServer.intParam;
import static stubserver.StubServer.param;

import java.time.LocalDateTime;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer.Op;

/**
 * KitboxTrackingActivity's search, and the client's assignment calls that no screen uses
 * (getKitboxList, getParamedicListByClinicId, getREListByClinicId, getVendorListByClinicId,
 * assignKitbox): a kitbox of a clinic is assigned to a paramedic, RE or hospital of that clinic
 * and then leaves the to-assign list.
 */
final class KitboxOps {
    private KitboxOps() {
    }

    /** assignTo (any case) → the clinics of the assignee with the given id. */
    private static final Map<String, String> ASSIGNEE_CLINICS = Map.of(
            "PARAMEDIC", "SELECT clinicId FROM paramedic WHERE paramedicId = ? AND active = TRUE",
            "RE", "SELECT clinicId FROM re WHERE reId = ? AND active = TRUE",
            "HOSPITAL", "SELECT clinicId FROM clinic_hospital WHERE hospitalId = ?");

    static void register(Map<String, Op> ops, StubServer s) {

        // {crmNo, orderId, mobileNo, token} → KitboxDispatchDetails rows matching any of the given
        // values (an empty value matches nothing).
        ops.put("kitboxDispatchDeatilsForManager", p -> s.rows(
                "SELECT kitboxDispatchId, orderId, shippingStatus, carrierName, awobNumber,"
                        + " handleByStoreOrCenter, crmNo, kitboxNo, deliveryDate, wareHouseName"
                        + " FROM kitbox_dispatch WHERE crmNo = ? OR orderId = ? OR mobileNo = ?"
                        + " ORDER BY kitboxDispatchId",
                nonEmpty(param(p, "crmNo")), nonEmpty(param(p, "orderId")), nonEmpty(param(p, "mobileNo"))));

        // {clinicId, token} → KitboxList rows: the clinic's kitboxes not yet assigned.
        ops.put("getKitboxListToAssign", p -> s.rows(
                "SELECT k.kitBoxId, k.kitboxNo, c.clinicCode FROM kitbox k JOIN clinic c ON c.clinicId = k.clinicId"
                        + " WHERE k.clinicId = ? AND k.assignTo IS NULL ORDER BY k.kitBoxId",
                intParam(p, "clinicId")));

        // {clinicId, token} → Paramedic rows: the clinic's active paramedics.
        ops.put("getParamedicListByClinicId", p -> s.rows(
                "SELECT paramedicId, paramedicName FROM paramedic WHERE clinicId = ? AND active = TRUE"
                        + " ORDER BY paramedicName",
                intParam(p, "clinicId")));

        // {clinicId, token} → RE rows: the clinic's active REs.
        ops.put("getReListByClinicId", p -> s.rows(
                "SELECT reId, empCode, reName, clinicId, lastModifiedDate, active FROM re"
                        + " WHERE clinicId = ? AND active = TRUE ORDER BY reName",
                intParam(p, "clinicId")));

        // {clinicId, token} → Vendor rows: the clinic's active hospitals.
        ops.put("getHospitalListByClinicId", p -> s.rows(
                "SELECT v.vendorId, v.vendorName, v.vendorType, v.cityName, v.circleId, v.lastModifiedDate,"
                        + " v.active, v.payoutForDoctor, v.lifecellSelect FROM vendor v"
                        + " JOIN clinic_hospital ch ON ch.hospitalId = v.vendorId"
                        + " WHERE ch.clinicId = ? AND v.vendorType = ? AND v.active = TRUE ORDER BY v.vendorName",
                intParam(p, "clinicId"), "H"));

        // {kitboxIds (comma-separated kitBoxIds), assignTo (Paramedic / RE / Hospital), assignToId,
        // token} → INT: the number of kitboxes assigned; a kitbox is assigned only while unassigned
        // and only to an active assignee of its own clinic. Unknown assignTo → fault (client: 0).
        ops.put("assignKitbox", p -> {
            String assignTo = param(p, "assignTo");
            String clinics = assignTo == null ? null : ASSIGNEE_CLINICS.get(assignTo.trim().toUpperCase(Locale.ROOT));
            if (clinics == null) {
                throw new IllegalArgumentException("unknown assignTo: " + assignTo);
            }
            int assignToId = intParam(p, "assignToId");
            String ids = param(p, "kitboxIds");
            String now = LocalDateTime.now().format(SessionOps.DATE_TIME);
            int assigned = 0;
            for (String id : (ids == null ? "" : ids).split(",")) {
                if (id.isBlank()) {
                    continue;
                }
                assigned += s.update("UPDATE kitbox SET assignTo = ?, assignToId = ?, assignedDate = ?"
                                + " WHERE kitBoxId = ? AND assignTo IS NULL AND clinicId IN (" + clinics + ")",
                        assignTo.trim().toUpperCase(Locale.ROOT), assignToId, now, Integer.parseInt(id.trim()), assignToId);
            }
            return Xml.intReply(assigned);
        });
    }

    /** An empty search value matches nothing (NULL never equals a column). */
    private static String nonEmpty(String v) {
        return v == null || v.isEmpty() ? null : v;
    }
}
