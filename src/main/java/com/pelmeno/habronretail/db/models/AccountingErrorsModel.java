/*
 * Describes one accounting error found for a document as eight strings: ErrorType, NetEffect,
 * DocType, DocSr, DocNo, EntryDate, SubName and AmCode. The values are stored as received, with no
 * parsing or checks. writeToParcel and the public Parcel constructor keep the same field order, so
 * the object can be sent between Android components and rebuilt intact.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountingErrorsModel implements Parcelable {
    /**
     * All eight fields are private; only the accessors and the parcel code touch them.
     */
    private String ErrorType,NetEffect,DocType,DocSr,DocNo,EntryDate,SubName,AmCode;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ErrorType);
        dest.writeString(this.NetEffect);
        dest.writeString(this.DocType);
        dest.writeString(this.DocSr);
        dest.writeString(this.DocNo);
        dest.writeString(this.EntryDate);
        dest.writeString(this.SubName);
        dest.writeString(this.AmCode);
    }

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String docNo) {
        DocNo = docNo;
    }

    public AccountingErrorsModel() {
    }

    /**
     * Public, so callers may build an instance from a Parcel directly, provided it is positioned
     * at the start of this object's data.
     */
    public AccountingErrorsModel(Parcel in) {
        this.ErrorType = in.readString();
        this.NetEffect = in.readString();
        this.DocType = in.readString();
        this.DocSr = in.readString();
        this.DocNo = in.readString();
        this.EntryDate = in.readString();
        this.SubName = in.readString();
        this.AmCode = in.readString();
    }

    /**
     * The framework calls createFromParcel for single objects and newArray when unmarshalling
     * arrays.
     */
    public static final Creator<AccountingErrorsModel> CREATOR = new Creator<AccountingErrorsModel>() {
        @Override
        public AccountingErrorsModel createFromParcel(Parcel in) {
            return new AccountingErrorsModel(in);
        }

        @Override
        public AccountingErrorsModel[] newArray(int size) {
            return new AccountingErrorsModel[size];
        }
    };

    public String getErrorType() {
        return ErrorType;
    }

    public void setErrorType(String errorType) {
        ErrorType = errorType;
    }

    public String getNetEffect() {
        return NetEffect;
    }

    public void setNetEffect(String netEffect) {
        NetEffect = netEffect;
    }

    public String getDocType() {
        return DocType;
    }

    public void setDocType(String docType) {
        DocType = docType;
    }

    public String getDocSr() {
        return DocSr;
    }

    public void setDocSr(String docSr) {
        DocSr = docSr;
    }

    public String getEntryDate() {
        return EntryDate;
    }

    public void setEntryDate(String entryDate) {
        EntryDate = entryDate;
    }

    public String getSubName() {
        return SubName;
    }

    public void setSubName(String subName) {
        SubName = subName;
    }

    public String getAmCode() {
        return AmCode;
    }

    public void setAmCode(String amCode) {
        AmCode = amCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
