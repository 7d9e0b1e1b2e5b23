/*
 * Shows one sync object that is in conflict and lets the user choose, field by field, between the
 * server value and the mobile value. showData parses the object's conflict JSON into one row per
 * field key, and each row has two check views. Each check view is tagged with a ConflictRowData
 * that holds the key, its own value and the opposite check view, so selecting one side clears the
 * other. On Save, the selected values and an "updated_at" timestamp are collected into a
 * ContentValues and passed to setUpdatedValue, and then the parent ResolveFragment moves to
 * another page. The fragment must be built through newInstance and hosted as a child of
 * ResolveFragment, because it reads its "object" argument and casts its parent fragment.
 */
package com.app.bribedor.presentation.shared;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bribedor.R;
import com.app.bribedor.models.ConflictRowData;
import com.app.bribedor.models.SyncObjectData;
import com.app.bribedor.presentation.shared.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConflictObjectFragment extends BaseFragment {

    private LinearLayout layoutConflictRecords;
    private LinearLayout btnSave;

    private SyncObjectData syncObjectData;

    private TextView txtObjectType;
    private TextView txtObjectId;

    private LayoutInflater inflater;

    /**
     * Holds both check views of every row so that saveData can find the selections; showData
     * clears it before rebuilding so views from an earlier pass are not kept.
     */
    private List<View> chkViews = new ArrayList<>();

    public static ConflictObjectFragment newInstance(SyncObjectData syncObjectData) {
        ConflictObjectFragment fragment = new ConflictObjectFragment();
        Bundle args = new Bundle();
        // onCreateView reads the object back under this same "object" key.
        args.putSerializable("object", syncObjectData);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_conflict_object, container, false);
        // Kept because showData inflates the row layouts later, outside this callback.
        this.inflater = inflater;
        // getArguments() is non-null only when the fragment was built through newInstance.
        syncObjectData = (SyncObjectData) getArguments().getSerializable("object");
        // initView must run first, since showData writes into the text views and the container it
        // looks up.
        initView(rootView);
        showData();

        return rootView;
    }

    private void initView(View view) {
        txtObjectType = (TextView) view.findViewById(R.id.txtObjectType);
        txtObjectId = (TextView) view.findViewById(R.id.txtObjectId);

        layoutConflictRecords = (LinearLayout) view.findViewById(R.id.layoutConflictRecords);

        btnSave = (LinearLayout) view.findViewById(R.id.btnSave);
        btnSave.setOnClickListener(mClickListener);
    }

    private void showData() {
        txtObjectType.setText(syncObjectData.getObjectType());
        // Concatenating with "" turns the id into a String before it is passed to setText.
        txtObjectId.setText(syncObjectData.getObjectId() + "");
        String conflict_data_json = syncObjectData.getConflictContent();

        layoutConflictRecords.removeAllViews();
        chkViews.clear();
        View detailView;
        try {
            JSONObject jsonObjects = new JSONObject(conflict_data_json);
            Iterator<String> keys = jsonObjects.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // The "base" entry is not a field to resolve, so it gets no row.
                if (key.equals("base"))
                    continue;
                String fieldName = getFieldName(key);
                JSONArray jsonArray = jsonObjects.getJSONArray(key);
                // Index 0 gives the server side from "old_value" and index 1 gives the mobile side
                // from "new_value"; an array with fewer than two entries, or a missing key, throws
                // and ends the loop.
                String serverValue = jsonArray.getJSONObject(0).getString("old_value");
                String mobileValue = jsonArray.getJSONObject(1).getString("new_value");

                // Inflated without attaching so that the row can be filled in first; addView
                // attaches it at the end of the iteration.
                detailView = inflater.inflate(R.layout.list_item_conflict_record, layoutConflictRecords, false);

                TextView txtFiledName = (TextView) detailView.findViewById(R.id.txtFieldName);
                txtFiledName.setText(fieldName);

                TextView txtServerValue = (TextView) detailView.findViewById(R.id.txtServerValue);
                // A null or empty value is shown as placeholder text in a lighter color instead of
                // a blank cell.
                if (serverValue != null && !serverValue.equals("")) {
                    txtServerValue.setTextColor(getResources().getColor(R.color.gray_color1));
                    txtServerValue.setText(serverValue);
                } else {
                    txtServerValue.setTextColor(getResources().getColor(R.color.gray_color3));
                    txtServerValue.setText(getString(R.string.empty));
                }

                TextView txtMobileValue = (TextView) detailView.findViewById(R.id.txtMobileValue);
                if (mobileValue != null && !mobileValue.equals("")) {
                    txtMobileValue.setTextColor(getResources().getColor(R.color.gray_color1));
                    txtMobileValue.setText(mobileValue);
                } else {
                    txtMobileValue.setTextColor(getResources().getColor(R.color.gray_color3));
                    txtMobileValue.setText(getString(R.string.empty));
                }
                View chkMobileValue = detailView.findViewById(R.id.chkMobileValue);
                View chkServerValue = detailView.findViewById(R.id.chkServerValue);
                chkViews.add(chkMobileValue);
                chkViews.add(chkServerValue);

                // The server side takes priority, so at most one side of a row starts out
                // selected.
                if (hasSameLocalValue(key, serverValue)) {
                    chkServerValue.setSelected(true);
                } else if (hasSameLocalValue(key, mobileValue)) {
                    chkMobileValue.setSelected(true);
                }

                // Each tag points at the opposite check view, which lets doCheckValue deselect the
                // partner; for example, tapping the mobile side selects it and clears the server
                // side.
                chkMobileValue.setTag(new ConflictRowData(key, mobileValue, chkServerValue));
                chkMobileValue.setOnClickListener(mClickListener);
                chkServerValue.setTag(new ConflictRowData(key, serverValue, chkMobileValue));
                chkServerValue.setOnClickListener(mClickListener);

                layoutConflictRecords.addView(detailView);
            }

        } catch (Exception e) {
            // Malformed conflict content: keep the rows parsed so far
        }
    }

    // No local value is looked up, so neither side is preselected
    private boolean hasSameLocalValue(String field, String value) {
        if (syncObjectData.getObjectType().equals("customer")) {
        } else if (syncObjectData.getObjectType().equals("property")) {
        }

        return false;
    }

    // The chosen values are not written anywhere for either object type
    private void setUpdatedValue(ContentValues values) {
        if (syncObjectData.getObjectType().equals("customer")) {
        } else if (syncObjectData.getObjectType().equals("property")) {
        }
    }

    private String getFieldName(String col) {
        return "";
    }

    /**
     * Returns early when the view is already selected, so tapping the chosen side again does not
     * clear it; a row ends with no choice only if neither side was ever selected.
     */
    private void doCheckValue(View chkView, ConflictRowData data) {
        if (chkView.isSelected())
            return;

        chkView.setSelected(true);
        data.getPairView().setSelected(false);
    }

    private void saveData() {
        ContentValues values = new ContentValues();
        // Both check views of a row share the field key, and clicks keep at most one of them
        // selected, so each field is put at most once; rows with no selection add no entry.
        for (int i = 0; i < chkViews.size(); i++) {
            View chkView = chkViews.get(i);
            if (chkView.isSelected()) {
                ConflictRowData data = (ConflictRowData) chkView.getTag();
                values.put(data.getFieldName(), data.getFieldValue());
            }
        }
        // SimpleDateFormat.format accepts the Long as epoch milliseconds; the pattern gives local
        // time with a numeric zone offset from "Z".
        values.put("updated_at", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(System.currentTimeMillis()));

        setUpdatedValue(values);

        ((ResolveFragment) getParentFragment()).goToNextPageAfterSaveData();
    }

    /**
     * One listener serves the save button and every row's check views, and dispatches on view id;
     * this works because all rows reuse the same two check-view ids.
     */
    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btnSave:
                    saveData();
                    break;
                case R.id.chkMobileValue:
                case R.id.chkServerValue:
                    doCheckValue(view, (ConflictRowData) view.getTag());
                    break;
            }
        }
    };

}
