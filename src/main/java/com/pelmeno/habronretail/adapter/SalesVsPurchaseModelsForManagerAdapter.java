/*
 * Shows a list of SalesVsPurchaseModel rows in a RecyclerView, each row laid out as up to
 * twenty-one cells, one per getCol0 through getCol20 value. onCreateViewHolder inflates the row
 * layout, and the ViewHolder looks up every cell once and starts with all cells hidden.
 * onBindViewHolder then shows a cell only when its column value is non-null and styles its text by
 * row position: row 0, other even rows and odd rows each get their own color and size. The adapter
 * and its holders share the list, the activity and the last pressed position. A long press on the
 * first cell passes a first-column value to MethodSingleton and to the
 * stockModelForManagersAdapter held statically by DepartmentWiseDashBoardActivity.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.DepartmentWiseDashBoardActivity;
import com.pelmeno.habronretail.db.models.SalesVsPurchaseModel;
import com.pelmeno.habronretail.utils.MethodSingleton;

import java.util.List;

/**
 * There is only one view type, so every row uses the same layout and only the row's position
 * decides its styling.
 */
public class SalesVsPurchaseModelsForManagerAdapter extends RecyclerView.Adapter<SalesVsPurchaseModelsForManagerAdapter.ViewHolder> {

    /**
     * Holds the rows to show. Position i in the RecyclerView reads element i. The reference passed
     * in is kept rather than copied, so later binds and counts see any change the caller makes to
     * that same list.
     */
    private List<SalesVsPurchaseModel> mSalesVsPurchaseModel;
    /**
     * Used to resolve color resources while binding, and passed to the message call made on a long
     * press.
     */
    Activity mActivity;
    /**
     * Set by onClick and onLongClick in a ViewHolder. Every holder shares it, so it holds the most
     * recent press, and onLongClick reads it right after setting it.
     */
    int mPosition;

    /**
     * Only stores the two arguments. onBindViewHolder guards against a null list, but getItemCount
     * reads its size directly, so the list must be non-null by the time the RecyclerView asks for
     * a count.
     */
    public SalesVsPurchaseModelsForManagerAdapter( Activity activity, List<SalesVsPurchaseModel> salesVsPurchaseModelList) {
        this.mSalesVsPurchaseModel = salesVsPurchaseModelList;
        this.mActivity = activity;
    }

    /**
     * viewType is not read, because every row uses the same layout.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating with attachToRoot false lets the parent supply layout parameters without
        // adding the view, since the RecyclerView adds each holder's view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_purchase_vs_stock_model_for_managers, parent, false);
        // Replaces the inflated parameters so each row spans the list's full width and is only as
        // tall as its content. Cells hidden with GONE take up no height.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new ViewHolder(view);
    }

    /**
     * Runs for each row that comes into view, often on a holder last used for another row, so
     * every cell is set one way or the other: shown with text and styling, or hidden and cleared.
     * Example: position 4 gets green text of size 11 and a visible underline, while position 5
     * gets white text of size 12 and no underline.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Color.valueOf(int) exists from Android API level 26, so binding needs a device at that
        // level or above.
        Color mColor= Color.valueOf(ContextCompat.getColor(mActivity,R.color.colorBlack));
        Color mWhiteColor= Color.valueOf(ContextCompat.getColor(mActivity,R.color.colorWhite));
        Color mLightGeyColor= Color.valueOf(ContextCompat.getColor(mActivity,R.color.colormanagerBlue3));
        // Even positions, 0 included, get the blue6 underline. Odd positions are given blue3, but
        // the next statement hides their underline, so only even rows show one.
        holder.linearLayoutUnderline.setBackgroundColor(position==0||position%2==0?
                ContextCompat.getColor(mActivity,R.color.colormanagerBlue6):
                ContextCompat.getColor(mActivity, R.color.colormanagerBlue3));
        // GONE rather than INVISIBLE, so odd rows give up the underline's space as well as its
        // drawing.
        holder.linearLayoutUnderline.setVisibility( position==0||position%2==0?View.VISIBLE:View.GONE);

        // With a null list no cell is touched. A fresh holder then keeps the all-hidden state set
        // in its constructor, while a recycled one keeps whatever it last showed.
        if (mSalesVsPurchaseModel !=null){
            // A null col0 hides linearLayoutCall0. A non-null col0, even an empty one, keeps it
            // shown.
            if (mSalesVsPurchaseModel.get(position).getCol0()!=null){
                holder.linearLayoutCall0.setVisibility(View.VISIBLE);
                holder.textView1Call0.setText(mSalesVsPurchaseModel.get(position).getCol0());
                // The color choice is nested: row 0 gets yellow, other even rows green and odd
                // rows white. Example: position 2 gives 2%2 = 0, so green; position 7 gives 1, so
                // white.
                holder.textView1Call0.setTextColor(position==0?ContextCompat.getColor(mActivity,R.color.colorYellow):
                        position%2==0?ContextCompat.getColor(mActivity,R.color.colorgreen):ContextCompat.getColor(mActivity,R.color.colorWhite));
                // setTextSize(float) reads the number as scaled pixels, so row 0 gets 14sp, other
                // even rows 11sp and odd rows 12sp. The int literal is widened to float.
                holder.textView1Call0.setTextSize(position==0?14:position%2==0?11:12);
            }else {
                holder.linearLayoutCall0.setVisibility(View.GONE);
                // Clearing the text as well as hiding the cell keeps the previous row's value from
                // staying in a recycled holder's view.
                holder.textView1Call0.setText("");
            }
            // Columns 1 to 20 repeat the column 0 block with the same color and size rules, each
            // tied to its own linearLayoutCallN and textView1CallN by index. Adding a column takes
            // a getter, both views in the layout, holder fields and one more block here.
            if (mSalesVsPurchaseModel.get(position).getCol1()!=null){
                holder.linearLayoutCall1.setVisibility(View.VISIBLE);
                holder.textView1Call1.setText(mSalesVsPurchaseModel.get(position).getCol1());
                holder.textView1Call1.setTextColor(position==0?ContextCompat.getColor(mActivity,R.color.colorYellow):
                        position%2==0?ContextCompat.getColor(mActivity,R.color.colorgreen):ContextCompat.getColor(mActivity,R.color.colorWhite));
                holder.textView1Call1.setTextSize(position==0?14:position%2==0?11:12);
            }else {
                holder.linearLayoutCall1.setVisibility(View.GONE);
                holder.textView1Call1.setText("");
            }
            // The test is for null only. An empty but non-null column value still shows its
            // container, just with no text in it.
            if (mSalesVsPurchaseModel.get(position).getCol2()!=null){
                holder.linearLayoutCall2.setVisibility(View.VISIBLE);
                holder.linearLayoutCall2.setVisibility(View.VISIBLE);
                holder.textView1Call2.setText(mSalesVsPurchaseModel.get(position).getCol2());
                holder.textView1Call2.setTextColor(position==0?ContextCompat.getColor(mActivity,R.color.colorYellow):
                        position%2==0?ContextCompat.getColor(mActivity,R.color.colorgreen):ContextCompat.getColor(mActivity,R.color.colorWhite));
                holder.textView1Call2.setTextSize(position==0?14:position%2==0?11:12);
            }else {
                holder.linearLayoutCall2.setVisibility(View.GONE);
                holder.textView1Call2.setText("");
            }
            if (mSalesVsPurchaseModel.get(position).getCol3()!=null){
                holder.linearLayoutCall3.setVisibility(View.VISIBLE);
                holder.linearLayoutCall3.setVisibility(View.VISIBLE);
                holder.textView1Call3.setText(mSalesVsPurchaseModel.get(position).getCol3());
                holder.textView1Call3.setTextColor(position==0?ContextCompat.getColor(mActivity,R.color.colorYellow):
                        position%2==0?ContextCompat.getColor(mActivity,R.color.colorgreen):ContextCompat.getColor(mActivity,R.color.colorWhite));
                holder.textView1Call3.setTextSize(position==0?14:position%2==0?11:12);
            }else {
                holder.linearLayoutCall3.setVisibility(View.GONE);
                holder.textView1Call3.setText("");
            }
            if (mSalesVsPurchaseModel.get(position).getCol4()!=null){
                holder.linearLayoutCall4.setVisibility(View.VISIBLE);
                holder.linearLayoutCall4.setVisibility(View.VISIBLE);
                holder.textView1Call4.setText(mSalesVsPurchaseModel.get(position).getCol4());
                holder.textView1Call4.setTextColor(position==0?ContextCompat.getColor(mActivity,R.color.colorYellow):
                        position%2==0?ContextCompat.getColor(mActivity,R.color.colorgreen):ContextCompat.getColor(mActivity,R.color.colorWhite));
                holder.textView1Call4.setTextSize(position==0?14:position%2==0?11:12);
            }else {
                holder.linearLayoutCall4.setVisibility(View.GONE);
                holder.textView1Call4.setText("");
            }
            // Each check and each setText fetch the element again by the same position. They all
            // see the same row as long as the list is not changed while a bind runs.
            if (mSalesVsPurchaseModel.get(position).getCol5()!=null){
                holder.linearLayoutCall5.setVisibility(View.VISIBLE);
                holder.linearLayoutCall5.setVisibility(View.VISIBLE);
                holder.textView1Call5.setText(mSalesVsPurchaseModel.get(position).getCol5());
                holder.textView1Call5.setTextColor(position==0?ContextCompat.getColor(mActivity,R.color.colorYellow):
                        position%2==0?ContextCompat.getColor(mActivity,R.color.colorgreen):ContextCompat.getColor(mActivity,R.color.colorWhite));
                holder.textView1Call5.setTextSize(position==0?14:position%2==0?11:12);
            }else {
                holder.linearLayoutCall5.setVisibility(View.GONE);
                holder.textView1Call5.setText("");
            }
            if (mSalesVsPurchaseModel.get(position).getCol6()!=null){
                holder.linearLayoutCall6.setVisibility(View.VISIBLE);
                holder.linearLayoutCall6.setVisibility(View.VISIBLE);
                holder.textView1Call6.setText(mSalesVsPurchaseModel.get(position).getCol6());
                holder.textView1Call6.setTextColor(position==0?ContextCompat.getColor(mActivity,R.color.colorYellow):
                        position%2==0?ContextCompat.getColor(mActivity,R.color.colorgreen):ContextCompat.getColor(mActivity,R.color.colorWhite));
                holder.textView1Call6.setTextSize(position==0?14:position%2==0?11:12);
            }else {
                holder.linearLayoutCall6.setVisibility(View.GONE);
                holder.textView1Call6.setText("");
            }
            if (mSalesVsPurchaseModel.get(position).getCol7()!=null){
                holder.linearLayoutCall7.setVisibility(View.VISIBLE);
                holder.linearLayoutCall7.setVisibility(View.VISIBLE);
                holder.textView1Call7.setText(mSalesVsPurchaseModel.get(position).getCol7());
                holder.textView1Call7.setTextColor(position==0?ContextCompat.getColor(mActivity,R.color.colorYellow):
                        position%2==0?ContextCompat.getColor(mActivity,R.color.colorgreen):ContextCompat.getColor(mActivity,R.color.colorWhite));
                holder.textView1Call7.setTextSize(position==0?14:position%2==0?11:12);
            }else {
                holder.linearLayoutCall7.setVisibility(View.GONE);
                holder.textView1Call7.setText("");
            }
            // If col8 is null while col7 and col9 are set, the hidden container takes no space, so
            // the visible cells sit next to each other with no gap.
            if (mSalesVsPurchaseModel.get(position).getCol8()!=null){
                holder.linearLayoutCall8.setVisibility(View.VISIBLE);
                holder.linearLayoutCall8.setVisibility(View.VISIBLE);
                holder.textView1Call8.setText(mSalesVsPurchaseModel.get(position).getCol8());
                holder.textView1Call8.setTextColor(position==0?ContextCompat.getColor(mActivity,R.color.colorYellow):
                        position%2==0?ContextCompat.getColor(mActivity,R.color.colorgreen):ContextCompat.getColor(mActivity,R.color.colorWhite));
                holder.textView1Call8.setTextSize(position==0?14:position%2==0?11:12);
            }else {
                holder.linearLayoutCall8.setVisibility(View.GONE);
                holder.textView1Call8.setText("");
            }
            if (mSalesVsPurchaseModel.get(position).getCol9()!=null){
                holder.linearLayoutCall9.setVisibility(View.VISIBLE);
                holder.linearLayoutCall9.setVisibility(View.VISIBLE);
                holder.textView1Call9.setText(mSalesVsPurchaseModel.get(position).getCol9());
                holder.textView1Call9.setTextColor(position==0?ContextCompat.getColor(mActivity,R.color.colorYellow):
                        position%2==0?ContextCompat.getColor(mActivity,R.color.colorgreen):ContextCompat.getColor(mActivity,R.color.colorWhite));
                holder.textView1Call9.setTextSize(position==0?14:position%2==0?11:12);
            }else {
                holder.linearLayoutCall9.setVisibility(View.GONE);
                holder.textView1Call9.setText("");
            }
            if (mSalesVsPurchaseModel.get(position).getCol10()!=null){
                holder.linearLayoutCall10.setVisibility(View.VISIBLE);
                holder.linearLayoutCall10.setVisibility(View.VISIBLE);
                holder.textView1Call10.setText(mSalesVsPurchaseModel.get(position).getCol10());
                holder.textView1Call10.setTextColor(position==0?ContextCompat.getColor(mActivity,R.color.colorYellow):
                        position%2==0?ContextCompat.getColor(mActivity,R.color.colorgreen):ContextCompat.getColor(mActivity,R.color.colorWhite));
                holder.textView1Call10.setTextSize(position==0?14:position%2==0?11:12);
            }else {
                holder.linearLayoutCall10.setVisibility(View.GONE);
                holder.textView1Call10.setText("");
            }
            // Each visible cell resolves exactly one color through ContextCompat.getColor, because
            // a conditional expression evaluates only the branch it picks.
            if (mSalesVsPurchaseModel.get(position).getCol11()!=null){
                holder.linearLayoutCall11.setVisibility(View.VISIBLE);
                holder.linearLayoutCall11.setVisibility(View.VISIBLE);
                holder.textView1Call11.setText(mSalesVsPurchaseModel.get(position).getCol11());
                holder.textView1Call11.setTextColor(position==0?ContextCompat.getColor(mActivity,R.color.colorYellow):
                        position%2==0?ContextCompat.getColor(mActivity,R.color.colorgreen):ContextCompat.getColor(mActivity,R.color.colorWhite));
                holder.textView1Call11.setTextSize(position==0?14:position%2==0?11:12);
            }else {
                holder.linearLayoutCall11.setVisibility(View.GONE);
                holder.textView1Call11.setText("");
            }
            if (mSalesVsPurchaseModel.get(position).getCol12()!=null){
                holder.linearLayoutCall12.setVisibility(View.VISIBLE);
                holder.linearLayoutCall12.setVisibility(View.VISIBLE);
                holder.textView1Call12.setText(mSalesVsPurchaseModel.get(position).getCol12());
                holder.textView1Call12.setTextColor(position==0?ContextCompat.getColor(mActivity,R.color.colorYellow):
                        position%2==0?ContextCompat.getColor(mActivity,R.color.colorgreen):ContextCompat.getColor(mActivity,R.color.colorWhite));
                holder.textView1Call12.setTextSize(position==0?14:position%2==0?11:12);
            }else {
                holder.linearLayoutCall12.setVisibility(View.GONE);
                holder.textView1Call12.setText("");
            }
            if (mSalesVsPurchaseModel.get(position).getCol13()!=null){
                holder.linearLayoutCall13.setVisibility(View.VISIBLE);
                holder.linearLayoutCall13.setVisibility(View.VISIBLE);
                holder.textView1Call13.setText(mSalesVsPurchaseModel.get(position).getCol13());
                holder.textView1Call13.setTextColor(position==0?ContextCompat.getColor(mActivity,R.color.colorYellow):
                        position%2==0?ContextCompat.getColor(mActivity,R.color.colorgreen):ContextCompat.getColor(mActivity,R.color.colorWhite));
                holder.textView1Call13.setTextSize(position==0?14:position%2==0?11:12);
            }else {
                holder.linearLayoutCall13.setVisibility(View.GONE);
                holder.textView1Call13.setText("");
            }
            if (mSalesVsPurchaseModel.get(position).getCol14()!=null){
                holder.linearLayoutCall14.setVisibility(View.VISIBLE);
                holder.linearLayoutCall14.setVisibility(View.VISIBLE);
                holder.textView1Call14.setText(mSalesVsPurchaseModel.get(position).getCol14());
                holder.textView1Call14.setTextColor(position==0?ContextCompat.getColor(mActivity,R.color.colorYellow):
                        position%2==0?ContextCompat.getColor(mActivity,R.color.colorgreen):ContextCompat.getColor(mActivity,R.color.colorWhite));
                holder.textView1Call14.setTextSize(position==0?14:position%2==0?11:12);
            }else {
                holder.linearLayoutCall14.setVisibility(View.GONE);
                holder.textView1Call14.setText("");
            }
            // Size and color are recomputed for every cell even though they depend only on
            // position, so the cells of one row always share the same style.
            if (mSalesVsPurchaseModel.get(position).getCol15()!=null){
                holder.linearLayoutCall15.setVisibility(View.VISIBLE);
                holder.linearLayoutCall15.setVisibility(View.VISIBLE);
                holder.textView1Call15.setText(mSalesVsPurchaseModel.get(position).getCol15());
                holder.textView1Call15.setTextColor(position==0?ContextCompat.getColor(mActivity,R.color.colorYellow):
                        position%2==0?ContextCompat.getColor(mActivity,R.color.colorgreen):ContextCompat.getColor(mActivity,R.color.colorWhite));
                holder.textView1Call15.setTextSize(position==0?14:position%2==0?11:12);
            }else {
                holder.linearLayoutCall15.setVisibility(View.GONE);
                holder.textView1Call15.setText("");
            }
            if (mSalesVsPurchaseModel.get(position).getCol16()!=null){
                holder.linearLayoutCall16.setVisibility(View.VISIBLE);
                holder.linearLayoutCall16.setVisibility(View.VISIBLE);
                holder.textView1Call16.setText(mSalesVsPurchaseModel.get(position).getCol16());
                holder.textView1Call16.setTextColor(position==0?ContextCompat.getColor(mActivity,R.color.colorYellow):
                        position%2==0?ContextCompat.getColor(mActivity,R.color.colorgreen):ContextCompat.getColor(mActivity,R.color.colorWhite));
                holder.textView1Call16.setTextSize(position==0?14:position%2==0?11:12);
            }else {
                holder.linearLayoutCall16.setVisibility(View.GONE);
                holder.textView1Call16.setText("");
            }
            if (mSalesVsPurchaseModel.get(position).getCol17()!=null){
                holder.linearLayoutCall17.setVisibility(View.VISIBLE);
                holder.linearLayoutCall17.setVisibility(View.VISIBLE);
                holder.textView1Call17.setText(mSalesVsPurchaseModel.get(position).getCol17());
                holder.textView1Call17.setTextColor(position==0?ContextCompat.getColor(mActivity,R.color.colorYellow):
                        position%2==0?ContextCompat.getColor(mActivity,R.color.colorgreen):ContextCompat.getColor(mActivity,R.color.colorWhite));
                holder.textView1Call17.setTextSize(position==0?14:position%2==0?11:12);
            }else {
                holder.linearLayoutCall17.setVisibility(View.GONE);
                holder.textView1Call17.setText("");
            }
            if (mSalesVsPurchaseModel.get(position).getCol18()!=null){
                holder.linearLayoutCall18.setVisibility(View.VISIBLE);
                holder.linearLayoutCall18.setVisibility(View.VISIBLE);
                holder.textView1Call18.setText(mSalesVsPurchaseModel.get(position).getCol18());
                holder.textView1Call18.setTextColor(position==0?ContextCompat.getColor(mActivity,R.color.colorYellow):
                        position%2==0?ContextCompat.getColor(mActivity,R.color.colorgreen):ContextCompat.getColor(mActivity,R.color.colorWhite));
                holder.textView1Call18.setTextSize(position==0?14:position%2==0?11:12);
            }else {
                holder.linearLayoutCall18.setVisibility(View.GONE);
                holder.textView1Call18.setText("");
            }
            if (mSalesVsPurchaseModel.get(position).getCol19()!=null){
                holder.linearLayoutCall19.setVisibility(View.VISIBLE);
                holder.linearLayoutCall19.setVisibility(View.VISIBLE);
                holder.textView1Call19.setText(mSalesVsPurchaseModel.get(position).getCol19());
                holder.textView1Call19.setTextColor(position==0?ContextCompat.getColor(mActivity,R.color.colorYellow):
                        position%2==0?ContextCompat.getColor(mActivity,R.color.colorgreen):ContextCompat.getColor(mActivity,R.color.colorWhite));
                holder.textView1Call19.setTextSize(position==0?14:position%2==0?11:12);
            }else {
                holder.linearLayoutCall19.setVisibility(View.GONE);
                holder.textView1Call19.setText("");
            }
            // This is the last block, so a row shows at most twenty-one cells, col0 through col20.
            if (mSalesVsPurchaseModel.get(position).getCol20()!=null){
                holder.linearLayoutCall20.setVisibility(View.VISIBLE);
                holder.linearLayoutCall20.setVisibility(View.VISIBLE);
                holder.textView1Call20.setText(mSalesVsPurchaseModel.get(position).getCol20());
                holder.textView1Call20.setTextColor(position==0?ContextCompat.getColor(mActivity,R.color.colorYellow):
                        position%2==0?ContextCompat.getColor(mActivity,R.color.colorgreen):ContextCompat.getColor(mActivity,R.color.colorWhite));
                holder.textView1Call20.setTextSize(position==0?14:position%2==0?11:12);
            }else {
                holder.linearLayoutCall20.setVisibility(View.GONE);
                holder.textView1Call20.setText("");
            }
            }
        }


    /**
     * The row count is the list's size, read on each call. A caller that changes the list has to
     * notify the adapter before the RecyclerView next lays out, or counts and binds will disagree.
     */
    @Override
    public int getItemCount() {
        return mSalesVsPurchaseModel.size();
    }

    /**
     * An inner, non-static class, so its handlers can read the adapter's list, activity and
     * mPosition directly. It implements both click interfaces, but its constructor registers only
     * the long-click listener, on textView1Call0.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {

        /**
         * Two text views per column index, textView1CallN and textView2CallN, all found by id in
         * the constructor. onBindViewHolder fills the textView1CallN set.
         */
        TextView textView1Call0,textView1Call1,textView1Call2,textView1Call3,textView1Call4,textView1Call5,textView1Call6,textView1Call7,textView1Call8,textView1Call9
                ,textView1Call10,textView1Call11,textView1Call12,textView1Call13,textView1Call14,textView1Call15,textView1Call16,textView1Call17,textView1Call18,textView1Call19,textView1Call20
        ,textView2Call0,textView2Call1,textView2Call2,textView2Call3,textView2Call4,textView2Call5,textView2Call6,textView2Call7,textView2Call8,textView2Call9
                ,textView2Call10,textView2Call11,textView2Call12,textView2Call13,textView2Call14,textView2Call15,textView2Call16,textView2Call17,textView2Call18,textView2Call19,textView2Call20;
        /**
         * linearLayoutUnderline plus one container per column index. The containers' visibility is
         * what onBindViewHolder switches on and off for each column.
         */
        LinearLayout linearLayoutUnderline,linearLayoutCall0,linearLayoutCall1,linearLayoutCall2,linearLayoutCall3,linearLayoutCall4,linearLayoutCall5,linearLayoutCall6,linearLayoutCall7,linearLayoutCall8,linearLayoutCall9
                ,linearLayoutCall10,linearLayoutCall11,linearLayoutCall12,linearLayoutCall13,linearLayoutCall14,linearLayoutCall15,linearLayoutCall16,linearLayoutCall17,linearLayoutCall18,linearLayoutCall19,linearLayoutCall20;

        /**
         * Runs once per holder, not once per bind, so these lookups are reused for every row the
         * holder later shows. findViewById returns null for an id that is absent from the inflated
         * layout, so every id used below must exist in
         * adapter_purchase_vs_stock_model_for_managers.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);


            linearLayoutUnderline = (LinearLayout)itemView.findViewById(R.id.linearLayoutUnderline_Id);
            textView1Call0 = itemView.findViewById(R.id.textView1Call0_Id);
            textView1Call1 = itemView.findViewById(R.id.textView1Call1_Id);
            textView1Call2 = itemView.findViewById(R.id.textView1Call2_Id);
            textView1Call3 = itemView.findViewById(R.id.textView1Call3_Id);
            textView1Call4 = itemView.findViewById(R.id.textView1Call4_Id);
            textView1Call5 = itemView.findViewById(R.id.textView1Call5_Id);
            textView1Call6 = itemView.findViewById(R.id.textView1Call6_Id);
            textView1Call7 = itemView.findViewById(R.id.textView1Call7_Id);
            textView1Call8 = itemView.findViewById(R.id.textView1Call8_Id);
            textView1Call9 = itemView.findViewById(R.id.textView1Call9_Id);
            textView1Call10 = itemView.findViewById(R.id.textView1Call10_Id);
            textView1Call11 = itemView.findViewById(R.id.textView1Call11_Id);
            textView1Call12 = itemView.findViewById(R.id.textView1Call12_Id);
            textView1Call13 = itemView.findViewById(R.id.textView1Call13_Id);
            textView1Call14 = itemView.findViewById(R.id.textView1Call14_Id);
            textView1Call15 = itemView.findViewById(R.id.textView1Call15_Id);
            textView1Call16 = itemView.findViewById(R.id.textView1Call16_Id);
            textView1Call17 = itemView.findViewById(R.id.textView1Call17_Id);
            textView1Call18 = itemView.findViewById(R.id.textView1Call18_Id);
            textView1Call19 = itemView.findViewById(R.id.textView1Call19_Id);
            textView1Call20 = itemView.findViewById(R.id.textView1Call20_Id);

            textView2Call0 = itemView.findViewById(R.id.textView2Call0_Id);
            textView2Call1 = itemView.findViewById(R.id.textView2Call1_Id);
            textView2Call2 = itemView.findViewById(R.id.textView2Call2_Id);
            textView2Call3 = itemView.findViewById(R.id.textView2Call3_Id);
            textView2Call4 = itemView.findViewById(R.id.textView2Call4_Id);
            textView2Call5 = itemView.findViewById(R.id.textView2Call5_Id);
            textView2Call6 = itemView.findViewById(R.id.textView2Call6_Id);
            textView2Call7 = itemView.findViewById(R.id.textView2Call7_Id);
            textView2Call8 = itemView.findViewById(R.id.textView2Call8_Id);
            textView2Call9 = itemView.findViewById(R.id.textView2Call9_Id);
            textView2Call10 = itemView.findViewById(R.id.textView2Call10_Id);
            textView2Call11 = itemView.findViewById(R.id.textView2Call11_Id);
            textView2Call12 = itemView.findViewById(R.id.textView2Call12_Id);
            textView2Call13 = itemView.findViewById(R.id.textView2Call13_Id);
            textView2Call14 = itemView.findViewById(R.id.textView2Call14_Id);
            textView2Call15 = itemView.findViewById(R.id.textView2Call15_Id);
            textView2Call16 = itemView.findViewById(R.id.textView2Call16_Id);
            textView2Call17 = itemView.findViewById(R.id.textView2Call17_Id);
            textView2Call18 = itemView.findViewById(R.id.textView2Call18_Id);
            textView2Call19 = itemView.findViewById(R.id.textView2Call19_Id);
            textView2Call20 = itemView.findViewById(R.id.textView2Call20_Id);

            linearLayoutCall0 = itemView.findViewById(R.id.linearLayoutCall0_Id);
            linearLayoutCall1 = itemView.findViewById(R.id.linearLayoutCall1_Id);
            linearLayoutCall2 = itemView.findViewById(R.id.linearLayoutCall2_Id);
            linearLayoutCall3 = itemView.findViewById(R.id.linearLayoutCall3_Id);
            linearLayoutCall4 = itemView.findViewById(R.id.linearLayoutCall4_Id);
            linearLayoutCall5 = itemView.findViewById(R.id.linearLayoutCall5_Id);
            linearLayoutCall6 = itemView.findViewById(R.id.linearLayoutCall6_Id);
            linearLayoutCall7 = itemView.findViewById(R.id.linearLayoutCall7_Id);
            linearLayoutCall8 = itemView.findViewById(R.id.linearLayoutCall8_Id);
            linearLayoutCall9 = itemView.findViewById(R.id.linearLayoutCall9_Id);
            linearLayoutCall10 = itemView.findViewById(R.id.linearLayoutCall10_Id);
            linearLayoutCall11 = itemView.findViewById(R.id.linearLayoutCall11_Id);
            linearLayoutCall12 = itemView.findViewById(R.id.linearLayoutCall12_Id);
            linearLayoutCall13 = itemView.findViewById(R.id.linearLayoutCall13_Id);
            linearLayoutCall14 = itemView.findViewById(R.id.linearLayoutCall14_Id);
            linearLayoutCall15 = itemView.findViewById(R.id.linearLayoutCall15_Id);
            linearLayoutCall16 = itemView.findViewById(R.id.linearLayoutCall16_Id);
            linearLayoutCall17 = itemView.findViewById(R.id.linearLayoutCall17_Id);
            linearLayoutCall18 = itemView.findViewById(R.id.linearLayoutCall18_Id);
            linearLayoutCall19 = itemView.findViewById(R.id.linearLayoutCall19_Id);
            linearLayoutCall20 = itemView.findViewById(R.id.linearLayoutCall20_Id);
            // textView2Call0 is hidden here once, and no bind step changes it, so it stays hidden
            // for the whole life of the holder.
            textView2Call0.setVisibility(View.GONE);

            // All column containers start GONE, so a fresh holder shows nothing until
            // onBindViewHolder reveals its non-null columns. A holder bound while the list is null
            // stays in this state.
            linearLayoutCall0.setVisibility(View.GONE);
            linearLayoutCall1.setVisibility(View.GONE);
            linearLayoutCall2.setVisibility(View.GONE);
            linearLayoutCall3.setVisibility(View.GONE);
            linearLayoutCall4.setVisibility(View.GONE);
            linearLayoutCall5.setVisibility(View.GONE);
            linearLayoutCall6.setVisibility(View.GONE);
            linearLayoutCall7.setVisibility(View.GONE);
            linearLayoutCall8.setVisibility(View.GONE);
            linearLayoutCall9.setVisibility(View.GONE);
            linearLayoutCall10.setVisibility(View.GONE);
            linearLayoutCall11.setVisibility(View.GONE);
            linearLayoutCall12.setVisibility(View.GONE);
            linearLayoutCall13.setVisibility(View.GONE);
            linearLayoutCall14.setVisibility(View.GONE);
            linearLayoutCall15.setVisibility(View.GONE);
            linearLayoutCall16.setVisibility(View.GONE);
            linearLayoutCall17.setVisibility(View.GONE);
            linearLayoutCall18.setVisibility(View.GONE);
            linearLayoutCall19.setVisibility(View.GONE);
            linearLayoutCall20.setVisibility(View.GONE);


            // Only the first column's text answers a long press. No other cell has a listener.
            textView1Call0.setOnLongClickListener(this);
        }

        /**
         * Records the pressed row's absolute adapter position in the shared mPosition and does
         * nothing else.
         */
        @Override
        public void onClick(View v) {

            mPosition = getAbsoluteAdapterPosition();

        }

        /**
         * Reports the pressed row's col0, or the row above's col0 when the pressed row's value is
         * empty.
         */
        @Override
        public boolean onLongClick(View v) {
            // getAbsoluteAdapterPosition gives the position in the outermost adapter. It returns
            // RecyclerView.NO_POSITION (-1) while the holder is not tied to a valid position, for
            // example during an update.
            mPosition = getAbsoluteAdapterPosition();


            // TextUtils.isEmpty is true for both null and "". A null col0 hides its container, so
            // this test mainly fails when col0 is an empty string. Example: pressing row 0 whose
            // col0 is "X" passes "X".
            if (!TextUtils.isEmpty(mSalesVsPurchaseModel.get(mPosition).getCol0())){
                // The same col0 value goes to MethodSingleton's message together with the
                // activity. It then goes to alertBoxListWiseDate as the third argument, with the
                // first two passed as empty strings.
                MethodSingleton.getInstance().message(mActivity, mSalesVsPurchaseModel.get(mPosition).getCol0());
                DepartmentWiseDashBoardActivity.stockModelForManagersAdapter.alertBoxListWiseDate("","",mSalesVsPurchaseModel.get(mPosition).getCol0());

            }else {
                // An empty col0 falls back to the row just above: a press on position 5 reports
                // position 4's col0. Because it reads index mPosition-1, this branch relies on the
                // pressed row not being position 0.
                MethodSingleton.getInstance().message(mActivity, mSalesVsPurchaseModel.get(mPosition-1).getCol0());
                DepartmentWiseDashBoardActivity.stockModelForManagersAdapter.alertBoxListWiseDate("","",mSalesVsPurchaseModel.get(mPosition-1).getCol0());

            }

            // Returning false tells Android the long click was not consumed, so the view goes on
            // with its own default long-click handling.
            return false;
        }
    }
}
