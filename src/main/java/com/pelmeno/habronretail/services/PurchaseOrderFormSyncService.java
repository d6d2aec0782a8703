/*
 * Uploads purchase order records that have not reached the server, one HTTP POST per record, on
 * the IntentService worker thread. Each record with status ConstantString.ONE and at least one
 * size-quantity row is turned into a JSON body. The body holds its item fields, its image as
 * base64 JPEG, and a size-to-quantity map, and it is sent to the stored web service address plus
 * /api/values. The MESSAGE in the reply is stored as the record's uploaded id, and its status is
 * set to "2". A failure on one record is printed and the loop moves on to the next one.
 */
package com.pelmeno.habronretail.services;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.pelmeno.habronretail.db.dao.PurchaseOrderFormDetails;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.PurchaseOrderFormDetailsDBModel;
import com.pelmeno.habronretail.db.transactiondao.SizeAndQtyOfSizeGroup;
import com.pelmeno.habronretail.db.transactionmodels.SizeAndQtyOfSizeGroupDbTranModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.LogUtils;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PurchaseOrderFormSyncService extends IntentService {
    private static String TAG = PurchaseOrderSyncService.class.getSimpleName();

    private List<PurchaseOrderFormDetailsDBModel> purchaseOrderFormDetailsDBModels = new ArrayList<>();
    List<SizeAndQtyOfSizeGroupDbTranModel> sizeAndQtyOfSizeGroupDbTranModels;

    PurchaseOrderFormDetails purchaseOrderFormDetails;
    SizeAndQtyOfSizeGroup sizeAndQtyOfSizeGroup;

    Connection connection;
    PreparedStatement prepareStatement;

    UserInfo userInfo;

    File mFileTemp;
    String fileName;

    String ResultString = null;
    String mUploadedIde = null;

    /**
     * The string given to IntentService names its worker thread.
     */
    public PurchaseOrderFormSyncService() {
        super(PurchaseOrderSyncService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        stopSelf();
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Data-access objects are rebuilt for each intent. IntentService runs onHandleIntent for
        // one intent at a time off the main thread, so the blocking HTTP calls below are allowed.
        purchaseOrderFormDetails = new PurchaseOrderFormDetails(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());

        sizeAndQtyOfSizeGroup = new SizeAndQtyOfSizeGroup(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());

        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());

        purchaseOrderFormDetailsDBModels = new ArrayList<>();
        sizeAndQtyOfSizeGroupDbTranModels = new ArrayList<>();

        if (!purchaseOrderFormDetailsDBModels.isEmpty()) {
            purchaseOrderFormDetailsDBModels.clear();
        }
        // Replaces the list with the rows from the transaction database that are not yet synced.
        purchaseOrderFormDetailsDBModels = TransactionDbHelper.getInstance(this).selectAllPurchaseOrderFormDetailsDBNotSyncToServer();
        if (purchaseOrderFormDetailsDBModels.isEmpty()) {
            stopSelf();
        } else {
            for (int i = 0; i < purchaseOrderFormDetailsDBModels.size(); i++) {
                int local_Ide = purchaseOrderFormDetailsDBModels.get(i).getLocal_Ide();
                // Only records whose status equals ConstantString.ONE are sent. A successful
                // upload sets the status to "2", so this check skips that record on later runs.
                if (purchaseOrderFormDetailsDBModels.get(i).getStatus().contentEquals(ConstantString.ONE)) {
                    if (!sizeAndQtyOfSizeGroupDbTranModels.isEmpty()) {
                        sizeAndQtyOfSizeGroupDbTranModels.clear();
                    }

                    // Loads the size rows tied to this record through its local id; a record with
                    // no size rows is not uploaded.
                    sizeAndQtyOfSizeGroupDbTranModels = sizeAndQtyOfSizeGroup.findAllByField(SizeAndQtyOfSizeGroup.LocalIdeOfPurchaseOrderLocalTable, String.valueOf(local_Ide), null);

                    if (!sizeAndQtyOfSizeGroupDbTranModels.isEmpty()) {

                        // The image path is rebuilt for each record from its stored file name.
                        // fileName is set only when that file exists.
                        mFileTemp = new File("/storage/emulated/0/Android/data/com.pelmeno.habronretail/files/Pictures/HrbnRetail/PurchaseOrder/" + purchaseOrderFormDetailsDBModels.get(i).getImgFileName());
                        if (mFileTemp != null && mFileTemp.isFile()) {
                            fileName = mFileTemp.getName();
                        }


                        HttpURLConnection conn = null;
                        try {
                            // The endpoint is the WEBSERVICEAT value from the local user table
                            // with /api/values appended.
                            URL url = new URL(userInfo.selectOneField(UserInfo.WEBSERVICEAT) + "/api/values");
                            conn = (HttpURLConnection) url.openConnection();
                            conn.setRequestMethod("POST");
                            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                            conn.setRequestProperty("Accept", "application/json");

                            conn.setDoOutput(true);
                            conn.setDoInput(true);

                            String mEncodedimagebytearraystringvariable = null;

                            // The image is encoded only when the file exists and is non-empty.
                            // Otherwise the variable stays null, and the AttUrl value becomes the
                            // string null.
                            if (mFileTemp != null) {
                                if (mFileTemp.exists()) {
                                    if (mFileTemp.length() > 0) {
                                        Bitmap bitmapImage = BitmapFactory.decodeFile(mFileTemp.getAbsolutePath());
                                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                        // The image is decoded and re-encoded as JPEG at quality
                                        // 100 whatever its stored format. If the file cannot be
                                        // decoded, decodeFile returns null and the call throws,
                                        // which skips this record.
                                        bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                        // Base64.DEFAULT breaks its output into lines, and
                                        // removing "\n" joins it into one single-line string for
                                        // the JSON value.
                                        mEncodedimagebytearraystringvariable = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT).replace("\n", "").replace("\r" + "\n", "");
                                    }

                                }

                            }

                            // The body is assembled as text, with every key and value quoted by
                            // convert, in the form {"DoWhat":"PurchaseOrder","Details":{...}}. It
                            // is parsed below, so badly formed text throws and the record is
                            // skipped.
                            StringBuilder jsonFormat = new StringBuilder();
                            jsonFormat.append("{");
                            jsonFormat.append(convert("DoWhat") + ":" + convert("PurchaseOrder"));
                            jsonFormat.append("," + convert("Details") + ":");
                            jsonFormat.append("{");
                            jsonFormat.append(convert("GroupCode") + ":" + convert(purchaseOrderFormDetailsDBModels.get(i).getMajorGroupCode()));
                            jsonFormat.append("," + convert("SubGroupCode") + ":" + convert(purchaseOrderFormDetailsDBModels.get(i).getSubGroupCode()));
                            jsonFormat.append("," + convert("Vcd") + ":" + convert(purchaseOrderFormDetailsDBModels.get(i).getVcd()));
                            jsonFormat.append("," + convert("Trdt") + ":" + convert(purchaseOrderFormDetailsDBModels.get(i).getTrdt()));
                            jsonFormat.append("," + convert("AttUrl") + ":" + convert(mEncodedimagebytearraystringvariable));
                            // mFileTemp was created just above, so this branch is taken and the
                            // file name is sent even when no image was encoded.
                            if (mFileTemp != null) {
                                jsonFormat.append("," + convert("AttUrlLink") + ":" + convert(mFileTemp.getName()));
                            } else {
                                jsonFormat.append("," + convert("AttUrlLink") + ":" + convert(""));
                            }
                            jsonFormat.append("," + convert("ItemCode") + ":" + convert(purchaseOrderFormDetailsDBModels.get(i).getItemCode()));
                            jsonFormat.append("," + convert("TypeCode") + ":" + convert(purchaseOrderFormDetailsDBModels.get(i).getTypeCode()));
                            jsonFormat.append("," + convert("StyleCode") + ":" + convert(purchaseOrderFormDetailsDBModels.get(i).getStyleCode()));
                            jsonFormat.append("," + convert("BrandCode") + ":" + convert(purchaseOrderFormDetailsDBModels.get(i).getBrandCode()));
                            jsonFormat.append("," + convert("Article") + ":" + convert(purchaseOrderFormDetailsDBModels.get(i).getArticleNo()));
                            jsonFormat.append("," + convert("SizeGroupCode") + ":" + convert(purchaseOrderFormDetailsDBModels.get(i).getSizeGrpCd()));
                            jsonFormat.append("," + convert("PurchaseRate") + ":" + convert(purchaseOrderFormDetailsDBModels.get(i).getPurchaseRate()));
                            jsonFormat.append("," + convert("Margin") + ":" + convert(purchaseOrderFormDetailsDBModels.get(i).getMargin()));
                            jsonFormat.append("," + convert("MRP") + ":" + convert(purchaseOrderFormDetailsDBModels.get(i).getMrp()));
                            jsonFormat.append("," + convert("Color") + ":" + convert(purchaseOrderFormDetailsDBModels.get(i).getColor()));
                            jsonFormat.append("," + convert("Discount") + ":" + convert(purchaseOrderFormDetailsDBModels.get(i).getPurchaseDiscount()));
                            jsonFormat.append("," + convert("SaleRate") + ":" + convert(purchaseOrderFormDetailsDBModels.get(i).getSaleRate()));
                            jsonFormat.append("," + convert("Narration") + ":" + convert(purchaseOrderFormDetailsDBModels.get(i).getNarration()));
                            // These two keys carry their own names as their values.
                            jsonFormat.append("," + convert("Total Qty") + ":" + convert("Total Qty"));
                            jsonFormat.append("," + convert("Total Amount") + ":" + convert("Total Amount"));
                            jsonFormat.append("," + convert("IMEINO") + ":" + convert(purchaseOrderFormDetailsDBModels.get(i).getImeiNo()));
                            jsonFormat.append("," + convert("LocalIde") + ":" + convert(String.valueOf(purchaseOrderFormDetailsDBModels.get(i).getLocal_Ide())));
                            int mTotalQty = 0;
                            // Builds a nested object from size code to quantity string. Rows
                            // (S,"2") and (M,"3") give "SizeDetail":{"S":"2","M":"3"}, and
                            // mTotalQty becomes 5.
                            if (sizeAndQtyOfSizeGroupDbTranModels.size() >= 1) {
                                jsonFormat.append("," + convert("SizeDetail") + ":");
                                jsonFormat.append("{");
                                for (int j = 0; j < sizeAndQtyOfSizeGroupDbTranModels.size(); j++) {
                                    if (j == 0) {
                                        jsonFormat.append(convert(sizeAndQtyOfSizeGroupDbTranModels.get(j).getSizeCode()) + ":" + convert(sizeAndQtyOfSizeGroupDbTranModels.get(j).getSizeQty()));

                                    } else {
                                        jsonFormat.append("," + convert(sizeAndQtyOfSizeGroupDbTranModels.get(j).getSizeCode()) + ":" + convert(sizeAndQtyOfSizeGroupDbTranModels.get(j).getSizeQty()));
                                    }
                                    // A quantity that is not an integer throws
                                    // NumberFormatException, caught below, and the record stays
                                    // unsynced.
                                    mTotalQty = mTotalQty + Integer.parseInt(sizeAndQtyOfSizeGroupDbTranModels.get(j).getSizeQty());
                                }
                                jsonFormat.append("}");
                            }

                            // With two or more size rows, Qty is their sum (5 in the example
                            // above). With exactly one row, Qty comes from the record's own qty
                            // field and not from that size row.
                            if (sizeAndQtyOfSizeGroupDbTranModels.size() > 1) {
                                jsonFormat.append("," + convert("Qty") + ":" + convert(String.valueOf(mTotalQty)));
                            } else {
                                jsonFormat.append("," + convert("Qty") + ":" + convert(purchaseOrderFormDetailsDBModels.get(i).getQty()));
                            }
                            jsonFormat.append("}");
                            jsonFormat.append("}");


                            // Parsing the hand-built text checks that it is valid JSON before it
                            // is sent.
                            JSONObject jsonObject = new JSONObject(String.valueOf(jsonFormat));


                            LogUtils.logE("JSON", jsonObject.toString());
                            // The body is written as UTF-8 bytes, which matches the charset in the
                            // Content-Type header.
                            DataOutputStream wr = new DataOutputStream(conn.getOutputStream());

                            wr.write(jsonObject.toString().getBytes("UTF-8"));
                            wr.flush();
                            wr.close();


                            // getResponseCode completes the request and reads the status line.
                            LogUtils.logE("STATUS", String.valueOf(conn.getResponseCode()));
                            LogUtils.logE("MSG", conn.getResponseMessage());


                            // For an HTTP error status, getInputStream throws an IOException. The
                            // catch below then leaves the record's local status unchanged.
                            InputStream in = new BufferedInputStream(conn.getInputStream());
                            String resultdddd = convertStreamToString(in);

                            // The reply must be a JSON array whose first object has STAT and
                            // MESSAGE. An empty array or a missing key throws JSONException, and
                            // nothing is updated.
                            JSONArray reader = new JSONArray(resultdddd);

                            JSONObject newobject = reader.getJSONObject(0);

                            ResultString = newobject.getString("STAT");
                            mUploadedIde = newobject.getString("MESSAGE");
                            // The uploaded id is stored before the status changes to "2". If the
                            // second update fails, the record keeps its old status and is sent
                            // again on a later run.
                            TransactionDbHelper.getInstance(PurchaseOrderFormSyncService.this).UpdateStatusUser("PurchaseOrderFormDetails", PurchaseOrderFormDetails.Id, String.valueOf(local_Ide), PurchaseOrderFormDetails.UPLOADED_IDE, mUploadedIde);
                            TransactionDbHelper.getInstance(PurchaseOrderFormSyncService.this).UpdateStatusUser("PurchaseOrderFormDetails", PurchaseOrderFormDetails.Id, String.valueOf(local_Ide), PurchaseOrderFormDetails.STATUS, "2");

                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Disconnecting in finally releases the connection for this record,
                            // whether or not the upload succeeded.
                            if (conn != null) {
                                conn.disconnect();
                            }
                        }
                    }
                }
            }
            stopSelf();
        }

    }


    /**
     * Reads the stream line by line with the platform default charset and appends "\n" after each
     * line. The stream is closed in finally, and an IOException returns whatever text was read
     * before it.
     */
    public String convertStreamToString(InputStream is) {

        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();

        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    // Quotes a value as a JSON string literal; a null value becomes "null"
    private String convert(String jsonFormateData) {
        return JSONObject.quote(String.valueOf(jsonFormateData));
    }


}
