/*
 * Shows the user's profile in an editing screen and sends changes back to the server. The profile
 * comes from a UserInfos passed in the intent extras and fills a stack of item views. The user can
 * change the avatar (pick then square crop), gender, location (three linked province/city/zone
 * wheels), birthday (date picker) and signature. Each edited value sits beside an original value
 * kept from the extras. On save, a changed avatar is uploaded first, then submitInfos sends only
 * the fields that differ from their originals and are not empty. Location picking stays disabled
 * until ProvinceLoadTask reports the province data as loaded.
 */
package com.telnemex.baike.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jero.circleview.view.CircleView;
import com.telnemex.baike.R;
import com.telnemex.baike.base.AppConstants;
import com.telnemex.baike.base.BaseActivity;
import com.telnemex.baike.engine.ServiceHolder;
import com.telnemex.baike.engine.UserManager;
import com.telnemex.baike.view.EditInfosView;
import com.telnemex.baike.view.TitleBar;
import com.telnemex.model.LoginBusInfo;
import com.telnemex.model.UserInfos;
import com.telnemex.util.AndroidUtils;
import com.telnemex.util.DialogHelper;
import com.telnemex.util.StorageUtils;
import com.soundcloud.android.crop.Crop;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * One onChanged handles all three location wheels, because this activity is their shared change
 * listener. Most editable values come in pairs: a current field that the pickers write, and an
 * original* field kept from the extras.
 */
public class EditInfosActivity extends BaseActivity implements OnWheelChangedListener {

    protected static final int DELAY_MILLIS = 2000;
    /**
     * The crop step writes the squared avatar to this path and uploadHeaderOrInfos uploads a File
     * at the same path, so the two steps meet on this file.
     */
    private static final String HEADER_IMAGE_PATH = StorageUtils.getAppDir() + "user_header.jpg";
    private static final int DEFAULT_BIRTH_YEAR = 1990;
    private static final int MODE_VIEW = 1;
    private static final int MODE_EDIT = 1;
    /**
     * Maps a province name to its city names. updateCityWheel and updateZoneWheel both look up the
     * current province here.
     */
    protected Map<String, String[]> cityMap = new HashMap<String, String[]>();
    /**
     * Maps a city name to its zone names. A city without an entry shows only the "" placeholder.
     */
    protected Map<String, String[]> zoneMap = new HashMap<String, String[]>();
    Gson gson = new Gson();
    /**
     * showLocationPicker returns at once while this is false, because the wheels index into
     * provinces.
     */
    protected boolean provincesLoaded;
    String[] provinces;
    /**
     * Read by submitInfos only when headerChanged is true, to choose between the avatar success
     * toast and the network failure toast.
     */
    protected boolean headUploaded;
    String gender;
    /**
     * 出生日期
     */
    TextView birthdayView;

    private CircleView headerView;
    private RadioGroup genderGroup;
    private TextView locationView;
    private EditText signatureEdit;
    /**
     * The original* fields hold the values shown on entry. submitInfos compares each current value
     * with its original using TextUtils.equals, which counts two nulls as equal.
     */
    private String originalGender;
    private String originalLocation;
    private String originalBirthday;
    private String originalSignature;

    private String location;
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView zoneWheel;
    /**
     * 省
     */
    String province;
    /**
     * 市
     */
    String city;
    /**
     * 区
     */
    String zone;
    /**
     * 个性签名
     */
    private String signature;
    /**
     * 出生日期
     */
    String birthday;
    /**
     * 标识头像是否修改过
     */
    private boolean headerChanged;
    /**
     * 年
     */
    int birthYear;
    /**
     * 月
     */
    int birthMonth;
    /**
     * 日
     */
    int birthDay;

    /**
     * initViews must run before loadEditInfos, because showUserInfos writes into the widgets that
     * initViews stores in fields. loadProvinces comes last; until its task finishes, a tap on the
     * location row opens nothing.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_infos);
        initTitleBar();
        initViews();
        loadEditInfos();
        loadProvinces();
    }

    /**
     * With no intent or no extras the method returns quietly. Every original and current value
     * then stays null, and the views keep their layout defaults.
     */
    private void loadEditInfos() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        UserInfos infos = (UserInfos) extras.getSerializable(AppConstants.LocalKey.KEY_EDIT_USER_INFOS);
        showUserInfos(infos);
    }

    /**
     * A missing infos, datas or myinfo shows the same error toast and stops, so none of the fields
     * below is filled.
     */
    private void showUserInfos(UserInfos infos) {
        if (infos == null) {
            AndroidUtils.showToast(getString(R.string.infos_error));
            return;
        }
        if (infos.datas == null) {
            AndroidUtils.showToast(getString(R.string.infos_error));
            return;
        }
        if (infos.datas.myinfo == null) {
            AndroidUtils.showToast(getString(R.string.infos_error));
            return;
        }
        String image = infos.datas.myinfo.image;
        if (!TextUtils.isEmpty(image)) {
            headerView.setUrl(image, R.drawable.ic_userpic);
        }
        originalGender = infos.datas.myinfo.gender;
        gender = originalGender;
        // Only a value equal to the male or female string checks a radio button. Any other value
        // leaves the group unchecked but is still kept in gender.
        if (!TextUtils.isEmpty(originalGender)) {
            if (originalGender.equals(getString(R.string.male))) {
                genderGroup.check(R.id.rb_edit_infos_gender_male);
            } else if (originalGender.equals(getString(R.string.female))) {
                genderGroup.check(R.id.rb_edit_infos_gender_female);
            }
        }
        originalLocation = infos.datas.myinfo.location;
        location = originalLocation;
        // An empty location or birthday shows prompt text instead. The stored value stays empty,
        // so nothing is sent for it unless the user picks one.
        if (!TextUtils.isEmpty(originalLocation)) {
            locationView.setText(originalLocation);
        } else {
            locationView.setText(R.string.set_location);
        }
        originalBirthday = infos.datas.myinfo.birthday;
        birthday = originalBirthday;
        if (!TextUtils.isEmpty(originalBirthday)) {
            birthdayView.setText(originalBirthday);
        } else {
            birthdayView.setText(R.string.set_birthday);
        }
        originalSignature = infos.datas.myinfo.signature;
        signature = originalSignature;
        if (!TextUtils.isEmpty(originalSignature)) {
            signatureEdit.setText(originalSignature);
        } else {
            signatureEdit.setHint("还没填写个人介绍···");
        }
    }

    private void initViews() {
        EditInfosView editInfosView = (EditInfosView) findViewById(R.id.eiv_edit_infos);
        editInfosView.setBackgroundColor(0xfff8f8f8);
        // Each create* call also stores its input widget in a field (headerView, genderGroup,
        // locationView, birthdayView, signatureEdit). The local variables here only shadow those
        // names.
        View headerView = createHeaderView();
        View genderView = createGenderView();
        View locationView = createLocationView();
        View birthdayView = createBirthdayView();
        View signatureView = createSignatureView();
        View okView = createOkView();
        // Items are added in this order, header first and the ok row last.
        editInfosView.addItem(headerView);
        editInfosView.addItem(genderView);
        editInfosView.addItem(locationView);
        editInfosView.addItem(birthdayView);
        editInfosView.addItem(signatureView);
        editInfosView.addItem(okView);
    }

    private View createOkView() {
        View view = View.inflate(this, R.layout.view_edit_infos_ok, null);
        Button ok = (Button)view.findViewById(R.id.btn_edit_infos_ok);
        ok.setOnClickListener(new EditInfosSaveListener(this));
        return view;
    }

    protected void uploadInfos() {
        // The progress dialog opened here is dismissed by submitInfos when no field changed.
        DialogHelper.showProgress(this, getString(R.string.str_info_uploading));
        uploadHeaderOrInfos();
    }

    /**
     * changedCount counts the fields added to params beyond authKey and token. When it is zero, the
     * update request is skipped and the screen closes.
     */
    final void submitInfos() {
        int changedCount = 0;
        // The signature is taken from the EditText only now, trimmed. For example, "  hello "
        // against an original "hello" counts as unchanged and is not sent.
        readSignature();
        Map<String, String> params = new HashMap<String, String>();
        params.put("authKey", "YOUR_AUTH_KEY");
        // The token comes from the current user, so this method expects a signed-in user.
        params.put("token", UserManager.getCurrentUser().datas.token);
        if (!TextUtils.equals(gender, originalGender)) {
            // 只有性别和初始的不相同才提交
            if (!TextUtils.isEmpty(gender)) {
                String genderString;
                // The server value is "1" when gender equals the str_genter_male string, and "0"
                // for any other non-empty value.
                if (TextUtils.equals(gender, getString(R.string.str_genter_male))) {
                    genderString = "1";
                } else {
                    genderString = "0";
                }
                params.put("gender", genderString);
                changedCount++;
            }
        }
        if (!TextUtils.equals(location, originalLocation)) {
            // 只有位置和初始的不相同才提交
            if (!TextUtils.isEmpty(location)) {
                params.put("location", location);
                changedCount++;
            }
        }
        if (!TextUtils.equals(birthday, originalBirthday)) {
            // 只有生日和初始的不相同才提交
            if (!TextUtils.isEmpty(birthday)) {
                // birthday is held as "yyyy-MM-dd". Appending " 10:00:00" completes the pattern,
                // and the epoch milliseconds are divided by 1000 to send seconds. For "1990-05-12"
                // that is 10:00 on that day in the device's default time zone.
                SimpleDateFormat dateInstance = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
                dateInstance.applyPattern("yyyy-MM-dd HH:mm:ss");
                long birthdayLong = 0;
                // If parsing fails, the stack trace is printed, birthdayLong stays 0, and "0" is
                // sent as the birthday.
                try {
                    birthdayLong = dateInstance.parse(birthday + " 10:00:00").getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                params.put("birthday", birthdayLong / 1000L + "");
                changedCount++;
            }
        }
        if (!TextUtils.equals(signature, originalSignature)) {
            // 只有签名和初始的不相同才提交
            if (!TextUtils.isEmpty(signature)) {
                params.put("signature", signature);
                changedCount++;
            }
        }
        // The avatar upload result is reported here because EditHeadUploadListener calls this
        // method after the upload. The headUploaded flag must be set before this call.
        if (!headerChanged) {
            AndroidUtils.showToast(getString(R.string.tip_no_change));
        } else {
            if (headUploaded) {
                AndroidUtils.showToast(getString(R.string.tip_upload_head_done));
                EventBus.getDefault().post(new LoginBusInfo(true));
            } else {
                AndroidUtils.showToast(getString(R.string.error_bed_network_upload_head));
            }
        }
        // When only the avatar changed, changedCount is 0. The progress is then dismissed and the
        // screen closes right after the avatar toast.
        if (changedCount != 0) {
            ServiceHolder.getService().updateUserInfos(params, new EditInfosUploadListener(this));
        } else {
            DialogHelper.dismissProgressDelayed();
            finish();
        }
    }

    private void readSignature() {
        signature = signatureEdit.getText().toString().trim();
    }

    private void uploadHeaderOrInfos() {
        // A changed avatar is uploaded from HEADER_IMAGE_PATH first. Without one, the field update
        // starts at once.
        if (!headerChanged) {
            // 如果头像没有变化就判断其他的信息是否变化
            submitInfos();
        } else {
            ServiceHolder.getService().uploadHeader(UserManager.getCurrentUser().datas.token, new File(HEADER_IMAGE_PATH), new EditHeadUploadListener(this));

        }
    }

    private View createSignatureView() {
        View view = View.inflate(this, R.layout.view_edit_infos_signture, null);
        signatureEdit = (EditText)view.findViewById(R.id.et_edit_infos_signture);
        return view;
    }

    private View createBirthdayView() {
        View view = View.inflate(this, R.layout.view_edit_infos_birthday, null);
        birthdayView = (TextView)view.findViewById(R.id.tv_edit_infos_birthday);
        birthdayView.setOnClickListener(new EditInfosBirthdayClickListener(this));
        return view;
    }

    protected void showDatePicker() {

        // 默认时间
        birthYear = DEFAULT_BIRTH_YEAR;
        birthMonth = 0;
        birthDay = 1;

        // birthday must hold three dash-separated numbers. For "1990-05-12" the values are year
        // 1990, month 4 (5 minus 1) and day 12.
        if (!TextUtils.isEmpty(birthday)) {
            String[] split = birthday.split("-");
            birthYear = Integer.valueOf(split[0]);
            birthMonth = Integer.valueOf(split[1]) - 1;
            birthDay = Integer.valueOf(split[2]);
        }
        final DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerListener(this), birthYear, birthMonth, birthDay);

        // The positive button is replaced by DateSetConfirmListener, which is given the dialog
        // itself.
        dialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "确定", new DateSetConfirmListener(this, dialog));
        dialog.setTitle("请选择您的生日");
        dialog.show();
    }

    private View createLocationView() {
        View view = View.inflate(this, R.layout.view_edit_infos_location, null);
        locationView = (TextView)view.findViewById(R.id.tv_edit_infos_location);
        locationView.setOnClickListener(new EditInfosActionListener(this));
        return view;
    }

    protected void showLocationPicker() {
        // The wheels read provinces, which ProvinceLoadTask fills; until then a tap opens nothing.
        if (!provincesLoaded) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择您的所在地");
        // Each opening inflates new wheels and registers this activity on them. The wheel fields
        // then point at the newest dialog, and onChanged tells wheels apart by comparing with
        // these fields.
        View wheelView = View.inflate(this, R.layout.view_wheel, null);
        provinceWheel = (WheelView)wheelView.findViewById(R.id.wv_wheel_province);
        cityWheel = (WheelView)wheelView.findViewById(R.id.wv_wheel_city);
        zoneWheel = (WheelView)wheelView.findViewById(R.id.wv_wheel_zone);
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        zoneWheel.addChangingListener(this);
        provinceWheel.setVisibleItems(9);
        cityWheel.setVisibleItems(9);
        zoneWheel.setVisibleItems(9);
        // These calls fill the city and zone wheels from the province wheel's current position, so
        // province, city and zone are set before any scrolling.
        updateCityWheel();
        updateZoneWheel();
        if (provincesLoaded && provinces.length != -1) {
            ArrayWheelAdapter<String> arrayWheelAdapter = new ArrayWheelAdapter<String>(this, provinces);
            provinceWheel.setViewAdapter(arrayWheelAdapter);
        }
        builder.setPositiveButton("确认", new EditInfosPickListener(this));
        builder.setNegativeButton("取消", null);
        builder.setView(wheelView);
        builder.show();
    }

    /**
     * Stores the value that submitInfos compares with originalLocation, and shows it on the row.
     */
    protected void setLocation(String location) {
        this.location = location;
        locationView.setText(location);
    }

    /**
     * city is the entry at the city wheel's position in the current province's list, and the zone
     * wheel resets to its first entry. For example, with cities {A, B} and the wheel at 1, city is
     * B and zone is B's first zone, or "" if B has none.
     */
    private void updateZoneWheel() {
        int currentItem = cityWheel.getCurrentItem();

        // A province with no cityMap entry gets the "" city, as updateCityWheel shows it.
        city = orPlaceholder(cityMap.get(province))[currentItem];

        String[] zones = orPlaceholder(zoneMap.get(city));

        ArrayWheelAdapter<String> arrayWheelAdapter = new ArrayWheelAdapter<String>(this, zones);
        zoneWheel.setViewAdapter(arrayWheelAdapter);
        zoneWheel.setCurrentItem(0);
        zone = zones[zoneWheel.getCurrentItem()];
    }

    /**
     * A province change resets the city wheel to 0 and cascades into updateZoneWheel, which keeps
     * province, city and zone pointing at one consistent chain.
     */
    private void updateCityWheel() {
        int currentItem = provinceWheel.getCurrentItem();
        province = provinces[currentItem];
        String[] cities = orPlaceholder(cityMap.get(province));

        ArrayWheelAdapter<String> arrayWheelAdapter = new ArrayWheelAdapter<String>(this, cities);
        cityWheel.setViewAdapter(arrayWheelAdapter);
        cityWheel.setCurrentItem(0);
        updateZoneWheel();
    }

    /**
     * A one-item "" list stands for a missing one, so a wheel adapter is never empty.
     */
    private static String[] orPlaceholder(String[] names) {
        return names == null ? new String[] {""} : names;
    }

    /**
     * Each wheel rebuilds only the wheels below it. A province change rebuilds cities and zones, a
     * city change rebuilds zones, and a zone change only updates zone.
     */
    @Override public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == provinceWheel) {
            updateCityWheel();
        } else if (wheel == cityWheel) {
            updateZoneWheel();
        } else if (wheel == zoneWheel) {
            // A city without zones has only the "" placeholder on the wheel.
            zone = orPlaceholder(zoneMap.get(city))[newValue];
        }
    }

    private void loadProvinces() {
        new ProvinceLoadTask(this).execute();
    }

    private View createGenderView() {
        View view = View.inflate(this, R.layout.view_edit_infos_gender, null);
        genderGroup = (RadioGroup) view.findViewById(R.id.rg_edit_infos_gender);
        genderGroup.setOnCheckedChangeListener(new EditInfosGenderChangeListener(this));
        return view;
    }

    private View createHeaderView() {
        View view = View.inflate(this, R.layout.view_edit_infos_header, null);
        headerView = (CircleView) view.findViewById(R.id.cv_edit_infos_header);
        // The avatar shows as a 60dp circle with a 3-wide light gray border. It uses the
        // ic_userpic placeholder until showUserInfos sets a remote image URL.
        headerView.setWidthAndHeight(AndroidUtils.dpToPx(60));
        headerView.setCircleBorder(3);
        headerView.setCircleColor(Color.LTGRAY);
        headerView.setResId(R.drawable.ic_userpic);
        view.setBackgroundResource(R.drawable.st_list_item_bg);
        // The whole header row, not just the circle, takes the avatar click.
        view.setOnClickListener(new EditInfosAvatarClickListener(this));
        return view;
    }

    private void initTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.tb_edit_info);
        titleBar.showLeftIcon(R.drawable.st_titlebar_left);
        titleBar.setTitleText(getString(R.string.edit_info));
        titleBar.showRightText(getString(R.string.change_password));
        titleBar.setLeftOnClickListener(new EditInfosBackClickListener(this));
        Button rightButton = titleBar.getRightButton();
        rightButton.setOnClickListener(new EditInfosChangePasswordListener(this));
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        rightButton.setTextColor(Color.WHITE);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picked image is cropped into HEADER_IMAGE_PATH. The crop result then shows the new
        // image and marks the avatar as changed.
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            // 裁剪
            Uri uri = data.getData();
            startCrop(uri);
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCropResult(resultCode, data);
            // Only a finished crop writes a new avatar file; cancel or error keeps the earlier state.
            if (resultCode == RESULT_OK) {
                headerChanged = true;
            }
        } else if (requestCode == 2000 && resultCode == 1000) {
            // The password was changed and the user signed out, so this screen closes too.
            finish();
        }
        // super runs for every request code, after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * On success the cropped file is shown in the header view. On Crop.RESULT_ERROR the crop
     * error's message is toasted, and a cancel changes nothing.
     */
    private void handleCropResult(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            headerView.setImageURI(Crop.getOutput(result));
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void startCrop(Uri uri) {
        Uri outUri = Uri.fromFile(new File(HEADER_IMAGE_PATH));
        // asSquare forces a square crop. The output always targets HEADER_IMAGE_PATH, the file
        // that uploadHeaderOrInfos later uploads.
        Crop.of(uri, outUri).asSquare().start(this);
    }
}
