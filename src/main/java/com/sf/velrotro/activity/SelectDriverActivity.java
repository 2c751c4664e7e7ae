/*
 * Shows a list of drivers for the user to pick one, filter by name, and return the choice to the
 * calling screen. initViews reads the optional supplier id and three-letter code from the intent.
 * initData builds the adapter over allDrivers. Each onResume calls loadDrivers, which sends a
 * query through the presenter. The driver list arrives in showDrivers, which tags each driver with
 * a pinyin sort letter, sorts allDrivers in place and shows it. Search text switches the adapter
 * between filteredDrivers and allDrivers, and isFiltering tells the item-click handler which of
 * the two lists a position refers to.
 */
package com.sf.velrotro.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BasePresenter;
import app.common.CommonUtils;
import app.common.StringUtils;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.velrotro.ui.DriverItemListener;
import app.wellezo.sort.DriverSortComparator;
import app.wellezo.sort.PinyinHelper;
import ralmevo.view.CarDriverSelectView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sf.baselib.mvp.BaseActivity;
import com.sf.velrotro.R;
import com.sf.velrotro.adapter.DriverAdapter;
import com.sf.velrotro.bean.CarResponse;
import com.sf.velrotro.bean.DeliveryDriverCarBean;
import com.sf.velrotro.bean.DriverBean;
import com.sf.velrotro.bean.FlightGroupBean;
import com.sf.velrotro.presenter.OfficerSelectPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectDriverActivity extends BaseActivity<OfficerSelectPresenter> implements CarDriverSelectView {

    public TextView tvTitle;
    public EditText searchEdit;
    public RecyclerView recyclerview;

    public List<DriverBean> allDrivers = new ArrayList<>();
    public List<DriverBean> filteredDrivers = new ArrayList<>();
    public DriverAdapter adapter;

    /**
     * True only while the adapter shows filteredDrivers; showDrivers and an empty search box reset
     * it to false.
     */
    public boolean isFiltering; // 是否正在进行筛选

    public long supplierId;
    public String thrLetterCode;

    public PinyinHelper pinyinHelper;
    public DriverSortComparator comparator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_driver;
    }

    @Override
    public void initViews() {
        // -1 means no supplier was passed; both initEvents and loadDrivers test for this value
        // before using the id.
        supplierId = getIntent().getLongExtra("supplierId", -1);
        thrLetterCode = getIntent().getStringExtra("thrLetterCode");
        pinyinHelper = PinyinHelper.instance;
        comparator = new DriverSortComparator();
    }


    @Override
    public void initEvents() {
        // The picked driver is returned only when a supplier id or a three-letter code was passed;
        // otherwise tapping a row does nothing here. The adapter must already exist at this point,
        // and it is created in initData.
        if (supplierId != -1 || StringUtils.isNotEmpty(thrLetterCode)) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    Intent intent = new Intent();
                    DeliveryDriverCarBean deliveryDriverCarBean = new DeliveryDriverCarBean();
                    // 筛选状态下从筛选后的列表中取司机
                    if (isFiltering) {
                        // The position i indexes whichever list the adapter currently shows, so
                        // reading the other list would return the wrong driver.
                        deliveryDriverCarBean.setDriverId(filteredDrivers.get(i).getDriverId());
                        deliveryDriverCarBean.setDriverName(filteredDrivers.get(i).getName());
                        deliveryDriverCarBean.setDriverTel(filteredDrivers.get(i).getTelephoneStr());
                    } else {
                        deliveryDriverCarBean.setDriverId(allDrivers.get(i).getDriverId());
                        deliveryDriverCarBean.setDriverName(allDrivers.get(i).getName());
                        deliveryDriverCarBean.setDriverTel(allDrivers.get(i).getTelephoneStr());
                    }
                    intent.putExtra("mDeliveryDriverCarBean", deliveryDriverCarBean);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 不需要实现
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 不需要实现
            }

            @Override
            public void afterTextChanged(Editable s) {
                String newText = s.toString();
                // An empty box restores the full list instead of matching every name.
                if (StringUtils.isNotEmpty(newText)) {
                    // 筛选名称中包含输入字符的司机
                    filteredDrivers.clear();
                    for (DriverBean task : allDrivers) {
                        // This is a case-sensitive substring match on the name, and drivers
                        // without a name never match. For example, typing "an" keeps "Zhang" but
                        // drops "ZHANG".
                        if (StringUtils.isNotEmpty(task.getName()) && task.getName().contains(newText)) {
                            // filteredDrivers is reused, so it is cleared at the start of each
                            // change and only holds the result for the current text.
                            filteredDrivers.add(task);
                        }
                    }
                    // 更新适配器数据
                    adapter.setNewData(filteredDrivers);
                    isFiltering = true;
                } else {
                    // 重置为原始数据
                    adapter.setNewData(allDrivers);
                    isFiltering = false;
                }
            }
        });
    }

    @Override
    public void initListeners() {
        presenter = new OfficerSelectPresenter();
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void initData() {
        tvTitle.setText(R.string.short_velrotro_my_driver);
        allDrivers.clear();
        // The adapter starts out over the still-empty allDrivers list; rows appear only after
        // showDrivers sets data.
        adapter = new DriverAdapter(allDrivers);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);

        // The value 1 is DividerItemDecoration.VERTICAL, so a divider is drawn between stacked
        // rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_devider));
        recyclerview.addItemDecoration(dividerItemDecoration);
        adapter.setActionListener(new DriverItemListener(this));
        adapter.bindToRecyclerView(recyclerview);
    }

    /**
     * Page 1 with a page size of 10000 fetches the whole list in one request, because this screen
     * never asks for further pages. supplierIds is sent as a one-element array only when an id was
     * passed, and thrLetterCode only when it is non-empty.
     */
    public final void loadDrivers() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", 10000);
        params.put("pageNum", 1);
        if (supplierId != -1) {
            params.put("supplierIds", new long[]{supplierId});
        }
        if (StringUtils.isNotEmpty(thrLetterCode)) {
            params.put("thrLetterCode", thrLetterCode);
        }
        presenter.queryDriverList(params);
    }

    @Override
    public void afterViewCreated() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes drivers added in AddDriverActivity show up when the user
        // comes back.
        loadDrivers();
    }

    @Override
    public void showError(String msg) {
        CommonUtils.showToast(msg, 0);
    }

    @Override
    public void showEmpty() {

    }


    @Override
    public void showCar(CarResponse carResponse) {

    }

    @Override
    public void showFlights(List<FlightGroupBean> flightGroupBeans) {

    }

    /**
     * For each driver, the name is turned into pinyin one character at a time in the shared helper
     * buffer. The first letter of the result becomes the sort letter, or "#" when it is not A–Z.
     * All drivers are then copied into allDrivers, sorted, and shown unfiltered.
     */
    @Override
    public void showDrivers(List<DriverBean> drivers) {
        allDrivers.clear();
        // sortedData is the same list object as allDrivers, not a copy, so the sort below reorders
        // allDrivers itself.
        List<DriverBean> sortedData = allDrivers;
        for (int i = 0; i < drivers.size(); i++) {
            // 汉字转换成拼音
            PinyinHelper helper = pinyinHelper;
            String name = drivers.get(i).getName();
            // A new buffer for each name keeps one driver's pinyin from running into the next.
            helper.buffer = new StringBuilder();
            int next;
            for (int index = 0; index < name.length(); index = next) {
                next = index + 1;
                String ch = name.substring(index, next);
                // A character whose default-charset encoding takes one byte, such as an ASCII
                // letter or digit, is appended unchanged. Only wider characters are looked up.
                if (ch.getBytes().length >= 2) {
                    // 按GB2312编码计算该字符的编码值
                    int ascii = 0;
                    try {
                        byte[] bytes = ch.getBytes("gb2312");
                        // Only 1- or 2-byte GB2312 encodings are accepted; anything else throws
                        // and is caught below, leaving ascii at 0.
                        if (bytes == null || bytes.length > 2 || bytes.length <= 0) {
                            throw new RuntimeException("illegal resource string");
                        }
                        if (bytes.length == 1) {
                            ascii = bytes[0];
                        } else {
                            ascii = 0;
                        }
                        if (bytes.length == 2) {
                            // Java bytes are signed, so this works out to b0*256 + b1 + 256. For
                            // bytes 0xB0 0xA1 (-80 and -95), that gives -20480 - 95 + 256 =
                            // -20319. Two-byte characters therefore get negative codes.
                            ascii = (bytes[0] + 256) * 256 + (bytes[1] + 256) - 65536;
                        }
                    } catch (Exception e) {
                        System.out.println("ERROR:ChineseSpelling.class-getChsAscii(String chs)" + e);
                    }
                    // Negative codes from two-byte characters, and a failed encoding that leaves
                    // 0, go to the table lookup. Codes from 1 to 159 are turned straight back into
                    // a character.
                    if (ascii <= 0 || ascii >= 160) {
                        // 在拼音码表中查找不大于该编码值的最后一项
                        String spell = null;
                        // Scanning from the end picks the highest index whose value does not
                        // exceed the code. The spelling is then read from spells at the same
                        // index, so the two arrays must stay parallel.
                        for (int k = PinyinHelper.spellValues.length - 1; k >= 0; k--) {
                            if (PinyinHelper.spellValues[k] <= ascii) {
                                spell = PinyinHelper.spells[k];
                                break;
                            }
                        }
                        ch = spell;
                    } else {
                        ch = String.valueOf((char) ascii);
                    }
                    // When no table entry matches, "unknown" is used, so the driver's sort letter
                    // becomes "U".
                    if (ch == null) {
                        ch = "unknown";
                    }
                }
                helper.buffer.append(ch);
            }
            String pinyin = helper.buffer.toString();
            // An empty name gives an empty string here, which fails the A–Z test and is filed
            // under "#".
            String sortString = pinyin.isEmpty() ? "" : pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                drivers.get(i).setSortLetters(sortString.toUpperCase());
            } else {
                drivers.get(i).setSortLetters("#");
            }
        }
        // 根据a-z进行排序源数据
        allDrivers.addAll(drivers);
        Collections.sort(sortedData, comparator);
        adapter.setNewData(sortedData);
        // The adapter now shows the full list, so positions must be read from allDrivers even if
        // search text remains.
        isFiltering = false;
    }


    @Override
    public void onDriverAdded() {

    }

    @Override
    public void onDriversDeleted() {
        // The list is reloaded so that deleted drivers disappear before the success toast is
        // shown.
        loadDrivers();
        CommonUtils.showSuccessToast("删除成功");
    }

    @Override
    public void onRefreshComplete() {

    }

    /**
     * Back closes the screen without a result; Add opens AddDriverActivity, and the new driver
     * appears through the reload in onResume.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.bt_add) {
            startActivity(new Intent(this, AddDriverActivity.class));
        }
    }

    /**
     * Static accessor that returns the activity's presenter field.
     */
    public static BasePresenter getPresenter(SelectDriverActivity activity) {
        return activity.presenter;
    }
}
