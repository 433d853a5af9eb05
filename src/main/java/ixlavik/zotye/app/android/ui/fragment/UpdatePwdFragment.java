/*
 * Lets the user change their password. The submit button validates the three input fields and
 * checks connectivity, then sends MD5 hashes of the old and new passwords through requestEntryIF.
 * The reply arrives later through the DataStore observer callback update, which reads a nested
 * service status, shows a success or failure message and clears the fields on success. Reset
 * clears all three fields locally without any request. The view references are bound in init
 * during onCreateView, so onViewCreated and every later callback depend on that running first.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.model.response.Vehicle.VehicleStatus;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.ui.views.TitleViews;
import ixlavik.zotye.app.android.utils.MD5;
import ixlavik.zotye.app.android.utils.ToastUtil;

import java.util.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePwdFragment extends BaseFragment {

    private AlertDialog dialog;
    private NetworkManager netManager = new NetworkManager();

    private TitleViews titleview;

    private RelativeLayout btn_reset;

    private RelativeLayout btn_submit;

    private ImageView btn_exit;

    private EditText mBeforePwd;
    private EditText mNewPwd;
    private EditText mAffirmPwd;

    private String sBeforePwd;
    private String sNewPwd;
    private String sAffirmPwd;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.update_password, null);
        init(view);
        return view;
    }

    /**
     * Binds the layout's views to fields. It must run before onViewCreated, which attaches
     * listeners to these references.
     */
    private void init(View view) {
        titleview = (TitleViews) view.findViewById(R.id.titleview);
        mBeforePwd = (EditText) view.findViewById(R.id.beforepwd);
        mNewPwd = (EditText) view.findViewById(R.id.newpwd);
        mAffirmPwd = (EditText) view.findViewById(R.id.affirmpwd);
        btn_reset = (RelativeLayout) view.findViewById(R.id.btn_reset);
        btn_submit = (RelativeLayout) view.findViewById(R.id.btn_submit);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        titleview.setOnClickListener(this);

        sBeforePwd = mBeforePwd.getText().toString();
        sNewPwd = mNewPwd.getText().toString();
        sAffirmPwd = mAffirmPwd.getText().toString();

        btn_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Validation runs before the connectivity check, so empty, too short or mismatched
                // input gets its own message even when offline, and no request is sent.
                if (check()) {
                    // 判断是否有网络
                    if (!netManager.isNetworkConnected()) {
                        ToastUtil.show("\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u662f\u5426\u8fde\u63a5");
                        return;
                    }
                    sendRequest();
                }
            }
        });

        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAffirmPwd.setText("");
                mBeforePwd.setText("");
                mNewPwd.setText("");
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        NetworkManager networkManager = NetworkManager.getInstance();
        DataStore dataStore = networkManager.getDataStore();
        // Passing null data makes this class's own handling return at the null check, so only
        // whatever super.update does with the current DataStore runs on resume.
        update(dataStore, null);
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);

        if (observable instanceof DataStore) {
            DataStore dataStore = (DataStore) observable;
            // Only TransferData notifications are handled; null, as passed from onResume, or any
            // other object returns here.
            if (data == null || !(data instanceof DataStore.TransferData)) {
                return;
            }

            DataStore.TransferData transferData = (DataStore.TransferData) data;
            switch (transferData.type) {
                case updatePassword: {
                    try {
                        // The payload's ServiceStatus field is itself a JSON string, e.g.
                        // {"ServiceStatus":"{\"status\":\"OK\"}"}, so it is parsed a second time
                        // to reach status.
                        JSONObject payload = new JSONObject(transferData.model.getPayload());
                        String serviceStatus=payload.getString("ServiceStatus");
                        JSONObject serviceStatusObject =new JSONObject(serviceStatus);
                        String status=serviceStatusObject.getString("status");
                       // The comparison is exact and case-sensitive, so any other value, including
                       // "ok", takes the failure branch.
                       if(status.equals("OK")) {
                           ToastUtil.show("\u5bc6\u7801\u4fee\u6539\u6210\u529f");
                           mAffirmPwd.setText("");
                           mBeforePwd.setText("");
                           mNewPwd.setText("");
                       }else{
                           ToastUtil.show("\u5bc6\u7801\u4fee\u6539\u5931\u8d25");
                       }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    @Override
    public void notifyStatusChange(VehicleStatus status) {
    }

    @Override
    public void noDataStatus() {
    }

    @Override
    public void sendRequest() {
        // Reads the fields' current text at send time and hashes each one, so neither password is
        // sent as typed; the confirmation field is not sent because check has already matched it
        // to the new password.
        String oldPwdMd5 = MD5.MD5Encryption(mBeforePwd.getText().toString());
        String newPwdMd5 = MD5.MD5Encryption(mNewPwd.getText().toString());
        requestEntryIF.sendUpdatePasswordRequest(oldPwdMd5, newPwdMd5);

    }

    @Override
    public void sendStatusRequest() {
        requestEntryIF.sendGetVehicleStatusRequest();
    }

    @Override
    public void beginRunDashboardPostDelayed(CharSequence message) {
        this.runDashboardPostDelayed(message);
    }

    /**
     * Returns true only when all three fields are non-empty, the new and confirmation passwords
     * are each 6 to 8 characters long, and the two match. The first failing rule shows its message
     * and stops. For example, "abc12" typed in both fails the length rule before the match test.
     * The old password has no length rule.
     */
    private boolean check(){
        boolean isOk=false;
        String oldPwd=mBeforePwd.getText().toString();
        String newPwd=mNewPwd.getText().toString();
        String reNewPwd=mAffirmPwd.getText().toString();
        if (oldPwd.isEmpty() || newPwd.isEmpty() || reNewPwd.isEmpty()){
            ToastUtil.show("\u8f93\u5165\u6846\u4e0d\u80fd\u4e3a\u7a7a!");
        }else if(newPwd.length()>8 || newPwd.length()<6 || reNewPwd.length()>8 || reNewPwd.length()<6){
            ToastUtil.show("\u8bf7\u8f93\u5165\uff086-8\u4f4d\uff09\u5bc6\u7801!");
        }else if(!newPwd.equals(reNewPwd)){
            ToastUtil.show("\u4e24\u6b21\u8f93\u5165\u7684\u5bc6\u7801\u4e0d\u4e00\u81f4!");
        }else{
            isOk=true;
        }

        return isOk;
    }

}
