/*
 * A settings screen that loads stored product options from SharedPreference into two number
 * fields, three switches and seven checkboxes, then writes every user change straight back under
 * the same keys. onCreate binds the views through inIt, restores each saved value, and only
 * afterwards attaches the listeners, so restoring state never writes anything back. The MRP switch
 * also enables or disables the from and to fields and resets their stored values when turned off.
 * Both the toolbar arrow and the back button return to SettingMenuActivity on a cleared task, and
 * onResume registers this screen for connectivity callbacks.
 */
package com.pelmeno.habronretail.activity.settings;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.services.ConnectivityReceiver;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.SharedPreference;

public class ProductSettingActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Range inputs whose integer text is stored under PREF_FROM_VALUE and PREF_TO_VALUE; they are
     * editable only while switchCompatMrpProfit is checked.
     */
    EditText editTextToValue, editTextFromValue;
    /**
     * Each switch mirrors one boolean preference: MRP calculation, rate difference and discount.
     */
    SwitchCompat switchCompatMrpProfit, switchCompatRateDiff, switchCompatDiscount;
    String TAG = ProductSettingActivity.class.getSimpleName();
    /**
     * Each checkbox mirrors one boolean preference, from PREF_TYPE through PREF_COLOR, restored in
     * onCreate and saved on every toggle.
     */
    CheckBox checkboxType, checkBoxBrand, checkBoxStyle, checkBoxGroup, checkBoxSubGroup, checkBoxArticle, checkBoxColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_setting);

        // Thread.setDefaultUncaughtExceptionHandler is process-wide, so this replaces the handler
        // for every thread each time this activity is created.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(ProductSettingActivity.this));
        // Must run before any line below, because every view field stays null until inIt binds it.
        inIt();
        // Unset keys default to 0, so on first launch both fields show "0" rather than an empty
        // string.
        int fromInt = SharedPreference.getInstance(ProductSettingActivity.this).getInt(ConstantString.PREF_FROM_VALUE, 0);
        int toInt = SharedPreference.getInstance(ProductSettingActivity.this).getInt(ConstantString.PREF_TO_VALUE, 0);
        // The text is filled in before the TextWatchers are added, so this initial setText does
        // not trigger a write back to the preferences.
        editTextFromValue.setText(String.valueOf(fromInt));
        editTextToValue.setText(String.valueOf(toInt));

        editTextFromValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // An empty field is rejected before Integer.parseInt, which would throw on "". The
                // previously stored value is left untouched and only an error message is shown.
                if (editTextFromValue.getText().toString().isEmpty()) {
                    MethodSingleton.getInstance().message(ProductSettingActivity.this, ProductSettingActivity.this.getResources().getString(R.string.error_rate_diff));
                } else {
                    // charSequence holds the field's new full text, the same value that was just
                    // checked for emptiness. The from value is saved here without comparing it to
                    // the to value.
                    SharedPreference.getInstance(ProductSettingActivity.this).putInt(ConstantString.PREF_FROM_VALUE, Integer.parseInt(String.valueOf(charSequence)));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        editTextToValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Both fields are checked because the comparison below parses both of them, and
                // either one may have been cleared.
                if (editTextToValue.getText().toString().isEmpty() || editTextFromValue.getText().toString().isEmpty()) {
                    MethodSingleton.getInstance().message(ProductSettingActivity.this, ProductSettingActivity.this.getResources().getString(R.string.error_rate_diff));
                } else {
                    // The to value is saved only when from <= to. Example with from = 10: typing
                    // "15" one digit at a time first gives "1", where 10 > 1 shows the error and
                    // saves nothing, then "15", where 10 <= 15 saves 15.
                    if (Integer.parseInt(editTextFromValue.getText().toString()) <= Integer.parseInt(editTextToValue.getText().toString())) {
                        SharedPreference.getInstance(ProductSettingActivity.this).putInt(ConstantString.PREF_TO_VALUE, Integer.parseInt(String.valueOf(charSequence)));
                    } else {
                        MethodSingleton.getInstance().message(ProductSettingActivity.this, ProductSettingActivity.this.getResources().getString(R.string.error_rate_diff_for_to_val));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Both flags default to false. lock drives the MRP switch and whether the range fields can
        // be edited.
        boolean lock = SharedPreference.getInstance(ProductSettingActivity.this).getBoolean(ConstantString.PREF_MRP_CALC, false);
        boolean discount = SharedPreference.getInstance(ProductSettingActivity.this).getBoolean(ConstantString.PREF_DISCOUNT, false);

        Log.e(TAG, "lock:-- " + lock);

        // The range fields are enabled only while MRP calculation is on, and this state is kept in
        // step with the switch listener below.
        if (lock) {
            switchCompatMrpProfit.setChecked(true);
            editTextFromValue.setEnabled(true);
            editTextToValue.setEnabled(true);
        } else {
            switchCompatMrpProfit.setChecked(false);
            editTextFromValue.setEnabled(false);
            editTextToValue.setEnabled(false);
        }
        if (discount) {
            switchCompatDiscount.setChecked(true);
        } else {
            switchCompatDiscount.setChecked(false);
        }

        // Rate difference is restored the same way; setChecked runs before the listener is
        // attached, so nothing is written back here.
        boolean rateDiff = SharedPreference.getInstance(ProductSettingActivity.this).getBoolean(ConstantString.PREF_RATE_DIFF, false);
        if (rateDiff) {
            switchCompatRateDiff.setChecked(true);
        } else {
            switchCompatRateDiff.setChecked(false);
        }

        // Each of the seven checkboxes is restored with the same pattern: read its key with a
        // false default and set the box to match.
        boolean type = SharedPreference.getInstance(ProductSettingActivity.this).getBoolean(ConstantString.PREF_TYPE, false);
        if (type) {
            checkboxType.setChecked(true);
        } else {
            checkboxType.setChecked(false);
        }


        boolean brand = SharedPreference.getInstance(ProductSettingActivity.this).getBoolean(ConstantString.PREF_BRAND, false);
        if (brand) {
            checkBoxBrand.setChecked(true);
        } else {
            checkBoxBrand.setChecked(false);
        }


        boolean style = SharedPreference.getInstance(ProductSettingActivity.this).getBoolean(ConstantString.PREF_STYLE, false);
        if (style) {
            checkBoxStyle.setChecked(true);
        } else {
            checkBoxStyle.setChecked(false);
        }


        boolean group = SharedPreference.getInstance(ProductSettingActivity.this).getBoolean(ConstantString.PREF_GROUP, false);
        if (group) {
            checkBoxGroup.setChecked(true);
        } else {
            checkBoxGroup.setChecked(false);
        }


        boolean subGroup = SharedPreference.getInstance(ProductSettingActivity.this).getBoolean(ConstantString.PREF_SUBGROUP, false);
        if (subGroup) {
            checkBoxSubGroup.setChecked(true);
        } else {
            checkBoxSubGroup.setChecked(false);
        }


        boolean article = SharedPreference.getInstance(ProductSettingActivity.this).getBoolean(ConstantString.PREF_ARTICAL, false);
        if (article) {
            checkBoxArticle.setChecked(true);
        } else {
            checkBoxArticle.setChecked(false);
        }


        boolean color = SharedPreference.getInstance(ProductSettingActivity.this).getBoolean(ConstantString.PREF_COLOR, false);
        if (color) {
            checkBoxColor.setChecked(true);
        } else {
            checkBoxColor.setChecked(false);
        }


        // Attached only after all switches and checkboxes have been restored, so the setChecked
        // calls above do not fire any of these listeners.
        switchCompatMrpProfit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    editTextFromValue.setEnabled(true);
                    editTextToValue.setEnabled(true);
                    SharedPreference.getInstance(ProductSettingActivity.this).putBoolean(ConstantString.PREF_MRP_CALC, true);
                    // Turning the switch on saves the current field text again, because turning it
                    // off stored 0 for both values while the text stayed in the fields. Empty
                    // fields are skipped so parseInt is never given "".
                    if (!editTextFromValue.getText().toString().isEmpty()) {
                        SharedPreference.getInstance(ProductSettingActivity.this).putInt(ConstantString.PREF_FROM_VALUE, Integer.parseInt(editTextFromValue.getText().toString()));
                    }
                    if (!editTextToValue.getText().toString().isEmpty()) {
                        SharedPreference.getInstance(ProductSettingActivity.this).putInt(ConstantString.PREF_TO_VALUE, Integer.parseInt(editTextToValue.getText().toString()));
                    }
                } else {
                    editTextFromValue.setEnabled(false);
                    editTextToValue.setEnabled(false);
                    SharedPreference.getInstance(ProductSettingActivity.this).putBoolean(ConstantString.PREF_MRP_CALC, false);
                    // Turning off resets both stored range values to 0 but leaves the text in the
                    // fields. That text is saved again if the switch is turned back on.
                    SharedPreference.getInstance(ProductSettingActivity.this).putInt(ConstantString.PREF_FROM_VALUE, 0);
                    SharedPreference.getInstance(ProductSettingActivity.this).putInt(ConstantString.PREF_TO_VALUE, 0);
                }
            }
        });
        // Saves the discount flag as the switch's new checked state on every toggle.
        switchCompatDiscount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    SharedPreference.getInstance(ProductSettingActivity.this).putBoolean(ConstantString.PREF_DISCOUNT, true);
                } else {
                    SharedPreference.getInstance(ProductSettingActivity.this).putBoolean(ConstantString.PREF_DISCOUNT, false);
                }
            }
        });


        // Saves the rate difference flag on every toggle.
        switchCompatRateDiff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    SharedPreference.getInstance(ProductSettingActivity.this).putBoolean(ConstantString.PREF_RATE_DIFF, true);
                } else {
                    SharedPreference.getInstance(ProductSettingActivity.this).putBoolean(ConstantString.PREF_RATE_DIFF, false);
                }
            }
        });


        // Each checkbox listener from here down writes its new checked state to its own key, so
        // the stored value always matches the last toggle.
        checkboxType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    SharedPreference.getInstance(ProductSettingActivity.this).putBoolean(ConstantString.PREF_TYPE, true);
                } else {
                    SharedPreference.getInstance(ProductSettingActivity.this).putBoolean(ConstantString.PREF_TYPE, false);
                }
            }
        });

        checkBoxBrand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    SharedPreference.getInstance(ProductSettingActivity.this).putBoolean(ConstantString.PREF_BRAND, true);
                } else {
                    SharedPreference.getInstance(ProductSettingActivity.this).putBoolean(ConstantString.PREF_BRAND, false);
                }
            }
        });

        checkBoxStyle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    SharedPreference.getInstance(ProductSettingActivity.this).putBoolean(ConstantString.PREF_STYLE, true);
                } else {
                    SharedPreference.getInstance(ProductSettingActivity.this).putBoolean(ConstantString.PREF_STYLE, false);
                }
            }
        });


        checkBoxGroup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    SharedPreference.getInstance(ProductSettingActivity.this).putBoolean(ConstantString.PREF_GROUP, true);
                } else {
                    SharedPreference.getInstance(ProductSettingActivity.this).putBoolean(ConstantString.PREF_GROUP, false);
                }
            }
        });


        checkBoxSubGroup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    SharedPreference.getInstance(ProductSettingActivity.this).putBoolean(ConstantString.PREF_SUBGROUP, true);
                } else {
                    SharedPreference.getInstance(ProductSettingActivity.this).putBoolean(ConstantString.PREF_SUBGROUP, false);
                }
            }
        });


        checkBoxArticle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // The key is used as PREF_ARTICAL, the same name read when the state is
                    // restored in onCreate.
                    SharedPreference.getInstance(ProductSettingActivity.this).putBoolean(ConstantString.PREF_ARTICAL, true);
                } else {
                    SharedPreference.getInstance(ProductSettingActivity.this).putBoolean(ConstantString.PREF_ARTICAL, false);
                }
            }
        });


        checkBoxColor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    SharedPreference.getInstance(ProductSettingActivity.this).putBoolean(ConstantString.PREF_COLOR, true);
                } else {
                    SharedPreference.getInstance(ProductSettingActivity.this).putBoolean(ConstantString.PREF_COLOR, false);
                }
            }
        });

    }


    /**
     * Binds every view field, installs the toolbar with an up arrow that returns to
     * SettingMenuActivity, and on API 21 and above applies colour strings stored in
     * SharedPreference to the window, toolbar, checkboxes and switches.
     */
    public void inIt() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        editTextToValue = findViewById(R.id.editTextToValue_Id);
        editTextFromValue = findViewById(R.id.editTextFromValue_Id);
        switchCompatMrpProfit = findViewById(R.id.switchCompatMrpProfit_Id);
        switchCompatRateDiff = findViewById(R.id.switchCompatRateDiff_Id);
        switchCompatDiscount = findViewById(R.id.switchCompatDiscount_Id);
        checkboxType = findViewById(R.id.checkBoxType_Id);
        checkBoxBrand = findViewById(R.id.checkBoxBrand_Id);
        checkBoxStyle = findViewById(R.id.checkBoxStyle_Id);
        checkBoxGroup = findViewById(R.id.checkBoxGroup_Id);
        checkBoxSubGroup = findViewById(R.id.checkBoxSubGroup_Id);
        checkBoxArticle = findViewById(R.id.checkBoxArticle_Id);
        checkBoxColor = findViewById(R.id.checkBoxColor_Id);

        // The toolbar has to become the support action bar before getSupportActionBar can return
        // non-null below.
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ProductSettingActivity.this, SettingMenuActivity.class);
                    // NEW_TASK with CLEAR_TASK removes every activity in the current task, so
                    // SettingMenuActivity starts as the only one left.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    // The back animation is requested after finish so that it applies to this
                    // activity's exit.
                    MethodSingleton.getInstance().activityBackAnimation(ProductSettingActivity.this);
                }
            });
        }


        // setStatusBarColor, setNavigationBarColor and setButtonTintList were added in API 21,
        // which is why all theming is inside this check. Older devices keep the layout's default
        // colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Colours are stored as strings and parsed with Color.parseColor. The literal in each
            // call is used only when the key has no stored value.
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(ProductSettingActivity.this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(ProductSettingActivity.this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));

            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(ProductSettingActivity.this).getString("TOOLBAR".toUpperCase(), "#d83bff")));


            //toolbar back arrow color change....
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(ProductSettingActivity.this).getString("ICONCOLOR".toUpperCase(), "#59dbff")), PorterDuff.Mode.SRC_ATOP);

            // Title and subtitle share one stored colour key.
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(ProductSettingActivity.this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(ProductSettingActivity.this).getString("TITLETEXTCOLOR", "#EEBEFA")));

            //checkbox tintColor codding
            checkboxType.setButtonTintList(ColorStateList.valueOf(Color.parseColor(SharedPreference.getInstance(ProductSettingActivity.this).getString("ICONCOLOR", "#d83bff"))));
            checkBoxStyle.setButtonTintList(ColorStateList.valueOf(Color.parseColor(SharedPreference.getInstance(ProductSettingActivity.this).getString("ICONCOLOR", "#d83bff"))));
            checkBoxSubGroup.setButtonTintList(ColorStateList.valueOf(Color.parseColor(SharedPreference.getInstance(ProductSettingActivity.this).getString("ICONCOLOR", "#d83bff"))));
            checkBoxColor.setButtonTintList(ColorStateList.valueOf(Color.parseColor(SharedPreference.getInstance(ProductSettingActivity.this).getString("ICONCOLOR", "#d83bff"))));
            checkBoxBrand.setButtonTintList(ColorStateList.valueOf(Color.parseColor(SharedPreference.getInstance(ProductSettingActivity.this).getString("ICONCOLOR", "#d83bff"))));
            checkBoxGroup.setButtonTintList(ColorStateList.valueOf(Color.parseColor(SharedPreference.getInstance(ProductSettingActivity.this).getString("ICONCOLOR", "#d83bff"))));
            checkBoxArticle.setButtonTintList(ColorStateList.valueOf(Color.parseColor(SharedPreference.getInstance(ProductSettingActivity.this).getString("ICONCOLOR", "#d83bff"))));


            // A toolbar with no menu can have no overflow icon, so the tint is applied only when
            // one exists.
            final Drawable overflowIcon = toolbar.getOverflowIcon();

            if (overflowIcon != null) {
                Drawable wrapped = DrawableCompat.wrap(overflowIcon);
                // mutate gives the wrapped drawable its own state, so the tint does not spread to
                // other views that share the same icon resource.
                DrawableCompat.setTint(wrapped.mutate(), Color.parseColor(SharedPreference.getInstance(ProductSettingActivity.this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
                toolbar.setOverflowIcon(wrapped);
            }

            // The first row matches the unchecked state, because a negative attribute means "not
            // checked", and the second row matches the checked state.
            int states[][] = {{-android.R.attr.state_checked}, {android.R.attr.state_checked}};
            // Both entries come from the same key, so the thumb has one colour whether the switch
            // is on or off. The same applies to the track colours below.
            int thumbColors[] = {Color.parseColor(SharedPreference.getInstance(ProductSettingActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")), Color.parseColor(SharedPreference.getInstance(ProductSettingActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))};
            int trackColors[] = {Color.parseColor(SharedPreference.getInstance(ProductSettingActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")), Color.parseColor(SharedPreference.getInstance(ProductSettingActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))};

            // Each switch's thumb and track drawables are wrapped and tinted with the shared state
            // lists, so all three switches look the same.
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatDiscount.getThumbDrawable()), new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatDiscount.getTrackDrawable()), new ColorStateList(states, trackColors));

            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatMrpProfit.getThumbDrawable()), new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatMrpProfit.getTrackDrawable()), new ColorStateList(states, trackColors));

            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatRateDiff.getThumbDrawable()), new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatRateDiff.getTrackDrawable()), new ColorStateList(states, trackColors));
        }
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity by default, and the explicit start below then
        // opens SettingMenuActivity on a cleared task, as the toolbar arrow does.
        super.onBackPressed();

        Intent intent = new Intent(ProductSettingActivity.this, SettingMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // finish runs even though the super call already finished the activity, so both back paths
        // end the same way.
        finish();
        MethodSingleton.getInstance().activityBackAnimation(ProductSettingActivity.this);
    }


    @Override
    protected void onResume() {
        // This registration runs on every resume, so the listener is set again each time the
        // screen comes back to the foreground.
        super.onResume();
        // register connection status listener
        RetailAppApplication.getInstance().setConnectivityListener(this);
    }


    /**
     * Called through the ConnectivityReceiverListener interface. A connected network shows a
     * literal "Is connected" message, while a lost connection shows the string resource
     * error_internet_message.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        if (isConnected) {
            MethodSingleton.getInstance().message(ProductSettingActivity.this, "Is connected");
        } else {
            MethodSingleton.getInstance().message(ProductSettingActivity.this, getResources().getString(R.string.error_internet_message));
        }
    }
}
