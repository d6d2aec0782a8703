/*
 * Holds one row of the User_info table as an integer id and forty nullable string fields, and lets
 * that row be stored and passed between Android components. Plain getters and setters expose each
 * field. The DbModel overrides supply the id, the fixed table name and the create statement held
 * on UserInfo. Parcelable support is two mirrored methods: writeToParcel flattens the int id and
 * then the forty strings in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order, so the two lists must always be edited together.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.utils.db.DbModel;

/**
 * Every value except the id is kept as a String, so counts, expiry dates and status values arrive
 * here unparsed, and any conversion falls to the caller.
 */
public class UserInfoDbModel implements Parcelable, DbModel
{
    /**
     * Public, static and not final, so it is shared by every instance and setTAG replaces it for
     * the whole class at once.
     */
    public static String TAG = "UserInfoDbModel";
    /**
     * Table data
     */




    int id;



    /**
     * Fields are package-private, so classes in the same package can read or assign them directly,
     * bypassing the setters.
     */
    String dataBaseName;
    String imei;
    String userName;
    /**
     * Stored and parceled exactly as given; this class does no hashing or masking, and the same
     * holds for sqlPass and ftpPassword.
     */
    String passward;
    String fullName;

    String mobileNo1;
    String apptype;
    String isCompanyActive;
    String companyExpDate;
    String deviceExpDate;

    String companyMasterMobileNo;
    String deviceAuthorizedStatus;
    String companyName;
    String csi;
    String csl;

    String email_id;
    String DeviceName;
    String DeviceIp;
    String Status;
    String ftpUser;
    String ftpPassword;

    String statusLocal;

    String clientDeviceAuthorizeStatus;
    String cab;
    String ac;
    String subAc;
    String admin;

    String inHouseAppCount;
    String customerAppCount;
    String sqlUser;
    String sqlPass;
    String sqlPort;
    String gps;
    String cla1;
    String cla2;
    String cla3;
    String cla4;
    /**
     * WebServiceAt, Connect_to_db_on_csi and CustomerOrdersUrl are the last three values in the
     * parcel, so a new field appended after them must be added at the end of both writeToParcel
     * and the Parcel constructor.
     */
    String WebServiceAt;
    String Connect_to_db_on_csi;
    String CustomerOrdersUrl;



    public String getConnect_to_db_on_csi() {
        return Connect_to_db_on_csi;
    }

    public void setConnect_to_db_on_csi(String connect_to_db_on_csi) {
        Connect_to_db_on_csi = connect_to_db_on_csi;
    }




    public String getWebServiceAt() {
        return WebServiceAt;
    }

    public void setWebServiceAt(String webServiceAt) {
        WebServiceAt = webServiceAt;
    }



    public String getCla1() {
        return cla1;
    }

    public void setCla1(String cla1) {
        this.cla1 = cla1;
    }

    public String getCla2() {
        return cla2;
    }

    public void setCla2(String cla2) {
        this.cla2 = cla2;
    }

    public String getCla3() {
        return cla3;
    }

    public void setCla3(String cla3) {
        this.cla3 = cla3;
    }

    public String getCla4() {
        return cla4;
    }

    public void setCla4(String cla4) {
        this.cla4 = cla4;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public String getSqlUser() {
        return sqlUser;
    }

    public void setSqlUser(String sqlUser) {
        this.sqlUser = sqlUser;
    }

    public String getSqlPass() {
        return sqlPass;
    }

    public void setSqlPass(String sqlPass) {
        this.sqlPass = sqlPass;
    }

    public String getSqlPort() {
        return sqlPort;
    }

    public void setSqlPort(String sqlPort) {
        this.sqlPort = sqlPort;
    }

    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public String getInHouseAppCount() {
        return inHouseAppCount;
    }

    public void setInHouseAppCount(String inHouseAppCount) {
        this.inHouseAppCount = inHouseAppCount;
    }

    public String getCustomerAppCount() {
        return customerAppCount;
    }

    public void setCustomerAppCount(String customerAppCount) {
        this.customerAppCount = customerAppCount;
    }

    public String getAc() {
        return ac;
    }

    public void setAc(String ac) {
        this.ac = ac;
    }

    public String getSubAc() {
        return subAc;
    }

    public void setSubAc(String subAc) {
        this.subAc = subAc;
    }

    public String getCab() {
        return cab;
    }

    public void setCab(String cab) {
        this.cab = cab;
    }

    public String getDeviceAuthorizedStatus() {
        return deviceAuthorizedStatus;
    }

    public void setDeviceAuthorizedStatus(String deviceAuthorizedStatus) {
        this.deviceAuthorizedStatus = deviceAuthorizedStatus;
    }


    public String getClientDeviceAuthorizeStatus() {
        return clientDeviceAuthorizeStatus;
    }

    public void setClientDeviceAuthorizeStatus(String clientDeviceAuthorizeStatus) {
        this.clientDeviceAuthorizeStatus = clientDeviceAuthorizeStatus;
    }

    public String getStatusLocal() {
        return statusLocal;
    }

    public void setStatusLocal(String statusLocal) {
        this.statusLocal = statusLocal;
    }

    public String getFtpUser() {
        return ftpUser;
    }

    public void setFtpUser(String ftpUser) {
        this.ftpUser = ftpUser;
    }

    public String getFtpPassword() {
        return ftpPassword;
    }

    public void setFtpPassword(String ftpPassword) {
        this.ftpPassword = ftpPassword;
    }

    /**
     * Static accessor for the shared TAG; any value set through setTAG is what every later caller
     * sees.
     */
    public static String getTAG() {
        return TAG;
    }

    public static void setTAG(String TAG) {
        UserInfoDbModel.TAG = TAG;
    }


    public String getDataBaseName() {
        return dataBaseName;
    }

    public void setDataBaseName(String dataBaseName) {
        this.dataBaseName = dataBaseName;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassward() {
        return passward;
    }

    public void setPassward(String passward) {
        this.passward = passward;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMobileNo1() {
        return mobileNo1;
    }

    public void setMobileNo1(String mobileNo1) {
        this.mobileNo1 = mobileNo1;
    }

    public String getApptype() {
        return apptype;
    }

    public void setApptype(String apptype) {
        this.apptype = apptype;
    }

    public String getIsCompanyActive() {
        return isCompanyActive;
    }

    public void setIsCompanyActive(String isCompanyActive) {
        this.isCompanyActive = isCompanyActive;
    }

    public String getCompanyExpDate() {
        return companyExpDate;
    }

    public void setCompanyExpDate(String companyExpDate) {
        this.companyExpDate = companyExpDate;
    }

    public String getDeviceExpDate() {
        return deviceExpDate;
    }

    public void setDeviceExpDate(String deviceExpDate) {
        this.deviceExpDate = deviceExpDate;
    }



    public String getCompanyMasterMobileNo() {
        return companyMasterMobileNo;
    }

    public void setCompanyMasterMobileNo(String companyMasterMobileNo) {
        this.companyMasterMobileNo = companyMasterMobileNo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCsi() {
        return csi;
    }

    public void setCsi(String csi) {
        this.csi = csi;
    }

    public String getCsl() {
        return csl;
    }

    public void setCsl(String csl) {
        this.csl = csl;
    }

    public String getEmail_id() {
        return email_id;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public String getDeviceIp() {
        return DeviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        DeviceIp = deviceIp;
    }

    public String getCustomerOrdersUrl() {
        return CustomerOrdersUrl;
    }

    public void setCustomerOrdersUrl(String customerOrdersUrl) {
        CustomerOrdersUrl = customerOrdersUrl;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }



    /**
     * Android finds this public static CREATOR field by name to rebuild instances from a parcel,
     * so it must keep this exact name and stay public static final.
     */
    public static final Creator<UserInfoDbModel> CREATOR = new Creator<UserInfoDbModel>() {
        @Override
        public UserInfoDbModel createFromParcel(Parcel in) {
            return new UserInfoDbModel(in);
        }

        @Override
        public UserInfoDbModel[] newArray(int size) {
            return new UserInfoDbModel[size];
        }
    };

    /**
     * getId and setId only read and write the int field, with no check on its value.
     */
    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the same fixed name on every call, independent of instance state, so even an empty
     * instance can supply it.
     */
    @Override
    public String getTableName() {
        return "User_info";
    }

    /**
     * Delegates to the CREATE_TABLE constant on the UserInfo class rather than building SQL here,
     * so the table's schema is changed there, not in this model.
     */
    @Override
    public String getCreateStatement() {
        return UserInfo.CREATE_TABLE;
    }

    /**
     * Leaves id at 0 and every string null until the setters fill them.
     */
    public UserInfoDbModel()
    {

    }

    /**
     * Writes the id and then every string field in a fixed order; the flags argument is not used.
     * Null strings are allowed, since Parcel.writeString records null and readString returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {

        // The int goes first, so the Parcel constructor must call readInt before any readString;
        // reading a string first would misalign every value after it.
        dest.writeInt(id);

        dest.writeString(dataBaseName);
        dest.writeString(imei);
        dest.writeString(userName);
        dest.writeString(passward);
        dest.writeString(fullName);

        dest.writeString(mobileNo1);
        dest.writeString(apptype);
        dest.writeString(isCompanyActive);
        dest.writeString(companyExpDate);
        dest.writeString(deviceExpDate);

        dest.writeString(companyMasterMobileNo);
        dest.writeString(deviceAuthorizedStatus);
        dest.writeString(companyName);
        dest.writeString(csi);
        dest.writeString(csl);

        dest.writeString(email_id);
        dest.writeString(DeviceName);
        dest.writeString(DeviceIp);
        dest.writeString(Status);
        dest.writeString(ftpUser);
        dest.writeString(ftpPassword);

        dest.writeString(statusLocal);
        dest.writeString(clientDeviceAuthorizeStatus);
        dest.writeString(cab);
        dest.writeString(ac);
        dest.writeString(subAc);
        dest.writeString(admin);


        dest.writeString(inHouseAppCount);
        dest.writeString(customerAppCount);
        dest.writeString(sqlUser);
        dest.writeString(sqlPass);
        dest.writeString(sqlPort);
        dest.writeString(gps);
        dest.writeString(cla1);
        dest.writeString(cla2);
        dest.writeString(cla3);
        dest.writeString(cla4);
        dest.writeString(WebServiceAt);
        dest.writeString(Connect_to_db_on_csi);

        dest.writeString(CustomerOrdersUrl);


    }

    /**
     * Returns 0 because the flattened form holds only an int and strings, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance only from data laid out by writeToParcel; it reads forty-one values in
     * order with no markers or names, so a parcel written with a different order or count would
     * put values into the wrong fields. Being protected, it is reached from outside the package
     * through CREATOR.
     */
    protected UserInfoDbModel(Parcel in)
     {


       // Example: a parcel holding id 7, then a database name, then an imei, gives id 7 here, and
       // the next two reads fill dataBaseName and imei, matching the write order.
       id=in.readInt();

         dataBaseName=in.readString();
         imei=in.readString();
         userName=in.readString();
         passward=in.readString();
         fullName=in.readString();

         mobileNo1=in.readString();
         apptype=in.readString();
         isCompanyActive=in.readString();
         companyExpDate=in.readString();
         deviceExpDate=in.readString();

         companyMasterMobileNo=in.readString();
         deviceAuthorizedStatus=in.readString();
         companyName=in.readString();
         csi=in.readString();
         csl=in.readString();

         email_id=in.readString();
         DeviceName=in.readString();
         DeviceIp=in.readString();
         Status=in.readString();
         ftpUser=in.readString();
         ftpPassword=in.readString();

         statusLocal=in.readString();

         clientDeviceAuthorizeStatus=in.readString();
         cab=in.readString();
         ac=in.readString();
         subAc=in.readString();
         admin=in.readString();


         inHouseAppCount=in.readString();
         customerAppCount=in.readString();
         sqlUser=in.readString();
         sqlPass=in.readString();
         sqlPort=in.readString();
         gps=in.readString();
         cla1=in.readString();
         cla2=in.readString();
         cla3=in.readString();
         cla4=in.readString();
         WebServiceAt=in.readString();
         Connect_to_db_on_csi=in.readString();
         // Last read, matching the last writeString in writeToParcel; nothing follows it in the
         // parcel.
         CustomerOrdersUrl=in.readString();




    }
}
