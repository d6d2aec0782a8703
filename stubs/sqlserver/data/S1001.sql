-- Demo shop database S1001 (client code 1001 in ClientsMaster) for the SQL Server stand-in (stubs/sqlserver): the
-- masters the app downloads, the vouchers and lines its reports sum, and the tables its uploads write.
-- Doc types: PCR purchase, PRT purchase return, SAL sale, TKN token, REC receipt, PAY payment, EXP expense, JV journal.
-- A purchase return's trbildt line holds the pieces sent back as a negative quantity: stock is every trbildt line less every trinvdt line.
CREATE TABLE MstMajorGroup (MGrpCode INT, MGrpName VARCHAR(50), custcode VARCHAR(20), ext VARCHAR(10));
INSERT INTO MstMajorGroup VALUES (1, 'MENS', '1001', ''), (2, 'WOMENS', '1001', '');
CREATE TABLE MstSubGroup (SGrpCode INT, SGrpName VARCHAR(50), custcode VARCHAR(20), ext VARCHAR(10));
INSERT INTO MstSubGroup VALUES (1, 'TOPS', '1001', ''), (2, 'BOTTOMS', '1001', '');
CREATE TABLE MstType (TypeCode INT, TypeName VARCHAR(50), custcode VARCHAR(20), ext VARCHAR(10));
INSERT INTO MstType VALUES (1, 'CASUAL', '1001', ''), (2, 'FORMAL', '1001', '');
CREATE TABLE MstBrand (BrandCode INT, BrandName VARCHAR(50), custcode VARCHAR(20), ext VARCHAR(10));
INSERT INTO MstBrand VALUES (1, 'ALPHA', '1001', ''), (2, 'BETA', '1001', '');
CREATE TABLE MstStyle (StyleCode INT, StyleName VARCHAR(50), custcode VARCHAR(20), ext VARCHAR(10));
INSERT INTO MstStyle VALUES (1, 'SLIM', '1001', ''), (2, 'REGULAR', '1001', '');
CREATE TABLE MstSize (SizeCode INT, SizeName VARCHAR(20), custcode VARCHAR(20), ext VARCHAR(10));
INSERT INTO MstSize VALUES (1, 'M', '1001', ''), (2, 'L', '1001', ''), (3, '32', '1001', '');
CREATE TABLE MstSizeGrp (SizeGrpCd INT, SizeGrpName VARCHAR(50), SizeCode INT, SizeName VARCHAR(20), SrNo INT, custcode VARCHAR(20), ext VARCHAR(10));
INSERT INTO MstSizeGrp VALUES (1, 'SHIRT SIZES', 1, 'M', 1, '1001', ''), (1, 'SHIRT SIZES', 2, 'L', 2, '1001', ''), (2, 'WAIST', 3, '32', 1, '1001', '');
CREATE TABLE MstVatrt (VatCode INT, VatName VARCHAR(20), VatPer DECIMAL(6,2), custcode VARCHAR(20), ext VARCHAR(10));
INSERT INTO MstVatrt VALUES (1, 'GST 5', 5, '1001', ''), (2, 'GST 12', 12, '1001', '');
CREATE TABLE MstItem (ICode INT, IName VARCHAR(50), HsnCode VARCHAR(20), vatRt DECIMAL(6,2), custcode VARCHAR(20), ext VARCHAR(10));
INSERT INTO MstItem VALUES (1, 'SHIRT', '6205', 5, '1001', ''), (2, 'JEANS', '6203', 12, '1001', ''), (3, 'KURTA', '6211', 5, '1001', '');
CREATE TABLE MstSlabMaster (SlabCode INT, SlabName VARCHAR(50), slabDate DATETIME, InItem VARCHAR(20), InQty DECIMAL(10,2), OutItem VARCHAR(20),
  OutQty DECIMAL(10,2), KarigarCost DECIMAL(10,2), custcode VARCHAR(20), ext VARCHAR(10));
INSERT INTO MstSlabMaster VALUES (1, 'STITCHING', '2026-04-01', '1', 1, '1', 1, 80, '1001', '');
CREATE TABLE MStvend (VmCode VARCHAR(10), VmName VARCHAR(100), VmAdd1 VARCHAR(100), VmAdd2 VARCHAR(100), VmAdd3 VARCHAR(100), Mobile VARCHAR(20),
  Phone VARCHAR(20), Person VARCHAR(50), State VARCHAR(50), DPer DECIMAL(6,2), Marg DECIMAL(6,2), DueDays INT, COc VARCHAR(10), SOs VARCHAR(10),
  csttin VARCHAR(20), vattin VARCHAR(20), email VARCHAR(100), website VARCHAR(100), other1 VARCHAR(50), other2 VARCHAR(50), custcode VARCHAR(20), ext VARCHAR(10));
INSERT INTO MStvend VALUES ('101', 'ALPHA TEXTILES', 'Mill Road', 'Surat', '', '9811111111', '', 'Mr Shah', 'Gujarat', 0, 30, 45, '', '', '', '24AAA', 'alpha@vendor.test', '', '', '', '1001', ''),
 ('102', 'BETA FABRICS', 'Market Lane', 'Ludhiana', '', '9822222222', '', 'Mr Singh', 'Punjab', 2, 35, 30, '', '', '', '03BBB', 'beta@vendor.test', '', '', '', '1001', '');
CREATE TABLE MstAccGrp (AccGrpCode VARCHAR(10), AccGrpName VARCHAR(50), AccGrpGoto VARCHAR(1), custcode VARCHAR(20), ext VARCHAR(10));
INSERT INTO MstAccGrp VALUES ('G1', 'CURRENT ASSETS', 'B', '1001', ''), ('G2', 'CURRENT LIABILITIES', 'B', '1001', ''), ('G3', 'TRADING', 'T', '1001', ''),
 ('G4', 'INDIRECT EXPENSES', 'P', '1001', ''), ('G5', 'CAPITAL', 'B', '1001', ''), ('CASH', 'CASH AND BANK', 'B', '1001', '');
CREATE TABLE MstAcc (AmCode VARCHAR(10), AmName VARCHAR(100), AmGoto VARCHAR(1), AmGroup VARCHAR(50), AmGroupCode VARCHAR(10), Opening DECIMAL(18,2),
  AmPtdd DECIMAL(18,2), AmPtdc DECIMAL(18,2), Vattin VARCHAR(20), csttin VARCHAR(20), otherLicences VARCHAR(50), LastChqUsed VARCHAR(20), OLDACCD VARCHAR(10),
  custcode VARCHAR(20), ext VARCHAR(10));
INSERT INTO MstAcc VALUES ('CASH', 'CASH IN HAND', 'B', 'CASH AND BANK', 'CASH', 10000, 0, 0, '', '', '', '', '', '1001', ''),
 ('DEBT', 'SUNDRY DEBTORS', 'B', 'CURRENT ASSETS', 'G1', 0, 0, 0, '', '', '', '', '', '1001', ''),
 ('CRED', 'SUNDRY CREDITORS', 'B', 'CURRENT LIABILITIES', 'G2', 0, 0, 0, '', '', '', '', '', '1001', ''),
 ('PURC', 'PURCHASE ACCOUNT', 'T', 'TRADING', 'G3', 0, 0, 0, '', '', '', '', '', '1001', ''),
 ('SALE', 'SALES ACCOUNT', 'T', 'TRADING', 'G3', 0, 0, 0, '', '', '', '', '', '1001', ''),
 ('EXPN', 'SHOP EXPENSES', 'P', 'INDIRECT EXPENSES', 'G4', 0, 0, 0, '', '', '', '', '', '1001', ''),
 ('CAPT', 'CAPITAL ACCOUNT', 'B', 'CAPITAL', 'G5', -10000, 0, 0, '', '', '', '', '', '1001', '');
CREATE TABLE MstSubAcc (SubCode VARCHAR(10), SubName VARCHAR(100), AmCode VARCHAR(10), AmName VARCHAR(100), Opening DECIMAL(18,2), AmPtdd DECIMAL(18,2),
  AmPtdc DECIMAL(18,2), OLDACCD VARCHAR(10), ut VARCHAR(10), Add1 VARCHAR(100), Add2 VARCHAR(100), Add3 VARCHAR(100), City VARCHAR(50), State VARCHAR(50),
  MobileNo VARCHAR(20), GstNo VARCHAR(20), CrdLmt DECIMAL(18,2), GradeCode VARCHAR(10), AgentCode VARCHAR(10), ByRtStyle VARCHAR(10), PurCode VARCHAR(10),
  custcode VARCHAR(20), ext VARCHAR(10));
INSERT INTO MstSubAcc VALUES ('101', 'ALPHA TEXTILES', 'CRED', 'SUNDRY CREDITORS', -1000, 0, 0, '', '', 'Mill Road', '', '', 'Surat', 'Gujarat', '9811111111', '24AAA', 0, '', '', '', '', '1001', ''),
 ('102', 'BETA FABRICS', 'CRED', 'SUNDRY CREDITORS', 0, 0, 0, '', '', 'Market Lane', '', '', 'Ludhiana', 'Punjab', '9822222222', '03BBB', 0, '', '', '', '', '1001', ''),
 ('C01', 'RAVI KUMAR', 'DEBT', 'SUNDRY DEBTORS', 2500, 0, 0, '', '', 'Park Street', '', '', 'Pune', 'Maharashtra', '9800000001', '', 5000, '', '', '', '', '1001', '');
CREATE TABLE CustomerOrders (Order_ide INT IDENTITY(1,1) PRIMARY KEY, OrderDate DATETIME, ImeiNo VARCHAR(50), Accd VARCHAR(10), SubAcc VARCHAR(10),
  ArticleNo VARCHAR(50), Color VARCHAR(50), Size VARCHAR(20), Qty INT);
CREATE TABLE MstSlmn (SlmnCode VARCHAR(10), SlmnName VARCHAR(50), SlmnGrp VARCHAR(20), SlmnComm DECIMAL(6,2), SlmnSlab VARCHAR(10), InTime VARCHAR(10),
  OutTime VARCHAR(10), PerDay DECIMAL(10,2), Salary DECIMAL(10,2), HoliDay VARCHAR(10), OverTime DECIMAL(10,2), NoOfDayIfNotInformed INT,
  SlmnShortName VARCHAR(10), bioid VARCHAR(10), custcode VARCHAR(20), ext VARCHAR(10));
INSERT INTO MstSlmn VALUES ('SM1', 'AJAY', 'FLOOR', 1, '', '10:00', '20:00', 500, 15000, 'TUE', 0, 0, 'AJ', '101', '1001', ''),
 ('SM2', 'NEHA', 'COUNTER', 2, '', '10:00', '20:00', 600, 18000, 'WED', 0, 0, 'NE', '102', '1001', '');
-- Salesman commission table (TablayoutCommissionReport): salesman, sale bill number, commission earned on it.
CREATE TABLE am (ccd VARCHAR(10), Ino VARCHAR(10), cu VARCHAR(20));
INSERT INTO am VALUES ('SM1', '1', '14.00'), ('SM2', '2', '24.00'), ('SM1', '2', '1.50');
CREATE TABLE Membership (CardCode VARCHAR(20), CName VARCHAR(100), Mobile VARCHAR(20), Phone VARCHAR(20), cAdd1 VARCHAR(100), cAdd2 VARCHAR(100),
  cAdd3 VARCHAR(100), cAdd4 VARCHAR(100), email VARCHAR(100), website VARCHAR(100), BirthDt DATETIME, MarriageDate DATETIME, IssDt DATETIME, expDt DATETIME,
  DPer DECIMAL(6,2), Pts DECIMAL(10,2), custcode VARCHAR(20), ext VARCHAR(10));
INSERT INTO Membership VALUES ('M001', 'RAVI KUMAR', '9800000001', '', 'Park Street', 'Pune', '', '', 'ravi@demo.test', '', '1990-06-01', NULL, '2026-04-01', '2027-03-31', 5, 120, '1001', '');
-- The member details the company web service (stubs/httpapi CompanyWebService) keeps for the CRM entry screen, the
-- categories of its three category lists (CateNo 1-3), and the customers' exits by card at the gate.
ALTER TABLE Membership ADD (GstNo VARCHAR(20), State VARCHAR(50), PinCode VARCHAR(10), EngageDate DATETIME, Cate1 VARCHAR(50), Cate2 VARCHAR(50),
  Cate3 VARCHAR(50), Gender VARCHAR(10), Lvd DATETIME, SpouseName VARCHAR(100), SpouseDob DATETIME, SpouseMob VARCHAR(20), Child1Name VARCHAR(100),
  Child1Dob DATETIME, Child1Gender VARCHAR(1), Child2Name VARCHAR(100), Child2Dob DATETIME, Child2Gender VARCHAR(1), Child3Name VARCHAR(100),
  Child3Dob DATETIME, Child3Gender VARCHAR(1), RefMobNo VARCHAR(20));
UPDATE Membership SET cAdd3 = 'Pune', State = 'Maharashtra', PinCode = '411001', Cate1 = 'GOLD', Cate2 = 'REGULAR', Cate3 = 'SHIRTS', Gender = 'Male'
  WHERE CardCode = 'M001';
CREATE TABLE CrmCategory (CateNo INT, Name VARCHAR(50));
INSERT INTO CrmCategory VALUES (1, 'GOLD'), (1, 'SILVER'), (2, 'OCCASIONAL'), (2, 'REGULAR'), (3, 'ETHNIC'), (3, 'SHIRTS');
CREATE TABLE GateExit (Mobile VARCHAR(20), Imeino VARCHAR(50), ExitDt DATETIME);
CREATE TABLE Tkt (Dacfcash VARCHAR(10), Dacfpaws VARCHAR(10), Dacfsaws VARCHAR(10), Dacfscws VARCHAR(10), Dacfcis VARCHAR(10), DacfChqis VARCHAR(10),
  dacobbis VARCHAR(10), dsrtS VARCHAR(10));
INSERT INTO Tkt VALUES ('CASH', 'PURC', 'SALE', 'CRED', 'CASH', 'DEBT', 'DEBT', '1');
CREATE TABLE FirmData (Fcode INT, FShtNm VARCHAR(20), Fname VARCHAR(100), Fadd1 VARCHAR(100), Fadd2 VARCHAR(100), Fadd3 VARCHAR(100), VatTin VARCHAR(20),
  CstTin VARCHAR(20), Bill_no VARCHAR(20), Oth VARCHAR(50), fdnm VARCHAR(50), custcode VARCHAR(20), ext VARCHAR(10));
INSERT INTO FirmData VALUES (1, 'DG', 'DEMO GARMENTS', 'Main Road', 'Pune', 'Maharashtra', '27DDD', '', 'S', '', 'Demo', '1001', '');
CREATE TABLE MaAlteration (AlterCode INT, AlterName VARCHAR(50), AlterShtName VARCHAR(10), Add_Altration_Charges DECIMAL(10,2), give_Alt_Charges DECIMAL(10,2),
  delv_dt INT, custcode VARCHAR(20), ext VARCHAR(10));
INSERT INTO MaAlteration VALUES (1, 'SHORTEN SLEEVES', 'SS', 50, 30, 2, '1001', '');
CREATE TABLE trvkarigar (DocType VARCHAR(5), DocSr VARCHAR(5), DocNo INT, IssueDate DATETIME, KarCode VARCHAR(10), AcCd VARCHAR(10), SubAcCd VARCHAR(10),
  Barcode VARCHAR(20), alterCode INT, Rate DECIMAL(10,2), Amount DECIMAL(10,2), ExpRecDtFrmKarigar DATETIME, ExpDeliveryDt DATETIME, RDocType VARCHAR(5),
  RDocSr VARCHAR(5), RDocNo INT, RDate DATETIME, IDocType VARCHAR(5), IDocSr VARCHAR(5), IDocNo INT, DelvToCustOnDt DATETIME, Delvuuid VARCHAR(50),
  delvName VARCHAR(50), delvMob VARCHAR(20), it VARCHAR(10), ut VARCHAR(10), custcode VARCHAR(20), ext VARCHAR(10));
INSERT INTO trvkarigar VALUES ('ISS', 'K', 1, '2026-05-10', 'K01', 'EXPN', '', 'B1001', 1, 50, 50, '2026-05-12', '2026-05-13', NULL, NULL, NULL, NULL,
  'SAL', 'S', 1, NULL, NULL, NULL, NULL, '', '', '1001', ''),
 ('ISS', 'K', 2, '2026-06-15', 'K01', 'EXPN', '', 'B1003', 1, 30, 30, '2026-06-16', '2026-06-17', 'REC', 'K', 1, '2026-06-16',
  'SAL', 'S', 2, NULL, NULL, NULL, NULL, '', '', '1001', '');
CREATE TABLE Category (ID INT, Category_Name VARCHAR(50), IN_TIME VARCHAR(10), OUT_TIME VARCHAR(10), LN_MINS INT, DedFrom VARCHAR(10));
INSERT INTO Category VALUES (1, 'SALES', '10:00', '20:00', 30, 'SALARY');
CREATE TABLE Emp_Info (ID INT, Emp_ID VARCHAR(10), Enroll_ID VARCHAR(10), Full_Name VARCHAR(100), Category VARCHAR(50), Designation VARCHAR(50),
  SalM DECIMAL(10,2), SalD DECIMAL(10,2));
INSERT INTO Emp_Info VALUES (1, 'E1', '101', 'AJAY SHARMA', 'SALES', 'SALESMAN', 15000, 500), (2, 'E2', '102', 'NEHA PATIL', 'SALES', 'CASHIER', 18000, 600);
CREATE TABLE Attendance_Data (ID INT, Machine_Num VARCHAR(10), IO_Date DATETIME, IO_Time VARCHAR(10), IO_Type VARCHAR(5), CDateTime DATETIME);
INSERT INTO Attendance_Data VALUES (1, '101', CAST(GETDATE() AS DATE), '10:05', 'IN', GETDATE());

CREATE TABLE DetItems (ItemSrNo INT, ItemId INT, MajorGroup INT, SubGroup INT, Type INT, Brand INT, ItemSizeCd INT, ItemSize VARCHAR(20), Style INT,
  ArticleNo VARCHAR(20), Color VARCHAR(20), CompanyBarcode VARCHAR(30), WaitQty VARCHAR(1), uuid VARCHAR(50), FCd INT);
INSERT INTO DetItems VALUES (1, 1, 1, 1, 1, 1, 1, 'M', 1, 'SH-101', 'BLUE', '8900001', 'N', 'u-sh-101-m', 1),
 (2, 1, 1, 1, 2, 1, 2, 'L', 2, 'SH-102', 'WHITE', '8900002', 'N', 'u-sh-102-l', 1),
 (3, 2, 1, 2, 1, 2, 3, '32', 1, 'JN-201', 'BLACK', '8900003', 'N', 'u-jn-201', 1),
 (4, 3, 2, 1, 1, 2, 1, 'M', 2, 'KU-301', 'RED', '8900004', 'Y', 'u-ku-301', 1);
ALTER TABLE DetItems ADD Prft DECIMAL(18,2); ALTER TABLE DetItems ADD PrftDown DECIMAL(18,2); ALTER TABLE DetItems ADD RtDiff DECIMAL(18,2);
ALTER TABLE DetItems ADD SizeGrp VARCHAR(20); ALTER TABLE DetItems ADD vat DECIMAL(6,2); ALTER TABLE DetItems ADD custcode VARCHAR(20);
ALTER TABLE DetItems ADD hsncode VARCHAR(20);
CREATE TABLE brndata (doctype VARCHAR(5), docsr VARCHAR(5), docno INT, trdt DATETIME, vcd VARCHAR(10), purrate DECIMAL(18,2), purrate1 DECIMAL(18,2),
  salerate DECIMAL(18,2), mrprate DECIMAL(18,2), dper DECIMAL(6,2), dis DECIMAL(18,2), rd DECIMAL(18,2), barcode VARCHAR(20), iid INT, fcd INT);
INSERT INTO brndata VALUES ('PCR', 'A', 1, '2026-04-05', '101', 400, 400, 700, 799, 0, 0, 20, 'B1001', 1, 1),
 ('PCR', 'A', 1, '2026-04-05', '101', 300, 300, 550, 599, 0, 0, 10, 'B1002', 2, 1),
 ('PCR', 'A', 2, '2026-04-20', '102', 600, 600, 1200, 1299, 0, 0, 30, 'B1003', 3, 1),
 ('PCR', 'A', 2, '2026-04-20', '102', 400, 400, 900, 999, 10, 0, 0, 'B1004', 4, 1);
CREATE TABLE trbildt (doctype VARCHAR(5), docsr VARCHAR(5), docno INT, col1 DECIMAL(10,2), col2 VARCHAR(20), dt DATETIME, prtprate DECIMAL(18,2));
INSERT INTO trbildt VALUES ('PCR', 'A', 1, 10, 'B1001', '2026-04-05', 400), ('PCR', 'A', 1, 5, 'B1002', '2026-04-05', 300),
 ('PCR', 'A', 2, 8, 'B1003', '2026-04-20', 600), ('PCR', 'A', 2, 6, 'B1004', '2026-04-20', 400), ('PRT', 'A', 1, -1, 'B1002', '2026-05-02', 300);
CREATE TABLE trinvdt (doctype VARCHAR(5), docsr VARCHAR(5), docno INT, trdt DATETIME, col1 DECIMAL(10,2), col2 VARCHAR(20), mrprate DECIMAL(18,2),
  salerate DECIMAL(18,2), dper DECIMAL(6,2), dis DECIMAL(18,2), expextraBilled DECIMAL(18,2), rd DECIMAL(18,2), slmn VARCHAR(10), iid INT, alterid INT,
  grp VARCHAR(10), sch VARCHAR(10), it VARCHAR(10), GstPer DECIMAL(6,2), GstRs DECIMAL(18,2), LineAmt DECIMAL(18,2));
INSERT INTO trinvdt VALUES ('SAL', 'S', 1, '2026-05-10 12:00:00', 2, 'B1001', 799, 700, 0, 0, 20, 20, 'SM1', 1, NULL, '', '', '', 5, 70, 1400),
 ('SAL', 'S', 2, '2026-06-15 17:30:00', 1, 'B1003', 1299, 1200, 0, 0, 30, 30, 'SM2', 3, NULL, '', '', '', 12, 144, 1200),
 ('SAL', 'S', 2, '2026-06-15 17:30:00', 1, '', 150, 150, 0, 0, 0, 0, 'SM1', NULL, NULL, '', '', '', 5, 7.5, 150),
 ('SAL', 'S', 3, '2025-05-20 11:00:00', 1, 'B1001', 799, 700, 0, 0, 20, 20, 'SM1', 1, NULL, '', '', '', 5, 35, 700),
 ('TKN', 'T', 1, '2026-06-20 16:00:00', 1, 'B1002', 599, 550, 0, 0, 0, 0, 'SM2', 2, NULL, '', '', '', 5, 27.5, 550);
-- The firm (FirmData.Fcode) and the firm's bill (series, number) of each sale line.
ALTER TABLE trinvdt ADD fcd INT; ALTER TABLE trinvdt ADD fbnosr VARCHAR(5); ALTER TABLE trinvdt ADD fbno INT;
UPDATE trinvdt SET fcd = 1, fbnosr = 'S', fbno = docno WHERE doctype = 'SAL';
CREATE TABLE trvchr (doctype VARCHAR(5), docsr VARCHAR(5), docno INT, trdt DATETIME, accd VARCHAR(10), subaccd VARCHAR(10), amt DECIMAL(18,2),
  descr VARCHAR(200), printed VARCHAR(1), rec DECIMAL(18,2), ret DECIMAL(18,2), cardno VARCHAR(20), mobile VARCHAR(20), name VARCHAR(100), delvdt DATETIME,
  addper1 DECIMAL(6,2), add1 DECIMAL(18,2), add2 DECIMAL(18,2), add3 DECIMAL(18,2), add4 DECIMAL(18,2), add5 DECIMAL(18,2), add6 DECIMAL(18,2),
  add7 DECIMAL(18,2), add8 DECIMAL(18,2), add9 DECIMAL(18,2), refno VARCHAR(20), cno VARCHAR(20), ope VARCHAR(50), pbno VARCHAR(20), pbdt DATETIME);
-- ope: the device that made the entry (DEMO-DEVICE-1, -2), as the app writes it (MethodSingleton.TtoALong).
INSERT INTO trvchr VALUES
 ('PCR', 'A', 1, '2026-04-05', 'CRED', '101', 5500, 'Shirts', 'Y', 0, 0, '', '', '', NULL, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, '', '', 'WX`b@WXi\VX@D', 'AT-77', '2026-04-04'),
 ('PCR', 'A', 2, '2026-04-20', 'CRED', '102', 7200, 'Jeans and kurtas', 'Y', 0, 0, '', '', '', NULL, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, '', '', 'WX`b@WXi\VX@D', 'BF-12', '2026-04-19'),
 ('PRT', 'A', 1, '2026-05-02', 'CRED', '101', 300, 'Damaged shirt', 'Y', 0, 0, '', '', '', NULL, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, '', '', 'WX`b@WXi\VX@D', 'AT-77', '2026-04-04'),
 ('SAL', 'S', 1, '2026-05-10 12:00:00', 'CASH', '', 1400, 'Counter sale', 'Y', 1400, 0, '', '9800000001', 'RAVI KUMAR', NULL, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 'R1', '', 'WX`b@WXi\VX@D', '', NULL),
 ('SAL', 'S', 2, '2026-06-15 17:30:00', 'CASH', '', 1350, 'Counter sale', 'Y', 1400, 50, '', '9800000002', 'MEENA', '2026-06-17', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 'R2', '', 'WX`b@WXi\VX@E', '', NULL),
 ('SAL', 'S', 3, '2025-05-20 11:00:00', 'CASH', '', 700, 'Counter sale', 'Y', 700, 0, '', '9800000001', 'RAVI KUMAR', NULL, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 'R3', '', 'WX`b@WXi\VX@D', '', NULL),
 ('TKN', 'T', 1, '2026-06-20 16:00:00', 'CASH', '', 550, 'Token', 'N', 0, 0, '', '9800000003', 'ANIL', NULL, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, '', '', 'WX`b@WXi\VX@D', '', NULL),
 ('REC', 'R', 1, '2026-06-01', 'DEBT', 'C01', 2000, 'Received from Ravi', 'Y', 0, 0, '', '', '', NULL, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, '', '', 'WX`b@WXi\VX@D', '', NULL),
 ('PAY', 'P', 1, '2026-06-05', 'CRED', '101', 3000, 'Paid to Alpha', 'Y', 0, 0, '', '', '', NULL, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, '', 'CHQ-501', 'WX`b@WXi\VX@D', '', NULL),
 ('EXP', 'E', 1, '2026-06-10', 'EXPN', '', 500, 'Electricity', 'Y', 0, 0, '', '', '', NULL, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, '', '', 'WX`b@WXi\VX@E', '', NULL),
 ('JV', 'J', 1, '2026-06-12', 'EXPN', '', 100, 'Tea (entry left unbalanced)', 'Y', 0, 0, '', '', '', NULL, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, '', '', 'WX`b@WXi\VX@E', '', NULL);
-- Ledger lines of the vouchers above: debit +, credit -.
CREATE TABLE TrAc (doctype VARCHAR(5), docsr VARCHAR(5), docno INT, trdt DATETIME, accd VARCHAR(10), subaccd VARCHAR(10), amt DECIMAL(18,2), descr VARCHAR(200));
INSERT INTO TrAc VALUES ('PCR', 'A', 1, '2026-04-05', 'PURC', '', 5500, 'Shirts'), ('PCR', 'A', 1, '2026-04-05', 'CRED', '101', -5500, 'Shirts'),
 ('PCR', 'A', 2, '2026-04-20', 'PURC', '', 7200, 'Jeans and kurtas'), ('PCR', 'A', 2, '2026-04-20', 'CRED', '102', -7200, 'Jeans and kurtas'),
 ('PRT', 'A', 1, '2026-05-02', 'CRED', '101', 300, 'Damaged shirt'), ('PRT', 'A', 1, '2026-05-02', 'PURC', '', -300, 'Damaged shirt'),
 ('SAL', 'S', 1, '2026-05-10', 'CASH', '', 1400, 'Sale S 1'), ('SAL', 'S', 1, '2026-05-10', 'SALE', '', -1400, 'Sale S 1'),
 ('SAL', 'S', 2, '2026-06-15', 'CASH', '', 1350, 'Sale S 2'), ('SAL', 'S', 2, '2026-06-15', 'SALE', '', -1350, 'Sale S 2'),
 ('SAL', 'S', 3, '2025-05-20', 'CASH', '', 700, 'Sale S 3'), ('SAL', 'S', 3, '2025-05-20', 'SALE', '', -700, 'Sale S 3'),
 ('REC', 'R', 1, '2026-06-01', 'CASH', '', 2000, 'Received from Ravi'), ('REC', 'R', 1, '2026-06-01', 'DEBT', 'C01', -2000, 'Received from Ravi'),
 ('PAY', 'P', 1, '2026-06-05', 'CRED', '101', 3000, 'Paid to Alpha'), ('PAY', 'P', 1, '2026-06-05', 'CASH', '', -3000, 'Paid to Alpha'),
 ('EXP', 'E', 1, '2026-06-10', 'EXPN', '', 500, 'Electricity'), ('EXP', 'E', 1, '2026-06-10', 'CASH', '', -500, 'Electricity'),
 ('JV', 'J', 1, '2026-06-12', 'EXPN', '', 100, 'Tea'), ('JV', 'J', 1, '2026-06-12', 'CASH', '', -90, 'Tea');
CREATE TABLE DateWiseStocks (StockDate DATETIME, StockRs DECIMAL(18,2));
INSERT INTO DateWiseStocks VALUES ('2026-04-01', 0), ('2027-03-31', 8700);

-- Devices the shop itself authorises (ca 0 = not authorised; cab B = reached by internet or local address) and the menus they see.
CREATE TABLE LCD (CLC VARCHAR(20), UserImeino VARCHAR(50), MobileNo VARCHAR(20), e1 VARCHAR(100), R VARCHAR(100), R1 VARCHAR(100), U VARCHAR(50),
  P VARCHAR(50), IA VARCHAR(50), AppType VARCHAR(20), ApplicationType VARCHAR(20), ca VARCHAR(1), cab VARCHAR(1), ac VARCHAR(10), subac VARCHAR(10),
  GPS VARCHAR(1), RegDt DATETIME);
INSERT INTO LCD VALUES ('1001', 'DEMO-DEVICE-1', '9000000011', 'owner@demo.test', 'Demo Owner', 'Phone One', 'owner', 'owner1', '10.0.0.11', 'Retail',
  'InHouseApp', '0', 'B', 'CASH', '', '1', '2019-04-01 10:00:00'),
 ('1001', '9000000014', '9000000014', 'manager@demo.test', 'Demo Manager', 'Phone Four', 'manager', 'manager1', '10.0.0.14', 'Retail',
  'InHouseApp', '0', 'B', 'CASH', '', '1', '2019-04-01 10:00:00');
CREATE TABLE AppMenu (imeino VARCHAR(50), CLC VARCHAR(20), mo INT, ms VARCHAR(50));
-- The tiles of the main menu and its shortcuts (MenuFragment, StarMenuFragment match these names); DEMO-DEVICE-1 has them all.
INSERT INTO AppMenu VALUES ('DEMO-DEVICE-1', '1001', 1, 'Expenses'), ('DEMO-DEVICE-1', '1001', 2, 'Report'),
 ('DEMO-DEVICE-1', '1001', 3, 'Direct Stock Check'), ('DEMO-DEVICE-1', '1001', 4, 'Stock Scanning'),
 ('DEMO-DEVICE-1', '1001', 5, 'Update Barcode Rates'), ('DEMO-DEVICE-1', '1001', 6, 'Update Barcode Image'),
 ('DEMO-DEVICE-1', '1001', 7, 'Print Token'), ('DEMO-DEVICE-1', '1001', 8, 'Sale Bill'), ('DEMO-DEVICE-1', '1001', 9, 'Real Time BarCoding'),
 ('DEMO-DEVICE-1', '1001', 10, 'Real Time Purchase'), ('DEMO-DEVICE-1', '1001', 11, 'Real Time Purchase Return'),
 ('DEMO-DEVICE-1', '1001', 12, 'Payment'), ('DEMO-DEVICE-1', '1001', 13, 'Bilty Entry'), ('DEMO-DEVICE-1', '1001', 14, 'Receipt'),
 ('DEMO-DEVICE-1', '1001', 15, 'Settlement Voucher'), ('DEMO-DEVICE-1', '1001', 16, 'My Shop'), ('DEMO-DEVICE-1', '1001', 17, 'My Supplier'),
 ('DEMO-DEVICE-1', '1001', 18, 'Change Inf'), ('DEMO-DEVICE-1', '1001', 19, 'Customer Kundali'),
 ('DEMO-DEVICE-1', '1001', 20, 'Customer Kundali By NFC Card'), ('DEMO-DEVICE-1', '1001', 21, 'Customer Body Measurement'),
 ('DEMO-DEVICE-1', '1001', 22, 'Text Reader'), ('DEMO-DEVICE-1', '1001', 23, 'Customer Order'),
 ('DEMO-DEVICE-1', '1001', 24, 'Current Stock Of Artical Or Barcode'), ('DEMO-DEVICE-1', '1001', 25, 'Upload Product To Fashion App'),
 ('DEMO-DEVICE-1', '1001', 26, 'Purchase Order Form'), ('DEMO-DEVICE-1', '1001', 27, 'Manager Dashboard'),
 ('DEMO-DEVICE-1', '1001', 28, 'Write Nfc Card'), ('DEMO-DEVICE-1', '1001', 29, 'Exit Nfc Card'), ('DEMO-DEVICE-1', '1001', 30, 'Read/Write Nfc Card'),
 ('DEMO-DEVICE-1', '1001', 31, 'CRM Entry Screen'), ('DEMO-DEVICE-1', '1001', 32, 'Application'),
 ('DEMO-DEVICE-1', '1001', 33, 'Report.Online.Report.Account Ledger');
CREATE TABLE AddToCart (Imeino VARCHAR(50), ItemSrNo VARCHAR(20), CLC VARCHAR(20), CartDt DATETIME);
-- Wishes of a device (the wish-list report, ShowMyWishlist): an article of a purchase entry (brndata docno) and its status,
-- 1 liked, 6 disliked, 10 disapproved, 11 approved, 21 settled.
CREATE TABLE WishList (Imeino VARCHAR(50), EntryNo INT, Article VARCHAR(20), Stat INT);
INSERT INTO WishList VALUES ('DEMO-DEVICE-1', 2, 'KU-301', 11), ('9000000014', 1, 'SH-101', 1);
CREATE TABLE CustomerKundaliView (MobileNo VARCHAR(20), CName VARCHAR(100), AvgQty VARCHAR(20), AvgBillAmt VARCHAR(20), Imeino VARCHAR(50), Sale INT,
  SaleReturn INT, ViewedBy VARCHAR(100), ViewDt DATETIME);
CREATE TABLE StockScan (TblName VARCHAR(50), barcodeno VARCHAR(20), imeino VARCHAR(50), qty DECIMAL(10,2), ScanDt DATETIME);
INSERT INTO StockScan VALUES ('RACK1', 'B1001', 'DEMO-DEVICE-1', 1, '2026-06-20 10:00:00');
CREATE TABLE HrbnDetails (Id INT, HeaderId VARCHAR(20), SizeName VARCHAR(20), Mrp DECIMAL(18,2), Qty DECIMAL(10,2), Cp DECIMAL(18,2), VendorCode VARCHAR(100),
  Dt DATETIME, ImageName VARCHAR(100), ItemCode VARCHAR(50), TypeCode VARCHAR(50), StyleCode VARCHAR(10), BrandCode VARCHAR(10), MGrpCode VARCHAR(10),
  SGrpCode VARCHAR(10), Article VARCHAR(20), Color VARCHAR(20), SizeGrp VARCHAR(50), HQty DECIMAL(10,2), HCp DECIMAL(18,2), MiddleMrp DECIMAL(18,2),
  Margin DECIMAL(6,2), Status VARCHAR(5), Imeino VARCHAR(50), CustomerCode VARCHAR(20), VendorAddress VARCHAR(200), CState INT);
INSERT INTO HrbnDetails VALUES (1, '1', 'M', 799, 10, 400, '101', '2026-06-25 10:00:00', NULL, '1', '1', '1', '1', '1', '1', 'SH-103', 'GREEN',
  'SHIRT SIZES', 10, 400, 799, 30, '2', 'DEMO-DEVICE-1', '1001', 'Mill Road', 1);
-- Purchase orders sent by the purchase order form (PurchaseOrderFormFragment, PurchaseOrderFormSyncService) to the company
-- web service, their quantities by size, and the rules of the form's fields (visible, mandatory) in the order it checks them.
CREATE TABLE PurchaseOrderForm (Id INT IDENTITY(1,1) PRIMARY KEY, GroupCode VARCHAR(10), SubGroupCode VARCHAR(10), Vcd VARCHAR(10), Trdt VARCHAR(30),
  AttUrlLink VARCHAR(100), ItemCode VARCHAR(10), TypeCode VARCHAR(10), StyleCode VARCHAR(10), BrandCode VARCHAR(10), Article VARCHAR(20),
  SizeGroupCode VARCHAR(10), PurchaseRate VARCHAR(20), Margin VARCHAR(20), MRP VARCHAR(20), Color VARCHAR(20), Discount VARCHAR(20),
  SaleRate VARCHAR(20), Narration VARCHAR(200), Qty VARCHAR(10), IMEINO VARCHAR(50), LocalIde VARCHAR(10));
CREATE TABLE PurchaseOrderFormSize (OrderId INT, SizeName VARCHAR(20), Qty VARCHAR(10));
CREATE TABLE PurchaseOrderFields (SrNo INT, FieldName VARCHAR(20), Visible VARCHAR(5), Mandatory VARCHAR(5));
INSERT INTO PurchaseOrderFields VALUES (1, 'Image', 'Yes', 'No'), (2, 'MajorGroup', 'Yes', 'Yes'), (3, 'SubGroup', 'Yes', 'No'),
 (4, 'ItemName', 'Yes', 'Yes'), (5, 'BrandName', 'Yes', 'No'), (6, 'TypeName', 'Yes', 'No'), (7, 'StyleName', 'Yes', 'No'),
 (8, 'SizeGroup', 'Yes', 'No'), (9, 'Article', 'Yes', 'Yes'), (10, 'Color', 'Yes', 'No'), (11, 'PurRate', 'Yes', 'Yes'),
 (12, 'Margin', 'Yes', 'No'), (13, 'MrpRate', 'Yes', 'No'), (14, 'Qty', 'Yes', 'Yes'), (15, 'SizeWiseQty', 'Yes', 'No');
CREATE TABLE HrbnExp (Id VARCHAR(20), TourId VARCHAR(20), ExpDate DATETIME, PaidTo VARCHAR(100), SubAccount VARCHAR(100), PaidBy VARCHAR(50),
  Amount DECIMAL(18,2), ImageName VARCHAR(100), Narration VARCHAR(200), Status VARCHAR(5), Imeino VARCHAR(50), CustomerCode VARCHAR(20),
  ApprovedBy VARCHAR(50), CState INT);
INSERT INTO HrbnExp VALUES ('1', NULL, '2026-06-10 09:00:00', 'POWER BOARD', 'SHOP EXPENSES', 'CASH', 500, NULL, 'Electricity', '2', 'DEMO-DEVICE-2',
  '1001', NULL, 1);
-- Products a device has put up on the fashion app (UploadProductToFashionAppActivity, AttributesOfProductActivity).
CREATE TABLE FashionProduct (ItemNo INT IDENTITY(1,1) PRIMARY KEY, MGrpCode INT, SGrpCode INT, ICode INT, ItemDetail VARCHAR(500), ImageName VARCHAR(100),
  Imeino VARCHAR(50), EntryDt DATETIME);
-- Garments a tailor measures, with the label of each of their measurement fields (FL1..FL15; empty when unused),
-- and the measurements taken for a customer (CustomerBodyMeasurementActivity).
CREATE TABLE MstBodySize (ItemCode VARCHAR(10), ItemName VARCHAR(50), FL1 VARCHAR(30), FL2 VARCHAR(30), FL3 VARCHAR(30), FL4 VARCHAR(30),
  FL5 VARCHAR(30), FL6 VARCHAR(30), FL7 VARCHAR(30), FL8 VARCHAR(30), FL9 VARCHAR(30), FL10 VARCHAR(30), FL11 VARCHAR(30), FL12 VARCHAR(30),
  FL13 VARCHAR(30), FL14 VARCHAR(30), FL15 VARCHAR(30), Ext VARCHAR(10), CustCode VARCHAR(20));
INSERT INTO MstBodySize VALUES ('1', 'SHIRT', 'Length', 'Chest', 'Waist', 'Shoulder', 'Sleeve', 'Collar', NULL, NULL, NULL, NULL, NULL, NULL,
  NULL, NULL, NULL, NULL, '1001');
INSERT INTO MstBodySize VALUES ('2', 'TROUSER', 'Length', 'Waist', 'Hip', 'Thigh', 'Bottom', NULL, NULL, NULL, NULL, NULL, NULL, NULL,
  NULL, NULL, NULL, NULL, '1001');
CREATE TABLE CustBodySize (MobileNo VARCHAR(20), ItemCode VARCHAR(10), FL1 VARCHAR(20), FL2 VARCHAR(20), FL3 VARCHAR(20), FL4 VARCHAR(20),
  FL5 VARCHAR(20), FL6 VARCHAR(20), FL7 VARCHAR(20), FL8 VARCHAR(20), FL9 VARCHAR(20), FL10 VARCHAR(20), FL11 VARCHAR(20), FL12 VARCHAR(20),
  FL13 VARCHAR(20), FL14 VARCHAR(20), FL15 VARCHAR(20), Imeino VARCHAR(50), EntryDt DATETIME);
-- Training videos the app lists (TrainingVideosActivity); Link is the video's file name in the FTP folder of training videos.
CREATE TABLE TrainingVideos (Title VARCHAR(100), Descr VARCHAR(200), Link VARCHAR(100), UpTime DATETIME);
INSERT INTO TrainingVideos VALUES ('Sale Bill', 'Making a sale bill', 'salebill.mp4', '2026-06-01 10:00:00');
-- Bilties (transport receipts of goods from parties) entered on the phone (BiltyEntryActivity) and settled against party bills
-- (SettlementVoucherActivity); the columns are those of ConstantColumnNameSqlQuery's BT_ names.
CREATE TABLE BarDoc (BiltyUid VARCHAR(100), BiltyNo VARCHAR(20), BiltyDt VARCHAR(20), EntryDt DATETIME, NoOfParcel VARCHAR(10), PartyCd VARCHAR(10),
  Party VARCHAR(100), City VARCHAR(100), State VARCHAR(50), BillNo VARCHAR(20), DocType VARCHAR(5), DocSr VARCHAR(5), DocNo VARCHAR(10),
  DocDate VARCHAR(20), Narration VARCHAR(200), TransportNm VARCHAR(100), FreightAmount VARCHAR(20), PaidNotPaid VARCHAR(10),
  PaymentDescription VARCHAR(200), ProductDescription VARCHAR(200), PDocType VARCHAR(5), PDocSr VARCHAR(5), PDocNo VARCHAR(10),
  PDocDate VARCHAR(20), UUID VARCHAR(50), OpenStatus VARCHAR(1));
INSERT INTO BarDoc VALUES ('BU-1', 'T-501', '03-04-2026', '2026-04-04 10:00:00', '2', '101', 'ALPHA TEXTILES', 'Mill Road, Surat', 'Gujarat', NULL,
  NULL, NULL, NULL, NULL, '', 'FAST ROADWAYS', '450', 'Not Paid', NULL, 'Shirts', NULL, NULL, NULL, NULL, 'DEMO-DEVICE-1', '1');
