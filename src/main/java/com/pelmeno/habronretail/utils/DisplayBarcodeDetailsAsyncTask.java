/*
 * Looks up a scanned barcode on the SQL server in the background and hands two result lists to a
 * BarCodeListener. doInBackground first finds the article number linked to the barcode. If one
 * exists, it builds a stock summary per size and colour across every barcode of that article. It
 * then reads the full purchase, sale and stock details of the scanned barcode itself. Both lists
 * are created in onPreExecute, filled in doInBackground and read in onPostExecute. onPostExecute
 * passes them on only when the result string is "Success"; otherwise it dismisses the progress
 * dialog and clears the state without calling the listener.
 */
package com.pelmeno.habronretail.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.ProductListModel;
import com.pelmeno.habronretail.db.models.PurachasseReturnItemModel;
import com.pelmeno.habronretail.interfaceclass.BarCodeListener;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class DisplayBarcodeDetailsAsyncTask extends AsyncTask<String, String, String> {

String TAG = DisplayBarcodeDetailsAsyncTask.class.getSimpleName();
String mBarCodeNumber;
String result=null,rate=null,res=null,itemName=null;
AlertDialogProgress alertDialogProgress;


BarCodeListener mBarCodeListener;
/**
 * checkScanBarCode ends true when either query returns at least one row, and it is the flag the
 * listener receives. checkAtrical gates the stock-summary query on an article number being found.
 */
boolean checkScanBarCode = false,checkAtrical = false;
StringBuilder stringBuilder = null,stringBuilderitemName = null;
Context mcontext;

 /**
  * productListModelListView holds one stock row per size and colour of the article.
  * purachasseReturnItemModels holds one detail row per barcode match.
  */
 List<ProductListModel> productListModelListView;
 List<PurachasseReturnItemModel> purachasseReturnItemModels;

String ArticalNo = null;



    public DisplayBarcodeDetailsAsyncTask(Context mcontext,String mBarCodeNumber,BarCodeListener mBarCodeListener) {
        this.mBarCodeListener = mBarCodeListener;
        this.mBarCodeNumber = mBarCodeNumber;
        this.mcontext = mcontext;

    }

    @Override
    protected void onPreExecute() {

        // Fresh lists are created on the UI thread before each run, so doInBackground only appends
        // to them.
        productListModelListView = new ArrayList<>();
        purachasseReturnItemModels = new ArrayList<>();

        //this method will be running on UI thread
        alertDialogProgress = new AlertDialogProgress();
        alertDialogProgress.showDialog(mcontext,mcontext.getString(R.string.progress_dialog_message_please_wait), mcontext.getResources().getString(R.string.dialog_calculating_stock_progress),false);
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... args) {

        // try-with-resources closes the connection on every exit path, exceptions included.
        try (Connection  connection = ConnectionClass.CONN())        //Connection Object
        {
            if (connection == null)
            {
                // This text is not "Success", so onPostExecute dismisses the dialog and clears the
                // state without calling the listener.
                result = "Error in connection with SQL server";
            } else
                {

                // The SQL turns a null article number into an empty string. With no matching row,
                // ArticalNo stays null and checkAtrical stays false.
                PreparedStatement preparedStatement1 = connection.prepareStatement("Select isnull(Articleno,'') as articleno From Detitems left join brndata ON BRNDATA.IID = DETITEMS.ITEMSRNO WHERE BRNDATA.BARCODE = ?");
                preparedStatement1.setString(1, mBarCodeNumber);
                ResultSet resultSet1 = preparedStatement1.executeQuery();
                if (resultSet1.next())
                {
                    ArticalNo = resultSet1.getString("articleno");
                    if(ArticalNo == null || ArticalNo.equals(""))
                    {   checkAtrical = false;   }
                    else
                    {   checkAtrical = true;    }
                }
                preparedStatement1.close();

                // Without an article number the per-size summary is skipped and
                // productListModelListView stays empty. The barcode detail query below still runs.
                if(checkAtrical)
                    {            // Got articleno

                    // Both placeholders take the scanned barcode and are used to find all barcodes
                    // sharing its article number. Per barcode, inward sums trbildt.col1, outward
                    // sums trinvdt.col1 and closing is inward minus outward. These are then summed
                    // per size and colour, ordered by colour and size code. For example, two
                    // barcodes of size M in red with 10 in and 3 out, and 5 in and 0 out, give one
                    // row with Inward 15, Outward 3 and Closing 12.
                    PreparedStatement preparedStatement = connection.prepareStatement("select sum(isnull(stockdet.inward,0)) as Inward,sum(isnull(stockdet.Outward,0)) as Outward,sum(isnull(stockdet.closing,0)) as Closing,itemSize,Color from (SELECT ROW_NUMBER() over (order by INS.BarcodeNo) AS SrNo, INS.BarcodeNo,isnull(INS.qty,0) as inward, isnull(OUTS.Qty,0) as outward,isnull((isnull(INS.Qty,0)-isnull(OUTS.Qty,0)),0) as closing, CONVERT(VARCHAR(12), brndata.trdt,103) as PurDate ,isnull(detitems.articleNo,'') as ArticleNo,isnull(detitems.ItemSize,'') as itemSize,DetItems.ItemSizeCd,isnull(detitems.Color,'') as Color,isnull(MstBrand.BrandName,'') AS Brand,MStvend.VmName as Party FROM (SELECT trbildt.col2 AS BarcodeNo , isnull(sum(trbildt.Col1),0) as Qty from trbildt where trbildt.col2 in (select brndata.barcode from brndata where brndata.iid in (SELECT DetItems.ItemSrNo FROM DetItems WHERE   ArticleNo = (select DetItems.ArticleNo from detitems join brndata on brndata.iid = DetItems.ItemSrNo where brndata.barcode = ?))) group by trbildt.col2 ) INS LEFT JOIN (select trinvdt.col2 as BarcodeNo, isnull(sum(trinvdt.Col1),0) as Qty from trinvdt where trinvdt.col2 in (select brndata.barcode from brndata where brndata.iid in (SELECT DetItems.ItemSrNo FROM DetItems WHERE ArticleNo = (select DetItems.ArticleNo from detitems join brndata on brndata.iid = DetItems.ItemSrNo where brndata.barcode = ?))) group by trinvdt.col2  ) OUTS ON INS.BarcodeNo = OUTS.BarcodeNo join brndata on ins.barcodeno = brndata.barcode join DetItems on  brndata.iid = DetItems.itemsrno  left join Mstbrand on  DetItems.brand = mstbrand.BrandCode left join MStvend on brndata.vcd = MStvend.VmCode) stockdet group by itemSize,Color,ItemSizeCd order by color,ItemSizeCd");
                    preparedStatement.setString(1, mBarCodeNumber);
                    preparedStatement.setString(2, mBarCodeNumber);
                    ResultSet resultSet = preparedStatement.executeQuery();
                    Log.v(TAG,"result"+resultSet.toString());
                    if(resultSet.wasNull())
                    {
                        checkScanBarCode = false;
                    }
                    // Each grouped row becomes one ProductListModel, with null columns turned into
                    // empty strings and all values trimmed. JDBC matches column labels without
                    // regard to case, so "closing" and "inward" read the Closing and Inward
                    // columns.
                    while (resultSet.next())
                    {
                        ProductListModel productListModel =new ProductListModel();
                        productListModel.setClosing(resultSet.getString("closing")==null?"":resultSet.getString("closing").trim());
                        productListModel.setItemSize(resultSet.getString("itemSize")==null?"":resultSet.getString("itemSize").trim());
                        productListModel.setColor(resultSet.getString("Color")==null?"":resultSet.getString("Color").trim());
                        productListModel.setInward(resultSet.getString("inward")==null?"":resultSet.getString("inward").trim());
                        productListModel.setOutward(resultSet.getString("Outward")==null?"":resultSet.getString("Outward").trim());
                        productListModelListView.add(productListModel);
                        checkScanBarCode = true;
                    }
                    preparedStatement.close();
                }

                    // Reads the details of the scanned barcode alone, and the same barcode fills
                    // all three placeholders. InQty sums Trbildt.col1 and OutQty sums trinvdt.col1
                    // for that barcode. Both are left-joined, so a barcode with no movement gets
                    // 0, and Closing is InQty minus OutQty.
                    PreparedStatement preparedStatement2 = connection.prepareStatement("select   isnull(inqty,0) as InQty , isnull(outqty,0) as OutQty,isnull(Inqty,0) - Isnull(OutQty,0) as Closing,\n" +
                            "isnull(brndata.barcode,'')as barcode , MStvend .VmCode ,isnull(MStvend.VmName,'')as 'VmName' ,   isnull(brndata.PurRate,0)as 'PurRate'\n" +
                            ",isnull(brndata.purrate1,0) as 'BillRate',    isnull( brndata.mrprate,0)as 'mrprate'\n" +
                            ",isnull(brndata.dper,0)as 'dper',isnull(brndata.dis,0)as 'dis',isnull(salerate,0)as 'salerate'    ,isnull(brndata.rd,0) as ec,isnull(brndata.fcd,0) as FirmCode\n" +
                            ",iid,rtrim(ltrim(UPPER(MstItem.IName)))as iname ,     rtrim(ltrim(upper(DetItems.ItemSize))) as itemsize,rtrim(ltrim(upper(DetItems.ArticleNo))) as articleno,\n" +
                            "rtrim(ltrim(upper(DetItems.Color) ))as color,upper(isnull(DetItems.WaitQty,'N')) as WaitQty,     rtrim(ltrim(upper(MstType.TypeName)))      as typename,\n" +
                            "rtrim(ltrim(upper(MstBrand.BrandName))) as brandname,isnull(detitems.uuid,'') as uuid,rtrim(ltrim(upper(MstStyle.StyleName))) as stylename  \n" +
                            "from brndata  left join DetItems on brndata.iid = DetItems.ItemSrNo left join MstItem on DetItems.ItemId =\n" +
                            "MstItem.ICode left  join MstType on  DetItems.Type = MstType.TypeCode left  join MstBrand on DetItems.Brand =\n" +
                            "MstBrand.BrandCode left  join MstStyle on DetItems.Style= MstStyle.StyleCode    left join MStvend on brndata.vcd =MStvend .VmCode  \n" +
                            "left join\t (Select col2,sum(Isnull(col1,0)) as Inqty From Trbildt where col2 = ? group by col2 ) ins \n" +
                            "on brndata.barcode = ins.col2 left join (Select col2,sum(Isnull(col1,0)) as outqty From trinvdt where col2 = ? group by col2 ) outs \n" +
                            "on brndata.barcode = outs.col2\n" +
                            "where brndata.barcode = ?");
                    preparedStatement2.setString(1, mBarCodeNumber);
                    preparedStatement2.setString(2, mBarCodeNumber);
                    preparedStatement2.setString(3, mBarCodeNumber);
                 ResultSet resultSet2 = preparedStatement2.executeQuery();
                    if(resultSet2.wasNull())
                    {
                        checkScanBarCode = false;
                    }

                    while (resultSet2.next())
                    {
                        // A new builder for each row collects brand, size, colour and style, each
                        // followed by a comma and skipped when null.
                        stringBuilder = new StringBuilder();
                        stringBuilder.append(resultSet2.getString("brandname")==null?"":resultSet2.getString("brandname").trim()+",");
                        stringBuilder.append(resultSet2.getString("itemsize")==null?"":resultSet2.getString("itemsize").trim()+",");
                        stringBuilder.append(resultSet2.getString("color")==null?"":resultSet2.getString("color").trim()+",");
                        stringBuilder.append(resultSet2.getString("stylename")==null?"":resultSet2.getString("stylename").trim()+",");

                        if(!TextUtils.isEmpty(stringBuilder)) {
                            // The trailing comma is cut off. For example, brand "ABC", size "M", a
                            // null colour and style "SLIM" build "ABC,M,SLIM,", and res becomes
                            // "ABC,M,SLIM". If all four are null, the builder is empty and res
                            // keeps its previous value, which is null on the first row.
                            String stringBuilder1 = stringBuilder.substring(stringBuilder.length() - 1);
                            if (stringBuilder1.equals(",")) {
                                res = stringBuilder.substring(0, stringBuilder.length() - 1);
                            }
                        }
                        rate = resultSet2.getString("mrprate")==null?"":resultSet2.getString("mrprate").trim();

                        stringBuilderitemName = new StringBuilder();
                        // The article number gets a "...," suffix before the item name: "A12" and
                        // "SHIRT" give "A12...,SHIRT". A null article number adds nothing.
                        stringBuilderitemName.append(resultSet2.getString("articleno")==null?"":resultSet2.getString("articleno").trim()+"...,");
                        stringBuilderitemName.append(resultSet2.getString("iname")==null?"":resultSet2.getString("iname").trim());
                        itemName = stringBuilderitemName.toString();


                        PurachasseReturnItemModel purachasseReturnItemModel = new PurachasseReturnItemModel();

                        purachasseReturnItemModel.setRes(res);
                        purachasseReturnItemModel.setMrpRate(rate);
                        purachasseReturnItemModel.setItemName(itemName);
                        purachasseReturnItemModel.setSaleRate(resultSet2.getString("salerate"));
                        purachasseReturnItemModel.setVendorName(resultSet2.getString("VmName"));
                        purachasseReturnItemModel.setVendorCode(resultSet2.getString("VmCode"));  //vendor code
                        purachasseReturnItemModel.setBarcodeNo(resultSet2.getString("barcode"));
                        purachasseReturnItemModel.setItemSize(resultSet2.getString("itemsize"));   //Item size

                        purachasseReturnItemModel.setPurRate(resultSet2.getString("PurRate"));
                        purachasseReturnItemModel.setBillRate(resultSet2.getString("BillRate"));
                        purachasseReturnItemModel.setWaitQty(resultSet2.getString("WaitQty"));
                        purachasseReturnItemModel.setInQty(resultSet2.getString("InQty"));
                        purachasseReturnItemModel.setOutQty(resultSet2.getString("OutQty"));
                        purachasseReturnItemModel.setClosing(resultSet2.getString("Closing"));

                        // Each detail row starts with a quantity of one.
                        purachasseReturnItemModel.setProductQty("1");

                        purachasseReturnItemModels.add(purachasseReturnItemModel);

                        checkScanBarCode = true;

                    }
                preparedStatement2.close();
                // "Success" is returned even when no row matched. checkScanBarCode then tells the
                // listener whether anything was found.
                result = "Success";
            }
        }
        catch (Exception e)
        {e.printStackTrace();checkScanBarCode = false;
            // Any SQL or driver exception resets the found flag and reports failure, so the
            // listener is not called.
            result = "Error retrieving data from table";
        }

        return result;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

       //this method will be running on UI thread
        if(s.equals("Success"))
            {   if(alertDialogProgress.isShowing()){
                    alertDialogProgress.dismissDialog(mcontext);
                }
            // The listener receives both lists, even when empty, together with the found flag.
            mBarCodeListener.onBarcodeResult(productListModelListView,purachasseReturnItemModels,checkScanBarCode);
            }
        else {
           if(alertDialogProgress.isShowing()){
               alertDialogProgress.dismissDialog(mcontext);
           }
           // On failure the listener is never called. Instead, clear drops the partial results and
           // the barcode.
           clear();
        }
    }

    //reset the lookup state
    public void clear()
    {   result = null;
        rate = null;
        res = null;
        itemName = null;
        // The null check is there because clear is public and can run before onPreExecute creates
        // the list. purachasseReturnItemModels is left as it is.
        if(productListModelListView!=null) {
            productListModelListView.clear();
        }
        mBarCodeNumber=null;
    }

}
