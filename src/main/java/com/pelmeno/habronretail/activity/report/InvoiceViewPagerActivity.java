/*
 * Opens a screen holding a view pager and reads the list of sale report models that the launcher
 * passed under the ConstantString.TODAY_ARRAY key.
 */
package com.pelmeno.habronretail.activity.report;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.SaleReportOnlineModel;
import com.pelmeno.habronretail.utils.ConstantString;

import java.util.ArrayList;
import java.util.List;

public class InvoiceViewPagerActivity extends AppCompatActivity {

    ViewPager viewPager;

    List<SaleReportOnlineModel> saleReportOnlineModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_view_pager);
        init();
    }

    private void init() {

        viewPager = findViewById(R.id.viewpager);

        saleReportOnlineModels = new ArrayList<>();

        //GetData From Bundle
        if (getIntent().getExtras()!=null){
            // If the extras lack that key, getParcelableArrayList returns null, and that null
            // replaces the empty list created above.
            saleReportOnlineModels = getIntent().getExtras().getParcelableArrayList(ConstantString.TODAY_ARRAY);
        }
    }
}
