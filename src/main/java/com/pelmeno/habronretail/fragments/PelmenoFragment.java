/*
 * Builds the main menu from the pelmeno_menu_list string array and shows it in a vertical
 * RecyclerView through PelmenoAdapter, together with a map from label to position. The menu is
 * built in inIt during onCreateView and again each time the fragment becomes visible, both times
 * only when the stored user rows could be read. The map field is shared by both builds.
 */
package com.pelmeno.habronretail.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.PelmenoAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The main menu comes from the pelmeno_menu_list string array. Each label is mapped to its
 * position, e.g. ["Sales","Stock"] gives {Sales=0, Stock=1}.
 */
public class PelmenoFragment extends Fragment {

    RecyclerView recyclerViewMenu;
    HashMap<String, Integer> menuModelHashMap;
    UserInfo userInfo;
    List<UserInfoDbModel> userInfoDbModels;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_pelmeno, container, false);
        inIt(root);
        return root;
    }

    private void inIt(View view) {


        // Replaces all system UI flags with only the light status bar flag, so status bar icons
        // are drawn dark.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Installs a process-wide uncaught exception handler bound to the current activity.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(getActivity()));

        recyclerViewMenu = (RecyclerView) view.findViewById(R.id.recyclerViewPelmenoMenu_Id);
        recyclerViewMenu.setNestedScrollingEnabled(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewMenu.setItemAnimator(new DefaultItemAnimator());
        recyclerViewMenu.setHasFixedSize(true);
        recyclerViewMenu.setLayoutManager(mLayoutManager);

        userInfo = new UserInfo(getActivity(), UserInfoDbHelper.getInstance(getActivity()).getSQLiteDatabase());
        userInfoDbModels = new ArrayList<>();
        menuModelHashMap = new HashMap<>();
        // Replaces the list created above; a null result from selectAll leaves the menu without an
        // adapter.
        userInfoDbModels = userInfo.selectAll();

        if(userInfoDbModels != null){
            List<String> stringList = Arrays.asList(getResources().getStringArray(R.array.pelmeno_menu_list));
            // A label that appears twice keeps only its last index, because the later put
            // overwrites the earlier one.
            for (int i = 0; i < stringList.size(); i++) {
                menuModelHashMap.put(stringList.get(i), i);
            }
            PelmenoAdapter pelmenoAdapter = new PelmenoAdapter(getActivity(), stringList, menuModelHashMap);
            recyclerViewMenu.setAdapter(pelmenoAdapter);
        }


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // userInfoDbModels stays null until inIt runs, which also keeps this from touching
            // recyclerViewMenu or the map before the view exists. Putting the same labels again
            // overwrites existing keys, so the map does not grow.
            if(userInfoDbModels != null){
                List<String> stringList = Arrays.asList(getResources().getStringArray(R.array.pelmeno_menu_list));
                for (int i = 0; i < stringList.size(); i++) {
                    menuModelHashMap.put(stringList.get(i), i);
                }
                PelmenoAdapter pelmenoAdapter = new PelmenoAdapter(getActivity(), stringList, menuModelHashMap);
                recyclerViewMenu.setAdapter(pelmenoAdapter);
            }
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
