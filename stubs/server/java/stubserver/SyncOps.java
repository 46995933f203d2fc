// Stand-in for the REManagerWebService server, written for this project's tests and start:
// the 19 master-data downloads of SyncDatabaseActivity.
package stubserver;

import static stubserver.StubServer.intParam;
import static stubserver.StubServer.param;

import java.util.Map;

import stubserver.StubServer.Op;

/**
 * Sync rules: every list returns the rows whose lastModifiedDate is after
 * the one sent (text comparison of 'yyyy-MM-dd HH:mm:ss'; nil sends everything), active and
 * inactive alike (the app deletes or flags the inactive ones), ordered by id. Vendors and vendor
 * maps come in pages ({@code start} = 0-based offset, {@code count} = page size) after their
 * {@code …Count} operation. Clinics and REs are those of the user's clinics.
 */
final class SyncOps {
    private SyncOps() {
    }

    static void register(Map<String, Op> ops, StubServer s) {
        // 1
        ops.put("syncStateList", p -> s.rows(
                "SELECT stateId, stateDesc, lastModifiedDate, active FROM state"
                        + " WHERE lastModifiedDate > ? ORDER BY stateId", since(p)));
        // 2
        ops.put("syncZipList", p -> s.rows(
                "SELECT cityName, zipCode, circleId, lastModifiedDate FROM zip_code"
                        + " WHERE lastModifiedDate > ? ORDER BY zipCode", since(p)));
        // 3, 4
        ops.put("syncVendorListCount", p -> Xml.intReply(s.intValue(
                "SELECT COUNT(*) FROM vendor WHERE lastModifiedDate > ?", since(p))));
        ops.put("syncVendorList", p -> s.rows(
                "SELECT vendorId, vendorName, vendorType, cityName, circleId, lastModifiedDate, active,"
                        + " payoutForDoctor, lifecellSelect FROM vendor"
                        + " WHERE lastModifiedDate > ? ORDER BY vendorId" + PAGE,
                since(p), start(p), count(p)));
        // 5, 6
        ops.put("syncVendorMapListCount", p -> Xml.intReply(s.intValue(
                "SELECT COUNT(*) FROM vendor_map WHERE lastModifiedDate > ?", since(p))));
        ops.put("syncVendorMapList", p -> s.rows(
                "SELECT doctorHospitalId, doctorId, payoutToDoctor, hospitalId, payoutToHospital,"
                        + " payoutToLifecell, lastModifiedDate, branchName, toBeCollectedByLifecell, reName,"
                        + " sampleCollectionBy, samplePickupBy, active, feeNotCollectedByLifecell FROM vendor_map"
                        + " WHERE lastModifiedDate > ? ORDER BY doctorHospitalId" + PAGE,
                since(p), start(p), count(p)));
        // 7
        ops.put("syncClinicList", p -> s.rows(
                "SELECT c.clinicId, c.clinicName, c.lastModifiedDate, c.active FROM clinic c"
                        + " JOIN user_clinic uc ON uc.clinicId = c.clinicId"
                        + " WHERE uc.userId = ? AND c.lastModifiedDate > ? ORDER BY c.clinicId",
                intParam(p, "userId"), since(p)));
        // 8
        ops.put("syncREList", p -> s.rows(
                "SELECT r.reId, r.empCode, r.reName, r.clinicId, r.lastModifiedDate, r.active FROM re r"
                        + " JOIN user_clinic uc ON uc.clinicId = r.clinicId"
                        + " WHERE uc.userId = ? AND r.lastModifiedDate > ? ORDER BY r.reId",
                intParam(p, "userId"), since(p)));
        // 9
        ops.put("syncProductListForManager", p -> s.rows(
                "SELECT productId, productName, productTypeId, lastModifiedDate, active FROM product"
                        + " WHERE lastModifiedDate > ? ORDER BY productId", since(p)));
        // 10
        ops.put("syncPlanListForManager", p -> s.rows(
                "SELECT planId, planCode, productId, planTypeId, babyShield, dualStorage, cloudNine,"
                        + " initialAmount, planAmount, active, lastModifiedDate FROM plan"
                        + " WHERE lastModifiedDate > ? ORDER BY planId", since(p)));
        // 11
        ops.put("syncPlanTypeListForManager", p -> s.rows(
                "SELECT planTypeId, planType, lastModifiedDate FROM plan_type"
                        + " WHERE lastModifiedDate > ? ORDER BY planTypeId", since(p)));
        // 12
        ops.put("syncFinanceListForManager", p -> s.rows(
                "SELECT financeId, financeName, applicationFee, downpaymentMethod, minimumDownpayment,"
                        + " percentageOfDownPayment, active, lastModifiedDate FROM finance"
                        + " WHERE lastModifiedDate > ? ORDER BY financeId", since(p)));
        // 13
        ops.put("syncEmiListForManager", p -> s.rows(
                "SELECT emiId, emiDescription, \"count\", lastModifiedDate FROM emi"
                        + " WHERE lastModifiedDate > ? ORDER BY emiId", since(p)));
        // 14
        ops.put("syncStorageListForManager", p -> s.rows(
                "SELECT storageId, storageDesc, lastModifiedDate, active FROM storage"
                        + " WHERE lastModifiedDate > ? ORDER BY storageId", since(p)));
        // 15
        ops.put("syncSampleCollectionByListForManager", p -> s.rows(
                "SELECT sampleCollectionById, sampleCollectionByDesc, lastModifiedDate FROM sample_collection_by"
                        + " WHERE lastModifiedDate > ? ORDER BY sampleCollectionById", since(p)));
        // 16
        ops.put("syncSamplePickupByListForManager", p -> s.rows(
                "SELECT samplePickupById, samplePickupByDesc, lastModifiedDate FROM sample_pickup_by"
                        + " WHERE lastModifiedDate > ? ORDER BY samplePickupById", since(p)));
        // 17
        ops.put("syncLeadSourceList", p -> s.rows(
                "SELECT leadSourceId, leadSourceDesc, lastModifiedDate, active FROM lead_source"
                        + " WHERE lastModifiedDate > ? ORDER BY leadSourceId", since(p)));
        // 18
        ops.put("syncDoctorMeetingWithListForManager", p -> s.rows(
                "SELECT doctorMeetingWithId, \"desc\", active, lastModifiedDate FROM doctor_meeting_with"
                        + " WHERE lastModifiedDate > ? ORDER BY doctorMeetingWithId", since(p)));
        // 19
        ops.put("syncDoctorMeetingTypeListForManager", p -> s.rows(
                "SELECT doctorMeetingTypeId, \"desc\", active, lastModifiedDate FROM doctor_meeting_type"
                        + " WHERE lastModifiedDate > ? ORDER BY doctorMeetingTypeId", since(p)));
    }

    private static final String PAGE = " OFFSET ? ROWS FETCH NEXT ? ROWS ONLY";

    /** The lower bound (exclusive); nil or absent = from the beginning. */
    static String since(Map<String, String> p) {
        String d = param(p, "lastModifiedDate");
        return d == null ? "" : d;
    }

    private static int start(Map<String, String> p) {
        int start = intParam(p, "start");
        if (start < 0) {
            throw new IllegalArgumentException("start must be >= 0: " + start);
        }
        return start;
    }

    private static int count(Map<String, String> p) {
        int count = intParam(p, "count");
        if (count < 0) {
            throw new IllegalArgumentException("count must be >= 0: " + count);
        }
        return count;
    }
}
