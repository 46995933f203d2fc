-- Stand-in for the REManagerWebService server, written for this project's tests and start:
-- schema and seed data of its in-memory H2 store, run once by StubServer.start().
--
-- Conventions (also in StubServer's class comment):
-- * Column names are the element names the client reads (the database keeps their case), so a
--   SELECT of the columns is the reply. Reserved words are quoted ("desc", "count").
-- * Dates are VARCHAR 'yyyy-MM-dd HH:mm:ss' (the sync compares them as text, the app stores text).
-- * Flags the client reads with Boolean.parseBoolean are BOOLEAN (sent as true/false); 0/1 ints
--   the client reads with parseInt stay INT.
-- * Master data has fixed dates; appointments are dated relative to CURRENT_DATE so that the
--   home-screen counts (pending / today / tomorrow) hold on any day.

-- ---------------------------------------------------------------------------------------------
-- settings, users, push registrations
-- ---------------------------------------------------------------------------------------------

CREATE TABLE app_setting (
  name VARCHAR(64) PRIMARY KEY,
  val  VARCHAR(255) NOT NULL
);
-- appVersionToken: the token the current app version sends at login; any other token = "older version"
INSERT INTO app_setting VALUES ('appVersionToken', 'managerAppUpgradeLive1sep');

CREATE TABLE app_user (
  userId       INT PRIMARY KEY,
  username     VARCHAR(64) NOT NULL UNIQUE,
  password     VARCHAR(64) NOT NULL,
  reId         INT NOT NULL,           -- the user's own RE record
  roleId       VARCHAR(32) NOT NULL,   -- ROLE_CENTER_HEAD / ROLE_ZONAL_HEAD / ROLE_NATIONAL_HEAD
  isExpiredPwd BOOLEAN NOT NULL,
  chContactNo  VARCHAR(20),
  active       BOOLEAN NOT NULL
);
INSERT INTO app_user VALUES
  (1, 'manager1', 'Passw0rd1',  100, 'ROLE_CENTER_HEAD', FALSE, '9876500001', TRUE),
  (2, 'manager2', 'Expired123', 106, 'ROLE_CENTER_HEAD', TRUE,  '9876500002', TRUE),
  (3, 'zonal1',   'Zonal1234',  107, 'ROLE_ZONAL_HEAD',  FALSE, '9876500003', TRUE);

-- clinics a user manages (syncClinicList / syncREList / counts are per user through this table)
CREATE TABLE user_clinic (
  userId   INT NOT NULL,
  clinicId INT NOT NULL,
  PRIMARY KEY (userId, clinicId)
);
INSERT INTO user_clinic VALUES (1, 1), (1, 2), (2, 3), (3, 1), (3, 2), (3, 3);

-- push tokens (registerForManagerPhone / unregisterForManagerPhone)
CREATE TABLE push_registration (
  regId       VARCHAR(4096) PRIMARY KEY,
  userId      INT NOT NULL,
  createdDate VARCHAR(19) NOT NULL
);

-- ---------------------------------------------------------------------------------------------
-- master data (the 19 sync downloads)
-- ---------------------------------------------------------------------------------------------

CREATE TABLE clinic (
  clinicId         INT PRIMARY KEY,
  clinicName       VARCHAR(100) NOT NULL,
  lastModifiedDate VARCHAR(19) NOT NULL,
  active           BOOLEAN NOT NULL
);
INSERT INTO clinic VALUES
  (1, 'Ahmedabad Centre', '2024-01-05 10:00:00', TRUE),
  (2, 'Mumbai Centre',    '2024-01-05 10:05:00', TRUE),
  (3, 'Pune Centre',      '2024-01-05 10:10:00', TRUE);

CREATE TABLE re (
  reId             INT PRIMARY KEY,
  empCode          VARCHAR(20) NOT NULL,
  reName           VARCHAR(100) NOT NULL,
  clinicId         INT NOT NULL,
  lastModifiedDate VARCHAR(19) NOT NULL,
  active           BOOLEAN NOT NULL
);
INSERT INTO re VALUES
  (100, 'EMP100', 'Asha Desai',    1, '2024-01-06 09:00:00', TRUE),
  (101, 'EMP101', 'Ravi Patel',    1, '2024-01-06 09:01:00', TRUE),
  (102, 'EMP102', 'Neha Joshi',    1, '2024-01-06 09:02:00', TRUE),
  (103, 'EMP103', 'Amit Kulkarni', 2, '2024-01-06 09:03:00', TRUE),
  (104, 'EMP104', 'Sunil Pawar',   3, '2024-01-06 09:04:00', TRUE),
  (105, 'EMP105', 'Kiran Mehra',   2, '2024-01-06 09:05:00', FALSE),
  (106, 'EMP106', 'Meera Iyer',    3, '2024-01-06 09:06:00', TRUE),
  (107, 'EMP107', 'Vikram Rao',    2, '2024-01-06 09:07:00', TRUE);

CREATE TABLE state (
  stateId          INT PRIMARY KEY,
  stateDesc        VARCHAR(100) NOT NULL,
  lastModifiedDate VARCHAR(19) NOT NULL,
  active           BOOLEAN NOT NULL
);
INSERT INTO state VALUES
  (1, 'Gujarat',     '2024-01-01 10:00:00', TRUE),
  (2, 'Maharashtra', '2024-01-01 10:01:00', TRUE),
  (3, 'Goa',         '2024-01-01 10:02:00', TRUE);

-- zipCode: plain digits without a leading zero (the app deletes them unquoted); circleId = stateId
CREATE TABLE zip_code (
  zipCode          VARCHAR(10) PRIMARY KEY,
  cityName         VARCHAR(100) NOT NULL,
  circleId         BIGINT NOT NULL,
  lastModifiedDate VARCHAR(19) NOT NULL
);
INSERT INTO zip_code VALUES
  ('380001', 'Ahmedabad', 1, '2024-01-02 10:00:00'),
  ('380015', 'Ahmedabad', 1, '2024-01-02 10:01:00'),
  ('395003', 'Surat',     1, '2024-01-02 10:02:00'),
  ('400001', 'Mumbai',    2, '2024-01-02 10:03:00'),
  ('411001', 'Pune',      2, '2024-01-02 10:04:00'),
  ('403001', 'Panaji',    3, '2024-01-02 10:05:00');

-- vendorType 'H' hospital / 'D' doctor; circleId = stateId; names contain no '~'
CREATE TABLE vendor (
  vendorId         INT PRIMARY KEY,
  vendorName       VARCHAR(100) NOT NULL,
  vendorType       VARCHAR(1) NOT NULL,
  cityName         VARCHAR(100),
  circleId         INT NOT NULL,
  lastModifiedDate VARCHAR(19) NOT NULL,
  active           BOOLEAN NOT NULL,
  payoutForDoctor  INT NOT NULL,
  lifecellSelect   INT NOT NULL
);
INSERT INTO vendor VALUES
  (11, 'City Care Hospital',   'H', 'Ahmedabad', 1, '2024-01-03 10:00:00', TRUE, 0,   1),
  (12, 'Sunrise Hospital',     'H', 'Mumbai',    2, '2024-01-03 10:01:00', TRUE, 0,   1),
  (13, 'Shree Maternity Home', 'H', 'Surat',     1, '2024-01-03 10:02:00', TRUE, 0,   0),
  (14, 'Pune Women Hospital',  'H', 'Pune',      2, '2024-01-03 10:03:00', TRUE, 0,   1),
  (21, 'Dr. Kavita Mehta',     'D', 'Ahmedabad', 1, '2024-01-03 10:04:00', TRUE, 500, 1),
  (22, 'Dr. Rajesh Shah',      'D', 'Ahmedabad', 1, '2024-01-03 10:05:00', TRUE, 300, 0),
  (23, 'Dr. Sneha Kulkarni',   'D', 'Mumbai',    2, '2024-01-03 10:06:00', TRUE, 400, 1),
  (24, 'Dr. Anil Deshpande',   'D', 'Pune',      2, '2024-01-03 10:07:00', TRUE, 0,   0),
  (25, 'Dr. Old Clinic',       'D', 'Surat',     1, '2024-01-03 10:08:00', FALSE, 0,  0);

-- doctor-hospital pairs; payouts are whole-number text; samplePickupBy/sampleCollectionBy are descriptions
CREATE TABLE vendor_map (
  doctorHospitalId          INT PRIMARY KEY,
  doctorId                  INT NOT NULL,
  payoutToDoctor            VARCHAR(12) NOT NULL,
  hospitalId                INT NOT NULL,
  payoutToHospital          VARCHAR(12) NOT NULL,
  payoutToLifecell          VARCHAR(12) NOT NULL,
  lastModifiedDate          VARCHAR(19) NOT NULL,
  branchName                VARCHAR(100),
  toBeCollectedByLifecell   BOOLEAN NOT NULL,
  reName                    VARCHAR(100),
  sampleCollectionBy        VARCHAR(50),
  samplePickupBy            VARCHAR(50),
  active                    BOOLEAN NOT NULL,
  feeNotCollectedByLifecell INT NOT NULL
);
INSERT INTO vendor_map VALUES
  (31, 21, '500', 11, '1000', '1500', '2024-01-04 10:00:00', 'Ahmedabad Centre', TRUE,  'Ravi Patel',    'Doctor',    'Paramedic',  TRUE, 0),
  (32, 22, '300', 11, '700',  '1000', '2024-01-04 10:01:00', 'Ahmedabad Centre', FALSE, 'Neha Joshi',    'Paramedic', 'Logistics',  TRUE, 1),
  (33, 23, '400', 12, '800',  '1200', '2024-01-04 10:02:00', 'Mumbai Centre',    TRUE,  'Amit Kulkarni', 'Doctor',    'Sales team', TRUE, 0),
  (34, 24, '0',   14, '500',  '500',  '2024-01-04 10:03:00', 'Pune Centre',      FALSE, 'Sunil Pawar',   'Paramedic', 'Paramedic',  TRUE, 0);

CREATE TABLE product (
  productId        BIGINT PRIMARY KEY,
  productName      VARCHAR(100) NOT NULL,
  productTypeId    BIGINT NOT NULL,
  lastModifiedDate VARCHAR(19) NOT NULL,
  active           BOOLEAN NOT NULL
);
-- product 5 is the app's fallback product (also forced for more than one child)
INSERT INTO product VALUES
  (1, 'Cord Blood Banking',  1, '2024-01-07 10:00:00', TRUE),
  (2, 'Cord Tissue Banking', 1, '2024-01-07 10:01:00', TRUE),
  (5, 'Twins Cord Blood',    2, '2024-01-07 10:02:00', TRUE);

CREATE TABLE plan_type (
  planTypeId       BIGINT PRIMARY KEY,
  planType         VARCHAR(100) NOT NULL,
  lastModifiedDate VARCHAR(19) NOT NULL
);
INSERT INTO plan_type VALUES
  (1, 'Standard', '2024-01-08 10:00:00'),
  (2, 'Premium',  '2024-01-08 10:01:00');

-- babyShield, dualStorage, cloudNine are 0/1 ints
CREATE TABLE plan (
  planId           BIGINT PRIMARY KEY,
  planCode         VARCHAR(50) NOT NULL,
  productId        BIGINT NOT NULL,
  planTypeId       BIGINT NOT NULL,
  babyShield       INT NOT NULL,
  dualStorage      INT NOT NULL,
  cloudNine        INT NOT NULL,
  initialAmount    BIGINT NOT NULL,
  planAmount       BIGINT NOT NULL,
  active           BOOLEAN NOT NULL,
  lastModifiedDate VARCHAR(19) NOT NULL
);
INSERT INTO plan VALUES
  (1, 'CB-STD',    1, 1, 0, 0, 0, 5000,  45000, TRUE, '2024-01-09 10:00:00'),
  (2, 'CB-PRM',    1, 2, 1, 0, 0, 7500,  65000, TRUE, '2024-01-09 10:01:00'),
  (3, 'CT-STD',    2, 1, 0, 0, 0, 4000,  30000, TRUE, '2024-01-09 10:02:00'),
  (4, 'TW-STD',    5, 1, 0, 0, 0, 9000,  80000, TRUE, '2024-01-09 10:03:00'),
  (5, 'CB-STD-DS', 1, 1, 0, 1, 0, 6000,  55000, TRUE, '2024-01-09 10:04:00');

CREATE TABLE finance (
  financeId               BIGINT PRIMARY KEY,
  financeName             VARCHAR(100) NOT NULL,
  applicationFee          BIGINT NOT NULL,
  downpaymentMethod       INT NOT NULL,
  minimumDownpayment      INT NOT NULL,
  percentageOfDownPayment INT NOT NULL,
  active                  BOOLEAN NOT NULL,
  lastModifiedDate        VARCHAR(19) NOT NULL
);
INSERT INTO finance VALUES
  (1, 'Self Pay',      0,   0, 0,    0,  TRUE, '2024-01-10 10:00:00'),
  (2, 'Easy Finance',  500, 1, 5000, 20, TRUE, '2024-01-10 10:01:00');

CREATE TABLE emi (
  emiId            BIGINT PRIMARY KEY,
  emiDescription   VARCHAR(100) NOT NULL,
  "count"          INT NOT NULL,
  lastModifiedDate VARCHAR(19) NOT NULL
);
INSERT INTO emi VALUES
  (1, '3 EMI',  3,  '2024-01-11 10:00:00'),
  (2, '6 EMI',  6,  '2024-01-11 10:01:00'),
  (3, '12 EMI', 12, '2024-01-11 10:02:00');

CREATE TABLE storage (
  storageId        INT PRIMARY KEY,
  storageDesc      VARCHAR(100) NOT NULL,
  lastModifiedDate VARCHAR(19) NOT NULL,
  active           BOOLEAN NOT NULL
);
INSERT INTO storage VALUES
  (1, '21 Years', '2024-01-12 10:00:00', TRUE),
  (2, 'Lifetime', '2024-01-12 10:01:00', TRUE);

CREATE TABLE sample_collection_by (
  sampleCollectionById   INT PRIMARY KEY,
  sampleCollectionByDesc VARCHAR(100) NOT NULL,
  lastModifiedDate       VARCHAR(19) NOT NULL
);
INSERT INTO sample_collection_by VALUES
  (1, 'Doctor',     '2024-01-13 10:00:00'),
  (2, 'Paramedic',  '2024-01-13 10:01:00'),
  (3, 'Logistics',  '2024-01-13 10:02:00'),
  (4, 'Sales team', '2024-01-13 10:03:00');

CREATE TABLE sample_pickup_by (
  samplePickupById   INT PRIMARY KEY,
  samplePickupByDesc VARCHAR(100) NOT NULL,
  lastModifiedDate   VARCHAR(19) NOT NULL
);
INSERT INTO sample_pickup_by VALUES
  (1, 'Paramedic',  '2024-01-14 10:00:00'),
  (2, 'Logistics',  '2024-01-14 10:01:00'),
  (3, 'Sales team', '2024-01-14 10:02:00');

-- 356 is the referral source (CreateNewLead asks for a CRM number with it)
CREATE TABLE lead_source (
  leadSourceId     BIGINT PRIMARY KEY,
  leadSourceDesc   VARCHAR(100) NOT NULL,
  lastModifiedDate VARCHAR(19) NOT NULL,
  active           BOOLEAN NOT NULL
);
INSERT INTO lead_source VALUES
  (1,   'Doctor Referral',   '2024-01-15 10:00:00', TRUE),
  (2,   'Walk-in',           '2024-01-15 10:01:00', TRUE),
  (3,   'Newspaper',         '2024-01-15 10:02:00', FALSE),
  (356, 'Customer Referral', '2024-01-15 10:03:00', TRUE);

-- doctorMeetingWithId doubles as the role id of getDoctorMeetingWithUserByRoleIdForManager
CREATE TABLE doctor_meeting_with (
  doctorMeetingWithId INT PRIMARY KEY,
  "desc"              VARCHAR(100) NOT NULL,
  active              BOOLEAN NOT NULL,
  lastModifiedDate    VARCHAR(19) NOT NULL
);
INSERT INTO doctor_meeting_with VALUES
  (1, 'Centre Head', TRUE, '2024-01-16 10:00:00'),
  (2, 'Zonal Head',  TRUE, '2024-01-16 10:01:00'),
  (3, 'RE',          TRUE, '2024-01-16 10:02:00');

CREATE TABLE doctor_meeting_type (
  doctorMeetingTypeId INT PRIMARY KEY,
  "desc"              VARCHAR(100) NOT NULL,
  active              BOOLEAN NOT NULL,
  lastModifiedDate    VARCHAR(19) NOT NULL
);
INSERT INTO doctor_meeting_type VALUES
  (1, 'Introductory Visit', TRUE, '2024-01-17 10:00:00'),
  (2, 'Follow-up Visit',    TRUE, '2024-01-17 10:01:00'),
  (3, 'CME',                TRUE, '2024-01-17 10:02:00');

-- ---------------------------------------------------------------------------------------------
-- appointments (activities of the REs) and pending doctor-hospital confirmations
-- ---------------------------------------------------------------------------------------------

-- statusType: 'A' appointment, 'E' enrolment, 'F' follow-up. apptDate: when the activity is due.
-- closed: TRUE once the activity is done (completed, SEF completed, dropped); open activities are
-- the manager's tasks: pending = due before today, today, tomorrow (apptCountForManager).
-- statusId as in the app: 1 appointment, 2 rescheduled, 3 reached, 4 completed, 5 follow-up,
-- 6 revisit, 7 enrolled (SEF pending), 8 SEF completed, 9 dropped, 10 not completed.
CREATE TABLE appointment (
  appointmentId    INT PRIMARY KEY,
  leadId           BIGINT NOT NULL,
  reId             INT NOT NULL,
  customerName     VARCHAR(100) NOT NULL,
  phoneNo          VARCHAR(20),
  apptDate         VARCHAR(19) NOT NULL,
  statusType       VARCHAR(1) NOT NULL,
  statusId         INT NOT NULL,
  statusDesc       VARCHAR(50) NOT NULL,
  closed           BOOLEAN NOT NULL,
  lastModifiedDate VARCHAR(19) NOT NULL
);
INSERT INTO appointment VALUES
  (1001, 3000000001, 101, 'Priya Sharma',  '9800000001', FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 11:00:00',                    'A', 1, 'Appointment',   FALSE, '2024-02-01 10:00:00'),
  (1002, 3000000002, 102, 'Kavya Nair',    '9800000002', FORMATDATETIME(DATEADD(DAY, 1, CURRENT_DATE), 'yyyy-MM-dd') || ' 15:00:00',  'A', 1, 'Appointment',   FALSE, '2024-02-01 10:01:00'),
  (1003, 3000000003, 103, 'Pooja Verma',   '9800000003', FORMATDATETIME(DATEADD(DAY, -1, CURRENT_DATE), 'yyyy-MM-dd') || ' 12:00:00', 'A', 2, 'Rescheduled',   FALSE, '2024-02-01 10:02:00'),
  (1004, 3000000004, 101, 'Anjali Gupta',  '9800000004', FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 17:00:00',                    'F', 5, 'Followup',      FALSE, '2024-02-01 10:03:00'),
  (1005, 3000000005, 101, 'Sonal Trivedi', '9800000005', FORMATDATETIME(DATEADD(DAY, -2, CURRENT_DATE), 'yyyy-MM-dd') || ' 10:00:00', 'E', 7, 'SEF Pending',   FALSE, '2024-02-01 10:04:00'),
  (1006, 3000000006, 102, 'Ritu Singh',    '9800000006', FORMATDATETIME(DATEADD(DAY, 1, CURRENT_DATE), 'yyyy-MM-dd') || ' 10:30:00',  'F', 5, 'Followup',      FALSE, '2024-02-01 10:05:00'),
  (1007, 3000000007, 103, 'Deepa Menon',   '9800000007', FORMATDATETIME(DATEADD(DAY, -3, CURRENT_DATE), 'yyyy-MM-dd') || ' 16:00:00', 'A', 4, 'Completed',     TRUE,  '2024-02-01 10:06:00'),
  (1008, 3000000008, 104, 'Swati Jadhav',  '9800000008', FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 13:00:00',                    'A', 1, 'Appointment',   FALSE, '2024-02-01 10:07:00'),
  (1009, 3000000009, 101, 'Nisha Patel',   '9800000009', FORMATDATETIME(DATEADD(DAY, -5, CURRENT_DATE), 'yyyy-MM-dd') || ' 10:00:00', 'E', 8, 'SEF Completed', TRUE,  '2024-02-01 10:08:00'),
  (1010, 3000000010, 103, 'Shreya Rane',   '9800000010', FORMATDATETIME(DATEADD(DAY, -4, CURRENT_DATE), 'yyyy-MM-dd') || ' 11:00:00', 'E', 8, 'SEF Completed', TRUE,  '2024-02-01 10:09:00'),
  (1011, 3000000011, 103, 'Lata Pillai',   '9800000011', FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 12:30:00',                    'E', 7, 'SEF Pending',   FALSE, '2024-02-01 10:10:00');

-- doctor/hospital choices of enrolments awaiting the manager's confirmation (confirmed = FALSE)
CREATE TABLE doctor_hospital_confirmation (
  sampleDeliveryDetailId INT PRIMARY KEY,
  appointmentId          INT NOT NULL,
  enrolmentId            INT NOT NULL,
  crmNo                  VARCHAR(30) NOT NULL,
  fname                  VARCHAR(50),
  lname                  VARCHAR(50),
  mobile                 VARCHAR(20),
  dStateId               INT,
  dCity                  VARCHAR(100),
  hospitalId             INT,
  doctorId               INT,
  collectionCharges      INT,
  sefDate                VARCHAR(19),
  expireOn               VARCHAR(19),
  expired                INT NOT NULL,
  confirmed              BOOLEAN NOT NULL,
  lastModifiedDate       VARCHAR(19) NOT NULL
);
INSERT INTO doctor_hospital_confirmation VALUES
  (501, 1009, 7001, 'CRM7001', 'Nisha',  'Patel', '9800000009', 1, 'Ahmedabad', 11, 21, 1500, FORMATDATETIME(DATEADD(DAY, -5, CURRENT_DATE), 'yyyy-MM-dd') || ' 10:00:00', FORMATDATETIME(DATEADD(DAY, 2, CURRENT_DATE), 'yyyy-MM-dd') || ' 23:59:59', 0, FALSE, '2024-02-02 10:00:00'),
  (502, 1010, 7002, 'CRM7002', 'Shreya', 'Rane',  '9800000010', 2, 'Mumbai',    12, 23, 1200, FORMATDATETIME(DATEADD(DAY, -4, CURRENT_DATE), 'yyyy-MM-dd') || ' 11:00:00', FORMATDATETIME(DATEADD(DAY, 3, CURRENT_DATE), 'yyyy-MM-dd') || ' 23:59:59', 0, FALSE, '2024-02-02 10:01:00');

-- ---------------------------------------------------------------------------------------------
-- issue 6: calendar and vendors
-- ---------------------------------------------------------------------------------------------

-- tokens of app versions no longer served: the calendar and vendor int operations answer -1
CREATE TABLE retired_token (
  token VARCHAR(100) PRIMARY KEY
);

-- time blocks in an RE's calendar (blockCalender; shown with the appointments by
-- getCalendarListForManager). Within one day. statusType 'B' open, 'U' completed (updateBlock),
-- 'N' not completed (markAsNotComplete); statusDesc is the reason while open ("Doctor meeting
-- scheduled" and "Counseling visit scheduled" are the two the app offers more actions for);
-- reason: the reason sent with the outcome. Ids follow on from the appointments' (same menu extra).
CREATE TABLE calendar_block (
  appointmentId INT GENERATED BY DEFAULT AS IDENTITY (START WITH 2101) PRIMARY KEY,
  reId          INT NOT NULL,
  createdBy     INT NOT NULL,
  startDate     VARCHAR(19) NOT NULL,
  stopDate      VARCHAR(19) NOT NULL,
  statusType    VARCHAR(1) NOT NULL,
  statusId      INT NOT NULL,
  statusDesc    VARCHAR(100) NOT NULL,
  reason        VARCHAR(100),
  notes         VARCHAR(1000),
  jointVisit    INT NOT NULL,
  createdDate   VARCHAR(19) NOT NULL
);
INSERT INTO calendar_block (appointmentId, reId, createdBy, startDate, stopDate, statusType, statusId, statusDesc, reason, notes, jointVisit, createdDate) VALUES
  (2001, 100, 1, FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 10:00:00', FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 11:00:00', 'B', 11, 'Doctor meeting scheduled', NULL, 'Dr. Kavita Mehta RE :Asha Desai~EMP100~100', 0, '2024-02-03 10:00:00'),
  (2002, 100, 1, FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 15:00:00', FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 16:00:00', 'B', 11, 'Training',                 NULL, 'Product training RE :Asha Desai~EMP100~100', 0, '2024-02-03 10:01:00'),
  (2003, 100, 1, FORMATDATETIME(DATEADD(DAY, 1, CURRENT_DATE), 'yyyy-MM-dd') || ' 11:00:00', FORMATDATETIME(DATEADD(DAY, 1, CURRENT_DATE), 'yyyy-MM-dd') || ' 12:00:00', 'B', 11, 'Counseling visit scheduled', NULL, 'City Care Hospital RE :Asha Desai~EMP100~100', 0, '2024-02-03 10:02:00'),
  (2004, 100, 1, FORMATDATETIME(DATEADD(DAY, 1, CURRENT_DATE), 'yyyy-MM-dd') || ' 16:00:00', FORMATDATETIME(DATEADD(DAY, 1, CURRENT_DATE), 'yyyy-MM-dd') || ' 17:00:00', 'B', 11, 'Leave',                    NULL, 'Half day RE :Asha Desai~EMP100~100', 0, '2024-02-03 10:03:00'),
  (2005, 101, 3, FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 09:00:00', FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 10:00:00', 'B', 11, 'Doctor meeting scheduled', NULL, 'Dr. Rajesh Shah RE :Ravi Patel~EMP101~101', 1, '2024-02-03 10:04:00');

-- doctors/hospitals an RE asked to have created (listOfREVendors); status 1 pending, 2 approved
-- (vendorCode given), 3 rejected (reasonForRejection given); vendorType 'D' doctor / 'H' hospital
CREATE TABLE re_vendor_request (
  requestId          INT PRIMARY KEY,
  reId               INT NOT NULL,
  vendorName         VARCHAR(100) NOT NULL,
  vendorType         VARCHAR(1),
  vendorCode         VARCHAR(20),
  createdDate        VARCHAR(19) NOT NULL,
  status             INT NOT NULL,
  reasonForRejection VARCHAR(255)
);
INSERT INTO re_vendor_request VALUES
  (601, 100, 'Dr. Pooja Shah',   'D', NULL,     '2024-03-05 11:00:00', 1, NULL),
  (602, 100, 'Lotus Hospital',   'H', 'H-0151', '2024-03-02 10:30:00', 2, NULL),
  (603, 100, 'Dr. Manoj Jain',   'D', NULL,     '2024-02-27 16:15:00', 3, 'Already registered as Dr. M. Jain'),
  (604, 101, 'Dr. Farah Khan',   'D', 'D-0342', '2024-03-01 09:45:00', 2, NULL),
  (605, 103, 'Sea View Nursing', 'H', NULL,     '2024-03-04 12:00:00', 1, NULL);

-- delivered orders whose doctor/hospital (as the RE wrote in the SEF and as the paramedic reported
-- them) a manager of the clinic must verify (getUnverifiedVendors / updateVerifiedVendor); vendor
-- ids as text (the app passes them on as strings); dStateId/dCity: the delivery place
CREATE TABLE vendor_verification_order (
  orderId                   BIGINT PRIMARY KEY,
  clinicId                  INT NOT NULL,
  crmNo                     VARCHAR(30) NOT NULL,
  customerName              VARCHAR(100) NOT NULL,
  deliveryDate              VARCHAR(19) NOT NULL,
  paramedicName             VARCHAR(100),
  paramedicDoctorVendorId   VARCHAR(10),
  paramedicHospitalVendorId VARCHAR(10),
  reDoctorVendorId          VARCHAR(10),
  reHospitalVendorId        VARCHAR(10),
  dStateId                  INT,
  dCity                     VARCHAR(100),
  verified                  BOOLEAN NOT NULL,
  verifiedHospitalId        INT,
  verifiedDoctorId          INT,
  verifiedBy                INT,
  verifiedDate              VARCHAR(19)
);
INSERT INTO vendor_verification_order VALUES
  (9001, 1, 'CRM7101', 'Meena Shah',  FORMATDATETIME(DATEADD(DAY, -2, CURRENT_DATE), 'yyyy-MM-dd') || ' 06:40:00', 'Ramesh Yadav', '22', '11', '21', '11', 1, 'Ahmedabad', FALSE, NULL, NULL, NULL, NULL),
  (9002, 1, 'CRM7102', 'Komal Bhatt', FORMATDATETIME(DATEADD(DAY, -1, CURRENT_DATE), 'yyyy-MM-dd') || ' 14:10:00', 'Sanjay Gohil', '21', '11', '22', '11', 1, 'Ahmedabad', FALSE, NULL, NULL, NULL, NULL),
  (9003, 2, 'CRM7103', 'Rutuja More', FORMATDATETIME(DATEADD(DAY, -1, CURRENT_DATE), 'yyyy-MM-dd') || ' 09:20:00', 'Prakash Naik', '23', '12', '23', '12', 2, 'Mumbai',    FALSE, NULL, NULL, NULL, NULL);
