/*
 * Describes one row of the m_mgroup table, with a group id, a group name, a customer code and an
 * int id, and passes between Android components as a Parcelable. The DbModel methods give the
 * table name and take the create SQL from MajorGroup.CREATE_TABLE. Only the three strings travel
 * through the parcel, not the int id.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.pelmeno.habronretail.db.dao.MajorGroup;
import com.pelmeno.habronretail.utils.db.DbModel;

public class MajorGroupDbModel implements Parcelable, DbModel {

    public static String TAG = "MajorGroupModel";

    private String mgroupId;
    private String mgroupName;
    private String custCode;

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public String getMgroupId() {
        return mgroupId;
    }

    public void setMgroupId(String mgroupId) {
        this.mgroupId = mgroupId;
    }

    public String getMgroupName() {
        return mgroupName;
    }

    public void setMgroupName(String mgroupName) {
        this.mgroupName = mgroupName;
    }

    public MajorGroupDbModel() {

    }

    /**
     * Row id reached through getId and setId. It is not written to the parcel, so an instance
     * rebuilt by CREATOR has id 0.
     */
    int id;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int i) {
        this.id = i;
    }

    @Override
    public String getCreateStatement() {
        // Logs the statement at debug level on every call before returning it.
        Log.d(TAG, "CREATE_TABLE: " + MajorGroup.CREATE_TABLE);
        return MajorGroup.CREATE_TABLE;
    }

    @Override
    public String getTableName() {
        return "m_mgroup";
    }


    /**
     * The reads must match writeToParcel in order: mgroupId, then mgroupName, then custCode.
     */
    protected MajorGroupDbModel(Parcel in) {

        mgroupId = in.readString();
        mgroupName = in.readString();
        custCode = in.readString();
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mgroupId);
        dest.writeString(mgroupName);
        dest.writeString(custCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MajorGroupDbModel> CREATOR = new Creator<MajorGroupDbModel>() {
        @Override
        public MajorGroupDbModel createFromParcel(Parcel in) {
            return new MajorGroupDbModel(in);
        }

        @Override
        public MajorGroupDbModel[] newArray(int size) {
            return new MajorGroupDbModel[size];
        }
    };
}
